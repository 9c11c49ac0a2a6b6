/*
 * Starts one shipping-and-payment request each time the view is created, and fills the view when
 * the presenter calls back with success or failure. The request is keyed by the product id from
 * the arguments and by a country id. That id is looked up from two stored session values: the JSON
 * list of countries and the settings shipping country's code. The binding is shared state between
 * the callbacks and onDestroyView, which clears it so that a late answer is dropped.
 */
package com.alvefen.tclapplication.activity.product_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.product_detail.Detail.ShippingPayment.IShippingPaymentView;
import com.alvefen.tclapplication.activity.product_detail.Detail.ShippingPayment.Object.ExpectedTimeRange;
import com.alvefen.tclapplication.activity.product_detail.Detail.ShippingPayment.Object.ShippingPayment;
import com.alvefen.tclapplication.activity.product_detail.Detail.ShippingPayment.ShippingPaymentPresenter;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.databinding.FragmentProductShippingBinding;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.utility.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The product screen's "shipping and payment" section for the product in PRODUCT_ID: the
 * shipping country, when the product ships, the shipping fee, customs and the accepted payment
 * methods, loaded for the settings shipping country.
 */
public class ProductShippingAndPaymentFragment extends Fragment implements IShippingPaymentView {

    private FragmentProductShippingBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProductShippingBinding.inflate(inflater, container, false);
        String productId = getArguments() != null ? getArguments().getString("PRODUCT_ID") : null;
        // Shown until one of the two callbacks hides it.
        binding.progress.setVisibility(View.VISIBLE);
        // The presenter is not kept. productId is null when there are no arguments, and it is
        // passed on as is.
        new ShippingPaymentPresenter(this).getShippingPaymentDetail(getContext(), productId, shippingCountryId());
        return binding.getRoot();
    }

    /** The id of the settings shipping country in the stored country list, or "". */
    private static String shippingCountryId() {
        String json = MyApplication.getSessionManager().getCountryCode();
        // With no stored country list, no id can be found.
        if (json.isEmpty()) {
            return "";
        }
        List<CountryCode> countries = Utils.getGsonManager().fromJson(json, new TypeToken<List<CountryCode>>() {
        }.getType());
        String code = MyApplication.getSessionManager().getSettingsShippingCountry();
        for (CountryCode country : countries) {
            // The first country whose code matches the settings country wins. With no match the id
            // is empty, as when there is no list.
            if (country.getCountry_code().equals(code)) {
                return String.valueOf(country.getId());
            }
        }
        return "";
    }

    @Override
    public void onGetShippingPaymentDetailSuccess(ShippingPayment shippingPayment) {
        // The answer may arrive after onDestroyView cleared the binding, or after the fragment
        // left its activity, when requireContext below would throw.
        if (binding == null || !isAdded()) {
            return;
        }
        binding.progress.setVisibility(View.GONE);
        binding.countryName.setText(shippingPayment.getCountryName());
        binding.shippingFee.setText(AppSettings.currencyFormatRoundOff(requireContext(), shippingPayment.getShippingFee()));
        binding.customsAndDuties.setText(shippingPayment.getCustomsAndDuties());
        if (shippingPayment.getPaymentMethods() != null) {
            // Names are joined with a comma and a space, so Card and Cash become "Card, Cash".
            // With no list, the field keeps its layout text.
            binding.acceptedPaymentMethods.setText(TextUtils.join(", ", shippingPayment.getPaymentMethods()));
        }
        // Only the first time range is used, and only when both its ends pass Utils.isValid.
        // Otherwise the ships-in field is left as laid out.
        if (!shippingPayment.getTimeRange().isEmpty() && shippingPayment.getTimeRange().get(0).getExpectedTimeRange() != null) {
            ExpectedTimeRange range = shippingPayment.getTimeRange().get(0).getExpectedTimeRange();
            if (Utils.isValid(range.getExpectedDeliveryFrom()) && Utils.isValid(range.getExpectedDeliveryTo())) {
                binding.shipsIn.setText(date(range.getExpectedDeliveryFrom()) + " - " + date(range.getExpectedDeliveryTo()));
            }
        }
    }

    /** Epoch seconds as "Mar 05, 2024", as the product screen writes dates. */
    private static String date(String epochSeconds) {
        // Seconds are multiplied by 1000 into the milliseconds Date expects. The formatter uses
        // English month names and the device's default time zone.
        return new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(new Date(Long.parseLong(epochSeconds) * 1000));
    }

    @Override
    public void onFailed(MessageError msgError) {
        if (binding == null || !isAdded()) {
            return;
        }
        binding.progress.setVisibility(View.GONE);
        // A failure is reported in the ships-in field; the other fields keep their layout text.
        binding.shipsIn.setText(getString(R.string.msg_unexpected_error));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
