/*
 * Lets the dialog's component fill ImageDialog's injected fields; Hilt_ImageDialog.inject() calls
 * it.
 */
package com.zalnevan.fragments.dialogs;

public interface ImageDialog_GeneratedInjector  {
  void injectImageDialog(ImageDialog imageDialogFragment);
}
