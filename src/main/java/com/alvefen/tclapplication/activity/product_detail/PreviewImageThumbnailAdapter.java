/*
 * Binds each ProductImage to a row by decoding its stored byte array into a bitmap, and shows the
 * selection marker only on the row whose position equals mSelectedPosition. Taps are handed to the
 * listener. The owning screen keeps the marker in step with its pager by calling
 * setSelectedPosition.
 */
package com.alvefen.tclapplication.activity.product_detail;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.databinding.PreviewImageItemBinding;
import com.alvefen.tclapplication.object.product.ProductImage;

import java.util.List;

/**
 * The thumbnail row of the product image preview (preview_image_item): each product image small,
 * the one shown in the pager marked as selected. A tap on a thumbnail reports its position.
 */
public class PreviewImageThumbnailAdapter extends RecyclerView.Adapter<PreviewImageThumbnailAdapter.ThumbnailViewHolder> {
    private final Context mContext;
    private final List<ProductImage> mProductImages;
    private final OnThumbnailClickListener mListener;
    /**
     * Compared directly with each bound position, so a value outside 0..size-1 marks no thumbnail
     * at all.
     */
    private int mSelectedPosition;

    public PreviewImageThumbnailAdapter(Context context, List<ProductImage> productImages, int selectedPosition, OnThumbnailClickListener listener) {
        mContext = context;
        mProductImages = productImages;
        mSelectedPosition = selectedPosition;
        mListener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
        // Every row is rebound, so the old thumbnail loses its marker in the same pass that gives
        // it to the new one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThumbnailViewHolder(PreviewImageItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbnailViewHolder holder, int position) {
        // The bytes are decoded again on every bind, on the main thread, and no decoded bitmap is
        // kept between binds.
        byte[] bytes = mProductImages.get(position).getBitmaps();
        if (bytes != null) {
            holder.binding.iv11.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } else {
            // Clearing the image keeps a recycled row from still showing the bitmap of the item it
            // held before.
            holder.binding.iv11.setImageDrawable(null);
        }
        // INVISIBLE rather than GONE, so the marker keeps its space and the row does not change
        // size when it is selected.
        holder.binding.selectedStatus.setVisibility(position == mSelectedPosition ? View.VISIBLE : View.INVISIBLE);
        // The position is read when the tap happens, not when the row is bound, so it stays right
        // after items move. It is -1 (NO_POSITION) while the row is being removed.
        holder.binding.getRoot().setOnClickListener(v -> mListener.onThumbnailClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mProductImages.size();
    }

    static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        final PreviewImageItemBinding binding;

        ThumbnailViewHolder(PreviewImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnThumbnailClickListener {
        void onThumbnailClick(int position);
    }
}
