/*
 * Parses sample JSON with a Moshi built without extra adapters. Known keys fill the models'
 * properties, an unknown key is skipped, and absent optional fields come out null. A user object
 * without its id is refused with JsonDataException.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The login reads the instance config and the token's user through the models' generated adapters. */
class ModelJsonTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun readsInstanceConfigAndTokenUser() {
        val options = moshi.adapter(AuthOptions::class.java).fromJson(
            """{"ssoEnabled":false,"region":"AU","financialYearStartDate":"2026-07-01","unknown":1}"""
        )!!
        assertEquals(false, options.ssoEnabled)
        assertEquals("AU", options.region)
        assertEquals("2026-07-01", options.financialYearStartDate)
        assertNull(options.userNameLabel)

        // The JSON keys nameid and given_name differ from the property names, so this checks the
        // adapter's name mapping.
        val user = moshi.adapter(User::class.java).fromJson(
            """{"nameid":"emp-1","given_name":"Alex","unique_name":"alex@example.com"}"""
        )!!
        assertEquals("emp-1", user.nameId)
        assertEquals("Alex", user.givenName)
        assertNull(user.authToken)
    }

    @Test(expected = JsonDataException::class)
    fun refusesUserWithoutId() {
        // There is no nameid key, so the parse throws, and the expected exception on the
        // annotation turns that into a pass.
        moshi.adapter(User::class.java).fromJson("""{"given_name":"Alex"}""")
    }
}
