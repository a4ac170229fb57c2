/*
 * Names the three acknowledgement kinds an announcement can carry.
 */
package com.ixtetia.enums

enum class AnnouncementAcknowledgementType {
    Standard,
    Acknowledge,
    Response
}
