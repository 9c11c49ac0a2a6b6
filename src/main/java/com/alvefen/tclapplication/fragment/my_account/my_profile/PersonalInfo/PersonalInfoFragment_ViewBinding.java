/*
 * The constructor finds each view in source by id and stores it in a field of the fragment,
 * throwing if one is missing or of the wrong class. It then sets debounced click listeners that
 * call the fragment's gender, picker and date methods. The clicked views are also kept here so
 * unbind can remove their listeners. unbind clears target first, so a second call throws. It then
 * nulls every fragment field and listener, leaving the fragment's view fields null until a new
 * binding is made.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomEditTextField;
import com.alvefen.tclapplication.customs.CustomProfileGenderButton;

/**
 * Binds the personal info form's views and its pickers' clicks (ButterKnife's binding of
 * PersonalInfoFragment); unbind reverses this.
 */
public class PersonalInfoFragment_ViewBinding implements Unbinder {
    /**
     * This is null once unbound, and unbind uses it as its already-cleared check.
     */
    private PersonalInfoFragment target;

    /**
     * These are the views given click listeners, kept only so unbind can clear them. They are the
     * same views as target's gender, country, city, nationality and date fields.
     */
    private View view_gender_male;
    private View view_gender_female;
    private View view_tvCountry;
    private View view_tvCity;
    private View view_tvNationality;
    private View view_tvDateOfBirth;

    /**
     * source must contain every id looked up here, or construction throws part way through.
     */
    public PersonalInfoFragment_ViewBinding(final PersonalInfoFragment target, View source) {
        this.target = target;

        View view;
        // Each description string goes into the exception when its view is missing or of another
        // class, naming the field or method that needed it.
        target.tfFirstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'tfFirstName'", CustomEditTextField.class);
        target.tfLastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'tfLastName'", CustomEditTextField.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", CustomEditTextField.class);
        target.etPostalCode = Utils.findRequiredViewAsType(source, R.id.etPostalCode, "field 'etPostalCode'", CustomEditTextField.class);
        target.etState = Utils.findRequiredViewAsType(source, R.id.etState, "field 'etState'", CustomEditTextField.class);
        // etCity, etPhoneNumber and etBrands are plain EditText, while the other text fields are
        // CustomEditTextField. Each fragment field's declared type must accept the class given
        // here.
        target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
        target.etBrands = Utils.findRequiredViewAsType(source, R.id.etBrands, "field 'etBrands'", EditText.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.tvDateOfBirth = Utils.findRequiredViewAsType(source, R.id.tvDateOfBirth, "field 'tvDateOfBirth'", TextView.class);
        target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tvNationality, "field 'tvNationality'", TextView.class);
        target.tvDialCode = Utils.findRequiredViewAsType(source, R.id.tvDialCode, "field 'tvDialCode'", TextView.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
        // gender_male is looked up twice, here as a typed field and below for its click listener.
        // Both lookups give the same view.
        target.btnMale = Utils.findRequiredViewAsType(source, R.id.gender_male, "field 'btnMale'", CustomProfileGenderButton.class);
        target.btnFemale = Utils.findRequiredViewAsType(source, R.id.gender_female, "field 'btnFemale'", CustomProfileGenderButton.class);
        target.btnSavePersonalInfo = Utils.findRequiredViewAsType(source, R.id.btnSavePersonalInfo, "field 'btnSavePersonalInfo'", CustomButton.class);
        target.ivCityDown = Utils.findRequiredViewAsType(source, R.id.ivCityDown, "field 'ivCityDown'", ImageView.class);
        target.rvBrandsSuggestion = Utils.findRequiredViewAsType(source, R.id.rvBrandsSuggestion, "field 'rvBrandsSuggestion'", RecyclerView.class);
        // From here on, findRequiredView only needs a plain View, since the listener is all that
        // is set.
        view = Utils.findRequiredView(source, R.id.gender_male, "method 'selectGenderMale'");
        view_gender_male = view;
        // DebouncingOnClickListener ignores a click that comes before the previous one's frame has
        // passed, across all bound views, so a fast double tap runs the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectGenderMale();
            }
        });
        view = Utils.findRequiredView(source, R.id.gender_female, "method 'selectGenderFemale'");
        view_gender_female = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectGenderFemale();
            }
        });
        // tvCountry, tvCity, tvNationality and tvDateOfBirth open pickers when tapped. The
        // fragment's methods write the chosen values, not this class.
        view = Utils.findRequiredView(source, R.id.tvCountry, "method 'showCountry'");
        view_tvCountry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCountry();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCity, "method 'showCity'");
        view_tvCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCity();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNationality, "method 'showNationality'");
        view_tvNationality = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showNationality();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDateOfBirth, "method 'showDateSelectionDialog'");
        view_tvDateOfBirth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDateSelectionDialog();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is nulled, so the fragment's fields can
        // still be cleared through it.
        PersonalInfoFragment target = this.target;
        // A second unbind throws rather than running on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling releases the views, so the fragment must not touch these fields after unbind
        // until a new binding is made.
        target.tfFirstName = null;
        target.tfLastName = null;
        target.etAddress = null;
        target.etPostalCode = null;
        target.etState = null;
        target.etCity = null;
        target.etPhoneNumber = null;
        target.etBrands = null;
        target.tvCountry = null;
        target.tvCity = null;
        target.tvDateOfBirth = null;
        target.tvNationality = null;
        target.tvDialCode = null;
        target.layoutRoot = null;
        target.btnMale = null;
        target.btnFemale = null;
        target.btnSavePersonalInfo = null;
        target.ivCityDown = null;
        target.rvBrandsSuggestion = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into a fragment whose fields are gone.
        view_gender_male.setOnClickListener(null);
        view_gender_male = null;
        view_gender_female.setOnClickListener(null);
        view_gender_female = null;
        view_tvCountry.setOnClickListener(null);
        view_tvCountry = null;
        view_tvCity.setOnClickListener(null);
        view_tvCity = null;
        view_tvNationality.setOnClickListener(null);
        view_tvNationality = null;
        view_tvDateOfBirth.setOnClickListener(null);
        view_tvDateOfBirth = null;
    }
}
