/*
 * Lists the user's stored addresses for the shipping country and lets the user pick, edit or add
 * one. onCreateView only sets up the list and the add button. onResume reloads the adapter from
 * the local store every time, so an address saved in AddCheckoutAddressFragment shows up on
 * return. A row click writes the address into the checkout activity's selectedAddress, the same
 * field the add/edit step sets, and goes back. The edit link and the add button open
 * AddCheckoutAddressFragment, with or without the address.
 */
package com.alvefen.tclapplication.activity.checkout.addresses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.checkout.BaseCheckoutFragment;
import com.alvefen.tclapplication.activity.checkout.add_address.AddCheckoutAddressFragment;
import com.alvefen.tclapplication.databinding.FragmentCheckoutAddressesBinding;
import com.alvefen.tclapplication.databinding.ItemAddressBinding;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;
import com.alvefen.tclapplication.localstorage.DatabaseHelper;
import com.alvefen.tclapplication.utility.Helpers;

import java.util.List;

/**
 * Checkout's address list: the user's addresses in the country they ship to. Choosing one makes
 * it the checkout's selected address and returns to the delivery step; an address can be edited,
 * or a new one added, in AddCheckoutAddressFragment.
 */
public class CheckoutAddressesFragment extends BaseCheckoutFragment {

    /**
     * Kept because onResume looks the list up again through the root view.
     */
    private FragmentCheckoutAddressesBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCheckoutAddressesBinding.inflate(inflater, container, false);
        RecyclerView rvAddresses = binding.getRoot().findViewById(R.id.rvCheckoutAddresses);
        rvAddresses.setLayoutManager(new LinearLayoutManager(getCheckoutActivity()));
        // A null address opens the form in add mode.
        binding.getRoot().findViewById(R.id.btnAddNewAddress).setOnClickListener(v -> openAddress(null));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getCheckoutActivity().setTitle(getString(R.string.delivery_address));
        RecyclerView rvAddresses = binding.getRoot().findViewById(R.id.rvCheckoutAddresses);
        // A fresh adapter is built on every resume rather than notified, so the list always
        // reflects the local store, including addresses added or edited in the meantime.
        rvAddresses.setAdapter(new AddressAdapter(DatabaseHelper.getInstance(getCheckoutActivity()).getUserAllSelectedCountryAddresses()));
    }

    /**
     * Editing passes the address and an edit title. Adding passes an empty bundle, so the form
     * uses its add defaults. Neither sets "CHECKOUT_CONTENT", so after a save the form goes back
     * to this list instead of moving on to delivery.
     */
    private void openAddress(MyAddressItemVo address) {
        Bundle bundle = new Bundle();
        if (address != null) {
            bundle.putSerializable("CUSTOMER_ADDRESS", address);
            bundle.putString("ADDRESS_TITLE", getString(R.string.title_edit_address));
        }
        AddCheckoutAddressFragment fragment = new AddCheckoutAddressFragment();
        fragment.setArguments(bundle);
        getCheckoutActivity().replaceFragment(fragment, false);
    }

    /**
     * Going back right after setting the field lets the previous step find the chosen address.
     */
    private void select(MyAddressItemVo address) {
        getCheckoutActivity().selectedAddress = address;
        getCheckoutActivity().onBackPressed();
    }

    private class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.Holder> {
        /**
         * The list is fixed for this adapter's lifetime. Changes arrive only through the new
         * adapter made in onResume.
         */
        private final List<MyAddressItemVo> addresses;

        AddressAdapter(List<MyAddressItemVo> addresses) {
            this.addresses = addresses;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MyAddressItemVo address = addresses.get(position);
            holder.binding.addressName.setText(address.getFirstName() + " " + address.getLastName());
            holder.binding.addressStreet.setText(address.getStreet());
            // The state is appended only when present, so "Dubai" has no trailing comma while a
            // city with state "TX" reads "Austin, TX".
            holder.binding.addressCity.setText(address.getCity() + (address.getState() == null || address.getState().isEmpty() ? "" : ", " + address.getState()));
            holder.binding.addressCountry.setText(Helpers.getCountryNameByCountryID(address.getCountryId()));
            holder.binding.addressID.setText(address.getId());
            // This list offers no delete, so the item layout's delete control is hidden.
            holder.binding.delete.setVisibility(View.GONE);
            // The edit control opens the form, and a click anywhere else on the row selects the
            // address.
            holder.binding.editAddress.setOnClickListener(v -> openAddress(address));
            holder.binding.getRoot().setOnClickListener(v -> select(address));
        }

        @Override
        public int getItemCount() {
            return addresses.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemAddressBinding binding;

            Holder(ItemAddressBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
