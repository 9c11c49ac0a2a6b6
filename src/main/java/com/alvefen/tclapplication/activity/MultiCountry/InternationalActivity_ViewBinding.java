/*
 * Connects InternationalActivity to its layout. It looks up the grid, the Save button and the
 * continent label by id, stores them in the activity's fields, and routes taps on Save, Close and
 * the continent row to save(), close() and containContinentClick(). The three clicked views are
 * kept so unbind can remove their listeners.
 */
package com.alvefen.tclapplication.activity.MultiCountry;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;

public class InternationalActivity_ViewBinding implements Unbinder {
  private InternationalActivity target;

  private View view2131296527;

  private View view2131296492;

  private View view2131296732;

  public InternationalActivity_ViewBinding(InternationalActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public InternationalActivity_ViewBinding(final InternationalActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'save'");
    target.buttonSave = Utils.castView(view, R.id.buttonSave, "field 'buttonSave'", CustomButton.class);
    view2131296527 = view;
    // DebouncingOnClickListener filters taps that come in quick succession, so a fast double tap
    // on Save does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.continentName = Utils.findRequiredViewAsType(source, R.id.continentName, "field 'continentName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonClose, "method 'close'");
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.containContinent, "method 'containContinentClick'");
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.containContinentClick();
      }
    });
  }

  @Override
  public void unbind() {
    InternationalActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.buttonSave = null;
    target.continentName = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
  }
}
