/*
 * Gives typed access to the PDF viewer layout. The static inflate overloads build a new view tree
 * from R.layout.fragment_pdf_viewer, and bind wraps a view that already exists. Both return an
 * object whose pdfViewer field holds the PDFView. The overloads that take no component pass
 * DataBindingUtil's default component and forward to the deprecated overloads, which do the work
 * through ViewDataBinding.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;
import com.github.barteksc.pdfviewer.PDFView;

public abstract class FragmentPdfViewerBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfViewer;

  /**
   * The viewer is stored in a final field, so one binding keeps the same PDFView for its whole
   * life.
   */
  public FragmentPdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfViewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfViewer = pdfViewer;
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the new root is added to parent. When it is false, parent only
    // supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentPdfViewerBinding>inflateInternal(inflater, R.layout.fragment_pdf_viewer, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached, so the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentPdfViewerBinding>inflateInternal(inflater, R.layout.fragment_pdf_viewer, null, false, component);
  }

  @NonNull
  public static FragmentPdfViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from fragment_pdf_viewer; a view from
    // another layout would give a different binding type.
    return (FragmentPdfViewerBinding)bind(component, view, R.layout.fragment_pdf_viewer);
  }
}
