/*
 * Shows countries by name, with at most one row selected at a time. mSelected is the only state. A
 * tap stores the row's position, redraws every row so that only that row shows as selected, and
 * passes the position to the listener. getCountrySelected reads the same position back out of the
 * current list. Replacing the list resets the selection, so an old position never points into a
 * new list.
 */
package com.alvefen.tclapplication.activity.MultiCountry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.databinding.ItemChangeYourCountryBinding;
import com.alvefen.tclapplication.object.CountryCode;

import java.util.List;

/**
 * Single-choice list of country names: a tap marks that row as the selected one and reports its
 * position. A new list clears the selection.
 */
public class InternationalAdapter extends RecyclerView.Adapter<InternationalAdapter.CountryViewHolder> {
    private final Context mContext;
    private List<CountryCode> mCountryCodes;
    private final OnChangeYourCountryListener mListener;
    /**
     * Index into mCountryCodes of the tapped row. NO_POSITION (-1) means no row is selected.
     */
    private int mSelected = RecyclerView.NO_POSITION;

    public InternationalAdapter(Context context, List<CountryCode> countryCodes, OnChangeYourCountryListener listener) {
        mContext = context;
        mCountryCodes = countryCodes;
        mListener = listener;
    }

    public void setCountryCodes(List<CountryCode> countryCodes) {
        mCountryCodes = countryCodes;
        mSelected = RecyclerView.NO_POSITION;
        // Full redraw, since both the rows and the selection may have changed.
        notifyDataSetChanged();
    }

    /** The tapped country, or null before any tap. */
    public CountryCode getCountrySelected() {
        return mSelected == RecyclerView.NO_POSITION ? null : mCountryCodes.get(mSelected);
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryViewHolder(ItemChangeYourCountryBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        holder.binding.name.setText(mCountryCodes.get(position).getName());
        // The selected state is worked out again on every bind, so recycled rows never keep an old
        // highlight.
        holder.binding.getRoot().setSelected(position == mSelected);
        holder.binding.getRoot().setOnClickListener(v -> {
            // Reads the holder's position at tap time rather than the bound position, which can be
            // stale after the rows shift.
            mSelected = holder.getAdapterPosition();
            // Redraws all rows so the row that was selected before is cleared as well.
            notifyDataSetChanged();
            mListener.onChanged(mSelected);
        });
    }

    @Override
    public int getItemCount() {
        return mCountryCodes.size();
    }

    static class CountryViewHolder extends RecyclerView.ViewHolder {
        final ItemChangeYourCountryBinding binding;

        CountryViewHolder(ItemChangeYourCountryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnChangeYourCountryListener {
        void onChanged(int position);
    }
}
