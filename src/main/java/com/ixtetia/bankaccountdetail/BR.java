/*
 * Holds the integer ids of bindable property names as static final int constants with constant
 * initializers. Java copies such values into each class that reads them at compile time, so a
 * changed number reaches a user class only when that class is recompiled. After _all, the ids
 * follow case-sensitive character order, with uppercase letters and digits sorting before
 * lowercase letters.
 */
package com.ixtetia.bankaccountdetail;

/**
 * Bindable property ids, numbered densely from 0 to 137 in alphabetical order of name. Each layout
 * expression and notifyPropertyChanged call refers to these ids, so a renumbered id points at
 * another property.
 */
public class BR {

  /**
   * Id 0 stands for all bindable properties; notifying with it refreshes every binding on the
   * object.
   */
  public static final int _all = 0;

  /**
   * Numbering after _all starts at 1, and each following id is the previous one plus one, up to
   * 137.
   */
  public static final int actionListener = 1;

  public static final int actual = 2;

  public static final int adapter = 3;

  public static final int addAccountEnabled = 4;

  public static final int afterCompanyTextChanged = 5;

  /**
   * The four after...Changed names are ordered by the letter after "after". For example, 'C' < 'E'
   * < 'P' < 'T' gives 5, 6, 7 and 8.
   */
  public static final int afterEmailTextChanged = 6;

  public static final int afterPasswordTextChanged = 7;

  /**
   * Property names are case-sensitive, so similar names such as viewState and viewstate get
   * separate ids and are not interchangeable.
   */
  public static final int afterTextChanged = 8;

  public static final int attachmentsCount = 9;

  public static final int birthday = 10;

  public static final int boolValue = 11;

  public static final int canEdit = 12;

  public static final int checkChanged = 13;

  public static final int checked = 14;

  public static final int clickListener = 15;

  public static final int comments = 16;

  public static final int companyState = 17;

  public static final int confirmationColor = 18;

  public static final int confirmationText = 19;

  public static final int date = 20;

  public static final int dateTitle = 21;

  public static final int dateValue = 22;

  /**
   * daterange comes after dateTitle and dateValue because the uppercase 'T' and 'V' sort before
   * the lowercase 'r'.
   */
  public static final int daterange = 23;

  public static final int day = 24;

  public static final int duration = 25;

  public static final int durationHint = 26;

  public static final int emailState = 27;

  public static final int endIconMode = 28;

  public static final int error = 29;

  public static final int expirationDate = 30;

  public static final int hint = 31;

  public static final int icon = 32;

  public static final int iconColor = 33;

  public static final int iconRes = 34;

  public static final int input = 35;

  public static final int inputType = 36;

  public static final int isEnabled = 37;

  public static final int isFocusable = 38;

  public static final int isLoading = 39;

  public static final int isTerminated = 40;

  public static final int item = 41;

  public static final int itemDuration = 42;

  public static final int label = 43;

  public static final int listener = 44;

  public static final int name = 45;

  public static final int note = 46;

  public static final int number = 47;

  public static final int obtainedDate = 48;

  public static final int onAction = 49;

  public static final int onAddressClicked = 50;

  public static final int onBackPressed = 51;

  public static final int onCancel = 52;

  public static final int onCheckChanged = 53;

  /**
   * A name that is a prefix of another sorts first. onClick takes 54 and onClickListener takes 55.
   */
  public static final int onClick = 54;

  public static final int onClickListener = 55;

  public static final int onConfirm = 56;

  public static final int onConfirmShiftClicked = 57;

  public static final int onDelete = 58;

  public static final int onDurationClicked = 59;

  public static final int onForgotPressed = 60;

  public static final int onLeftArrowClicked = 61;

  public static final int onLeftShiftArrowClicked = 62;

  public static final int onNextPressed = 63;

  public static final int onRightArrowClicked = 64;

  public static final int onRightShiftArrowClicked = 65;

  public static final int onSelectDutiesClicked = 66;

  public static final int onShift1Clicked = 67;

  public static final int onShift2Clicked = 68;

  public static final int onShift3Clicked = 69;

  public static final int onTypeClicked = 70;

  public static final int onValueClicked = 71;

  public static final int passwordState = 72;

  public static final int primary = 73;

  public static final int primaryIcon = 74;

  public static final int primaryLeft = 75;

  public static final int primaryRight = 76;

  public static final int primaryText = 77;

  public static final int profilePicture = 78;

  public static final int profilePictureUri = 79;

  public static final int publicHolidayText = 80;

  public static final int reasonTitle = 81;

  public static final int reasonValue = 82;

  public static final int report = 83;

  public static final int scheduled = 84;

  public static final int secondary = 85;

  public static final int secondaryIcon = 86;

  public static final int secondaryLeft = 87;

  public static final int secondaryRight = 88;

  public static final int secondaryText = 89;

  /**
   * self comes before shift1Selected because 'e' sorts before 'h'. A name inserted between them
   * would move every id from 91 upward.
   */
  public static final int self = 90;

  /**
   * The shift1, shift2 and shift3 groups each take a Selected, Text and show id. A new shift slot
   * needs all three added in order.
   */
  public static final int shift1Selected = 91;

  public static final int shift1Text = 92;

  public static final int shift2Selected = 93;

  public static final int shift2Text = 94;

  public static final int shift3Selected = 95;

  public static final int shift3Text = 96;

  /**
   * shiftTime follows shift3Text because the digit '3' sorts before the letter 'T' in character
   * order.
   */
  public static final int shiftTime = 97;

  public static final int showBackButton = 98;

  public static final int showCameraOverlay = 99;

  public static final int showChecked = 100;

  public static final int showConfirmShift = 101;

  public static final int showContent = 102;

  public static final int showEdit = 103;

  public static final int showEmptyState = 104;

  public static final int showError = 105;

  public static final int showFooter = 106;

  public static final int showForgotButton = 107;

  public static final int showLeftArrow = 108;

  public static final int showLeftLoader = 109;

  public static final int showLoading = 110;

  public static final int showOnLeave = 111;

  public static final int showPublicHoliday = 112;

  public static final int showRecyclerView = 113;

  public static final int showRightArrow = 114;

  public static final int showRightLoader = 115;

  public static final int showSelectDuties = 116;

  public static final int showSelector = 117;

  /**
   * The showShift ids sit apart from the shift ids because "show" sorts after "shift", since 'o'
   * comes after 'i'.
   */
  public static final int showShift1 = 118;

  public static final int showShift2 = 119;

  public static final int showShift3 = 120;

  public static final int showShiftLeftArrow = 121;

  public static final int showShiftRightArrow = 122;

  public static final int showType = 123;

  public static final int showWorkAlert = 124;

  /**
   * status and statusColor follow the prefix rule, giving 125 for the shorter name and 126 for the
   * longer.
   */
  public static final int status = 125;

  public static final int statusColor = 126;

  public static final int summary = 127;

  public static final int text = 128;

  public static final int textChanged = 129;

  public static final int tint = 130;

  public static final int title = 131;

  public static final int typeValue = 132;

  /**
   * value, 133, precedes valueHint, 134, for the same prefix reason.
   */
  public static final int value = 133;

  public static final int valueHint = 134;

  /**
   * viewState and viewstate are distinct ids. Bindings using one are not notified by changes to
   * the other.
   */
  public static final int viewState = 135;

  /**
   * Last id in the table. An added property takes the next free number after 137, or the
   * alphabetical order shifts the ids that follow it.
   */
  public static final int viewmodel = 136;

  /**
   * This is the highest number in the table. It follows viewmodel because 's' sorts after 'm'.
   */
  public static final int viewstate = 137;
}
