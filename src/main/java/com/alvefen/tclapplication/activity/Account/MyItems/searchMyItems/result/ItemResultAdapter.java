/*
 * Binds the single search hit into a MyItemRowHolder, then adds notes, buttons and listeners
 * according to the page number that SearchItemResult.getTargetType gives. The adapter sends no
 * requests itself: every tap goes to the OnItemResultClickListener, along with the proposal id,
 * the session currency and any entered payout. setSearchItemResult and onProposalChangeData
 * replace or rename the item and redraw the row.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.result;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.MultiSuperSale.objects.SuperSaleResult;
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.MyItemRowHolder;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ProposalData;
import com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.search.SearchItemResult;
import com.alvefen.tclapplication.application.MyApplication;

/**
 * One item found by a my-items search, with the actions of the list it is in: edit (awaiting
 * quotation), approve (quotation ready), lower the payout (on sale), answer a price reduction
 * (under price reduction), request payment (payment ready) or answer a super sale (pending).
 */
public class ItemResultAdapter extends RecyclerView.Adapter<MyItemRowHolder> {

    /**
     * Implemented by the owning screen, which decides what each tap does. The adapter only passes
     * out ids, currency and entered values.
     */
    public interface OnItemResultClickListener {
        void onDismissKeyboard();

        void onEditClicked(String proposalId);

        void onUnderPriceReductionReject(String proposalId, String rejectReason);

        void onUnderPriceReductionReturnItem(String proposalId);

        void onUnderPriceReductionApproval(String proposalId, String comment);

        void onReduceYourPrice(String proposalId, String currency, double newPayout);

        void onRequest(String proposalId);

        void onQuotationApproval(String proposalId, String currency, String charity, double payout);

        void onPendingActionApproval(String proposalId, boolean mainItem, SuperSaleResult result);

        void onPendingActionReject(String proposalId, boolean mainItem);

        void onPriceReductionKnowMore();

        void onShowValidTill();

        void showWebBrowser(boolean isDubaiCareTC);

        void openSPPPage(String productId);

        void openTermsAndConditions();

        void showInformationForCashBuy(boolean isCashBuy);

        void onApprovalCashBuyItem(String proposalId, String currency, int quoteId, String status, String charityPercent, double payout);

        void onNextDelayPriceReduction(int delayOption, String proposalId);

        void onOptionAlreadySelected();

        void quotationReadyError();
    }

    /**
     * Positions in SearchItemResult.getTargetType's order array: 0 AWAITING_QUOTATION, 1
     * QUOTATION_READY, 6 ON_SALE, 7 UNDER_PRICE_REDUCTION, 8 BUYER_OFFER, 10 PAYMENT_READY and 15
     * SS_PENDING_ACTION. Reordering that array changes which branch runs.
     */
    private static final int AWAITING_QUOTATION = 0;
    private static final int QUOTATION_READY = 1;
    private static final int ON_SALE = 6;
    private static final int UNDER_PRICE_REDUCTION = 7;
    private static final int BUYER_OFFER = 8;
    private static final int PAYMENT_READY = 10;
    private static final int SUPER_SALE_PENDING = 15;

    private final Context context;
    private SearchItemResult item;
    private final OnItemResultClickListener listener;
    /**
     * When true, quotation-ready rows show the price reduction note with its read-more tap instead
     * of the validity note.
     */
    private final boolean allowShowPriceReduction;

    public ItemResultAdapter(Context context, SearchItemResult item, OnItemResultClickListener listener, boolean allowShowPriceReduction) {
        this.context = context;
        this.item = item;
        this.listener = listener;
        this.allowShowPriceReduction = allowShowPriceReduction;
    }

