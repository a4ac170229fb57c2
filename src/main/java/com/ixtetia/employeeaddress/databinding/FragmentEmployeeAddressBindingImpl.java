/*
 * Binds the employee address layout to its view model. Three click listeners forward taps to the
 * model's cancel and confirm actions, and the model's showPredictions LiveData shows or hides the
 * predictions list. setViewmodel, invalidateAll and onFieldChange record changes as bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears the bits and does only
 * the work they call for. Bit 1 means the LiveData changed, bit 2 a new view model, bit 4 a full
 * refresh.
 */
package com.ixtetia.employeeaddress.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.employeeaddress.BR;
import com.ixtetia.employeeaddress.EmployeeAddressViewModel;
import com.ixtetia.employeeaddress.R;
import com.ixtetia.employeeaddress.generated.callback.OnClickListener;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public class FragmentEmployeeAddressBindingImpl extends FragmentEmployeeAddressBinding implements OnClickListener.Listener {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps layout ids to slots in the array that mapBindings fills; slots 0 to 4, whose tags the
   * constructor clears, are the views the binding drives, and slots 5 to 11 are found by id.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags;
  @NonNull
  private final ImageButton mboundView1;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback1;

  static {
    sViewsWithIds.put(R.id.app_bar, 5);
    sViewsWithIds.put(R.id.card_view_search, 6);
    sViewsWithIds.put(R.id.search_view, 7);
    sViewsWithIds.put(R.id.map_view, 8);
    sViewsWithIds.put(R.id.recycler_view_address_components, 9);
    sViewsWithIds.put(R.id.footer_layout, 10);
    sViewsWithIds.put(R.id.fragment_loader, 11);
  }

  public FragmentEmployeeAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, FragmentEmployeeAddressBindingImpl.sIncludes, FragmentEmployeeAddressBindingImpl.sViewsWithIds));
  }

  private FragmentEmployeeAddressBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 1, ((AppBarLayout)bindings[5]), ((MaterialButton)bindings[3]), ((MaterialButton)bindings[2]), ((CardView)bindings[6]), ((ConstraintLayout)bindings[0]), ((LinearLayout)bindings[10]), ((FragmentContainerView)bindings[11]), ((MapView)bindings[8]), ((RecyclerView)bindings[9]), ((RecyclerView)bindings[4]), ((SearchView)bindings[7]));
    // Starts with every bit set; invalidateAll at the end replaces this with 4, the full-refresh
    // bit.
    this.mDirtyFlags = -1L;
    this.buttonCancel.setTag(null);
    this.buttonConfirm.setTag(null);
    this.container.setTag(null);
    this.mboundView1 = (ImageButton)bindings[1];
    this.mboundView1.setTag(null);
    this.recyclerViewPredictions.setTag(null);
    this.setRootTag(view);
    // Each listener carries the id that _internalCallbackOnClick switches on: 1 for the image
    // button, 2 for confirm, 3 for cancel.
    this.mCallback2 = new OnClickListener(this, 2);
    this.mCallback3 = new OnClickListener(this, 3);
    this.mCallback1 = new OnClickListener(this, 1);
    this.invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // Reads mViewmodel at tap time, so a tap before a model is set, or after it is cleared, does
    // nothing.
    switch(sourceId) {
      case 1: {
        EmployeeAddressViewModel viewmodel = this.mViewmodel;
        if((viewmodel != null)) {
          viewmodel.onCancel();
        }
        return;
      }
      case 2: {
        EmployeeAddressViewModel viewmodel = this.mViewmodel;
        if((viewmodel != null)) {
          viewmodel.onConfirm();
        }
        return;
      }
      case 3: {
        EmployeeAddressViewModel viewmodel = this.mViewmodel;
        if((viewmodel != null)) {
          viewmodel.onCancel();
        }
      }
    }
  }

  @Override  // androidx.databinding.ViewDataBinding
  public void executeBindings() {
    int predictionsVisibility;
    long dirtyFlags;
    // Swaps the flags out under the lock, so a change arriving during this pass sets fresh bits
    // and gets its own rebind.
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    EmployeeAddressViewModel viewmodel = this.mViewmodel;
    // Mask 7 covers all three bits because visibility depends on both the model and its LiveData;
    // a new model alone sets flags to 2, and 2 & 7 is non-zero.
    long predictionsDirty = dirtyFlags & 7L;
    if(predictionsDirty == 0L) {
      predictionsVisibility = 0;
    }
    else {
      LiveData<Boolean> showPredictions = viewmodel == null ? null : viewmodel.getShowPredictions();
      // Registers this LiveData as local field 0, replacing any earlier one, so its later changes
      // reach onFieldChange.
      this.updateLiveDataRegistration(0, showPredictions);
      boolean hidePredictions = false;
      // A null model, a null LiveData or a null value all unbox to false, which hides the list.
      boolean predictionsShown = ViewDataBinding.safeUnbox((showPredictions == null ? null : showPredictions.getValue()));
      if(predictionsDirty != 0L) {
        dirtyFlags |= (predictionsShown ? 16L : 8L);
      }
      if(!predictionsShown) {
        hidePredictions = true;
      }
      predictionsVisibility = hidePredictions ? View.GONE : View.VISIBLE;
    }
    // Listeners are attached only on a full refresh, so a new model (bit 2 alone) does not
    // reattach them; they read the model when tapped.
    if((dirtyFlags & 4L) != 0L) {
      this.buttonCancel.setOnClickListener(this.mCallback3);
      this.buttonConfirm.setOnClickListener(this.mCallback2);
      this.mboundView1.setOnClickListener(this.mCallback1);
    }
    if((dirtyFlags & 7L) != 0L) {
      this.recyclerViewPredictions.setVisibility(predictionsVisibility);
    }
  }

  @Override  // androidx.databinding.ViewDataBinding
  public boolean hasPendingBindings() {
    synchronized(this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override  // androidx.databinding.ViewDataBinding
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, but bit 4 alone still passes both the 4 and 7 masks in
      // executeBindings.
      this.mDirtyFlags = 4L;
    }
    this.requestRebind();
  }

  @Override  // androidx.databinding.ViewDataBinding
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the showPredictions LiveData, is watched.
    if(localFieldId == 0) {
      return this.onChangeViewmodelShowPredictions(((LiveData)object), fieldId);
    }
    return false;
  }

  private boolean onChangeViewmodelShowPredictions(LiveData<Boolean> showPredictions, int fieldId) {
    if(fieldId == BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override  // androidx.databinding.ViewDataBinding
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean handled = true;
    // Returns true only for the viewmodel variable; other ids are ignored and reported as
    // unhandled.
    if(BR.viewmodel == variableId) {
      this.setViewmodel(((EmployeeAddressViewModel)variable));
      return handled;
    }
    handled = false;
    return handled;
  }

  @Override
  public void setViewmodel(@Nullable EmployeeAddressViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized(this) {
      this.mDirtyFlags |= 2L;
    }
    this.notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }
}
