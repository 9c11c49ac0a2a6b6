/*
 * Connects TrackReturnActivity's bound fields and click handlers to the views of its layout. The
 * constructor looks up each required view by id and stores it in the activity's field. It also
 * attaches debounced click listeners that call showCourierCompany and submit, and unbind reverses
 * all of this.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.TrackReturn;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public class TrackReturnActivity_ViewBinding implements Unbinder {
  private TrackReturnActivity target;

  /**
   * Held only so unbind can detach the tvCompany click listener.
   */
  private View view7f090798;

  /**
   * Held only so unbind can detach the btnSubmit click listener.
   */
  private View view7f0900d2;

  @UiThread
  public TrackReturnActivity_ViewBinding(TrackReturnActivity target) {
    // Searches from the window's decor view, so the layout must already be set; in onCreate,
    // setContentView runs before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackReturnActivity_ViewBinding(final TrackReturnActivity target, View source) {
    this.target = target;

    View view;
    target.tvEnterTrackingId = Utils.findRequiredViewAsType(source, R.id.tvEnterTrackingId, "field 'tvEnterTrackingId'", EditText.class);
    target.tvReenterTrackingId = Utils.findRequiredViewAsType(source, R.id.tvReenterTrackingId, "field 'tvReenterTrackingId'", EditText.class);
    // tvCompany is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tvCompany, "field 'tvCompany' and method 'showCourierCompany'");
    target.tvCompany = Utils.castView(view, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    view7f090798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCourierCompany();
      }
    });
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'layoutProgress'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'submit'");
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackReturnActivity target = this.target;
    // A second call throws; target is cleared before the fields so that a repeated call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnterTrackingId = null;
    target.tvReenterTrackingId = null;
    target.tvCompany = null;
    target.layoutProgress = null;
    target.toolbar = null;

    view7f090798.setOnClickListener(null);
    view7f090798 = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
  }
}
