/*
 * Implements the address-screen binding. The constructor locates the root, the button and the
 * list, and executeBindings attaches one click listener to the add button when a full invalidation
 * is pending. A dirty mask guarded by synchronized(this) records changes: 0x2 comes from
 * invalidateAll and 0x1 from setFragment. Clicks arrive in _internalCallbackOnClick, which
 * forwards them to whatever MyAddressesFragment is stored at that moment.
 */
package com.alvefen.tclapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;

public class FragmentMyAddressesBindingImpl extends FragmentMyAddressesBinding implements com.alvefen.tclapplication.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is registered by id, at slot 2. Slots 0 and 1 of the three-slot array hold
        // the root and the button, as the casts in the private constructor expect.
        sViewsWithIds.put(R.id.rvAddress, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMyAddressesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMyAddressesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.btnAddNewAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.alvefen.tclapplication.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped. Nothing is lost, because
                // executeBindings acts only on 0x2.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setFragment((com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // This bit makes hasPendingBindings true but does not reattach the listener. The
            // listener is not needed again, since the click handler reads mFragment on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding leaves
            // its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnAddNewAddress.setOnClickListener(mCallback14);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressesFragment fragment = mFragment;


        // mFragment is read once into a local, so a concurrent setFragment(null) cannot clear it
        // between the check and the call. With no fragment set, a click does nothing.
        boolean fragmentOnAddNewAddressClickJavaLangObjectNull = false;
        // fragment != null
        fragmentOnAddNewAddressClickJavaLangObjectNull = (fragment) != (null);
        // fragment.onAddNewAddressClick()
        if (fragmentOnAddNewAddressClickJavaLangObjectNull) {
            fragment.onAddNewAddressClick();
        }
    }
}
