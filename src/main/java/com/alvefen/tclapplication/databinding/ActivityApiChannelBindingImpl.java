/*
 * Shows four LiveData fields of ApiChannelViewModel in four edit fields. Each LiveData has a local
 * field id from 0 to 3 and a dirty bit of the same number; bit 4 marks a new view model and bit 5
 * a full invalidation. setViewModel and LiveData change callbacks set bits and ask for a rebind.
 * executeBindings then takes and clears the bits under lock, re-registers an observer on each
 * affected LiveData, reads its current value and writes it into its field. Each field's mask
 * contains only its own bit plus bits 4 and 5, so a change to one LiveData rewrites only that
 * field.
 */
package com.alvefen.tclapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.BR;
import com.alvefen.tclapplication.R;

/**
 * Concrete binding for activity_api_channel: the view model's server IP, API, server type and web
 * port (LiveData, observed while the binding's lifecycle owner is started) show in their fields.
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
        // 4 is the count of observable local fields, matching ids 0 to 3 used in
        // updateLiveDataRegistration and handled in onFieldChange.
        super(bindingComponent, root, 4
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
                // 0x20 is flag 5, which every field mask below (0x31, 0x32, 0x34, 0x38) includes,
                // so a full invalidation reads and writes all four fields.
                mDirtyFlags = 0x20L;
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
        synchronized(this) {
            // Bit 4 is also in all four masks, so a new view model, or a null one, makes every
            // LiveData be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding hear of the variable change first, and the rebind is scheduled
        // after that.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
                // Ids 0 to 3 are the four registrations made in executeBindings; any other id is
                // ignored.
                return onChangeViewModelField(localFieldId, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelField(int localFieldId, int fieldId) {
        // A LiveData change arrives with BR._all. Only then is the matching bit set and true
        // returned, which leads to a rebind. Example: id 2 sets 0x4, which only the 0x34 mask
        // picks up, so only etServerType is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside one lock, so a bit set while this pass runs
            // is not lost but waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelApiServer = null;
        java.lang.String viewModelApiServerGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelApiServerApi = null;
        java.lang.String viewModelApiServerApiGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelApiServerType = null;
        java.lang.String viewModelApiServerTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelApiServerWebPort = null;
        java.lang.String viewModelApiServerWebPortGetValue = null;
        com.alvefen.tclapplication.viewmodel.ApiChannelViewModel viewModel = mViewModel;

        // 0x3f covers all six flags, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.apiServer
                        viewModelApiServer = viewModel.getApiServer();
                    }
                    // The registration is updated even when the LiveData is null, so the observer
                    // on a previous view model's LiveData is dropped when the view model changes
                    // or becomes null.
                    updateLiveDataRegistration(0, viewModelApiServer);


                    if (viewModelApiServer != null) {
                        // read viewModel.apiServer.getValue()
                        viewModelApiServerGetValue = viewModelApiServer.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.apiServerApi
                        viewModelApiServerApi = viewModel.getApiServerApi();
                    }
                    updateLiveDataRegistration(1, viewModelApiServerApi);


                    if (viewModelApiServerApi != null) {
                        // read viewModel.apiServerApi.getValue()
                        viewModelApiServerApiGetValue = viewModelApiServerApi.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.apiServerType
                        viewModelApiServerType = viewModel.getApiServerType();
                    }
                    updateLiveDataRegistration(2, viewModelApiServerType);


                    if (viewModelApiServerType != null) {
                        // read viewModel.apiServerType.getValue()
                        viewModelApiServerTypeGetValue = viewModelApiServerType.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.apiServerWebPort
                        viewModelApiServerWebPort = viewModel.getApiServerWebPort();
                    }
                    updateLiveDataRegistration(3, viewModelApiServerWebPort);


                    if (viewModelApiServerWebPort != null) {
                        // read viewModel.apiServerWebPort.getValue()
                        viewModelApiServerWebPortGetValue = viewModelApiServerWebPort.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            this.etServerIP.setText(viewModelApiServerGetValue);
        }
        // Writes come only after all reads, and each field's mask matches its read block, so a
        // field is written exactly when its value was read. A null view model or LiveData leaves
        // that value null, and null is what setText receives.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            this.etServerAPI.setText(viewModelApiServerApiGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            this.etServerType.setText(viewModelApiServerTypeGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            this.etServerWebPort.setText(viewModelApiServerWebPortGetValue);
        }
    }
    /**
     * Starts with all bits set, so every mask matches on the first pass after construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.apiServer
        flag 1 (0x2L): viewModel.apiServerApi
        flag 2 (0x4L): viewModel.apiServerType
        flag 3 (0x8L): viewModel.apiServerWebPort
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
