/*
 * Models a leave application together with its nested approval steps and part-day time ranges.
 * Moshi's generated adapters build instances from JSON, and Android moves them between components
 * as Parcelables. Each writeToParcel must emit fields in exactly the order its matching
 * createFromParcel reads them. A nullable list is encoded as a presence flag, then a size, then a
 * presence flag before each item. clone produces a copy whose nested lists can be edited without
 * affecting the original, and equals and hashCode cover every field, including the mutable ones.
 */
package com.ixtetia.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter for this class, so a field missing from the JSON falls back to
 * the constructor default of null.
 */
@JsonClass(
  generateAdapter = true
)
data class LeaveApplication(
  val leaveApplicationId: String? = null,
  val employeeId: String? = null,
  val employeeName: String? = null,
  val employeeNumber: String? = null,
  val organizationId: String? = null,
  var startDate: String? = null,
  var endDate: String? = null,
  var leaveTypeId: String? = null,
  var leaveReasonId: String? = null,
  var notes: String? = null,
  val status: String? = null,
  var attachments: List<Attachment?>? = null,
  val approvals: List<Approval?>? = null,
  var partDays: List<PartDay?>? = null
) : Parcelable {

  // Copies the nested lists item by item unless replacements are passed in.
  fun clone(
    attachments: List<Attachment?>? = this.attachments?.map { it?.copy() }?.toMutableList(),
    approvals: List<Approval?>? = this.approvals?.map { it?.copy() }?.toList(),
    partDays: List<PartDay?>? = this.partDays?.map { it?.copy() }?.toList()
  ): LeaveApplication {
    return LeaveApplication(
      leaveApplicationId = leaveApplicationId,
      employeeId = employeeId,
      employeeName = employeeName,
      employeeNumber = employeeNumber,
      organizationId = organizationId,
      startDate = startDate,
      endDate = endDate,
      leaveTypeId = leaveTypeId,
      leaveReasonId = leaveReasonId,
      notes = notes,
      status = status,
      attachments = attachments,
      approvals = approvals,
      partDays = partDays
    )
  }

  /**
   * The output lists every field in declaration order, with null values printed as "null" and
   * nested lists shown through the items' own toString.
   */
  override fun toString(): String {
    return "LeaveApplication(leaveApplicationId=$leaveApplicationId, " +
        "employeeId=$employeeId, " +
        "employeeName=$employeeName, " +
        "employeeNumber=$employeeNumber, " +
        "organizationId=$organizationId, " +
        "startDate=$startDate, " +
        "endDate=$endDate, " +
        "leaveTypeId=$leaveTypeId, " +
        "leaveReasonId=$leaveReasonId, " +
        "notes=$notes, " +
        "status=$status, " +
        "attachments=$attachments, " +
        "approvals=$approvals, " +
        "partDays=$partDays)"
  }

  /**
   * Each step multiplies by 31 and adds a field's hash, with 0 for null. Because the result
   * includes var fields such as startDate and partDays, changing one after the instance is placed
   * in a HashSet or used as a map key leaves it stored under a stale hash.
   */
  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (leaveApplicationId?.hashCode() ?: 0)
    result = 31 * result + (employeeId?.hashCode() ?: 0)
    result = 31 * result + (employeeName?.hashCode() ?: 0)
    result = 31 * result + (employeeNumber?.hashCode() ?: 0)
    result = 31 * result + (organizationId?.hashCode() ?: 0)
    result = 31 * result + (startDate?.hashCode() ?: 0)
    result = 31 * result + (endDate?.hashCode() ?: 0)
    result = 31 * result + (leaveTypeId?.hashCode() ?: 0)
    result = 31 * result + (leaveReasonId?.hashCode() ?: 0)
    result = 31 * result + (notes?.hashCode() ?: 0)
    result = 31 * result + (status?.hashCode() ?: 0)
    // List hashes combine the item hashes in order, so the same items in a different order produce
    // a different result.
    result = 31 * result + (attachments?.hashCode() ?: 0)
    result = 31 * result + (approvals?.hashCode() ?: 0)
    result = 31 * result + (partDays?.hashCode() ?: 0)
    return result
  }

  /**
   * Fields are compared in the same order hashCode uses them, which keeps equal objects at equal
   * hashes. Lists are equal only when they have the same length and matching items in the same
   * order.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaveApplication) return false
    if (leaveApplicationId != other.leaveApplicationId) return false
    if (employeeId != other.employeeId) return false
    if (employeeName != other.employeeName) return false
    if (employeeNumber != other.employeeNumber) return false
    if (organizationId != other.organizationId) return false
    if (startDate != other.startDate) return false
    if (endDate != other.endDate) return false
    if (leaveTypeId != other.leaveTypeId) return false
    if (leaveReasonId != other.leaveReasonId) return false
    if (notes != other.notes) return false
    if (status != other.status) return false
    if (attachments != other.attachments) return false
    if (approvals != other.approvals) return false
    if (partDays != other.partDays) return false
    return true
  }

  /**
   * A return of 0 declares that no file descriptors are written into the parcel.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeString(leaveApplicationId)
    out.writeString(employeeId)
    out.writeString(employeeName)
    out.writeString(employeeNumber)
    out.writeString(organizationId)
    out.writeString(startDate)
    out.writeString(endDate)
    out.writeString(leaveTypeId)
    out.writeString(leaveReasonId)
    out.writeString(notes)
    out.writeString(status)
    // For example, attachments of [a, null] write 1, 2, 1, then a's own fields, then 0. An empty
    // list writes 1, 0, and a null list writes only 0.
    if (attachments == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The !! is needed because attachments is a var, so Kotlin does not smart-cast it after the
      // null check.
      out.writeInt(attachments!!.size)
      attachments!!.forEach { item ->
        if (item == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)
          // Each item writes itself, so the item's createFromParcel must consume exactly what its
          // writeToParcel wrote, or every later field is misread.
          item.writeToParcel(out, flags)
        }
      }
    }
    if (approvals == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(approvals!!.size)
      approvals!!.forEach { item ->
        if (item == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)
          item.writeToParcel(out, flags)
        }
      }
    }
    if (partDays == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(partDays!!.size)
      partDays!!.forEach { item ->
        if (item == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)
          item.writeToParcel(out, flags)
        }
      }
    }
  }

  /**
   * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up to
   * rebuild parcelled instances.
   */
  companion object CREATOR : Parcelable.Creator<LeaveApplication> {
    override fun createFromParcel(parcel: Parcel): LeaveApplication {
      // Kotlin evaluates named arguments in the order they are written, so the reads happen top to
      // bottom and match the write order.
      return LeaveApplication(
        leaveApplicationId = parcel.readString(),
        employeeId = parcel.readString(),
        employeeName = parcel.readString(),
        employeeNumber = parcel.readString(),
        organizationId = parcel.readString(),
        startDate = parcel.readString(),
        endDate = parcel.readString(),
        leaveTypeId = parcel.readString(),
        leaveReasonId = parcel.readString(),
        notes = parcel.readString(),
        status = parcel.readString(),
        attachments = if (parcel.readInt() == 0) {
          null
        } else {
          // MutableList runs its initializer once per index, in index order. Each call reads that
          // item's own presence flag before reading the item itself.
          MutableList(parcel.readInt()) {
            if (parcel.readInt() == 0) {
              null
            } else {
              // This call delegates to Attachment's creator, which must read back exactly the
              // fields Attachment.writeToParcel wrote.
              Attachment.CREATOR.createFromParcel(parcel)
            }
          }
        },
        approvals = if (parcel.readInt() == 0) {
          null
        } else {
          MutableList(parcel.readInt()) {
            if (parcel.readInt() == 0) {
              null
            } else {
              Approval.CREATOR.createFromParcel(parcel)
            }
          }
        },
        partDays = if (parcel.readInt() == 0) {
          null
        } else {
          MutableList(parcel.readInt()) {
            if (parcel.readInt() == 0) {
              null
            } else {
              PartDay.CREATOR.createFromParcel(parcel)
            }
          }
        }
      )
    }

    /**
     * The returned array holds nulls and is filled in by the caller.
     */
    override fun newArray(size: Int): Array<LeaveApplication?> = arrayOfNulls(size)
  }

  @JsonClass(
    generateAdapter = true
  )
  /**
   * Represents one approver's entry on the application. Every field is an immutable nullable
   * string, so a data-class copy fully separates the copy from its source.
   */
  data class Approval(
    val leaveApprovalId: String?,
    val approverEmployeeId: String?,
    val approverUserId: String?,
    val approverName: String?,
    val approverPosition: String?,
    val status: String?,
    val reason: String?,
    val responseDate: String?,
    val responseUserId: String?,
    val responseUserDisplayName: String?
  ) : Parcelable {

    override fun toString(): String {
      return "Approval(leaveApprovalId=$leaveApprovalId, " +
          "approverEmployeeId=$approverEmployeeId, " +
          "approverUserId=$approverUserId, " +
          "approverName=$approverName, " +
          "approverPosition=$approverPosition, " +
          "status=$status, " +
          "reason=$reason, " +
          "responseDate=$responseDate, " +
          "responseUserId=$responseUserId, " +
          "responseUserDisplayName=$responseUserDisplayName)"
    }

    /**
     * This hash follows the same 31-multiplier scheme as the outer class. An Approval with only
     * leaveApprovalId set hashes to that string's hash times 31 to the ninth power, with Int
     * overflow wrapping.
     */
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (leaveApprovalId?.hashCode() ?: 0)
      result = 31 * result + (approverEmployeeId?.hashCode() ?: 0)
      result = 31 * result + (approverUserId?.hashCode() ?: 0)
      result = 31 * result + (approverName?.hashCode() ?: 0)
      result = 31 * result + (approverPosition?.hashCode() ?: 0)
      result = 31 * result + (status?.hashCode() ?: 0)
      result = 31 * result + (reason?.hashCode() ?: 0)
      result = 31 * result + (responseDate?.hashCode() ?: 0)
      result = 31 * result + (responseUserId?.hashCode() ?: 0)
      result = 31 * result + (responseUserDisplayName?.hashCode() ?: 0)
      return result
    }

    /**
     * Two separately parcelled copies of the same approval compare equal here, because only field
     * values are checked.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Approval) return false
      if (leaveApprovalId != other.leaveApprovalId) return false
      if (approverEmployeeId != other.approverEmployeeId) return false
      if (approverUserId != other.approverUserId) return false
      if (approverName != other.approverName) return false
      if (approverPosition != other.approverPosition) return false
      if (status != other.status) return false
      if (reason != other.reason) return false
      if (responseDate != other.responseDate) return false
      if (responseUserId != other.responseUserId) return false
      if (responseUserDisplayName != other.responseUserDisplayName) return false
      return true
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // These ten strings must stay in the same order as the reads in CREATOR.createFromParcel
      // below.
      out.writeString(leaveApprovalId)
      out.writeString(approverEmployeeId)
      out.writeString(approverUserId)
      out.writeString(approverName)
      out.writeString(approverPosition)
      out.writeString(status)
      out.writeString(reason)
      out.writeString(responseDate)
      out.writeString(responseUserId)
      out.writeString(responseUserDisplayName)
    }

    companion object CREATOR : Parcelable.Creator<Approval> {
      /**
       * The arguments are read in written order, mirroring writeToParcel. This creator is also
       * used by LeaveApplication's createFromParcel for each non-null approval.
       */
      override fun createFromParcel(parcel: Parcel): Approval = Approval(
        leaveApprovalId = parcel.readString(),
        approverEmployeeId = parcel.readString(),
        approverUserId = parcel.readString(),
        approverName = parcel.readString(),
        approverPosition = parcel.readString(),
        status = parcel.readString(),
        reason = parcel.readString(),
        responseDate = parcel.readString(),
        responseUserId = parcel.readString(),
        responseUserDisplayName = parcel.readString()
      )

      override fun newArray(size: Int): Array<Approval?> = arrayOfNulls(size)
    }
  }

  @JsonClass(
    generateAdapter = true
  )
  /**
   * Represents a time range within a single date. The start and end times are vars, so a part day
   * can be edited in place, which is why clone copies each item.
   */
  data class PartDay(
    val date: String?,
    var startTimeOfDay: String?,
    var endTimeOfDay: String?
  ) : Parcelable {

    override fun toString(): String {
      return "PartDay(date=$date, " +
          "startTimeOfDay=$startTimeOfDay, " +
          "endTimeOfDay=$endTimeOfDay)"
    }

    /**
     * As a worked example, a PartDay with only date set hashes to 31 * 31 times the date's hash,
     * because both null time fields add 0.
     */
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (date?.hashCode() ?: 0)
      result = 31 * result + (startTimeOfDay?.hashCode() ?: 0)
      result = 31 * result + (endTimeOfDay?.hashCode() ?: 0)
      return result
    }

    /**
     * A change to either time makes a PartDay unequal to its earlier copy, so the outer
     * LeaveApplication's equals also detects edited part days.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PartDay) return false
      if (date != other.date) return false
      if (startTimeOfDay != other.startTimeOfDay) return false
      if (endTimeOfDay != other.endTimeOfDay) return false
      return true
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // The date is written first, then the start time, then the end time. The creator reads them
      // back in that same order.
      out.writeString(date)
      out.writeString(startTimeOfDay)
      out.writeString(endTimeOfDay)
    }

    companion object CREATOR : Parcelable.Creator<PartDay> {
      /**
       * This creator is called by LeaveApplication's createFromParcel for each part day whose
       * presence flag is 1.
       */
      override fun createFromParcel(parcel: Parcel): PartDay = PartDay(
        date = parcel.readString(),
        startTimeOfDay = parcel.readString(),
        endTimeOfDay = parcel.readString()
      )

      override fun newArray(size: Int): Array<PartDay?> = arrayOfNulls(size)
    }
  }
}
