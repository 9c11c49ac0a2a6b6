/*
 * Turns a list of landing-page components into rows: getItemViewType maps each component's type
 * string to a row type, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * fills the row by checking which binding class the holder carries. Nested banner lists get a new
 * inner adapter on each bind. Editor's pick rows instead reuse the inner adapter that
 * addEditorPickData stored under the row's position. Binding a hero row records its pager in
 * mHeroPager and starts the auto-scroll, which one main-thread Handler drives; getHandler exposes
 * that Handler.
 */
package com.alvefen.tclapplication.fragment.HomeShop.landing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvefen.tclapplication.HomeLandingVo;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.adapters.StepSlideAdapter;
import com.alvefen.tclapplication.databinding.HomeEditorPickBinding;
import com.alvefen.tclapplication.databinding.LandingFullWidthRectangleBannerBinding;
import com.alvefen.tclapplication.databinding.LandingHomeActionTitleBarBinding;
import com.alvefen.tclapplication.databinding.LandingHomeEmptyBinding;
import com.alvefen.tclapplication.databinding.LandingHomeHeroBannerBinding;
import com.alvefen.tclapplication.databinding.LandingHomeTopPromoBarBinding;
import com.alvefen.tclapplication.databinding.LandingRectangleBannerBinding;
import com.alvefen.tclapplication.databinding.LandingSquareBannerBinding;
import com.alvefen.tclapplication.fragment.HomeShop.NewUI.EditorPickAdapter;
import com.alvefen.tclapplication.object.HomeLandingBannerVo;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of a landing page, one per component: the hero banner pager (type 101, it scrolls by
 * itself), the top promo bar (103), full-width banners (102), rectangle banners (104), square
 * banners (105), the action title bar (106), value propositions (107) and the editor's pick
 * (108), whose products arrive after the page (addEditorPickData). A banner tap goes to the
 * listener with the row's type.
 */
public class HomeLandingAdapter extends RecyclerView.Adapter<HomeLandingAdapter.ViewHolder> {

    /**
     * Receives every banner tap; type is one of the TYPE_ constants below, and the taps wired
     * inside this class always pass 0 as position, while the inner banner adapters are handed the
     * row position and make their own calls.
     */
    public interface OnHomeLandingItemClickListener {
        void OnHomeLandingItemClicked(HomeLandingBannerVo banner, int position, int type);
    }

    /**
     * Row view types. TYPE_EMPTY covers any component whose type is null or unknown, or that has
     * no banners (editor's pick excepted), and inflates the empty layout.
     */
    static final int TYPE_EMPTY = 100;
    static final int TYPE_HERO_BANNER = 101;
    static final int TYPE_FULL_WIDTH_BANNER = 102;
    static final int TYPE_TOP_PROMO_BAR = 103;
    static final int TYPE_RECTANGLE_BANNER = 104;
    static final int TYPE_SQUARE_BANNER = 105;
    static final int TYPE_ACTION_TITLE_BAR = 106;
    static final int TYPE_PROPOSITION = 107;
    static final int TYPE_EDITOR_PICK = 108;

    /**
     * Milliseconds between hero pages (5000 ms = 5 s), used both for the first move and for each
     * repeat.
     */
    private static final long AUTO_SCROLL_DELAY = 5000;

    private final Context mContext;
    /**
     * Stored as given, not copied: addData appends to this same list object, so the caller's list
     * grows too.
     */
    private final List<HomeLandingVo> mData;
    private final OnHomeLandingItemClickListener mListener;
    private final EditorPickAdapter.OnProductClickListener mProductListener;
    /**
     * When true, every banner of a row gets setEventStatus(true) before the row is shown.
     */
    private final boolean mEventStatus;
    /** The editor's pick row that got its products last; each row's own are in mEditorPicks. */
    private EditorPickAdapter mppNewUIAdapter;
    /** Each editor's pick row's products, by the row's position. */
    private final Map<Integer, EditorPickAdapter> mEditorPicks = new HashMap<>();
    /**
     * Created on the main looper by the first scrollingBannerAutomatically call that finds more
     * than one hero page; null before that.
     */
    private Handler handler;
    /**
     * Pager of the most recently bound hero row; the auto-scroll always moves this one.
     */
    private ViewPager mHeroPager;

    public HomeLandingAdapter(Context context, List<HomeLandingVo> data, OnHomeLandingItemClickListener listener,
                              EditorPickAdapter.OnProductClickListener productListener, boolean eventStatus) {
        mContext = context;
        mData = data;
        mListener = listener;
        mProductListener = productListener;
        mEventStatus = eventStatus;
    }

