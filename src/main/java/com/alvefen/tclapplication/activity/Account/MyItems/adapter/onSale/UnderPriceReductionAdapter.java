/*
 * Binds rows of items with a requested payout, each row showing that amount as its note. A row is
 * in one of two states, read from the item's showReturnMyItem flag. Before a rejection it offers
 * reject, approve and a price input; after one it offers only a return button. The listener
 * carries out each choice. The host then calls rejectItemSuccess to switch a row to its return
 * state or removeItem to drop it, and hasNoItems to learn whether the list is now empty.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.adapter.onSale;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.MyItemRowHolder;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.RecyclerViewWithHeader.HFRecyclerViewAdapter;

import java.util.List;

/**
 * Items whose payout the seller is asked to lower: each row shows the requested payout and lets the
 * seller approve it, reject it, name a lower payout of their own or, after a rejection, take the
 * item back.
 */
public class UnderPriceReductionAdapter extends HFRecyclerViewAdapter<ItemNoEvent, MyItemRowHolder> {

    public interface OnUnderPriceReductionClickListener {
        void onRemoveLastItem(boolean isLastItem);

        void dismissKeyboard();

        void onUnderPriceReductionReject(int position, String proposalId, String reason);

        void onUnderPriceReductionReturnItem(int position, String proposalId);

        void onReduceYourPrice(int position, String proposalId, String currency, double newPayout);

        void onUnderPriceReductionApproval(int position, String proposalId, String reason);

        void openSPP(String productId);
    }

    private final OnUnderPriceReductionClickListener listener;

    public UnderPriceReductionAdapter(Context context, OnUnderPriceReductionClickListener listener) {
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
        // The note is the offer label, a space, then the amount as formatted by
        // MyItemRowHolder.money.
        holder.setNote(context.getString(R.string.buyer_offer_payout) + " " + MyItemRowHolder.money(item.getRequestedPayout()));
        if (item.isShowReturnMyItem()) {
            // Return-state rows pass null for the first label and reuse buttonApprove as the
            // return button. The early return keeps the reject, approve and price-input wiring
            // below from being bound.
            holder.showActions(null, context.getString(R.string.button_return));
            holder.buttonApprove.setOnClickListener(v -> listener.onUnderPriceReductionReturnItem(position, item.getProposalId()));
            return;
        }
        holder.showActions(context.getString(R.string.button_reject), context.getString(R.string.button_approve));
        // Approval and rejection both send an empty reason.
        holder.buttonApprove.setOnClickListener(v -> listener.onUnderPriceReductionApproval(position, item.getProposalId(), ""));
        holder.buttonReject.setOnClickListener(v -> listener.onUnderPriceReductionReject(position, item.getProposalId(), ""));
        holder.containPriceInput.setVisibility(View.VISIBLE);
        holder.buttonReducePayout.setOnClickListener(v -> {
            listener.dismissKeyboard();
            double newPayout = holder.enteredPayout();
            // A payout of 0 or less is dropped without any listener call.
            if (newPayout > 0) {
                listener.onReduceYourPrice(position, item.getProposalId(), MyApplication.getSessionManager().getCurrencySettings(), newPayout);
            }
        });
    }

    public void removeItem(int position) {
        List<ItemNoEvent> items = getData();
        // An out-of-range position removes nothing, but setData still runs with the unchanged
        // list.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
        }
        setData(items);
    }

    public boolean hasNoItems() {
        return getData().isEmpty();
    }

    /** After a rejection the seller may take the item back; its row then offers that. */
    public void rejectItemSuccess(int position) {
        // The flag is stored on the data item so the return state survives rebinding. The next
        // bind takes the early-return branch.
        getData().get(position).setShowReturnMyItem(true);
        notifyMyItemChanged(position);
    }

    @Override
    public void headerOnVisibleItem(View header) {
    }

    @Override
    public void footerOnVisibleItem(View footer) {
    }
}
