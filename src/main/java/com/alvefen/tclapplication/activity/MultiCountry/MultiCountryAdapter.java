/*
 * Lays out the featured countries as tiles of image and name, and gives the listener the tapped
 * CountryCode itself rather than a position. The list is held as given and never changed here.
 * getCountryCodes hands out a new ArrayList with the same entries, so a caller that adds to it
 * leaves the adapter's list untouched.
 */
package com.alvefen.tclapplication.activity.MultiCountry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.ItemCountrySelectionBinding;
import com.alvefen.tclapplication.object.CountryCode;

import java.util.ArrayList;
import java.util.List;

/**
 * The featured countries as tiles of image and name; the "International" filler tile (id -1)
 * shows the international image. A tap reports the tile's country.
 */
public class MultiCountryAdapter extends RecyclerView.Adapter<MultiCountryAdapter.CountryViewHolder> {
    private final Context mContext;
    /**
     * Kept as passed in; the adapter has no means to replace it or add to it.
     */
    private final List<CountryCode> mCountryCodes;
    private final OnCountrySelectedListener mListener;

    public MultiCountryAdapter(Context context, List<CountryCode> countryCodes, OnCountrySelectedListener listener) {
        mContext = context;
        mCountryCodes = countryCodes;
        mListener = listener;
    }

    /** The countries shown, the filler tile included. */
    public ArrayList<CountryCode> getCountryCodes() {
        // A fresh list on each call, though the CountryCode objects inside it are shared with the
        // adapter.
        return new ArrayList<>(mCountryCodes);
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryViewHolder(ItemCountrySelectionBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        CountryCode countryCode = mCountryCodes.get(position);
        holder.binding.countryName.setText(countryCode.getName());
        // Id -1 selects the international image. Every other id uses the same multi-country image,
        // so real countries differ only by name.
        holder.binding.countryImage.setImageResource(countryCode.getId() == -1 ? R.drawable.image_international : R.drawable.image_multi_country);
        // The lambda captures this bind's countryCode, so a tap reports the country bound at that
        // moment; rebinding the holder replaces the listener.
        holder.binding.getRoot().setOnClickListener(v -> mListener.onSelected(countryCode));
    }

    @Override
    public int getItemCount() {
        return mCountryCodes.size();
    }

    static class CountryViewHolder extends RecyclerView.ViewHolder {
        final ItemCountrySelectionBinding binding;

        CountryViewHolder(ItemCountrySelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnCountrySelectedListener {
        void onSelected(CountryCode countryCode);
    }
}
