/*
 * Static helpers used across the app: network type detection, alert dialogs and toasts,
 * soft-keyboard control, font setup, date formatting, hashing and random strings, and lookups over
 * JSON that the session manager stores. Most methods are stateless and build what they need per
 * call. The shared state is the session manager reached through MyApplication, which supplies
 * stored JSON (country codes, phone numbers, cart) and settings (language, currency, timers), plus
 * the static SecureRandom used by randomString. Each dialog helper follows the same order: build,
 * call show(), and only then look up the window's title, message and button views to restyle them.
 */
package com.alvefen.tclapplication.utility;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemsSaleProducts;
import com.alvefen.tclapplication.activity.Account.MyProfile.ProfileTlcCash;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.customs.MesageDialogs.JsAlertDialog;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.object.PhoneNumber;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so callers use the class directly and never create an instance.
 */
public class Utils {
    /**
     * These hold the same values 0, 1 and 2 as the TYPE_ fields below, so the mapping in
     * getConnectivityStatusString hands back the same number it receives.
     */
    public static final int NETWORK_STATUS_NOT_CONNECTED = 0, NETWORK_STATUS_WIFI = 1, NETWORK_STATUS_MOBILE = 2;
    public static final String FORMAT_1 = "dd MMM yyyy";
    public static final String FORMAT_2 = "dd/MMM/yyyy";
    public static final String FORMAT_3 = "dd-MM-yyyy";
    public static final String FORMAT_4 = "dd.MM.yyyy";
    public static final String FORMAT_5 = "dd MMMM yyyy";
    public static final String FORMAT_DATE_TIME = "MM/dd/yyyy hh:mm a";

    /**
     * These fields are not final. Reassigning one changes both what getConnectivityStatus returns
     * and which branch getConnectivityStatusString takes.
     */
    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NOT_CONNECTED = 0;

    /**
     * Despite its name, this returns an int. It translates the TYPE_ code from
     * getConnectivityStatus into the matching NETWORK_STATUS_ constant, starting from 0 so that an
     * unmatched value reads as not connected.
     */
    public static int getConnectivityStatusString(Context context) {
        int conn = Utils.getConnectivityStatus(context);
        int status = 0;
        if (conn == Utils.TYPE_WIFI) {
            status = NETWORK_STATUS_WIFI;
        } else if (conn == Utils.TYPE_MOBILE) {
            status = NETWORK_STATUS_MOBILE;
        } else if (conn == Utils.TYPE_NOT_CONNECTED) {
            status = NETWORK_STATUS_NOT_CONNECTED;
        }
        return status;
    }