    /**
     * Appends at the end and announces only the new range, so existing rows keep their holders; a
     * null list is not checked for.
     */
    public void addData(List<HomeLandingVo> items) {
        int start = mData.size();
        mData.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /** Puts the editor's pick products in the row at position. */
    public void addEditorPickData(List<MultipleProduct> products, int position) {
        // Reuses the row's inner adapter when there is one, so a second call for the same position
        // replaces its products instead of making another adapter; mppNewUIAdapter points at this
        // row's adapter either way.
        mppNewUIAdapter = mEditorPicks.get(position);
        if (mppNewUIAdapter == null) {
            mppNewUIAdapter = new EditorPickAdapter(mContext, mProductListener, position);
            mEditorPicks.put(position, mppNewUIAdapter);
        }
        mppNewUIAdapter.setData(products);
        // Rebinding the row lets onBindViewHolder find the now non-empty adapter and show the
        // product grid.
        notifyItemChanged(position);
    }

    public void updateCurrency() {
        // Only inner adapters that already hold products are asked to refresh their prices.
        for (EditorPickAdapter picks : mEditorPicks.values()) {
            if (picks.getData().size() > 0) {
                picks.updateCurrency();
            }
        }
    }

    public boolean isMppNewUIAdapterInitialized() {
        return mppNewUIAdapter != null;
    }

    public EditorPickAdapter getMppNewUIAdapter() {
        return mppNewUIAdapter;
    }

    public boolean isHandlerInitialized() {
        return handler != null;
    }

    public Handler getHandler() {
        return handler;
    }

    /** True once a hero banner with more than one banner is shown. */
    public boolean isAutoScrollAvailable() {
        return mHeroPager != null && mHeroPager.getAdapter() != null && mHeroPager.getAdapter().getCount() > 1;
    }

    /** Moves the hero banner on one page every few seconds, back to the first after the last. */
    public void scrollingBannerAutomatically() {
        // With no pager, no pager adapter or a single page there is nothing to rotate, and no
        // Handler is created.
        if (!isAutoScrollAvailable()) {
            return;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Clearing pending posts first keeps a single loop: every hero bind calls this method, and
        // without the clear each rebind would add another chain of page moves.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again when the post runs, since the pager or its adapter may have
                // changed during the delay.
                if (mHeroPager == null || mHeroPager.getAdapter() == null) {
                    return;
                }
                // Wraps around: with 3 pages and current page 2, (2 + 1) % 3 = 0, back to the
                // first page.
                int next = (mHeroPager.getCurrentItem() + 1) % mHeroPager.getAdapter().getCount();
                mHeroPager.setCurrentItem(next, true);
                // Reposting itself keeps the loop going until removeCallbacksAndMessages clears
                // it.
                handler.postDelayed(this, AUTO_SCROLL_DELAY);
            }
        }, AUTO_SCROLL_DELAY);
    }

    @Override
    public int getItemViewType(int position) {
        String type = mData.get(position).getComponent_type();
        List<HomeLandingBannerVo> banners = mData.get(position).getBanners();
        boolean hasBanners = banners != null && !banners.isEmpty();
        // Editor's pick is matched before the banner check, so it gets its own row even with no
        // banners; its bind reads no banners.
        if ("EDITOR_PICKS_COMPONENT".equals(type)) {
            return TYPE_EDITOR_PICK;
        }
        // Besides picking the empty row, this keeps a null type out of the switch below, because
        // switching on a null String throws NullPointerException.
        if (type == null || !hasBanners) {
            return TYPE_EMPTY;
        }
        switch (type) {
            case "HERO_BANNER_COMPONENT":
                return TYPE_HERO_BANNER;
            case "FULL_WIDTH_BANNER_COMPONENT":
                return TYPE_FULL_WIDTH_BANNER;
            case "TOP_PROMO_BAR_COMPONENT":
                return TYPE_TOP_PROMO_BAR;
            case "RECTANGLE_BANNER_COMPONENT":
                return TYPE_RECTANGLE_BANNER;
            case "SQUARE_BANNER_COMPONENT":
                return TYPE_SQUARE_BANNER;
            case "ACTION_TITLE_BAR_COMPONENT":
                return TYPE_ACTION_TITLE_BAR;
            case "PROPOSITION_COMPONENT":
                return TYPE_PROPOSITION;
            default:
                return TYPE_EMPTY;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case TYPE_HERO_BANNER:
                return new ViewHolder(LandingHomeHeroBannerBinding.inflate(inflater, parent, false));
            case TYPE_FULL_WIDTH_BANNER:
            // Full-width banners and propositions share one layout; onBindViewHolder tells them
            // apart again through getItemViewType.
            case TYPE_PROPOSITION:
                return new ViewHolder(LandingFullWidthRectangleBannerBinding.inflate(inflater, parent, false));
            case TYPE_TOP_PROMO_BAR:
                return new ViewHolder(LandingHomeTopPromoBarBinding.inflate(inflater, parent, false));
            case TYPE_RECTANGLE_BANNER:
                return new ViewHolder(LandingRectangleBannerBinding.inflate(inflater, parent, false));
            case TYPE_SQUARE_BANNER:
                return new ViewHolder(LandingSquareBannerBinding.inflate(inflater, parent, false));
            case TYPE_ACTION_TITLE_BAR:
                return new ViewHolder(LandingHomeActionTitleBarBinding.inflate(inflater, parent, false));
            case TYPE_EDITOR_PICK:
                return new ViewHolder(HomeEditorPickBinding.inflate(inflater, parent, false));
            default:
                return new ViewHolder(LandingHomeEmptyBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeLandingVo row = mData.get(position);
        // Each bind copies the banner list, but the banner objects in it are the row's own, so
        // setEventStatus below changes the objects held in mData.
        List<HomeLandingBannerVo> banners = row.getBanners() != null ? new ArrayList<>(row.getBanners()) : new ArrayList<>();
        if (mEventStatus) {
            // The page's promotion views were reported already.
            for (HomeLandingBannerVo banner : banners) {
                banner.setEventStatus(true);
            }
        }
        ViewBinding binding = holder.binding;
        if (binding instanceof LandingHomeHeroBannerBinding) {
            bindHeroBanner((LandingHomeHeroBannerBinding) binding, banners, position);
        } else if (binding instanceof LandingHomeTopPromoBarBinding) {
            // Top promo rows show only the first banner; getItemViewType sends rows without
            // banners to the empty type, so index 0 exists here.
            HomeLandingBannerVo banner = banners.get(0);
            LandingHomeTopPromoBarBinding promoBar = (LandingHomeTopPromoBarBinding) binding;
            // The description is shown, and the title only when the description is null.
            promoBar.tvTopTitle.setText(banner.getDescription() != null ? banner.getDescription() : banner.getTitle());
            promoBar.getRoot().setOnClickListener(v -> mListener.OnHomeLandingItemClicked(banner, 0, TYPE_TOP_PROMO_BAR));
        } else if (binding instanceof LandingFullWidthRectangleBannerBinding) {
            RecyclerView list = ((LandingFullWidthRectangleBannerBinding) binding).rcCollection;
            list.setLayoutManager(new LinearLayoutManager(mContext));
            list.setNestedScrollingEnabled(false);
            // The type is asked for again because both full-width and proposition rows arrive with
            // LandingFullWidthRectangleBannerBinding.
            if (getItemViewType(position) == TYPE_PROPOSITION) {
                LandingPropositionAdapter propositions = new LandingPropositionAdapter(mContext,
                        banner -> mListener.OnHomeLandingItemClicked(banner, 0, TYPE_PROPOSITION), position);
                propositions.setData(banners);
                list.setAdapter(propositions);
            } else {
                list.setAdapter(new LandingFullWidthBannerAdapter(mContext, banners, mListener, TYPE_FULL_WIDTH_BANNER, position));
            }
        } else if (binding instanceof LandingRectangleBannerBinding) {
            LandingRectangleBannerBinding rectangles = (LandingRectangleBannerBinding) binding;
            rectangles.btnLoadMoreCollection.setVisibility(View.GONE);
            // Rectangles are laid out two per line, and nested scrolling is off for the inner list
            // as in the other nested banner lists here.
            rectangles.rcCollection.setLayoutManager(new GridLayoutManager(mContext, 2));
            rectangles.rcCollection.setNestedScrollingEnabled(false);
            rectangles.rcCollection.setAdapter(new LandingRectangleBannerAdapter(mContext, banners, mListener, TYPE_RECTANGLE_BANNER, position));
        } else if (binding instanceof LandingSquareBannerBinding) {
            LandingSquareBannerBinding squares = (LandingSquareBannerBinding) binding;
            squares.tvTitle.setText(row.getTitle());
            // The title line is hidden when the row's title is null or empty.
            squares.tvTitle.setVisibility(row.getTitle() != null && !row.getTitle().isEmpty() ? View.VISIBLE : View.GONE);
            squares.rvBanner.setLayoutManager(new GridLayoutManager(mContext, 3));
            squares.rvBanner.setNestedScrollingEnabled(false);
            squares.rvBanner.setAdapter(new LandingRectangleBannerAdapter(mContext, banners, mListener, TYPE_SQUARE_BANNER, position));
        } else if (binding instanceof LandingHomeActionTitleBarBinding) {
            // Like the promo bar, the action title bar shows only the first banner, which the
            // empty-type rule guarantees.
            HomeLandingBannerVo banner = banners.get(0);
            LandingHomeActionTitleBarBinding titleBar = (LandingHomeActionTitleBarBinding) binding;
            titleBar.tvBottomTitle.setText(banner.getDescription());
            // The action text is wrapped in u tags so that Html.fromHtml shows it underlined.
            titleBar.tvBottomTitleAction.setText(Html.fromHtml("<u>" + banner.getTitle() + "</u>"));
            titleBar.tvBottomTitleAction.setOnClickListener(v -> mListener.OnHomeLandingItemClicked(banner, 0, TYPE_ACTION_TITLE_BAR));
        } else if (binding instanceof HomeEditorPickBinding) {
            HomeEditorPickBinding editorPick = (HomeEditorPickBinding) binding;
            editorPick.tvTopTitle.setText(row.getTitle());
            editorPick.btnLoadMoreEditorPick.setVisibility(View.GONE);
            // Products are looked up by this row's position, the same key addEditorPickData uses;
            // until they arrive the product area stays hidden.
            EditorPickAdapter picks = mEditorPicks.get(position);
            boolean loaded = picks != null && picks.getData().size() > 0;
            editorPick.layoutEditorPick.setVisibility(loaded ? View.VISIBLE : View.GONE);
            if (loaded) {
                editorPick.rcEditorPick.setLayoutManager(new GridLayoutManager(mContext, 2));
                editorPick.rcEditorPick.setNestedScrollingEnabled(false);
                editorPick.rcEditorPick.setAdapter(picks);
            }
        }
    }

    private void bindHeroBanner(LandingHomeHeroBannerBinding hero, List<HomeLandingBannerVo> banners, int position) {
        // Remembered for the auto-scroll; a later hero bind replaces it.
        mHeroPager = hero.vpBanner;
        LandingPromoBannerImageAdapter pages = new LandingPromoBannerImageAdapter(mContext, banners, mListener, TYPE_HERO_BANNER, position);
        hero.vpBanner.setAdapter(pages);
        // Dot indicator with one step per banner, starting at step 0; it is shown only when there
        // is more than one banner.
        StepSlideAdapter steps = new StepSlideAdapter(mContext, R.drawable.circle_step_disable, R.drawable.circle_step_enable, banners.size(), 0, null);
        if (banners.size() > 1) {
            hero.rcSlide.setVisibility(View.VISIBLE);
            // A grid with as many columns as banners puts all the dots on one line, e.g. 4 banners
            // give 4 columns.
            hero.rcSlide.setLayoutManager(new GridLayoutManager(mContext, banners.size()));
            hero.rcSlide.setAdapter(steps);
        } else {
            hero.rcSlide.setVisibility(View.GONE);
        }
        // The text fields start with the first banner; after that the page listener swaps them as
        // pages change.
        showHeroContent(hero, banners.get(0));
        // Old listeners are removed first, so a reused holder does not keep one from an earlier
        // bind that reads another banner list.
        hero.vpBanner.clearOnPageChangeListeners();
        hero.vpBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                steps.setCurrentStep(page);
                showHeroContent(hero, banners.get(page));
            }
        });
        // Starts or restarts the rotation for this pager; with a single banner it does nothing.
        scrollingBannerAutomatically();
    }

    private void showHeroContent(LandingHomeHeroBannerBinding hero, HomeLandingBannerVo banner) {
        hero.tvPromoName.setText(banner.getTitle());
        hero.tvPromoDescription.setText(banner.getDescription());
        hero.tvPromoAction.setText(banner.getTarget_name());
        // Each call replaces the tap listener, so the action always reports the banner currently
        // shown.
        hero.tvPromoAction.setOnClickListener(v -> mListener.OnHomeLandingItemClicked(banner, 0, TYPE_HERO_BANNER));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Keeps the whole binding so that onBindViewHolder can choose its branch by the binding's
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewBinding binding;

        ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
