/*
 * Holds the five views of the announcement question item layout: a header view, a question text, a
 * question header, a responses header and a RecyclerView. It also offers the inflate and bind
 * entry points for that layout. The overloads without a component argument call
 * getDefaultComponent and then pass null to the component-taking overload, which makes the actual
 * inflateInternal or bind call.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnevan.fragments.R;

public abstract class ItemAnnouncementQuestionItemBinding extends ViewDataBinding {
  public final View header;

  public final RecyclerView recyclerView;

  public final TextView textQuestion;

  public final TextView textQuestionHeader;

  public final TextView textResponsesHeader;

  /**
   * Parameters follow alphabetical field order, not layout order; the implementation maps its
   * array slots onto them.
   */
  public ItemAnnouncementQuestionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View header, RecyclerView recyclerView, TextView textQuestion,
      TextView textQuestionHeader, TextView textResponsesHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.textQuestion = textQuestion;
    this.textQuestionHeader = textQuestionHeader;
    this.textResponsesHeader = textResponsesHeader;
  }

  public static ItemAnnouncementQuestionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the binding utility class is initialized.
    DataBindingUtil.getDefaultComponent();
    // The component passed on is null, not the value just read.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemAnnouncementQuestionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemAnnouncementQuestionItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_announcement_question_item, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must add the root to a view group itself.
   */
  public static ItemAnnouncementQuestionItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemAnnouncementQuestionItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemAnnouncementQuestionItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_announcement_question_item, null, false, component);
  }

  public static ItemAnnouncementQuestionItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Binds a view already inflated from item_announcement_question_item; the component is typed as
   * Object.
   */
  @Deprecated
  public static ItemAnnouncementQuestionItemBinding bind(View view,
      Object component) {
    return (ItemAnnouncementQuestionItemBinding)ViewDataBinding.bind(component, view, R.layout.item_announcement_question_item);
  }
}
