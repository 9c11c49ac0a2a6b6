/*
 * Pressing Enter, or the keyboard's search or done action, sends the trimmed text as a postal code
 * to a geocoding request limited to the US. Each result becomes a Place whose components carry
 * their long names and types, and the places are listed with a not-found notice when there are
 * none. Tapping a row returns that Place to the caller. A failed request looks the same as a
 * search with no results.
 */
package com.alvefen.tclapplication.activity.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.databinding.ActivityAddAddressBinding;
import com.alvefen.tclapplication.databinding.RowAddAddressBinding;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Search of a US billing address by its postal code, through Google's geocoding (with the key the
 * configuration hands out). Choosing a result ends with "isSuccess" and the "place" (its address
 * and parts: city, postal code, state); back ends with no place, and the address is entered by
 * hand.
 */
public class AddAddressActivity extends AppCompatActivity {

    private ActivityAddAddressBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rvAddAddress.setLayoutManager(new LinearLayoutManager(this));
        binding.tvNotFound.setVisibility(View.GONE);
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // Returns true only for the handled actions, so other editor actions keep their default
        // behavior.
        binding.edSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search(v.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    private void search(String postalCode) {
        // Empty input sends no request and leaves the previous list in place.
        if (postalCode.isEmpty()) {
            return;
        }
        // For the input 10001, the components filter becomes postal_code:10001|country:US.
        RetrofitUtils.googleRetrofit().create(Apis.class)
                .verifyPostalCodeGoogleMap(MyApplication.getSessionManager().getGoogleApiKey(), "postal_code:" + postalCode + "|country:US")
                .enqueue(new Callback<VerifyPostalCodeResponse>() {
                    @Override
                    public void onResponse(Call<VerifyPostalCodeResponse> call, Response<VerifyPostalCodeResponse> response) {
                        List<Place> places = new ArrayList<>();
                        // A response with no body or no results, which includes an error status,
                        // gives an empty list and shows the not-found notice.
                        if (response.body() != null && response.body().getResults() != null) {
                            for (VerifyPostalCodeResponse.GeocodeResult result : response.body().getResults()) {
                                places.add(place(result));
                            }
                        }
                        show(places);
                    }

                    @Override
                    public void onFailure(Call<VerifyPostalCodeResponse> call, Throwable t) {
                        // To the user, a network failure looks the same as finding no match.
                        show(new ArrayList<>());
                    }
                });
    }

    /** A place of the geocoding result: its parts by long name, its address the parts joined. */
    private static Place place(VerifyPostalCodeResponse.GeocodeResult result) {
        List<AddressComponent> components = new ArrayList<>();
        StringBuilder address = new StringBuilder();
        // Fully qualified, because the Places library's AddressComponents is imported under the
        // same simple name.
        for (com.alvefen.tclapplication.activity.address.AddressComponents part : result.getAddressComponents()) {
            // Each component keeps only the long name and the types.
            components.add(new AddressComponent(part.getLName(), part.getTypes()));
            // A separator goes before every part except the first, so the parts Springfield, IL
            // and USA give "Springfield, IL, USA".
            address.append(address.length() == 0 ? "" : ", ").append(part.getLName());
        }
        return new Place(address.toString(), new AddressComponents(components));
    }

    private void show(List<Place> places) {
        binding.tvNotFound.setVisibility(places.isEmpty() ? View.VISIBLE : View.GONE);
        // Each search sets a new adapter, which replaces the whole list instead of updating it.
        binding.rvAddAddress.setAdapter(new PlaceAdapter(places));
    }

    private void choose(Place place) {
        Intent data = new Intent();
        data.putExtra("isSuccess", true);
        data.putExtra("place", place);
        // A chosen place returns RESULT_OK with isSuccess true; leaving by back keeps the default
        // cancelled result with no data.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.Holder> {
        private final List<Place> places;

        PlaceAdapter(List<Place> places) {
            this.places = places;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(RowAddAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Place place = places.get(position);
            List<AddressComponent> parts = place.getAddressComponents().asList();
            // The first component's name is the headline and the joined address is the second
            // line; a place with no components shows its address on both lines.
            holder.binding.itemAddress.setText(parts.isEmpty() ? place.getAddress() : parts.get(0).getName());
            holder.binding.itemAddressArea.setText(place.getAddress());
            // Each row captures its own place, so a tap returns the place shown in that row.
            holder.binding.getRoot().setOnClickListener(v -> choose(place));
        }

        @Override
        public int getItemCount() {
            return places.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final RowAddAddressBinding binding;

            Holder(RowAddAddressBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
