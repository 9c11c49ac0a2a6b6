/*
 * Binds the nyp_guide_dialog layout to an NypGuideViewModel. It writes the view model's title into
 * tvPickupId and sends taps on ivCancel to onCancelClick. Two dirty bits drive executeBindings:
 * 0x1 for the view model and 0x2 for a full refresh, and the click listener is attached only on a
 * full refresh. The view model is observed in slot 0, so a whole-object change notification from
 * it causes the title to be read again.
 */
package com.alvefen.tclapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvefen.tclapplication.BR;
import com.alvefen.tclapplication.R;

public class NypGuideDialogBindingImpl extends NypGuideDialogBinding implements com.alvefen.tclapplication.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is mapped by id, into slot 3. Slots 0 to 2 hold the root,
        // tvPickupId and ivCancel.
        sViewsWithIds.put(R.id.rvItemStatus, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback9;

    public NypGuideDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NypGuideDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.ivCancel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPickupId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.alvefen.tclapplication.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2. Because 0x2 is also in mask 0x3, the first pass attaches the listener and
        // fills the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; any pending 0x1 is covered, because 0x2 alone makes
                // both blocks run.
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
        // Only variable id 9 is accepted; any other id returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((com.alvefen.tclapplication.activity.product_detail.nyp_tnc.NypGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alvefen.tclapplication.activity.product_detail.nyp_tnc.NypGuideViewModel ViewModel) {
        // Moves observation slot 0 to the new model, so its notifications arrive at onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.alvefen.tclapplication.activity.product_detail.nyp_tnc.NypGuideViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.alvefen.tclapplication.activity.product_detail.nyp_tnc.NypGuideViewModel ViewModel, int fieldId) {
        // Only BR._all is handled. getTitle returns a plain String rather than an observable, so a
        // new title appears only after a whole-object change or a new setViewModel call.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so changes made during this pass trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvefen.tclapplication.activity.product_detail.nyp_tnc.NypGuideViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;

        // 0x3 covers the view model bit and the full-refresh bit. For example, setViewModel leaves
        // 0x1: 0x1 & 0x3 is nonzero, so the title is read, and 0x1 & 0x2 is zero, so the listener
        // is not attached again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivCancel.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no view model, viewModelTitle stays null and the text view is set to null.
            this.tvPickupId.setText(viewModelTitle);
        }
    }
    /**
     * There is only one callback, so sourceId is not checked. The view model is read once into a
     * local, and a tap with no model bound does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.alvefen.tclapplication.activity.product_detail.nyp_tnc.NypGuideViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCancelClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
