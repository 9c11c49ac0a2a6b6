/*
 * Binds super sale rows through the shared bindOptions with selection off. It then adds the photo
 * tap and, when the item has a sale product, an update button. The button sends the item's current
 * sale product together with the option chosenProduct returns. The listener therefore gets both
 * what the item is in and what the seller picked.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.adapter.superSale;

import android.content.Context;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.MyItemRowHolder;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemsSaleProducts;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.SaleProduct;

import java.util.List;

/**
 * Items in a super sale; the seller may move an item to another of its options and update it.
 */
public class NewSSApprovalAdapter extends SuperSaleItemsAdapter {

    public interface OnSSApprovalClickListener {
        void openSPP(String productId);

        void onUpdateClickListner(SaleProduct product, MyItemsSaleProducts originProduct);
    }

    private final OnSSApprovalClickListener listener;

    public NewSSApprovalAdapter(Context context, List<ItemNoEvent> items, OnSSApprovalClickListener listener,
                                SSProductsAdapter.OnProductClickListener productListener) {
        super(context, items, productListener);
        this.listener = listener;
    }

    @Override
    public void onBindDataItemViewHolder(MyItemRowHolder holder, int position) {
        ItemNoEvent item = getData().get(position);
        // Passes false and no callback, unlike the pending and reject adapters, which pass true
        // and an onItemSelected callback.
        bindOptions(holder, position, false, null);
        holder.itemImage.setOnClickListener(v -> listener.openSPP(item.getId()));
        // Without a sale product, this bind gives the row no update button.
        if (item.getSaleProduct() != null) {
            holder.showActions(null, context.getString(R.string.button_update));
            holder.buttonApprove.setOnClickListener(v -> {
                MyItemsSaleProducts product = chosenProduct(item);
                // No call is made when no option is chosen.
                if (product != null) {
                    listener.onUpdateClickListner(item.getSaleProduct(), product);
                }
            });
        }
    }
}
