/*
 * Shows and edits the logged-in user's personal details, default address, primary phone and chosen
 * brands, then saves them through two presenters. onCreateView inflates and binds the layout once,
 * parses brand and country lists from session JSON and wires the text watchers. onResume refills
 * every field from the logged user and from the default address in the local database, and records
 * the starting gender. The save button runs savePersonalInfo, which validates the fields in order,
 * builds a Profile and a PrimaryAddressVo, and hands off to verifyPhoneNumber; that method picks a
 * create, update, resend or change-OTP call from the stored phone's state. The profile and address
 * are written in addressSaving, reached directly for an unchanged verified primary phone or later
 * through onPhoneNumberVerified, while presenter results arrive in onSuccess, the two OnFailed
 * overloads and the OTP callbacks.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalInfo;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomEditTextField;
import com.alvefen.tclapplication.customs.CustomProfileGenderButton;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.customs.MesageDialogs.JsAlertDialog;
import com.alvefen.tclapplication.fragment.SellItem.AddPhoneNumber.CountryDialog;
import com.alvefen.tclapplication.fragment.my_account.IPhoneNumberVerified;
import com.alvefen.tclapplication.fragment.my_account.PhoneNumberVerificationDialog;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.IPhonePresenter;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.IPhoneView;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.PhonePresenter;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.VerifyPrimaryPhoneFragment;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.OTPResponse;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.Telephone;
import com.alvefen.tclapplication.fragment.my_account.my_profile.BaseMyProfileFragment;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;
import com.alvefen.tclapplication.localstorage.DatabaseHelper;
import com.alvefen.tclapplication.marketing.CleverTapUtils;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.object.Brand;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.object.UserTelephone;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as the view for both the personal info presenter and the phone presenter, receives brand
 * picks from the suggestion adapter through OnClicked, and receives the verification result from
 * PhoneNumberVerificationDialog through onPhoneNumberVerified.
 */
public class PersonalInfoFragment extends BaseMyProfileFragment implements IPersonalInfoView, IPhoneView, BrandSuggestionAdapter.OnBrandChangedListener, IPhoneNumberVerified {

    /**
     * Gender codes held in gender_default and gender_current; savePersonalInfo sends "male" for
     * GENDER_MEN and "female" for any other value, including -1.
     */
    private static final int GENDER_MEN   = 1;
    private static final int GENDER_WOMEN = 2;

