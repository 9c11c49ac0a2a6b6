/*
 * Connects MenuCategoryFragmentHome's view fields and three click handlers to the views in an
 * inflated layout, then undoes that wiring on request. The constructor looks up each id inside the
 * given source view and stores the result directly on the fragment. For the three clickable views
 * it also keeps a private reference, so that unbind can later remove the listeners it installed.
 * Build one instance per created view hierarchy and call unbind exactly once when that hierarchy
 * is discarded; a second call throws.
 */
package com.alvefen.tclapplication.fragment.HomeShop.NewUI;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

public class MenuCategoryFragmentHome_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null here means the bindings are already
   * released; unbind relies on this as its only guard.
   */
  private MenuCategoryFragmentHome target;

  /**
   * Kept only so unbind can detach the click listener from the same view the constructor attached
   * it to; the fragment's own field is nulled first.
   */
  private View view7f09086c;

  private View view7f0900bd;

  private View view7f0900be;

  /**
   * Every id looked up here must exist in source with the stated type, otherwise the lookup throws
   * and the fragment gets no bindings; the quoted description string is what appears in that
   * error.
   */
  public MenuCategoryFragmentHome_ViewBinding(final MenuCategoryFragmentHome target, View source) {
    this.target = target;

    View view;
    target.layoutTopPromoBar = Utils.findRequiredViewAsType(source, R.id.layoutTopPromoBar, "field 'layoutTopPromoBar'", LinearLayout.class);
    target.layoutCollection = Utils.findRequiredViewAsType(source, R.id.layoutCollection, "field 'layoutCollection'", LinearLayout.class);
    target.layoutEditorPick = Utils.findRequiredViewAsType(source, R.id.layoutEditorPick, "field 'layoutEditorPick'", LinearLayout.class);
    target.layoutProposition = Utils.findRequiredViewAsType(source, R.id.layoutProposition, "field 'layoutProposition'", LinearLayout.class);
    target.layoutBottomTitle = Utils.findRequiredViewAsType(source, R.id.layoutBottomTitle, "field 'layoutBottomTitle'", LinearLayout.class);
    target.layoutBottomBanner = Utils.findRequiredViewAsType(source, R.id.layoutBottomBanner, "field 'layoutBottomBanner'", RelativeLayout.class);
    target.layoutBanner = Utils.findRequiredViewAsType(source, R.id.layoutBanner, "field 'layoutBanner'", ConstraintLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    target.tvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tvBottomTitle, "field 'tvBottomTitle'", TextView.class);
    target.tvBottomTitleAction = Utils.findRequiredViewAsType(source, R.id.tvBottomTitleAction, "field 'tvBottomTitleAction'", TextView.class);
    target.tvPromoName = Utils.findRequiredViewAsType(source, R.id.tvPromoName, "field 'tvPromoName'", TextView.class);
    target.tvPromoDescription = Utils.findRequiredViewAsType(source, R.id.tvPromoDescription, "field 'tvPromoDescription'", TextView.class);
    // The lookup and the cast are separate steps because the same view is needed both as a plain
    // View for the listener and as a TextView for the fragment field.
    view = Utils.findRequiredView(source, R.id.tvPromoAction, "field 'tvPromoAction' and method 'promoAct'");
    target.tvPromoAction = Utils.castView(view, R.id.tvPromoAction, "field 'tvPromoAction'", TextView.class);
    view7f09086c = view;
    // The debouncing listener ignores a second tap that arrives before the first has been
    // dispatched, so promoAct is not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promoAct();
      }
    });
    target.rcEditorPick = Utils.findRequiredViewAsType(source, R.id.rcEditorPick, "field 'rcEditorPick'", RecyclerView.class);
    // The fragment field rcPropostions is bound to the layout id rcCountOnUs, not to an id with
    // the same name; renaming either side must keep this pairing.
    target.rcPropostions = Utils.findRequiredViewAsType(source, R.id.rcCountOnUs, "field 'rcPropostions'", RecyclerView.class);
    target.rcSlide = Utils.findRequiredViewAsType(source, R.id.rcSlide, "field 'rcSlide'", RecyclerView.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vpBanner, "field 'vpBanner'", ViewPager.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.imgBottomBanner = Utils.findRequiredViewAsType(source, R.id.imgBottomBanner, "field 'imgBottomBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnLoadMoreEditorPick, "field 'btnLoadMoreEditorPick' and method 'loadMoreForEditorPick'");
    target.btnLoadMoreEditorPick = Utils.castView(view, R.id.btnLoadMoreEditorPick, "field 'btnLoadMoreEditorPick'", Button.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadMoreForEditorPick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoadMoreCollection, "field 'btnLoadMoreCollection' and method 'loadMoreForCollection'");
    target.btnLoadMoreCollection = Utils.castView(view, R.id.btnLoadMoreCollection, "field 'btnLoadMoreCollection'", Button.class);
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadMoreForCollection();
      }
    });
    target.rcCollection = Utils.findRequiredViewAsType(source, R.id.rcCollection, "field 'rcCollection'", RecyclerView.class);
    target.rcSmallCollection = Utils.findRequiredViewAsType(source, R.id.rcSmallCollection, "field 'rcSmallCollection'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MenuCategoryFragmentHome target = this.target;
    // Throwing here makes a repeated unbind visible instead of silently calling setOnClickListener
    // on the null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the fragment outlive its view hierarchy without holding the
    // views in memory.
    target.layoutTopPromoBar = null;
    target.layoutCollection = null;
    target.layoutEditorPick = null;
    target.layoutProposition = null;
    target.layoutBottomTitle = null;
    target.layoutBottomBanner = null;
    target.layoutBanner = null;
    target.tvTopTitle = null;
    target.tvBottomTitle = null;
    target.tvBottomTitleAction = null;
    target.tvPromoName = null;
    target.tvPromoDescription = null;
    target.tvPromoAction = null;
    target.rcEditorPick = null;
    target.rcPropostions = null;
    target.rcSlide = null;
    target.vpBanner = null;
    target.progress = null;
    target.imgBottomBanner = null;
    target.btnLoadMoreEditorPick = null;
    target.btnLoadMoreCollection = null;
    target.rcCollection = null;
    target.rcSmallCollection = null;
    target.root = null;

    // The anonymous listeners capture target, so they are removed as well; otherwise the views
    // would still reach the fragment through them.
    view7f09086c.setOnClickListener(null);
    view7f09086c = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
  }
}
