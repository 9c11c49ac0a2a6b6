/*
 * Lists brands in the order given, uses a second row layout for brands flagged as headers, and
 * reports taps and index jumps through OnBrandChangedListener. setBrands replaces the whole list.
 * A search always filters the view's default brands, and the view rechecks the result before it is
 * shown.
 */
package com.alvefen.tclapplication.fragment.SellItem.SelectBrand;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.object.Brand;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The sell wizard's brand list. The first brand of each character carries a header row
 * (item_brand_has_header); a search keeps the brands whose name contains the text.
 */
public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.Holder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_BRAND = 0;

    private final ISelectBrandView mView;
    /**
     * The list is held by reference, not copied, so changes to the passed list reach the adapter,
     * though only a notify redraws it.
     */
    private ArrayList<Brand> mBrands;
    private final OnBrandChangedListener mListener;

    public interface OnBrandChangedListener {
        void OnClicked(Brand brand);

        void OnFocus(int characterPos);
    }

    public BrandAdapter(ISelectBrandView view, ArrayList<Brand> brands, OnBrandChangedListener listener) {
        mView = view;
        mBrands = brands;
        mListener = listener;
    }

    public void setBrands(ArrayList<Brand> brands) {
        mBrands = brands;
        notifyDataSetChanged();
    }

    /** Scrolls to the first brand shown under the character, if any. */
    public void getPositionByCharacter(String character) {
        // A linear scan: the first brand whose character matches, ignoring case, wins. If nothing
        // matches, there is no callback.
        for (int i = 0; i < mBrands.size(); i++) {
            if (mBrands.get(i).getDisplayCharacter() != null && mBrands.get(i).getDisplayCharacter().equalsIgnoreCase(character)) {
                mListener.OnFocus(i);
                return;
            }
        }
    }

    public String getCharacter(int position) {
        // A position past the end gives an empty string instead of throwing.
        return position < mBrands.size() ? mBrands.get(position).getDisplayCharacter() : "";
    }

    public void doSearchBrands(String search) {
        // Both sides are lowercased with the root locale, so matching does not depend on the
        // device language. For example, "SAM" keeps Samsung and drops Apple. An empty search keeps
        // every brand.
        String text = search.toLowerCase(Locale.ROOT);
        ArrayList<Brand> found = new ArrayList<>();
        // The search filters the view's default list, not the one shown, so each search starts
        // from all brands and clearing the text restores them.
        for (Brand brand : mView.getDefaultBrands()) {
            if (brand.getName().toLowerCase(Locale.ROOT).contains(text)) {
                found.add(brand);
            }
        }
        setBrands(mView.recheckTopBrands(found));
    }

    @Override
    public int getItemViewType(int position) {
        return mBrands.get(position).isHeader() ? TYPE_HEADER : TYPE_BRAND;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.item_brand_has_header : R.layout.item_brand_only;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Brand brand = mBrands.get(position);
        // header is null when the inflated layout has no brand_header view; in that case only the
        // name is set.
        if (holder.header != null) {
            holder.header.setText(brand.getDisplayCharacter());
        }
        holder.name.setText(brand.getName());
        // Only the brand_name view takes the tap, not the whole row.
        holder.itemView.findViewById(R.id.brand_name).setOnClickListener(v -> mListener.OnClicked(brand));
    }

    @Override
    public int getItemCount() {
        return mBrands.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView header;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.brand_header);
            name = itemView.findViewById(R.id.brand_name).findViewById(R.id.selectName);
        }
    }
}
