/*
 * Binds the seller's on-sale rows and turns taps into listener calls. The photo opens the product
 * page, the payout label toggles the row's price input, and the reduce button reads the entered
 * payout and chooses which listener call to make. The item's focused flag lives on the data
 * object, so an open input survives rebinding. superSaleConfirmed links the two steps of a
 * reduction inside an approved super sale. The first tap reports the sale through
 * onClickReducePayout. The host then calls resetFocus, and the next tap goes straight to
 * onReduceYourPrice.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.adapter.onSale;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.MyItemRowHolder;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemsSaleProducts;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.RecyclerViewWithHeader.HFRecyclerViewAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * The seller's items on sale. Tapping a row's payout opens its price input ("focused"); a lower
 * payout is sent through onReduceYourPrice, unless the item is in a super sale the seller
 * approved, which is reported through onClickReducePayout first.
 */
public class OnSaleAdapter extends HFRecyclerViewAdapter<ItemNoEvent, MyItemRowHolder> {

    public interface OnSaleReducePayoutListener {
        void dismissKeyboard();

        void openSPP(String productId);

        void onReduceYourPrice(int position, String proposalId, String currency, double newPayout);

        void onClickReducePayout(int position, MyItemsSaleProducts data);

        void onNextDelayPriceReduction(int position, String proposalId);

        void onOptionAlreadySelected();
    }

    private final OnSaleReducePayoutListener listener;
    /**
     * Holds the ids of items whose approved super sale has already been reported. Only resetFocus
     * adds to it and nothing removes an id, so an id stays for the adapter's lifetime.
     */
    private final Set<String> superSaleConfirmed = new HashSet<>();

    public OnSaleAdapter(Context context, OnSaleReducePayoutListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public MyItemRowHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new MyItemRowHolder(parent);
    }

    @Override
    public void onBindDataItemViewHolder(MyItemRowHolder holder, int position) {
        ItemNoEvent item = getData().get(position);
        holder.bindItem(context, item);
        holder.itemImage.setOnClickListener(v -> listener.openSPP(item.getId()));
        // Visibility is set on every bind because holders are reused. Without this, a recycled row
        // could keep another item's input open.
        holder.containPriceInput.setVisibility(item.isFocused() ? View.VISIBLE : View.GONE);
        holder.tvYourPayout.setOnClickListener(v -> {
            // The flag is flipped on the data item and the row is rebound, rather than the view
            // being changed directly. This keeps the input state right when the row scrolls away
            // and back.
            item.setFocused(!item.isFocused());
            notifyMyItemChanged(position);
        });
        holder.buttonReducePayout.setOnClickListener(v -> {
            listener.dismissKeyboard();
            double newPayout = holder.enteredPayout();
            // Nothing is sent for a payout of 0 or less.
            if (newPayout <= 0) {
                return;
            }
            MyItemsSaleProducts approved = approvedSuperSale(item);
            // For an item with an approved super sale, the first tap reports the sale instead of
            // reducing the payout. Once resetFocus has recorded the id, the same tap reduces. An
            // item with no approved sale always reduces directly.
            if (approved != null && !superSaleConfirmed.contains(item.getId())) {
                listener.onClickReducePayout(position, approved);
            } else {
                listener.onReduceYourPrice(position, item.getProposalId(),
                        MyApplication.getSessionManager().getCurrencySettings(), newPayout);
            }
        });
        // Only items with a next price reduction get this note and its click handler.
        if (item.getNextPRDetail() != null) {
            holder.setNote(context.getString(R.string.mi_price_reduction_description_with_read_more));
            holder.tvItemNote.setOnClickListener(v -> listener.onNextDelayPriceReduction(position, item.getProposalId()));
        }
    }

    /**
     * Returns the first sale product whose status equals "approved", ignoring case, and ignores
     * any later approved entries. Returns null when the list is null or has no approved entry.
     */
    private static MyItemsSaleProducts approvedSuperSale(ItemNoEvent item) {
        if (item.getSaleProducts() != null) {
            for (MyItemsSaleProducts saleProduct : item.getSaleProducts()) {
                if ("approved".equalsIgnoreCase(saleProduct.getStatus())) {
                    return saleProduct;
                }
            }
        }
        return null;
    }

    /**
     * Closes the row's price input; the seller then reduces the payout again knowing it leaves the
     * super sale.
     */
    public void resetFocus(int position) {
        // Clearing focus and recording the id together, then rebinding, closes the input and makes
        // the row's next reduce tap skip onClickReducePayout.
        getData().get(position).setFocused(false);
        superSaleConfirmed.add(getData().get(position).getId());
        notifyMyItemChanged(position);
    }

    @Override
    public void headerOnVisibleItem(View header) {
    }

    @Override
    public void footerOnVisibleItem(View footer) {
    }
}
