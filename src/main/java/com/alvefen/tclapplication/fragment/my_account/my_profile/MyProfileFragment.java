/*
 * Builds the profile menu with view binding. onCreateView wires each button either to start an
 * activity or to ask MyProfileActivity to swap in another profile fragment. onResume fills the
 * header from the logged user, so edits made on those screens show on return. openIqama picks the
 * iqama screen from the iqama list stored as JSON on the user.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyProfile.ChangePasswordActivity;
import com.alvefen.tclapplication.activity.Account.MyProfile.VAT.VATRegistrationActivity;
import com.alvefen.tclapplication.activity.Account.MyProfile.iqama.IqamaActivity;
import com.alvefen.tclapplication.activity.Account.MyProfile.iqama.IqamaVo;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.databinding.FragmentMyProfileBinding;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.AddressAndContactFragment;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalInfo.PersonalInfoFragment;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.PaymentInfoFragment;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.utility.TlcGson;
import com.alvefen.tclapplication.utility.Utils;

import java.util.List;

/**
 * The profile menu (fragment_my_profile): the user's name, email and member-since date, and the
 * buttons to the personal info, address and contact, payout methods and VAT screens, and to the
 * iqama screens for the users the profile shows them to, and to the change of password.
 */
public class MyProfileFragment extends BaseMyProfileFragment {

    /**
     * Set in onCreateView and read in onResume, which runs after it.
     */
    private FragmentMyProfileBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyProfileBinding.inflate(inflater, container, false);
        binding.buttonChangePassword.setOnClickListener(v -> startActivity(new Intent(mActivity, ChangePasswordActivity.class)));
        // Visibility is decided once, when the view is created, from the logged user's isShowIqma.
        binding.buttonIqamaDetails.setVisibility(MyApplication.getUserStorage().getLoggedUser().isShowIqma() ? View.VISIBLE : View.GONE);
        binding.buttonIqamaDetails.setOnClickListener(v -> openIqama());
        // Each tap builds a new fragment instance.
        binding.buttonPersonInfo.setOnClickListener(v -> mActivity.replaceFragment(new PersonalInfoFragment(), false));
        binding.buttonMyAddress.setOnClickListener(v -> mActivity.replaceFragment(new AddressAndContactFragment(), false));
        binding.buttonPaymentInfo.setOnClickListener(v -> mActivity.replaceFragment(new PaymentInfoFragment(), false));
        binding.buttonVATRegistration.setOnClickListener(v -> startActivity(new Intent(mActivity, VATRegistrationActivity.class)));
        return binding.getRoot();
    }

    /**
     * The iqama screens: the form for a first iqama (type 101), the one for a new iqama when all
     * have expired (103), else the details of the valid one.
     */
    private void openIqama() {
        List<IqamaVo> iqamas = null;
        String stored = MyApplication.getUserStorage().getLoggedUser().getIqma();
        // A null or empty string leaves iqamas null, which leads to type 101.
        if (stored != null && !stored.isEmpty()) {
            iqamas = TlcGson.gson().fromJson(stored, new TypeToken<List<IqamaVo>>() {
            }.getType());
        }
        // Worked cases: no list or an empty list gives 101. A list of two expired entries gives
        // 103. For expired then valid, the loop sets 103 then 102, and a later expired entry
        // cannot undo 102 because the loop only ever sets 102.
        int type = 101;
        if (iqamas != null && !iqamas.isEmpty()) {
            type = 103;
            for (IqamaVo iqama : iqamas) {
                if (!iqama.isExpired()) {
                    type = 102;
                }
            }
        }
        Intent intent = new Intent(mActivity, IqamaActivity.class);
        // The chosen mode goes under the IqamaType key.
        intent.putExtra("IqamaType", type);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity.setTitle(getString(R.string.button_my_profile));
        // The title and toolbar are reset on every resume because the toolbar belongs to the host
        // activity.
        mActivity.getCustomToolbar().disableActionBarRight();
        // The user is read fresh each time, so changes saved on the other profile screens show on
        // return.
        User user = MyApplication.getUserStorage().getLoggedUser();
        binding.textViewUserName.setText(user.getFirstName() + " " + user.getLastName());
        binding.textViewUserEmail.setText(user.getEmail());
        // getCreatedAt is multiplied by 1000, treating it as seconds and giving milliseconds. For
        // example, 1000000000 becomes 1000000000000 before it is formatted as dd MMM yyyy and put
        // in place of {x}.
        binding.tvSince.setText(getString(R.string.member_since).replace("{x}",
                Utils.getDateFormat(user.getCreatedAt() * 1000, "dd MMM yyyy")));
    }
}
