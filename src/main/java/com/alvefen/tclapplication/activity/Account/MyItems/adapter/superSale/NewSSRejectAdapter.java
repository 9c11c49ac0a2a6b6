/*
 * Binds items kept out of a super sale through bindOptions with selection on. Each row reports its
 * selection through onItemSelected and shows only an approve button. Approve sends the item's id
 * and the chosen option's reduction to onRejectApproval, or nothing if no option is chosen.
 * updateAllItemWithSameReduction hands one reduction to applyReduction for all rows or only the
 * selected ones.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.adapter.superSale;

import android.content.Context;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.MyItemRowHolder;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemsSaleProductReduction;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemsSaleProducts;

import java.util.List;

/**
 * Items the seller kept out of a super sale; each can still join it with a chosen option, alone
 * or selected with others.
 */
public class NewSSRejectAdapter extends SuperSaleItemsAdapter {

    public interface OnSSRejectClickListener {
        void onRejectApproval(String productIds, String reductionPercent);

        void onItemSelected(int position, ItemNoEvent item);

        void openSPP(String productId);
    }

    private final OnSSRejectClickListener listener;

    public NewSSRejectAdapter(Context context, List<ItemNoEvent> items, OnSSRejectClickListener listener,
                              SSProductsAdapter.OnProductClickListener productListener) {
        super(context, items, productListener);
        this.listener = listener;
    }

    @Override
    public void onBindDataItemViewHolder(MyItemRowHolder holder, int position) {
        ItemNoEvent item = getData().get(position);
        bindOptions(holder, position, true, () -> listener.onItemSelected(position, item));
        holder.itemImage.setOnClickListener(v -> listener.openSPP(item.getId()));
        holder.showActions(null, context.getString(R.string.button_approve));
        holder.buttonApprove.setOnClickListener(v -> {
            MyItemsSaleProducts product = chosenProduct(item);
            if (product != null) {
                // productIds receives just this row's id here.
                listener.onRejectApproval(item.getId(), product.getReduction());
            }
        });
    }

    /** With selectAll the reduction goes to every item offering it, else only to the selected ones. */
    public void updateAllItemWithSameReduction(MyItemsSaleProductReduction reduction, boolean selectAll) {
        // selectAll is inverted on the way to applyReduction: selectAll true passes false, and
        // selectAll false passes true.
        applyReduction(reduction, !selectAll);
    }
}
