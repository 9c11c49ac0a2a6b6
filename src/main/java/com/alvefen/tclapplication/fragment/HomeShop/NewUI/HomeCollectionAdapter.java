/*
 * Shows a list of Poster rows through HFRecyclerViewAdapter, which handles headers and footers and
 * calls the data-item hooks here. Each Poster's own getType picks the view type, and
 * onCreateDataItemViewHolder inflates the matching binding. onBindDataItemViewHolder then finds
 * which binding the holder has with instanceof and fills one or two poster slots through bind.
 * Every tap sends the ShopHomePoster, the row's data position and the adapter-wide mType to the
 * listener.
 */
package com.alvefen.tclapplication.fragment.HomeShop.NewUI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.RecyclerViewWithHeader.HFRecyclerViewAdapter;
import com.alvefen.tclapplication.databinding.ItemPoster1x1Binding;
import com.alvefen.tclapplication.databinding.ItemPoster1x2Binding;
import com.alvefen.tclapplication.databinding.ItemPoster1x3Binding;
import com.alvefen.tclapplication.databinding.ItemPoster1x4Binding;
import com.alvefen.tclapplication.object.Poster;
import com.alvefen.tclapplication.object.ShopHomePoster;
import com.alvefen.tclapplication.utility.Helpers;

import java.util.List;

/**
 * The collection posters of a shop page, each with its name; a tap opens its target. A row is a
 * pair of posters (type 1, item_poster_1x1), a wide poster (type 2, item_poster_1x2), a
 * full-width one (type 3, item_poster_1x3) or a small one of a two-column grid (type 4,
 * item_poster_1x4).
 */
public class HomeCollectionAdapter extends HFRecyclerViewAdapter<Poster, HomeCollectionAdapter.ViewHolder> {

    public interface OnPosterClickListener {
        void OnCollectionClicked(ShopHomePoster shopHomePoster, int position, int type);
    }

    private final Context mContext;
    private final OnPosterClickListener mListener;
    /**
     * Sent unchanged with every click. It plays no part in choosing a layout, which comes from
     * each Poster's own type.
     */
    private final int mType;

    public HomeCollectionAdapter(Context context, List<Poster> posters, OnPosterClickListener listener, int type) {
        super(context);
        mContext = context;
        mListener = listener;
        mType = type;
        // The base adapter stores the list, and getData hands it back to the hooks below.
        setData(posters);
    }

    @Override
    protected int getDataItemViewType(int dataPosition) {
        // The type comes from the data, so a Poster of type 2, or of any value other than 1, 3 and
        // 4, gets the wide 1x2 layout through the default branch below.
        return getData().get(dataPosition).getType();
    }

    @Override
    public ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case 1:
                return new ViewHolder(ItemPoster1x1Binding.inflate(inflater, parent, false));
            case 3:
                return new ViewHolder(ItemPoster1x3Binding.inflate(inflater, parent, false));
            case 4:
                return new ViewHolder(ItemPoster1x4Binding.inflate(inflater, parent, false));
            // Type 2 and every unknown type land here; for example, type 0 also gets the wide
            // poster.
            default:
                return new ViewHolder(ItemPoster1x2Binding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindDataItemViewHolder(ViewHolder holder, int position) {
        Poster poster = getData().get(position);
        // The binding class, not the view type, decides what to fill. The two always agree because
        // onCreateDataItemViewHolder built the binding from the same type.
        if (holder.binding instanceof ItemPoster1x1Binding) {
            ItemPoster1x1Binding pair = (ItemPoster1x1Binding) holder.binding;
            bind(poster.getPoster(), poster.getImage(), pair.poster1x101, pair.tvColName101, position);
            // Only the pair layout reads the second poster and the second image; the other layouts
            // ignore them.
            bind(poster.getSecondPoster(), poster.getSecondImage(), pair.poster1x102, pair.tvColName102, position);
        } else if (holder.binding instanceof ItemPoster1x3Binding) {
            ItemPoster1x3Binding full = (ItemPoster1x3Binding) holder.binding;
            bind(poster.getPoster(), poster.getImage(), full.poster1x3, full.tvCollectionName, position);
        } else if (holder.binding instanceof ItemPoster1x4Binding) {
            ItemPoster1x4Binding small = (ItemPoster1x4Binding) holder.binding;
            bind(poster.getPoster(), poster.getImage(), small.poster1x4, small.tvColName1x4, position);
        } else {
            // Anything else must be the 1x2 binding, since that is the only other class
            // onCreateDataItemViewHolder creates.
            ItemPoster1x2Binding wide = (ItemPoster1x2Binding) holder.binding;
            bind(poster.getPoster(), poster.getImage(), wide.poster1x2, wide.tvColName1x2, position);
        }
    }

    /**
     * Fills one slot: the title comes from the ShopHomePoster, while the image comes from the
     * separate image string passed in, loaded through Helpers with background_none.
     */
    private void bind(ShopHomePoster shopHomePoster, String image, ImageView imageView, TextView name, int position) {
        name.setText(shopHomePoster.getTitle());
        Helpers.setImageWithGlide(mContext, image, imageView, R.drawable.background_none, false);
        // The lambda captures shopHomePoster and position as they are at bind time; the next bind
        // of this holder replaces the listener.
        imageView.setOnClickListener(v -> mListener.OnCollectionClicked(shopHomePoster, position, mType));
    }

    /**
     * Both visibility hooks of the base adapter are left empty, so headers and footers get no
     * extra work.
     */
    @Override
    public void headerOnVisibleItem(View header) {
    }

    @Override
    public void footerOnVisibleItem(View footer) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewBinding binding;

        ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
