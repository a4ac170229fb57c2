/*
 * Reports a CheckableImageButton's checkable and checked state to accessibility services. Each
 * time an accessibility event or node info is built for the view, the base delegate fills it first
 * and the button's current state is then copied onto it. The state is read from the held button on
 * every call, so nothing is cached here.
 */
package com.google.android.material.internal;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class CheckableImageButtonAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final CheckableImageButton button;

    public CheckableImageButtonAccessibilityDelegate(CheckableImageButton button) {
        this.button = button;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setChecked(button.isChecked());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // Let the platform delegate fill the node first, then add the checkable state.
        super.onInitializeAccessibilityNodeInfo(host, info);
        // unwrap exposes the platform node behind the compat wrapper, so its setters act on the
        // same node the caller receives.
        AccessibilityNodeInfo nodeInfo = info.unwrap();
        CheckableImageButton checkableButton = button;
        nodeInfo.setCheckable(checkableButton.isCheckable());
        nodeInfo.setChecked(checkableButton.isChecked());
    }
}
