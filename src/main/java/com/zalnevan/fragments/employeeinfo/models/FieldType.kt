/*
 * Kinds of contact field; Other is ContactModel's default.
 */
package com.zalnevan.fragments.employeeinfo.models

enum class FieldType {
    Primary,
    Mobile,
    Home,
    Other
}
