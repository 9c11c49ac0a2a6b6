/*
 * Gives a ViewPager one page per entry of contents. Each page's view is inflated when the page
 * comes into range and removed from the container when it leaves. The page's root view doubles as
 * the key object, which is why isViewFromObject compares by identity.
 */
package com.alvefen.tclapplication.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alvefen.tclapplication.databinding.ItemWelcomeBinding;

import java.util.List;

/**
 * The welcome pager's pages: page i shows titles[i] above contents[i].
 */
public class WelcomePagerAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<String> mTitles;
    private final List<String> mContents;

    public WelcomePagerAdapter(Context context, List<String> titles, List<String> contents) {
        mContext = context;
        mTitles = titles;
        mContents = contents;
    }

    @Override
    public int getCount() {
        // The page count follows contents alone, so titles must hold at least as many entries or
        // instantiateItem throws IndexOutOfBoundsException.
        return mContents.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Passing false means the inflater does not attach the view; addView below attaches it, so
        // it is added once.
        ItemWelcomeBinding binding = ItemWelcomeBinding.inflate(LayoutInflater.from(mContext), container, false);
        binding.title.setText(mTitles.get(position));
        binding.textWelcome.setText(mContents.get(position));
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
