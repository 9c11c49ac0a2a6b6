/*
 * Shows the cart items bought in installments as rows of a RecyclerView. Each row shows price,
 * return and condition details, plus an editable first-installment amount checked against the
 * item's price. The adapter holds the MyCart list that it was given and fills each row through
 * CartViewHolder.bind. bind fills the views, builds a DeliveryInstalmentCounting for the row and
 * attaches listeners that forward removal, wishlist moves, pay-and-reserve toggles and amount
 * changes to the OnMyInstallmentCartClickListener. Each amount change updates the row's counting
 * object and hands it to onCheckoutInstallmentValueUpdateListener. removeItem, updateCartWishlist
 * and refresh each redraw every row after the list changes.
 */
package com.alvefen.tclapplication.activity.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.checkout.checkoutObjects.DeliveryInstalmentCounting;
import com.alvefen.tclapplication.activity.product_detail.Detail.payAndReserve.PayAndReserveActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomSwitcher;
import com.alvefen.tclapplication.customs.CustomTextView;
import com.alvefen.tclapplication.customs.MesageDialogs.JsAlertDialog;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.MyCart;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;

public class CartInstallmentAdapter extends RecyclerView.Adapter<CartInstallmentAdapter.CartViewHolder> {
    private Context context;
    /**
     * The same list object passed to the constructor, so the caller and this adapter see the same
     * changes.
     */
    private ArrayList<MyCart> myCarts;
    /**
     * Passed to the AppSettings lookups that build the VAT label and the text of the info dialog.
     */
    private int countryAllInclusive;
    private String selectedCountryCode;
    private OnMyInstallmentCartClickListener onMyCartClickListener;
    /**
     * Chooses how bind draws the struck-through original price.
     */
    boolean isSamsungDevice;

