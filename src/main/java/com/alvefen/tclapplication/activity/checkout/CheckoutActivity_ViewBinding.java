/*
 * Binds CheckoutActivity's views by resource id into its fields and routes clicks on the toolbar's
 * left action to back(). Its unbind method clears every field it set and removes that click
 * listener. A view missing from the layout makes binding fail with the field name in the message.
 */
package com.alvefen.tclapplication.activity.checkout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

public class CheckoutActivity_ViewBinding implements Unbinder {
  private CheckoutActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View toolbarActionLeftView;

  public CheckoutActivity_ViewBinding(CheckoutActivity target) {
    // Uses the window's decor view as the root, so views are looked up in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutActivity_ViewBinding(final CheckoutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_action_left, "field 'toolbar_action_left' and method 'back'");
    target.toolbar_action_left = Utils.castView(view, R.id.toolbar_action_left, "field 'toolbar_action_left'", RelativeLayout.class);
    toolbarActionLeftView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not pop two steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tvCartExpirationTime = Utils.findRequiredViewAsType(source, R.id.tvCartExpirationTime, "field 'tvCartExpirationTime'", TextView.class);
    target.ivTimer = Utils.findRequiredViewAsType(source, R.id.ivTimer, "field 'ivTimer'", AppCompatImageView.class);
    target.rsProgressBar = Utils.findRequiredViewAsType(source, R.id.rsProgressBar, "field 'rsProgressBar'", CartExpireProgressBar.class);
    target.toolbar_icon_left = Utils.findRequiredViewAsType(source, R.id.toolbar_icon_left, "field 'toolbar_icon_left'", ImageView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", LinearLayout.class);
    target.layoutExpired = Utils.findRequiredViewAsType(source, R.id.layoutExpired, "field 'layoutExpired'", ConstraintLayout.class);
    target.toolbar_title_step = Utils.findRequiredViewAsType(source, R.id.toolbar_title_step, "field 'toolbar_title_step'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckoutActivity target = this.target;
    // A second call fails here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_action_left = null;
    target.toolbar_title = null;
    target.tvCartExpirationTime = null;
    target.ivTimer = null;
    target.rsProgressBar = null;
    target.toolbar_icon_left = null;
    target.layoutRoot = null;
    target.layoutExpired = null;
    target.toolbar_title_step = null;

    toolbarActionLeftView.setOnClickListener(null);
    toolbarActionLeftView = null;
  }
}