    @NonNull
    @Override
    public MyItemRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same holder type, and there is at most one row.
        return new MyItemRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull MyItemRowHolder holder, int position) {
        holder.bindItem(context, item);
        holder.itemImage.setOnClickListener(v -> listener.openSPPPage(item.getId()));
        // Read from the session settings, not from the item, and captured by the listeners set
        // during this bind.
        String currency = MyApplication.getSessionManager().getCurrencySettings();
        // A page with no case, including -1 for an unknown item_type, gets only the common binding
        // and the image tap.
        switch (item.getTargetType(context).getType()) {
            case AWAITING_QUOTATION:
                holder.showActions(null, context.getString(R.string.button_edit));
                holder.buttonApprove.setOnClickListener(v -> listener.onEditClicked(item.getProposalId()));
                break;
            case QUOTATION_READY: {
                // A cash-buy price above 0 switches approval to the cash-buy path and its price; 0
                // or less means an ordinary quotation.
                boolean cashBuy = item.getCashbuyPrice() > 0;
                holder.tvYourPayout.setOnClickListener(v -> listener.showInformationForCashBuy(cashBuy));
                holder.showDonation(context, item.getCharityPercent(), v -> listener.showWebBrowser(false));
                if (allowShowPriceReduction) {
                    holder.setNote(context.getString(R.string.mi_price_reduction_description_with_read_more));
                    holder.tvItemNote.setOnClickListener(v -> listener.onPriceReductionKnowMore());
                } else {
                    holder.setNote(context.getString(R.string.msg_payout_valid));
                    holder.tvItemNote.setOnClickListener(v -> listener.onShowValidTill());
                }
                holder.showActions(null, context.getString(R.string.button_approve));
                holder.buttonApprove.setOnClickListener(v -> {
                    listener.onDismissKeyboard();
                    // validTill is compared in seconds with the current time. With validTill 1000
                    // and now 1500 seconds, quotationReadyError is raised and nothing is approved.
                    // A validTill of 0 or less skips the check.
                    if (item.getValidTill() > 0 && item.getValidTill() < System.currentTimeMillis() / 1000) {
                        listener.quotationReadyError();
                    } else if (cashBuy) {
                        // The charity percent is sent as text, and the payout is the cash-buy
                        // price rather than the product payout.
                        listener.onApprovalCashBuyItem(item.getProposalId(), currency, item.getCashbuyQuoteId(),
                                item.getCashBuyStatus(), String.valueOf(item.getCharityPercent()), item.getCashbuyPrice());
                    } else {
                        listener.onQuotationApproval(item.getProposalId(), currency, String.valueOf(item.getCharityPercent()), item.getProductPayout());
                    }
                });
                break;
            }
            case UNDER_PRICE_REDUCTION:
                // The note shows the requested payout, formatted by MyItemRowHolder.money, after
                // the buyer-offer label.
                holder.setNote(context.getString(R.string.buyer_offer_payout) + " " + MyItemRowHolder.money(item.getRequestedPayout()));
                // When a return is offered, the only button returns the item, and neither approve
                // nor reject is shown.
                if (item.isShowReturnMyItem()) {
                    holder.showActions(null, context.getString(R.string.button_return));
                    holder.buttonApprove.setOnClickListener(v -> listener.onUnderPriceReductionReturnItem(item.getProposalId()));
                } else {
                    holder.showActions(context.getString(R.string.button_reject), context.getString(R.string.button_approve));
                    // Approve and reject pass an empty comment and an empty reason.
                    holder.buttonApprove.setOnClickListener(v -> listener.onUnderPriceReductionApproval(item.getProposalId(), ""));
                    holder.buttonReject.setOnClickListener(v -> listener.onUnderPriceReductionReject(item.getProposalId(), ""));
                }
                showPriceInput(holder, currency);
                break;
            case ON_SALE:
            case BUYER_OFFER:
                // The note appears only when there is a next price reduction, and tapping it asks
                // with delay option 0.
                if (item.getNextPRDetail() != null) {
                    holder.setNote(context.getString(R.string.mi_price_reduction_description_with_read_more));
                    holder.tvItemNote.setOnClickListener(v -> listener.onNextDelayPriceReduction(0, item.getProposalId()));
                }
                showPriceInput(holder, currency);
                break;
            case PAYMENT_READY:
                // Once payment has been requested only a note is shown, so this row offers no
                // second request.
                if (item.isPaymentRequested()) {
                    holder.setNote(context.getString(R.string.mi_items_requested_payment));
                } else {
                    holder.showActions(null, context.getString(R.string.mi_items_request_payment));
                    holder.buttonApprove.setOnClickListener(v -> listener.onRequest(item.getProposalId()));
                }
                break;
            case SUPER_SALE_PENDING:
                holder.showActions(context.getString(R.string.button_reject), context.getString(R.string.button_approve));
                // The first super sale option goes with the approval, or null when the list is
                // null or empty. mainItem is always true from this row.
                holder.buttonApprove.setOnClickListener(v -> listener.onPendingActionApproval(item.getProposalId(), true,
                        item.getSuperSaleOptions() == null || item.getSuperSaleOptions().isEmpty() ? null : item.getSuperSaleOptions().get(0)));
                holder.buttonReject.setOnClickListener(v -> listener.onPendingActionReject(item.getProposalId(), true));
                break;
        }
    }

    /**
     * Shared by the on-sale, buyer-offer and price-reduction rows.
     */
    private void showPriceInput(MyItemRowHolder holder, String currency) {
        holder.containPriceInput.setVisibility(View.VISIBLE);
        holder.buttonReducePayout.setOnClickListener(v -> {
            listener.onDismissKeyboard();
            double newPayout = holder.enteredPayout();
            // A value of 0 or less sends nothing and shows nothing. For example, 0 is dropped,
            // while 49.5 calls onReduceYourPrice.
            if (newPayout > 0) {
                listener.onReduceYourPrice(item.getProposalId(), currency, newPayout);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row while an item is set, none while it is null.
        return item == null ? 0 : 1;
    }

    public SearchItemResult getSearchItemResult() {
        return item;
    }

    public void setSearchItemResult(SearchItemResult item) {
        this.item = item;
        // Redraws the whole list; with a single row there is nothing finer to update.
        notifyDataSetChanged();
    }

    public void onProposalChangeData(ProposalData proposalData) {
        // Only the name is copied, and only when the proposal ids match. The current item's
        // proposal id is taken to be non-null here.
        if (item != null && item.getProposalId().equals(proposalData.getProposalId())) {
            item.setName(proposalData.getName());
            notifyDataSetChanged();
        }
    }
}
