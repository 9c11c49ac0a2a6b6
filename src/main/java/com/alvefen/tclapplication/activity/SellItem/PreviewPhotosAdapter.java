/*
 * Builds one view per page on demand for a ViewPager, loading from file the photo at that index of
 * the path list; the view itself serves as the page key.
 */
package com.alvefen.tclapplication.activity.SellItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.alvefen.tclapplication.databinding.PreviewImageItemBinding;

import java.io.File;
import java.util.List;

/** The pages of the picked-photo preview: one photo each; a tap shows or hides the preview's bars. */
public class PreviewPhotosAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<String> mPaths;
    private final OnTouchImageListener mListener;

    /**
     * This adapter calls only OnClickImage.
     */
    public interface OnTouchImageListener {
        void OnClickImage();

        void OnZoomingImage();

        void OnResetImageSize();
    }

    public PreviewPhotosAdapter(Context context, List<String> paths, OnTouchImageListener listener) {
        mContext = context;
        mPaths = paths;
        mListener = listener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, so the adapter can add the view to the container itself, as
        // PagerAdapter expects.
        PreviewImageItemBinding binding = PreviewImageItemBinding.inflate(LayoutInflater.from(mContext), container, false);
        Glide.with(mContext).load(new File(mPaths.get(position))).into(binding.iv11);
        binding.iv11.setOnClickListener(v -> mListener.OnClickImage());
        container.addView(binding.getRoot());
        // The root is returned as the page key, so isViewFromObject can compare by identity.
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same root that instantiateItem added.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The list is stored as given, not copied, so a change to it needs notifyDataSetChanged
        // before the pager sees it.
        return mPaths.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
