/*
 * Binds sold, unpaid rows. isPaymentReady, fixed at construction, decides whether a row gets
 * anything beyond the photo tap. On that tab, each row either shows that its payment was requested
 * or shows a request button. The button calls onRequest with the item's submittedFrom as the
 * payment method. After a request, the host calls onRequestedPayment to switch the row to the
 * requested note, or onRemoveItem to drop it. getProposalId and getProductId read a row's ids by
 * position.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.adapter.sold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.MyItemRowHolder;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.customs.RecyclerViewWithHeader.HFRecyclerViewAdapter;

import java.util.List;

/**
 * Sold items not yet paid. On the payment-ready tab a row offers to request the payment (MAF
 * items are paid through MAF) until it has been requested.
 */
public class PaymentReadyAdapter extends HFRecyclerViewAdapter<ItemNoEvent, MyItemRowHolder> {

    public interface OnRequestPaymentListener {
        void onRequest(int position, String proposalId, String paymentMethod);

        void openSppPage(String productId);

        void openTermsAndConditions();
    }

    private final boolean isPaymentReady;
    private final OnRequestPaymentListener listener;

    /**
     * isFromNotification is accepted but not stored.
     */
    public PaymentReadyAdapter(Context context, boolean isPaymentReady, boolean isFromNotification, OnRequestPaymentListener listener) {
        super(context);
        this.isPaymentReady = isPaymentReady;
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
        holder.itemImage.setOnClickListener(v -> listener.openSppPage(item.getId()));
        // Rows outside the payment-ready tab stop here, with no note or button.
        if (!isPaymentReady) {
            return;
        }
        if (item.isPaymentRequested()) {
            holder.setNote(context.getString(R.string.mi_items_requested_payment));
        } else {
            holder.showActions(null, context.getString(R.string.mi_items_request_payment));
            holder.buttonApprove.setOnClickListener(v -> listener.onRequest(position, item.getProposalId(),
                    item.getSubmittedFrom() == null ? "" : item.getSubmittedFrom()));
        }
    }

    public String getProposalId(int position) {
        return getData().get(position).getProposalId();
    }

    public String getProductId(int position) {
        return getData().get(position).getId();
    }

    /** The row's payment has been requested: it says so instead of offering it again. */
    public void onRequestedPayment(int position) {
        ItemNoEvent item = getData().get(position);
        // The flag is stored as the string "true". The time is stored in whole seconds, for
        // example 12345 ms becomes 12.
        item.setPaymentRequested(String.valueOf(true));
        item.setPaymentRequestedTime(System.currentTimeMillis() / 1000);
        notifyMyItemChanged(position);
    }

    public void onRemoveItem(int position) {
        List<ItemNoEvent> items = getData();
        // Out-of-range positions are ignored and setData is then not called, unlike
        // UnderPriceReductionAdapter.removeItem.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            setData(items);
        }
    }

    @Override
    public void headerOnVisibleItem(View header) {
    }

    @Override
    public void footerOnVisibleItem(View footer) {
    }
}
