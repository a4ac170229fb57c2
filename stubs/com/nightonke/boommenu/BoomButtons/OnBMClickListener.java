// Stand-in for BoomMenu 2.1.1 (com.nightonke:boommenu), which the registry does not serve; written
// from the app's calls, not from the library's source.
package com.nightonke.boommenu.BoomButtons;

public interface OnBMClickListener {
    void onBoomButtonClick(int index);
}
