/*
 * Shows Brand names in a RecyclerView. setBrands swaps in a new list and redraws every row. Each
 * row's click passes its Brand to the OnBrandChangedListener given at construction.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.ItemBrandSuggestionBinding;
import com.alvefen.tclapplication.object.Brand;

import java.util.ArrayList;
import java.util.List;

/**
 * The brands matching what is typed in the favourite brands field (item_brand_suggestion); a
 * tap hands the brand to the listener.
 */
public class BrandSuggestionAdapter extends RecyclerView.Adapter<BrandSuggestionAdapter.Holder> {

    public interface OnBrandChangedListener {
        void OnClicked(Brand brand);
    }

    private final Context context;
    private final OnBrandChangedListener listener;
    private List<Brand> brands;

    public BrandSuggestionAdapter(Context context, List<Brand> brands, OnBrandChangedListener listener) {
        this.context = context;
        // A null list becomes empty so that getItemCount can count it. setBrands takes its list as
        // given, so callers pass a non-null one.
        this.brands = brands != null ? brands : new ArrayList<>();
        this.listener = listener;
    }

    public void setBrands(List<Brand> brands) {
        this.brands = brands;
        // notifyDataSetChanged rebinds every row without working out what changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemBrandSuggestionBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Brand brand = brands.get(position);
        ((TextView) holder.binding.brandName.findViewById(R.id.selectName)).setText(brand.getName());
        // The click captures this row's Brand, and it is set again whenever the holder is reused
        // for another row.
        holder.binding.getRoot().setOnClickListener(v -> listener.OnClicked(brand));
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    /**
     * Keeps the row binding so onBindViewHolder reaches its views without a lookup.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ItemBrandSuggestionBinding binding;

        Holder(ItemBrandSuggestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
