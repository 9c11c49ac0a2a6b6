/*
 * Hosts the main tabbed screen, which shows one fragment at a time in frameLayoutHome. Tab clicks
 * go straight to setCurrentItem. The start intent, onNewIntent, local broadcasts, posters and the
 * toolbar buttons all go through openAction, which either swaps the fragment through showScreen or
 * starts another activity on top. showScreen keeps selectedItem, iOnBackPressed and the tab views
 * in step, and onBackPressed reads them. The broadcast receiver lives from onCreate until
 * onDestroy.
 */
package com.alvefen.tclapplication.activity.Main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.HomeAccountActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemsActivity;
import com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager.MyItemViewPagerActivity;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.SPPSearch.AutoSearchActivity;
import com.alvefen.tclapplication.activity.SellItem.MAFSellItemActivity;
import com.alvefen.tclapplication.activity.VIPSeller.VIPDescriptionActivity;
import com.alvefen.tclapplication.activity.WheelOfFortune.FortuneWheelActivity;
import com.alvefen.tclapplication.activity.games.GamesWebviewActivity;
import com.alvefen.tclapplication.activity.my_purchase.NewPurchasesActivity;
import com.alvefen.tclapplication.activity.product_detail.NewSPPActivity;
import com.alvefen.tclapplication.activity.cart.CartActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomCartCount;
import com.alvefen.tclapplication.databinding.ActivityHomeBinding;
import com.alvefen.tclapplication.databinding.HomeCustomTabBinding;
import com.alvefen.tclapplication.fragment.HomeShop.NewUI.MenuCategoryFragmentHome;
import com.alvefen.tclapplication.fragment.HomeShop.NewUI.MenuCategoryFragmentHomeCategory;
import com.alvefen.tclapplication.fragment.HomeShop.landing.HomeLandingFragment;
import com.alvefen.tclapplication.fragment.home_fragment.sell.HomeSellFragment;
import com.alvefen.tclapplication.fragment.home_fragment.wishlist.HomeWishListFragment;
import com.alvefen.tclapplication.fragment.home_ui.landing.LandingFragment;
import com.alvefen.tclapplication.fragment.mpp.HomeMppFragment;
import com.alvefen.tclapplication.fragment.webview.UrlBrowserFragment;
import com.alvefen.tclapplication.object.ShopHomePoster;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The main screen: the fragment of the selected tab above the bottom bar of tabs (myToolbar).
 * It opens the screen named by a deep link, from the BroadCastAction and HOME_SHOP_DATA extras
 * when it starts or is started again, or from the same action sent as a local broadcast while it
 * runs.
 */
public class HomeActivity extends BaseActivity {

    /**
     * Action strings that name a screen. To be reachable, each must be in the filter built in
     * onCreate and have a case in openAction; actionFor maps deep-link target types onto them.
     */
    public static final String ACTION_HOME_PAGE = "com.alvefen.BROADCAST_HOME_PAGE";
    public static final String ACTION_HOME_DESIGNER = "com.alvefen.BROADCAST_HOME_DESIGNER";
    public static final String ACTION_WISHLIST = "com.alvefen.BROADCAST_WISHLIST";
    public static final String ACTION_SELL = "com.alvefen.BROADCAST_SELL";
    public static final String ACTION_SELL_ITEMS = "com.alvefen.BROADCAST_SELL_ITEMS";
    public static final String ACTION_URL = "com.alvefen.BROADCAST_URL";
    public static final String ACTION_HOME_MPP = "com.alvefen.BROADCAST_HOME_MPP";
    public static final String ACTION_LANDING_PAGE = "com.alvefen.BROADCAST_LANDING_PAGE";
    public static final String ACTION_CART = "com.alvefen.BROADCAST_CART";
    public static final String ACTION_MY_ACOUNT = "com.alvefen.BROADCAST_MY_ACOUNT";
    public static final String ACTION_MY_ITEMS = "com.alvefen.BROADCAST_MY_ITEMS";
    public static final String ACTION_MY_SUPER_SALE = "com.alvefen.BROADCAST_MY_SUPER_SALE";
    public static final String ACTION_PAYMENT_READY = "com.alvefen.BROADCAST_PAYMENT_READY";
    public static final String ACTION_QUOTATION_READY = "com.alvefen.BROADCAST_QUOTATION_READY";
    public static final String ACTION_MY_PURCHASE = "com.alvefen.BROADCAST_MY_PURCHASE";
    public static final String ACTION_SELL_MAF = "com.alvefen.BROADCAST_SELL_MAF";
    public static final String ACTION_SELL_VIP = "com.alvefen.BROADCAST_SELL_VIP";
    public static final String ACTION_HOME_SPP = "com.alvefen.BROADCAST_HOME_SPP";
    public static final String ACTION_GAME = "com.alvefen.BROADCAST_GAME";
    public static final String ACTION_HOME_SEARCH = "com.alvefen.BROADCAST_HOME_SEARCH";

