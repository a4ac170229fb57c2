/*
 * Holds the named int ids, but eleven of them are blank finals assigned in a static initializer
 * instead of at their declarations. Those eleven are not compile-time constants: code elsewhere
 * reads them once this class is initialized rather than having them copied in at compile time, and
 * they cannot be used as switch case labels. The other fields behave as ordinary constants and are
 * inlined into the classes that use them.
 */
package com.ixtetia.customfields;

/**
 * Same names and numbers as com.ixtetia.connectivity.BR, numbered from 0 to 137 in name order.
 */
public class BR {
  /**
   * A constant expression, so a switch may use case BR._all, and callers keep the value 0 compiled
   * into them.
   */
  public static final int _all = 0;

  public static final int actionListener = 1;

  public static final int actual = 2;

  /**
   * Blank final: Java requires exactly one assignment, made as 3 in the static block; dropping
   * that line, or assigning twice, stops compilation.
   */
  public static final int adapter;

  public static final int addAccountEnabled = 4;

  public static final int afterCompanyTextChanged = 5;

  public static final int afterEmailTextChanged = 6;

  public static final int afterPasswordTextChanged = 7;

  public static final int afterTextChanged = 8;

  public static final int attachmentsCount = 9;

  public static final int birthday = 10;

  /**
   * Set to 11 here and canEdit to 12 in the static block, keeping the run from birthday (10) to
   * checkChanged (13) unbroken.
   */
  public static final int boolValue;

  public static final int canEdit;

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

  public static final int daterange = 23;

  public static final int day = 24;

  /**
   * duration and durationHint receive 25 and 26 in the static block, between day (24) and
   * emailState (27).
   */
  public static final int duration;

  public static final int durationHint;

  public static final int emailState = 27;

  public static final int endIconMode = 28;

  public static final int error = 29;

  public static final int expirationDate = 30;

  public static final int hint = 31;

  /**
   * Receives 32, between hint (31) and iconColor (33).
   */
  public static final int icon;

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

  public static final int onClick = 54;

  public static final int onClickListener = 55;

  public static final int onConfirm = 56;

  public static final int onConfirmShiftClicked = 57;

  public static final int onDelete = 58;

  /**
   * Assigned 59 below; onValueClicked likewise gets 71.
   */
  public static final int onDurationClicked;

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

  public static final int onValueClicked;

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

  public static final int self = 90;

  public static final int shift1Selected = 91;

  public static final int shift1Text = 92;

  public static final int shift2Selected = 93;

  public static final int shift2Text = 94;

  public static final int shift3Selected = 95;

  public static final int shift3Text = 96;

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

  public static final int showShift1 = 118;

  public static final int showShift2 = 119;

  public static final int showShift3 = 120;

  public static final int showShiftLeftArrow = 121;

  public static final int showShiftRightArrow = 122;

  public static final int showType = 123;

  public static final int showWorkAlert = 124;

  public static final int status = 125;

  public static final int statusColor = 126;

  public static final int summary = 127;

  public static final int text = 128;

  public static final int textChanged = 129;

  public static final int tint = 130;

  /**
   * title, value and valueHint take 131, 133 and 134 in the static block; typeValue keeps its
   * inline 132 between them.
   */
  public static final int title;

  public static final int typeValue = 132;

  public static final int value;

  public static final int valueHint;

  public static final int viewState = 135;

  public static final int viewmodel = 136;

  /**
   * viewstate stays last at 137 because lowercase s sorts after both the S in viewState and the m
   * in viewmodel.
   */
  public static final int viewstate = 137;

  static {
    // Runs once when the class is initialized, before other classes can read these fields, so
    // callers see 3 for adapter and never the default 0. Because these values are not constant
    // expressions, case BR.adapter in a switch fails to compile while case BR.actual compiles.
    adapter = 3;
    boolValue = 11;
    canEdit = 12;
    duration = 25;
    durationHint = 26;
    icon = 32;
    onDurationClicked = 59;
    onValueClicked = 71;
    title = 131;
    value = 133;
    // The numbers in this block fill exactly the gaps left among the inline values, so the whole
    // set stays 0 to 137 with none repeated.
    valueHint = 134;
  }
}
