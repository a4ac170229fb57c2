/*
 * Maps layout resource ids to the data binding classes for thirteen item layouts. A layout id is
 * first translated through a sparse table to a local number from 1 to 13. The root view's tag is
 * then checked against the exact tag string expected for that layout before the matching binding
 * class is built. Two nested static tables serve the reverse lookups, from tag string to layout id
 * and from local property id to property name. collectDependencies names two further mappers
 * alongside this one.
 */
package com.ixtetia.groupieitems;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.groupieitems.databinding.ItemButtonBindingImpl;
import com.ixtetia.groupieitems.databinding.ItemCheckBindingImpl;
import com.ixtetia.groupieitems.databinding.ItemHeaderDenseBindingImpl;
import com.ixtetia.groupieitems.databinding.ItemIdentitySelectBindingImpl;
import com.ixtetia.groupieitems.databinding.ItemIdentitySelectionBindingImpl;
import com.ixtetia.groupieitems.databinding.ItemNotesBindingImpl;
import com.ixtetia.groupieitems.databinding.ItemSingleLineSimpleBindingImpl;
import com.ixtetia.groupieitems.databinding.ItemSingleLineSwitchBindingImpl;
import com.ixtetia.groupieitems.databinding.ItemTextBindingImpl;
import com.ixtetia.groupieitems.databinding.ItemTextWithTitleBindingImpl;
import com.ixtetia.groupieitems.databinding.PayslipHeaderItemBindingImpl;
import com.ixtetia.groupieitems.databinding.SingleLineItemBindingImpl;
import com.ixtetia.groupieitems.databinding.TemplateHeaderItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * For inputs it does not know, every method here returns null or 0 rather than throwing. The
 * exception is a known layout whose view has a missing or wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key. A
   * result of 0 therefore means the layout id is not one of these thirteen.
   */
  private static final int LAYOUT_ITEMBUTTON = 1;

  private static final int LAYOUT_ITEMCHECK = 2;

  private static final int LAYOUT_ITEMHEADERDENSE = 3;

  private static final int LAYOUT_ITEMIDENTITYSELECT = 4;

  private static final int LAYOUT_ITEMIDENTITYSELECTION = 5;

  private static final int LAYOUT_ITEMNOTES = 6;

  private static final int LAYOUT_ITEMSINGLELINESIMPLE = 7;

  private static final int LAYOUT_ITEMSINGLELINESWITCH = 8;

  private static final int LAYOUT_ITEMTEXT = 9;

  private static final int LAYOUT_ITEMTEXTWITHTITLE = 10;

  private static final int LAYOUT_PAYSLIPHEADERITEM = 11;

  private static final int LAYOUT_SINGLELINEITEM = 12;

  private static final int LAYOUT_TEMPLATEHEADERITEM = 13;

  /**
   * Sized for the thirteen entries put in the static block below. It is filled once there and only
   * read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.groupieitems.R.layout.item_button, LAYOUT_ITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.groupieitems.R.layout.item_check, LAYOUT_ITEMCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.groupieitems.R.layout.item_header_dense, LAYOUT_ITEMHEADERDENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.groupieitems.R.layout.item_identity_select, LAYOUT_ITEMIDENTITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.groupieitems.R.layout.item_identity_selection, LAYOUT_ITEMIDENTITYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.groupieitems.R.layout.item_notes, LAYOUT_ITEMNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.groupieitems.R.layout.item_single_line_simple, LAYOUT_ITEMSINGLELINESIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.groupieitems.R.layout.item_single_line_switch, LAYOUT_ITEMSINGLELINESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.groupieitems.R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.groupieitems.R.layout.item_text_with_title, LAYOUT_ITEMTEXTWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.groupieitems.R.layout.payslip_header_item, LAYOUT_PAYSLIPHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.groupieitems.R.layout.single_line_item, LAYOUT_SINGLELINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtetia.groupieitems.R.layout.template_header_item, LAYOUT_TEMPLATEHEADERITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.item_check yields 2 and reaches the LAYOUT_ITEMCHECK case. A
    // layout id that is not in the table yields 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so any known layout with no tag at all fails with one
      // generic message ahead of the per-layout check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMBUTTON: {
          // The tag must equal this exact string, including the trailing _0. equals is called on
          // the literal, so a tag that is not a String simply fails the match and reaches the
          // throw below.
          if ("layout/item_button_0".equals(tag)) {
            return new ItemButtonBindingImpl(component, view);
          }
          // A wrong tag on a known layout throws rather than returning null, and the message
          // includes the received tag.
          throw new IllegalArgumentException("The tag for item_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECK: {
          if ("layout/item_check_0".equals(tag)) {
            return new ItemCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERDENSE: {
          if ("layout/item_header_dense_0".equals(tag)) {
            return new ItemHeaderDenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_dense is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIDENTITYSELECT: {
          if ("layout/item_identity_select_0".equals(tag)) {
            return new ItemIdentitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_identity_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIDENTITYSELECTION: {
          if ("layout/item_identity_selection_0".equals(tag)) {
            return new ItemIdentitySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_identity_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTES: {
          if ("layout/item_notes_0".equals(tag)) {
            return new ItemNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLELINESIMPLE: {
          if ("layout/item_single_line_simple_0".equals(tag)) {
            return new ItemSingleLineSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_line_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLELINESWITCH: {
          if ("layout/item_single_line_switch_0".equals(tag)) {
            return new ItemSingleLineSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_line_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTWITHTITLE: {
          if ("layout/item_text_with_title_0".equals(tag)) {
            return new ItemTextWithTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_with_title is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSLIPHEADERITEM: {
          if ("layout/payslip_header_item_0".equals(tag)) {
            return new PayslipHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payslip_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLELINEITEM: {
          if ("layout/single_line_item_0".equals(tag)) {
            return new SingleLineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_line_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATEHEADERITEM: {
          if ("layout/template_header_item_0".equals(tag)) {
            return new TemplateHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_header_item is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned only when the layout id is not in the table. Each known id either returns a
    // binding or throws, so no case falls through to here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a layout in this table, a missing tag on the first view throws. In every other case,
    // including a present tag, the method returns null without building a binding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 up front, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_text_0" returns R.layout.item_text. "layout/item_text" without the
    // suffix is absent, so tmpVal is null and 0 is returned instead of unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so only ids 0 to 6 resolve: 6 gives "title"
    // and 7 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added, and a new instance of each is created on every
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtetia.bindings.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Keys here run 0 to 6 and cover only seven names, with numbering local to this table.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "isEnabled");
      sKeys.put(3, "onCheckChanged");
      sKeys.put(4, "onClickListener");
      sKeys.put(5, "primary");
      sKeys.put(6, "title");
    }

    /**
     * Private constructor: the class only carries its static table and is not instantiated.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag checks in getDataBinder: each key is the exact tag string accepted there,
     * mapped to the layout resource id that leads to it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/item_button_0", com.ixtetia.groupieitems.R.layout.item_button);
      sKeys.put("layout/item_check_0", com.ixtetia.groupieitems.R.layout.item_check);
      sKeys.put("layout/item_header_dense_0", com.ixtetia.groupieitems.R.layout.item_header_dense);
      sKeys.put("layout/item_identity_select_0", com.ixtetia.groupieitems.R.layout.item_identity_select);
      sKeys.put("layout/item_identity_selection_0", com.ixtetia.groupieitems.R.layout.item_identity_selection);
      sKeys.put("layout/item_notes_0", com.ixtetia.groupieitems.R.layout.item_notes);
      sKeys.put("layout/item_single_line_simple_0", com.ixtetia.groupieitems.R.layout.item_single_line_simple);
      sKeys.put("layout/item_single_line_switch_0", com.ixtetia.groupieitems.R.layout.item_single_line_switch);
      sKeys.put("layout/item_text_0", com.ixtetia.groupieitems.R.layout.item_text);
      sKeys.put("layout/item_text_with_title_0", com.ixtetia.groupieitems.R.layout.item_text_with_title);
      sKeys.put("layout/payslip_header_item_0", com.ixtetia.groupieitems.R.layout.payslip_header_item);
      sKeys.put("layout/single_line_item_0", com.ixtetia.groupieitems.R.layout.single_line_item);
      sKeys.put("layout/template_header_item_0", com.ixtetia.groupieitems.R.layout.template_header_item);
    }

    /**
     * The private constructor keeps this holder of static data from being instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
