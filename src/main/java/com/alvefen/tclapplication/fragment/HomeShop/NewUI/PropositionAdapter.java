/*
 * Lists value propositions through HFRecyclerViewAdapter's data hooks. Each bind fills the title,
 * the description and an optional icon, logs a promotion view to Firebase Analytics while
 * mEventStatus is false, and sets a tap to send the row's PromoGenericObject to the listener.
 */
package com.alvefen.tclapplication.fragment.HomeShop.NewUI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.customs.RecyclerViewWithHeader.HFRecyclerViewAdapter;
import com.alvefen.tclapplication.databinding.ItemPropositionBinding;
import com.alvefen.tclapplication.fragment.HomeShop.Object.PromoBars;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.utility.Helpers;

/**
 * The value propositions of a shop page: title, description and icon; each row's promotion view
 * is reported once unless eventStatus says the page reported them already.
 */
public class PropositionAdapter extends HFRecyclerViewAdapter<PromoBars.PromoGenericObject, PropositionAdapter.ViewHolder> {

    public interface OnPropositionClick {
        void OnPropositionItemClicked(PromoBars.PromoGenericObject propositionsData);
    }

    private final Context mContext;
    private final OnPropositionClick mListener;
    /**
     * The section's position on the host page, sent to analytics one-based.
     */
    private final int mParentPos;
    /**
     * Set only in the constructor and checked on every bind, including the rebind of a recycled
     * row.
     */
    private boolean mEventStatus;

    public PropositionAdapter(Context context, OnPropositionClick listener, int parentPos, boolean eventStatus) {
        super(context);
        mContext = context;
        mListener = listener;
        mParentPos = parentPos;
        mEventStatus = eventStatus;
    }

    @Override
    public ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPropositionBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindDataItemViewHolder(ViewHolder holder, int position) {
        PromoBars.PromoGenericObject proposition = getData().get(position);
        if (!mEventStatus) {
            // Both positions are made one-based: the first row of the section at parentPos 0 is
            // reported as slot 1, item 1.
            FirebaseAnalyticsUtils.viewPromotionEvent(proposition.getId(), proposition.getName(), mParentPos + 1, position + 1);
        }
        holder.binding.tvPropoTitle.setText(proposition.getTitle());
        holder.binding.tvPropoDescription.setText(proposition.getDescription());
        // A null or empty image hides the icon with INVISIBLE, so it still takes up its space in
        // the row.
        if (proposition.getImage() == null || proposition.getImage().isEmpty()) {
            holder.binding.imgPropoIcon.setVisibility(View.INVISIBLE);
        } else {
            // Set back to VISIBLE because a recycled holder may have been hidden for an earlier
            // row.
            holder.binding.imgPropoIcon.setVisibility(View.VISIBLE);
            // The URL is trimmed before loading. This call passes 0 where the poster adapters pass
            // background_none.
            Helpers.setImageWithGlide(mContext, proposition.getImage().trim(), holder.binding.imgPropoIcon, 0, false);
        }
        holder.itemView.setOnClickListener(v -> mListener.OnPropositionItemClicked(proposition));
    }

    @Override
    public void headerOnVisibleItem(View header) {
    }

    @Override
    public void footerOnVisibleItem(View footer) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemPropositionBinding binding;

        ViewHolder(ItemPropositionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