    /**
     * Only Wi-Fi and mobile are recognised. Any other active network type, or no active network at
     * all, falls through to TYPE_NOT_CONNECTED.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that case also
        // ends in TYPE_NOT_CONNECTED.
        if (null != activeNetwork) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return TYPE_WIFI;

            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return TYPE_MOBILE;
        }
        return TYPE_NOT_CONNECTED;
    }

    /**
     * Builds a warning dialog with one close button that just cancels it. The setters must all run
     * before Builder() is called. Any exception thrown while building is printed and swallowed, so
     * the caller gets no signal that nothing was shown.
     */
    public static void showErrorDialog(Context context, String message) {
        try {
            JsAlertDialog alertDialog = new JsAlertDialog(context);
            alertDialog.setTitle(context.getString(R.string.dialog_warning));
            alertDialog.setMessage(message);
            alertDialog.setHasCancel(false);
            alertDialog.setNegative(context.getString(R.string.dialog_close));
            alertDialog.setNegativeListener(new JsAlertDialog.OnSetNegativeListener() {
                @Override
                public void setNegative(DialogInterface dialog) {
                    dialog.cancel();
                }
            });
            alertDialog.Builder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same shape as showErrorDialog, but with no title, a caller-supplied button label, and
     * setHasCancel(true) instead of false.
     */
    public static void showPopUp(Context context, String button, String message) {
        try {
            JsAlertDialog alertDialog = new JsAlertDialog(context);
            alertDialog.setMessage(message);
            alertDialog.setHasCancel(true);
            alertDialog.setNegative(button);
            alertDialog.setNegativeListener(new JsAlertDialog.OnSetNegativeListener() {
                @Override
                public void setNegative(DialogInterface dialog) {
                    dialog.cancel();
                }
            });
            alertDialog.Builder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers a single OK button that runs the caller's listener. There is no negative button, and
     * setHasCancel(false) is passed.
     */
    public static void showConfirmDialog(Context context, String title, String message, JsAlertDialog.OnSetPositiveListener listener) {
        try {
            JsAlertDialog alertDialog = new JsAlertDialog(context);
            alertDialog.setTitle(title);
            alertDialog.setMessage(message);
            alertDialog.setHasCancel(false);
            alertDialog.setPositive(context.getString(R.string.dialog_ok));
            alertDialog.setPositiveListener(listener);
            alertDialog.Builder();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the listener overload, but no positive listener is set, so tapping OK has no extra
     * effect.
     */
    public static void showConfirmDialog(Context context, String title, String message) {
        try {
            JsAlertDialog alertDialog = new JsAlertDialog(context);
            alertDialog.setTitle(title);
            alertDialog.setMessage(message);
            alertDialog.setHasCancel(false);
            alertDialog.setPositive(context.getString(R.string.dialog_ok));
            alertDialog.Builder();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * mView matters only when hiding, where its window token is used. A null mView skips both
     * branches, so even a request to show does nothing. Showing uses toggleSoftInput, which flips
     * the keyboard's current state rather than forcing it open.
     */
    public static void showHideSoftKeyboard(Context mContext, View mView, boolean visible) {
        if (mView != null) {
            try {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (visible) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
                } else {
                    imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inflates the voucher layout and builds a centred long Toast around it. What actually appears
     * on screen is a plain short-duration text toast from makeText with the same message.
     */
    public static void showToast(Context mContext, View view, String message) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_voucher,
                (ViewGroup) view.findViewById(R.id.layoutRoot));

        TextView tVTFee = (TextView) layout.findViewById(R.id.voucherFee);
        tVTFee.setText(message);
        Toast toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

    }


    public static void showToast(Context mContext, String message) {

        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

    }

    /**
     * The local named context is a TextView from the layout. The title goes into voucherContent
     * and the message into voucherFee, and the fee view is removed from layout (GONE) when IsTitle
     * is false. view must contain layoutRoot, or inflate gets a null parent.
     */
    public static void showToast(Context mContext, View view, String title, String message, boolean IsTitle) {

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_voucher,
                (ViewGroup) view.findViewById(R.id.layoutRoot));

        TextView tVTFee = (TextView) layout.findViewById(R.id.voucherFee);
        TextView context = (TextView) layout.findViewById(R.id.voucherContent);
        context.setText(title);
        tVTFee.setText(message);
        tVTFee.setVisibility(IsTitle ? View.VISIBLE : View.GONE);
        Toast toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        // This toast is shown with the custom layout.
        toast.setView(layout);
        toast.show();

    }


    public static Gson getGsonManager() {

        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    /**
     * setCancelable(false) means back and outside taps do nothing, so only the Retry or Cancel
     * buttons close the dialog. AlertDialog buttons dismiss the dialog after running their
     * listener.
     */
    public static void showWarningDialog(Context context, String title, String message, DialogInterface.OnClickListener retry, DialogInterface.OnClickListener cancel) {
        try {
            AlertDialog warningDialog = new AlertDialog.Builder(context).create();
            warningDialog.setTitle(title);
            warningDialog.setMessage(message);
            warningDialog.setCancelable(false);
            warningDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.button_retry), retry);
            warningDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.button_cancel), cancel);

            // show() has to come first because the framework title and message views only exist in
            // the window after the dialog is shown. Looking them up earlier would return null.
            warningDialog.show();

            TextView messageText = (TextView) warningDialog.getWindow().findViewById(android.R.id.message);
            TextView titleText = (TextView) warningDialog.getWindow().findViewById(android.R.id.title);

            // createFromAsset loads the bundled regular font again on every call. If the asset is
            // missing it throws, the catch below prints the error, and the already-shown dialog
            // keeps its default font.
            Typeface fontReguler = Typeface.createFromAsset(context.getAssets(), "ProximaNova-Regular.ttf");
            messageText.setTypeface(fontReguler, Typeface.NORMAL);
            titleText.setTypeface(fontReguler, Typeface.NORMAL);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same structure as showWarningDialog, but the positive button reads Update, and the two
     * listeners are the caller's Update and Cancel handlers in that order.
     */
    public static void showSoftUpdateDialog(Context context, String title, String message, DialogInterface.OnClickListener inClickListener,
                                            DialogInterface.OnClickListener inClickListener1) {
        try {
            AlertDialog warningDialog = new AlertDialog.Builder(context).create();
            warningDialog.setTitle(title);
            warningDialog.setMessage(message);
            warningDialog.setCancelable(false);
            warningDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.button_update), inClickListener);
            warningDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.button_cancel), inClickListener1);
            warningDialog.show();

            TextView messageText = (TextView) warningDialog.getWindow().findViewById(android.R.id.message);
            TextView titleText = (TextView) warningDialog.getWindow().findViewById(android.R.id.title);

            Typeface fontReguler = Typeface.createFromAsset(context.getAssets(), "ProximaNova-Regular.ttf");
            messageText.setTypeface(fontReguler, Typeface.NORMAL);
            titleText.setTypeface(fontReguler, Typeface.NORMAL);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * There is only an Update button and the dialog cannot be cancelled, so the one way to close
     * it is that button. The button runs inClickListener and then dismisses the dialog.
     */
    public static void forcedUpdateDialog(Context context, String title, String message, DialogInterface.OnClickListener inClickListener) {
        try {
            AlertDialog warningDialog = new AlertDialog.Builder(context).create();
            warningDialog.setTitle(title);
            warningDialog.setMessage(message);
            warningDialog.setCancelable(false);
            warningDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.button_update), inClickListener);
            warningDialog.show();

            TextView messageText = (TextView) warningDialog.getWindow().findViewById(android.R.id.message);
            TextView titleText = (TextView) warningDialog.getWindow().findViewById(android.R.id.title);

            Typeface fontReguler = Typeface.createFromAsset(context.getAssets(), "ProximaNova-Regular.ttf");
            messageText.setTypeface(fontReguler, Typeface.NORMAL);
            titleText.setTypeface(fontReguler, Typeface.NORMAL);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * This dialog has no title, so only the message view is restyled. Looking up the title would
     * yield nothing to style.
     */
    public static void showRetryDialog(Context context, String message, DialogInterface.OnClickListener retry, DialogInterface.OnClickListener cancel) {
        try {
            AlertDialog warningDialog = new AlertDialog.Builder(context).create();
            warningDialog.setMessage(message);
            warningDialog.setCancelable(false);
            warningDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.button_retry), retry);
            warningDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.button_cancel), cancel);

            warningDialog.show();


            TextView messageText = (TextView) warningDialog.getWindow().findViewById(android.R.id.message);

            Typeface fontReguler = Typeface.createFromAsset(context.getAssets(), "ProximaNova-Regular.ttf");
            messageText.setTypeface(fontReguler, Typeface.NORMAL);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * android.R.id.button1 is the positive button and button2 the negative. The positive button
     * keeps the default family in bold, while the loaded font goes only to the negative button.
     */
    public static void showDialog(Context context, String message, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        try {
            AlertDialog warningDialog = new AlertDialog.Builder(context).create();
            warningDialog.setMessage(message);
            warningDialog.setCancelable(false);
            warningDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.dialog_ok), ok);
            warningDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.button_cancel), cancel);
            warningDialog.show();

            // Set PositiveButton Bold
            Button positiveButton = (Button) warningDialog.getWindow().findViewById(android.R.id.button1);
            Typeface pButtonFont = Typeface.createFromAsset(context.getAssets(), "ProximaNova-Regular.ttf");
            positiveButton.setTypeface(null, Typeface.BOLD);

            // Set NegativeButton font
            Button negativeButton = (Button) warningDialog.getWindow().findViewById(android.R.id.button2);
            negativeButton.setTypeface(pButtonFont);

            TextView messageText = (TextView) warningDialog.getWindow().findViewById(android.R.id.message);

            Typeface fontReguler = Typeface.createFromAsset(context.getAssets(), "ProximaNova-Regular.ttf");
            messageText.setTypeface(fontReguler, Typeface.NORMAL);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses the framework Material dialog theme instead of the app theme. Button labels are set
     * again after show() on the found views, and both title and message are centred, which the
     * other dialog helpers do not do.
     */
    public static void showDialog(Context context, String title, String message, String positiveButton, String negativeButton, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {

        try {

            AlertDialog warningDialog = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_NoActionBar).create();
            warningDialog.setMessage(message);
            warningDialog.setTitle(title);
            warningDialog.setCancelable(false);
            warningDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButton, ok);
            warningDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButton, cancel);

            warningDialog.show();
            // Set PositiveButton Bold
            Button positiveButtons = (Button) warningDialog.getWindow().findViewById(android.R.id.button1);
            Typeface pButtonFont = Typeface.createFromAsset(context.getAssets(), "ProximaNova-Regular.ttf");
            positiveButtons.setTypeface(null, Typeface.BOLD);
            positiveButtons.setText(positiveButton);


            // Set NegativeButton font
            Button negativeButtons = (Button) warningDialog.getWindow().findViewById(android.R.id.button2);
            negativeButtons.setTypeface(pButtonFont);
            negativeButtons.setText(negativeButton);

            TextView titleText = (TextView) warningDialog.getWindow().findViewById(android.R.id.title);
            TextView messageText = (TextView) warningDialog.getWindow().findViewById(android.R.id.message);


            Typeface fontReguler = Typeface.createFromAsset(context.getAssets(), "ProximaNova-Regular.ttf");
            messageText.setTypeface(fontReguler, Typeface.NORMAL);
            titleText.setTypeface(fontReguler, Typeface.NORMAL);
            messageText.setGravity(Gravity.CENTER);
            titleText.setGravity(Gravity.CENTER);

        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }


