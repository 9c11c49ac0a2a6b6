/*
 * Binds super sale invitations through bindOptions with selection on, so selecting a row reports
 * it through onItemSelected. Reject sends a fixed option type of 0 with the selected option
 * position and the proposal id. Approve resolves the chosen option with chosenProduct and sends it
 * along with the item's first super sale option. updateAllItemWithSameReduction applies one
 * reduction across the rows, then tells the listener an option was picked.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.adapter.superSale;

import android.content.Context;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.MultiSuperSale.objects.SuperSaleResult;
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.MyItemRowHolder;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemsSaleProductReduction;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemsSaleProducts;

import java.util.List;

/**
 * Items invited to a super sale and waiting for the seller: each row can join the sale with its
 * chosen option or decline it, and be selected for joining in bulk.
 */
public class NewSSPendingActionAdapter extends SuperSaleItemsAdapter {

    public interface OnSSPendingActionClickListener {
        void onPendingActionReject(int optionType, int selectedType, String proposalId);

        void onPendingActionApproval(int position, String productIds, int selectedPosition, String title, String subTitle,
                                     SuperSaleResult result, MyItemsSaleProducts products);

        void onItemSelected(int position, ItemNoEvent item);

        void onItemOptionSelected();

        void openSPP(String productId);
    }

    private final OnSSPendingActionClickListener listener;

    public NewSSPendingActionAdapter(Context context, List<ItemNoEvent> items, OnSSPendingActionClickListener listener,
                                     SSProductsAdapter.OnProductClickListener productListener) {
        super(context, items, productListener);
        this.listener = listener;
    }

    @Override
    public void onBindDataItemViewHolder(MyItemRowHolder holder, int position) {
        ItemNoEvent item = getData().get(position);
        bindOptions(holder, position, true, () -> listener.onItemSelected(position, item));
        holder.itemImage.setOnClickListener(v -> listener.openSPP(item.getId()));
        holder.showActions(context.getString(R.string.button_reject), context.getString(R.string.button_approve));
        // The first argument is always 0 from this adapter.
        holder.buttonReject.setOnClickListener(v -> listener.onPendingActionReject(0, item.getSelectedOptionPosition(), item.getProposalId()));
        holder.buttonApprove.setOnClickListener(v -> {
            MyItemsSaleProducts product = chosenProduct(item);
            // Approval needs a chosen option; without one the tap does nothing.
            if (product == null) {
                return;
            }
            // Only the first super sale option is sent. A null or empty list sends null.
            SuperSaleResult sale = item.getSuperSaleOptions() == null || item.getSuperSaleOptions().isEmpty()
                    ? null : item.getSuperSaleOptions().get(0);
            // productIds gets this one item's id. The title and subtitle come from the chosen
            // option's title and reduction.
            listener.onPendingActionApproval(position, item.getId(), item.getSelectedOptionPosition(),
                    product.getTitle(), product.getReduction(), sale, product);
        });
    }

    public void updateAllItemWithSameReduction(MyItemsSaleProductReduction reduction) {
        // Passes false as the second argument, whereas NewSSRejectAdapter passes !selectAll. The
        // listener is notified only after the rows are updated.
        applyReduction(reduction, false);
        listener.onItemOptionSelected();
    }
}
