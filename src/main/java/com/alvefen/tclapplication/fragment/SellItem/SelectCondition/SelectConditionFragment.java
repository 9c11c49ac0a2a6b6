/*
 * Fetches the list of conditions and wires the two tiles to its first two ids; a tap stores that
 * id in SellStepManager and replaces this step with the photo picker. No tile gets a listener here
 * until the response has arrived.
 */
package com.alvefen.tclapplication.fragment.SellItem.SelectCondition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomSelleItem;
import com.alvefen.tclapplication.databinding.FragmentSelectConditionBinding;
import com.alvefen.tclapplication.fragment.SellItem.BaseSellFragment;
import com.alvefen.tclapplication.fragment.SellItem.PhotoPicker.PhotoPickerFragment;
import com.alvefen.tclapplication.localstorage.SellStepManager;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sell step 3: new or used. The two tiles stand for the first two conditions the server lists
 * (its best grade first); a choice is saved and the photo step follows.
 */
public class SelectConditionFragment extends BaseSellFragment {

    private FragmentSelectConditionBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSelectConditionBinding.inflate(inflater, container, false);
        // A layout direction of 1 selects Arabic; anything else selects English.
        String language = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        RetrofitUtils.retrofitV3().create(Apis.class)
                .getConditionV3(language, MyApplication.getSessionManager().getCurrentUserCountryCode(), MyApplication.getSessionManager().getToken())
                .enqueue(new Callback<JsonArray>() {
                    @Override
                    public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                        // Drops a reply that comes after the fragment has left its activity, where
                        // getString would throw.
                        if (!isAdded()) {
                            return;
                        }
                        // The list needs at least two entries. With three or more, entries 0 and 1
                        // are bound. With only one entry, or with another code, the generic error
                        // shows and neither tile gets a listener.
                        if (response.code() == CommonError.OK.getValue() && response.body() != null && response.body().size() > 1) {
                            // Each tile takes the id field of its own entry, so the order of the
                            // server's list decides which tile is new and which is used.
                            bind(binding.conditionNew, response.body().get(0).getAsJsonObject().get("id").getAsString());
                            bind(binding.conditionUsed, response.body().get(1).getAsJsonObject().get("id").getAsString());
                        } else {
                            Toast.makeText(mActivity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonArray> call, Throwable t) {
                        // The no-connection message shows only while the fragment is attached.
                        if (isAdded()) {
                            Toast.makeText(mActivity, getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The current step id is 0 and the progress is 2, the third step; the skip button is
        // hidden.
        mActivity.setCurrentStep(0);
        mActivity.onShowSkipButton(View.GONE);
        mActivity.setStepName(getString(R.string.label_select_condition));
        mActivity.setStep(2);
    }

    private void bind(CustomSelleItem item, String conditionId) {
        // The id is captured per tile, so each listener stores its own condition before the photo
        // step replaces this one.
        item.setListener(() -> {
            SellStepManager.getInstance(mActivity).setItemConditionId(conditionId);
            mActivity.replaceFragment(new PhotoPickerFragment(), false);
        });
    }
}
