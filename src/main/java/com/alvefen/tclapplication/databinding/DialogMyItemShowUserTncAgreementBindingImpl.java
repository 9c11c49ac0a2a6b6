/*
 * Binds dialog_my_item_show_user_tnc_agreement. It maps the root ConstraintLayout and six child
 * views found by id: a continue Button, a terms checkbox and four TextViews. They are passed to
 * the parent constructor in slot order. A single dirty bit tracks pending rebinds. executeBindings
 * only clears that bit, since the layout binds no expressions.
 */
package com.alvefen.tclapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;

/**
 * Concrete binding for dialog_my_item_show_user_tnc_agreement. It has no variables and observes no fields, so rebinding only
 * clears the dirty flags.
 */
public class DialogMyItemShowUserTncAgreementBindingImpl extends DialogMyItemShowUserTncAgreementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 set the position of each view in the bindings array; the constructor reads
        // them back in this same order, so renumbering one entry needs the matching cast changed
        // too.
        sViewsWithIds.put(R.id.btnContinue, 1);
        sViewsWithIds.put(R.id.cb_terms_condition, 2);
        sViewsWithIds.put(R.id.tvClickHere, 3);
        sViewsWithIds.put(R.id.tv_description, 4);
        sViewsWithIds.put(R.id.tv_read, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogMyItemShowUserTncAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six mapped views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogMyItemShowUserTncAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0, so no observable is registered; each cast must match the layout's view
        // class, for example an AppCompatCheckBox for cb_terms_condition.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the binding report pending work until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use.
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
            // Returns true for any id even though no variable is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing was registered to observe.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so a rebind is pending from construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