    public CartInstallmentAdapter(Context context, ArrayList<MyCart> myCarts, int countryAllInclusive, String selectedCountryCode,
                                  OnMyInstallmentCartClickListener onMyCartClickListener, OnShowBuyInstalmentDetailListener onShowBuyInstalmentDetailListener) {
        this.context = context;
        this.countryAllInclusive = countryAllInclusive;
        this.selectedCountryCode = selectedCountryCode;
        this.myCarts = myCarts;
        this.onMyCartClickListener = onMyCartClickListener;
        // The manufacturer is compared with the exact lowercase string, so any other spelling
        // counts as not matching.
        isSamsungDevice = (Build.MANUFACTURER.equals("samsung") ? true : false);
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_my_cart_reserver, null);
        return new CartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, final int position) {
        // bind receives the adapter's context and listener together with the item at this
        // position. Every bind replaces the row's listeners and its counting object.
        holder.bind(context, myCarts.get(position), onMyCartClickListener);
    }

    /**
     * Redraws all rows; call it after changing the list obtained from getMyCarts.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Returns the same count as getItemCount.
     */
    public int getInstallmentCartSize() {
        return myCarts.size();
    }

    @Override
    public int getItemCount() {
        return myCarts.size();
    }

    /**
     * ArrayList.remove drops only the first element equal to myCart. All rows are redrawn even
     * when nothing was removed.
     */
    public void removeItem(MyCart myCart) {
        myCarts.remove(myCart);
        notifyDataSetChanged();
    }

    /**
     * Marks only the first list item whose product id matches as in the wishlist; the passed
     * object itself is not changed. All rows are redrawn even when no item matches.
     */
    public void updateCartWishlist(MyCart myCart){
        for (MyCart itemCart:myCarts){
            if(itemCart.getpId()==myCart.getpId()){
                itemCart.setInWishlist(true);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views, its counting object and its amount watcher. bind must run before the
     * watcher or the helpers below use mDeliveryInstalmentCounting.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder {

        /**
         * Created by setupCounting, which bind calls only when the display price is above zero.
         * Otherwise this keeps whatever an earlier bind left, or null on the first bind.
         */
        private DeliveryInstalmentCounting mDeliveryInstalmentCounting;

        /**
         * The watcher attached by the last bind, kept so the next bind can remove it before
         * changing the text of edtEnterAmount.
         */
        private TextWatcher mAmountWatcher;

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

        @BindView(R.id.tvCondition)
        TextView tvCondition;

        @BindView(R.id.btnRemoveCartProduct)
        RelativeLayout btnRemoveCartProduct;

        @BindView(R.id.containCondition)
        LinearLayout containCondition;

        @BindView(R.id.containNoReturn)
        LinearLayout containNoReturn;

        @BindView(R.id.switcherPayAndReserve)
        CustomSwitcher switcherPayAndReserve;

        @BindView(R.id.cbPayAndReserve)
        CheckBox cbPayAndReserve;

        @BindView(R.id.payReserve)
        RelativeLayout payReserve;

        @BindView(R.id.payfortLayout)
        LinearLayout payfortLayout;

        @BindView(R.id.payReserveLine)
        View payReserveLine;

        @BindView(R.id.hyperLinkPayAndReserveDetail)
        TextView hyperLinkPayAndReserveDetail;

        @BindView(R.id.tvBalance)
        TextView tvBalance;

        @BindView(R.id.tvInstallmentTotalNew)
        TextView tvInstallmentTotalNew;

        @BindView(R.id.edtEnterAmount)
        EditText edtEnterAmount;

        @BindView(R.id.layoutPayReserveNumber)
        LinearLayout layoutPayReserveNumber;

        @BindView(R.id.btnMoveToWishlist)
        LinearLayout btnMoveToWishlist;

        @BindView(R.id.layoutExpected)
        LinearLayout layoutExpected;

        @BindView(R.id.layoutEnterAmount)
        LinearLayout layoutEnterAmount;

        @BindView(R.id.tvShipmentTime)
        TextView tvExpectedTime;

        @BindView(R.id.tvShipmentNo)
        TextView tvShipmentNo;

        @BindView(R.id.tv_entered_amount)
        TextView tv_entered_amount;

        @BindView(R.id.tv_usd)
        TextView tv_usd;

        @BindView(R.id.tv_not_usd)
        TextView tv_not_usd;

        @BindView(R.id.tvEnterRange)
        TextView tvEnterRange;

        @BindView(R.id.hyperLinkInstallmentDetail)
        TextView hyperLinkInstallmentDetail;

        @BindView(R.id.tvReturnStatus)
        TextView tvReturnStatus;

        @BindView(R.id.ivItemReturnableStatus)
        ImageView ivItemReturnableStatus;

        public CartViewHolder(View view) {
            super(view);
            // Fills the @BindView fields and connects the @OnClick methods for this row view.
            ButterKnife.bind(this, view);
        }

        public void bind(Context context, MyCart myCart, OnMyInstallmentCartClickListener onMyCartClickListener) {
            // Any exception in bind is printed and the remaining steps are skipped, which leaves
            // the row partly filled.
            try {
                edtEnterAmount.removeTextChangedListener(mAmountWatcher);
                tvEnterRange.setVisibility(View.GONE);
                layoutExpected.setVisibility(View.VISIBLE);
                //Set product details
                if (myCart.getExpectedTime() != null && !myCart.getExpectedTime().isEmpty()) {
                    tvExpectedTime.setText(myCart.getExpectedTime());
                    tvExpectedTime.setVisibility(View.VISIBLE);
                } else {
                    tvExpectedTime.setVisibility(View.GONE);
                }
                // The shipment label and the counter are joined with no separator added here.
                tvShipmentNo.setText(context.getString(R.string.label_shipment_cart) + myCart.getCounter());
                // An empty URL skips the image load, so imgProduct keeps whatever it showed
                // before.
                if (!myCart.getpImageUrl().equals("")) {
                    Helpers.setImageWithGlide(context, myCart.getpImageUrl(), imgProduct, R.drawable.button_white_has_stroke, true);
                }

                tvProductName.setText(myCart.getpName());
                tvProductBrand.setText(myCart.getBrandName());
                tvInclusiveVAT.setVisibility(View.VISIBLE);
                tvInclusiveVAT.setText("(" + AppSettings.getAllInclusiveText(context, countryAllInclusive, false) + ")");

                // The no-return flag is a string. The value "true" means not returnable, any other
                // non-empty value means returnable, and null or empty hides the whole section.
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


                // With multi-country on, the default first installment is 25 percent of the
                // display price. For example, a price of 400 gives 100, shown as the entered
                // amount, with a balance of 300.
                if (MyApplication.getSessionManager().isAllowMultiCountry()) {
                    if (myCart.getDisplayPrice() > 0) {
                        tvProductDisplayPrice.setText(AppSettings.currencyFormat(context, myCart.getDisplayPrice()));
                        tvInstallmentTotalNew.setText(AppSettings.currencyFormat(context, myCart.getDisplayPrice()));
                        tvEnterRange.setText(getMinInstallmentPercent(context, myCart.getDisplayPrice()));
                        double defaultInstallment = (myCart.getDisplayPrice() * 25) / 100;
                        // The counting object and the edit field both get the amount converted by
                        // currencyConvertForEnterInstallmentField. The balance label below uses
                        // the unconverted numbers.
                        setupCounting(myCart, myCart.getDisplayPrice(), AppSettings.currencyConvertForEnterInstallmentField(defaultInstallment));
                        tv_entered_amount.setText(AppSettings.currencyFormat(context, defaultInstallment));
                        edtEnterAmount.setText(String.valueOf(AppSettings.currencyConvertForEnterInstallmentField(defaultInstallment)));
                        tvBalance.setText(AppSettings.currencyFormat(context, myCart.getDisplayPrice() - (defaultInstallment)));
                    }

                } else {
                    // Without multi-country the VAT label is hidden, the counting object starts at
                    // a zero installment and the edit field is left empty.
                    tvInclusiveVAT.setVisibility(View.GONE);
                    if (myCart.getDisplayPrice() > 0) {
                        tvProductDisplayPrice.setText(AppSettings.currencyFormat(context, myCart.getDisplayPrice()));
                        tvInstallmentTotalNew.setText(AppSettings.currencyFormat(context, myCart.getDisplayPrice()));
                        tvEnterRange.setText(getMinInstallmentPercent(context, myCart.getDisplayPrice()));
                        setupCounting(myCart, myCart.getDisplayPrice(), 0.0);
                        edtEnterAmount.setText("");
                    }
                }

                // Hidden by default and shown only for an item with a non-empty super-sale id and
                // a discount above zero.
                tvProductDisplayOrp.setVisibility(View.GONE);
                if (myCart.getSuperSaleId() != null && !myCart.getSuperSaleId().isEmpty() && myCart.getSuperSaleDiscount() > 0) {
                    tvProductDisplayOrp.setVisibility(View.VISIBLE);
                    // Samsung devices get an HTML strike tag. Other devices get a
                    // StrikethroughSpan covering the whole formatted text.
                    if(isSamsungDevice) {
                        tvProductDisplayOrp.setText(Html.fromHtml("<strike>"+ AppSettings.currencyFormat(context, myCart.getDisplayOrp()) +"</strike>"));
                    }else{
                        SpannableString spannableString = new SpannableString(AppSettings.currencyFormat(context, myCart.getDisplayOrp()));
                        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), 0);
                        tvProductDisplayOrp.setText(spannableString);
                    }
                }

                if (myCart.getpConditionId() > 0) {
                    tvCondition.setText(myCart.getConditionName());
                } else {
                    containCondition.setVisibility(View.GONE);
                }

                //Set data to payReserve
                switcherPayAndReserve.setChecked();
                // The previous listener is removed before the checkbox is checked in code.
                // Otherwise that change would call onUnBuyInstallmentListener for the item being
                // bound.
                cbPayAndReserve.setOnCheckedChangeListener(null);
                cbPayAndReserve.setChecked(true);
                layoutPayReserveNumber.setVisibility(View.VISIBLE);
                payReserve.setVisibility(View.VISIBLE);
                payfortLayout.setVisibility(View.GONE);
                payReserveLine.setVisibility(View.GONE);

                // The payfort flag is also a string, and only the exact value "true" shows
                // payfortLayout.
                if (myCart.isInstallmentsPayfort().equals("true")) {
                    payfortLayout.setVisibility(View.VISIBLE);
                }

                //Event when user turn on off pay and reserve
                cbPayAndReserve.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        onMyCartClickListener.onUnBuyInstallmentListener(myCart, myCart.getPositionWhenRemoved());
                    }
                });

                //Event when click remove cart item
                btnRemoveCartProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onMyCartClickListener.onRemoveInstallmentCartItemListener(myCart);
                    }
                });

                // Read once here, so both detail links use the price at bind time.
                double price = myCart.getDisplayPrice();
                hyperLinkPayAndReserveDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The text is 25 percent of the price, formatted without rounding. With
                        // USD selected and layout direction 1, it becomes the converted amount
                        // followed by the USD string. Type 1 opens the pay-and-reserve detail.
                        String installmentText = AppSettings.currencyFormatNoRound(context, (price * 25) / 100);
                        if ((MyApplication.getSessionManager().getCurrencySettings().equals("USD")) && MyApplication.getSessionManager().getLayoutDirection() == 1) {
                            installmentText = AppSettings.currencyConvert((price * 25) / 100) + context.getString(R.string.USD);
                        }
                        Intent intent = new Intent(context, PayAndReserveActivity.class);
                        intent.putExtra("PAY_AND_RESERVE_TYPE", 1);
                        intent.putExtra("PAY_AND_RESERVE_PRICE", installmentText);
                        context.startActivity(intent);
                    }
                });

                btnMoveToWishlist.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onMyCartClickListener.onMoveInstallmentItemToWishlist(myCart);
                    }
                });

                // With USD selected, tv_usd is made INVISIBLE rather than GONE in the other
                // branch, so it still takes up space.
                if ((MyApplication.getSessionManager().getCurrencySettings().equals("USD"))) {
                    tv_usd.setVisibility(View.VISIBLE);
                    tv_not_usd.setVisibility(View.GONE);
                } else {
                    tv_usd.setVisibility(View.INVISIBLE);
                    tv_not_usd.setVisibility(View.VISIBLE);
                    tv_not_usd.setText(AppSettings.getCurrencyCodeForLanguage(context, MyApplication.getSessionManager().getCurrencySettings()));
                }

                // A new watcher is added on every bind; the previous one is removed at the start
                // of bind, so the setText calls in bind run before this watcher is attached.
                mAmountWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        try {
                            String inputAmount = s.toString().trim();
                            if (!inputAmount.isEmpty()) {
                                // Input such as a lone "." makes parseDouble throw. The catch
                                // below prints it and the counting object keeps its previous
                                // value.
                                mDeliveryInstalmentCounting.setInstallmentTotal(Double.parseDouble(inputAmount));
                                onInstallmentChangedListener(myCart);
                                // A negative balance makes the watcher drop the last typed
                                // character. That setText runs this watcher again with the shorter
                                // text: "1000" becomes "100" and is checked again, until the
                                // balance is not negative or the field is empty.
                                if (mDeliveryInstalmentCounting.getBalanceRemaining() < 0) {
                                    if (inputAmount.length() > 1) {
                                        edtEnterAmount.setText(inputAmount.substring(0, inputAmount.length() - 1));
                                        // setText moves the cursor, so it is put back at the end.
                                        edtEnterAmount.setSelection(edtEnterAmount.getText().length());
                                    } else {
                                        edtEnterAmount.setText("");
                                    }
                                } else {
                                    // The range message is shown only while the counting object
                                    // reports the amount as invalid.
                                    if (mDeliveryInstalmentCounting.isValidInstallmentAmount()) {
                                        tvEnterRange.setVisibility(View.GONE);
                                    } else {
                                        tvEnterRange.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // An empty field reports a zero installment, so the balance label
                                // and the host both update.
                                mDeliveryInstalmentCounting.setInstallmentTotal(0.0);
                                onInstallmentChangedListener(myCart);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // A lone leading "0" is cleared. Clearing runs onTextChanged with empty
                        // text, which reports zero.
                        if (s.toString().length() == 1 && s.toString().startsWith("0")) {
                            s.clear();
                        }
                    }
                };
                edtEnterAmount.addTextChangedListener(mAmountWatcher);

                hyperLinkInstallmentDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String installmentText = AppSettings.currencyFormatNoRound(context, (price * 25) / 100);
                        if ((MyApplication.getSessionManager().getCurrencySettings().equals("USD")) && MyApplication.getSessionManager().getLayoutDirection() == 1) {
                            installmentText = AppSettings.currencyConvert((price * 25) / 100) + context.getString(R.string.USD);
                        }

                        Intent intent = new Intent(context, PayAndReserveActivity.class);
                        // Type 2 opens the installment detail, with the same 25 percent text as
                        // the pay-and-reserve link.
                        intent.putExtra("PAY_AND_RESERVE_TYPE", 2);
                        intent.putExtra("PAY_AND_RESERVE_PRICE", installmentText);
                        context.startActivity(intent);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @OnClick(R.id.ic_info)
        public void showAllInclusiveInfo() {
            // Shows the all-inclusive title and details for the country; the positive button only
            // closes the dialog.
            Utils.showConfirmDialog(context,
                    AppSettings.getAllInclusiveText(context, countryAllInclusive, true),
                    AppSettings.getAllInclusiveDetailsText(context, countryAllInclusive, selectedCountryCode),
                    new JsAlertDialog.OnSetPositiveListener() {
                        @Override
                        public void setPositive() {

                        }
                    });
        }

        /**
         * Fills {x} with 25 percent of the converted subtotal and {y} with the formatted subtotal.
         * For example, if the conversion leaves 400 unchanged, {x} is 100 and {y} is 400. With
         * layout direction 0, the amount is run through the number formatter and parsed back
         * before it is formatted.
         */
        public String getMinInstallmentPercent(Context context, double subtotal) {
            double getPayReserveAmount = ((AppSettings.currencyConvert(subtotal) * 25) / 100);
            String result = context.getString(R.string.amount_must_in_range);
            result = result.replace("{x}", AppSettings.currencyCodeFormat(context, (MyApplication.getSessionManager().getLayoutDirection() == 0) ? Double.parseDouble(AppSettings.getNumberFormatter().format(getPayReserveAmount)) : getPayReserveAmount));
            result = result.replace("{y}", AppSettings.currencyFormat(context, subtotal));
            return result;
        }

        @OnClick(R.id.tv_entered_amount)
        public void enter_amount() {
            tv_entered_amount.setVisibility(View.GONE);
            layoutEnterAmount.setVisibility(View.VISIBLE);
            if (!edtEnterAmount.hasFocus()) {
                edtEnterAmount.setFocusable(true);
                edtEnterAmount.setFocusableInTouchMode(true);
                edtEnterAmount.setCursorVisible(true);
                edtEnterAmount.requestFocus();
            }
        }

        private void onInstallmentChangedListener(MyCart myCart) {
            // A negative balance is shown as zero. The host receives the same counting object on
            // every change, not a copy.
            tvBalance.setText(AppSettings.currencyCodeFormat(context, mDeliveryInstalmentCounting.getBalanceRemaining() > 0 ? mDeliveryInstalmentCounting.getBalanceRemaining() : 0));
            onMyCartClickListener.onCheckoutInstallmentValueUpdateListener(myCart, mDeliveryInstalmentCounting);
        }

        private void setupCounting(MyCart myCart, double subTotal, double initInstallment) {
            // A new counting object for each bind, so amounts from an item this holder showed
            // before do not carry over.
            mDeliveryInstalmentCounting = new DeliveryInstalmentCounting(context);
            mDeliveryInstalmentCounting.setSubtotal(subTotal);
            mDeliveryInstalmentCounting.setInstallmentTotal(initInstallment);
            // Reports straight away, so the host gets the starting installment and balance without
            // waiting for any input.
            onInstallmentChangedListener(myCart);
        }
    }


    /**
     * Callbacks through which each row hands user actions and amount changes to the host.
     */
    public interface OnMyInstallmentCartClickListener {
        void onRemoveInstallmentCartItemListener(MyCart myCart);

        void onMoveInstallmentItemToWishlist(MyCart myCart);

        void onBuyInstallmentInfoListener(MyCart myCart);

        void onUnBuyInstallmentListener(MyCart myCart, int pos);

        void onCheckoutInstallmentListener(MyCart myCart, DeliveryInstalmentCounting deliveryInstalmentCounting);

        void onCheckoutInstallmentValueUpdateListener(MyCart myCart, DeliveryInstalmentCounting deliveryInstalmentCounting);
    }

    public interface OnShowBuyInstalmentDetailListener {
        void showBuyInstalmentDetail();

        void showNoReturnDetail();
    }

    /**
     * Returns the list this adapter displays. Changes made through it show only after refresh or
     * another notify call.
     */
    public ArrayList<MyCart> getMyCarts() {
        return myCarts;
    }

}
