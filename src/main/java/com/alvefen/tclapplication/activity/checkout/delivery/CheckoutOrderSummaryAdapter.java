/*
 * Binds each product of an already placed order to one summary row, picking the price to show and
 * formatting it with the order's exchange rates. The adapter never replaces the product list or
 * order given to its constructor. For every row, onBindViewHolder reads the shared order's
 * multi-country flag to choose between the product's multi-country price and its plain pricing
 * string.
 */
package com.alvefen.tclapplication.activity.checkout.delivery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderProduct;
import com.alvefen.tclapplication.databinding.ItemCheckoutOrderSummaryBinding;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.utility.Helpers;

import java.util.List;

/**
 * The products of a placed order, as the confirmation shows them: image, brand, name and the
 * price paid (in the order's country price when it was bought in another country's currency),
 * with a line between products.
 */
public class CheckoutOrderSummaryAdapter extends RecyclerView.Adapter<CheckoutOrderSummaryAdapter.ViewHolder> {
    private final Context context;
    private final List<OrderProduct> orderProducts;
    /**
     * Shared by all rows: supplies the multi-country flag and the exchange rates used to format
     * each price.
     */
    private final CompletedOrder completedOrder;

    public CheckoutOrderSummaryAdapter(Context context, List<OrderProduct> orderProducts, CompletedOrder completedOrder) {
        this.context = context;
        this.orderProducts = orderProducts;
        this.completedOrder = completedOrder;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCheckoutOrderSummaryBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderProduct item = orderProducts.get(position);
        // The divider at the top of a row is hidden only at position 0, so lines appear between
        // products but never above the first.
        holder.binding.firstView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Only the first image is used; with a null or empty image list Glide is not called for
        // this row.
        if (item.getProduct().getImages() != null && !item.getProduct().getImages().isEmpty()) {
            Helpers.setImageWithGlide(context, item.getProduct().getImages().get(0).getUrl(), holder.binding.imgProduct,
                    R.drawable.button_white_has_stroke, true);
        }
        holder.binding.tvProductBrand.setText(item.getProduct().getBrandName());
        holder.binding.tvProductName.setText(item.getProduct().getName());
        // The multi-country price wins only when the order is multi-country and that price is
        // above zero: 12.5 gives 12.5, while 0 falls back to parsing pricing, so "20.00" gives
        // 20.0; a non-numeric pricing throws NumberFormatException and a null one
        // NullPointerException.
        double price = completedOrder.isMultiCountry() && item.getMulti_country_price() > 0
                ? item.getMulti_country_price() : Double.parseDouble(item.getPricing());
        holder.binding.tvProductPrice.setText(AppSettings.currencyFormatExchangeRate(context, price, completedOrder.getExchangeRates()));
        // The per-product delivery line is always hidden in this summary.
        holder.binding.tvProductDelivery.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return orderProducts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCheckoutOrderSummaryBinding binding;

        ViewHolder(ItemCheckoutOrderSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
