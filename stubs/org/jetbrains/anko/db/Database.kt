// Stand-in for Anko SQLite 0.10.8 (org.jetbrains.anko:anko-sqlite), which the registry does not
// serve; written from the app's calls, not from the library's source.
package org.jetbrains.anko.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement

/** Inserts one row; returns its row id, or -1 on failure (SQLiteDatabase.insert). */
fun SQLiteDatabase.insert(tableName: String, vararg values: Pair<String, Any?>): Long =
    insert(tableName, null, values.toContentValues())

/**
 * Deletes the rows matching [whereClause] (all rows when it is empty). Each {name} in the clause
 * is bound as a parameter to the value given for that name in [args].
 */
fun SQLiteDatabase.delete(tableName: String, whereClause: String = "", vararg args: Pair<String, Any>): Int {
    if (whereClause.isEmpty()) {
        return delete(tableName, null, null)
    }
    val (selection, selectionArgs) = bindNamedArguments(whereClause, args.toMap())
    val statement = compileStatement("DELETE FROM $tableName WHERE $selection")
    return statement.use {
        bindValues(it, selectionArgs, 1)
        it.executeUpdateDelete()
    }
}

/** Starts an update of [tableName] setting [values]; add a where clause, then exec(). */
fun SQLiteDatabase.update(tableName: String, vararg values: Pair<String, Any?>): UpdateQueryBuilder =
    UpdateQueryBuilder(this, tableName, values)

/** Runs [code] in a transaction, committed only if [code] returns normally. */
fun SQLiteDatabase.transaction(code: SQLiteDatabase.() -> Unit) {
    try {
        beginTransaction()
        code()
        setTransactionSuccessful()
    } finally {
        endTransaction()
    }
}

internal fun Array<out Pair<String, Any?>>.toContentValues(): ContentValues {
    val values = ContentValues()
    for ((key, value) in this) {
        when (value) {
            null -> values.putNull(key)
            is Boolean -> values.put(key, value)
            is Byte -> values.put(key, value)
            is ByteArray -> values.put(key, value)
            is Double -> values.put(key, value)
            is Float -> values.put(key, value)
            is Int -> values.put(key, value)
            is Long -> values.put(key, value)
            is Short -> values.put(key, value)
            is String -> values.put(key, value)
            else -> throw IllegalArgumentException("Non-supported value type: ${value.javaClass.name}")
        }
    }
    return values
}

/** Turns each {name} of [clause] into ? and returns the values in order. */
internal fun bindNamedArguments(clause: String, args: Map<String, Any?>): Pair<String, List<Any?>> {
    val values = mutableListOf<Any?>()
    val selection = Regex("\\{([^{}]+)\\}").replace(clause) { match ->
        val name = match.groupValues[1]
        if (!args.containsKey(name)) throw IllegalStateException("Can't find a value for key $name")
        values.add(args[name])
        "?"
    }
    return selection to values
}

/** Binds [values] to the statement's parameters from [firstIndex] on, each by its own type. */
internal fun bindValues(statement: SQLiteStatement, values: List<Any?>, firstIndex: Int) {
    values.forEachIndexed { i, value ->
        val index = firstIndex + i
        when (value) {
            null -> statement.bindNull(index)
            is Boolean -> statement.bindLong(index, if (value) 1L else 0L)
            is Byte -> statement.bindLong(index, value.toLong())
            is Short -> statement.bindLong(index, value.toLong())
            is Int -> statement.bindLong(index, value.toLong())
            is Long -> statement.bindLong(index, value)
            is Float -> statement.bindDouble(index, value.toDouble())
            is Double -> statement.bindDouble(index, value)
            is ByteArray -> statement.bindBlob(index, value)
            else -> statement.bindString(index, value.toString())
        }
    }
}
