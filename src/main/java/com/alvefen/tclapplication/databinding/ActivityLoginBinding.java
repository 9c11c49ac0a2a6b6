/*
 * Binds the login layout to typed fields in the same way as the other binding classes here.
 * inflate creates the views, then bind looks up six required children by id and passes them with
 * the root to the private constructor. Unlike the others, it also exposes the root LinearLayout
 * through a public field named root. That field is taken straight from the passed view rather than
 * looked up, so root and getRoot() are the same object. A missing child stops bind at that id and
 * throws with its resource name.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.tabs.TabLayout;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LoginButton loginButton;

    @NonNull
    public final TabLayout loginTab;

    @NonNull
    public final CustomToolbar myToolbar;

    @NonNull
    public final RecyclerView recyclerViewSplashScreen;

    /**
     * Holds the same LinearLayout as rootView, so changes made through either reference affect one
     * view.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ViewPager viewPagerWelcome;

    @NonNull
    public final ViewPager vpMainContent;

    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LoginButton loginButton,
            @NonNull TabLayout loginTab, @NonNull CustomToolbar myToolbar,
            @NonNull RecyclerView recyclerViewSplashScreen, @NonNull LinearLayout root,
            @NonNull ViewPager viewPagerWelcome, @NonNull ViewPager vpMainContent) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.loginTab = loginTab;
        this.myToolbar = myToolbar;
        this.recyclerViewSplashScreen = recyclerViewSplashScreen;
        this.root = root;
        this.viewPagerWelcome = viewPagerWelcome;
        this.vpMainContent = vpMainContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root instead of parent, which bind needs.
        // parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // Requires a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Each break leaves id set to the lookup that failed. For example, a missing
        // viewPager_welcome leaves id equal to R.id.viewPager_welcome for the message below.
        missingId: {
            id = R.id.login_button;
            LoginButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.loginTab;
            TabLayout loginTab = ViewBindings.findChildViewById(rootView, id);
            if (loginTab == null) {
                break missingId;
            }

            id = R.id.myToolbar;
            CustomToolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
            if (myToolbar == null) {
                break missingId;
            }

            id = R.id.recyclerView_splash_screen;
            RecyclerView recyclerViewSplashScreen = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSplashScreen == null) {
                break missingId;
            }

            // No lookup is done for root because it is rootView itself. The cast throws
            // ClassCastException if the layout root is not a LinearLayout, before the last two
            // lookups run.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.viewPager_welcome;
            ViewPager viewPagerWelcome = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerWelcome == null) {
                break missingId;
            }

            id = R.id.vpMainContent;
            ViewPager vpMainContent = ViewBindings.findChildViewById(rootView, id);
            if (vpMainContent == null) {
                break missingId;
            }

            // The root view goes in twice: once as the private rootView and once as the public
            // root field.
            return new ActivityLoginBinding((LinearLayout) rootView, loginButton, loginTab,
                    myToolbar, recyclerViewSplashScreen, root, viewPagerWelcome, vpMainContent);
        }
        // getResourceName turns the numeric id into a readable package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
