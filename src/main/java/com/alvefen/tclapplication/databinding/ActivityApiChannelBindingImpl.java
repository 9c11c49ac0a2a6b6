package com.alvefen.tclapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.BR;
import com.alvefen.tclapplication.R;

/**
 * Concrete binding for activity_api_channel. Its viewModel variable is held for the code that reads it back;
 * no view of the layout is bound to it, so rebinding only clears the dirty flags.
 */
public class ActivityApiChannelBindingImpl extends ActivityApiChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnConfirm, 1);
        sViewsWithIds.put(R.id.customToolbar, 2);
        sViewsWithIds.put(R.id.etServerAPI, 3);
        sViewsWithIds.put(R.id.etServerIP, 4);
        sViewsWithIds.put(R.id.etServerType, 5);
        sViewsWithIds.put(R.id.etServerWebPort, 6);
        sViewsWithIds.put(R.id.spinnerApiChannel, 7);
        sViewsWithIds.put(R.id.view_line, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityApiChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityApiChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.alvefen.tclapplication.customs.CustomButton) bindings[1]
            , (com.alvefen.tclapplication.customs.CustomToolbar) bindings[2]
            , (com.alvefen.tclapplication.customs.CustomEditTextField) bindings[3]
            , (com.alvefen.tclapplication.customs.CustomEditTextField) bindings[4]
            , (com.alvefen.tclapplication.customs.CustomEditTextField) bindings[5]
            , (com.alvefen.tclapplication.customs.CustomEditTextField) bindings[6]
            , (com.alvefen.tclapplication.customs.CustomSpinner) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        if (BR.viewModel == variableId) {
            setViewModel((com.alvefen.tclapplication.viewmodel.ApiChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alvefen.tclapplication.viewmodel.ApiChannelViewModel ViewModel) {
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
