/*
 * Connects ItemResultFragment's four view fields to views looked up by id in the given root, and
 * clears them again on unbind. The constructor needs the inflated layout as source, and unbind may
 * run only once.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.result;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

/**
 * Binds ItemResultFragment fields and click handlers to the views of the given root.
 */
public class ItemResultFragment_ViewBinding implements Unbinder {
  private ItemResultFragment target;

  @UiThread
  public ItemResultFragment_ViewBinding(final ItemResultFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, naming the field in
    // its message.
    target.rclSearchItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_SearchItem, "field 'rclSearchItem'", RecyclerView.class);
    target.hyperLink = Utils.findRequiredViewAsType(source, R.id.hyperLink, "field 'hyperLink'", TextView.class);
    target.containHyperLink = Utils.findRequiredViewAsType(source, R.id.containHyperLink, "field 'containHyperLink'", RelativeLayout.class);
    target.tvStrip = Utils.findRequiredViewAsType(source, R.id.tvStrip, "field 'tvStrip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemResultFragment target = this.target;
    // A second unbind throws because target was cleared by the first. Nulling the fields leaves
    // the fragment holding no views after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclSearchItem = null;
    target.hyperLink = null;
    target.containHyperLink = null;
    target.tvStrip = null;
  }
}
