/*
 * Binds submitted items still awaiting a quote, giving each row one edit button that passes the
 * proposal id to the listener. When an edit returns, onProposalChangeData finds the matching rows
 * by proposal id, copies in the new name and rebinds them.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.adapter.submittedItems;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.adapter.MyItemRowHolder;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemNoEvent;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ProposalData;
import com.alvefen.tclapplication.customs.RecyclerViewWithHeader.HFRecyclerViewAdapter;

/**
 * Submitted items waiting for a quotation; the seller can still edit each proposal.
 */
public class AWaitingQuotationAdapter extends HFRecyclerViewAdapter<ItemNoEvent, MyItemRowHolder> {

    public interface OnAWaitingQuotationClickListener {
        void onEditClicked(String proposalId);
    }

    private final OnAWaitingQuotationClickListener listener;

    public AWaitingQuotationAdapter(Context context, OnAWaitingQuotationClickListener listener) {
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
        holder.showActions(null, context.getString(R.string.button_edit));
        // The edit button reuses buttonApprove, with null passed for the first action label.
        holder.buttonApprove.setOnClickListener(v -> listener.onEditClicked(item.getProposalId()));
    }

    /** Shows the edited proposal's new name in its row. */
    public void onProposalChangeData(ProposalData proposalData) {
        // The loop does not stop at the first match, so every row with that proposal id is
        // renamed. A proposal id not in the list changes nothing.
        for (int i = 0; i < getData().size(); i++) {
            // Each row's own proposal id is the receiver of equals, so rows are expected to carry
            // a non-null id.
            if (getData().get(i).getProposalId().equals(proposalData.getProposalId())) {
                getData().get(i).setName(proposalData.getName());
                notifyMyItemChanged(i);
            }
        }
    }

    @Override
    public void headerOnVisibleItem(View header) {
    }

    @Override
    public void footerOnVisibleItem(View footer) {
    }
}
