/*
 * Shows one guide step: it loads an image and sets a title from a NypGuideStepViewModel. The model
 * is stored but not observed (local field count 0, onFieldChange always false), so changes inside
 * the model appear only after another setViewmodel or invalidateAll. Either call sets a dirty bit
 * and requests a rebind. executeBindings then reads the URL and title and pushes them to the
 * views.
 */
package com.alvefen.tclapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvefen.tclapplication.R;

public class RvItemNypGuideBindingImpl extends RvItemNypGuideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // view_line has no binding expression, so it is found by id into slot 3; slots 1 and 2 are
        // the bound image and text views.
        sViewsWithIds.put(R.id.view_line, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RvItemNypGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvItemNypGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means nothing is registered for change callbacks.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.ivGuideImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGuildText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed, and bit 0x2 falls inside the 0x3 mask, so a
                // full invalidate also redoes the image load and the title.
                mDirtyFlags = 0x2L;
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
        // Id 10 is the one passed to notifyPropertyChanged below; any other id returns false.
        if (10 == variableId) {
            setViewmodel((com.alvefen.tclapplication.activity.product_detail.nyp_tnc.NypGuideStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.alvefen.tclapplication.activity.product_detail.nyp_tnc.NypGuideStepViewModel Viewmodel) {
        // No updateRegistration is made, so property changes inside the model never trigger a
        // rebind by themselves.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelImageUrl = null;
        com.alvefen.tclapplication.activity.product_detail.nyp_tnc.NypGuideStepViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both the URL and the title null. loadImage is still called
                // with a null URL, so handling that case is up to NypGuideStepViewModel.loadImage.
                if (viewmodel != null) {
                    // read viewmodel.imageUrl
                    viewmodelImageUrl = viewmodel.getImageUrl();
                    // read viewmodel.title
                    viewmodelTitle = viewmodel.getTitle();
                }


                // read com.alvefen.tclapplication.activity.product_detail.nyp_tnc.NypGuideStepViewModel.loadImage(ivGuideImage, viewmodelImageUrl)
                com.alvefen.tclapplication.activity.product_detail.nyp_tnc.NypGuideStepViewModel.loadImage(this.ivGuideImage, viewmodelImageUrl);

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses a plain setText instead of the adapter, so the text is set again on every pass
            // that matches the mask, even when unchanged.
            this.tvGuildText.setText(viewmodelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
