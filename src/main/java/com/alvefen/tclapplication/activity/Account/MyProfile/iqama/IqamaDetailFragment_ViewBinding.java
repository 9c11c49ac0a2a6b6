/*
 * Wires IqamaDetailFragment's two text views and its purchase button from the fragment's view, and
 * sends button clicks to goToMyPurchase through a debouncing listener. The button view is also
 * kept in its own field so unbind can remove its listener after clearing the fragment's fields; a
 * second unbind throws.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.iqama;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

public class IqamaDetailFragment_ViewBinding implements Unbinder {
  private IqamaDetailFragment target;

  private View viewGoToMyPurchase;

  public IqamaDetailFragment_ViewBinding(final IqamaDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvIqamaId = Utils.findRequiredViewAsType(source, R.id.tvIqamaId, "field 'tvIqamaId'", TextView.class);
    target.tvIqamaExpire = Utils.findRequiredViewAsType(source, R.id.tvIqamaExpire, "field 'tvIqamaExpire'", TextView.class);
    // Found as a plain view first so the same reference serves both the cast into the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btnGoToMyPurchase, "field 'btnGoToMyPurchase' and method 'goToMyPurchase'");
    target.btnGoToMyPurchase = Utils.castView(view, R.id.btnGoToMyPurchase, "field 'btnGoToMyPurchase'", Button.class);
    viewGoToMyPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMyPurchase();
      }
    });
  }

  @Override
  public void unbind() {
    IqamaDetailFragment target = this.target;
    // Setting target to null first makes any later unbind fail at once instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIqamaId = null;
    target.tvIqamaExpire = null;
    target.btnGoToMyPurchase = null;

    viewGoToMyPurchase.setOnClickListener(null);
    viewGoToMyPurchase = null;
  }
}
