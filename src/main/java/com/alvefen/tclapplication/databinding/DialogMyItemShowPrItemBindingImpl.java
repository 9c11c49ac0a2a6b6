/*
 * Binds dialog_my_item_show_pr_item. It maps the root ConstraintLayout and three child views found
 * by id: a close ImageView, a RecyclerView and a title TextView. The parent constructor receives
 * these views in slot order. One dirty bit marks a pending rebind. executeBindings only clears
 * that bit, because the layout has no binding expressions.
 */
package com.alvefen.tclapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;

/**
 * Concrete binding for dialog_my_item_show_pr_item. It has no variables and observes no fields, so rebinding only
 * clears the dirty flags.
 */
public class DialogMyItemShowPrItemBindingImpl extends DialogMyItemShowPrItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here decide which element of the bindings array each view lands in, and
        // they must match the casts in the private constructor.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.rv_item, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogMyItemShowPrItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three mapped views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogMyItemShowPrItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0, so nothing is observed; the casts must match the layout's view types, or
        // a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, set by invalidateAll and cleared by executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until the first executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable exists in this layout; the method returns true for any id without
            // storing anything.
            return variableSet;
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
     * All bits start set, so bindings count as pending from the start.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
