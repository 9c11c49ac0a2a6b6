/*
 * Connects PreviewPhotoActivity to its layout: the constructor fills the activity's view fields
 * from a root view and wires its click handlers, and unbind later clears both. The done button and
 * both arrows are bound as a field and as a click target. The containers and pager are bound as
 * fields only. The drag view is bound as a click target only, so view7f0803a9 is its sole
 * reference here.
 */
package com.alvefen.tclapplication.activity.SellItem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

public class PreviewPhotoActivity_ViewBinding implements Unbinder {
    private PreviewPhotoActivity target;

    private View view7f0802d9;

    private View view7f080417;

    private View view7f0802f7;

    private View view7f0803a9;

    public PreviewPhotoActivity_ViewBinding(PreviewPhotoActivity target) {
        // Roots the lookups at the window's decor view, so the layout must already be set, as
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public PreviewPhotoActivity_ViewBinding(final PreviewPhotoActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves two bindings: the view is cast to ImageView for the field and also
        // kept for its listener. A missing id or wrong type throws with the quoted description.
        view = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'finishActivity'");
        target.buttonDone = Utils.castView(view, R.id.button_done, "field 'buttonDone'", ImageView.class);
        view7f0802d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_right, "field 'menuRight' and method 'nextImage'");
        target.menuRight = Utils.castView(view, R.id.menu_right, "field 'menuRight'", ImageView.class);
        view7f080417 = view;
        // Debouncing ignores a second tap arriving in quick succession, so a fast double tap on an
        // arrow moves the pager one page rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_left, "field 'menuLeft' and method 'backImage'");
        target.menuLeft = Utils.castView(view, R.id.menu_left, "field 'menuLeft'", ImageView.class);
        view7f0802f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backImage();
            }
        });
        target.containMenu = Utils.findRequiredViewAsType(source, R.id.contain_menu, "field 'containMenu'", LinearLayout.class);
        target.containDone = Utils.findRequiredViewAsType(source, R.id.contain_done, "field 'containDone'", FrameLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_preview_image, "field 'viewPager'", ViewPager.class);
        target.containViewPager = Utils.findRequiredViewAsType(source, R.id.contain_viewPager, "field 'containViewPager'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.drag_view, "method 'previewClick'");
        view7f0803a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.previewClick();
            }
        });
    }

    @Override
    public void unbind() {
        PreviewPhotoActivity target = this.target;
        // Guards against a second unbind; target is nulled right after, so a repeat call hits this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonDone = null;
        target.menuRight = null;
        target.menuLeft = null;
        target.containMenu = null;
        target.containDone = null;
        target.viewPager = null;
        target.containViewPager = null;

        // Listeners are detached from the four clicked views because each one holds the activity
        // as its target.
        view7f0802d9.setOnClickListener(null);
        view7f0802d9 = null;
        view7f080417.setOnClickListener(null);
        view7f080417 = null;
        view7f0802f7.setOnClickListener(null);
        view7f0802f7 = null;
        view7f0803a9.setOnClickListener(null);
        view7f0803a9 = null;
    }
}
