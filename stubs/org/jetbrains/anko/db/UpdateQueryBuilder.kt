// Stand-in for Anko SQLite 0.10.8 (org.jetbrains.anko:anko-sqlite), which the registry does not
// serve; written from the app's calls, not from the library's source.
package org.jetbrains.anko.db

import android.database.sqlite.SQLiteDatabase

/** An UPDATE being built by SQLiteDatabase.update; every value and where argument is bound. */
class UpdateQueryBuilder(
    private val db: SQLiteDatabase,
    private val tableName: String,
    private val values: Array<out Pair<String, Any?>>
) {
    private var selection: String? = null
    private var selectionArgs: List<Any?> = emptyList()

    /** Where clause with {name} placeholders, each bound to the value given for that name. */
    fun whereArgs(select: String, vararg args: Pair<String, Any>): UpdateQueryBuilder {
        check(selection == null) { "Query selection was already applied." }
        val (clause, bound) = bindNamedArguments(select, args.toMap())
        selection = clause
        selectionArgs = bound
        return this
    }

    /** Where clause with ? placeholders, bound in order to [args]. */
    fun whereSimple(select: String, vararg args: String): UpdateQueryBuilder {
        check(selection == null) { "Query selection was already applied." }
        selection = select
        selectionArgs = args.toList()
        return this
    }

    /** Runs the update; returns the number of rows changed. */
    fun exec(): Int {
        if (values.isEmpty()) return 0
        val sql = StringBuilder("UPDATE ").append(tableName).append(" SET ")
        values.forEachIndexed { i, (column, _) ->
            if (i > 0) sql.append(", ")
            sql.append(column).append(" = ?")
        }
        selection?.let { sql.append(" WHERE ").append(it) }
        return db.compileStatement(sql.toString()).use { statement ->
            bindValues(statement, values.map { it.second }, 1)
            bindValues(statement, selectionArgs, values.size + 1)
            statement.executeUpdateDelete()
        }
    }
}
