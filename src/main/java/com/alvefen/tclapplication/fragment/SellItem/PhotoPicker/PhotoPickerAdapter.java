/*
 * Shows the picked photos as thumbnails that Glide loads from their files, and reports previews
 * and removals to the listener. The adapter works on its own copy of the paths: setPaths replaces
 * the whole list, addPath appends one, and the cross removes one before telling the listener,
 * which can read the updated list through getPaths.
 */
package com.alvefen.tclapplication.fragment.SellItem.PhotoPicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alvefen.tclapplication.databinding.RowItemPhotoPickerBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The photos picked for the item being sold: a tap previews one, the cross takes it out. */
public class PhotoPickerAdapter extends RecyclerView.Adapter<PhotoPickerAdapter.Holder> {
    private final Context mContext;
    private final ArrayList<String> mPaths;
    private final OnImageSelectedListener mListener;

    public interface OnImageSelectedListener {
        void OnRemoved();

        void OnPreviewImage(int entry);
    }

    public PhotoPickerAdapter(Context context, List<String> paths, OnImageSelectedListener listener) {
        mContext = context;
        // The list is copied, so removals here never change the caller's list.
        mPaths = new ArrayList<>(paths);
        mListener = listener;
    }

    /**
     * Returns the live list itself, so the caller sees removals made with the cross.
     */
    public ArrayList<String> getPaths() {
        return mPaths;
    }

    public void setPaths(List<String> paths) {
        mPaths.clear();
        mPaths.addAll(paths);
        notifyDataSetChanged();
    }

    public void addPath(String path) {
        mPaths.add(path);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(RowItemPhotoPickerBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Glide.with(mContext).load(new File(mPaths.get(position))).into(holder.binding.ivItem);
        // The position is read when the click happens rather than at bind time, so it stays
        // correct after rows above it have been removed.
        holder.binding.ivItem.setOnClickListener(v -> mListener.OnPreviewImage(holder.getBindingAdapterPosition()));
        holder.binding.ivClose.setOnClickListener(v -> {
            // The path is removed before OnRemoved fires, so the listener already sees the shorter
            // list.
            mPaths.remove(holder.getBindingAdapterPosition());
            notifyDataSetChanged();
            mListener.OnRemoved();
        });
    }

    @Override
    public int getItemCount() {
        return mPaths.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final RowItemPhotoPickerBinding binding;

        Holder(RowItemPhotoPickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
