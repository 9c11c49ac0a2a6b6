/*
 * Runs the checkout flow. On creation it reads the DeliveryObject passed under CHECKOUT_CONTENT,
 * picks a saved address from the local database and opens the first checkout fragment in
 * paymentFrame. Each fragment is added to the back stack, so back navigation pops steps before
 * finishing. For checkouts from the cart it rebuilds a countdown on every resume from the seconds
 * stored in the session manager, writes the remaining seconds back on each tick, and recolours the
 * timer views as time runs down. It offers an extension dialog under two minutes and closes
 * checkout when time runs out, while local broadcasts for cart expiry and cart update finish the
 * screen or rebuild the timer.
 */
package com.alvefen.tclapplication.activity.checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseCheckoutActivity;
import com.alvefen.tclapplication.activity.cart.CartActivity;
import com.alvefen.tclapplication.activity.checkout.add_address.AddCheckoutAddressFragment;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryObject;
import com.alvefen.tclapplication.activity.checkout.delivery.DeliveryFragment;
import com.alvefen.tclapplication.activity.checkout.delivery.DeliveryInstallmentFragment;
import com.alvefen.tclapplication.application.CartExpireClickListener;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.customs.cart_popup.CartExpireDialogBuilder;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;
import com.alvefen.tclapplication.localstorage.DatabaseHelper;
import com.alvefen.tclapplication.marketing.AdjustUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CheckoutActivity extends BaseCheckoutActivity  implements CustomToolbar.OnActionLeftClickListener
{
    @BindView(R.id.layoutExpired)
    ConstraintLayout layoutExpired;

    @BindView(R.id.ivTimer)
    AppCompatImageView ivTimer;

    @BindView(R.id.tvCartExpirationTime)
    TextView tvCartExpirationTime;

    @BindView(R.id.rsProgressBar)
    CartExpireProgressBar rsProgressBar;

    @BindView(R.id.toolbar_icon_left)
    ImageView toolbar_icon_left;

    @BindView(R.id.layoutRoot)
    LinearLayout layoutRoot;


    @BindView(R.id.toolbar_action_left)
    RelativeLayout toolbar_action_left;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    /**
     * Set to the live instance in onCreate so other classes can reach this screen, for example to
     * finish it.
     */
    public static Activity checkoutActivity;
    public DeliveryObject mDeliveryObject;

    public boolean isDoneDelivery = false;
    public int currentFocus = -1 ;


    private BroadcastReceiver mCartExpireBroadcastReceiver;

    @BindView(R.id.toolbar_title_step)
    public TextView toolbar_title_step;

    private  boolean isCheckoutFinish = false;

    public MyAddressItemVo selectedAddress = null;

    /**
     * Countdown for cart checkouts; expirationTimeCounter replaces it and leaves it null when the
     * stored time is zero, and cancelTimer and startTimer then do nothing.
     */
    CountDownTimer cTimer = null;

    @OnClick(R.id.toolbar_action_left)
    public void back() {
        // Routes the toolbar click through onBackPressed, so it obeys the same finished-checkout
        // and back-stack rules as the hardware back key.
        onBackPressed();
    }

    /**
     * Life Cycle
     **/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        ButterKnife.bind(this);
        checkoutActivity = this;
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // Every fragment opened below receives this same object under the same key.
            mDeliveryObject = (DeliveryObject) mIntent.getSerializableExtra("CHECKOUT_CONTENT");

            if (selectedAddress == null)
            {
                List<MyAddressItemVo> list = DatabaseHelper.getInstance(this).getUserAllSelectedCountryAddresses();

                // Prefer the default address, otherwise fall back to the first other one
                if (list != null && !list.isEmpty())
                {
                    MyAddressItemVo defaultSelectedAddress = null;
                    MyAddressItemVo otherAddress = null;
                    for (MyAddressItemVo address : list)
                    {
                        // If several addresses are flagged "1", the loop keeps the last of them,
                        // while otherAddress keeps only the first non-default one.
                        if (address.isDefault().equalsIgnoreCase("1"))
                        {
                            defaultSelectedAddress = address;
                        } else if (otherAddress == null)
                        {
                            otherAddress = address;
                        }
                    }

                    if (defaultSelectedAddress != null)
                    {
                        selectedAddress = defaultSelectedAddress;
                    } else if (otherAddress != null)
                    {
                        selectedAddress = otherAddress;
                    }
                }
            }

            // Routing: a normal checkout goes to delivery when an address exists, and otherwise to
            // adding an address. An installment checkout from the cart does the same, but its
            // delivery step skips the billing-country comparison and is opened as a non-new step
            // with slide animations. An installment checkout not from the cart always opens the
            // installment delivery step, whether or not an address was found.
            if (!mDeliveryObject.isInstallmentCheckout()) {
                if (selectedAddress != null) {
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("CHECKOUT_CONTENT", mDeliveryObject);
                    DeliveryFragment mDeliveryFragment = new DeliveryFragment();
                    mDeliveryFragment.setArguments(mBundle);
                    replaceFragment(mDeliveryFragment, true);
                } else {
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("CHECKOUT_CONTENT", mDeliveryObject);
                    AddCheckoutAddressFragment addCheckoutAddressFragment = new AddCheckoutAddressFragment();
                    addCheckoutAddressFragment.setArguments(mBundle);
                    replaceFragment(addCheckoutAddressFragment, true);
                }
            } else // isInstallment is true
            {
                if (mDeliveryObject.isFromCart()) {
                    if (selectedAddress != null) {
                        DeliveryFragment mDeliveryFragment = new DeliveryFragment();
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("CHECKOUT_CONTENT", mDeliveryObject);
                        mBundle.putBoolean("NEED_TO_COMPARE_BILLING_COUNTRY", false);
                        mDeliveryFragment.setArguments(mBundle);
                        replaceFragment(mDeliveryFragment, false);
                    } else {
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("CHECKOUT_CONTENT", mDeliveryObject);
                        AddCheckoutAddressFragment addCheckoutAddressFragment = new AddCheckoutAddressFragment();
                        addCheckoutAddressFragment.setArguments(mBundle);
                        replaceFragment(addCheckoutAddressFragment, true);
                    }
                } else {
                    DeliveryInstallmentFragment mDeliveryInstallmentFragment = new DeliveryInstallmentFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("CHECKOUT_CONTENT", mDeliveryObject);
                    mDeliveryInstallmentFragment.setArguments(mBundle);
                    replaceFragment(mDeliveryInstallmentFragment, true);
                }
            }
        }

        layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The listener removes itself on the first layout pass, so it runs once and does
                // nothing else.
                layoutRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        try {
            if (MyApplication.getSessionManager()
                    .getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) // RTL
            {
                // Flips the back arrow for right-to-left layouts; any exception while reading the
                // direction falls back to the unrotated arrow.
                toolbar_icon_left.setRotation(180);
            } else {
                toolbar_icon_left.setRotation(0);
            }
        }catch (Exception e)
        {
            toolbar_icon_left.setRotation(0);
        }

        AdjustUtils.trackBeginCheckout(mDeliveryObject);
    }

    /**
     * While true, onBackPressed ignores back navigation and only hides the keyboard.
     */
    public boolean isCheckoutFinish() {
        return isCheckoutFinish;
    }

    public void setCheckoutFinish(boolean checkoutFinish) {
        this.isCheckoutFinish = checkoutFinish;
    }

    /**
     * Function
     **/

    public void setTitle(String title) {
        // The title is trimmed, so it must not be null.
        toolbar_title.setText(title.trim());
    }

    public void disable_back_button()
    {
        // INVISIBLE keeps the button's space in the toolbar; the hardware back key still reaches
        // onBackPressed.
        toolbar_action_left.setVisibility(View.INVISIBLE);
        toolbar_action_left.setOnClickListener(null);
    }

    public LinearLayout getLayoutRoot() {
        return layoutRoot;
    }

    /**
     * Replaces the content of paymentFrame and tags the fragment with its simple class name. A new
     * step gets a back-stack entry named by its full class name and no custom animation, while a
     * non-new step gets an unnamed entry and slide animations. Either way the entry is popped by
     * onBackPressed.
     */
    public void replaceFragment(Fragment fragment, boolean isNewStep) {
        try {

            if (!isFinishing()) {
                FragmentTransaction fragmentTransaction = getFragmentTransaction(isNewStep);

                if (isNewStep) {
                    fragmentTransaction
                            .replace(R.id.paymentFrame, fragment, fragment.getClass().getSimpleName())
                            .addToBackStack(fragment.getClass().getName())
                            .commitAllowingStateLoss();
                } else {
                    fragmentTransaction
                            .replace(R.id.paymentFrame, fragment, fragment.getClass().getSimpleName())
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                }
            } else {
                // When the activity is already finishing, no transaction is made and an error
                // popup is shown.
                Utils.showPopUp(this, getString(R.string.dialog_close), getString(R.string.msg_sth_went_wrong));
            }

        } catch (Exception mE) {
            mE.printStackTrace();
        }
    }

    private FragmentTransaction getFragmentTransaction(boolean isNewStep) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Only non-new steps animate. LTR slides in from the left and out to the right, and the
        // pop animations run the other way; RTL mirrors these.
        if (!isNewStep) {
            if (MyApplication.getSessionManager()
                    .getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) // LTR
            {
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            }
        }

        return fragmentTransaction;
    }

    @Override
    public void OnToolbarActionLeftClick() {

        // Hides the keyboard first so it does not stay open over the previous step.
        Utils.hideKeyBoard(this);

        onBackPressed();

    }

    /**
     * Joins the ids with commas and drops the trailing comma, so ["12","34"] becomes "12,34" and
     * an empty list gives "". The list must not be null.
     */
    public String convertProductIdsToArrayString(ArrayList<String> productIds) {
        StringBuilder sb = new StringBuilder("");
        if (productIds.size() > 0) {
            for (int i = 0; i < productIds.size(); i++) {
                sb.append(productIds.get(i)).append(",");
            }
        }

        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        } else {
            return sb.toString();
        }
    }


    @Override
    public void onBackPressed() {
        try {
            if (isCheckoutFinish() == false)
            {
                FragmentManager manager = getSupportFragmentManager();
                int count = manager.getBackStackEntryCount();
                // The first fragment is itself on the back stack, so a single entry means the
                // first step; popping it would leave an empty frame, so the activity finishes
                // instead.
                if (count > 1) {
                    manager.popBackStack();

                } else {
                    finish();
                }
            }
        } catch (Exception mE) {
            mE.printStackTrace();
        }
        Utils.hideKeyBoard(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer here stops ticks from updating views and session state after
        // destruction.
        mDeliveryObject = null;
        cancelTimer();
        unregisterUpdateCartReceiver();

    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Any earlier receiver is unregistered first, so repeated calls never leave two receivers
     * finishing the screen.
     */
    public void registerCartExpireBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alvefen.BROADCAST_CART_EXPIRE");

        if (mCartExpireBroadcastReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mCartExpireBroadcastReceiver);
                mCartExpireBroadcastReceiver = null;
            } catch (Exception me) {
                me.printStackTrace();
            }
        }

        mCartExpireBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The receiver is one-shot: it finishes the screen on the first cart-expire
                // broadcast and then unregisters itself.
                finish();
                if (mCartExpireBroadcastReceiver != null) {
                    try {
                        LocalBroadcastManager.getInstance(CheckoutActivity.this).unregisterReceiver(mCartExpireBroadcastReceiver);
                        mCartExpireBroadcastReceiver = null;
                    } catch (Exception me) {
                        me.printStackTrace();
                    }
                }
            }
        };

        LocalBroadcastManager.getInstance(this).registerReceiver(mCartExpireBroadcastReceiver, intentFilter);
    }


    private BroadcastReceiver mCartUpdateBroadcastReceiver;

    /**
     * startCartTimer calls this on every resume, and the old receiver is dropped first so only one
     * stays registered.
     */
    public void registerCartUpdateBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alvefen.BROADCAST_CART_UPDATE");

        if (mCartUpdateBroadcastReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mCartUpdateBroadcastReceiver);
                mCartUpdateBroadcastReceiver = null;
            } catch (Exception me) {
                me.printStackTrace();
            }
        }

        mCartUpdateBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Rebuilds the timer from the seconds now stored in the session, so an updated
                // cart time takes effect at once. The receiver then unregisters itself, so later
                // updates are only handled after the next resume registers it again.
                if (mDeliveryObject != null && mDeliveryObject.isFromCart()) {
                    cancelTimer();
                    expirationTimeCounter();
                    startTimer();
                }
                if (mCartUpdateBroadcastReceiver != null) {
                    try {
                        unregisterUpdateCartReceiver();
                    } catch (Exception me) {
                        me.printStackTrace();
                    }
                }
            }
        };

        LocalBroadcastManager.getInstance(this).registerReceiver(mCartUpdateBroadcastReceiver, intentFilter);
    }

    private void unregisterUpdateCartReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mCartUpdateBroadcastReceiver);
        mCartUpdateBroadcastReceiver = null;
    }

    /**
     * The stored value is used as seconds: it is multiplied by 1000 for the timer length, and each
     * tick writes the remaining seconds back to it.
     */
    private void expirationTimeCounter() {

        long timeCartExpiredInMinute = MyApplication.getSessionManager().getTimeCountdownCart();


        // The progress base is at least 1200 seconds. With 600 stored seconds the base is 1200 and
        // the bar starts at 100*600/1200 = 50; with 1800 stored the base is 1800 and the bar
        // starts at 100.
        final int finalVal = (int) Math.max(timeCartExpiredInMinute, 1200); // 20 min
        // When the stored time is 0 no new timer is made and cTimer is cleared.
        cTimer = null;
        if (timeCartExpiredInMinute != 0) {
            cTimer = new CountDownTimer(timeCartExpiredInMinute * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    long seconds = (millisUntilFinished / 1000);
                    int value = (int) Math.abs(100 * seconds / finalVal);

                    rsProgressBar.setProgress(value);

                    // Saving each tick lets a rebuild on resume, on a cart update or after the
                    // dialog continue from the current time rather than the starting one.
                    MyApplication.getSessionManager().setTimeCountdownCart(seconds, getClass().getSimpleName());

                    int min = (int) (seconds / 60);
                    int sec = (int) (seconds % 60);
                    // While the app is in the background only progress and stored time update; the
                    // text, colours and dialog wait until it returns.
                    if (MyApplication.getSessionManager().isAppInBackground() == false) {

                        String minString = String.format(Locale.US, "%02d", min);
                        String secString = String.format(Locale.US, "%02d", sec);
                        String time = "";
                        if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) // RTL
                        {
                            // For RTL the parts are joined seconds first, so that 125 seconds,
                            // formatted as 02 and 05, reads "05:02".
                            time = secString + ":" + minString;
                        } else {
                            time = minString + ":" + secString;
                        }

                        tvCartExpirationTime.setText(time);
                        // The reminder appears only under two minutes, when the cart has not been
                        // extended and the user has not opted out. showExtendCartTimerPopup
                        // cancels the timer, so it does not reopen on every tick.
                        if (min < 2 && MyApplication.getSessionManager().getCartExtended() == 0 && !MyApplication.getSessionManager().getUserDontWantToShowReminder()) {
                            showExtendCartTimerPopup();
                        }

                        // Colour bands: 10 minutes or more uses bid_progress, 2 to 9 minutes
                        // dark_orange, and under 2 minutes red.
                        if (min >= 10) {
                            setCartTimerColor(R.color.bid_progress);
                        } else if (min >= 2) {
                            setCartTimerColor(R.color.dark_orange);
                        } else {

                            setCartTimerColor(R.color.red_e11118);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Expiry in the background leaves the screen and the session data unchanged.
                    // In the foreground it closes checkout, clears the cart data and stored time,
                    // and resets the reminder opt-out.
                    if (MyApplication.getSessionManager().isAppInBackground() == false) {
                        finish();
                        MyApplication.getSessionManager().setMyCartData("");
                        MyApplication.getSessionManager().setTimeCountdownCart(0, getClass().getSimpleName());
                        MyApplication.getSessionManager().setUserDontWantToShowReminder(false);
                    }
                }
            };
        }
    }

    /**
     * Takes a colour resource id and applies the resolved colour to the text, the timer icon and
     * the progress bar together.
     */
    private void setCartTimerColor(int red) {
        int color = ContextCompat.getColor(CheckoutActivity.this, red);

        tvCartExpirationTime.setTextColor(color);
        ivTimer.setColorFilter(color);
        rsProgressBar.setProgressColor(color);
    }

    private void cancelTimer() {
        if (cTimer != null) {
            cTimer.cancel();
        }
    }

    private void startTimer() {
        if (cTimer != null) {
            cTimer.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startCartTimer();
    }

    /**
     * Shows the expiry bar and rebuilds the countdown from stored seconds only for checkouts from
     * the cart, and hides the bar otherwise. The update receiver is registered in both cases.
     */
    public void startCartTimer() {
        if (mDeliveryObject != null && mDeliveryObject.isFromCart())
        {
            layoutExpired.setVisibility(View.VISIBLE);

            cancelTimer();

            expirationTimeCounter();

            startTimer();

        }else
        {
            layoutExpired.setVisibility(View.GONE);
        }
        registerCartUpdateBroadcastReceiver();
    }

    private void showExtendCartTimerPopup() {
        // Stops ticks while the dialog is open; under two minutes every tick would otherwise build
        // another dialog.
        if (cTimer != null) {
            cTimer.cancel();
        }

        new CartExpireDialogBuilder(CheckoutActivity.this, 1, "OPEN_FROM_CHECKOUT", new CartExpireClickListener() {
            @Override
            public void onCartExpireReminderDialogCloseClick() {
                // Closing the reminder rebuilds the timer from the seconds saved by the last tick
                // and starts it again.
                cancelTimer();

                expirationTimeCounter();

                startTimer();
            }

            @Override
            public void onCartExpiredDialogCloseClick() {
                // On expiry the stored time is zeroed, and both the cart screen, if still open,
                // and checkout are finished.
                MyApplication.getSessionManager().setTimeCountdownCart(0, "");
                if (CartActivity.cartActivity != null)
                {
                    CartActivity.cartActivity.finish();
                }
                CheckoutActivity.this.finish();
            }
        }).build().show();
    }

}
