/*
 * Binds each PromoGenericObject in the base adapter's data list to an item_proposition row,
 * trimming its texts and image URL. A tapped row's object goes to the OnPropositionClick listener.
 * The context passed in serves both to inflate rows and to load icons.
 */
package com.alvefen.tclapplication.activity.product_detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.RecyclerViewWithHeader.BaseRecyclerViewAdapter;
import com.alvefen.tclapplication.fragment.HomeShop.Object.PromoBars;
import com.alvefen.tclapplication.utility.Helpers;

/**
 * The product screen's value propositions ("count on us"): title, description and icon rows
 * (item_proposition). A row without an image keeps the icon's space.
 */
public class SppPropositionAdapter extends BaseRecyclerViewAdapter<PromoBars.PromoGenericObject> {

    public interface OnPropositionClick {
        void OnPropositionItemClicked(PromoBars.PromoGenericObject object);
    }

    private final Context context;
    private final OnPropositionClick listener;

    /** parentPos, the section's place on its page, is not used by the product page's rows. */
    public SppPropositionAdapter(Context context, OnPropositionClick listener, int parentPos) {
        // Only the context and the listener are kept.
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PropositionViewHolder(View.inflate(context, R.layout.item_proposition, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast always holds.
        PropositionViewHolder holder = (PropositionViewHolder) viewHolder;
        PromoBars.PromoGenericObject object = getData().get(position);
        // A null title or description is bound as empty text, so a recycled row never shows the
        // previous object's text. For example, "  Fast delivery " shows as "Fast delivery".
        holder.tvPropoTitle.setText(object.getTitle() != null ? object.getTitle().trim() : "");
        holder.tvPropoDescription.setText(object.getDescription() != null ? object.getDescription().trim() : "");
        // Visibility is set in both branches because holders are reused: a row that hid its icon
        // must show it again for the next object that has an image.
        if (object.getImage() == null || object.getImage().isEmpty()) {
            holder.imgPropoIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.imgPropoIcon.setVisibility(View.VISIBLE);
            Helpers.setImageWithGlide(context, object.getImage().trim(), holder.imgPropoIcon, 0, false);
        }
        // The listener is replaced on each bind, so a recycled row reports the object it shows
        // now.
        holder.itemView.setOnClickListener(v -> listener.OnPropositionItemClicked(object));
    }

    /**
     * Looks up the three views once per row rather than on every bind.
     */
    static class PropositionViewHolder extends RecyclerView.ViewHolder {
        final TextView tvPropoTitle;
        final TextView tvPropoDescription;
        final ImageView imgPropoIcon;

        PropositionViewHolder(View itemView) {
            super(itemView);
            tvPropoTitle = itemView.findViewById(R.id.tvPropoTitle);
            tvPropoDescription = itemView.findViewById(R.id.tvPropoDescription);
            imgPropoIcon = itemView.findViewById(R.id.imgPropoIcon);
        }
    }
}
