/*
 * Shows MyCart items as reminder rows in a RecyclerView. Each row has an image, name, brand,
 * formatted price, an all-inclusive label and an optional condition. The adapter keeps the
 * caller's list together with a country setting and code, and passes each row's item to
 * CartViewHolder.bind. The holder reads the same adapter fields again when its info icon is
 * tapped, to build a dialog. Because the list is held by reference, callers change it and then
 * call refresh to redraw the rows.
 */
package com.alvefen.tclapplication.activity.cart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomTextView;
import com.alvefen.tclapplication.customs.MesageDialogs.JsAlertDialog;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.MyCart;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;

public class ReminderItemsAdapter extends RecyclerView.Adapter<ReminderItemsAdapter.CartViewHolder> {

    private Activity context;
    /**
     * The constructor assigns the caller's list directly, so later changes to that list show up in
     * getItemCount and onBindViewHolder.
     */
    private ArrayList<MyCart> myCarts;
    /**
     * Passed unchanged to AppSettings, both for the label on each row and for the texts of the
     * info dialog.
     */
    private int countryAllInclusive;
    private String selectedCountryCode;

    public ReminderItemsAdapter(Activity context, ArrayList<MyCart> list, int countryAllInclusive, String selectedCountryCode) {
        this.context = context;
        this.countryAllInclusive = countryAllInclusive;
        this.selectedCountryCode = selectedCountryCode;
        this.myCarts = list;
    }

    @NonNull
    @Override
    public CartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_product_reminder, parent, false);
        return new CartViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull CartViewHolder holder, int position) {
        // RecyclerView supplies a position in the range 0 to getItemCount() minus one, and bind
        // fills every view again because holders are recycled between rows.
        holder.bind(context, myCarts.get(position));
    }

    public void refresh(){
        // Rebinds every visible row, since the caller does not say which items changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return myCarts.size();
    }

    /**
     * An inner class, not a static one, so that showAllInclusiveInfo can read the adapter's
     * context, countryAllInclusive and selectedCountryCode.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgProduct)
        ImageView imgProduct;
        @BindView(R.id.tvProductName)
        AppCompatTextView tvProductName;
        @BindView(R.id.tvProductBrand)
        CustomTextView tvProductBrand;
        @BindView(R.id.tvProductPriceTcl)
        TextView tvProductPriceTcl;
        @BindView(R.id.tvInclusiveVAT)
        TextView tvInclusiveVAT;
        @BindView(R.id.tvCondition)
        TextView tvCondition;
        @BindView(R.id.containCondition)
        LinearLayout containCondition;

        public CartViewHolder(View view) {
            super(view);
            // Fills the annotated fields and wires the ic_info click, and it has to run before
            // bind touches any field.
            ButterKnife.bind(this, view);
        }

        @SuppressLint("StringFormatInvalid")
        public void bind(Context context, MyCart myCart) {
            // A failed image load must not prevent the texts from being shown
            try {
                // An empty or null URL skips the load and shows the placeholder instead, so a
                // recycled row does not keep the previous item's image.
                if (myCart.getpImageUrl() != null && !myCart.getpImageUrl().equals("")) {
                    Helpers.setImageWithGlide(context, myCart.getpImageUrl(), imgProduct, R.drawable.button_white_has_stroke, true);
                } else {
                    imgProduct.setImageResource(R.drawable.button_white_has_stroke);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                tvProductName.setText(myCart.getpName());
                tvProductBrand.setText(myCart.getBrandName());
                // Made visible on every bind because a recycled holder may come from a row that
                // changed its visibility.
                tvInclusiveVAT.setVisibility(View.VISIBLE);
                tvInclusiveVAT.setText(AppSettings.getAllInclusiveText(context, countryAllInclusive, false));
                tvProductPriceTcl.setText(AppSettings.currencyFormat(context, myCart.getDisplayPrice()));

                // The condition block shows only for a positive id. For example, an id of 0 sets
                // the container to GONE, which also removes its space from the layout.
                if(myCart.getpConditionId() > 0) {
                    containCondition.setVisibility(View.VISIBLE);
                    tvCondition.setText(myCart.getConditionName());
                } else {
                    containCondition.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @OnClick(R.id.ic_info)
        public void showAllInclusiveInfo() {
            // The title uses the same text as the row label but with the flag set to true, and the
            // positive callback is empty, so confirming triggers no further action.
            Utils.showConfirmDialog(context, AppSettings.getAllInclusiveText(context, countryAllInclusive, true),
                    AppSettings.getAllInclusiveDetailsText(context, countryAllInclusive, selectedCountryCode),
                    new JsAlertDialog.OnSetPositiveListener() {
                        @Override
                        public void setPositive() { }
                    });
        }
    }
}
