/*
 * Shows the cart in a RecyclerView, one row per MyCart, and sends row taps to an
 * OnMyCartClickListener. Each bind fills a recycled holder with the item's image, name, brand,
 * price and struck-through original price, its return status, express logo and a delivery line.
 * The delivery line is a countdown to an order cut-off later today, or else a "get it by" date.
 * The adapter keeps the list it is given rather than a copy. removeItem, updateCartWishlist and
 * updateCartPayReserveItem change that list and then call notifyDataSetChanged so every row is
 * bound again.
 */
package com.alvefen.tclapplication.activity.cart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime.ExpectedTimeRange;
import com.alvefen.tclapplication.activity.product_detail.Detail.payAndReserve.PayAndReserveActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomTextView;
import com.alvefen.tclapplication.customs.MesageDialogs.JsAlertDialog;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.MyCart;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives a plain ViewHolder and casts
 * it to CartViewHolder.
 */
public class CartAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The caller's list object itself. Changes made to it from outside show on screen only after
     * refresh().
     */
    private ArrayList<MyCart> myCarts;
    private OnMyCartClickListener onMyCartClickListener;
    /**
     * Passed to AppSettings to choose the all-inclusive label and the text of its info dialog.
     */
    private int countryAllInclusive;
    private String selectedCountryCode;
    private OnShowBuyInstallmentDetailListener onShowBuyInstallmentDetailListener;
    /**
     * Read once per adapter. It chooses how the original price is struck through in bind.
     */
    boolean isSamsungDevice;

    public CartAdapter(Context context,
                       ArrayList<MyCart> myCarts,
                       int countryAllInclusive,
                       String selectedCountryCode,
                       OnMyCartClickListener onMyCartClickListener,
                       OnShowBuyInstallmentDetailListener onShowBuyInstallmentDetailListener) {
        this.context = context;
        this.countryAllInclusive = countryAllInclusive;
        this.selectedCountryCode = selectedCountryCode;
        this.myCarts = myCarts;
        this.onMyCartClickListener = onMyCartClickListener;
        this.onShowBuyInstallmentDetailListener = onShowBuyInstallmentDetailListener;
        // The match is exact and case sensitive, so only the manufacturer string "samsung" counts.
        this.isSamsungDevice = (android.os.Build.MANUFACTURER).equals("samsung");
    }

    @NonNull
    @Override
    public CartViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the parent does not apply the layout_ attributes on the
        // item layout's root. The annotation silences the lint warning about this.
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.item_my_cart_new, null);
        return new CartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CartViewHolder cartViewHolder = (CartViewHolder) viewHolder;
        // Passes the position so bind can choose the divider style and hand the same index to the
        // pay-and-reserve callback.
        cartViewHolder.bind(context, myCarts.get(i), i, onMyCartClickListener);
    }

    @Override
    public int getItemCount() {
        return myCarts.size();
    }

    /**
     * Turns a timestamp in seconds, held in a string, into "month day year", for example "Jan 01
     * 1970" for "0" when the default zone is UTC. A non-numeric string makes parseLong throw
     * NumberFormatException.
     */
    private String getDate(String timestamp) {
        DateFormat dateFormatDay = new SimpleDateFormat("dd", Locale.US);
        DateFormat dateFormatMonth = new SimpleDateFormat("MMM", Locale.US);
        DateFormat dateFormatYear = new SimpleDateFormat("yyyy", Locale.US);
        DateFormat dateFormatArabicMonth = new SimpleDateFormat("MMM", new Locale("ar"));
        // The timestamp is in seconds, so it is multiplied by 1000 to get the milliseconds that
        // Date expects.
        Date date = new Date(Long.parseLong(timestamp) * 1000L);
        String day = dateFormatDay.format(date);
        String month = dateFormatMonth.format(date);
        String year = dateFormatYear.format(date);
        // Only the month name follows the Arabic session. Day and year keep the US formatters.
        if (MyApplication.getSessionManager().isArabic()) {
            month = dateFormatArabicMonth.format(date);
        }
        return month + " " + day + " " + year;
    }

    public class CartViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view)
        View view;
        @BindView(R.id.imgProduct)
        ImageView imgProduct;
        @BindView(R.id.tvProductName)
        AppCompatTextView tvProductName;
        @BindView(R.id.tvProductBrand)
        CustomTextView tvProductBrand;
        @BindView(R.id.tvProductDisplayPrice)
        TextView tvProductDisplayPrice;
        @BindView(R.id.tvProductDisplayOrp)
        TextView tvProductDisplayOrp;
        @BindView(R.id.tvInclusiveVAT)
        TextView tvInclusiveVAT;
        @BindView(R.id.btnRemoveCartProduct)
        RelativeLayout btnRemoveCartProduct;
        @BindView(R.id.containNoReturn)
        LinearLayout containNoReturn;
        @BindView(R.id.cbPayAndReserve)
        CheckBox cbPayAndReserve;
        @BindView(R.id.payReserve)
        RelativeLayout payReserve;
        @BindView(R.id.payfortLayout)
        LinearLayout payfortLayout;
        @BindView(R.id.hyperLinkPayAndReserveDetail)
        TextView hyperLinkPayAndReserveDetail;
        @BindView(R.id.hyperLinkInstallmentDetail)
        TextView hyperLinkInstallmentDetail;
        @BindView(R.id.cartItem)
        LinearLayout cartItem;
        @BindView(R.id.ic_info)
        ImageView ic_info;

        @BindView(R.id.sppItemActivity)
        LinearLayout sppItemActivity;

        @BindView(R.id.tvReturnStatus)
        TextView tvReturnStatus;
        @BindView(R.id.tvItemDisableView)
        TextView tvItemDisableView;
        @BindView(R.id.ivItemReturnableStatus)
        ImageView ivItemReturnableStatus;
        @BindView(R.id.iv_express_logo)
        ImageView iv_express_logo;
        @BindView(R.id.tvDelivery)
        TextView tvDelivery;

        public CartViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The title and body come from AppSettings for this adapter's country values. The positive
         * handler does nothing, so the dialog only informs.
         */
        @OnClick(R.id.ic_info)
        public void showAllInclusiveInfo() {
            Utils.showConfirmDialog(context, AppSettings.getAllInclusiveText(context, countryAllInclusive, true), AppSettings.getAllInclusiveDetailsText(context, countryAllInclusive, selectedCountryCode), new JsAlertDialog.OnSetPositiveListener() {
                @Override
                public void setPositive() {

                }
            });
        }

        /**
         * Holders are reused, so every view this may change is first put back to a default and
         * then set from myCart. The outer try stops the bind at the first exception, and views
         * after that point keep what the previous item left in them.
         */
        public void bind(Context context,
                  MyCart myCart,
                  int pos,
                  OnMyCartClickListener onMyCartClickListener) {
            try {
                tvItemDisableView.setVisibility(View.GONE);
                // Row 0 gets the black divider shape and every later row the gray one.
                if (pos == 0) {
                    view.setBackgroundResource(R.drawable.shape_line_black);
                } else {
                    view.setBackgroundResource(R.drawable.shape_line_gray);
                }
                // The disabled label was hidden just above, so it shows only for items that are
                // not enabled.
                if (!myCart.isEnable()) {
                    tvItemDisableView.setVisibility(View.VISIBLE);
                }
                // A null or empty image URL shows the placeholder drawable and skips Glide.
                if (myCart.getpImageUrl() != null && !myCart.getpImageUrl().equals("")) {
                    Helpers.setImageWithGlide(context, myCart.getpImageUrl(), imgProduct, R.drawable.button_white_has_stroke, true);
                } else {
                    imgProduct.setImageResource(R.drawable.button_white_has_stroke);
                }
                // isNoReturn is a string. Null or empty hides the section, "true" shows not
                // returnable, and any other non-empty value shows returnable.
                if (myCart.getIsNoReturn() != null && !myCart.getIsNoReturn().equals("")) {
                    containNoReturn.setVisibility(View.VISIBLE);

                    if (myCart.getIsNoReturn().equals("true")) {
                        tvReturnStatus.setText(context.getString(R.string.label_cart_not_returnable));
                        ivItemReturnableStatus.setImageDrawable(context.getDrawable(R.drawable.ic_no_return));
                    } else {
                        tvReturnStatus.setText(context.getString(R.string.label_cart_returnable));
                        ivItemReturnableStatus.setImageDrawable(context.getDrawable(R.drawable.ic_return));
                    }

                } else {
                    containNoReturn.setVisibility(View.GONE);
                }
                // Layout direction 0 picks ic_express and any other value picks ic_express_arabic.
                // The logo itself shows only when the item has the express flag.
                int currencyTypeUAE = MyApplication.getSessionManager().getLayoutDirection();
                boolean isCurrency = currencyTypeUAE == 0;
                int logoResImg = isCurrency ? R.drawable.ic_express : R.drawable.ic_express_arabic;
                iv_express_logo.setVisibility(myCart.isExpressLogo() ? View.VISIBLE : View.GONE);
                iv_express_logo.setImageResource(logoResImg);

                ExpectedTimeRange expectedTimeRange = myCart.getExpectedTimeRange();
                // Cleared first, so no branch below leaves the previous item's delivery text in
                // place.
                tvDelivery.setText("");
                if (expectedTimeRange != null) {
                    String order_before_time = expectedTimeRange.getOrder_before_time();
                    String expected_delivery_to = expectedTimeRange.getExpectedDeliveryTo();
                    String expected_delivery_to_pdd = expectedTimeRange.getExpected_delivery_to_pdd();
                    // Branches are tried in this order: cut-off countdown, PDD date, express date,
                    // then plain expected date. A valid cut-off blocks the date branches even when
                    // no countdown is shown.
                    if (Utils.isValid(order_before_time)) {
                        // Seconds are turned into milliseconds before they go into the Calendar.
                        long time = Long.parseLong(order_before_time) * 1000L;
                        Calendar orderBeforeTime = Calendar.getInstance();
                        orderBeforeTime.setTimeInMillis(time);
                        Calendar orderNowTime = Calendar.getInstance();

                        // Time left until the order cut-off; an hour is borrowed when the minutes wrap around
                        int minute = 0, hour = 0, isBorrow = 0;
                        // The hour and minute fields are compared here, and the date below. Example:
                        // cut-off 14:10 and now 12:40 gives minute 10-40+60=30 with a borrow, so
                        // hour is 14-12-1=1, which shows "01 hr 30 mins".
                        boolean isSooner = orderBeforeTime.get(Calendar.MINUTE) >= orderNowTime.get(Calendar.MINUTE);
                        if (!isSooner) {
                            isBorrow = 1;
                            minute = orderBeforeTime.get(Calendar.MINUTE) - orderNowTime.get(Calendar.MINUTE) + 60;
                        } else {
                            minute = orderBeforeTime.get(Calendar.MINUTE) - orderNowTime.get(Calendar.MINUTE);
                        }
                        // Needs the cut-off after now and on the same year and day of year in the
                        // device's default zone.
                        boolean isLaterToday = orderBeforeTime.after(orderNowTime)
                                && orderBeforeTime.get(Calendar.YEAR) == orderNowTime.get(Calendar.YEAR)
                                && orderBeforeTime.get(Calendar.DAY_OF_YEAR) == orderNowTime.get(Calendar.DAY_OF_YEAR);
                        // The borrow is subtracted only when the cut-off hour is greater. With
                        // equal hours and a borrow, the cut-off is before now, so isLaterToday is
                        // already false.
                        if (orderBeforeTime.get(Calendar.HOUR_OF_DAY) > orderNowTime.get(Calendar.HOUR_OF_DAY)) {
                            hour = orderBeforeTime.get(Calendar.HOUR_OF_DAY) - orderNowTime.get(Calendar.HOUR_OF_DAY) - isBorrow;
                        } else {
                            hour = orderBeforeTime.get(Calendar.HOUR_OF_DAY) - orderNowTime.get(Calendar.HOUR_OF_DAY);
                        }
                        orderBeforeTime.setTimeZone(TimeZone.getTimeZone("Asia/Dubai"));
                        // The countdown shows only for a cut-off later today with an hour of 16
                        // or less. Otherwise, tvDelivery is left empty.
                        if (isLaterToday && hour <= 16) {
                            // The singular unit is used for values 0 and 1, so hour 1 gives "01
                            // hr" and hour 2 gives "02 hrs". Minutes follow the same rule.
                            String hrMins = hour > 1 ? context.getString(R.string.hrs) : context.getString(R.string.hr);
                            String minsStr = minute > 1 ? context.getString(R.string.mins) : context.getString(R.string.min);
                            hrMins = String.format(Locale.US, "%02d %s", hour, hrMins);
                            minsStr = String.format(Locale.US, "%02d %s", minute, minsStr);
                            String orderInStr = context.getString(R.string.order_in);
                            // Starts with a space and ends with a comma, and the span indexes
                            // below count both.
                            String yourOrderStr = " " + hrMins + " " + minsStr + ",";
                            String getIrByStr = context.getString(R.string.get_it_by);
                            String tomorrowStr = " " + context.getString(R.string.tomorrow);
                            String sentence = orderInStr + yourOrderStr + " " + getIrByStr + tomorrowStr;
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sentence);
                            // With an order_in text of 8 characters and yourOrderStr " 01 hr 30
                            // mins," (15 characters), the time span runs from 9 to 23. It covers
                            // "01 hr 30 mins,".
                            int spStartIndex = orderInStr.length() + 1;
                            int spEndIndex = orderInStr.length() + yourOrderStr.length();
                            int getAtTomorrow = getIrByStr.length() + 1;
                            // spEndIndex plus one space, the get_it_by text and another space
                            // lands on the first character of the tomorrow text, so the second
                            // span covers just that word.
                            int getTimeEndIndex = spEndIndex + 1 + getAtTomorrow;
                            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), spStartIndex, spEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), getTimeEndIndex, sentence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), spStartIndex, spEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), getTimeEndIndex, sentence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvDelivery.setText(spannableStringBuilder);
                        }
                    } else if (Utils.isValid(expected_delivery_to_pdd)) {
                        String getIrByStr = context.getString(R.string.get_it_by);
                        Calendar calendarPDD = Calendar.getInstance();
                        long timeInPDD = Long.parseLong(expected_delivery_to_pdd) * 1000L;
                        calendarPDD.setTimeInMillis(timeInPDD);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy");
                        String date = simpleDateFormat.format(calendarPDD.getTime());
                        String sentence = getIrByStr + " " + date;
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sentence);
                        // Skips the label and its following space, so only the date is styled.
                        int spStartIndex = getIrByStr.length() + 1;
                        int spEndIndex = sentence.length();
                        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), spStartIndex, spEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), spStartIndex, spEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvDelivery.setText(spannableStringBuilder);
                    } else if (myCart.isExpressLogo() && Utils.isValid(expected_delivery_to)) {
                        String getIrByStr = context.getString(R.string.get_it_by);
                        Calendar calendarExpress = Calendar.getInstance();
                        long timeInExpress = Long.parseLong(expected_delivery_to) * 1000L;
                        calendarExpress.setTimeInMillis(timeInExpress);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy");
                        String date = simpleDateFormat.format(calendarExpress.getTime());
                        String sentence = getIrByStr + " " + date;
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sentence);
                        int spStartIndex = getIrByStr.length() + 1;
                        int spEndIndex = sentence.length();
                        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), spStartIndex, spEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), spStartIndex, spEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvDelivery.setText(spannableStringBuilder);
                    } else if (Utils.isValid(expected_delivery_to)) {
                        String getIrByStr = context.getString(R.string.get_it_by);
                        Calendar calendarOrder = Calendar.getInstance();
                        long timeInOrder = Long.parseLong(expected_delivery_to) * 1000L;
                        calendarOrder.setTimeInMillis(timeInOrder);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy");
                        String date = simpleDateFormat.format(calendarOrder.getTime());
                        String sentence = getIrByStr + " " + date;
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sentence);
                        int spStartIndex = getIrByStr.length() + 1;
                        int spEndIndex = sentence.length();
                        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), spStartIndex, spEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), spStartIndex, spEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvDelivery.setText(spannableStringBuilder);
                    }
                }
                tvProductName.setText(myCart.getpName());
                tvProductBrand.setText(myCart.getBrandName());
                tvInclusiveVAT.setVisibility(View.VISIBLE);
                // The all-inclusive label is always shown, wrapped in parentheses.
                String inclusiveText = "(" + AppSettings.getAllInclusiveText(context, countryAllInclusive, false) + ")";
                tvInclusiveVAT.setText(inclusiveText);
                double productDisplayPrice = myCart.getDisplayPrice();
                tvProductDisplayPrice.setText(AppSettings.currencyFormat(context, productDisplayPrice));
                tvProductDisplayOrp.setVisibility(View.GONE);
                // The original price shows only when the item has a non-empty super sale id and a
                // discount above zero. Otherwise it stays hidden from the reset just above.
                if (myCart.getSuperSaleId() != null && !myCart.getSuperSaleId().isEmpty() && myCart.getSuperSaleDiscount() > 0.0) {
                    tvProductDisplayOrp.setVisibility(View.VISIBLE);
                    // Samsung devices get the strike through an HTML strike tag. Other devices get
                    // a StrikethroughSpan over the whole formatted price.
                    if (isSamsungDevice) {
                        tvProductDisplayOrp.setText(Html.fromHtml("<strike>" + AppSettings.currencyFormat(context, myCart.getDisplayOrp()) + "</strike>"));
                    } else {
                        SpannableString spannableString = new SpannableString(AppSettings.currencyFormat(context, myCart.getDisplayOrp()));
                        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), 0);
                        tvProductDisplayOrp.setText(spannableString);
                    }
                }

                // Any listener from an earlier bind of this holder is removed before the box is
                // unchecked, so it cannot fire here with that earlier item and position.
                cbPayAndReserve.setOnCheckedChangeListener(null);
                // Every row starts unchecked. The listener is added only for pay-and-reserve items
                // and only after this call, so resetting the box triggers no callback.
                cbPayAndReserve.setChecked(false);
                // A failure in this block is caught here, so the remove, item and link listeners
                // below are still set.
                try {
                    boolean payReserveVisibility = myCart.isHasPayAndReserve();
                    boolean payfortLayoutVisibility = myCart.isInstallmentsPayfort().equals("true");
                    payReserve.setVisibility(View.GONE);
                    payfortLayout.setVisibility(View.GONE);
                    if (payReserveVisibility) {
                        payReserve.setVisibility(View.VISIBLE);
                        cbPayAndReserve.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Fires on both checking and unchecking, each time with the item
                                // and the position captured in this bind.
                                onMyCartClickListener.OnBuyNormalInstallmentListener(myCart, pos);
                            }
                        });
                    }
                    if (payfortLayoutVisibility) {
                        payfortLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The listeners are replaced on every bind, so each tap reports the item now shown
                // in this row.
                btnRemoveCartProduct.setOnClickListener(view -> onMyCartClickListener.OnRemoveCartItemListener(myCart));
                sppItemActivity.setOnClickListener(view -> {
                    onMyCartClickListener.OnSppItemClick(myCart);
                });
                hyperLinkPayAndReserveDetail.setOnClickListener(view -> {
                    // The amount is 25% of the display price: for example, 1000.0 becomes 250.0.
                    // It is formatted without rounding.
                    double paymentAmountPct = 25.0;
                    double payAndReservePrice = productDisplayPrice * paymentAmountPct / 100;
                    String checkoutAmountEng = AppSettings.currencyFormatNoRound(context, payAndReservePrice);


                    // When the currency setting is USD and layout direction is 1, the amount comes
                    // from currencyConvert followed by the USD string.
                    if (MyApplication.getSessionManager().getCurrencySettings().equals("USD") && MyApplication.getSessionManager().getLayoutDirection() == 1) {
                        checkoutAmountEng = AppSettings.currencyConvert(payAndReservePrice) + context.getString(R.string.USD);
                    }

                    Intent payAndReserveIntent = new Intent(context, PayAndReserveActivity.class);
                    // Type 1 opens the pay-and-reserve details and type 2 the installment details.
                    // Both carry the same 25% amount.
                    payAndReserveIntent.putExtra("PAY_AND_RESERVE_TYPE", 1);
                    payAndReserveIntent.putExtra("PAY_AND_RESERVE_PRICE", checkoutAmountEng);
                    context.startActivity(payAndReserveIntent);
                });
                hyperLinkInstallmentDetail.setOnClickListener(view -> {
                    double paymentAmountPct = 25.0;
                    double payAndReservePrice = productDisplayPrice * paymentAmountPct / 100;
                    String checkoutAmountEng = AppSettings.currencyFormatNoRound(context, payAndReservePrice);


                    if (MyApplication.getSessionManager().getCurrencySettings().equals("USD") && MyApplication.getSessionManager().getLayoutDirection() == 1) {
                        checkoutAmountEng = AppSettings.currencyConvert(payAndReservePrice) + context.getString(R.string.USD);
                    }

                    Intent payAndReserveIntent = new Intent(context, PayAndReserveActivity.class);
                    payAndReserveIntent.putExtra("PAY_AND_RESERVE_TYPE", 2);
                    payAndReserveIntent.putExtra("PAY_AND_RESERVE_PRICE", checkoutAmountEng);
                    context.startActivity(payAndReserveIntent);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This adapter calls only OnRemoveCartItemListener, OnBuyNormalInstallmentListener and
     * OnSppItemClick.
     */
    public interface OnMyCartClickListener {
        void OnRemoveCartItemListener(MyCart myCart);

        void OnBuyNormalInstallmentListener(MyCart myCart, int i);

        void OnBuyNormalInstallmentInfoListener(MyCart mCart);

        void OnMoveItemToWishlist(MyCart myCart);

        void OnCheckoutInInstallment(MyCart myCart);

        void OnSppItemClick(MyCart myCart);
    }

    public interface OnShowBuyInstallmentDetailListener {
        void showNoReturnDetail();

        void onShowBuyInstalmentDetail();
    }

    /**
     * Gives the same count as getItemCount.
     */
    public int getNormalCartSize() {
        return myCarts.size();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so a caller that changes it must call refresh() to update the rows.
     */
    public ArrayList<MyCart> getMyCarts() {
        return myCarts;
    }

    /**
     * List.remove uses MyCart.equals and removes only the first match. All rows are rebound even
     * when nothing was removed.
     */
    public void removeItem(MyCart myCart) {
        myCarts.remove(myCart);
        notifyDataSetChanged();
    }

    /**
     * Marks only the first item with a matching pId, then rebinds all rows.
     */
    public void updateCartWishlist(MyCart myMyCart) {
        for (MyCart mCart : myCarts) {
            if (mCart.getpId() == myMyCart.getpId()) {
                mCart.setInWishlist(true);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike updateCartWishlist, this does not stop at the first match, so every item with the
     * same pId is marked.
     */
    public void updateCartPayReserveItem(MyCart myMyCart) {
        for (MyCart mCart : myCarts) {
            if (mCart.getpId() == myMyCart.getpId()) {
                mCart.setPayReserveItem(true);
            }
        }
        notifyDataSetChanged();
    }
}
