package com.alvefen.tclapplication.fragment.HomeShop.NewUI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.RecyclerViewWithHeader.HFRecyclerViewAdapter;
import com.alvefen.tclapplication.databinding.ItemPoster1x2Binding;
import com.alvefen.tclapplication.databinding.ItemPoster1x4Binding;
import com.alvefen.tclapplication.object.Poster;
import com.alvefen.tclapplication.object.ShopHomePoster;
import com.alvefen.tclapplication.utility.Helpers;

import java.util.List;

/**
 * The collection posters of a shop page: a wide poster (type 2, item_poster_1x2) or a small one
 * of a two-column grid (type 4, item_poster_1x4), each with its name; a tap opens its target.
 */
public class HomeCollectionAdapter extends HFRecyclerViewAdapter<Poster, HomeCollectionAdapter.ViewHolder> {

    public interface OnPosterClickListener {
        void OnCollectionClicked(ShopHomePoster shopHomePoster, int position, int type);
    }

    private final Context mContext;
    private final OnPosterClickListener mListener;
    private final int mType;

    public HomeCollectionAdapter(Context context, List<Poster> posters, OnPosterClickListener listener, int type) {
        super(context);
        mContext = context;
        mListener = listener;
        mType = type;
        setData(posters);
    }

    @Override
    protected int getDataItemViewType(int dataPosition) {
        return getData().get(dataPosition).getType();
    }

    @Override
    public ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new ViewHolder(viewType == 4
                ? ItemPoster1x4Binding.inflate(inflater, parent, false)
                : ItemPoster1x2Binding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindDataItemViewHolder(ViewHolder holder, int position) {
        Poster poster = getData().get(position);
        ShopHomePoster shopHomePoster = poster.getPoster();
        android.widget.ImageView image;
        android.widget.TextView name;
        if (holder.binding instanceof ItemPoster1x4Binding) {
            image = ((ItemPoster1x4Binding) holder.binding).poster1x4;
            name = ((ItemPoster1x4Binding) holder.binding).tvColName1x4;
        } else {
            image = ((ItemPoster1x2Binding) holder.binding).poster1x2;
            name = ((ItemPoster1x2Binding) holder.binding).tvColName1x2;
        }
        name.setText(shopHomePoster.getTitle());
        Helpers.setImageWithGlide(mContext, poster.getImage(), image, R.drawable.background_none, false);
        holder.itemView.setOnClickListener(v -> mListener.OnCollectionClicked(shopHomePoster, position, mType));
    }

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
