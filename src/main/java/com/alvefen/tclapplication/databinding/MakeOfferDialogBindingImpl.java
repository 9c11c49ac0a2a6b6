/*
 * Binds the make-offer dialog layout to an NypViewModel. It shows the view model's product name
 * and starting bid in two text views, and forwards taps on the close icon, submit button,
 * click-here text and call-us text to the view model. Setters and observer callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes just the views whose bits are set. The two ObservableFields and the view model are
 * observed in slots 0 to 2, so replacing the view model or setting either field leads to a new
 * pass, while click listeners are attached only on a full refresh.
 */
package com.alvefen.tclapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvefen.tclapplication.BR;
import com.alvefen.tclapplication.R;

public class MakeOfferDialogBindingImpl extends MakeOfferDialogBinding implements com.alvefen.tclapplication.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id but no binding expression to its slot in the bindings
        // array. These fill slots 7 to 18, after the root and the six bound views in slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_start, 7);
        sViewsWithIds.put(R.id.gl_end, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.ivProductImage, 10);
        sViewsWithIds.put(R.id.tvStartingBidTitle, 11);
        sViewsWithIds.put(R.id.view_line, 12);
        sViewsWithIds.put(R.id.tv_select_amount_label, 13);
        sViewsWithIds.put(R.id.tv_selected_bid_amount, 14);
        sViewsWithIds.put(R.id.seekbarBidAmount, 15);
        sViewsWithIds.put(R.id.tv_start_bid_amount, 16);
        sViewsWithIds.put(R.id.tv_end_bid_amount, 17);
        sViewsWithIds.put(R.id.tvBidAmountError, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on: 1 is the close
     * icon, 2 the submit button, 3 the click-here text and 4 the call-us text.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;

    public MakeOfferDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one slot for each index 0 to 18 read in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MakeOfferDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots: the start bid field, the product name field and the
        // view model, matching the ids passed to updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.alvefen.tclapplication.customs.CustomImageView) bindings[10]
            , (com.alvefen.tclapplication.customs.crystalrangeseekbar.widgets.CrystalSeekbar) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[12]
            );
        // The root and the six views used by binding expressions or listeners have their tags
        // cleared once mapBindings has placed them in the array.
        this.btnSubmit.setTag(null);
        this.icClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCallUs.setTag(null);
        this.tvClickHere.setTag(null);
        this.tvProductName.setTag(null);
        this.tvStartingBid.setTag(null);
        // Stores this binding on the root view so that it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback8 = new com.alvefen.tclapplication.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.alvefen.tclapplication.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.alvefen.tclapplication.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.alvefen.tclapplication.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x8. The first executeBindings therefore attaches the listeners and, because
        // 0x8 is in both text masks, also fills both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are dropped. This loses nothing,
                // because 0x8 alone makes every block of executeBindings run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 9 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.alvefen.tclapplication.activity.product_detail.nyp.NypViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alvefen.tclapplication.activity.product_detail.nyp.NypViewModel ViewModel) {
        // Moves observation slot 2 to the new view model, so that its later notifications reach
        // onFieldChange with localFieldId 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so both text views are re-read. It is not in
            // 0x8, so the listeners are not attached again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the start bid field, 1 the
        // product name field and 2 the view model. Returning true marks the change as one that
        // needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProductStartBid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProductName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.alvefen.tclapplication.activity.product_detail.nyp.NypViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProductStartBid(androidx.databinding.ObservableField<java.lang.String> ViewModelProductStartBid, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty. Notifications for any
        // other property id return false and change nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductName(androidx.databinding.ObservableField<java.lang.String> ViewModelProductName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.alvefen.tclapplication.activity.product_detail.nyp.NypViewModel ViewModel, int fieldId) {
        // A whole-object change on the view model re-reads both fields, since it may now return
        // different ObservableField instances.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock. A change that arrives while views are
        // being updated sets new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelProductStartBid = null;
        java.lang.String viewModelProductStartBidGet = null;
        com.alvefen.tclapplication.activity.product_detail.nyp.NypViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelProductName = null;
        java.lang.String viewModelProductNameGet = null;

        // 0xd combines the start bid bit (0x1), the view model bit (0x4) and full refresh (0x8).
        // For example, after only productStartBid.set(...), dirtyFlags is 0x1: 0x1 & 0xd is
        // nonzero and 0x1 & 0xe is zero, so only the starting bid is re-read and redrawn.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.productStartBid
                    viewModelProductStartBid = viewModel.getProductStartBid();
                }
                // Re-registers slot 0 on every such pass so that it watches the field the current
                // view model returns. With no view model, the field is null and the text is set to
                // null.
                updateRegistration(0, viewModelProductStartBid);


                if (viewModelProductStartBid != null) {
                    // read viewModel.productStartBid.get()
                    viewModelProductStartBidGet = viewModelProductStartBid.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.productName
                    viewModelProductName = viewModel.getProductName();
                }
                // Points slot 1 at the current product name field, in the same way that slot 0
                // follows the start bid.
                updateRegistration(1, viewModelProductName);


                if (viewModelProductName != null) {
                    // read viewModel.productName.get()
                    viewModelProductNameGet = viewModelProductName.get();
                }
        }
        // Listeners are attached only on a full refresh. Replacing the view model does not need
        // them again, because the callbacks read mViewModel at tap time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback6);
            this.icClose.setOnClickListener(mCallback5);
            this.tvCallUs.setOnClickListener(mCallback8);
            this.tvClickHere.setOnClickListener(mCallback7);
        }
        // Uses the same mask as the read above, so the text is written only when its value has
        // just been re-read.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, viewModelProductNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartingBid, viewModelProductStartBidGet);
        }
    }
    /**
     * Called when a tap arrives through one of the four callback objects; sourceId selects the
     * view model method to run.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The close icon. In each case the view model is copied to a local first, so the null
            // check and the call use the same object. With no view model bound, the tap does
            // nothing.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.alvefen.tclapplication.activity.product_detail.nyp.NypViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelClick();
                }
                break;
            }
            // The submit button.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.alvefen.tclapplication.activity.product_detail.nyp.NypViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onContinueClick();
                }
                break;
            }
            // The click-here text.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.alvefen.tclapplication.activity.product_detail.nyp.NypViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKnowMoreClick();
                }
                break;
            }
            // The call-us text.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.alvefen.tclapplication.activity.product_detail.nyp.NypViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onContactUsClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.productStartBid
        flag 1 (0x2L): viewModel.productName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
