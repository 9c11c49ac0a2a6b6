/*
 * Connects a SelectPaymentMethodFragment to its layout with ButterKnife by finding each required
 * view in the source view, storing it in the fragment's fields, and sending clicks on five views
 * to fragment methods. The constructor must run once the layout exists. unbind() reverses that
 * work by nulling the fragment's fields and removing the listeners. The target field connects the
 * two calls. A second unbind() throws, because the first one cleared target.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomRegisteredVATForm;
import com.alvefen.tclapplication.customs.CustomSwitcher;

public class SelectPaymentMethodFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind(). unbind() treats null as meaning the bindings
   * are already cleared.
   */
  private SelectPaymentMethodFragment target;

  /**
   * Kept only so unbind() can detach this view's click listener. The fragment holds its own
   * reference in buttonSubmit.
   */
  private View buttonSubmitView;

  private View buttonSubmit1View;

  private View hyperLinkClickHereView;

  private View hyperLinkClickHere1View;

  private View buttonAddNewMethodView;

  /**
   * source is the root view of the fragment's inflated layout. Each Utils.findRequiredView lookup
   * throws if the id is absent or the view has the wrong type, and the quoted description names
   * the field or method in that error.
   */
  public SelectPaymentMethodFragment_ViewBinding(final SelectPaymentMethodFragment target,
      View source) {
    this.target = target;

    target.recyclerViewPaymentMethod = Utils.findRequiredViewAsType(source, R.id.recyclerViewPaymentMethod, "field 'recyclerViewPaymentMethod'", RecyclerView.class);
    View view;
    // One lookup serves both the buttonSubmit field and the submitDefaultPaymentMethod click, so
    // the description mentions both.
    view = Utils.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'submitDefaultPaymentMethod'");
    target.buttonSubmit = Utils.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'", CustomButton.class);
    buttonSubmitView = view;
    // The debouncing listener drops a further click that arrives before the current one is
    // handled, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitDefaultPaymentMethod();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSubmit1, "field 'buttonSubmit1' and method 'submitDefaultPaymentMethod1'");
    target.buttonSubmit1 = Utils.castView(view, R.id.buttonSubmit1, "field 'buttonSubmit1'", CustomButton.class);
    buttonSubmit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitDefaultPaymentMethod1();
      }
    });
    // Kept as a plain View with no cast, so any view type under this id is accepted.
    target.topLinePaypal = Utils.findRequiredView(source, R.id.topLinePaypal, "field 'topLinePaypal'");
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.vatSwitcher = Utils.findRequiredViewAsType(source, R.id.vatSwitcher, "field 'vatSwitcher'", CustomSwitcher.class);
    target.containVATRegister = Utils.findRequiredViewAsType(source, R.id.containVATRegister, "field 'containVATRegister'", LinearLayout.class);
    target.containButtonSubmit = Utils.findRequiredViewAsType(source, R.id.containButtonSubmit, "field 'containButtonSubmit'", LinearLayout.class);
    target.customRegisteredVATForm = Utils.findRequiredViewAsType(source, R.id.customRegisteredVATForm, "field 'customRegisteredVATForm'", CustomRegisteredVATForm.class);
    target.containVATClickHere = Utils.findRequiredViewAsType(source, R.id.containVATClickHere, "field 'containVATClickHere'", LinearLayout.class);
    target.containButtonSubmit1 = Utils.findRequiredViewAsType(source, R.id.containButtonSubmit1, "field 'containButtonSubmit1'", LinearLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", LinearLayout.class);
    // This link is bound only for its click handler. No fragment field receives it, so this class
    // holds the only stored reference.
    view = Utils.findRequiredView(source, R.id.hyperLinkClickHere, "method 'goToFAQsVAT'");
    hyperLinkClickHereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToFAQsVAT();
      }
    });
    view = Utils.findRequiredView(source, R.id.hyperLinkClickHere1, "method 'goToFAQsVAT1'");
    hyperLinkClickHere1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToFAQsVAT1();
      }
    });
    // Like the two links, the add-method button exists here only as a click source.
    view = Utils.findRequiredView(source, R.id.buttonAddNewMethod, "method 'addNewMethod'");
    buttonAddNewMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewMethod();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local because this.target is nulled before the fragment's fields are cleared.
    SelectPaymentMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPaymentMethod = null;
    target.buttonSubmit = null;
    target.buttonSubmit1 = null;
    target.topLinePaypal = null;
    target.description = null;
    target.vatSwitcher = null;
    target.containVATRegister = null;
    target.containButtonSubmit = null;
    target.customRegisteredVATForm = null;
    target.containVATClickHere = null;
    target.containButtonSubmit1 = null;
    target.layoutRoot = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment. The
    // stored view is then nulled too.
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
    buttonSubmit1View.setOnClickListener(null);
    buttonSubmit1View = null;
    hyperLinkClickHereView.setOnClickListener(null);
    hyperLinkClickHereView = null;
    hyperLinkClickHere1View.setOnClickListener(null);
    hyperLinkClickHere1View = null;
    buttonAddNewMethodView.setOnClickListener(null);
    buttonAddNewMethodView = null;
  }
}
