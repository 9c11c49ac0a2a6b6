/*
 * Binds rows for quotes ready to approve. Each bind decides once whether the item is a cash buy.
 * That decision sets the payout label, the flag passed to showInformationForCashBuy, and which
 * approval call the button makes. The approve tap first drops quotes whose validTill has passed.
 * It then passes the session currency, the charity percent as a string and the payout to the
 * listener. Afterwards, removeItem drops rows by proposal id and isLastPayout reports whether the
 * list is empty.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.adapter.submittedItems;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.MyItemRowHolder;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.RecyclerViewWithHeader.HFRecyclerViewAdapter;

import java.util.Iterator;

/**
 * Quotations ready for the seller: each row shows the quoted payout range and, for a cash buy, the
 * cash price; approving it sends the quotation on. A quotation past its validity can no longer be
 * approved.
 */
public class QuotationReadyAdapter extends HFRecyclerViewAdapter<ItemNoEvent, MyItemRowHolder> {

    public interface OnQuotationReadyListener {
        void onApproval(int position, String proposalId, String currency, String charityPercent, double payout);

        void onApprovalCashBuyItem(int position, String proposalId, String currency, int quoteId, String status, String charityPercent, double payout);

        void onShowValidTill();

        void onPriceReductionKnowMore();

        void dismissKeyBoard();

        void quotationReadyError(String error);

        void showWebBrowser(boolean dubaiCaresTermsAndConditions);

        void showInformationForCashBuy(boolean isCashBuy);
    }

    private final OnQuotationReadyListener listener;
    private final boolean showPriceReduction;

    /** showPriceReduction: the seller's items go through automatic price reductions once listed. */
    public QuotationReadyAdapter(Context context, OnQuotationReadyListener listener, boolean showPriceReduction) {
        super(context);
        this.listener = listener;
        this.showPriceReduction = showPriceReduction;
    }

    @Override
    public MyItemRowHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new MyItemRowHolder(parent);
    }

    @Override
    public void onBindDataItemViewHolder(MyItemRowHolder holder, int position) {
        ItemNoEvent item = getData().get(position);
        holder.bindItem(context, item);
        // Any cashbuy price above 0 marks a cash buy; 0 or less means consignment.
        boolean cashBuy = item.getCashbuyPrice() > 0;
        // If money formats the low and high payouts as A and B, the range reads "A - B".
        String range = MyItemRowHolder.money(item.getPayoutLow()) + " - " + MyItemRowHolder.money(item.getPayoutHigh());
        // The label is the cash-buy or consignment string, a space, then the cash price for a cash
        // buy or the range otherwise.
        holder.tvYourPayout.setText(context.getString(cashBuy ? R.string.cashbuy_payout : R.string.consignment_payout)
                + " " + (cashBuy ? MyItemRowHolder.money(item.getCashbuyPrice()) : range));
        // The flag is fixed for the whole adapter, so every row gets the same note and the same
        // note action.
        if (showPriceReduction) {
            holder.setNote(context.getString(R.string.mi_price_reduction_description_with_read_more));
            holder.tvItemNote.setOnClickListener(v -> listener.onPriceReductionKnowMore());
        } else {
            holder.setNote(context.getString(R.string.msg_payout_valid));
            holder.tvItemNote.setOnClickListener(v -> listener.onShowValidTill());
        }
        holder.tvYourPayout.setOnClickListener(v -> listener.showInformationForCashBuy(cashBuy));
        // The donation link always passes false to showWebBrowser.
        holder.showDonation(context, item.getCharityPercent(), v -> listener.showWebBrowser(false));
        holder.showActions(null, context.getString(R.string.button_approve));
        holder.buttonApprove.setOnClickListener(v -> {
            listener.dismissKeyBoard();
            // validTill is compared in seconds with the current time, and a value of 0 or less
            // skips the check. For example, validTill 1000 at a current time of 1001 s reports the
            // error and sends no approval.
            if (item.getValidTill() > 0 && item.getValidTill() < System.currentTimeMillis() / 1000) {
                listener.quotationReadyError(context.getString(R.string.msg_payout_valid));
                return;
            }
            String currency = MyApplication.getSessionManager().getCurrencySettings();
            // The charity percent is sent as its string form.
            String charity = String.valueOf(item.getCharityPercent());
            if (cashBuy) {
                listener.onApprovalCashBuyItem(position, item.getProposalId(), currency, item.getCashbuyQuoteId(),
                        item.getCashBuyStatus(), charity, item.getCashbuyPrice());
            } else {
                // The consignment path sends productPayout, not either end of the displayed range.
                listener.onApproval(position, item.getProposalId(), currency, charity, item.getProductPayout());
            }
        });
    }

    public void removeItem(String proposalId) {
        // Removal goes through the iterator, so every row with that proposal id can be dropped
        // during the loop without a concurrent-modification error.
        Iterator<ItemNoEvent> items = getData().iterator();
        while (items.hasNext()) {
            if (items.next().getProposalId().equals(proposalId)) {
                items.remove();
            }
        }
        // setData is called even when nothing matched.
        setData(getData());
    }

    public boolean isLastPayout() {
        return getData().isEmpty();
    }

    @Override
    public void headerOnVisibleItem(View header) {
    }

    @Override
    public void footerOnVisibleItem(View footer) {
    }
}
