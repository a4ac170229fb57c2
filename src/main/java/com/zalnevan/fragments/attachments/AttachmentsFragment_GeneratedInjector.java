/*
 * Declares the method through which an AttachmentsFragment receives its injected members.
 */
package com.zalnevan.fragments.attachments;

public interface AttachmentsFragment_GeneratedInjector {
  void injectAttachmentsFragment(AttachmentsFragment attachmentsFragment);
}
