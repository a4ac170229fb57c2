/*
 * Maps payment methods to their display labels.
 */
package com.ixtetia.enums

enum class PaymentMethod(val value: String) {
    Swift("Swift Code"),
    PayNow("Pay Now"),
    WesternUnion("Western Union"),
    BankTransfer("Bank Transfer")
}
