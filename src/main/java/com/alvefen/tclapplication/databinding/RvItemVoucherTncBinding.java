/*
 * Declares the data-binding type for the rv_item_voucher_tnc layout. It exposes one public view,
 * titleDot, and a bindable VoucherTnCItemViewModel whose setter the subclass supplies. The
 * non-deprecated factories fetch the default component, then pass null to the component-taking
 * overloads. Those overloads call inflateInternal or bind with this layout id and cast the result.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.fragment.home_fragment.sell.VoucherTnCItemViewModel;

public abstract class RvItemVoucherTncBinding extends ViewDataBinding {
    /**
     * The only child view given a field; any other views in the layout are reached only through
     * bound expressions.
     */
    @NonNull
    public final View titleDot;
    /**
     * Stays null until the subclass's setViewmodel assigns it.
     */
    @Bindable
    protected VoucherTnCItemViewModel mViewmodel;

    /**
     * The subclass supplies the observable slot count and the titleDot view from its bindings
     * array.
     */
    public RvItemVoucherTncBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull View titleDot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleDot = titleDot;
    }

    public abstract void setViewmodel(@Nullable VoucherTnCItemViewModel viewmodel);

    @Nullable
    public VoucherTnCItemViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static RvItemVoucherTncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The fetched default component is discarded; the overload below receives null instead.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static RvItemVoucherTncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated root is added to root only when attachToRoot is true.
        return ViewDataBinding.<RvItemVoucherTncBinding>inflateInternal(inflater, R.layout.rv_item_voucher_tnc, root, attachToRoot, component);
    }
    @NonNull
    public static RvItemVoucherTncBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent, so the caller must attach the returned view itself.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static RvItemVoucherTncBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent means the layout's root has no parent layout params.
        return ViewDataBinding.<RvItemVoucherTncBinding>inflateInternal(inflater, R.layout.rv_item_voucher_tnc, null, false, component);
    }
    public static RvItemVoucherTncBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // As in inflate, null rather than the fetched default component is passed on.
        return bind(view, null);
    }
    @Deprecated
    public static RvItemVoucherTncBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from rv_item_voucher_tnc; the cast assumes that layout.
        return (RvItemVoucherTncBinding)bind(component, view, R.layout.rv_item_voucher_tnc);
    }
}
