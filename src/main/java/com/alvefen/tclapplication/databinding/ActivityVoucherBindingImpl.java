/*
 * Applies VoucherViewModel values to the voucher screen and routes two button clicks back to
 * VoucherActivity. Setting the view model or the activity, or a whole-object change on the view
 * model, sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits and updates only the views that depend on them. Click listeners are set once, on the
 * full refresh started by the constructor. Each listener reads the current activity when the click
 * happens.
 */
package com.alvefen.tclapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.BR;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.generated.callback.OnClickListener;

/**
 * Applies VoucherViewModel to the voucher screen and sends the back and apply clicks to
 * VoucherActivity. Bit 0x1 of mDirtyFlags marks a view model change (or a notifyChange of it), bit
 * 0x2 a new activity and bit 0x4 a full refresh.
 */
public class ActivityVoucherBindingImpl extends ActivityVoucherBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds views that have an id but no binding expression; voucherCode is placed in slot 2
        // of the bindings array, and the other bound views are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.voucherCode, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * Each callback carries a source id (1 or 2) that _internalCallbackOnClick switches on to
     * choose the activity method.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivityVoucherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array: slot 0 is the root LinearLayout and slots 1 to 5 are
        // the child views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVoucherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for the view model; the view
        // arguments must follow the parent constructor's order, so they are taken from slots 1, 4,
        // 3 and 2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.alvefen.tclapplication.customs.CustomAddCartVoucherCode) bindings[2]
            );
        // Clearing the binding tags set by mapBindings leaves the views with no tag afterwards.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.rvVoucherList.setTag(null);
        this.tvNoVoucher.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets flag 0x4, so the first executeBindings sets the listeners and reads the view model,
        // using the defaults while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x4 alone passes both the 0x4 and the
                // 0x5 tests in executeBindings.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Returns false for any id other than the two variables, so the caller can tell the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.alvefen.tclapplication.activity.voucher.VoucherViewModel) variable);
        }
        else if (BR.voucherActivity == variableId) {
            setVoucherActivity((com.alvefen.tclapplication.activity.voucher.VoucherActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alvefen.tclapplication.activity.voucher.VoucherViewModel ViewModel) {
        // Moves the observer in slot 0 from the old view model to the new one, so a notifyChange
        // on the new object reaches onFieldChange and the old one no longer triggers rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setVoucherActivity(@Nullable com.alvefen.tclapplication.activity.voucher.VoucherActivity VoucherActivity) {
        this.mVoucherActivity = VoucherActivity;
        synchronized(this) {
            // Bit 0x2 changes no view in executeBindings; it only marks a pending rebind, since
            // the activity is read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.voucherActivity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewModel; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.alvefen.tclapplication.activity.voucher.VoucherViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.alvefen.tclapplication.activity.voucher.VoucherViewModel ViewModel, int fieldId) {
        // Only a whole-object change marks the screen dirty; a single-property notification
        // returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvefen.tclapplication.activity.voucher.VoucherViewModel viewModel = mViewModel;
        // Defaults used when the view model is null: colour 0, visibility 0 (View.VISIBLE) and
        // null text.
        int viewModelStatusBackground = 0;
        int viewModelShowNoVoucherMsg = 0;
        java.lang.String viewModelNoVoucherAvailableMsg = null;
        int viewModelShowVoucherData = 0;

        // Mask 0x5 means a view model change or a full refresh. For example, after setViewModel
        // the flags are 0x1: 0x1 & 0x5 is non-zero, so the getters run; 0x1 & 0x4 is 0, so the
        // listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    viewModelStatusBackground = viewModel.getStatusBackground();
                    viewModelShowNoVoucherMsg = viewModel.getShowNoVoucherMsg();
                    viewModelNoVoucherAvailableMsg = viewModel.getNoVoucherAvailableMsg();
                    viewModelShowVoucherData = viewModel.getShowVoucherData();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are set only on a full refresh, because mCallback1 and mCallback2 are
            // final and never change.
            this.ivBack.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The colour int is wrapped in a ColorDrawable before it is set as the button
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelStatusBackground));
            // The getter's int is passed straight to setVisibility, so it must be a View
            // visibility constant.
            this.rvVoucherList.setVisibility(viewModelShowVoucherData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoVoucher, viewModelNoVoucherAvailableMsg);
            this.tvNoVoucher.setVisibility(viewModelShowNoVoucherMsg);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the activity that is set when the click happens; if none is set, clicks are
        // ignored.
        com.alvefen.tclapplication.activity.voucher.VoucherActivity voucherActivity = mVoucherActivity;
        if (voucherActivity == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                voucherActivity.onBackPressedClick();
                break;
            }
            case 2: {
                voucherActivity.onApplyVoucherClick();
                break;
            }
        }
    }
    /**
     * All bits start set, so bindings count as pending until the constructor's invalidateAll
     * replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): voucherActivity
        flag 2 (0x4L): null
    flag mapping end*/
}
