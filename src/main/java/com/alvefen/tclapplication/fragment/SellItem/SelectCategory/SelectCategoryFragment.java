/*
 * Shows the sell categories as a two-column grid of picture tiles fetched from the server; a tap
 * resets the stored item and moves on. onCreateView builds the grid and starts the request. The
 * callback parses the data into SellCategory objects and installs the adapter. A tap calls
 * onChosen, which writes to SellStepManager and replaces this step with SelectBrandFragment.
 */
package com.alvefen.tclapplication.fragment.SellItem.SelectCategory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.databinding.CategoryItemBinding;
import com.alvefen.tclapplication.databinding.FragmentSelectCategoryBinding;
import com.alvefen.tclapplication.fragment.SellItem.BaseSellFragment;
import com.alvefen.tclapplication.fragment.SellItem.SelectBrand.SelectBrandFragment;
import com.alvefen.tclapplication.fragment.SellItem.SelectSubData.SubData;
import com.alvefen.tclapplication.localstorage.SellStepManager;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sell step 1: the item's category, from the server's sell categories (a picture tile each). A
 * choice starts the item afresh (the later steps' choices are cleared) and opens the brand step
 * for that category.
 */
public class SelectCategoryFragment extends BaseSellFragment {

    /**
     * Set in onCreateView and read later by the network callback when the response arrives.
     */
    private FragmentSelectCategoryBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSelectCategoryBinding.inflate(inflater, container, false);
        binding.recyclerViewSell.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The request starts before the view is returned, so the grid stays empty until the server
        // answers.
        loadCategories();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start: it sets the host's current step id, hides the skip button, sets the
        // title and sets the progress to 0, the first step.
        mActivity.setCurrentStep(0);
        mActivity.onShowSkipButton(View.GONE);
        mActivity.setStepName(getString(R.string.label_select_category));
        mActivity.setStep(0);
    }

    private void loadCategories() {
        // A layout direction of 1 picks Arabic, anything else English; the language, country code
        // and token all go with the request.
        String language = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        RetrofitUtils.retrofitV3().create(Apis.class)
                .getSellCategoryV3(language, MyApplication.getSessionManager().getCurrentUserCountryCode(), MyApplication.getSessionManager().getToken())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The response can arrive after the fragment has left its activity, and
                        // getString would then throw, so the callback stops here.
                        if (!isAdded()) {
                            return;
                        }
                        if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                            // Parses the data array into SellCategory objects. If data is missing,
                            // Gson returns null.
                            List<SellCategory> categories = new Gson().fromJson(response.body().getAsJsonArray("data"), new TypeToken<List<SellCategory>>() {
                            }.getType());
                            binding.recyclerViewSell.setAdapter(new CategoryAdapter(categories));
                        } else {
                            // Any other code, or a missing body, shows the generic error; the grid
                            // stays empty and nothing retries the request.
                            Toast.makeText(mActivity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Network failures show the no-connection message, and only while the
                        // fragment is attached.
                        if (isAdded()) {
                            Toast.makeText(mActivity, getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void onChosen(SellCategory category) {
        SellStepManager step = SellStepManager.getInstance(mActivity);
        step.setItemCategoryId(category.getId());
        step.setItemCategoryName(category.getName());
        // Clears every choice from the later steps, so a previous item's sub-category, type,
        // style, material or voucher cannot carry over into the new category.
        step.setItemSubCategoryId("");
        step.setItemSubCategoryTypeId("");
        step.setItemBrandStyleId("");
        step.setItemMaterialId("");
        step.setItemVoucher("");
        Bundle bundle = new Bundle();
        // Only the id travels in the arguments; the category name reaches later steps through
        // SellStepManager.
        bundle.putString("BUNDLE_CATEGORY_ID", category.getId());
        SelectBrandFragment brandFragment = new SelectBrandFragment();
        brandFragment.setArguments(bundle);
        mActivity.replaceFragment(brandFragment, false);
    }

    /** A sell category: id and name, and the picture of its tile. */
    static class SellCategory extends SubData {
        @com.google.gson.annotations.SerializedName("image")
        String image;
    }

    /**
     * An inner class, so its taps can call the fragment's onChosen.
     */
    private class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
        private final List<SellCategory> mItems;

        CategoryAdapter(List<SellCategory> items) {
            // A null list, such as Gson gives for a missing data array, becomes an empty grid.
            mItems = items == null ? new ArrayList<>() : items;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(CategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            SellCategory item = mItems.get(position);
            // The name becomes the tile's content description, since the tile itself shows only
            // the picture.
            holder.binding.ivBg.setContentDescription(item.getName());
            Glide.with(holder.binding.ivBg).load(item.image).into(holder.binding.ivBg);
            // The whole tile takes the tap and passes the bound category to onChosen.
            holder.binding.mainLayout.setOnClickListener(v -> onChosen(item));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final CategoryItemBinding binding;

            Holder(CategoryItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
