/*
 * Concrete data-binding class for the TLC-cash history layout. It declares no variables and
 * observes no fields. A static table maps each child view id to a slot in an array that
 * mapBindings fills; the constructor passes those slots to the superclass in its parameter order.
 * The only state is a dirty-flag word guarded by the instance lock. invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package com.alvefen.tclapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;

public class FragmentTlcCashHistoryBindingImpl extends FragmentTlcCashHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Indices 1 to 18 are the slots in the bindings array; slot 0 is left for the root. For
        // example R.id.ivArrow maps to 15, and bindings[15] is later passed as the ivArrow
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.tvTotalTlcCash, 2);
        sViewsWithIds.put(R.id.tvTotalAvailableBalanceTitle, 3);
        sViewsWithIds.put(R.id.tvTlcCahsMoreDetails, 4);
        sViewsWithIds.put(R.id.tvTlcCashExpire, 5);
        sViewsWithIds.put(R.id.listHeaderLayout, 6);
        sViewsWithIds.put(R.id.tvTransactionHistoryTitle, 7);
        sViewsWithIds.put(R.id.tvViewAll, 8);
        sViewsWithIds.put(R.id.tlcCashHistoryOverviewList, 9);
        sViewsWithIds.put(R.id.tvFaq, 10);
        sViewsWithIds.put(R.id.tlcCashDetailLayout, 11);
        sViewsWithIds.put(R.id.tvTotalTlcCash1, 12);
        sViewsWithIds.put(R.id.tvTotalAvailableBalanceTitle1, 13);
        sViewsWithIds.put(R.id.tvTlcCahsMoreDetails1, 14);
        sViewsWithIds.put(R.id.ivArrow, 15);
        sViewsWithIds.put(R.id.ivCross, 16);
        sViewsWithIds.put(R.id.tvMyTlcCash, 17);
        sViewsWithIds.put(R.id.tvPromoTlcCash, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits set at construction, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentTlcCashHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root in slot 0 plus the 18 mapped ids. Each slot holds the
        // view found for that id, or null if the layout lacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentTlcCashHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable local fields. The bindings indices
        // are ordered to match the superclass constructor's parameters, not the table's numbering.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root. setRootTag then records this
        // binding on the root so DataBindingUtil.getBinding can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is changed under the instance lock because rebinding may be requested from
        // one thread and executed on another.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored; the method reports true for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so a rebind only resets the dirty flags to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
