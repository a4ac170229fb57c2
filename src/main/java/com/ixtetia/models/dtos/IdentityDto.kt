/*
 * An id and name pair that Moshi can read as JSON and Android can pass in a Parcel.
 */
package com.ixtetia.models.dtos

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentityDto(
  val id: String,
  val name: String
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Writes id before name, and Creator reads them back in that same order, so a change here must
   * be mirrored there.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(name)
  }

  override fun toString(): String = "IdentityDto(" +
    "id=$id, " +
    "name=$name)"

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    return other is IdentityDto &&
            other.id == id &&
            other.name == name
  }

  /**
   * Combines both fields, so objects with equal id and name get equal hashes, which agrees with
   * equals.
   */
  override fun hashCode(): Int = 31 * id.hashCode() + name.hashCode()

  class Creator : Parcelable.Creator<IdentityDto> {
    override fun createFromParcel(parcel: Parcel): IdentityDto =
        IdentityDto(parcel.readString()!!, parcel.readString()!!)

    override fun newArray(size: Int): Array<IdentityDto?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<IdentityDto> = Creator()
  }
}
