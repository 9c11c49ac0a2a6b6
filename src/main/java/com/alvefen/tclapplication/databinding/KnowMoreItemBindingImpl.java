/*
 * Concrete binding for know_more_item that pushes a KnowMoreItemViewModel's title, description,
 * image and showDivider flag onto the views. setViewmodel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under
 * the object's lock, reads the model once and writes all four targets. The constructor maps five
 * views, clears their tags and invalidates, so the first pass always runs.
 */
package com.alvefen.tclapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.know_more.KnowMoreItemViewModel;

public class KnowMoreItemBindingImpl extends KnowMoreItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;

    public KnowMoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers five views into an array: 0 the root, 1 the icon, 2 the title, 3 the
        // description and 4 the view whose visibility follows showDivider. The casts below depend
        // on those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private KnowMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags that marked these views for mapBindings are cleared once the views are matched.
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings write every view, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings tests the mask 0x3, which covers
                // it and the view-model bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the constructor's 0x2 before the first pass, means a rebind
            // is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the binding id of the viewmodel variable
        if (10 == variableId) {
            setViewmodel((com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.know_more.KnowMoreItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Example: setVariable(10, model) stores the model and returns true; any other id
            // changes nothing and returns false.
            return variableSet;
    }

    public void setViewmodel(@Nullable com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.know_more.KnowMoreItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about variable 10 first; requestRebind only schedules the pass, so the
        // views are not updated inside this call.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock means a setViewmodel arriving mid-pass sets
        // fresh bits and queues another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelDescription = null;
        // Read once into a local, so all four views come from the same model even if the field is
        // replaced during the pass.
        com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.know_more.KnowMoreItemViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelTitle = null;
        java.lang.String viewmodelImage = null;
        int viewmodelShowDividerViewVISIBLEViewINVISIBLE = 0;
        boolean viewmodelShowDivider = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the strings stay null and showDivider stays false. The views then
            // receive null values and the divider becomes INVISIBLE.
            if (viewmodel != null) {
                // read viewmodel.title
                viewmodelTitle = viewmodel.getTitle();
                // read viewmodel.image
                viewmodelImage = viewmodel.getImage();
                // read viewmodel.description
                viewmodelDescription = viewmodel.getDescription();
                // read viewmodel.showDivider
                viewmodelShowDivider = viewmodel.getShowDivider();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShowDivider) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewmodel.showDivider ? View.VISIBLE : View.INVISIBLE
                viewmodelShowDividerViewVISIBLEViewINVISIBLE = ((viewmodelShowDivider) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Runs after setViewmodel (0x1) or invalidateAll (0x2); a pass with neither bit writes no
        // view.
        if ((dirtyFlags & 0x3L) != 0) {
            KnowMoreItemViewModel.loadImage(this.ivIcon, viewmodelImage);
            this.mboundView4.setVisibility(viewmodelShowDividerViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, viewmodelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewmodelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewmodel.showDivider ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): viewmodel.showDivider ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
