/*
 * Runs StoreEmployeeDataLocallyTransaction inside an Anko transaction so its deletes and inserts
 * commit together. If the block throws, the transaction is not marked successful and is rolled
 * back.
 */
package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase
import org.jetbrains.anko.db.transaction

class StoreEmployeeDataLocallyLambda(
    private val employeeId: String,
    private val employeeData: com.ixtetia.models.TimeClockEmployee,
    private val databaseService: com.ixtetia.database.DatabaseServiceImpl
) : (SQLiteDatabase) -> Unit {

    override fun invoke(db: SQLiteDatabase) {
        db.transaction {
            StoreEmployeeDataLocallyTransaction(employeeId, employeeData, databaseService).invoke(this)
        }
    }
}
