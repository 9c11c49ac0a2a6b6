/*
 * Declares the data-binding type for the rv_item_nyp_guide layout. It holds an image view, a text
 * view and a line view, plus a bindable NypGuideStepViewModel whose setter the subclass supplies.
 * Each public factory fetches DataBindingUtil's default component and passes it to a deprecated
 * overload taking a component. That overload calls inflateInternal or bind with this layout id and
 * casts the result.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.product_detail.nyp_tnc.NypGuideStepViewModel;

public abstract class RvItemNypGuideBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGuideImage;
    @NonNull
    public final TextView tvGuildText;
    @NonNull
    public final View viewLine;
    /**
     * Written by the subclass's setViewmodel; null until a model is set.
     */
    @Bindable
    protected NypGuideStepViewModel mViewmodel;

    /**
     * The three views come from the subclass's bindings array, in slots 1, 2 and 3.
     */
    public RvItemNypGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView ivGuideImage, @NonNull TextView tvGuildText, @NonNull View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGuideImage = ivGuideImage;
        this.tvGuildText = tvGuildText;
        this.viewLine = viewLine;
    }

    /**
     * Implementations store the model, set a dirty bit and request a rebind so that the image and
     * text are refreshed.
     */
    public abstract void setViewmodel(@Nullable NypGuideStepViewModel viewmodel);

    @Nullable
    public NypGuideStepViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static RvItemNypGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overload below receives the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvItemNypGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true; component is passed through to
        // the binding.
        return ViewDataBinding.<RvItemNypGuideBinding>inflateInternal(inflater, R.layout.rv_item_nyp_guide, root, attachToRoot, component);
    }
    @NonNull
    public static RvItemNypGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so the returned root view is detached and the caller must add
        // it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvItemNypGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attach false inflates without parent layout params.
        return ViewDataBinding.<RvItemNypGuideBinding>inflateInternal(inflater, R.layout.rv_item_nyp_guide, null, false, component);
    }
    public static RvItemNypGuideBinding bind(@NonNull View view) {
        // Use this for a view already inflated from rv_item_nyp_guide; the result is cast without
        // checking the layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RvItemNypGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (RvItemNypGuideBinding)bind(component, view, R.layout.rv_item_nyp_guide);
    }
}
