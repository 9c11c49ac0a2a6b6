/*
 * Wires MenuCategoryFragmentHomeCategory's view fields and two click handlers to a view tree, and
 * undoes this in unbind. The constructor looks up each id in source and assigns the view to the
 * target's field, failing at once if a view is missing or of another class. The two load-more
 * buttons also get debounced click listeners that call the target's methods. The class keeps the
 * target and the two clicked views so that unbind can clear both sides, and unbind may run only
 * once.
 */
package com.alvefen.tclapplication.fragment.HomeShop.NewUI;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvefen.tclapplication.R;

/**
 * Binds MenuCategoryFragmentHomeCategory's views and clicks, as ButterKnife's generated binding does.
 */
public class MenuCategoryFragmentHomeCategory_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards, which marks the bindings as
   * cleared.
   */
  private MenuCategoryFragmentHomeCategory target;

  /**
   * Kept only so that unbind can remove the listeners set on these two views.
   */
  private View view_btnLoadMoreCollection;
  private View view_btnLoadMoreEditorPick;

  public MenuCategoryFragmentHomeCategory_ViewBinding(final MenuCategoryFragmentHomeCategory target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found in source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rcCollection = Utils.findRequiredViewAsType(source, R.id.rcCollection, "field 'rcCollection'", RecyclerView.class);
    target.rcSmallCollection = Utils.findRequiredViewAsType(source, R.id.rcSmallCollection, "field 'rcSmallCollection'", RecyclerView.class);
    target.rcEditorPick = Utils.findRequiredViewAsType(source, R.id.rcEditorPick, "field 'rcEditorPick'", RecyclerView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    target.tvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tvBottomTitle, "field 'tvBottomTitle'", TextView.class);
    target.tvBottomTitleAction = Utils.findRequiredViewAsType(source, R.id.tvBottomTitleAction, "field 'tvBottomTitleAction'", TextView.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vpBanner, "field 'vpBanner'", ViewPager.class);
    target.rcSlide = Utils.findRequiredViewAsType(source, R.id.rcSlide, "field 'rcSlide'", RecyclerView.class);
    target.tvPromoName = Utils.findRequiredViewAsType(source, R.id.tvPromoName, "field 'tvPromoName'", TextView.class);
    target.tvPromoDescription = Utils.findRequiredViewAsType(source, R.id.tvPromoDescription, "field 'tvPromoDescription'", TextView.class);
    target.tvPromoAction = Utils.findRequiredViewAsType(source, R.id.tvPromoAction, "field 'tvPromoAction'", TextView.class);
    target.btnLoadMoreCollection = Utils.findRequiredViewAsType(source, R.id.btnLoadMoreCollection, "field 'btnLoadMoreCollection'", Button.class);
    target.btnLoadMoreEditorPick = Utils.findRequiredViewAsType(source, R.id.btnLoadMoreEditorPick, "field 'btnLoadMoreEditorPick'", Button.class);
    target.layoutTopPromoBar = Utils.findRequiredViewAsType(source, R.id.layoutTopPromoBar, "field 'layoutTopPromoBar'", LinearLayout.class);
    target.layoutBottomTitle = Utils.findRequiredViewAsType(source, R.id.layoutBottomTitle, "field 'layoutBottomTitle'", LinearLayout.class);
    target.layoutBanner = Utils.findRequiredViewAsType(source, R.id.layoutBanner, "field 'layoutBanner'", ConstraintLayout.class);
    target.layoutCollection = Utils.findRequiredViewAsType(source, R.id.layoutCollection, "field 'layoutCollection'", LinearLayout.class);
    target.layoutEditorPick = Utils.findRequiredViewAsType(source, R.id.layoutEditorPick, "field 'layoutEditorPick'", LinearLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", LinearLayout.class);
    // The same button is looked up again as a plain View for the click binding. Here the
    // description names the method in any lookup error.
    view = Utils.findRequiredView(source, R.id.btnLoadMoreCollection, "method 'loadMoreForCollection'");
    view_btnLoadMoreCollection = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid repeated taps do not each call loadMoreForCollection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMoreForCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoadMoreEditorPick, "method 'loadMoreForEditorPick'");
    view_btnLoadMoreEditorPick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMoreForEditorPick();
      }
    });
  }

  @Override
  public void unbind() {
    MenuCategoryFragmentHomeCategory target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind sees the bindings as already gone.
    this.target = null;

    // Nulling every field stops the fragment holding its views; any use of these fields after
    // unbind sees null.
    target.progress = null;
    target.rcCollection = null;
    target.rcSmallCollection = null;
    target.rcEditorPick = null;
    target.tvTopTitle = null;
    target.tvBottomTitle = null;
    target.tvBottomTitleAction = null;
    target.vpBanner = null;
    target.rcSlide = null;
    target.tvPromoName = null;
    target.tvPromoDescription = null;
    target.tvPromoAction = null;
    target.btnLoadMoreCollection = null;
    target.btnLoadMoreEditorPick = null;
    target.layoutTopPromoBar = null;
    target.layoutBottomTitle = null;
    target.layoutBanner = null;
    target.layoutCollection = null;
    target.layoutEditorPick = null;
    target.layoutRoot = null;

    // The listeners are removed so the buttons no longer hold the anonymous listeners, which
    // reference the target.
    view_btnLoadMoreCollection.setOnClickListener(null);
    view_btnLoadMoreCollection = null;
    view_btnLoadMoreEditorPick.setOnClickListener(null);
    view_btnLoadMoreEditorPick = null;
  }
}
