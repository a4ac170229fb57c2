/*
 * Lists a table's column names by running a one-row query and reading the cursor's header; use
 * closes the cursor afterwards.
 */
@file:JvmName("DatabaseHelperKt")

package com.ixtetia.database

fun android.database.sqlite.SQLiteDatabase.getColumnNamesForTable(tableName: String): Array<String> = rawQuery("SELECT * FROM $tableName LIMIT 1", arrayOf<String>()).use { it.columnNames }