    /** The bottom bar's tabs in order; selectedItem is an index into it. */
    static final Tab[] TABS = {
            new Tab(R.string.title_home, R.drawable.ic_home_selected, R.drawable.ic_home_unselected,
                    () -> withArguments(new HomeLandingFragment(), "TARGET_VALUE", "home", "Target_Type", "home")),
            new Tab(R.string.title_designers, R.drawable.ic_designers_selected, R.drawable.ic_designers_unselected,
                    () -> withArguments(new MenuCategoryFragmentHome(), "Page_Id", "2", "Target_Type", "Designers")),
            new Tab(R.string.title_categories, R.drawable.ic_categories_selected, R.drawable.ic_categories_unselected,
                    () -> withArguments(new MenuCategoryFragmentHomeCategory(), "Page_Id", "3", "Target_Type", "Categories")),
            new Tab(R.string.title_wishlist, R.drawable.ic_wishlist_selected, R.drawable.ic_wishlist_deselected, HomeWishListFragment::new),
            new Tab(R.string.title_sell, R.drawable.ic_sell_item, R.drawable.ic_sell_item_deselected, HomeSellFragment::new),
    };

    /** A fragment that takes the back press first (the sell tab's web view while it has pages). */
    public IOnBackPressed iOnBackPressed;
    /** The selected tab, -1 while a screen that has no tab is shown. */
    public int selectedItem = -1;
    /** Set while the product list should open on the listing it showed last. */
    public boolean needToLoadLastMpp;

    private ActivityHomeBinding binding;
    /**
     * One view binding per entry of TABS, in the same order, so showScreen can match tab index i
     * to mTabViews.get(i).
     */
    private final List<HomeCustomTabBinding> mTabViews = new ArrayList<>();
    /**
     * Kept so onDestroy unregisters the same instance that onCreate registered.
     */
    private BroadcastReceiver mActionReceiver;
    /** The action last opened from a broadcast; a start sent with that broadcast names it again. */
    private String mBroadcastAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Builds the bottom bar from TABS; every tab starts unselected until showScreen paints the
        // current one.
        for (int i = 0; i < TABS.length; i++) {
            HomeCustomTabBinding tab = HomeCustomTabBinding.inflate(getLayoutInflater(), binding.myToolbar, false);
            // Width 0 with weight 1 makes the tabs share the bar's width equally.
            tab.getRoot().setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            tab.tvTab.setText(TABS[i].title);
            tab.ivTab.setImageResource(TABS[i].iconUnselected);
            // A copy of i that the lambda can capture, since the loop variable is not effectively
            // final.
            final int item = i;
            tab.getRoot().setOnClickListener(v -> setCurrentItem(item, false));
            binding.myToolbar.addView(tab.getRoot());
            mTabViews.add(tab);
        }

