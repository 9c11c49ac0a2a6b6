package com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderProduct;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.Product;
import com.alvefen.tclapplication.databinding.ItemOtherOrderProductBinding;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.utility.Helpers;

import java.util.List;

/**
 * The order's other items, below the one shown: picture, brand, name, price, size and condition.
 * A tap shows that item instead.
 */
public class OtherOrderProductAdapter extends RecyclerView.Adapter<OtherOrderProductAdapter.ViewHolder> {

    public interface OnOrderItemClickListener {
        void OnOrderItemClick(OrderProduct orderProduct);
    }

    private final Context context;
    private final List<OrderProduct> items;
    private final CompletedOrder order;
    private final OnOrderItemClickListener listener;

    public OtherOrderProductAdapter(Context context, List<OrderProduct> items, CompletedOrder order, OnOrderItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.order = order;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemOtherOrderProductBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderProduct item = items.get(position);
        Product product = item.getProduct();
        if (product.getImages() != null && !product.getImages().isEmpty()) {
            Helpers.setImageWithGlide(context, product.getImages().get(0).getUrl(), holder.binding.imgProduct,
                    R.drawable.button_white_has_stroke, false);
        }
        holder.binding.tvBrandName.setText(product.getBrandName());
        holder.binding.tvProductName.setText(product.getName());
        // As for the item shown: a multi-country order's own price, else the line's price.
        double price = order.isMultiCountry() && item.getMulti_country_price() > 0
                ? item.getMulti_country_price() : Double.parseDouble(item.getPricing());
        holder.binding.tvProductPriceTcl.setText(AppSettings.currencyFormatExchangeRate(context, price, order.getExchangeRates()));
        boolean hasSize = product.getProductSizeId() != null && !product.getProductSizeId().trim().isEmpty()
                && !product.getProductSizeId().trim().equals("null");
        holder.binding.containSize.setVisibility(hasSize ? View.VISIBLE : View.GONE);
        holder.binding.tvSize.setText(hasSize ? product.getProductSizeId() : "");
        boolean hasCondition = product.getConditionId() != null && !product.getConditionId().trim().isEmpty();
        holder.binding.containCondition.setVisibility(hasCondition ? View.VISIBLE : View.GONE);
        holder.binding.tvCondition.setText(hasCondition ? Helpers.getConditionById(Integer.parseInt(product.getConditionId())) : "");
        holder.itemView.setOnClickListener(v -> listener.OnOrderItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemOtherOrderProductBinding binding;

        ViewHolder(ItemOtherOrderProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
