/*
 * Binds the root of rv_item_voucher_tnc and its titleDot view, and takes one variable, a
 * VoucherTnCItemViewModel registered under BR.viewmodel. setVariable routes that id to
 * setViewmodel and reports every other id as not belonging to this layout.
 */
package com.alvefen.tclapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.BR;
import com.alvefen.tclapplication.R;

/**
 * Concrete binding for rv_item_voucher_tnc. Its viewmodel variable is held for the code that reads it back;
 * no view of the layout is bound to it, so rebinding only clears the dirty flags.
 */
public class RvItemVoucherTncBindingImpl extends RvItemVoucherTncBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1, handed to the superclass as a plain View.
        sViewsWithIds.put(R.id.titleDot, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RvItemVoucherTncBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and titleDot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvItemVoucherTncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag mapBindings used on the root, ties the root to this binding and then
        // schedules the first rebind.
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
        if (BR.viewmodel == variableId) {
            // The cast throws ClassCastException when the object given for BR.viewmodel is some
            // other type; null passes and clears the stored model.
            setViewmodel((com.alvefen.tclapplication.fragment.home_fragment.sell.VoucherTnCItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model in the superclass's mViewmodel; it marks no dirty bit and requests no
     * rebind.
     */
    public void setViewmodel(@Nullable com.alvefen.tclapplication.fragment.home_fragment.sell.VoucherTnCItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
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
     * Every bit is set at first, so the binding reads as pending until executeBindings zeroes it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
