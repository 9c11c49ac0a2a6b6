/*
 * Keeps a checkbox and a name text view in sync with a CriteriasChildDO, and passes clicks on the
 * name to a BrandItemClickListener. Each setter stores its variable, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes a copy of the flags, clears them under the lock,
 * and writes only the views whose bits are set. Clicks go through mCallback13, which calls
 * _internalCallbackOnClick. That method reads the listener and the model at click time, not when
 * they were bound.
 */
package com.alvefen.tclapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @noinspection ALL
 */
public class ItemCriteriasChild1BindingImpl extends ItemCriteriasChild1Binding implements com.alvefen.tclapplication.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ItemCriteriasChild1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three bound views into an array. The private
        // constructor then casts them by position: 0 is the root ConstraintLayout, 1 the name
        // TextView and 2 the CheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCriteriasChild1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The tags are cleared once the views have been mapped into the array, because the lookup
        // no longer needs them.
        this.cbSelect.setTag(null);
        this.criteriaItemLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.alvefen.tclapplication.generated.callback.OnClickListener(this, 1);
        // Setting the 0x4 bit here makes the first executeBindings attach the click listener.
        // Because 0x4 also falls inside the 0x6 mask, that pass writes the checkbox and the text
        // as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, so a full invalidation leaves exactly 0x4.
                // That single bit is enough to trigger every branch in executeBindings.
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
        // Variable IDs 2 and 3 match the IDs sent to notifyPropertyChanged by the two setters. Any
        // other ID returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setBrandItemClick((com.alvefen.tclapplication.activity.filter.CriteriasBrandAdapter1.BrandItemClickListener) variable);
        }
        else if (3 == variableId) {
            setCriteriaViewModel((com.alvefen.tclapplication.activity.filter.CriteriasChildDO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrandItemClick(@Nullable com.alvefen.tclapplication.activity.filter.CriteriasBrandAdapter1.BrandItemClickListener BrandItemClick) {
        this.mBrandItemClick = BrandItemClick;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x1 alone, so a new listener updates no view.
            // It still takes effect because the click callback reads mBrandItemClick when the
            // click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCriteriaViewModel(@Nullable com.alvefen.tclapplication.activity.filter.CriteriasChildDO CriteriaViewModel) {
        this.mCriteriaViewModel = CriteriaViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask. For example, after binding, setting a new model
            // gives flags 0x2; 0x2 & 0x6 is nonzero, so the checkbox and name are rewritten, while
            // 0x2 & 0x4 is zero, so the listener is not reassigned.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside an existing CriteriasChildDO
        // do not show until setCriteriaViewModel or invalidateAll is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so bits that a setter raises
            // during this pass are kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvefen.tclapplication.activity.filter.CriteriasChildDO criteriaViewModel = mCriteriaViewModel;
        java.lang.String criteriaViewModelName = null;
        boolean criteriaViewModelIsSelected = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the defaults stay in place, so the checkbox is unchecked and
                // the text is set to null.
                if (criteriaViewModel != null) {
                    // read criteriaViewModel.name
                    criteriaViewModelName = criteriaViewModel.getName();
                    // read criteriaViewModel.isSelected
                    criteriaViewModelIsSelected = criteriaViewModel.isSelected();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSelect, criteriaViewModelIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, criteriaViewModelName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object is created once in the constructor, so it only needs attaching
            // after a full invalidation.
            this.tvName.setOnClickListener(mCallback13);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // brandItemClick != null
        boolean brandItemClickJavaLangObjectNull = false;
        // brandItemClick
        com.alvefen.tclapplication.activity.filter.CriteriasBrandAdapter1.BrandItemClickListener brandItemClick = mBrandItemClick;
        // criteriaViewModel
        com.alvefen.tclapplication.activity.filter.CriteriasChildDO criteriaViewModel = mCriteriaViewModel;



        // A null listener means the click is ignored. The model is passed as it stands and may be
        // null.
        brandItemClickJavaLangObjectNull = (brandItemClick) != (null);
        if (brandItemClickJavaLangObjectNull) {


            brandItemClick.onBrandItemClicked(criteriaViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brandItemClick
        flag 1 (0x2L): criteriaViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
