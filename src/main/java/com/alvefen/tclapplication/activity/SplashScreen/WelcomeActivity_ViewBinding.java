/*
 * Binds WelcomeActivity's views and click handlers, and unbinds them again. The constructor looks
 * up the three view fields and attaches debounced click listeners that call gotoLoginPage,
 * gotoRegisterPage and skipSignUp. unbind reverses all of it, and may be called only once.
 */
package com.alvefen.tclapplication.activity.SplashScreen;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View buttonLogin;

  private View buttonRegister;

  private View notReadyToSignUp;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_welcome, "field 'viewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_splash_screen, "field 'recyclerView'", RecyclerView.class);
    target.buttonApiChannelChange = Utils.findRequiredViewAsType(source, R.id.buttonApiChannelChange, "field 'buttonApiChannelChange'", Button.class);
    view = Utils.findRequiredView(source, R.id.button_login, "method 'gotoLoginPage'");
    buttonLogin = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLoginPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_register, "method 'gotoRegisterPage'");
    buttonRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRegisterPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotReadyToSignUp, "method 'skipSignUp'");
    notReadyToSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipSignUp();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.recyclerView = null;
    target.buttonApiChannelChange = null;

    buttonLogin.setOnClickListener(null);
    buttonLogin = null;
    buttonRegister.setOnClickListener(null);
    buttonRegister = null;
    notReadyToSignUp.setOnClickListener(null);
    notReadyToSignUp = null;
  }
}
