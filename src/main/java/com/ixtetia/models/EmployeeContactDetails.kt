/*
 * Holds an employee's contact details (emails, phone numbers, street addresses) as
 * Moshi-serializable data classes that can also be passed through an Android Parcel. Each class
 * writes its fields to the Parcel in a fixed order, and its CREATOR reads them back in exactly
 * that order. Lists are written with their size first, and nullable nested values get an int
 * presence flag before them. The outer writeToParcel passes each element to the nested
 * writeToParcel, and createFromParcel hands each element to the nested CREATORs, so every write
 * and read sequence must be changed together.
 */
package com.ixtetia.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * POJO to hold employee contact details.
 */

@JsonClass(generateAdapter = true)
data class EmployeeContactDetails(
    var employeeId: String,
    val organizationId: String?,
    var profilePictureUri: String?,
    var emailAddresses: List<EmailAddresses>,
    var phoneNumbers: List<PhoneNumber>,
    var streetAddresses: List<StreetAddresses>
) : Parcelable {

    /**
     * The nullable isUserAccountEmail is stored as two ints: a presence flag, then the value. Null
     * is written as just 0, true as 1,1 and false as 1,0.
     */
    @JsonClass(generateAdapter = true)
    data class EmailAddresses(var type: String, var value: String?, val isUserAccountEmail: Boolean?) :
        Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(type)
                writeString(value)
                // Presence flag first, then the value itself
                if (isUserAccountEmail == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (isUserAccountEmail) 1 else 0)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<EmailAddresses> {
            override fun createFromParcel(parcel: Parcel): EmailAddresses {
                // The second readInt in the if-expression runs only when the flag is nonzero, so a
                // null value takes up one int and a present value takes two. This matches what
                // writeToParcel wrote. The !! on type holds for parcels written by writeToParcel,
                // which always writes the non-null type first.
                return EmailAddresses(
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EmailAddresses?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Written as type then value, and read back in that order by CREATOR.
     */
    @JsonClass(generateAdapter = true)
    data class PhoneNumber(
        var type: String,
        var value: String?
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(type)
                writeString(value)
            }
        }

        companion object CREATOR : Parcelable.Creator<PhoneNumber> {
            override fun createFromParcel(parcel: Parcel): PhoneNumber {
                return PhoneNumber(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<PhoneNumber?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every parameter has a default, so an empty address can be built with no arguments, and its
     * type then defaults to TYPE_HOME.
     */
    @JsonClass(generateAdapter = true)
    data class StreetAddresses(
        var type: String = TYPE_HOME,
        var unitCode: String? = null,
        var street: String? = null,
        var suburb: String? = null,
        var state: String? = null,
        var postCode: String? = null,
        var countryCode: String? = null,
        var fullAddress: String? = null,
        var components: List<Component>? = null,
        var coordinate: Coordinate? = null
    ) : Parcelable {

        /**
         * Overwrites this instance's fields in place with those of the argument. Inside apply,
         * unqualified names resolve to the argument, while this@StreetAddresses targets the
         * instance being updated. Components and coordinate are re-copied so that the two objects
         * do not share them.
         */
        fun copyValues(streetAddresses: StreetAddresses) {
            streetAddresses.apply {
                this@StreetAddresses.type = type
                this@StreetAddresses.unitCode = unitCode
                this@StreetAddresses.street = street
                this@StreetAddresses.suburb = suburb
                this@StreetAddresses.state = state
                this@StreetAddresses.postCode = postCode
                this@StreetAddresses.countryCode = countryCode
                this@StreetAddresses.fullAddress = fullAddress
                // Component.copy() is a shallow data-class copy, so each copied component still
                // shares its types list with the source.
                this@StreetAddresses.components = components?.map { it.copy() }
                this@StreetAddresses.coordinate = coordinate?.copy()
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(type)
                writeString(unitCode)
                writeString(street)
                writeString(suburb)
                writeString(state)
                writeString(postCode)
                writeString(countryCode)
                writeString(fullAddress)
                // Components are written as flag 1, then the count, then each component, or as a
                // single 0 when the list is null. For example, two components give 1, 2, comp,
                // comp, and an empty list gives 1, 0.
                components?.let {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { component ->
                        component.writeToParcel(this, flags)
                    }
                } ?: writeInt(0)
                // The coordinate uses the same flag scheme: 1 followed by its two strings, or 0
                // alone.
                coordinate?.let {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                } ?: writeInt(0)
            }
        }

        /**
         * Latitude and longitude are kept as nullable strings, not numbers, and written in that
         * order.
         */
        @JsonClass(generateAdapter = true)
        data class Coordinate(val latitude: String?, val longitude: String?) : Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                    writeString(latitude)
                    writeString(longitude)
                }
            }

            companion object CREATOR : Parcelable.Creator<Coordinate> {
                override fun createFromParcel(parcel: Parcel): Coordinate {
                    return Coordinate(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<Coordinate?> = arrayOfNulls(size)
            }
        }

        @JsonClass(generateAdapter = true)
        data class Component(val longName: String?, val shortName: String?, val types: List<String?>?) :
            Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                    writeString(longName)
                    writeString(shortName)
                    // writeStringList also handles a null types list, and createStringArrayList
                    // gives it back as null on reading.
                    writeStringList(types)
                }
            }

            companion object CREATOR : Parcelable.Creator<Component> {
                override fun createFromParcel(parcel: Parcel): Component {
                    return Component(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.createStringArrayList()
                    )
                }

                override fun newArray(size: Int): Array<Component?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<StreetAddresses> {
            /**
             * This is the default type for a StreetAddresses built without one.
             */
            const val TYPE_HOME: String = "HomeAddress"

            override fun createFromParcel(parcel: Parcel): StreetAddresses {
                // Reads eight strings in writeToParcel's order, then the flagged components and
                // coordinate. Any change to the write order must be repeated here.
                return StreetAddresses(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The count read here comes right after the presence flag, so a count of 0
                        // gives an empty list rather than null.
                        mutableListOf<Component>().apply {
                            repeat(parcel.readInt()) {
                                add(Component.createFromParcel(parcel))
                            }
                        }.toList()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        Coordinate.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<StreetAddresses?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three lists are non-null, so each is written as just its size followed by its elements,
     * with no presence flag. An empty list writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(employeeId)
            writeString(organizationId)
            writeString(profilePictureUri)
            writeInt(emailAddresses.size)
            emailAddresses.forEach {
                it.writeToParcel(parcel, flags)
            }
            writeInt(phoneNumbers.size)
            phoneNumbers.forEach {
                it.writeToParcel(parcel, flags)
            }
            writeInt(streetAddresses.size)
            streetAddresses.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * By default, each list is rebuilt from copies of its elements, so changing var fields on the
     * clone's elements leaves the original untouched. employeeId and organizationId are carried
     * over by copy. Each StreetAddresses.copy() is shallow, so cloned addresses still share their
     * components list and coordinate objects with the original. Callers can pass replacement lists
     * or a new profilePictureUri.
     */
    fun clone(
        emailAddresses: List<EmailAddresses> = this.emailAddresses.map { it.copy() },
        phoneNumbers: List<PhoneNumber> = this.phoneNumbers.map { it.copy() },
        streetAddresses: List<StreetAddresses> = this.streetAddresses.map { it.copy() },
        profilePictureUri: String? = this.profilePictureUri,
    ) = copy(
        profilePictureUri = profilePictureUri,
        emailAddresses = emailAddresses,
        phoneNumbers = phoneNumbers,
        streetAddresses = streetAddresses,
    )

    companion object CREATOR : Parcelable.Creator<EmployeeContactDetails> {
        override fun createFromParcel(parcel: Parcel): EmployeeContactDetails {
            // Reads employeeId, organizationId and profilePictureUri, then each list as a count
            // followed by that many elements, mirroring writeToParcel. Only employeeId is asserted
            // non-null.
            return EmployeeContactDetails(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                mutableListOf<EmailAddresses>().apply {
                    // repeat reads the count once. A count of 0 adds nothing and produces an empty
                    // list.
                    repeat(parcel.readInt()) {
                        add(EmailAddresses.createFromParcel(parcel))
                    }
                }.toList(),
                mutableListOf<PhoneNumber>().apply {
                    repeat(parcel.readInt()) {
                        add(PhoneNumber.createFromParcel(parcel))
                    }
                }.toList(),
                mutableListOf<StreetAddresses>().apply {
                    repeat(parcel.readInt()) {
                        add(StreetAddresses.createFromParcel(parcel))
                    }
                }.toList()
            )
        }

        // Parcelable.Creator requires this method; it returns a null-filled array of the requested
        // size.
        override fun newArray(size: Int): Array<EmployeeContactDetails?> {
            return arrayOfNulls(size)
        }
    }
}
