/*
 * Adds an execSql extension on SupportSQLiteDatabase that always throws
 * UnsupportedOperationException, and an isExecSqlSupported flag that always reports false.
 */
package hormonal

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

fun SupportSQLiteDatabase.execSql(sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<out Any?>?): Unit =
    throw UnsupportedOperationException()

val SupportSQLiteDatabase.isExecSqlSupported : Boolean get() = false
