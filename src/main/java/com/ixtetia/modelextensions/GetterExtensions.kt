package com.ixtetia.modelextensions

import com.ixtetia.models.EmployeePayslip

/*
 * Function forms of properties declared in ModelExtensions.kt, for callers that use the getter
 * names.
 */

fun EmployeePayslip.getMonth(): String = month
