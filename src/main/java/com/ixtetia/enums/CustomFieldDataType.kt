/*
 * Names the seven data types a custom field can hold.
 */
package com.ixtetia.enums

enum class CustomFieldDataType {
    Integer,
    Decimal,
    String,
    Date,
    DropDown,
    MultiSelect,
    Boolean
}
