/*
 * Points MultiCountryActivity's fields at views found under a root view and sends taps on the
 * rest-of-countries container to onRestCountrySelected. The constructor fills the fields. unbind
 * clears them and the click listener, and it may run only once per binding.
 */
package com.alvefen.tclapplication.activity.MultiCountry;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

/**
 * Binds MultiCountryActivity's three views and its "International" footer click, as ButterKnife's
 * generated binding does.
 */
public class MultiCountryActivity_ViewBinding implements Unbinder {
  private MultiCountryActivity target;

  private View view_containRestCountry;

  public MultiCountryActivity_ViewBinding(MultiCountryActivity target) {
    // With no source view given, the activity window's decor view is the root that the views are
    // looked up in.
    this(target, target.getWindow().getDecorView());
  }

  public MultiCountryActivity_ViewBinding(final MultiCountryActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This view is kept in view_containRestCountry so that unbind can later detach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.containRestCountry, "field 'containRestCountry' and method 'onRestCountrySelected'");
    target.containRestCountry = Utils.castView(view, R.id.containRestCountry, "field 'containRestCountry'", LinearLayout.class);
    view_containRestCountry = view;
    // The library's debouncing listener guards against several quick taps each starting the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestCountrySelected();
      }
    });
    target.countryImage = Utils.findRequiredViewAsType(source, R.id.countryImage, "field 'countryImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultiCountryActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.containRestCountry = null;
    target.countryImage = null;

    // Detaching the listener stops the view from keeping the activity reachable through the click
    // callback.
    view_containRestCountry.setOnClickListener(null);
    view_containRestCountry = null;
  }
}
