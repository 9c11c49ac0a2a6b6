/*
 * Binds the root of voucher_tnc_dialog with ivCancel, rvItemStatus and tvPickupId, which reach the
 * superclass as an ImageView, a RecyclerView and a TextView. It takes one variable, a
 * VoucherTnCViewModel under BR.viewModel; setVariable routes that id to setViewModel and returns
 * false for any other. The constructor's invalidateAll sets a dirty bit that executeBindings later
 * clears.
 */
package com.alvefen.tclapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.BR;
import com.alvefen.tclapplication.R;

/**
 * Concrete binding for voucher_tnc_dialog. Its viewModel variable is held for the code that reads it back;
 * no view of the layout is bound to it, so rebinding only clears the dirty flags.
 */
public class VoucherTncDialogBindingImpl extends VoucherTncDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 match the casts in the private constructor: ivCancel to ImageView,
        // rvItemStatus to RecyclerView and tvPickupId to TextView.
        sViewsWithIds.put(R.id.ivCancel, 1);
        sViewsWithIds.put(R.id.rvItemStatus, 2);
        sViewsWithIds.put(R.id.tvPickupId, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VoucherTncDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VoucherTncDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root to this binding after its tag is cleared, then invalidateAll schedules the
        // first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // BR.viewModel, with a capital M, is a different id from the BR.viewmodel used in
        // RvItemVoucherTncBindingImpl; a value sent under the other spelling is refused here.
        if (BR.viewModel == variableId) {
            setViewModel((com.alvefen.tclapplication.fragment.home_fragment.sell.VoucherTnCViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model in the superclass's mViewModel without marking anything dirty or requesting
     * a rebind.
     */
    public void setViewModel(@Nullable com.alvefen.tclapplication.fragment.home_fragment.sell.VoucherTnCViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first, so hasPendingBindings is true until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
