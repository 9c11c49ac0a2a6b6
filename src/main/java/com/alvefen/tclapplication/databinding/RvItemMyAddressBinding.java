/*
 * Declares the data-binding type for the rv_item_my_address layout. It holds the six named child
 * views and a bindable MyAddressItemViewModel, and leaves the setter for the model to the
 * subclass. The static inflate and bind methods all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id and cast the result to this type. Code that creates a
 * row calls one of these factories and then setViewmodel; reading getViewmodel before that returns
 * null.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemViewModel;

public abstract class RvItemMyAddressBinding extends ViewDataBinding {
    @NonNull
    public final View rbSelect;
    @NonNull
    public final TextView tvAddressTitle;
    @NonNull
    public final TextView tvCustomerAddress1;
    @NonNull
    public final TextView tvCustomerAddress2;
    @NonNull
    public final TextView tvCustomerName;
    @NonNull
    public final TextView tvCustomerPhone;
    @Bindable
    protected MyAddressItemViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass may register;
     * RvItemMyAddressBindingImpl passes 1, for the view model. The views arrive already cast from
     * the subclass's bindings array.
     */
    public RvItemMyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull View rbSelect, @NonNull TextView tvAddressTitle, @NonNull TextView tvCustomerAddress1, @NonNull TextView tvCustomerAddress2, @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbSelect = rbSelect;
        this.tvAddressTitle = tvAddressTitle;
        this.tvCustomerAddress1 = tvCustomerAddress1;
        this.tvCustomerAddress2 = tvCustomerAddress2;
        this.tvCustomerName = tvCustomerName;
        this.tvCustomerPhone = tvCustomerPhone;
    }

    /**
     * Implementations must store the model, mark the binding dirty and request a rebind, so that
     * the views show the new model's values on the next pass.
     */
    public abstract void setViewmodel(@Nullable MyAddressItemViewModel viewmodel);

    @Nullable
    public MyAddressItemViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static RvItemMyAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched but its value is dropped; the overload below always
        // receives null as the component from this path.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static RvItemMyAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding. The view is added to root only when
        // attachToRoot is true, and root also supplies layout params for the inflated root view.
        return ViewDataBinding.<RvItemMyAddressBinding>inflateInternal(inflater, R.layout.rv_item_my_address, root, attachToRoot, component);
    }
    @NonNull
    public static RvItemMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Goes through the two-argument overload with a null component, so the view is inflated
        // with no parent and comes back detached.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static RvItemMyAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false means the caller must add the returned root view to a
        // container itself.
        return ViewDataBinding.<RvItemMyAddressBinding>inflateInternal(inflater, R.layout.rv_item_my_address, null, false, component);
    }
    public static RvItemMyAddressBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // As in inflate, the fetched default component is not used; null is passed on.
        return bind(view, null);
    }
    @Deprecated
    public static RvItemMyAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // Use this for a view already inflated from rv_item_my_address; the cast assumes the view
        // came from that layout.
        return (RvItemMyAddressBinding)bind(component, view, R.layout.rv_item_my_address);
    }
}