    /**
     * The title and message come from string resources. The No button just cancels; only Yes runs
     * the caller's listener.
     */
    public static void showDialogUnFollowPriceReduction(Context context, DialogInterface.OnClickListener ok) {
        try {
            AlertDialog warningDialog = new AlertDialog.Builder(context).create();
            warningDialog.setTitle(context.getString(R.string.button_un_follow_price_reduction));
            warningDialog.setMessage(context.getString(R.string.msg_confirmation_unfollow_an_price_reduction_alert));
            warningDialog.setCancelable(false);
            warningDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.dialog_yes), ok);
            warningDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.dialog_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            warningDialog.show();
            TextView messageText = (TextView) warningDialog.getWindow().findViewById(android.R.id.message);

            Typeface fontReguler = Typeface.createFromAsset(context.getAssets(), "ProximaNova-Regular.ttf");
            messageText.setTypeface(fontReguler, Typeface.NORMAL);


        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    /**
     * getCurrentFocus returns null when nothing in the activity has focus, and in that case the
     * keyboard is left alone. A null activity is ignored.
     */
    public static void hideKeyBoard(Activity mActivity) {

        if (mActivity != null) {

            try {

                View view = null;
                try {
                    view = mActivity.getCurrentFocus();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                if (view != null) {
                    ((InputMethodManager) mActivity.getApplicationContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            view.getWindowToken(), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * toggleSoftInputFromWindow flips the current state, so calling this while the keyboard is
     * already visible can hide it. Nothing happens without a focused view.
     */
    public static void showKeyBoard(Activity mActivity) {

        if (mActivity != null) {

            try {

                View view = null;
                try {
                    view = mActivity.getCurrentFocus();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) mActivity.
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInputFromWindow(view.getWindowToken(), InputMethodManager.SHOW_FORCED, 0);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A null view throws inside the try when its window token is read. The exception is printed
     * and the method returns without hiding anything.
     */
    public static void hideKeyBoard(View view, Context mContext) {
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike the dialog helpers, none of the setTypeFace overloads catch exceptions. A missing
     * font asset throws out of createFromAsset straight to the caller.
     */
    public static void setTypeFace(Activity activity, TextView tv, String fontName) {
        Typeface font = Typeface.createFromAsset(activity.getAssets(), fontName);
        tv.setTypeface(font);
    }

    public static void setTypeFace(Activity activity, EditText tv, String fontName) {
        Typeface font = Typeface.createFromAsset(activity.getAssets(), fontName);
        tv.setTypeface(font);
    }

    public static void setTypeFace(Context context, TextView tv, String fontName) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), fontName);
        tv.setTypeface(font);
    }

    /**
     * style is passed to setTypeface together with the font, so the framework applies bold or
     * italic on top of the loaded face.
     */
    public static void setTypeFace(Context context, TextView tv, String fontName, int style) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), fontName);
        tv.setTypeface(font, style);
    }

    /**
     * caps toggles setAllCaps, which changes only how the text is displayed, not the stored text.
     */
    public static void setTypeFace(Context context, TextView tv,
                                   String fontName, int style, boolean caps) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), fontName);
        tv.setTypeface(font, style);
        tv.setAllCaps(caps);
    }


    /*
     *
	 * Format string with values
	 *
	 * */

    public static String format(String str, String... values) {

        // Replaces each placeholder {i} with values[i], for every occurrence. For example,
        // format("Total {0} of {1}", "2", "5") gives "Total 2 of 5". Placeholders with no matching
        // value stay as they are. Replacement runs in index order, so a value containing "{1}"
        // inserted at step 0 is itself replaced at step 1. A null value throws from replace.
        if (values.length > 0) {

            for (int i = 0; i < values.length; i++) {
                str = str.replace(String.format("{%s}", i), values[i]);
            }

        }

        return str;

    }


    /**
     * Measures the view to find its full height, collapses it to 0, makes it visible, and grows it
     * in step with the animation's progress. On the final frame the height switches to
     * WRAP_CONTENT, so later content changes can resize the view.
     */
    public static void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targtetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // interpolatedTime runs from 0 to 1. For a target height of 400 px, halfway sets
                // 200 px and the end sets WRAP_CONTENT instead of a fixed 400.
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targtetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (targtetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Starts from the view's current measured height, so the view must already have been laid out.
     * At progress 1 the view is set to GONE and the layout height is left at its last value;
     * expand later resets it to 0.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // The height shrinks linearly. With an initial height of 300 px, a progress of
                    // 0.25 leaves 300 − 75 = 225 px.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Decodes Base64 (default flags) and reads the bytes as UTF-8. Input that is not valid Base64
     * makes Base64.decode throw IllegalArgumentException, which is not caught here.
     */
    public static String decode(String encode_text) {

        byte[] decodedValue = Base64.decode(encode_text, Base64.DEFAULT);
        String decodedString = new String(decodedValue, StandardCharsets.UTF_8);
        return decodedString;

    }

    /**
     * Joins a fixed prefix, the Base64 of the trimmed time, a fixed middle literal and the token,
     * then returns the SHA-256 of that text as 64 lowercase hex characters. Changing any piece, or
     * their order, changes every code produced.
     */
    public static String authenticate(String time, String token)
    {

        String text = "android_app" +
                Base64.encodeToString(time.trim().getBytes(), Base64.DEFAULT)
                        .replaceAll("\\s", "") +
                "YOUR_HASH_SECRET" + token;

        byte[] data = text.getBytes(StandardCharsets.UTF_8);

        String authentication_code = bytesToHex(hashSHA256(data));

        return authentication_code;


    }


    /**
     * Returns null if SHA-256 is unavailable. bytesToHex would then throw a NullPointerException
     * on the null array.
     */
    private static byte[] hashSHA256(byte[] toHash) {
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            digest = md.digest(toHash);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digest;
    }

    /**
     * Masking with 0xFF turns signed bytes into 0–255 before converting to hex. A single hex digit
     * gets a leading zero, so −1 becomes "ff" and 10 becomes "0a", and every byte yields exactly
     * two characters.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) result.append('0');
            result.append(hex);
        }
        return result.toString();
    }


    /**
     * AB holds 62 characters (digits and both letter cases) and is the alphabet for randomString.
     * rnd is one shared SecureRandom used by randomString.
     */
    static final String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    static SecureRandom rnd = new SecureRandom();

    /**
     * Produces exactly 19 characters from the 36 uppercase letters and digits. nextFloat is in [0,
     * 1), so multiplying by 36 and truncating gives an index from 0 to 35. The local rnd shadows
     * the static field.
     */
    public static String getSaltString() {
        StringBuilder salt = new StringBuilder();
        Random rnd = new SecureRandom();
        while (salt.length() < 19) { // length of the random string.
            salt.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".charAt((int) (rnd.nextFloat() * 36)));
        }
        String saltStr = salt.toString();

        return saltStr;

    }

    /**
     * Each of the len characters is drawn uniformly from AB. A len of 0 gives an empty string, and
     * a negative len makes the StringBuilder constructor throw.
     */
    public static String randomString(int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            sb.append(AB.charAt(rnd.nextInt(AB.length())));
        return sb.toString();
    }

    /**
     * Returns the fixed literal set below whenever the address cannot be read or converted.
     */
    public static String wifiIpAddress(Context context) {
        String wifiIpAddr = "10.0.3.165";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();

            // Convert little-endian to big-endian if needed
            if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
                // The int from WifiManager is stored in little-endian order. On a little-endian
                // device reversing it puts the first octet in the high byte, which is the order
                // InetAddress expects.
                ipAddress = Integer.reverseBytes(ipAddress);
            }

            // BigInteger.toByteArray gives the minimal two's-complement form. An address of 0 (not
            // connected) becomes one byte, so getByAddress throws UnknownHostException and the
            // fallback string is kept.
            byte[] ipByteArray = BigInteger.valueOf(ipAddress).toByteArray();

            try {
                wifiIpAddr = InetAddress.getByAddress(ipByteArray).getHostAddress();
            } catch (UnknownHostException ex) {
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return wifiIpAddr;
    }

    /**
     * Changes the JVM default locale and this context's resources. Only resources reached through
     * this context pick up the change; text already on screen stays as it is until it is reloaded.
     */
    public static void changeAppLanguage(String lang, Context mContext) {

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        mContext.getResources().updateConfiguration(config, mContext.getResources()
                .getDisplayMetrics());

    }


    /**
     * Elapsed time since the session's app config time is truncated to whole hours. For example, 1
     * h 59 min gives 1 and returns false, and anything from 2 whole hours on returns true.
     */
    public static boolean isOverSixHours() {
        long cart;

        cart = Calendar.getInstance().getTimeInMillis() - MyApplication.getSessionManager().getAppConfigTime();
        long totalHour = (TimeUnit.MILLISECONDS.toHours(cart));
        if (totalHour <= 1)
            return false;
        else {
            return true;

        }
    }

    /**
     * Both branches format with English, so month names and AM/PM markers are always English
     * regardless of the app language. The date is shown in the device's default time zone.
     */
    public static String getDateFormat(long time, String fm) {
        SimpleDateFormat sdf = new SimpleDateFormat(fm, Locale.ENGLISH);
        if (MyApplication.getSessionManager().isArabic()) {
            sdf = new SimpleDateFormat(fm, new Locale("en"));


        }
        Date result = new Date(time);
        String formatted = sdf.format(result);
        return formatted;
    }

    /**
     * A null str throws a NullPointerException; an empty string produces a zero-length span.
     */
    public static Spannable bold(String str) {

        Spannable spanText = new SpannableStringBuilder(str);
        // The whole text is bold; the span is returned with it.
        spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spanText;
    }


    /**
     * Prefers the SIM's two-letter ISO code and falls back to the network's code only on non-CDMA
     * phones. Both come back in lower case. The final fallback is returned in upper case, and is
     * also used when any exception is thrown.
     */
    public static String getUserCountry(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                return simCountry.toLowerCase(Locale.US);
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // device is not CDMA
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    return networkCountry.toLowerCase(Locale.US);
                }
            }
        } catch (Exception e) {
        }
        return "AE";
    }


    /**
     * Rounds to two decimals with Math.round. For example, 12.3456 becomes 1234.56, then 1235,
     * then 12.35.
     */
    public static double roundNumberInDecimal(double number) {
        double number2 = number;
        try {
            number = Math.round(number * 100);
            number = number / 100;
        } catch (Exception e) {
            e.printStackTrace();
            number = number2;
        }
        return number;
    }


    /**
     * The shipping country from the session selects which list to return. Countries without their
     * own list get the REST list. Returns null when the stored phone JSON is missing or parses to
     * null. A null shipping country throws from the String switch.
     */
    public static List<String> getSupportCountryPhoneNumber() {
        String strPhone = MyApplication.getSessionManager().getSettingsShippingCountry();
        PhoneNumber supportContactCountries = Utils.getGsonManager().fromJson(MyApplication.getSessionManager().getPhoneNumber(), new TypeToken<PhoneNumber>() {
        }.getType());
        if (supportContactCountries != null) {
            switch (strPhone) {
                case "AE":
                    return supportContactCountries.getAE();

                case "HK":
                    return supportContactCountries.getHk();

                case "IN":
                    return supportContactCountries.getIN();

                case "SA":
                    return supportContactCountries.getSA();

                default:
                    return supportContactCountries.getREST();
            }


        }
        return null;

    }


    /**
     * Matches on country_code. When nothing matches, the first entry in the list is returned
     * rather than null. A missing or empty stored list gives an empty CountryCode, because Gson
     * returns null for null input.
     */
    public static CountryCode getCountryCode(String countryCode) {
        String json = MyApplication.getSessionManager().getCountryCode();
        List<CountryCode> countryCodes = Utils.getGsonManager().fromJson(json, new TypeToken<List<CountryCode>>() {
        }.getType());
        if (countryCodes != null && countryCodes.size() != 0) {

            for (CountryCode code : countryCodes) {
                if (code.getCountry_code() != null && code.getCountry_code().equals(countryCode))
                    return code;
            }
            return countryCodes.get(0);
        } else {
            return new CountryCode();
        }

    }

    /**
     * Same fallback rules as getCountryCode, but the match is on the name field with exact,
     * case-sensitive equality.
     */
    public static CountryCode getCountryName(String code) {
        String json = MyApplication.getSessionManager().getCountryCode();
        List<CountryCode> countryCodes = Utils.getGsonManager().fromJson(json, new TypeToken<List<CountryCode>>() {
        }.getType());

        if (countryCodes != null && countryCodes.size() != 0) {
            for (CountryCode countryName : countryCodes) {
                if (countryName.getName() != null && countryName.getName().equals(code))
                    return countryName;
            }
            return countryCodes.get(0);
        } else {
            return new CountryCode();
        }


    }

    /**
     * The id is parsed on every loop pass. A non-numeric id throws NumberFormatException out of
     * the method, but only when the list is non-empty, since the loop never runs otherwise.
     */
    public static CountryCode getCountryById(String id) {
        String json = MyApplication.getSessionManager().getCountryCode();
        List<CountryCode> countryCodes = Utils.getGsonManager().fromJson(json, new TypeToken<List<CountryCode>>() {
        }.getType());
        if (countryCodes != null && countryCodes.size() != 0) {
            for (CountryCode code : countryCodes) {
                if (code.getId() == Integer.parseInt(id))
                    return code;
            }
            return countryCodes.get(0);
        } else {
            return new CountryCode();
        }

    }

    /**
     * Returns an empty list when nothing is stored. Stored text that Gson parses to null, such as
     * the literal null, is returned as null.
     */
    public static List<CountryCode> getCountryCodes() {
        String json = MyApplication.getSessionManager().getCountryCode();
        if (json != null && !json.isEmpty()) {
            return Utils.getGsonManager().fromJson(json, new TypeToken<List<CountryCode>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Compares after lower-casing both sides in the default locale. A null original is always
     * false, while a null compare counts as "", so equals("", null) returns true.
     */
    public static boolean equals(String original, String compare) {
        if (original == null)
            return false;
        original = original.toLowerCase();// Change to lower letter
        compare = compare != null ? compare.toLowerCase() : "";//Input Value can be empty reset string to Empty if value Null
        return original.equals(compare);
    }


    /**
     * Returns the SIM country in upper case. Any exception leaves the empty-string result.
     */
    public static String getCountryCodeFromTelephony(Context mContext) {
        String countryCodeValue = "";
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            countryCodeValue = tm.getSimCountryIso().toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return countryCodeValue;

    }


    /**
     * Only spaces are encoded, as %20; every other character passes through unchanged. Null or
     * empty input gives "".
     */
    public static String urlEncode(String url) {
        String replacedWith = "";
        try {
            if (url != null && !url.equals("")) {
                replacedWith = url.replaceAll(" ", "%20");
            } else {
                replacedWith = "";
            }
        } catch (Exception e) {
            replacedWith = "";
            e.printStackTrace();
        }

        return replacedWith;
    }


    /**
     * Falls back to "1.0" only when the package lookup fails.
     */
    public static String getAppVersion(Context mContext) {
        String appVersion = "1.0";
        try {
            appVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return appVersion;
    }

    /**
     * The currency setting chooses the id. For two of the currencies, layout direction 0 picks one
     * id and any other direction picks the other. An unrecognised currency gives "", and a null
     * currency throws from the switch.
     */
    public static String getCatalogId() {
        String catalog_id;
        switch (MyApplication.getSessionManager().getCurrencySettings()) {
            case "USD":
            case "EUR":
            case "INR":
                catalog_id = "260161707742895";
                break;
            case "GBP":
                catalog_id = "238846896582319";
                break;
            case "AED":
                if (MyApplication.getSessionManager().getLayoutDirection() == 0) {
                    catalog_id = "1274443499302959";
                } else {
                    catalog_id = "182983305633128";
                }
                break;
            case "SAR":
                if (MyApplication.getSessionManager().getLayoutDirection() == 0) {
                    catalog_id = "1848313305435180";
                } else {
                    catalog_id = "425907774526605";
                }
                break;
            case "KWD":
                catalog_id = "582220541987797";
                break;
            case "QAR":
                catalog_id = "635522009990688";
                break;
            case "BHD":
                catalog_id = "992946194139167";
                break;
            default:
                catalog_id = "";
        }
        return catalog_id;
    }

    /**
     * The country code is the default region, used only for numbers without a leading +. A number
     * that cannot be parsed is logged to stderr and reported as invalid. A number that parses but
     * does not match the region's numbering rules also returns false.
     */
    public static boolean isPhoneNumberValid(String phoneNumber, String countryCode) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber numberProto = phoneNumberUtil.parse(phoneNumber, countryCode);
            return phoneNumberUtil.isValidNumber(numberProto);
        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
        }
        return false;
    }


    /**
     * Formats the instant with the pattern given, using the device's default time zone and default
     * locale.
     */
    public static String getHHmmFormat(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM:ss");
        formatter.setTimeZone(TimeZone.getDefault());
        Date date = new Date(time);
        return formatter.format(date);
    }

    /**
     * time is in milliseconds. Digits and month names are English whatever the device locale, and
     * the output uses the default time zone.
     */
    public static String convertMillisecondeIntoParticularFormat(long time, String fm) {
        SimpleDateFormat formatter = new SimpleDateFormat(fm, new Locale("en"));
        formatter.setTimeZone(TimeZone.getDefault());
        Date date = new Date(time);
        return formatter.format(date);
    }

    /**
     * Unlike getCountryCode, there is no first-entry fallback here. A missing list or an unmatched
     * code both return null.
     */
    public static String getDialCodeByCountryCode(String countryCode) {
        String json = MyApplication.getSessionManager().getCountryCode();
        List<CountryCode> countryCodes = Utils.getGsonManager().fromJson(json, new TypeToken<List<CountryCode>>() {
        }.getType());
        if (countryCodes == null)
            return null;
        for (CountryCode code : countryCodes) {
            if (code.getCountry_code() != null && code.getCountry_code().equals(countryCode))
                return code.getDial_code();
        }
        return null;
    }


    /**
     * Reads the cart JSON from the session and compares each item's ID field with productId,
     * ignoring case. A missing items array or ID key throws JSONException, which is caught and
     * reported as false.
     */
    public static boolean checkProductInMyCart(int productId) {
        try {


            if (!MyApplication.getSessionManager().getMyCartData().trim().isEmpty()) {
                JSONObject cartItemdata = new JSONObject(MyApplication.getSessionManager().getMyCartData().trim());

                JSONArray jArray = cartItemdata.getJSONArray("items");

                for (int i = 0; i < jArray.length(); i++) {

                    JSONObject oneObject = jArray.getJSONObject(i);
                    String ids = oneObject.getString(Constants.WishList.ID.toString());
                    if (ids.equalsIgnoreCase(String.valueOf(productId))) {
                        return true;
                    }


                }
            } else {
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Both arguments are in seconds. Each is formatted to the minute and parsed back, so seconds
     * are dropped before subtracting. For example, 1000 s (16:40) and 100 s (1:40) become 960 and
     * 60, giving 900.
     */
    public static long getDifferenceOfUserCreatedAndManagePriceRevampTime(long createdAt, long lastDirtyAt) {
        final SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE_TIME, Locale.ENGLISH);
        createdAt = createdAt * 1000;
        lastDirtyAt = lastDirtyAt * 1000;
        long difference = 0;
        try {

            // The round trip only works because getDateFormat always produces English AM/PM
            // markers, matching the English parser here. Both sides use the default time zone.
            Date mDate = format.parse(getDateFormat(createdAt, FORMAT_DATE_TIME));
            Date mDate2 = format.parse(getDateFormat(lastDirtyAt, FORMAT_DATE_TIME));
            difference = (mDate.getTime() - mDate2.getTime()) / 1000;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return difference;
    }


    /**
     * The creation time is truncated to the minute, as above. It is then compared with a fixed
     * cutoff parsed at local midnight. The result is true only when the account was created
     * strictly after the cutoff.
     */
    public static boolean showPriceReduction(long user_created_at) {
        final SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE_TIME, Locale.ENGLISH);
        user_created_at *= 1000;
        long differenceDate = 0;
        try {

            Date mDate = format.parse(getDateFormat(user_created_at, FORMAT_DATE_TIME));
            Date mDatePriceREvamping = new SimpleDateFormat("yyyy-MM-dd").parse("2020-03-15");
            differenceDate = (mDate.getTime() - mDatePriceREvamping.getTime()) / 1000;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return differenceDate > 0; // false -> no show | true -> pricereduction information show
    }

    /**
     * input is epoch seconds as text. Non-numeric or null input throws NumberFormatException.
     */
    public static String getFormattedDate(String input, String dateFormat) {
        return new SimpleDateFormat(dateFormat, Locale.US).format(new Date(Long.parseLong(input) * 1000));
    }

    /**
     * The day always uses US digits. The abbreviated month is Arabic when the session language is
     * Arabic and English otherwise. The result looks like the day number, a space, then the short
     * month.
     */
    public static String getFormattedDateDD_MMM(String input) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd", Locale.US);
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.US);
        SimpleDateFormat monthFormatLocale = new SimpleDateFormat("MMM", new Locale("ar"));
        Date date = new Date(Long.parseLong(input) * 1000);
        String getDate = dateFormat.format(date);
        String getMonth = monthFormat.format(date);
        String getMonthLocale = monthFormatLocale.format(date);
        String fullDate;
        if (MyApplication.getSessionManager().isArabic()) {
            fullDate = getDate + " " + getMonthLocale;
        } else {
            fullDate = getDate + " " + getMonth;
        }
        return fullDate;
    }

    /**
     * Returns a sale product that passes isUserSelectedApproved, or null when none does. findAny
     * on a sequential stream usually yields the first match, but that is not guaranteed.
     */
    public static MyItemsSaleProducts superSaleProductSelected(ItemNoEvent item) {
        return item.getSaleProducts().stream().filter(Utils::isUserSelectedApproved).findAny().orElse(null);
    }

    public static MyItemsSaleProducts superSaleProductSelectedNotApproved(ItemNoEvent item) {
        return item.getSaleProducts().stream().filter(Utils::isUserSelectedNotApproved).findAny().orElse(null);
    }
    /**
     * True when the product is user-selected, or when its status is approved regardless of
     * selection. The status is read only when the product is not selected, so a null status throws
     * only in that case.
     */
    public static boolean isUserSelectedApproved(MyItemsSaleProducts product){
        return isUserSelected(product) || product.getStatus().equalsIgnoreCase("approved")  ;
    }
    /**
     * True only for selected products whose status is anything other than approved, compared
     * ignoring case.
     */
    public static boolean isUserSelectedNotApproved(MyItemsSaleProducts product){
        return isUserSelected(product) && ! product.getStatus().equalsIgnoreCase("approved")  ;
    }
    public static boolean isUserSelected(MyItemsSaleProducts product) {
        return product.isUserSelected();
    }

    /**
     * Produces the day, full month and year separated by spaces, with Arabic month names when the
     * session language is Arabic.
     */
    public static String getFormattedDateDD_MMMM_YYYY(String input) {
        // input is in seconds; fall back to the current time
        input = input == null || input.isEmpty() ?  String.valueOf(System.currentTimeMillis() / 1000) :input;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd", Locale.US);
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.US);
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US);
        SimpleDateFormat monthFormatLocale = new SimpleDateFormat("MMMM", new Locale("ar"));
        Date date = new Date(Long.parseLong(input) * 1000);

        String getDate = dateFormat.format(date);
        String getMonth = monthFormat.format(date);
        String getMonthLocale = monthFormatLocale.format(date);
        String getYear = yearFormat.format(date);
        String fullDate;
        if (MyApplication.getSessionManager().isArabic()) {
            fullDate = getDate + " " + getMonthLocale + " " + getYear;
        } else {
            fullDate = getDate + " " + getMonth + " " + getYear;
        }
        return fullDate;
    }

    /**
     * Parses with fromFormat and reformats with toFormat, both in US locale. When parsing fails,
     * the original input string is returned unchanged instead of null.
     */
    public static String convertDateIntoParticularFormat(String input, String fromFormat, String toFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(fromFormat, Locale.US);

        SimpleDateFormat server = new SimpleDateFormat(toFormat, Locale.US);

        Date date = null;
        try {
            // If parsing fails, the input is returned as it is.
            date = formatter.parse(input);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
            return input;
        }
        return server.format(date);
    }

    /**
     * predictedTime is in seconds but currentTime is in milliseconds. The difference is truncated
     * toward zero in whole hours: predicted 7200 s against current 1,800,000 ms gives 5,400,000
     * ms, which is 1. A predicted time in the past gives a negative value.
     */
    public static long getDifferenceInHours(long predictedTime, long currentTime) {
        long diff = 0;
        try {
            Date date1
                    = new Date(predictedTime * 1000);

            Date date2
                    = new Date(currentTime);

            diff = date1.getTime() - date2.getTime();
            diff = diff / (1000 * 60 * 60);// hours


        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;


    }

    /**
     * Parses a day/month/year string in the default time zone and returns epoch seconds. A parse
     * failure leaves 0.
     */
    public static long milliseconds(String date) {

        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Date mDate = null;
        long timeInMilliseconds = 0;
        try {
            mDate = formatter.parse(date);
            timeInMilliseconds = mDate.getTime();
            System.out.println("Date in milli :: " + timeInMilliseconds);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeInMilliseconds / 1000;

    }

    /**
     * time is in milliseconds. The output is day, full month and year, with the month in Arabic
     * when the session language is Arabic.
     */
    public static String getEstimateDeliveryDateFormat(long time, String fm) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd", Locale.US);
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.US);
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US);
        SimpleDateFormat monthFormatLocale = new SimpleDateFormat("MMMM", new Locale("ar"));
        Date date = new Date(time);

        String getDate = dateFormat.format(date);
        String getMonth = monthFormat.format(date);
        String getMonthLocale = monthFormatLocale.format(date);
        String getYear = yearFormat.format(date);
        String fullDate;
        if (MyApplication.getSessionManager().isArabic()) {
            fullDate = getDate + " " + getMonthLocale + " " + getYear;
        } else {
            fullDate = getDate + " " + getMonth + " " + getYear;
        }
        return fullDate;
    }

    /**
     * A countdown setting of 0 or less always counts as expired. Otherwise the whole hours since
     * the last item was added must exceed the setting: with a setting of 3, 3 h 59 min gives 3
     * (not expired) and 4 h gives 4 (expired).
     */
    public static boolean isCartExpires() {
        long cart;
        boolean isExpire = true;
        if (MyApplication.getSessionManager().getTimeCountdownCart() > 0) {
            cart = Calendar.getInstance().getTimeInMillis() - MyApplication.getSessionManager().getLastItemAddedToCartTime();
            long totalHour = (TimeUnit.MILLISECONDS.toHours(cart));
            isExpire = totalHour > MyApplication.getSessionManager().getTimeCountdownCart();
        }
        return isExpire;
    }

    /**
     * Returns null when the INFORMATION object or the TLC_CASH key is missing, because get throws
     * JSONException.
     */
    public static ProfileTlcCash getTlcCashObject(JSONObject userInformationObj) {
        ProfileTlcCash profileTlcCash = null;
        try {
            JSONObject jsonObject = userInformationObj.getJSONObject(Constants.User.INFORMATION.toString());

            // A JSON null comes back as JSONObject.NULL, not Java null. It passes the null check,
            // fails instanceof, and so produces the object with empty-string fields.
            if (jsonObject.get(Constants.User.TLC_CASH.toString()) != null & jsonObject.get(Constants.User.TLC_CASH.toString()) instanceof JSONObject) {
                String tlcCash = jsonObject.getJSONObject(Constants.User.TLC_CASH.toString()).toString();
                profileTlcCash = Utils.getGsonManager().fromJson(tlcCash, new TypeToken<ProfileTlcCash>() {
                }.getType());
            } else {
                profileTlcCash = new ProfileTlcCash();
                profileTlcCash.setMyCash("");
                profileTlcCash.setPromoCash("");
                profileTlcCash.setTotal("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return profileTlcCash;
    }

    /**
     * time is in milliseconds. The output has the same day, full month and year layout as
     * getEstimateDeliveryDateFormat, including the Arabic month names.
     */
    public static String getVoucherExipryFormattedDate(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd", Locale.US);
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.US);
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US);
        SimpleDateFormat monthFormatLocale = new SimpleDateFormat("MMMM", new Locale("ar"));
        Date date = new Date(time);

        String getDate = dateFormat.format(date);
        String getMonth = monthFormat.format(date);
        String getMonthLocale = monthFormatLocale.format(date);
        String getYear = yearFormat.format(date);
        String fullDate;
        if (MyApplication.getSessionManager().isArabic()) {
            fullDate = getDate + " " + getMonthLocale + " " + getYear;
        } else {
            fullDate = getDate + " " + getMonth + " " + getYear;
        }
        return fullDate;
    }

    /**
     * Also rejects the literal text "null", which can arrive when a JSON null is turned into a
     * string. Whitespace-only keys still pass.
     */
    public static boolean isValid(String key) {
        return key != null && !key.isEmpty() && !key.equals("null");
    }

    /**
     * Splits on commas with no trimming, so in "a, b" the second entry is " b" and key "b" counts
     * as not existing. A null Values throws inside the try and makes the method return false.
     */
    public static boolean isNotExisted(String key, String Values) {
        List<String> values = new ArrayList<>();
        try {
            values = Arrays.asList(Values.split(","));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return !values.contains(key);
    }


}
