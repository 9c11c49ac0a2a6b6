/*
 * Inflates the page through data binding and puts itself into the binding, so the layout can call
 * onAddNewAddressClick. The fragment keeps no state of its own and leaves the action to its host.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alvefen.tclapplication.databinding.FragmentMyAddressesBinding;

/**
 * The saved-addresses page (fragment_my_addresses). Its "add new address" button is handed to the
 * activity hosting it.
 */
public class MyAddressesFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentMyAddressesBinding binding = FragmentMyAddressesBinding.inflate(inflater, container, false);
        // The layout reaches onAddNewAddressClick through this binding variable.
        binding.setFragment(this);
        return binding.getRoot();
    }

    public void onAddNewAddressClick() {
        // The click is dropped when the fragment is detached (getActivity returns null, and
        // instanceof is false) or when the host does not implement the listener.
        if (getActivity() instanceof OnAddNewAddressClickListener) {
            ((OnAddNewAddressClickListener) getActivity()).onAddNewAddressClick();
        }
    }

    public interface OnAddNewAddressClickListener {
        void onAddNewAddressClick();
    }
}
