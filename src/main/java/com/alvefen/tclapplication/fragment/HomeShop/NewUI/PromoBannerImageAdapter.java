/*
 * Pages the main banners of a shop page, mapping each pager page to a banner through realPosition.
 * Every page inflates a new banner view, loads its image through Helpers and reports taps with the
 * banner's real index and the adapter's mType. destroyItem removes the view, and the view itself
 * is the page key checked in isViewFromObject.
 */
package com.alvefen.tclapplication.fragment.HomeShop.NewUI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.ItemPromoBannerImageBinding;
import com.alvefen.tclapplication.fragment.HomeShop.Object.PromoBars;
import com.alvefen.tclapplication.utility.Helpers;

import java.util.List;

/**
 * The main banners of a shop page in a pager. With more than one banner the pages wrap: page 0
 * repeats the last banner and page realCount + 1 the first, so the host can jump round without
 * a visible end.
 */
public class PromoBannerImageAdapter extends PagerAdapter {

    public interface OnBannerClickListener {
        void OnBannerClick(PromoBars.PromoGenericObject banner, int position, int type);
    }

    private final Context mContext;
    private final List<PromoBars.PromoGenericObject> mBanners;
    private final OnBannerClickListener mListener;
    private final int mType;

    public PromoBannerImageAdapter(Context context, List<PromoBars.PromoGenericObject> banners, OnBannerClickListener listener, int type) {
        mContext = context;
        mBanners = banners;
        mListener = listener;
        mType = type;
    }

    public int getRealCount() {
        return mBanners.size();
    }

    @Override
    public int getCount() {
        // Three banners give five pages. With one banner or none the count is exactly that, so no
        // copies are added.
        return mBanners.size() > 1 ? mBanners.size() + 2 : mBanners.size();
    }

    /** The banner a page shows. */
    private int realPosition(int page) {
        // Example with three banners: page 0 maps to index 2, pages 1 to 3 map to 0 to 2, and page
        // 4 maps back to 0. With one banner or none, the page number is used as the index
        // unchanged.
        if (mBanners.size() <= 1) {
            return page;
        }
        if (page == 0) {
            return mBanners.size() - 1;
        }
        if (page == mBanners.size() + 1) {
            return 0;
        }
        return page - 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemPromoBannerImageBinding binding = ItemPromoBannerImageBinding.inflate(LayoutInflater.from(mContext), container, false);
        int real = realPosition(position);
        PromoBars.PromoGenericObject banner = mBanners.get(real);
        Helpers.setImageWithGlide(mContext, banner.getImage(), binding.id, R.drawable.background_none, false);
        // The real index, not the page number, is reported, so a wrapped copy and its original
        // report the same banner position.
        binding.id.setOnClickListener(v -> mListener.OnBannerClick(banner, real, mType));
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