        // On recreation super.onCreate has already restored the shown fragment. Only a saved tab
        // index is re-selected here, which replaces that fragment with a fresh one for the tab. A
        // saved -1 (a screen without a tab) keeps the restored fragment.
        if (savedInstanceState != null) {
            int savedItem = savedInstanceState.getInt("selectedItem", -1);
            if (savedItem >= 0) {
                setCurrentItem(savedItem, false);
            }
        } else {
            // First start: open what the intent names, or fall back to the home tab.
            String action = getIntent().getStringExtra("BroadCastAction");
            // getExtras() is non-null here because the action was read from those extras. When
            // openAction returns false, for example cart starting CartActivity, the home tab is
            // still loaded beneath it.
            if (action == null || !openAction(action, getIntent().getExtras().get("HOME_SHOP_DATA"))) {
                setCurrentItem(0, false);
            }
        }

        mActionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Recorded before opening, so onNewIntent can skip the same action when it arrives
                // again in the start intent.
                mBroadcastAction = intent.getAction();
                // A broadcast may carry no extras, so the data lookup is guarded here.
                openAction(intent.getAction(), intent.getExtras() != null ? intent.getExtras().get("HOME_SHOP_DATA") : null);
            }
        };
        // An action missing from this filter never reaches the receiver, even if openAction
        // handles it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_HOME_PAGE);
        filter.addAction(ACTION_HOME_DESIGNER);
        filter.addAction(ACTION_WISHLIST);
        filter.addAction(ACTION_SELL);
        filter.addAction(ACTION_SELL_ITEMS);
        filter.addAction(ACTION_URL);
        filter.addAction(ACTION_HOME_MPP);
        filter.addAction(ACTION_LANDING_PAGE);
        filter.addAction(ACTION_CART);
        filter.addAction(ACTION_MY_ACOUNT);
        filter.addAction(ACTION_MY_ITEMS);
        filter.addAction(ACTION_MY_SUPER_SALE);
        filter.addAction(ACTION_PAYMENT_READY);
        filter.addAction(ACTION_QUOTATION_READY);
        filter.addAction(ACTION_MY_PURCHASE);
        filter.addAction(ACTION_SELL_MAF);
        filter.addAction(ACTION_SELL_VIP);
        filter.addAction(ACTION_HOME_SPP);
        filter.addAction(ACTION_GAME);
        filter.addAction(ACTION_HOME_SEARCH);
        // Registered from onCreate rather than while visible, so broadcasts still switch screens
        // while another activity covers this one.
        LocalBroadcastManager.getInstance(this).registerReceiver(mActionReceiver, filter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores -1 when a screen without a tab is shown, and onCreate then re-selects nothing.
        outState.putInt("selectedItem", selectedItem);
    }

    /**
     * A start while this screen runs (it is singleTask) opens the screen the intent's
     * BroadCastAction and HOME_SHOP_DATA name, as a first start does, unless the broadcast sent
     * with it has opened that already (a link sent before this screen ran broadcast to no one).
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the last broadcast action is compared, so a start naming any other action is always
        // opened.
        String action = intent.getStringExtra("BroadCastAction");
        if (action != null && !action.equals(mBroadcastAction)) {
            // The extras are non-null here for the same reason as in onCreate.
            openAction(action, intent.getExtras().get("HOME_SHOP_DATA"));
        }
    }

    /**
     * Opens what a poster targets: its target type names a screen as a deep link's type does
     * (BaseActivity.startActivityBaseOnDeepLinkData).
     */
    public void openPoster(ShopHomePoster poster) {
        // A null target type becomes an empty string because switching on a null String throws
        // NullPointerException. The empty string falls to the default case, and nothing opens.
        String action = actionFor(poster.getTarget_type() != null ? poster.getTarget_type() : "");
        if (action != null) {
            // The poster itself is passed as the data, so its target value and filters reach the
            // opened screen.
            openAction(action, poster);
        }
    }

    /**
     * Matching is exact and case-sensitive, which is why several spellings are listed. Example:
     * "brand" gives ACTION_HOME_MPP, "Designers" gives ACTION_HOME_PAGE (the home tab, not the
     * designers tab), and "Brand" gives null.
     */
    static String actionFor(String targetType) {
        switch (targetType) {
            case "category_level_one":
            case "category_level_two":
            case "category_level_three":
            case "sale":
            case "supersale":
            case "whatisnew":
            case "collection":
            case "brand":
            case "BRAND_MPP":
            case "search_mpp":
                return ACTION_HOME_MPP;
            case "home":
            case "Designers":
                return ACTION_HOME_PAGE;
            case "a_z_designers":
                return ACTION_HOME_DESIGNER;
            case "spp":
                // The literal equals ACTION_HOME_SPP, so openAction's switch still matches it; the
                // same holds for the other literal returns below.
                return "com.alvefen.BROADCAST_HOME_SPP";
            case "landing_page":
                return ACTION_LANDING_PAGE;
            case "wishlist":
                return ACTION_WISHLIST;
            case "cart":
                return "com.alvefen.BROADCAST_CART";
            case "sell":
                return ACTION_SELL;
            case "SELL_MAF":
            case "sell_maf":
            case "MAF":
            case "maf":
                return "com.alvefen.BROADCAST_SELL_MAF";
            case "sell_vip":
                return "com.alvefen.BROADCAST_SELL_VIP";
            case "myaccount":
                return "com.alvefen.BROADCAST_MY_ACOUNT";
            case "myitems":
                return "com.alvefen.BROADCAST_MY_ITEMS";
            case "mysupersale":
                return "com.alvefen.BROADCAST_MY_SUPER_SALE";
            case "paymentready":
                return "com.alvefen.BROADCAST_PAYMENT_READY";
            case "quotationready":
                return "com.alvefen.BROADCAST_QUOTATION_READY";
            case "mypurchase":
                return "com.alvefen.BROADCAST_MY_PURCHASE";
            case "search":
                return "com.alvefen.BROADCAST_HOME_SEARCH";
            case "url":
                return ACTION_URL;
            case "game":
            case "GAME":
            case "games":
            case "GAMES":
                return "com.alvefen.BROADCAST_GAME";
            default:
                return null;
        }
    }

    /**
     * Opens the screen an action names; false when it shows none in this screen (the action names
     * no screen of this build, or its screen is an activity started on top), so a start shows the
     * home tab.
     */
    private boolean openAction(String action, Object data) {
        // Only a ShopHomePoster carries the target fields. Any other data, or none, leaves poster
        // null, and the cases below that need it return false.
        ShopHomePoster poster = data instanceof ShopHomePoster ? (ShopHomePoster) data : null;
        // Tab cases use fixed indices into TABS: 0 home, 1 designers, 3 wishlist and 4 sell. The
        // categories tab (2) has no action. Reordering TABS means changing these indices.
        switch (action) {
            case ACTION_HOME_PAGE:
                setCurrentItem(0, false);
                return true;
            case ACTION_HOME_DESIGNER:
                setCurrentItem(1, false);
                return true;
            case ACTION_WISHLIST:
                setCurrentItem(3, false);
                return true;
            case ACTION_SELL:
            case ACTION_SELL_ITEMS:
                setCurrentItem(4, false);
                return true;
            case ACTION_HOME_MPP:
                // Without a poster there is nothing to list, so a first start falls back to the
                // home tab.
                if (poster == null) {
                    return false;
                }
                // Item -1 shows the screen with no tab highlighted. Null poster fields are dropped
                // by withArguments, and the name falls back to the poster title.
                showScreen(withArguments(new HomeMppFragment(),
                        "KEY_SEARCH_BY", poster.getTarget_type(),
                        "TARGET_VALUE", poster.getTarget_value(),
                        "TARGET_NAME", poster.getTarget_name() != null ? poster.getTarget_name() : poster.getTitle(),
                        "KEY_CATEGORY_LEVEL_1", poster.getCategory_level1(),
                        "KEY_CATEGORY_LEVEL_2", poster.getCategory_level2(),
                        "KEY_CATEGORY_LEVEL_3", poster.getCategory_level3(),
                        "KEY_BRANDS", poster.getBrands(),
                        "SIZES", poster.getSizes(),
                        "SEARCH", poster.getSearch(),
                        "deeplink", poster.getDeepLink()), -1);
                return true;
            case ACTION_LANDING_PAGE:
                if (poster == null || poster.getTarget_value() == null) {
                    return false;
                }
                showScreen(withArguments(new LandingFragment(),
                        "TARGET_VALUE", poster.getTarget_value(),
                        "ToolbarTitle", poster.getTitle()), -1);
                return true;
            case ACTION_URL:
                // A blank URL is refused as well as a missing one.
                if (poster == null || poster.getTarget_value() == null || poster.getTarget_value().isEmpty()) {
                    return false;
                }
                Fragment fragment = new UrlBrowserFragment();
                Bundle arguments = new Bundle();
                arguments.putString("UrlBrowser", poster.getTarget_value());
                fragment.setArguments(arguments);
                showScreen(fragment, -1);
                return true;
            // Activity cases return false even though the activity starts, so a first start still
            // loads the home tab underneath.
            case ACTION_CART:
                startActivity(new Intent(this, CartActivity.class));
                return false;
            case ACTION_MY_ACOUNT:
                startActivity(new Intent(this, HomeAccountActivity.class));
                return false;
            case ACTION_MY_ITEMS:
                startActivity(new Intent(this, MyItemsActivity.class));
                return false;
            case ACTION_MY_SUPER_SALE:
            case ACTION_PAYMENT_READY:
            case ACTION_QUOTATION_READY:
                // The my-items page of each, numbered as MyItemsActivity's rows open them; the
                // quotation-ready page tells the server the link's value was opened.
                int type = action.equals(ACTION_MY_SUPER_SALE) ? 28 : action.equals(ACTION_PAYMENT_READY) ? 10 : 1;
                // The deep-link flag is true whenever a poster came with the action, for all three
                // pages. Without a poster the value extra is null.
                startActivity(new Intent(this, MyItemViewPagerActivity.class).putExtra("MY_ITEM_TYPE", type)
                        .putExtra("QUOTATION_READY_VALUE", poster != null ? poster.getTarget_value() : null)
                        .putExtra("QUOTATION_READY_FROM_DEEP_LINK", poster != null));
                return false;
            case ACTION_MY_PURCHASE:
                startActivity(new Intent(this, NewPurchasesActivity.class));
                return false;
            case ACTION_SELL_MAF:
                startActivity(new Intent(this, MAFSellItemActivity.class));
                return false;
            case ACTION_SELL_VIP:
                startActivity(new Intent(this, VIPDescriptionActivity.class));
                return false;
            case ACTION_HOME_SPP:
                // Without a product id nothing starts, and returning false still lets a first
                // start show the home tab.
                if (poster != null && poster.getTarget_value() != null) {
                    startActivity(new Intent(this, NewSPPActivity.class).putExtra("product_id", poster.getTarget_value()));
                }
                return false;
            case ACTION_GAME:
                // The spin wheel is a screen of its own, as NewSPPActivity's banners open it.
                if (poster != null && "spinwheel".equals(poster.getTarget_value())) {
                    startActivity(new Intent(this, FortuneWheelActivity.class));
                } else if (poster != null && poster.getTarget_value() != null) {
                    startActivity(new Intent(this, GamesWebviewActivity.class).putExtra("GAMES_END_POINT", poster.getTarget_value()));
                }
                return false;
            case ACTION_HOME_SEARCH:
                startActivity(new Intent(this, AutoSearchActivity.class));
                return false;
            // Unknown actions open nothing.
            default:
                return false;
        }
    }

    /** The fragment with string arguments given as name, value pairs (a null value is left out). */
    private static Fragment withArguments(Fragment fragment, String... namesAndValues) {
        // Expects an even count, with a name at each even index and its value right after it. A
        // null value is skipped, so the fragment finds the key absent rather than set to null.
        Bundle arguments = new Bundle();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] != null) {
                arguments.putString(namesAndValues[i], namesAndValues[i + 1]);
            }
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Selects a tab of the bottom bar and shows its fragment. smoothScroll is kept for the callers
     * that move between tabs as on a pager; tabs switch at once.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        // item must be a valid index into TABS (0 to 4), or this throws
        // ArrayIndexOutOfBoundsException.
        Tab tab = TABS[item];
        // A tab without a fragment leaves the current screen and selectedItem unchanged.
        if (tab.fragment == null) {
            return;
        }
        // The supplier builds a new fragment on every call, so re-selecting a tab reloads it from
        // its arguments instead of reusing the old instance.
        showScreen(tab.fragment.get(), item);
    }

    private void showScreen(Fragment fragment, int item) {
        // The back handler belonged to the fragment being replaced, so the new fragment must
        // register its own.
        iOnBackPressed = null;
        selectedItem = item;
        // A screen on top may ask for one while this one is stopped, its state saved; a home
        // created again shows the screen saved with that state (onCreate), so nothing is lost.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayoutHome, fragment)
                .commitNowAllowingStateLoss();
        // Repaints every tab: the one whose index equals item gets the selected icon and black
        // text, and the rest get the unselected icon and grey. Item -1 matches none, so all turn
        // grey.
        for (int i = 0; i < mTabViews.size(); i++) {
            HomeCustomTabBinding tab = mTabViews.get(i);
            boolean selected = i == item;
            tab.ivTab.setImageResource(selected ? TABS[i].iconSelected : TABS[i].iconUnselected);
            tab.tvTab.setTextColor(ContextCompat.getColor(this, selected ? R.color.black : R.color.grey_979797));
        }
    }

    /** The toolbar's bag button: opens the cart as the cart broadcast does. */
    public void onCartClick() {
        openAction(ACTION_CART, null);
    }

    /** The toolbar's search button: opens the product search. */
    public void searchClick() {
        openAction(ACTION_HOME_SEARCH, null);
    }

    /** The toolbar's profile button: opens the account screen. */
    public void onAccountClickListener() {
        openAction(ACTION_MY_ACOUNT, null);
    }

    /**
     * Shows the number of items in the stored cart on the badge, and hides the badge when the cart
     * is empty.
     */
    public void checkShowCartCount(CustomCartCount customCartCount) {
        int count = 0;
        // Example: a stored cart of {"items":[a,b]} gives 2, so the badge shows "2". An empty
        // string skips parsing. JSON without an items array throws JSONException, which leaves
        // count at 0 and hides the badge.
        try {
            String cart = MyApplication.getSessionManager().getMyCartData();
            if (!cart.isEmpty()) {
                count = new JSONObject(cart.trim()).getJSONArray("items").length();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (count > 0) {
            customCartCount.setCounterVisibility(View.VISIBLE);
            customCartCount.setTextView(String.valueOf(count));
        } else {
            customCartCount.setCounterVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The current fragment's handler takes the press first. Otherwise any screen but the home
        // tab, including a screen without a tab (-1), returns to home, and only from home does the
        // activity handle back itself. Example: on the wishlist tab, the first back shows home and
        // the second leaves.
        if (iOnBackPressed != null) {
            iOnBackPressed.onBackPressed();
        } else if (selectedItem != 0 && TABS[0].fragment != null) {
            setCurrentItem(0, false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs the registration in onCreate, so no broadcast reaches a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mActionReceiver);
        super.onDestroy();
    }

    /**
     * One bottom-bar tab: resource ids for its label and its two icons, plus the factory that
     * setCurrentItem calls.
     */
    static final class Tab {
        final int title;
        final int iconSelected;
        final int iconUnselected;
        /** Creates the tab's fragment; null while that fragment is not in the build. */
        final Supplier<Fragment> fragment;

        Tab(int title, int iconSelected, int iconUnselected, Supplier<Fragment> fragment) {
            this.title = title;
            this.iconSelected = iconSelected;
            this.iconUnselected = iconUnselected;
            this.fragment = fragment;
        }
    }
}