    @BindView(R.id.firstName)
    CustomEditTextField tfFirstName;
    @BindView(R.id.lastName)
    CustomEditTextField tfLastName;
    @BindView(R.id.etAddress)
    CustomEditTextField etAddress;
    @BindView(R.id.etPostalCode)
    CustomEditTextField etPostalCode;
    @BindView(R.id.etState)
    CustomEditTextField etState;
    @BindView(R.id.etCity)
    EditText etCity;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etBrands)
    EditText etBrands;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvDateOfBirth)
    TextView tvDateOfBirth;
    @BindView(R.id.tvNationality)
    TextView tvNationality;
    @BindView(R.id.tvDialCode)
    TextView tvDialCode;
    @BindView(R.id.layoutRoot)
    RelativeLayout layoutRoot;
    @BindView(R.id.gender_male)
    CustomProfileGenderButton btnMale;
    @BindView(R.id.gender_female)
    CustomProfileGenderButton btnFemale;
    @BindView(R.id.btnSavePersonalInfo)
    CustomButton btnSavePersonalInfo;
    @BindView(R.id.ivCityDown)
    ImageView ivCityDown;

    @BindView(R.id.rvBrandsSuggestion)
    RecyclerView rvBrandsSuggestion;

    /**
     * brandList is parsed once from the session JSON in onCreateView and serves both as the search
     * source for suggestions and as the lookup table for converting brand ids to names and back.
     */
    private BrandSuggestionAdapter mBrandSuggestionAdapter;
    private ArrayList<Brand>       brandList;

    /**
     * -1 means no recognised gender yet; onResume sets gender_default only when the stored gender
     * is recognised, so with no stored gender gender_default stays -1 while gender_current becomes
     * GENDER_MEN.
     */
    private int    gender_default      = -1;
    private int    gender_current      = -1;
    /**
     * Ids are kept as strings and copied as they are into the Profile and PrimaryAddressVo; an
     * empty string means nothing was chosen.
     */
    private String selectedCountryId   = "";
    private String selectedNoationalityId = "";
    /**
     * Comma separated brand ids, loaded from the user in onResume and rebuilt from the brand field
     * text by getBrandIdsFromNames after each suggestion pick.
     */
    private String selectedBrandIds    = "";
    /**
     * Holds yyyy-MM-dd when loaded from the user; after a picker selection it has no zero padding,
     * for example 1990-3-7.
     */
    private String selectedDob         = "";

    /**
     * The inflated view is cached so later onCreateView calls reuse it and skip binding and
     * listener setup; onDestroyView detaches it from its old parent so it can be attached again.
     */
    private View                 view;
    private IPersonalInfoPresenter mInfoPresenter;
    /**
     * Both are built in savePersonalInfo but read in addressSaving, which may run much later after
     * phone verification, so they carry the form values from the last save attempt that passed
     * validation.
     */
    private Profile              mProfile;
    private PrimaryAddressVo   primaryAddressVo;
    /**
     * "ar" when the session layout direction is 1, otherwise "en"; only the "en" case restricts
     * name input to Latin letters and spaces.
     */
    private String lang;
    private List<CountryCode> countryCodeList;
    DatePickerDialog datepicker;

    private IPhonePresenter mPhonePresenter;
    /**
     * Primary phone chosen by setupPhoneData; it stays null until onResume runs and is read in
     * verifyPhoneNumber only when isEditUserPhone is true.
     */
    private UserTelephone mTelephone = null;
    /**
     * True when the logged user already has at least one stored telephone, which makes
     * verifyPhoneNumber edit that phone instead of creating one.
     */
    private boolean isEditUserPhone = false;
    private boolean isEditUserAddress = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Keeping the earlier view means returning to this fragment does not re-inflate,
            // re-bind or add a second brand watcher.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_personal_info, container, false);
                ButterKnife.bind(this, view);
                lang = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
                mActivity.setTitle(getString(R.string.title_personal_info));
                mInfoPresenter = new PersonalInfoPresenter(this);
                mPhonePresenter = new PhonePresenter(this);
                // countryCodeList feeds both the country dialog and the nationality dialog; Gson
                // returns null for a null session string, so it can be null.
                countryCodeList = getCountries();
                String brands = MyApplication.getSessionManager().getAllBrands();

                // The anonymous TypeToken subclass keeps the generic type so Gson builds a List of
                // Brand objects rather than a raw list of maps.
                Type collectionType = new TypeToken<List<Brand>>() {}.getType();
                brandList = Utils.getGsonManager().fromJson(brands, collectionType);
                // Save starts disabled; onResume enables it when both names are filled, and the
                // name listeners and gender handlers toggle it as the user edits.
                btnSavePersonalInfo.setEnable(false);
                btnSavePersonalInfo.setCustomButton(getString(R.string.label_save), -1, 0, R.drawable.selector_black_button);
                // These listeners compare later edits with the stored names; onResume attaches
                // them again after it fills the fields.
                onSetChangePersonalListener(tfFirstName, MyApplication.getUserStorage().getLoggedUser().getFirstName());
                onSetChangePersonalListener(tfLastName, MyApplication.getUserStorage().getLoggedUser().getLastName());
                onSetChangePersonalListener(tfLastName, MyApplication.getUserStorage().getLoggedUser().getLastName());
                // Every save attempt goes through savePersonalInfo, which validates before
                // anything is sent.
                btnSavePersonalInfo.setOnClickListener(v -> {
                        savePersonalInfo();
                });



                etBrands.addTextChangedListener(new TextWatcher() {

                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    // Each edit of the brand field drives the suggestion list; whitespace-only
                    // text leaves the list as it was.
                    public void afterTextChanged(Editable s) {
                        String brandKeys = s.toString();
                        if (brandKeys.trim().length() > 0) {
                            if (brandKeys.contains(",")) {
                                // Java's split drops trailing empty pieces, so "Nike," yields just
                                // ["Nike"] and searches that earlier brand again, while "Nike,Pu"
                                // yields "Pu" as the search term.
                                String[] brandArray = brandKeys.split(",");
                                // search only by the last entry of the list
                                String item = brandArray.length > 0 ? brandArray[brandArray.length - 1] : "";
                                if (item.trim().length() > 0) {
                                    doSearchBrands(item);
                                }
                            } else {
                                // Without a comma the whole text is the search term.
                                if (brandKeys.trim().length() > 0) {
                                    doSearchBrands(brandKeys);
                                }
                            }
                        }
                    }
                });
                // The adapter is created once here with the full brand list; doSearchBrands later
                // swaps in filtered lists.
                setBrandSuggestionAdapter();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Chooses the phone this screen edits and is called on every onResume and after a success
     * dialog, so the choice follows the stored user data.
     */
    private void setupPhoneData() {
        if (getUserTelephones().size() > 0) {
            // Starting with the first entry means a user whose phones are all non-primary still
            // gets one to edit; because getUserTelephones sorts primaries first, the loop normally
            // stops at this same entry.
            mTelephone = getUserTelephones().get(0);

            for (UserTelephone telephone : getUserTelephones()) {
                if (telephone.isPrimary()) {
                    mTelephone = telephone;
                    break;
                }
            }

            isEditUserPhone = true;
        } else {
            isEditUserPhone = false;
        }
    }

    /**
     * Parses the logged user's telephone JSON on each call and returns a new list that is never
     * null; an empty or missing list gives an empty ArrayList.
     */
    private List<UserTelephone> getUserTelephones() {
        String userTelephones = MyApplication.getUserStorage().getLoggedUser().getTelephone();

        Type collectionType = new TypeToken<List<UserTelephone>>() {}.getType();
        List<UserTelephone> userTelephonesList = Utils.getGsonManager().fromJson(userTelephones, collectionType);

        if (userTelephonesList != null) {
            if (userTelephonesList.size() > 0) {
                // Sorts by getPrimary in descending order, so primary values [0, 1, 0] come out as
                // [1, 0, 0]; Collections.sort is stable, so entries with equal values keep their
                // stored order.
                Collections.sort(userTelephonesList, new Comparator<UserTelephone>() {
                    @Override
                    public int compare(UserTelephone lhs, UserTelephone rhs) {
                        // rhs is passed first to reverse the natural ascending order.
                        return Integer.compare(rhs.getPrimary(), lhs.getPrimary());
                    }
                });
                return userTelephonesList;
            } else {
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Failures here are caught and printed, leaving mBrandSuggestionAdapter null, so
     * doSearchBrands then fails inside its own catch.
     */
    private void setBrandSuggestionAdapter() {
        try {
            rvBrandsSuggestion.setLayoutManager(new LinearLayoutManager(mActivity));
            mBrandSuggestionAdapter = new BrandSuggestionAdapter(mActivity, brandList, this);
            rvBrandsSuggestion.setAdapter(mBrandSuggestionAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Case-insensitive substring match over every brand name, so "ik" matches "Nike"; the list is
     * shown only when at least one brand matches, and errors such as a null brandList are caught
     * and printed.
     */
    public void doSearchBrands(String brandString) {
        try {
            List<Brand> searchBrandList = new ArrayList<>();
            int len = brandList.size();
            for (int i = 0; i < len; i++) {
                if (brandList.get(i).getName().toLowerCase().contains(brandString.toLowerCase())) {
                    searchBrandList.add(brandList.get(i));
                }
            }
            // The adapter gets the filtered list even when it is empty, so stale suggestions are
            // cleared before the list is hidden.
            mBrandSuggestionAdapter.setBrands(searchBrandList);
            if (searchBrandList.size() > 0) {
                rvBrandsSuggestion.setVisibility(View.VISIBLE);
            } else {
                rvBrandsSuggestion.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the session's country JSON on each call; callers get whatever Gson produces,
     * including null for a null string.
     */
    private List<CountryCode> getCountries() {
        String countryCode = MyApplication.getSessionManager().getCountryCode();
        Type collectionType = new TypeToken<List<CountryCode>>() {
        }.getType();
        return Utils.getGsonManager().fromJson(countryCode, collectionType);
    }

    /**
     * Guards a name field: when the trimmed text differs from oldText, the English layout removes
     * a last typed character that is not a Latin letter or space, and a valid character or any
     * character in the Arabic layout enables Save; when the text matches oldText again, Save is
     * disabled unless checkChangeInformation finds another change.
     */
    private void onSetChangePersonalListener(CustomEditTextField editText, String oldText) {
        try {
            editText.setOnTextChangedLister(new CustomEditTextField.OnTextChangedLister() {
                @Override
                public void onTextChanged(String str) {
                    // Trimming before the comparison means adding only spaces at the ends counts
                    // as unchanged.
                    if (!str.trim().equals(oldText.concat(""))) {
                        if (str.length() > 0) {
                            if (lang.equalsIgnoreCase("en")) {
                                Pattern ps = Pattern.compile("[A-Za-z ]");
                                // Only the last character is checked, so typing "Ann1" tests "1",
                                // fails, and the field is reset to "Ann".
                                Matcher ms = ps.matcher(str.substring(str.length() - 1, str.length()));
                                boolean bs = ms.matches();
                                if (bs == false) {
                                    try {
                                        // Setting the shortened text fires this listener again
                                        // with the valid text, which then enables Save.
                                        editText.setText(str.substring(0, str.length() - 1));
                                        editText.setSelection(str.substring(0, str.length() - 1));
                                    } catch (IndexOutOfBoundsException | NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    btnSavePersonalInfo.setEnable(true);
                                }
                            } else {
                                btnSavePersonalInfo.setEnable(true);
                            }
                        }
                    } else {
                        // Reverting one name keeps Save enabled when the other name or the gender
                        // still differs from the stored user.
                        if (!checkChangeInformation()) {
                            btnSavePersonalInfo.setEnable(false);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether either name or the gender differs from the logged user; names are compared
     * untrimmed, unlike the listener, and any exception makes it return false.
     */
    private boolean checkChangeInformation() {
        boolean isChangeInformation = false;
        try {
            if (!tfFirstName.getString().equals(MyApplication.getUserStorage().getLoggedUser().getFirstName()
                    .concat(""))) {
                isChangeInformation = true;
            }
            if (!tfLastName.getString().equals(MyApplication.getUserStorage().getLoggedUser().getLastName().concat(""))) {
                isChangeInformation = true;
            }

            // A null or unrecognised stored gender leaves gender out of the check; both recognised
            // branches apply the same default-versus-current test.
            String gender = MyApplication.getUserStorage().getLoggedUser().getGender();
            if (gender != null) {
                if (gender.equalsIgnoreCase("male") || gender.equals("1")) {
                    if (gender_default != gender_current) {
                        isChangeInformation = true;
                    }
                } else if (gender.equalsIgnoreCase("female") || gender.equals("2")) {
                    if (gender_default != gender_current) {
                        isChangeInformation = true;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isChangeInformation;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Phone state is refreshed first so a later verifyPhoneNumber works on the current
            // stored phones.
            setupPhoneData();
            mActivity.getCustomToolbar().disableActionBarRight();
            User user = MyApplication.getUserStorage().getLoggedUser();
            if (user.getFirstName() != null) {
                tfFirstName.setText(user.getFirstName());
            }
            if (user.getLastName() != null) {
                tfLastName.setText(user.getLastName());
            }
            // The literal string "null" is treated the same as a missing date.
            if ((user.getDateOfBrith() != null) && !user.getDateOfBrith().isEmpty() && !user.getDateOfBrith().equalsIgnoreCase("null")) {
                selectedDob = user.getDateOfBrith();
                setDOB(selectedDob);
            } else {
                selectedDob = "";
                setDOB(selectedDob);
            }

            // Stored brand ids are shown as names; selectedBrandIds keeps the ids so an untouched
            // brand field is saved unchanged.
            if ((user.getBrandIds() != null) && !user.getBrandIds().isEmpty()) {
                selectedBrandIds = user.getBrandIds();
                String brandNames = getBrandsName(user.getBrandIds());
                etBrands.setText(brandNames);
            }
            // Fields whose default-address value is null or empty keep the text they already had.
            MyAddressItemVo defaultAddrVo = DatabaseHelper.getInstance(mActivity).getUserDefaultAddress();
            if (defaultAddrVo != null) {
                if (defaultAddrVo.getCountryId() != null && !defaultAddrVo.getCountryId().isEmpty()) {
                    selectedCountryId = defaultAddrVo.getCountryId();
                    tvCountry.setTextColor(mActivity.getResources().getColor(R.color.black));
                    tvCountry.setText(Helpers.getCountryNameByCountryID(defaultAddrVo.getCountryId()));
                    String countryCode = Helpers.getCountryCodeByCountryID(defaultAddrVo.getCountryId());
                    // For "AE" the city is picked from a list in tvCity instead of typed into
                    // etCity; savePersonalInfo reads the city from tvCity whenever it is visible.
                    if (countryCode.equalsIgnoreCase("AE")) {
                        etCity.setVisibility(View.GONE);
                        ivCityDown.setVisibility(View.VISIBLE);
                        tvCity.setVisibility(View.VISIBLE);
                    } else {
                        etCity.setVisibility(View.VISIBLE);
                        ivCityDown.setVisibility(View.GONE);
                        tvCity.setVisibility(View.GONE);
                    }
                }
                if (defaultAddrVo.getState() != null && !defaultAddrVo.getState().isEmpty()) {
                    etState.setText(defaultAddrVo.getState());
                }
                if (defaultAddrVo.getCity() != null && !defaultAddrVo.getCity().isEmpty()) {
                    // The city is written to both widgets so whichever one is visible shows it.
                    tvCity.setText(defaultAddrVo.getCity());
                    tvCity.setTextColor(mActivity.getResources().getColor(R.color.black));
                    etCity.setText(defaultAddrVo.getCity());
                }
                if (defaultAddrVo.getPhone() != null && !defaultAddrVo.getPhone().isEmpty()) {
                    etPhoneNumber.setText(defaultAddrVo.getPhone());
                }
                if (defaultAddrVo.getDialCode() != null && !defaultAddrVo.getDialCode().isEmpty()) {
                    tvDialCode.setText(defaultAddrVo.getDialCode());
                }
                if (defaultAddrVo.getZip() != null && !defaultAddrVo.getZip().isEmpty()) {
                    etPostalCode.setText(defaultAddrVo.getZip());
                }
                if (defaultAddrVo.getStreet() != null && !defaultAddrVo.getStreet().isEmpty()) {
                    etAddress.setText(defaultAddrVo.getStreet());
                }
            }

            // Nationality is shown only when a default address also exists.
            if ((user.getNationalityId() != null) && ( defaultAddrVo != null) && !user.getNationalityId().isEmpty()) {
                selectedNoationalityId = user.getNationalityId();
                tvNationality.setTextColor(mActivity.getResources().getColor(R.color.black));
                tvNationality.setText(Helpers.getNationalityByCountryID(selectedNoationalityId));
            }
            // Save becomes available as soon as both names are filled, even before any edit.
            if (!tfFirstName.getString().isEmpty() && !tfLastName.getString().isEmpty()) {
               btnSavePersonalInfo.setEnable(true);
            }
            // Both "male" or "1" and "female" or "2" are accepted as stored gender values.
            String gender = user.getGender();
            if ((gender != null) && !gender.isEmpty()) {
                if (gender.equalsIgnoreCase("male") || gender.equals("1")) {
                    gender_default = GENDER_MEN;
                    gender_current = GENDER_MEN;
                    btnMale.setGenderChecked(true);
                    btnFemale.setGenderChecked(false);
                } else if (gender.equalsIgnoreCase("female") || gender.equals("2")) {
                    gender_default = GENDER_WOMEN;
                    gender_current = GENDER_WOMEN;
                    btnFemale.setGenderChecked(true);
                    btnMale.setGenderChecked(false);
                } else {
                    btnMale.setGenderChecked(false);
                    btnFemale.setGenderChecked(false);
                }
            } else {
               // Default select male
                gender_current = GENDER_MEN;
                // Only gender_current is set here, so saving without touching the buttons sends
                // "male".
                btnMale.setGenderChecked(true);
                btnFemale.setGenderChecked(false);
            }

            // Attached after the fields are filled so later edits are compared with the values
            // just loaded.
            onSetChangePersonalListener(tfFirstName, user.getFirstName());
            onSetChangePersonalListener(tfLastName, user.getLastName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the stored yyyy-MM-dd form for display, for example 1990-03-07 becomes 07/03/1990;
     * an empty value clears the field.
     */
    private void setDOB(String dob) {
        if (dob.isEmpty()) {
            tvDateOfBirth.setText("");
        } else {
            tvDateOfBirth.setText(Utils.convertDateIntoParticularFormat(dob, "yyyy-MM-dd", "dd/MM/yyyy"));
        }
    }

    /**
     * Maps comma separated ids to names joined with ", " and skips unknown ids; with ids 3 and 7
     * naming Nike and Puma, "3, 7" builds "Nike, Puma, ", trims to "Nike, Puma," and returns
     * "Nike, Puma".
     */
    public String getBrandsName(String brands) {
        StringBuilder brandName = new StringBuilder();
        try {
            if (!brands.contains(",")) {
                for (int i = 0; i< brandList.size(); i++) {
                    if (brands.trim().equals(brandList.get(i).getId())) {
                        brandName = new StringBuilder(brandList.get(i).getName());
                        brandName.append(", ");
                        break;
                    }
                }
            } else {
                String[] brandArray = brands.split(",");
                for (String brantID : brandArray ) {
                    for (int i = 0; i< brandList.size(); i++) {
                        if (brantID.trim().equals(brandList.get(i).getId())) {
                            brandName.append(brandList.get(i).getName());
                            brandName.append(", ");
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Trimming first removes the trailing space so the character dropped is the final comma;
        // for a single id "3" the builder holds "Nike, " and the result is "Nike".
        String brandText = (brandName.toString().trim().length()> 0) ? brandName.toString().trim().substring(0, brandName.toString().trim().length() - 1) : "";
        return brandText;
    }

    /**
     * Checks fields in a fixed order and stops at the first failure: first and last name, country,
     * US postal code, state, city, street, phone and brands. Named text fields get focus, an error
     * state and the keyboard, while the country, postal code and city failures set no error state.
     * A brand field that is not empty must contain at least three comma separated pieces, so
     * "Nike, Puma" is refused and "Nike, Puma, Vans" passes.
     */
    public void savePersonalInfo() {
        try {
            String gender;
            // Any value other than GENDER_MEN, including -1, is sent as "female".
            if (gender_current == GENDER_MEN) {
                gender = "male";
            } else {
                gender = "female";
            }
            // Clears error states from the previous attempt before validating again.
            tfFirstName.setEditTextDefault();
            tfLastName.setEditTextDefault();
            //Personal Info
            CustomEditTextField editTextFocus;
            boolean isValidContent = false;
            if (TextUtils.isEmpty(tfFirstName.getString())) {
                editTextFocus = tfFirstName;
            } else if (TextUtils.isEmpty(tfLastName.getString())) {
                editTextFocus = tfLastName;
            } else if (TextUtils.isEmpty(tvCountry.getText().toString()) || tvCountry.getText().toString().equalsIgnoreCase(mActivity.getString(R.string.hint_country))) {
                editTextFocus = null;
            } else if (Helpers.isCountryUS(tvCountry.getText().toString()) && etPostalCode.getString().isEmpty()) {
                editTextFocus = null;
            } else if (TextUtils.isEmpty(etState.getString())) {
                editTextFocus = etState;
            } else if (etCity.getText().toString().isEmpty() && (tvCity.getText().toString().isEmpty() || tvCity.getText().toString().equalsIgnoreCase(mActivity.getString(R.string.hint_city)))) {
                editTextFocus = null;
                etCity.requestFocus();
            } else if (TextUtils.isEmpty(etAddress.getString())) {
                editTextFocus = etAddress;
            } else {
                editTextFocus = null;
                // These failures only move focus; nothing is highlighted and no message is shown.
                if (etPhoneNumber.getText().toString().isEmpty()) {
                    etPhoneNumber.requestFocus();
                } else if (!etBrands.getText().toString().isEmpty() && etBrands.getText().toString().split(",").length < 3 ) {
                    etBrands.requestFocus();
                } else {
                    isValidContent = true;
                }
            }

            if (isValidContent) {
                // Takes the city from whichever widget is visible, the picker for AE and the typed
                // field otherwise.
                String city = etCity.getText().toString().trim();
                if (tvCity.getVisibility() == View.VISIBLE) {
                    city = tvCity.getText().toString().trim();
                }
                String dialCode = tvDialCode.getText().toString();
                String phone = etPhoneNumber.getText().toString();
                // Captured now because addressSaving may run only after the phone round trip, and
                // later form edits must not change what is saved.
                mProfile = new Profile(tfFirstName.getString(), tfLastName.getString(), gender, selectedDob, selectedNoationalityId,
                        selectedBrandIds);
                primaryAddressVo = new PrimaryAddressVo(tfFirstName.getString(), tfLastName.getString(), gender, selectedDob, selectedNoationalityId,
                        selectedBrandIds, etAddress.getString(), etPostalCode.getString(), selectedCountryId, etState.getString(), city, dialCode, phone,"primary");
                // Nothing is written yet; the phone flow decides when addressSaving runs.
                verifyPhoneNumber();
            } else {
                if (editTextFocus != null) {
                    editTextFocus.requestFocus();
                    editTextFocus.setEditTextError();
                    Utils.showHideSoftKeyboard(getContext(), layoutRoot, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a Telephone from the form and takes one of several routes. With a stored phone that
     * is not verified, a changed number that is not a duplicate is updated with request code 1 and
     * an unchanged one gets its code resent. With a stored verified primary phone, a changed
     * number starts the change-OTP flow and an unchanged one saves at once. A stored verified
     * non-primary phone is updated. With no stored phone, createPhone uses request code 0. Those
     * request codes are what OnFailed checks.
     */
    public void verifyPhoneNumber() {
        Utils.hideKeyBoard(mActivity);
        Telephone telephone = new Telephone(tvDialCode.getText().toString(), etPhoneNumber.getText().toString());

        String userId = String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId());
        String token = MyApplication.getSessionManager().getToken();

        if (isEditUserPhone) {
            // The number is validated against the country code looked up from the dial code.
            if (Utils.isPhoneNumberValid(telephone.getPhone(), Helpers.getCountryCodeByDialCode(telephone.getDialCode()))) {
                if (!mTelephone.isVerified()) {
                    if (isEditChanged(telephone)) {
                        if (!checkDuplicatePhoneNumber(telephone.getPhone(), telephone.getDialCode())) {
                            // The stored phone is identified by its old dial code and id while the
                            // new values travel in telephone.
                            mPhonePresenter.updatePhone(mActivity, 1, userId, mTelephone.getDialCode(),
                                    mTelephone.getId(), token, telephone);
                        } else {
                            Utils.showToast(mActivity, getString(R.string.msg_duplicated_phone_number));
                        }
                    } else {
                        // An unchanged but unverified number gets a new verification code instead
                        // of an update.
                        mPhonePresenter.resendVerifyCode(mActivity, token, mTelephone.getDialCode(), mTelephone.getId());
                    }
                } else {
                    if (mTelephone.isPrimary()) {
                        if (isEditChanged(telephone)) {
                            if (!checkDuplicatePhoneNumber(telephone.getPhone(), telephone.getDialCode())) {
                                mPhonePresenter.changePhoneOTP(mActivity, token, telephone);
                            } else {
                                Utils.showToast(mActivity, getString(R.string.msg_duplicated_phone_number));
                            }
                        } else {
                            // The only route that saves the profile and address at once without a
                            // phone request.
                            addressSaving();
                        }
                    } else {
                        mPhonePresenter.updatePhone(mActivity, 1, userId, mTelephone.getDialCode(),
                                mTelephone.getId(), token, telephone);
                    }
                }
            } else {
                Utils.showToast(mActivity, getString(R.string.msg_invalid_phone_num));
            }
        } else {
            if (Utils.isPhoneNumberValid(telephone.getPhone(), Helpers.getCountryCodeByDialCode(telephone.getDialCode()))) {
                // Request code 0 marks a create, matched by the RESULT_ERROR branch of the phone
                // OnFailed.
                mPhonePresenter.createPhone(mActivity, 0, userId, token, telephone);
            } else {
                Utils.showToast(mActivity, getString(R.string.msg_invalid_phone_num));
            }
        }
    }

    /**
     * Returns true when any stored phone has exactly the same number and dial code; it reparses
     * the stored JSON, and strings are compared exactly, so "0501" and "501" do not match.
     */
    private boolean checkDuplicatePhoneNumber(String number, String dialCode) {
        String userTelephones = MyApplication.getUserStorage().getLoggedUser().getTelephone();

        Type collectionType = new TypeToken<List<UserTelephone>>() {}.getType();
        List<UserTelephone> userTelephonesList = Utils.getGsonManager().fromJson(userTelephones, collectionType);

        if (userTelephonesList != null) {
            for (UserTelephone telephone : userTelephonesList) {
                if (telephone.getPhone() != null && telephone.getPhone().equals(number)
                        && telephone.getDialCode() != null && telephone.getDialCode().equals(dialCode)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Needs mProfile and primaryAddressVo from savePersonalInfo; it starts both presenter updates
     * and then sends the name as "First Last" and the phone as dial code followed by number, for
     * example "+971" and "501234567" give "+971501234567".
     */
    private void addressSaving() {
        mInfoPresenter.updateUserInformation(mActivity, mProfile);
        mInfoPresenter.updateUserPrimaryAddress(mActivity, primaryAddressVo);

        String dialCode = tvDialCode.getText().toString();
        String phone = etPhoneNumber.getText().toString();
        String name = tfFirstName.getString() + " " + tfLastName.getString();
        String phoneText = dialCode + phone;
        CleverTapUtils.Companion.updateProfile(name, mProfile.getGender(), selectedCountryId, phoneText);
    }

    /**
     * Compares the toString forms of the form Telephone and the stored UserTelephone, so any
     * difference in that text counts as a change.
     */
    private boolean isEditChanged(Telephone telephone) {
        return !telephone.toString().equals(mTelephone.toString());
    }

    /**
     * Does nothing when male is already checked. Save is enabled when the stored gender is
     * non-null and is not exactly "male", so a stored "female" enables it; otherwise Save is
     * disabled unless checkChangeInformation finds another change.
     */
    @OnClick(R.id.gender_male)
    public void selectGenderMale() {
        try {
            if (!btnMale.isCheck()) {
                gender_current = GENDER_MEN;
                btnMale.setGenderChecked(true);
                btnFemale.setGenderChecked(false);
                String gender = MyApplication.getUserStorage().getLoggedUser().getGender();
                if (gender != null && (!gender.equals("male") || gender.equals("2"))) {
                    btnSavePersonalInfo.setEnable(true);
                    btnSavePersonalInfo.setOnClickListener(v -> {
                            savePersonalInfo();
                    });
                } else if (!checkChangeInformation()) {
                    btnSavePersonalInfo.setEnable(false);
                    // The click listener is set again with the same action as the one from
                    // onCreateView.
                    btnSavePersonalInfo.setOnClickListener(v -> savePersonalInfo());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors selectGenderMale: a stored gender that is non-null and not exactly "female" enables
     * Save, otherwise Save depends on checkChangeInformation.
     */
    @OnClick(R.id.gender_female)
    public void selectGenderFemale() {
        try {
            if (!btnFemale.isCheck()) {
                gender_current = GENDER_WOMEN;
                btnFemale.setGenderChecked(true);
                btnMale.setGenderChecked(false);
                String gender = MyApplication.getUserStorage().getLoggedUser().getGender();
                if (gender != null && (!gender.equals("female") || gender.equals("2"))) {
                    btnSavePersonalInfo.setEnable(true);
                    btnSavePersonalInfo.setOnClickListener(v -> {
                            savePersonalInfo();
                    });
                } else if (!checkChangeInformation()) {
                    btnSavePersonalInfo.setEnable(false);
                    btnSavePersonalInfo.setOnClickListener(v -> savePersonalInfo());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the country list with the current country preselected; picking one resets the fields
     * that depend on it.
     */
    @OnClick(R.id.tvCountry)
    public void showCountry() {
        try {
            Utils.hideKeyBoard(getActivity());
            CountryDialog.show(getActivity(), getString(R.string.title_select_country), tvCountry.getText().toString(), countryCodeList,
                    false, new CountryDialog.OnCountryCodeClickListener() {
                @Override
                public void onSelectedCountryCode(CountryCode countryCode) {
                    // The country id is kept as a string, matching selectedCountryId loaded from
                    // the default address.
                    selectedCountryId = String.valueOf(countryCode.getId());
                    tvCountry.setTextColor(mActivity.getResources().getColor(R.color.black));
                    tvCountry.setText(countryCode.getName());

                    // City, state, street, phone and postal code are cleared because they belonged
                    // to the previous country; the dial code is replaced by the new country's.
                    etCity.setText("");
                    tvCity.setText(mActivity.getString(R.string.address_hint_select_city));
                    tvCity.setTextColor(mActivity.getResources().getColor(R.color.hintColor));
                    etState.setText("");
                    etAddress.setText("");

                    tvDialCode.setText(countryCode.getDial_code());
                    etPhoneNumber.setText("");
                    etPostalCode.setText("");

                    // AE switches to the city picker, the same rule onResume applies to the
                    // default address.
                    if (countryCode.getCountry_code().equalsIgnoreCase("AE")) {
                        etCity.setVisibility(View.GONE);
                        ivCityDown.setVisibility(View.VISIBLE);
                        tvCity.setVisibility(View.VISIBLE);
                    } else {
                        etCity.setVisibility(View.VISIBLE);
                        ivCityDown.setVisibility(View.GONE);
                        tvCity.setVisibility(View.GONE);
                        // Only the label changes here; the required check itself is the
                        // Helpers.isCountryUS test in savePersonalInfo.
                        if (countryCode.getCountry_code().equalsIgnoreCase("US")) {
                            etPostalCode.setEditTextLabel(getString(R.string.label_personal_info_postal_code_mandatory));
                        } else {
                            etPostalCode.setEditTextLabel(getString(R.string.label_personal_info_postal_code));
                        }
                    }
                }

                @Override
                public void onDismissed() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvCity)
    public void showCity() {
        Utils.hideKeyBoard(mActivity);
        // City names come from Helpers.getCities; a pick updates only tvCity, which
        // savePersonalInfo reads while it is visible.
        CountryDialog.show(mActivity, getString(R.string.title_select_city), tvCity.getText().toString(), Helpers.getCities(mActivity), new CountryDialog.OnSelectCityListener() {
            @Override
            public void onSelectedCity(String cityName) {
                tvCity.setText(cityName);
                tvCity.setTextColor(mActivity.getResources().getColor(R.color.black));
            }

            @Override
            public void onDismissed() {

            }
        });
    }

    @OnClick(R.id.tvNationality)
    public void showNationality() {
        Utils.hideKeyBoard(getActivity());
        // Nationality is chosen from the same country list and stored as that country's id.
        CountryDialog.show(getActivity(), getString(R.string.title_select_nationality), tvNationality.getText().toString()
                , countryCodeList, new CountryDialog.OnSelectNationalityListener() {
                    @Override
                    public void onSelectedNationality(CountryCode countryCode) {
                        selectedNoationalityId = String.valueOf(countryCode.getId());
                        tvNationality.setText(countryCode.getNationality());
                        tvNationality.setTextColor(mActivity.getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onDismissed() {

                    }
                });
    }
    /**
     * When the layout direction is 1 the app language is switched to English while the picker is
     * open and back to Arabic on a date pick or a cancel. The picker starts at the stored date or
     * today, and its latest date is yesterday.
     */
    @OnClick(R.id.tvDateOfBirth)
    public void showDateSelectionDialog() {
        try {
            Utils.hideKeyBoard(getActivity());
            if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
                Utils.changeAppLanguage("en", mActivity);
            }

            // calender class's instance and get current date , month and year from calender
            final Calendar c = Calendar.getInstance(Locale.US);
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
            int mMonth = c.get(Calendar.MONTH); // current month
            int mYear = c.get(Calendar.YEAR); // current year
            if (selectedDob != null && !selectedDob.isEmpty() && !selectedDob.equalsIgnoreCase("null")) {
                // The stored yyyy-MM-dd date is split into parts, so 1990-03-07 gives day 7 and
                // year 1990; a parse failure lands in the NumberFormatException catch and no
                // picker is shown.
                mDay = Integer.parseInt(Utils.convertDateIntoParticularFormat(selectedDob, "yyyy-MM-dd", "dd"));
                // the picker expects a zero-based month
                mMonth = Integer.parseInt(Utils.convertDateIntoParticularFormat(selectedDob, "yyyy-MM-dd", "MM")) - 1;
                mYear = Integer.parseInt(Utils.convertDateIntoParticularFormat(selectedDob, "yyyy-MM-dd", "yyyy"));
            }
            // date picker dialog
            datepicker=new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // month + 1 turns the picker's zero-based month back into a calendar month;
                    // for 7 March 1990 the picker reports month 2 and this builds 1990-3-7.
                    selectedDob = year + "-" + (month + 1) + "-" + dayOfMonth;
                    setDOB(selectedDob);
                    if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
                        Utils.changeAppLanguage("ar", mActivity);
                    }
                }
            }, mYear, mMonth, mDay);

            // One day is subtracted so today and future dates cannot be picked.
            Calendar maxDate = Calendar.getInstance(Locale.US);
            maxDate.add(Calendar.DAY_OF_YEAR,-1);
            datepicker.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            // A cancel gets no OnDateSetListener call, so the Arabic switch back is repeated here.
            datepicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
                        Utils.changeAppLanguage("ar", mActivity);
                    }
                }
            });
            datepicker.show();

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * A success dialog from either presenter; confirming it rereads the stored phones so the next
     * save uses the updated phone state.
     */
    @Override
    public void onSuccess(String msg) {
        try {
            Utils.showConfirmDialog(mActivity, mActivity.getString(R.string.dialog_successful), msg,
                    new JsAlertDialog.OnSetPositiveListener() {
                        @Override
                        public void setPositive() {
                            setupPhoneData();
                        }
                    });
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles personal info presenter failures only while the fragment is added. A network error
     * offers a retry that reruns the whole save, including validation and the phone step; server,
     * data and result errors toast a message that is not empty; an expired session opens the login
     * screen.
     */
    @Override
    public void OnFailed(MessageError error, int type) {
        try {
            CommonError common = CommonError.fromInt(error.getCode());
            if (isAdded()) {

                switch (common) {
                    case NETWORK_ERROR:
                        Utils.showRetryDialog(
                                getActivity(),
                                getString(R.string.msg_no_internet_connection),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        savePersonalInfo();
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        break;

                    case SERVER_ERROR:
                    case DATA_ERROR:
                    case RESULT_ERROR:
                        // An empty message produces no toast.
                        if (!error.getMessage().equalsIgnoreCase("")) {
                            Utils.showToast(mActivity, error.getMessage());
                        }
                        break;
                    case SESSION_EXPIRED:
                        startActivity(new Intent(mActivity, LoginRegisterActivity.class));
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Screen view events are sent on every start, not just on first creation.
     */
    @Override
    public void onStart() {
        super.onStart();
        GtmUtils.openScreenEvent(mActivity, "Personal Info");
        FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.PERSONAL_INFORMATION.toString(), null , null, null);
    }

    /**
     * The cached view must leave its old parent, or returning it from onCreateView into a new
     * container would fail.
     */
    @Override
    public void onDestroyView() {
        try {
            ViewGroup viewGroup = ((ViewGroup) view.getParent());
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * Replaces the last non-blank piece of the brand text with the chosen brand name. With fewer
     * than three pieces a ", " separator is added so typing can continue. "Nike, Pu" splits into
     * "Nike" and " Pu", and " Pu" is replaced, giving "Nike,Puma, ". With three or more pieces no
     * separator is added.
     */
    @Override
    public void OnClicked(Brand brand) {
        try {
            rvBrandsSuggestion.setVisibility(View.GONE);
            String brands = etBrands.getText().toString();
            if (brands.contains(",")) {
                String[] brandArray = brands.split(",");
                String item = "";
                for (String brandItem: brandArray) {
                    if (brandItem.trim().length() > 0) {
                        item = brandItem;
                    }
                }
                // The piece count comes from the text before the pick, so the separator is dropped
                // from the third piece onward.
                if ((brandArray.length) < 3 ) {
                    etBrands.setText(etBrands.getText().toString().replace(item, brand.getName() + ", "));
                } else {
                    etBrands.setText(etBrands.getText().toString().replace(item, brand.getName() + ""));
                }
            } else {
                // With no comma the whole text is replaced by the brand name and separator.
                etBrands.setText(brand.getName() + ", ");
            }
            // Ids are rebuilt from the whole field so the stored ids always follow the visible
            // names.
            selectedBrandIds = getBrandIdsFromNames(etBrands.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Trims each comma piece, matches brand names exactly and case-sensitively, skips unknown or
     * empty pieces, and joins ids with bare commas; "Nike,Puma, " gives "3,7" when Nike and Puma
     * have ids 3 and 7.
     */
    private String getBrandIdsFromNames(String brandNames) {
        StringBuilder ids = new StringBuilder();
        for (String name : brandNames.split(",")) {
            for (Brand item : brandList) {
                if (name.trim().length() > 0 && name.trim().equals(item.getName())) {
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(item.getId());
                    break;
                }
            }
        }
        return ids.toString();
    }

    /**
     * Phone Interfaces
     */

    @Override
    public void onChangePhoneOTPSuccess(OTPResponse resp) {
        // The OTP response goes to VerifyPrimaryPhoneFragment under the key "OTP_RESPONSE", and
        // that fragment replaces this screen.
        Bundle phoneData = new Bundle();
        phoneData.putSerializable("OTP_RESPONSE", resp);
        Fragment fragment = new VerifyPrimaryPhoneFragment();
        fragment.setArguments(phoneData);
        mActivity.replaceFragment(fragment, false);
    }

    @Override
    public void onCreateUpdatePhoneNumberAndSendVerifyCodeSuccess(int requestCode, String response, String dialCode) {
        // The dialog gets the server response, the dial code and the trimmed number, and reports
        // back through this fragment's onPhoneNumberVerified, which finishes the save.
        PhoneNumberVerificationDialog dialog = new PhoneNumberVerificationDialog(mActivity, response, dialCode, etPhoneNumber.getText().toString().trim(), this);
        dialog.show();
    }

    /**
     * Handles phone presenter failures; the loading dialog is cancelled before anything else, even
     * when the fragment is no longer added.
     */
    @Override
    public void OnFailed(MessageError message, int requestCode, boolean isOTP, String response) {
        JsDialogLoading.cancel();

        CommonError common = CommonError.fromInt(message.getCode());
        if (isAdded()) {
            switch (common) {
                case NETWORK_ERROR:
                    Utils.showRetryDialog(
                            getActivity(),
                            getString(R.string.msg_no_internet_connection),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The network retry runs the phone step again, which picks
                                    // create, update, resend or change from the current state.
                                    verifyPhoneNumber();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    break;

                case SERVER_ERROR:
                    Toast.makeText(mActivity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                case RESULT_ERROR:
                    // For OTP requests a result error still opens the verification dialog, with an
                    // empty response.
                    if (!isOTP) {
                        // Request codes 0 and 1 are the create and update calls from
                        // verifyPhoneNumber; other codes show no message.
                        if (requestCode == 0 || requestCode == 1) {
                            Toast.makeText(mActivity, getString(R.string.msg_update_phone_fail), Toast.LENGTH_SHORT).show();
                        }
                    }  else {
                        onCreateUpdatePhoneNumberAndSendVerifyCodeSuccess(requestCode, "", response);
                    }
                    break;
                case SESSION_EXPIRED:
                    startActivity(new Intent(mActivity, LoginRegisterActivity.class));
                    break;
            }
        }
    }

    @Override
    public void onVerifyPhoneNumberSuccess() {
    }

    /**
     * Completes the save once the phone is verified, using the Profile and address built by the
     * last savePersonalInfo.
     */
    @Override
    public void onPhoneNumberVerified() {
        addressSaving();
    }
}
