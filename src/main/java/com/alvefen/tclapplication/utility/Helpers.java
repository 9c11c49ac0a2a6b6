/*
 * Static helpers for an Android shopping app. They cover input validation, lookups in the country
 * JSON kept by the session manager, choosing a VAT mode from the shipping country, and indexing
 * the category tree. They also parse deep links into DeepLinking, FiltersDeepLink or
 * ShopHomePoster objects, build product-listing query maps, load images with Glide or Picasso,
 * parse cart JSON and render prices. Most methods read MyApplication's session manager and user
 * storage, and the VAT and phone helpers also expect a logged-in user. Many lookups catch their
 * own exceptions and return an empty string, an empty list, a default object or null instead.
 */
package com.alvefen.tclapplication.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemOption;
import com.alvefen.tclapplication.activity.Account.MyProfile.ProfileInformation;
import com.alvefen.tclapplication.activity.Account.MyProfile.ProfileTlcCash;
import com.alvefen.tclapplication.activity.Account.MyProfile.VAT.VATInformation;
import com.alvefen.tclapplication.activity.Account.MyProfile.VAT.VATRegistration;
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.data.TlcCash;
import com.alvefen.tclapplication.activity.DeepLinking.DeepLinking;
import com.alvefen.tclapplication.activity.Login.ObjectResponse.Telephone;
import com.alvefen.tclapplication.activity.Main.HomeActivity;
import com.alvefen.tclapplication.activity.MultipleProduct.object.CategoryObject;
import com.alvefen.tclapplication.activity.MultipleProduct.object.FiltersDeepLink;
import com.alvefen.tclapplication.activity.MultipleProduct.object.MPPCategory;
import com.alvefen.tclapplication.activity.MultipleProduct.object.MPPHashMap;
import com.alvefen.tclapplication.activity.MultipleProduct.object.MPPQueryOption;
import com.alvefen.tclapplication.activity.SplashScreen.SplashActivity;
import com.alvefen.tclapplication.activity.checkout.delivery.BillingAddress;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.customs.CustomDeliveryForm;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;
import com.alvefen.tclapplication.localstorage.UserStorage;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.CategoryLevel1;
import com.alvefen.tclapplication.object.CategoryLevel2;
import com.alvefen.tclapplication.object.CategoryLevel3;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProduct;
import com.alvefen.tclapplication.object.MyCart;
import com.alvefen.tclapplication.object.ShopHomePoster;
import com.alvefen.tclapplication.object.UserTelephone;
import com.alvefen.tclapplication.object.multifilter.MultifilterListObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and no per-call state is kept. Each method takes its data from its
 * arguments or from the session manager and user storage behind MyApplication.
 */
public class Helpers {
    /**
     * Return codes of the VAT check methods. VAT_APPLY comes back for AE, or for a pickup delivery
     * in checkVATApplicableByCountryCode. VAT_FULL_APPLY comes back for SA and BH, or for AE when
     * the delivery flag is set. Only checkInclusiveVATForMultiCountry returns the last two.
     * Callers compare against these values, so they must stay distinct.
     */
    public static final int NO_VAT_APPLY = 0;
    public static final int VAT_APPLY = 1;
    public static final int VAT_FULL_APPLY = 2;
    public static final int VAT_UAE_KSA_ONLY = 3;
    public static final int VAT_GCC_ONLY = 4;
    /**
     * Fixed en-US format used by getString, so numeric arguments show Latin digits and comma
     * grouping whatever the device locale: 1234567 becomes "1,234,567" and 2.5 becomes "2.5".
     * Java's NumberFormat is not synchronized, so this shared instance expects calls from one
     * thread at a time.
     */
    static NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "US"));

    // In-app scheme links are rewritten to this http form so their parameters parse as a query string
    private static final String DEEP_LINK_REPLACEMENT = "https://deeplink.example/?adjust_t=TRACKER_TOKEN&";

    /**
     * Formats a string resource after replacing every Number argument with its en-US text.
     * Placeholders that receive numbers must therefore be %s, not %d or %f: a %d given the string
     * "1,500" throws IllegalFormatConversionException. Non-numeric arguments pass through
     * unchanged and keep their positions.
     */
    public static String getString(Resources res, int res_id, Object... formatArgs) {
        // A null or empty argument list skips the conversion loop. The resource still goes through
        // the formatting overload, so a %% in it still becomes a single %.
        if (formatArgs == null || formatArgs.length == 0) {
            return res.getString(res_id, formatArgs);
        }

        // A new array is filled, so the caller's varargs array is left unchanged. Indexes match
        // the originals, which keeps positional specifiers such as %2$s pointing at the right
        // value.
        Object[] model_enNumberFormatArgs = new Object[formatArgs.length];
        for (int idx = 0; idx < formatArgs.length; ++idx) {
            Object obj = formatArgs[idx];
            if (obj instanceof Number) {
                obj = numberFormat.format(obj);
            }
            model_enNumberFormatArgs[idx] = obj;
        }
        return res.getString(res_id, model_enNumberFormatArgs);
    }

    /**
     * Reads the cities string-array resource. Arrays.asList gives a fixed-size view, so callers
     * that add or remove entries get UnsupportedOperationException and must copy the list first.
     */
    public static List<String> getCities(Context context) {
        return Arrays.asList(context.getResources().getStringArray(R.array.cities));
    }

    /**
     * True when there is an active network that is connected or still connecting, so a network
     * that is still connecting already counts. A missing ConnectivityManager or no active network
     * gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    //check whether any value is empty
    public static boolean isEmpty(List<String> array) {
        // Returns true as soon as one element equals the empty string exactly. A blank entry such
        // as " " does not count, and an empty list returns false. A null element makes equals
        // throw NullPointerException.
        boolean state = false;

        for (String s : array) {
            if (s.equals("")) {
                state = true;
                break;
            }
        }

        return state;
    }

    //check value against a pattern
    public static boolean isMatched(String emailAddress, String pattern) {
        // String.matches needs the whole value to match, so the pattern acts as if anchored at
        // both ends. Despite the parameter name, any string can be checked this way.
        return emailAddress.matches(pattern);
    }

    /**
     * The length test rejects anything under eight characters before the regex runs. Lookaheads
     * from the start of the string then require at least one lowercase letter and one digit. So
     * "abcdefg1" passes, while "ABCDEFG1" (no lowercase letter) and "abcdefgh" (no digit) fail.
     */
    public static boolean isPasswordValid(String password) {
        if (password.length() < 8) {
            return false;
        } else {
            String s;
            Pattern p = Pattern.compile(s = "^((?=.*[a-z])(?=.*[0-9]))(?=.{8,16})");
            Matcher m = p.matcher(password);
            return m.find();
        }
    }

    //get String
    public static String getString(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static boolean isEmailValid(String email) {
        String expression = "^[A-Z0-9a-z._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,64}$";
        CharSequence inputStr = email;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        return matcher.find();
    }

    /**
     * Returns false if any character is an ASCII digit 0 to 9, and true otherwise. Punctuation,
     * symbols and the empty string are all accepted, so "ab-cd" passes and "ab2" fails.
     */
    public static boolean isNameValid(String str) {
        char[] brokenName = str.toCharArray();
        for (int i = 0; i < brokenName.length; i++) {
            if (String.valueOf(brokenName[i]).matches("[0123456789]")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Accepts one or more ASCII letters or spaces and nothing else. Accented or non-Latin letters,
     * hyphens and apostrophes make it false, and "" is false because of the +.
     */
    public static boolean isAcceptsAlphabetsOnly(String name) {
        String pattern = "^[a-zA-Z ]+$";
        return Pattern.compile(pattern).matcher(name).matches();
    }

    /**
     * Same letters-and-spaces rule as isAcceptsAlphabetsOnly: "ab cd" passes, while "ab.cd" and ""
     * fail.
     */
    public static boolean isAcceptsAlphabetsOnlyForCheque(String name) {
        String pattern = "^[a-zA-Z ]+$";
        return Pattern.compile(pattern).matcher(name).matches();
    }

    /**
     * matches() covers the whole string, so only one or more ASCII digits pass. "0123456" is true,
     * while "+12 345" and "" are false.
     */
    public static boolean isAcceptsNumbersOnly(String mobileno) {
        String pattern = "[0-9]+$";
        return Pattern.compile(pattern).matcher(mobileno).matches();
    }

    /**
     * Whole-string check for one or more ASCII letters or digits. Spaces and hyphens fail it, so
     * "AB12CD" passes and "AB1 2CD" does not.
     */
    public static boolean isAcceptsAlphabetsNumbersOnly(String postalcode) {
        String pattern = "[a-zA-Z0-9]+$";
        return Pattern.compile(pattern).matcher(postalcode).matches();
    }

    /**
     * Parses the logged-in user's VAT register JSON with the shared Gson instance. It returns the
     * nested registration details only when the registered flag is non-zero and details are
     * present, and null otherwise. Gson returns null for a null or empty string, which also gives
     * null here. getLoggedUser() must return a user.
     */
    public static VATRegistration getVatRegistration() {
        VATRegistration vatRegistrationObject = null;
        String vatString = MyApplication.getUserStorage().getLoggedUser().getVatRegister();
        Type type = new TypeToken<VATInformation>() {
        }.getType();
        VATInformation vatInformationObject = Utils.getGsonManager().fromJson(vatString, type);
        // Both conditions are required: a record with registered equal to 0 gives null even when
        // it carries information.
        if (vatInformationObject != null && vatInformationObject.getRegistered() != 0) {
            if (vatInformationObject.getInformation() != null) {
                vatRegistrationObject = vatInformationObject.getInformation();
            }
        }
        return vatRegistrationObject;
    }

    /**
     * Unlike getVatRegistration, this ignores the registered flag. It is true whenever the parsed
     * record has an information object, so a record with registered 0 but information present
     * counts as registered here.
     */
    public static boolean isRegisteredVAT() {
        String vatStringData = MyApplication.getUserStorage().getLoggedUser().getVatRegister();
        Type type = new TypeToken<VATInformation>() {
        }.getType();
        VATInformation vatInformationObject = Utils.getGsonManager().fromJson(vatStringData, type);
        return vatInformationObject != null && vatInformationObject.getInformation() != null;
    }

    /**
     * Creates an empty, uniquely named .jpg in a "TLC" folder under the app's private files
     * directory, creating the folder on first use. File.createTempFile inserts random digits
     * between the prefix and the ".jpg" suffix, so two calls in the same second still get
     * different names.
     */
    @SuppressLint("SimpleDateFormat")
    public static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        // Directory inside the app's private files dir
        File directory = new File(MyApplication.getContext().getFilesDir(), "TLC");
        // When the folder is missing and mkdirs() fails, an IOException with no message is thrown
        // before any file is created.
        if (!(directory.exists())) {
            if (!(directory.mkdirs())) {
                throw new IOException();
            }
        }

        return File.createTempFile(imageFileName, /* prefix */
                ".jpg", /* suffix */
                directory /* directory */
        );
    }

    /**
     * Writes the bitmap into the shared MediaStore images collection under the title "Title". It
     * parses the returned URI string into a Uri. Each call adds another gallery entry.
     */
    public static Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Queries the content URI and reads the "_data" column of the first row, closing the cursor
     * before returning. The URI must resolve to at least one row that has a _data column, since
     * the cursor is used without checks.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        String document_id = cursor.getString(cursor.getColumnIndex("_data"));
        cursor.close();
        return document_id;
    }

    /**
     * Turns the EXIF orientation tag into a rotation in degrees: ROTATE_90 gives 90, ROTATE_180
     * gives 180 and ROTATE_270 gives 270. Normal, undefined, flipped and transposed orientations
     * all give 0. A file that cannot be read keeps the default and also gives 0.
     */
    public static int getOrientationFromExif(String imagePath) {
        int orientation = ExifInterface.ORIENTATION_UNDEFINED;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }

        int r = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                r = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                r = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                r = 270;
                break;
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                break;
        }

        return r;
    }

    /**
     * Flattens the level-1, level-2, level-3 category tree into three maps keyed by id, for direct
     * lookups by getMppCategoryLV1, LV2 and LV3. Each level has its own map, so equal ids at
     * different levels do not collide; within one level, a later node with the same id replaces
     * the earlier one. Every node's getChildren() must be non-null, because the loops iterate it
     * directly.
     */
    public static MPPHashMap getHashMap(List<CategoryLevel1> categoryLevel1List) {
        MPPHashMap mppHashMap = new MPPHashMap();

        HashMap<String, CategoryLevel1> tmpLv1 = new HashMap<>();
        HashMap<String, CategoryLevel2> tmpLv2 = new HashMap<>();
        HashMap<String, CategoryLevel3> tmpLv3 = new HashMap<>();

        for (CategoryLevel1 categoryLevel1 : categoryLevel1List) {
            tmpLv1.put(categoryLevel1.getId(), categoryLevel1);

            for (CategoryLevel2 categoryLevel2 : categoryLevel1.getChildren()) {
                tmpLv2.put(categoryLevel2.getId(), categoryLevel2);

                for (CategoryLevel3 categoryLevel3 : categoryLevel2.getChildren()) {
                    tmpLv3.put(categoryLevel3.getId(), categoryLevel3);
                }
            }
        }

        mppHashMap.setLv1(tmpLv1);
        mppHashMap.setLv2(tmpLv2);
        mppHashMap.setLv3(tmpLv3);

        return mppHashMap;
    }

    /**
     * Returns a level-1 MPPCategory holding one CategoryObject with that node's id and name, or
     * null when lv1_id is not in the map.
     */
    public static MPPCategory getMppCategoryLV1(MPPHashMap mppHashMap, String lv1_id) {
        MPPCategory tempCategory = new MPPCategory();
        HashMap<String, CategoryLevel1> tempLv1 = mppHashMap.getLv1();

        if (tempLv1.containsKey(lv1_id)) {
            tempCategory.setLevel(1);
            CategoryObject cat = new CategoryObject();
            cat.setLevel(1);
            cat.setId_lv_1(tempLv1.get(lv1_id).getId());
            cat.setName(tempLv1.get(lv1_id).getName());

            List<CategoryObject> categories = new ArrayList<>();
            categories.add(cat);
            tempCategory.setMppCategories(categories);
        } else {
            return null;
        }

        return tempCategory;
    }

    /**
     * Builds a one-entry level-2 MPPCategory and takes the level-1 id from the node's parent_id,
     * which is not checked against the level-1 map. An unknown id returns null.
     */
    public static MPPCategory getMppCategoryLV2(MPPHashMap mppHashMap, String lv2_id) {
        MPPCategory tempCategory = new MPPCategory();
        HashMap<String, CategoryLevel2> tempLv2 = mppHashMap.getLv2();

        if (tempLv2.containsKey(lv2_id)) {
            tempCategory.setLevel(2);
            CategoryObject cat = new CategoryObject();
            cat.setLevel(2);
            cat.setId_lv_1(tempLv2.get(lv2_id).getParent_id());
            cat.setId_lv_2(tempLv2.get(lv2_id).getId());
            cat.setName(tempLv2.get(lv2_id).getName());

            List<CategoryObject> categories = new ArrayList<>();
            categories.add(cat);
            tempCategory.setMppCategories(categories);
        } else {
            return null;
        }

        return tempCategory;
    }

    /**
     * Resolves all three ids for a level-3 category. Level 3 is the id itself, level 2 is its
     * parent_id, and level 1 is that level-2 node's parent_id. So looking up "300" under "20"
     * under "1" gives ids 1, 20 and 300. An unknown lv3_id returns null.
     */
    public static MPPCategory getMppCategoryLV3(MPPHashMap mppHashMap, String lv3_id) {
        MPPCategory tempCategory = new MPPCategory();
        HashMap<String, CategoryLevel3> tempLv3 = mppHashMap.getLv3();

        if (tempLv3.containsKey(lv3_id)) {

            HashMap<String, CategoryLevel2> tempLv2 = mppHashMap.getLv2();
            if (tempLv2.containsKey(tempLv3.get(lv3_id).getParent_id())) {
                tempCategory.setLevel(3);
                CategoryLevel2 cat2 = tempLv2.get(tempLv3.get(lv3_id).getParent_id());

                CategoryObject cat = new CategoryObject();
                cat.setLevel(3);
                cat.setName(tempLv3.get(lv3_id).getName());
                cat.setId_lv_3(tempLv3.get(lv3_id).getId());
                cat.setId_lv_2(tempLv3.get(lv3_id).getParent_id());
                cat.setId_lv_1(cat2.getParent_id());

                List<CategoryObject> categories = new ArrayList<>();
                categories.add(cat);
                tempCategory.setMppCategories(categories);
            }
        } else {
            return null;
        }

        return tempCategory;
    }

    /**
     * Searches the stored country list for an entry whose country_code equals the key, and returns
     * that entry's numeric id as text. The list is a JSON array of objects with id, country_code,
     * dial_code, name and nationality. The loop has no break, so the last match wins. No match, an
     * empty stored string or any parse error returns the fallback "225".
     */
    public static String getCountryIdByCountryCode(String country_code_key) {
        String result = "225";
        try {
            String countryCodesString = MyApplication.getSessionManager().getCountryCode();
            if (countryCodesString.equals("")) {
                return result;
            }
            JSONArray countryCodesArray = new JSONArray(countryCodesString);

            for (int i = 0; i < countryCodesArray.length(); i++) {
                // The comparison is case-sensitive, so "ae" does not match "AE";
                // getCountryByCountryCode compares ignoring case.
                if (countryCodesArray.getJSONObject(i).getString("country_code").equals(country_code_key)) {
                    result = String.valueOf(countryCodesArray.getJSONObject(i).getInt("id"));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Finds the first entry whose id equals the key and returns its country_code. It returns ""
     * when the key is null, nothing matches, the stored string is empty or parsing fails.
     * org.json's getString turns a numeric id such as 5 into "5", so the key must be the plain
     * decimal text.
     */
    public static String getCountryCodeByCountryID(String country_id_key) {
        String result = "";

        try {
            if (country_id_key != null) {

                String countryCodesString = MyApplication.getSessionManager().getCountryCode();
                if (countryCodesString.equals("")) {
                    return result;
                }
                JSONArray countryCodesArray = new JSONArray(countryCodesString);

                for (int i = 0; i < countryCodesArray.length(); i++) {
                    if (countryCodesArray.getJSONObject(i).getString("id").equals(country_id_key)) {
                        result = countryCodesArray.getJSONObject(i).getString("country_code");
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Maps a phone dial code to the country_code of the first entry with exactly the same
     * dial_code text. The key must be written the way it is stored, including any leading "+".
     * Null, empty, unmatched or unparsable input returns "".
     */
    public static String getCountryCodeByDialCode(String phone_dial_code) {
        String result = "";

        try {
            if (phone_dial_code != null && !phone_dial_code.isEmpty()) {

                String countryCodesString = MyApplication.getSessionManager().getCountryCode();
                if (countryCodesString.equals("")) {
                    return result;
                }
                JSONArray countryCodesArray = new JSONArray(countryCodesString);

                for (int i = 0; i < countryCodesArray.length(); i++) {
                    if (countryCodesArray.getJSONObject(i).getString("dial_code").equals(phone_dial_code)) {
                        result = countryCodesArray.getJSONObject(i).getString("country_code");
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Same id lookup as getCountryCodeByCountryID, returning the entry's name field, or "" when
     * nothing matches or parsing fails.
     */
    public static String getCountryNameByCountryID(String country_id_key) {
        String result = "";

        try {
            if (country_id_key != null) {

                String countryCodesString = MyApplication.getSessionManager().getCountryCode();
                if (countryCodesString.equals("")) {
                    return result;
                }
                JSONArray countryCodesArray = new JSONArray(countryCodesString);

                for (int i = 0; i < countryCodesArray.length(); i++) {
                    if (countryCodesArray.getJSONObject(i).getString("id").equals(country_id_key)) {
                        result = countryCodesArray.getJSONObject(i).getString("name");
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }


    /**
     * Same id lookup, returning the nationality field. A matched entry that lacks that key throws
     * inside the try, which gives "".
     */
    public static String getNationalityByCountryID(String country_id_key) {
        String result = "";

        try {
            if (country_id_key != null) {

                String countryCodesString = MyApplication.getSessionManager().getCountryCode();
                if (countryCodesString.equals("")) {
                    return result;
                }
                JSONArray countryCodesArray = new JSONArray(countryCodesString);

                for (int i = 0; i < countryCodesArray.length(); i++) {
                    if (countryCodesArray.getJSONObject(i).getString("id").equals(country_id_key)) {
                        result = countryCodesArray.getJSONObject(i).getString("nationality");
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Same id lookup, returning the dial_code field, or "" when the key is null, nothing matches
     * or the stored list cannot be read.
     */
    public static String getCountryDialCodeByCountryId(String country_id_key) {
        String result = "";

        try {
            if (country_id_key != null) {
                String countryCodesString = MyApplication.getSessionManager().getCountryCode();
                if (countryCodesString.equals("")) {
                    return result;
                }
                JSONArray countryCodesArray = new JSONArray(countryCodesString);

                for (int i = 0; i < countryCodesArray.length(); i++) {
                    if (countryCodesArray.getJSONObject(i).getString("id").equals(country_id_key)) {
                        result = countryCodesArray.getJSONObject(i).getString("dial_code");
                        break;
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Deserialises the whole stored country list with Gson. The result is null when the stored
     * string is empty, so callers must check before iterating.
     */
    public static List<CountryCode> getCountryCodes() {
        String countryCodesString = MyApplication.getSessionManager().getCountryCode();
        Type type = new TypeToken<List<CountryCode>>() {
        }.getType();
        return Utils.getGsonManager().fromJson(countryCodesString, type);
    }

    /**
     * Chooses the VAT mode from the settings shipping country when VAT is enabled. "AE", "SA" and
     * "BH" give VAT_UAE_KSA_ONLY, and "KW" and "OM" give VAT_GCC_ONLY. Any other country, an empty
     * value or VAT disabled gives NO_VAT_APPLY.
     */
    public static int checkInclusiveVATForMultiCountry() {

        if (MyApplication.getSessionManager().isVATEnable()) {

            String current = MyApplication.getSessionManager().getSettingsShippingCountry();

            if (!current.isEmpty()) {

                switch (current) {
                    case "AE":
                    case "SA":
                    case "BH":
                        return VAT_UAE_KSA_ONLY;

                    case "KW":
                    case "OM":
                        return VAT_GCC_ONLY;
                }
            }

        }

        return NO_VAT_APPLY;
    }

    /**
     * A null country code returns NO_VAT_APPLY before deliveryType is read. Otherwise "AE" or a
     * "pickup" delivery is tested first, so ("SA", "pickup") gives VAT_APPLY, not VAT_FULL_APPLY.
     * "SA" or "BH" with any other delivery type gives VAT_FULL_APPLY, and any other country gives
     * NO_VAT_APPLY. deliveryType must be non-null unless the code is "AE".
     */
    public static int checkVATApplicableByCountryCode(String ccode, String deliveryType) {
        if (ccode == null) {
            return NO_VAT_APPLY;
        }

        if (ccode.equals("AE") || deliveryType.equals("pickup")) {
            return VAT_APPLY;
        } else if (ccode.equals("SA") || ccode.equals("BH")) {          // KSA and Bahrain inclusive fee is same
            return VAT_FULL_APPLY;
        } else {                                                        //other no vat applicable
            return NO_VAT_APPLY;
        }
    }

    /**
     * Chooses the checkout VAT mode from the first country source available. The sources are: the
     * settings shipping country (multi-country mode) or the ship-to country; then the logged-in
     * user's saved shipping country; then the country detected for the current user. For that
     * source, "AE" gives VAT_APPLY, or VAT_FULL_APPLY when the delivery flag parameter is true.
     * "SA" and "BH" give VAT_FULL_APPLY, and anything else ends in NO_VAT_APPLY.
     */
    public static int checkInclusiveVAT(boolean isDeliverByDHL) {

        try {

            if (MyApplication.getSessionManager().isVATEnable()) {
                String current;
                if (MyApplication.getSessionManager().isAllowMultiCountry()) {
                    current = MyApplication.getSessionManager().getSettingsShippingCountry();
                } else {
                    current = MyApplication.getSessionManager().getShipToCountryCode();
                }
                // The detected country is computed before the branches, even when the stored
                // country decides the result. So an exception while resolving it ends in the catch
                // below, and the method returns NO_VAT_APPLY.
                String cCode = getDetectIP();
                if (!current.equals("")) {
                    if (current.equals("AE")) {
                        if (isDeliverByDHL) {
                            return VAT_FULL_APPLY;
                        }
                        return VAT_APPLY;
                    } else if (current.equals("SA") || current.equals("BH")) {
                        return VAT_FULL_APPLY;
                    }
                } else {

                    UserStorage userStorage = MyApplication.getUserStorage();

                    if (userStorage.isLoggedIn()) {

                        int country_code = userStorage.getLoggedUser().getShippingCountry();
                        // -1 is treated as no saved shipping country, which hands the decision to
                        // the detected country. Any other value is resolved by its id to a
                        // CountryCode through CustomDeliveryForm.
                        if (country_code != -1) {
                            CountryCode country = CustomDeliveryForm.getCountryID(String.valueOf(country_code));

                            if (country.getCountry_code().equals("AE")) {
                                if (isDeliverByDHL) {
                                    return VAT_FULL_APPLY;
                                }
                                return VAT_APPLY;
                            } else if (country.getCountry_code().equals("SA") || country.getCountry_code().equals("BH")) {
                                return VAT_FULL_APPLY;
                            }
                        } else {

                            if (cCode.equals("AE")) {
                                if (isDeliverByDHL) {
                                    return VAT_FULL_APPLY;
                                }
                                return VAT_APPLY;
                            } else if (cCode.equals("SA") || cCode.equals("BH")) {
                                return VAT_FULL_APPLY;
                            }
                        }

                    } else {

                        if (cCode.equals("AE")) {
                            if (isDeliverByDHL) {
                                return VAT_FULL_APPLY;
                            }
                            return VAT_APPLY;
                        } else if (cCode.equals("SA") || cCode.equals("BH")) {
                            return VAT_FULL_APPLY;
                        }

                    }

                }
            }
        } catch (Exception ex) {
            // A failure at any step is logged, and the method falls through to NO_VAT_APPLY.
            ex.printStackTrace();
        }

        return NO_VAT_APPLY;
    }

    /**
     * Parses the stored gender list and keeps only the options whose id is "2" or "3", in stored
     * order. An empty store or no matching ids gives an empty list. Ids are compared as strings,
     * so an option with id "02" would not be kept.
     */
    public static List<ItemOption> getItemOptionsGender() {
        List<ItemOption> itemOptions = new ArrayList<>();
        List<ItemOption> itemOptionsGender = new ArrayList<>();
        String genderJson = MyApplication.getSessionManager().getAllGender();
        if (genderJson != null && !genderJson.isEmpty()) {
            Log.e("Data", genderJson);
            Type type = new TypeToken<List<ItemOption>>() {
            }.getType();
            itemOptions = Utils.getGsonManager().fromJson(genderJson, type);
        }

        if (itemOptions != null && itemOptions.size() > 0) {
            for (int i = 0; i < itemOptions.size(); i++) {
                ItemOption item = itemOptions.get(i);

                if (item.getId().equals("2") || item.getId().equals("3")) {
                    itemOptionsGender.add(item);
                }
            }
        }

        return itemOptionsGender;
    }

    /**
     * Returns the stored VIP seller category options as Gson parsed them, with no filtering. An
     * empty store gives an empty list, while stored JSON text "null" gives null.
     */
    public static List<ItemOption> getItemOptionsCategory() {
        List<ItemOption> itemOptions = new ArrayList<>();

        String categoryJson = MyApplication.getSessionManager().getVIPSellerCategories();

        if (categoryJson != null && !categoryJson.isEmpty()) {
            Log.e("Data", categoryJson);
            Type type = new TypeToken<List<ItemOption>>() {
            }.getType();
            itemOptions = Utils.getGsonManager().fromJson(categoryJson, type);
        }

        return itemOptions;
    }

    /**
     * Looks up the display name of a level-2 category under the level-1 node whose id is genderId.
     * If the category tree is missing, the gender is unknown or no child id equals categoryId, the
     * categoryId itself is returned as the text.
     */
    public static String getCategoryByGenderAndCategoryID(String genderId, String categoryId) {
        String tvMessage = categoryId;
        List<CategoryLevel1> categoryLevel1List = getCategoryLevel1s();
        if (categoryLevel1List != null && categoryLevel1List.size() > 0) {
            List<CategoryLevel2> categoryLevel2s = getCategoriesLevel2(genderId);
            if (categoryLevel2s != null && categoryLevel2s.size() > 0) {

                for (CategoryLevel2 itemOption : categoryLevel2s) {
                    if (itemOption.getId().equals(categoryId)) {
                        tvMessage = itemOption.getName();
                        break;
                    }
                }
            }
        }
        return tvMessage;
    }

    /**
     * Parses the stored item conditions and keeps only ids "3" and "5", in order. Nothing stored,
     * or no match, gives an empty list.
     */
    public static List<ItemOption> getItemOptionsCondition() {
        List<ItemOption> conditions = new ArrayList<>();
        List<ItemOption> itemOptionsCondition = new ArrayList<>();
        String conditionJson = MyApplication.getSessionManager().getConditionData();
        if (conditionJson != null && !conditionJson.isEmpty()) {
            Type type = new TypeToken<List<ItemOption>>() {
            }.getType();
            conditions = Utils.getGsonManager().fromJson(conditionJson, type);
        }

        if (conditions != null && !conditions.isEmpty()) {

            for (ItemOption itemOption : conditions) {
                if (itemOption.getId().equals("3") || itemOption.getId().equals("5")) {
                    itemOptionsCondition.add(itemOption);
                }
            }
        }

        return itemOptionsCondition;
    }

    /**
     * Parses the stored category tree into level-1 nodes. Any failure, such as malformed JSON, is
     * logged, and the empty list created above is returned. Gson can also return null for an empty
     * string, which is why callers test for null as well as size.
     */
    public static List<CategoryLevel1> getCategoryLevel1s() {
        List<CategoryLevel1> categoryLevel1 = new ArrayList<>();
        try {
            String categoryData = MyApplication.getSessionManager().getAllCategories();
            Log.e("Data", categoryData);
            Type type = new TypeToken<List<CategoryLevel1>>() {
            }.getType();
            categoryLevel1 = Utils.getGsonManager().fromJson(categoryData, type);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return categoryLevel1;
    }

    /**
     * Finds the level-1 node whose id equals gender_id and returns its children. If nothing
     * matches, the freshly built CategoryLevel1 is checked instead, and its children decide the
     * result; null children leave the empty list. Exceptions, for example from a node with a null
     * id, are logged and also give the empty list.
     */
    public static List<CategoryLevel2> getCategoriesLevel2(String gender_id) {
        List<CategoryLevel2> categoryLevel2s = new ArrayList<>();

        try {
            List<CategoryLevel1> categoryLevel1 = getCategoryLevel1s();
            CategoryLevel1 categoryLevel11 = new CategoryLevel1();
            if (categoryLevel1 != null) {
                for (int i = 0; i < categoryLevel1.size(); i++) {
                    if (categoryLevel1.get(i).getId().equals(gender_id)) {
                        categoryLevel11 = categoryLevel1.get(i);
                        break;
                    }
                }
            }
            if (categoryLevel11.getChildren() != null) {
                categoryLevel2s = categoryLevel11.getChildren();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return categoryLevel2s;
    }

    /**
     * Returns all stored brands sorted by name, with names that start with a digit moved after all
     * others. Sorting uses String.compareTo, which orders by UTF-16 value, so uppercase sorts
     * before lowercase. For example, ["b2", "9x", "Ab", "ab"] becomes ["Ab", "ab", "b2", "9x"].
     */
    public static List<ItemOption> getItemOptionsBrand() {
        List<ItemOption> itemOptions = new ArrayList<>();

        List<ItemOption> itemAlpha = new ArrayList<>();
        List<ItemOption> itemNumber = new ArrayList<>();
        List<ItemOption> itemResult = new ArrayList<>();

        String brandJson = MyApplication.getSessionManager().getAllBrands();
        if (brandJson != null && !brandJson.isEmpty()) {
            Log.e("Data", brandJson);
            Type type = new TypeToken<List<ItemOption>>() {
            }.getType();
            itemOptions = Utils.getGsonManager().fromJson(brandJson, type);
        }

        if (itemOptions != null && itemOptions.size() > 0) {

            Collections.sort(itemOptions, new Comparator<ItemOption>() {
                public int compare(ItemOption item1, ItemOption item2) {
                    return item1.getName().compareTo(item2.getName());
                }
            });

            // Both groups are filled in sorted order, so the split keeps the sort inside each
            // group. Only the first character decides the group, so "1 A" and "10 B" both move to
            // the end.
            for (ItemOption itemOption : itemOptions) {
                if (itemOption.getName().substring(0, 1).matches("[0123456789]")) {
                    itemNumber.add(itemOption);
                } else {
                    itemAlpha.add(itemOption);
                }
            }
            itemResult.addAll(itemAlpha);
            itemResult.addAll(itemNumber);
        }

        return itemResult;
    }

    /**
     * Looks up the current user's country code from the session through
     * CustomDeliveryForm.getCountryByCountryCode and returns the resolved entry's country_code.
     * The result for an unknown code is whatever entry that lookup chooses.
     */
    private static String getDetectIP() {
        String shipToCountryCode = MyApplication.getSessionManager().getCurrentUserCountryCode();
        CountryCode country = CustomDeliveryForm.getCountryByCountryCode(shipToCountryCode);
        return country.getCountry_code();
    }

    /**
     * Despite its name, this returns a country_code string, not an id: the settings shipping
     * country resolved through CustomDeliveryForm.
     */
    public static String getCountryID() {
        String shipToCountryCode = MyApplication.getSessionManager().getSettingsShippingCountry();
        CountryCode country = CustomDeliveryForm.getCountryByCountryCode(shipToCountryCode);
        return country.getCountry_code();
    }

    /**
     * Picks the user's country code by priority: the settings shipping country in multi-country
     * mode, otherwise the current user country. When the chosen value is empty, the session's
     * shipping country is used, which may itself be empty.
     */
    public static String getUserCurrentCountryCode() {
        String current = MyApplication.getSessionManager().getCurrentUserCountryCode();
        if (MyApplication.getSessionManager().isAllowMultiCountry()) {
            current = MyApplication.getSessionManager().getSettingsShippingCountry();
        }

        if (current.isEmpty()) {
            current = MyApplication.getSessionManager().getShippingCountry();
        }

        return current;
    }

    /**
     * Removes the "TLC" folder on external storage by starting an "rm -r" process. Runtime.exec
     * returns once the process starts, so the folder may still exist when this method returns.
     * This folder is on external storage, a different place from the private folder
     * createImageFile writes to.
     */
    public static void deletePhotoConverted() {
        File dataDir = new File(Environment.getExternalStorageDirectory(), "TLC");

        if (dataDir.exists()) {
            String deleteCmd = "rm -r " + dataDir;
            Runtime runtime = Runtime.getRuntime();
            try {
                runtime.exec(deleteCmd);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a DeepLinking record from a home poster: title, target type, target value, and
     * fromTopBarTitle set. It stores the record's JSON through setDeepLinkString, then hands it to
     * startActivityBaseOnDeepLinkData, which starts the next screen and finishes this activity.
     */
    private static void saveDeepLinkToSharePref(ShopHomePoster poster, Activity context) {
        DeepLinking deepLinking = new DeepLinking();
        deepLinking.setMppTitle(poster.getTitle());
        deepLinking.setType(poster.getTarget_type());
        deepLinking.setFromTopBarTitle(true);
        deepLinking.setValue(poster.getTarget_value());

        String gsonString = TlcGson.gson().toJson(deepLinking);
        MyApplication.getSessionManager().setDeepLinkString(gsonString);

        startActivityBaseOnDeepLinkData(deepLinking, context);
    }

    /**
     * Routes a stored deep link. Type "search" or "sell" opens HomeActivity with the
     * from-deep-linking flag set. Any other type, including null (read as ""), restarts at
     * SplashActivity with the flag cleared. Both intents use NEW_TASK and CLEAR_TASK, which drop
     * the existing back stack, and the calling activity is finished afterwards.
     */
    private static void startActivityBaseOnDeepLinkData(DeepLinking deepLinking, Activity context) {
        Intent intent = null;
        String type = deepLinking.getType() != null ? deepLinking.getType() : "";

        //Check for deep link
        switch (type) {
            case "search":
            case "sell":
                MyApplication.getSessionManager().setFromDeepLinking(true);
                intent = new Intent(context, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
        }

        if (intent != null) {
            context.startActivity(intent);
        } else {
            MyApplication.getSessionManager().setFromDeepLinking(false);
            intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }

        context.finish();
    }

    /**
     * Parses the logged-in user's telephone JSON into a list. It returns null, not an empty list,
     * when no phone data is stored; isEmptyUserPhoneNumber treats null as empty.
     */
    public static List<UserTelephone> getUserPhoneNumber() {

        String logUserTelephones = MyApplication.getUserStorage().getLoggedUser().getTelephone();

        List<UserTelephone> userTelephones = null;

        if (logUserTelephones != null && !logUserTelephones.isEmpty()) {

            Type type = new TypeToken<List<UserTelephone>>() {
            }.getType();
            userTelephones = Utils.getGsonManager().fromJson(logUserTelephones, type);
        }

        return userTelephones;
    }

    /**
     * Null and an empty list count alike, so this can be applied directly to getUserPhoneNumber's
     * result.
     */
    public static boolean isEmptyUserPhoneNumber(List<UserTelephone> userTelephones) {

        if (userTelephones == null || userTelephones.size() == 0)
            return true;

        return false;
    }

    /**
     * True only if one entry is both primary and verified. A verified secondary number, an
     * unverified primary number, or a null or empty list gives false.
     */
    public static boolean isThePrimaryPhoneNumberVerified(List<UserTelephone> userTelephones) {

        boolean verified = false;

        if (userTelephones != null && userTelephones.size() > 0) {

            for (UserTelephone userTelephone : userTelephones) {
                if (userTelephone.isPrimary() && userTelephone.isVerified()) {
                    verified = true;
                    break;
                }
            }
        }

        return verified;
    }

    public static boolean isPhoneNumberHasNotVerified(List<UserTelephone> userTelephones) {

        UserTelephone tel = Helpers.getPrimaryPhoneNumber(userTelephones);
        return tel.isVerified();
    }

    /**
     * Returns the first entry marked primary, or the first entry when none is primary. It returns
     * null only for a null or empty list. For [B, C(primary)] the result is C; for [B, C] it is B.
     */
    public static UserTelephone getPrimaryPhoneNumber(List<UserTelephone> userTelephones) {

        UserTelephone userTelephone = null;

        if (userTelephones != null && userTelephones.size() > 0) {

            for (UserTelephone tel : userTelephones) {
                if (tel.isPrimary()) {
                    userTelephone = tel;
                    break;
                }
            }

            if (userTelephone == null)
                userTelephone = userTelephones.get(0);
        }

        return userTelephone;
    }

    /**
     * Stores a default currency code for a country code. The European and nearby codes grouped
     * below all share "EUR". Any code not listed, such as "US" or "", falls to "USD". A null code
     * throws NullPointerException, because a switch on a String calls hashCode().
     */
    public static void setDefaultCurrencyByCountry(String countryCode) {

        switch (countryCode) {
            case "AE":
                MyApplication.getSessionManager().setCurrencySettings("AED");
                break;
            case "SA":
                MyApplication.getSessionManager().setCurrencySettings("SAR");
                break;

            case "QA":
                MyApplication.getSessionManager().setCurrencySettings("QAR");
                break;

            case "BH":
                MyApplication.getSessionManager().setCurrencySettings("BHD");
                break;

            case "OM":
                MyApplication.getSessionManager().setCurrencySettings("OMR");
                break;

            case "IN":
                MyApplication.getSessionManager().setCurrencySettings("INR");
                break;
            case "AT":
            case "BE":
            case "CY":
            case "DE":
            case "ES":
            case "FI":
            case "FR":
            case "IE":
            case "IT":
            case "LU":
            case "MT":
            case "NL":
            case "PT":
            case "SK":
            case "BA":
            case "GR":
            case "SI":
            case "AL":
            case "RS":
            case "XK":
            case "ME":
            case "MK":
            case "SM":
            case "PL":
            case "CH":
            case "RO":
            case "SE":
            case "HU":
            case "EE":
            case "CZ":
            case "LT":
            case "NO":
            case "UA":
            case "LV":
            case "BY":
            case "AD":
            case "LI":
            case "MD":
            case "RU":
            case "VA":
            case "DK":
            case "IS":
            case "HR":
            case "BG":
            case "GE":
            case "AZ":
            case "TR":
            case "MC":
            case "AM":
            case "KZ":
                MyApplication.getSessionManager().setCurrencySettings("EUR");
                break;
            case "GB":
                MyApplication.getSessionManager().setCurrencySettings("GBP");
                break;
            case "HK":
                MyApplication.getSessionManager().setCurrencySettings("HKD");
                break;
            case "KW":
                MyApplication.getSessionManager().setCurrencySettings("KWD");
                break;
            default:
                MyApplication.getSessionManager().setCurrencySettings("USD");
                break;
        }

        Log.e("Currency", MyApplication.getSessionManager().getCurrencySettings());
    }

    /**
     * Only logs today's month and day as "MMM/dd" in the default locale. It returns nothing and
     * changes no state.
     */
    public static void getNow() {
        SimpleDateFormat now = new SimpleDateFormat("MMM/dd");
        Log.e("THE LUXURY CLOSET", "getNow: " + now.format(new Date()));
    }

    /**
     * Normalises an incoming link and stores its type, value and title through
     * saveDeepLinkToSharePref. Links with the in-app scheme are rewritten to the https form. Links
     * carrying "?target_url" are replaced by that parameter's value, rewritten the same way. If
     * anything throws, for example replace on a missing target_url, no new link is stored, but the
     * from-deep-linking flag is still set.
     */
    public static void deepLinkAction(String uri) {
        try {

            // The scheme test runs first, so a link that contains both the scheme and
            // "?target_url" is read as a scheme link and its target_url is ignored.
            if (uri.contains("inappluxurycloset://")) {
                uri = uri.replace("inappluxurycloset://", DEEP_LINK_REPLACEMENT);
            } else if (uri.contains("?target_url")) {
                uri = Uri.parse(uri).getQueryParameter(Constants.Deeplink.TARGET_URL.toString()).replace("inappluxurycloset://", DEEP_LINK_REPLACEMENT);
            }

            Uri params;
            params = Uri.parse(uri);
            String title = "";
            if (params.getQueryParameter(Constants.Deeplink.MPP_TITLE.toString()) != null) {
                title = params.getQueryParameter(Constants.Deeplink.MPP_TITLE.toString());
            }

            String type = "";
            if (params.getQueryParameter(Constants.Deeplink.TYPE.toString()) != null) {
                type = params.getQueryParameter(Constants.Deeplink.TYPE.toString());
            }

            String value = "";
            if (params.getQueryParameter(Constants.Deeplink.VALUE.toString()) != null) {
                value = params.getQueryParameter(Constants.Deeplink.VALUE.toString());
            }

            // Title, type and value are passed as "" rather than null when their parameters are
            // absent.
            saveDeepLinkToSharePref(type, value, title);
        } catch (Exception ex) {
            ex.printStackTrace();
            MyApplication.getSessionManager().setFromDeepLinking(true);
        }
    }

    /**
     * Serialises type, value and title into DeepLinking JSON, stores it in the session and sets
     * the from-deep-linking flag, without starting any activity. Unlike the poster overload, it
     * leaves fromTopBarTitle unset.
     */
    public static void saveDeepLinkToSharePref(String type, String value, String title) {
        DeepLinking deepLinking = new DeepLinking();
        deepLinking.setMppTitle(title);
        deepLinking.setType(type);
        deepLinking.setValue(value);

        String gsonString = TlcGson.gson().toJson(deepLinking);
        Log.e("THE LUXURY CLOSET", "saveDeepLinkToSharePref: " + gsonString);
        MyApplication.getSessionManager().setDeepLinkString(gsonString);
        MyApplication.getSessionManager().setFromDeepLinking(true);
    }

    /**
     * Copies filter keys from a deep link into a FiltersDeepLink: value becomes the id, plus type,
     * name, mpp title, category id lists, stock flag, conditions, colours, brands, collections,
     * price, sizes and search. Absent keys leave their fields untouched. A null or empty uri, or
     * any exception, returns the object with nothing set. getQueryParameter decodes percent
     * escapes, so "brands=12%2C15" arrives as "12,15".
     */
    public static FiltersDeepLink getFiltersDeeplink(String uri) {

        Uri params;
        FiltersDeepLink filtersDeepLink = new FiltersDeepLink();

        try {

            if (uri != null && !uri.isEmpty()) {
                // Only the in-app scheme is rewritten here; unlike deepLinkAction, "?target_url"
                // wrappers are not unwrapped before parsing.
                uri = uri.replace("inappluxurycloset://", DEEP_LINK_REPLACEMENT);
                params = Uri.parse(uri);

                if (params.getQueryParameter(Constants.Deeplink.VALUE.toString()) != null) {
                    filtersDeepLink.setId(params.getQueryParameter(Constants.Deeplink.VALUE.toString()));
                }

                if (params.getQueryParameter(Constants.Deeplink.TYPE.toString()) != null) {
                    filtersDeepLink.setType(params.getQueryParameter(Constants.Deeplink.TYPE.toString()));
                }

                if (params.getQueryParameter("name") != null) {
                    filtersDeepLink.setName(params.getQueryParameter("name"));
                }

                if (params.getQueryParameter(Constants.Deeplink.MPP_TITLE.toString()) != null) {
                    filtersDeepLink.setMppTitle(params.getQueryParameter(Constants.Deeplink.MPP_TITLE.toString()));
                }

                if (params.getQueryParameter("category_level_one_ids") != null) {
                    String data = params.getQueryParameter("category_level_one_ids");
                    data.replace(" ", "");
                    filtersDeepLink.setCategoryLevelOneId(data.trim());
                }

                if (params.getQueryParameter("category_level_two_ids") != null) {
                    String data = params.getQueryParameter("category_level_two_ids");
                    data.replace(" ", "");
                    filtersDeepLink.setCategoryLevelTwoId(data.trim());
                }

                if (params.getQueryParameter("category_level_three_ids") != null) {
                    String data = params.getQueryParameter("category_level_three_ids");
                    data.replace(" ", "");
                    filtersDeepLink.setCategoryLevelThreeId(data.trim());
                }

                if (params.getQueryParameter("only_available") != null) {
                    String data = params.getQueryParameter("only_available");
                    data.replace(" ", "");
                    filtersDeepLink.setOnlyAvailable(data.trim());
                }

                if (params.getQueryParameter("conditions") != null) {
                    String data = params.getQueryParameter("conditions");
                    data.replace(" ", "");
                    filtersDeepLink.setConditions(data.trim());
                }

                if (params.getQueryParameter("colours") != null) {
                    String data = params.getQueryParameter("colours");
                    data.replace(" ", "");
                    filtersDeepLink.setColours(data.trim());
                }

                if (params.getQueryParameter("brands") != null) {
                    String data = params.getQueryParameter("brands");
                    data.replace(" ", "");
                    filtersDeepLink.setBrands(data.trim());
                }

                if (params.getQueryParameter("collections") != null) {
                    String data = params.getQueryParameter("collections");
                    data.replace(" ", "");
                    filtersDeepLink.setCollections(data.trim());
                }

                if (params.getQueryParameter("price") != null) {
                    String data = params.getQueryParameter("price");
                    data.replace(" ", "");
                    filtersDeepLink.setPrice(data.trim());
                }

                if (params.getQueryParameter("sizes") != null) {
                    String data = params.getQueryParameter("sizes");
                    data.replace(" ", "");
                    filtersDeepLink.setSizes(data.trim());
                }

                if (params.getQueryParameter("search") != null) {
                    String data = params.getQueryParameter("search");
                    data.replace(" ", "");
                    filtersDeepLink.setSearch(data.trim());
                }

            }

        } catch (Exception ex) {
        }
        return filtersDeepLink;
    }

    /**
     * Splits a list into consecutive chunks of L elements, the last one shorter when the size is
     * not a multiple of L. Five items with L = 2 give [[a, b], [c, d], [e]], and an empty list
     * gives no chunks. Each chunk is a new ArrayList, so later adds or removes on the source leave
     * the chunks unchanged. L must be at least 1, since with 0 the index never advances.
     */
    public static <T> List<List<T>> chopped(List<T> list, final int L) {
        List<List<T>> parts = new ArrayList<>();
        final int N = list.size();
        for (int i = 0; i < N; i += L) {
            parts.add(new ArrayList<>(
                    list.subList(i, Math.min(N, i + L)))
            );
        }
        return parts;
    }

    /**
     * Formats an epoch time in milliseconds as "MMM dd, yyyy" using the device's default time zone
     * and locale. The same instant can therefore show a different day or month name on different
     * devices.
     */
    public static String convertMillisecondToDate(long milliSeconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Finds the condition name for a numeric id in the stored condition JSON. No match returns "",
     * while a JSON parse error returns the id as text, so 4 becomes "4".
     */
    public static String getConditionById(int id) {
        JSONArray conditionArray = null;
        String condition = "";
        try {
            conditionArray = new JSONArray(MyApplication.getSessionManager().getConditionData());

            for (int i = 0; i < conditionArray.length(); i++) {
                if (conditionArray.getJSONObject(i).getInt("id") == id) {
                    condition = conditionArray.getJSONObject(i).getString("name");
                    break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            condition = String.valueOf(id);
        }
        return condition;
    }

    public static void setImageWithGlide(Context context, String url, ImageView target, int placeHolder, boolean isAppWalkMethod) {
        try {
            if (url != null && (!url.contains("https://") && !url.contains("http://"))) {
                url = "https://" + url;
            }

            if (url != null && !url.contains(" ")) {
                url = url.replace(" ", "%20");
            }


            // Target.SIZE_ORIGINAL asks Glide not to downsample to the view's size, so in both
            // branches the image decodes at the source's full resolution.
            if (isAppWalkMethod) {
                Glide.with(context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter()
                        .centerCrop()
                        .placeholder(placeHolder)
                        .override(Target.SIZE_ORIGINAL).into(target);
            } else {
                Glide.with(context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(placeHolder)
                        .override(Target.SIZE_ORIGINAL)
                        .into(target);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads an image URL with the same https prefixing as setImageWithGlide, but with no
     * placeholder, no transformation and Glide's view-sized decoding. Errors are logged and
     * otherwise ignored.
     */
    public static void loadWheelAssests(Context context, String imageURI, ImageView imageView) {
        try {
            String url = imageURI;

            if (url != null && (!url.contains("https://") && !url.contains("http://"))) {
                url = "https://" + url;
            }

            if (url != null && !url.contains(" ")) {
                url = url.replace(" ", "%20");
            }
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public static void loadWheelAssestsWithPicasso(Context context, String imageURI, ImageView imageView, int resID, ImageLoadingListener imageLoader) {
        try {
            String url = imageURI;

            if (url != null && (!url.contains("https://") && !url.contains("http://"))) {
                url = "https://" + url;
            }

            if (url != null && !url.contains(" ")) {
                url = url.replace(" ", "%20");
            }

            // Logs the URI as it was passed in, before any https prefix was added.
            Log.e("Load " + resID, imageURI);

            Picasso.get()
                    .load(url)
                    .into(imageView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            Log.e("Success " + resID, imageURI);
                            imageLoader.onResourceLoad(resID);
                        }

                        @Override
                        public void onError(Exception e) {
                            Log.e("Error " + resID, imageURI + e.getMessage());
                            imageLoader.onImageFailed(resID);
                        }
                    });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same listener contract for a Drawable, but through Glide. onResourceLoad is called right
     * after the request is queued, before Glide has set the image. This overload never calls
     * onImageFailed; exceptions are only logged.
     */
    public static void loadWheelAssestsWithPicasso(Context context, Drawable imageDrawable, ImageView imageView, int resID, ImageLoadingListener imageLoader) {
        try {
            Drawable image = imageDrawable;

            Glide.with(context)
                    .load(image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);

            imageLoader.onResourceLoad(resID);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads a drawable resource id into the view at its original size; failures are only logged.
     */
    public static void setDrawableWithGlide(Context context, int drawable, ImageView target) {
        try {
            Glide.with(context).load(drawable).override(Target.SIZE_ORIGINAL).into(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads a local File into the view with a placeholder, and the app-walk flag adds fit and
     * center-crop. No disk cache strategy or size override is set, so Glide's defaults apply.
     */
    public static void setFileWithGlide(Context context, File drawable, ImageView target, int placeHolder, boolean isAppWalkMethod) {
        try {

            if (isAppWalkMethod) {
                Glide.with(context)
                        .load(drawable)
                        .fitCenter()
                        .centerCrop()
                        .placeholder(placeHolder)
                        .into(target);
            } else {
                Glide.with(context)
                        .load(drawable)
                        .placeholder(placeHolder)
                        .into(target);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads a URL with a placeholder. It resizes to width by height only when both are positive,
     * and otherwise lets Glide size to the view. Glide's override takes width first, so the two
     * values are passed in the reverse of this method's height, width order. Unlike
     * setImageWithGlide, the URL is used exactly as given, with no scheme added.
     */
    public static void setImageWithGlideCustomeHeightWidth(Context context, String url, ImageView target, int placeHolder, boolean isAppWalkMethod, int height, int width) {
        try {

            if (height > 0 && width > 0) {

                if (isAppWalkMethod) {
                    Glide.with(context)
                            .load(url)
                            .fitCenter()
                            .centerCrop()
                            .placeholder(placeHolder)
                            .override(width, height)
                            .into(target);
                } else {
                    Glide.with(context)
                            .load(url)
                            .placeholder(placeHolder)
                            .override(width, height)
                            .into(target);
                }
            } else {

                if (isAppWalkMethod) {
                    Glide.with(context)
                            .load(url)
                            .fitCenter()
                            .centerCrop()
                            .placeholder(placeHolder)
                            .into(target);
                } else {
                    Glide.with(context)
                            .load(url)
                            .placeholder(placeHolder)
                            .into(target);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns a deep link into a DeepLinking holding title, type, value and the filter keys: three
     * category id lists, sizes, colours, conditions, brands, price and only_available, each ""
     * when absent. The in-app scheme is rewritten to https, and a "?target_url" wrapper is
     * replaced by its decoded target_url. A wrapper without target_url leaves uri null, so parsing
     * throws, is logged, and null is returned; a null input also returns null.
     */
    public static DeepLinking convertDeeplinkIntoObject(String uri) {

        DeepLinking deepLinking = null;
        Uri params;

        try {

            if (uri.contains("inappluxurycloset://")) {
                uri = uri.replace("inappluxurycloset://", DEEP_LINK_REPLACEMENT);
            } else if (uri.contains("?target_url")) {
                // target_url is read from the outer link, where Uri decodes it, and its in-app
                // scheme is then rewritten like a direct link.
                String value = Uri.parse(uri).getQueryParameter(Constants.Deeplink.TARGET_URL.toString());
                if (value != null) {
                    uri = value.replace("inappluxurycloset://", DEEP_LINK_REPLACEMENT);
                } else {
                    uri = null;
                }
            }

            params = Uri.parse(uri);
            String title = "";
            if (params.getQueryParameter(Constants.Deeplink.MPP_TITLE.toString()) != null) {
                title = params.getQueryParameter(Constants.Deeplink.MPP_TITLE.toString());
            }

            String type = "";
            if (params.getQueryParameter(Constants.Deeplink.TYPE.toString()) != null) {
                type = params.getQueryParameter(Constants.Deeplink.TYPE.toString());
            }

            String value = "";
            if (params.getQueryParameter(Constants.Deeplink.VALUE.toString()) != null) {
                value = params.getQueryParameter(Constants.Deeplink.VALUE.toString());
            }

            String category_level_one_ids = "";
            if (params.getQueryParameter("category_level_one_ids") != null) {
                category_level_one_ids = params.getQueryParameter("category_level_one_ids");
            }

            String category_level_two_ids = "";
            if (params.getQueryParameter("category_level_two_ids") != null) {
                category_level_two_ids = params.getQueryParameter("category_level_two_ids");
            }

            String category_level_three_ids = "";
            if (params.getQueryParameter("category_level_three_ids") != null) {
                category_level_three_ids = params.getQueryParameter("category_level_three_ids");
            }

            String sizes = "";
            if (params.getQueryParameter("sizes") != null) {
                sizes = params.getQueryParameter("sizes");
            }

            String colours = "";
            if (params.getQueryParameter("colours") != null) {
                colours = params.getQueryParameter("colours");
            }

            String conditions = "";
            if (params.getQueryParameter("conditions") != null) {
                conditions = params.getQueryParameter("conditions");
            }

            String brands = "";
            if (params.getQueryParameter("brands") != null) {
                brands = params.getQueryParameter("brands");
            }

            String price = "";
            if (params.getQueryParameter("price") != null) {
                price = params.getQueryParameter("price");
            }

            String only_available = "";
            if (params.getQueryParameter("only_available") != null) {
                only_available = params.getQueryParameter("only_available");
            }

            deepLinking = new DeepLinking();
            deepLinking.setMppTitle(title);
            deepLinking.setType(type);
            deepLinking.setValue(value);
            deepLinking.setCategoryLevelOneIds(category_level_one_ids);
            deepLinking.setCategoryLevelTwoIds(category_level_two_ids);
            deepLinking.setCategoryLevelThreeIds(category_level_three_ids);
            deepLinking.setSizes(sizes);
            deepLinking.setColours(colours);
            deepLinking.setConditions(conditions);
            deepLinking.setBrands(brands);
            deepLinking.setPrice(price);
            deepLinking.setOnlyAvailable(only_available);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return deepLinking;
    }

    /**
     * Builds the query map for a product-listing request. applyFilterOption's type fills the
     * current criteria. mppQueryOption's type fills a separate map for the listing the user
     * started from, sent as "initial_params". User filters are laid over when isApplyFilter() is
     * true, then token, page, sort and search are added. For two brand pages for id 12 with no
     * category, filters, sort or search, the result is brands=12, initial_params="brands=12",
     * access-token and page.
     */
    public static Map<String, String> getMultipleProductOption(String token, MPPQueryOption mppQueryOption, MPPQueryOption applyFilterOption, String page) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> initialOptions = new HashMap<>();

        // Most types come in two spellings, such as "BRAND_MPP" and "brand", which map to the same
        // keys. An unlisted type adds nothing, and a null type throws NullPointerException because
        // a switch on a String calls hashCode().
        switch (applyFilterOption.getType()) {
            case "WHATS_NEW":
            case "whatisnew":
                params.put("whats-new", "1");
                break;

            case "COLLECTION_MPP":
            case "collection":
                params.put("collection_id", applyFilterOption.getTargetObject().getId());
                break;

            case "CATEGORY_MPP":
            case "HOME_CATEGORY_MPP":
                // Only the most specific non-empty level is sent: a category with level 3 "300"
                // and level 2 "20" produces category_level_three_ids=300 alone.
                if (applyFilterOption.getMppCategory().getCategoryLevel(3) != null &&
                        applyFilterOption.getMppCategory().getCategoryLevel(3).length() > 0) {
                    params.put("category_level_three_ids", applyFilterOption.getMppCategory().getCategoryLevel(3));
                } else if (applyFilterOption.getMppCategory().getCategoryLevel(2) != null &&
                        applyFilterOption.getMppCategory().getCategoryLevel(2).length() > 0) {
                    params.put("category_level_two_ids", applyFilterOption.getMppCategory().getCategoryLevel(2));
                } else if (applyFilterOption.getMppCategory().getCategoryLevel(1) != null &&
                        applyFilterOption.getMppCategory().getCategoryLevel(1).length() > 0) {
                    params.put("category_level_one_ids", applyFilterOption.getMppCategory().getCategoryLevel(1));
                }
                break;
            case "BRAND_MPP":
            case "brand":
                params.put("brands", applyFilterOption.getTargetObject().getId());
                // On brand pages the category is optional. When present, the same
                // most-specific-level rule narrows the brand listing.
                if (applyFilterOption.getMppCategory() != null) {
                    if (applyFilterOption.getMppCategory().getCategoryLevel(3) != null &&
                            applyFilterOption.getMppCategory().getCategoryLevel(3).length() > 0) {
                        params.put("category_level_three_ids", applyFilterOption.getMppCategory().getCategoryLevel(3));
                    } else if (applyFilterOption.getMppCategory().getCategoryLevel(2) != null &&
                            applyFilterOption.getMppCategory().getCategoryLevel(2).length() > 0) {
                        params.put("category_level_two_ids", applyFilterOption.getMppCategory().getCategoryLevel(2));
                    } else if (applyFilterOption.getMppCategory().getCategoryLevel(1) != null &&
                            applyFilterOption.getMppCategory().getCategoryLevel(1).length() > 0) {
                        params.put("category_level_one_ids", applyFilterOption.getMppCategory().getCategoryLevel(1));
                    }
                }
                break;

            case "SUPER_SALE":
            case "supersale":
                if (applyFilterOption.getMppCategory().getCategoryLevel(3) != null &&
                        applyFilterOption.getMppCategory().getCategoryLevel(3).length() > 0) {
                    params.put("category_level_three_ids", applyFilterOption.getMppCategory().getCategoryLevel(3));
                } else if (applyFilterOption.getMppCategory().getCategoryLevel(2) != null &&
                        applyFilterOption.getMppCategory().getCategoryLevel(2).length() > 0) {
                    params.put("category_level_two_ids", applyFilterOption.getMppCategory().getCategoryLevel(2));
                } else if (applyFilterOption.getMppCategory().getCategoryLevel(1) != null &&
                        applyFilterOption.getMppCategory().getCategoryLevel(1).length() > 0) {
                    params.put("category_level_one_ids", applyFilterOption.getMppCategory().getCategoryLevel(1));
                }

                // Super-sale listings can add a size selection and a search key. super_sale gets
                // the target id, or "1" when that id is null or empty.
                if (applyFilterOption.getSizeObjects() != null) params.put("sizes", applyFilterOption.getSizeObjects().getCategorySizeID());
                if (applyFilterOption.getSearchKey() != null) params.put("search", applyFilterOption.getSearchKey());
                if (applyFilterOption.getTargetObject().getId() != null && (!applyFilterOption.getTargetObject().getId().equals("")))
                    params.put("super_sale", applyFilterOption.getTargetObject().getId());
                else
                    params.put("super_sale", "1");
                break;

            case "SALE":
            case "sale":
                // Sale works like super sale. sale gets the target id when present and "1"
                // otherwise; then come an optional most-specific category and the selected brand
                // ids.
                if (applyFilterOption.getTargetObject().getId() != null && (!applyFilterOption.getTargetObject().getId().equals("")))
                    params.put("sale", applyFilterOption.getTargetObject().getId());
                else
                    params.put("sale", "1");

                if (applyFilterOption.getMppCategory() != null) {
                    if (applyFilterOption.getMppCategory().getCategoryLevel(3) != null &&
                            applyFilterOption.getMppCategory().getCategoryLevel(3).length() > 0) {
                        params.put("category_level_three_ids", applyFilterOption.getMppCategory().getCategoryLevel(3));
                    } else if (applyFilterOption.getMppCategory().getCategoryLevel(2) != null &&
                            applyFilterOption.getMppCategory().getCategoryLevel(2).length() > 0) {
                        params.put("category_level_two_ids", applyFilterOption.getMppCategory().getCategoryLevel(2));
                    } else if (applyFilterOption.getMppCategory().getCategoryLevel(1) != null &&
                            applyFilterOption.getMppCategory().getCategoryLevel(1).length() > 0) {
                        params.put("category_level_one_ids", applyFilterOption.getMppCategory().getCategoryLevel(1));
                    }
                }

                if (applyFilterOption.getBrandObjects() != null) params.put("brands", applyFilterOption.getBrandObjects().getIds());
                break;

            case "SEARCH":
            case "search":
            case "search_mpp":
                params.put("search", applyFilterOption.getTargetObject().getId());
                break;

            case "mpp_filter":
                // In mpp_filter, every non-empty level of every category is written. A later
                // category in the list overwrites an earlier one's value for the same key, so only
                // the last category's id per level remains.
                if (applyFilterOption.getMppCategoryList() != null) {
                    for (MPPCategory mppCategory : applyFilterOption.getMppCategoryList()) {
                        if (mppCategory.getCategoryLevel(3) != null && mppCategory.getCategoryLevel(3).length() > 0) {
                            params.put("category_level_three_ids", mppCategory.getCategoryLevel(3));
                        }
                        if (mppCategory.getCategoryLevel(2) != null && mppCategory.getCategoryLevel(2).length() > 0) {
                            params.put("category_level_two_ids", mppCategory.getCategoryLevel(2));
                        }
                        if (mppCategory.getCategoryLevel(1) != null && mppCategory.getCategoryLevel(1).length() > 0) {
                            params.put("category_level_one_ids", mppCategory.getCategoryLevel(1));
                        }
                    }
                }
                if (applyFilterOption.getSizeObjects() != null) params.put("sizes", applyFilterOption.getSizeObjects().getCategorySizeID());
                if (applyFilterOption.getColorObject() != null) params.put("colours", applyFilterOption.getColorObject().getIds());
                if (applyFilterOption.getBrandObjects() != null) params.put("brands", applyFilterOption.getBrandObjects().getIds());
                break;

            case "SEARCH_BY_KEY":
                // This type takes its search text from getSearchCategory() rather than from the
                // target object's id.
                params.put("search", applyFilterOption.getSearchCategory());
                break;

            case "category_level_one":
                // The direct category-level types send the target id under that one level's key
                // only.
                params.put("category_level_one_ids", applyFilterOption.getTargetObject().getId());
                break;

            case "category_level_two":
                params.put("category_level_two_ids", applyFilterOption.getTargetObject().getId());
                break;

            case "category_level_three":
                params.put("category_level_three_ids", applyFilterOption.getTargetObject().getId());
                break;

        }

        // Mirrors the first switch for the starting listing, but writes into initialOptions, which
        // is later sent as one encoded string instead of separate keys.
        switch (mppQueryOption.getType()) {

            case "WHATS_NEW":
            case "whatisnew":
                initialOptions.put("whats-new", "1");
                break;
            case "COLLECTION_MPP":
            case "collection":
                initialOptions.put("collection_id", mppQueryOption.getTargetObject().getId());
                break;
            case "CATEGORY_MPP":
            case "HOME_CATEGORY_MPP":
                if (mppQueryOption.getMppCategory().getCategoryLevel(3) != null && mppQueryOption.getMppCategory().getCategoryLevel(3).length() > 0) {
                    initialOptions.put("category_level_three_ids", mppQueryOption.getMppCategory().getCategoryLevel(3));
                } else if (mppQueryOption.getMppCategory().getCategoryLevel(2) != null && mppQueryOption.getMppCategory().getCategoryLevel(2).length() > 0) {
                    initialOptions.put("category_level_two_ids", mppQueryOption.getMppCategory().getCategoryLevel(2));
                } else if (mppQueryOption.getMppCategory().getCategoryLevel(1) != null && mppQueryOption.getMppCategory().getCategoryLevel(1).length() > 0) {
                    initialOptions.put("category_level_one_ids", mppQueryOption.getMppCategory().getCategoryLevel(1));
                }
                break;
            case "mpp_filter":
                if (mppQueryOption.getMppCategoryList() != null) {
                    for (MPPCategory mppCategory : mppQueryOption.getMppCategoryList()) {

                        if (mppCategory.getCategoryLevel(3) != null && mppCategory.getCategoryLevel(3).length() > 0) {
                            initialOptions.put("category_level_three_ids", mppCategory.getCategoryLevel(3));
                        }
                        if (mppCategory.getCategoryLevel(2) != null && mppCategory.getCategoryLevel(2).length() > 0) {
                            initialOptions.put("category_level_two_ids", mppCategory.getCategoryLevel(2));
                        }
                        if (mppCategory.getCategoryLevel(1) != null && mppCategory.getCategoryLevel(1).length() > 0) {
                            initialOptions.put("category_level_one_ids", mppCategory.getCategoryLevel(1));
                        }
                    }
                }
                if (mppQueryOption.getSizeObjects() != null) {
                    initialOptions.put("sizes", mppQueryOption.getSizeObjects().getCategorySizeID());
                }
                if (mppQueryOption.getColorObject() != null) {
                    initialOptions.put("colours", mppQueryOption.getColorObject().getIds());
                }
                if (mppQueryOption.getBrandObjects() != null) {
                    initialOptions.put("brands", mppQueryOption.getBrandObjects().getIds());
                }
                break;
            case "SEARCH":
            case "search":
            case "search_mpp":
                initialOptions.put("search", mppQueryOption.getTargetObject().getId());
                break;

            case "SEARCH_BY_KEY":
                initialOptions.put("search", mppQueryOption.getSearchCategory());
                break;

            case "category_level_one":
                initialOptions.put("category_level_one_ids", mppQueryOption.getTargetObject().getId());
                break;

            case "category_level_two":
                initialOptions.put("category_level_two_ids", mppQueryOption.getTargetObject().getId());
                break;

            case "BRAND_MPP":
            case "brand":
                initialOptions.put("brands", mppQueryOption.getTargetObject().getId());
                break;

            case "SUPER_SALE":
            case "supersale":
                // For super sale, the initial options keep every non-empty level rather than only
                // the most specific one, unlike the current-criteria switch above.
                if (mppQueryOption.getMppCategory().getCategoryLevel(3) != null &&
                        mppQueryOption.getMppCategory().getCategoryLevel(3).length() > 0) {
                    initialOptions.put("category_level_three_ids", mppQueryOption.getMppCategory().getCategoryLevel(3));
                }
                if (mppQueryOption.getMppCategory().getCategoryLevel(2) != null &&
                        mppQueryOption.getMppCategory().getCategoryLevel(2).length() > 0) {
                    initialOptions.put("category_level_two_ids", mppQueryOption.getMppCategory().getCategoryLevel(2));
                }
                if (mppQueryOption.getMppCategory().getCategoryLevel(1) != null &&
                        mppQueryOption.getMppCategory().getCategoryLevel(1).length() > 0) {
                    initialOptions.put("category_level_one_ids", mppQueryOption.getMppCategory().getCategoryLevel(1));
                }

                if (mppQueryOption.getSizeObjects() != null) initialOptions.put("sizes", mppQueryOption.getSizeObjects().getCategorySizeID());
                if (mppQueryOption.getSearchKey() != null) initialOptions.put("search", mppQueryOption.getSearchKey());
                if (mppQueryOption.getTargetObject().getId() != null && (!mppQueryOption.getTargetObject().getId().equals("")))
                    initialOptions.put("super_sale", mppQueryOption.getTargetObject().getId());
                else
                    initialOptions.put("super_sale", "1");
                break;

            case "category_level_three":
                initialOptions.put("category_level_three_ids", mppQueryOption.getTargetObject().getId());
                break;

            case "SALE":
            case "sale":
                if (mppQueryOption.getTargetObject().getId() != null && (!mppQueryOption.getTargetObject().getId().equals("")))
                    initialOptions.put("sale", mppQueryOption.getTargetObject().getId());
                else
                    initialOptions.put("sale", "1");

                if (mppQueryOption.getMppCategory() != null) {
                    if (mppQueryOption.getMppCategory().getCategoryLevel(3) != null &&
                            mppQueryOption.getMppCategory().getCategoryLevel(3).length() > 0) {
                        initialOptions.put("category_level_three_ids", mppQueryOption.getMppCategory().getCategoryLevel(3));
                    } else if (mppQueryOption.getMppCategory().getCategoryLevel(2) != null &&
                            mppQueryOption.getMppCategory().getCategoryLevel(2).length() > 0) {
                        initialOptions.put("category_level_two_ids", mppQueryOption.getMppCategory().getCategoryLevel(2));
                    } else if (mppQueryOption.getMppCategory().getCategoryLevel(1) != null &&
                            mppQueryOption.getMppCategory().getCategoryLevel(1).length() > 0) {
                        initialOptions.put("category_level_one_ids", mppQueryOption.getMppCategory().getCategoryLevel(1));
                    }
                }

                if (mppQueryOption.getBrandObjects() != null) initialOptions.put("brands", mppQueryOption.getBrandObjects().getIds());
                break;
        }

        // Filter selections are written after the type switch, so a chosen brand or category list
        // replaces what the page type set under the same key.
        if (applyFilterOption.isApplyFilter()) {

            if (applyFilterOption.getBrandObjects() != null) {
                params.put("brands", applyFilterOption.getBrandObjects().getIds());
            }

            if (applyFilterOption.getFilterCategory() != null) {

                if (applyFilterOption.getFilterCategory().getMppCategories() != null) {
                    // A filter level is skipped when it is empty, or just "," after trimming.
                    if (applyFilterOption.getFilterCategory().getCategoryLevel(3) != null &&
                            !applyFilterOption.getFilterCategory().getCategoryLevel(3).equals("") &&
                            !applyFilterOption.getFilterCategory().getCategoryLevel(3).trim().equals(",")) {
                        params.put("category_level_three_ids", applyFilterOption.getFilterCategory().getCategoryLevel(3));
                    }

                    if (applyFilterOption.getFilterCategory().getCategoryLevel(2) != null &&
                            !applyFilterOption.getFilterCategory().getCategoryLevel(2).equals("") &&
                            !applyFilterOption.getFilterCategory().getCategoryLevel(2).trim().equals(",")) {
                        params.put("category_level_two_ids", applyFilterOption.getFilterCategory().getCategoryLevel(2));
                    }

                    if (applyFilterOption.getFilterCategory().getCategoryLevel(1) != null &&
                            !applyFilterOption.getFilterCategory().getCategoryLevel(1).equals("") &&
                            !applyFilterOption.getFilterCategory().getCategoryLevel(1).trim().equals(",")) {
                        params.put("category_level_one_ids", applyFilterOption.getFilterCategory().getCategoryLevel(1));
                    }
                }
            }

            if (applyFilterOption.getColorObject() != null) {
                params.put("colours", applyFilterOption.getColorObject().getIds());
            }

            if (applyFilterOption.getConditionObjects() != null) {
                params.put("conditions", applyFilterOption.getConditionObjects().getIds());
            }

            if (applyFilterOption.getRangePriceObjects() != null) {
                params.put("price", applyFilterOption.getRangePriceObjects().getId());
            }

            if (applyFilterOption.getNewSizeObject() != null) {
                // Sizes come from the combined id list and are written only when that list is
                // non-empty. Otherwise any size set by the type switch stays in place.
                String allSizeIDs = applyFilterOption.getListSizeIds();

                if (!allSizeIDs.isEmpty())
                    params.put("sizes", allSizeIDs);
            }

            if (params.containsKey("only_available")) {
                String value = params.get("only_available");
                params.put("only_available", value);
            } else {
                // The in-stock toggle is sent as "1" when selected and "0" otherwise.
                String onlyAvailable = applyFilterOption.isItemsInStockSelected() ? "1" : "0";
                params.put("only_available", onlyAvailable);
            }

            // Extra filters are merged by key, skipping any key equal to "Category" in any case. A
            // value is appended after a comma when the key already exists, so brands "12" plus a
            // multifilter brands entry "15,16" becomes "12,15,16".
            if (applyFilterOption.getMultifilterList() != null && applyFilterOption.getMultifilterList().size() > 0) {

                for (MultifilterListObject multifilter : applyFilterOption.getMultifilterList()) {

                    if (!multifilter.getKey().equalsIgnoreCase("Category")) {

                        if (params.containsKey(multifilter.getKey())) {
                            String keys = params.get(multifilter.getKey());
                            params.put(multifilter.getKey(), keys + "," + multifilter.getIds());
                        } else {
                            params.put(multifilter.getKey(), multifilter.getIds());
                        }
                    }
                }
            }
        }

        // initialOptions is flattened into one string of key=value pairs joined by "#". For
        // example, brands 12 and sizes 4 become "brands=12#sizes=4" or "sizes=4#brands=12",
        // because HashMap iteration decides the order.
        if (initialOptions.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            int j = 0;
            for (Map.Entry e : initialOptions.entrySet()) {

                String theKey = (String) e.getKey();
                String theValue = (String) e.getValue();
                if (j > 0) {
                    stringBuilder.append("#");
                }
                stringBuilder.append(theKey);
                stringBuilder.append("=");
                stringBuilder.append(theValue);
                j++;
            }
            params.put("initial_params", stringBuilder.toString());
        }

        // Token and page are put after the filter merge, so they replace any multifilter entry
        // that uses the same key name.
        params.put("access-token", token);
        params.put("page", page);

        // sort_by is left out when it is null, "" or "suggested".
        if (applyFilterOption.getSort_by() != null &&
                !applyFilterOption.getSort_by().equals("suggested") &&
                !applyFilterOption.getSort_by().equals("")) {
            params.put("sort_by", applyFilterOption.getSort_by());
        }

        // A non-empty search key on the filter option replaces any search value set earlier,
        // including one derived from the type.
        if (applyFilterOption.getSearchKey() != null && !applyFilterOption.getSearchKey().isEmpty()) {
            params.put("search", applyFilterOption.getSearchKey());
        }

        return params;
    }

    /**
     * Builds a reduced listing map from the same options. Only the category, brand, search,
     * search-by-key and mpp_filter types contribute, and the filter overlay adds brands, the
     * filter category levels and multifilters. No token, page, sort, initial_params, price,
     * colour, condition, size or stock key is added.
     */
    public static Map<String, String> getMultipleProductOptionForCT(MPPQueryOption mppQueryOption, MPPQueryOption applyFilterOption) {

        Map<String, String> params = new HashMap<>();
        Map<String, String> initialOptions = new HashMap<>();

        switch (applyFilterOption.getType()) {

            case "CATEGORY_MPP":
            case "HOME_CATEGORY_MPP":
                if (applyFilterOption.getMppCategory().getCategoryLevel(3) != null &&
                        applyFilterOption.getMppCategory().getCategoryLevel(3).length() > 0) {
                    params.put("category_level_three_ids", applyFilterOption.getMppCategory().getCategoryLevel(3));
                } else if (applyFilterOption.getMppCategory().getCategoryLevel(2) != null &&
                        applyFilterOption.getMppCategory().getCategoryLevel(2).length() > 0) {
                    params.put("category_level_two_ids", applyFilterOption.getMppCategory().getCategoryLevel(2));
                } else if (applyFilterOption.getMppCategory().getCategoryLevel(1) != null &&
                        applyFilterOption.getMppCategory().getCategoryLevel(1).length() > 0) {
                    params.put("category_level_one_ids", applyFilterOption.getMppCategory().getCategoryLevel(1));
                }
                break;
            case "BRAND_MPP":
            case "brand":
                params.put("brands", applyFilterOption.getTargetObject().getId());
                if (applyFilterOption.getMppCategory() != null) {
                    if (applyFilterOption.getMppCategory().getCategoryLevel(3) != null &&
                            applyFilterOption.getMppCategory().getCategoryLevel(3).length() > 0) {
                        params.put("category_level_three_ids", applyFilterOption.getMppCategory().getCategoryLevel(3));
                    } else if (applyFilterOption.getMppCategory().getCategoryLevel(2) != null &&
                            applyFilterOption.getMppCategory().getCategoryLevel(2).length() > 0) {
                        params.put("category_level_two_ids", applyFilterOption.getMppCategory().getCategoryLevel(2));
                    } else if (applyFilterOption.getMppCategory().getCategoryLevel(1) != null &&
                            applyFilterOption.getMppCategory().getCategoryLevel(1).length() > 0) {
                        params.put("category_level_one_ids", applyFilterOption.getMppCategory().getCategoryLevel(1));
                    }
                }
                break;
            case "SEARCH":
            case "search":
            case "search_mpp":
                params.put("search", applyFilterOption.getTargetObject().getId());
                break;

            case "mpp_filter":
                if (applyFilterOption.getMppCategoryList() != null) {
                    for (MPPCategory mppCategory : applyFilterOption.getMppCategoryList()) {
                        if (mppCategory.getCategoryLevel(3) != null && mppCategory.getCategoryLevel(3).length() > 0) {
                            params.put("category_level_three_ids", mppCategory.getCategoryLevel(3));
                        }
                        if (mppCategory.getCategoryLevel(2) != null && mppCategory.getCategoryLevel(2).length() > 0) {
                            params.put("category_level_two_ids", mppCategory.getCategoryLevel(2));
                        }
                        if (mppCategory.getCategoryLevel(1) != null && mppCategory.getCategoryLevel(1).length() > 0) {
                            params.put("category_level_one_ids", mppCategory.getCategoryLevel(1));
                        }
                    }
                }

                if (applyFilterOption.getBrandObjects() != null) {
                    params.put("brands", applyFilterOption.getBrandObjects().getIds());
                }
                break;
            case "SEARCH_BY_KEY":
                params.put("search", applyFilterOption.getSearchCategory());
                break;
        }

        switch (mppQueryOption.getType()) {

            case "WHATS_NEW":
            case "whatisnew":
            case "COLLECTION_MPP":
            case "collection":
            case "SUPER_SALE":
            case "supersale":
            case "SALE":
            case "sale":
                break;
            case "SEARCH":
            case "search":
            case "search_mpp":
                initialOptions.put("search", mppQueryOption.getTargetObject().getId());
                break;
            case "CATEGORY_MPP":
            case "HOME_CATEGORY_MPP":
                if (mppQueryOption.getMppCategory().getCategoryLevel(3) != null && mppQueryOption.getMppCategory().getCategoryLevel(3).length() > 0) {
                    initialOptions.put("category_level_three_ids", mppQueryOption.getMppCategory().getCategoryLevel(3));
                } else if (mppQueryOption.getMppCategory().getCategoryLevel(2) != null && mppQueryOption.getMppCategory().getCategoryLevel(2).length() > 0) {
                    initialOptions.put("category_level_two_ids", mppQueryOption.getMppCategory().getCategoryLevel(2));
                } else if (mppQueryOption.getMppCategory().getCategoryLevel(1) != null && mppQueryOption.getMppCategory().getCategoryLevel(1).length() > 0) {
                    initialOptions.put("category_level_one_ids", mppQueryOption.getMppCategory().getCategoryLevel(1));
                }

                break;
            case "mpp_filter":
                if (mppQueryOption.getMppCategoryList() != null) {
                    for (MPPCategory mppCategory : mppQueryOption.getMppCategoryList()) {

                        if (mppCategory.getCategoryLevel(3) != null && mppCategory.getCategoryLevel(3).length() > 0) {
                            initialOptions.put("category_level_three_ids", mppCategory.getCategoryLevel(3));
                        }
                        if (mppCategory.getCategoryLevel(2) != null && mppCategory.getCategoryLevel(2).length() > 0) {
                            initialOptions.put("category_level_two_ids", mppCategory.getCategoryLevel(2));
                        }
                        if (mppCategory.getCategoryLevel(1) != null && mppCategory.getCategoryLevel(1).length() > 0) {
                            initialOptions.put("category_level_one_ids", mppCategory.getCategoryLevel(1));
                        }
                    }
                }

                if (mppQueryOption.getBrandObjects() != null) {
                    initialOptions.put("brands", mppQueryOption.getBrandObjects().getIds());
                }
                break;
            case "SEARCH_BY_KEY":
                initialOptions.put("search", mppQueryOption.getSearchCategory());
                break;
            case "category_level_one":
                initialOptions.put("category_level_one_ids", mppQueryOption.getTargetObject().getId());
                break;
            case "category_level_two":
                initialOptions.put("category_level_two_ids", mppQueryOption.getTargetObject().getId());
                break;
            case "category_level_three":
                initialOptions.put("category_level_three_ids", mppQueryOption.getTargetObject().getId());
                break;

            case "BRAND_MPP":
            case "brand":
                initialOptions.put("brands", mppQueryOption.getTargetObject().getId());
                break;
        }

        if (applyFilterOption.isApplyFilter()) {

            if (applyFilterOption.getBrandObjects() != null) {
                params.put("brands", applyFilterOption.getBrandObjects().getIds());
            }

            if (applyFilterOption.getFilterCategory() != null) {

                if (applyFilterOption.getFilterCategory().getMppCategories() != null) {
                    if (applyFilterOption.getFilterCategory().getCategoryLevel(3) != null &&
                            !applyFilterOption.getFilterCategory().getCategoryLevel(3).equals("") &&
                            !applyFilterOption.getFilterCategory().getCategoryLevel(3).trim().equals(",")) {
                        params.put("category_level_three_ids", applyFilterOption.getFilterCategory().getCategoryLevel(3));
                    }

                    if (applyFilterOption.getFilterCategory().getCategoryLevel(2) != null &&
                            !applyFilterOption.getFilterCategory().getCategoryLevel(2).equals("") &&
                            !applyFilterOption.getFilterCategory().getCategoryLevel(2).trim().equals(",")) {
                        params.put("category_level_two_ids", applyFilterOption.getFilterCategory().getCategoryLevel(2));
                    }

                    if (applyFilterOption.getFilterCategory().getCategoryLevel(1) != null &&
                            !applyFilterOption.getFilterCategory().getCategoryLevel(1).equals("") &&
                            !applyFilterOption.getFilterCategory().getCategoryLevel(1).trim().equals(",")) {
                        params.put("category_level_one_ids", applyFilterOption.getFilterCategory().getCategoryLevel(1));
                    }
                }
            }

            if (applyFilterOption.getMultifilterList() != null && applyFilterOption.getMultifilterList().size() > 0) {

                for (MultifilterListObject multifilter : applyFilterOption.getMultifilterList()) {

                    // Multifilters merge as in getMultipleProductOption: any key other than
                    // "Category" is comma-appended to an existing value or added fresh.
                    if (!multifilter.getKey().equalsIgnoreCase("Category")) {

                        if (params.containsKey(multifilter.getKey())) {
                            String keys = params.get(multifilter.getKey());
                            params.put(multifilter.getKey(), keys + "," + multifilter.getIds());
                        } else {
                            params.put(multifilter.getKey(), multifilter.getIds());
                        }
                    }
                }
            }
        }

        return params;
    }

    /**
     * Parses a link that may arrive percent-encoded inside another URL. Only "%3A%2F%2F", "%26"
     * and "%3D" are decoded first, so "<scheme>%3A%2F%2Ftype%3Dbrand%26value%3D5" becomes
     * "<scheme>://type=brand&value=5"; getQueryParameter decodes the remaining escapes. The rest
     * mirrors convertDeeplinkIntoObject and returns null on any failure.
     */
    public static DeepLinking parserAdjustDeeplink(String data) {
        Uri params;
        DeepLinking deepLinking = null;

        try {
            // Decoding runs before the scheme test, because the encoded separator would not match
            // "://" otherwise.
            data = data.replace("%3A%2F%2F", "://");
            data = data.replace("%26", "&");
            data = data.replace("%3D", "=");

            if (data.contains("inappluxurycloset://")) {
                data = data.replace("inappluxurycloset://", DEEP_LINK_REPLACEMENT);
            } else if (data.contains("?target_url")) {
                // A wrapper without target_url makes replace run on null. The exception is caught
                // below, and the method returns null.
                data = Uri.parse(data).getQueryParameter(Constants.Deeplink.TARGET_URL.toString()).replace("inappluxurycloset://", DEEP_LINK_REPLACEMENT);
            }

            params = Uri.parse(data);
            String title = "";
            if (params.getQueryParameter(Constants.Deeplink.MPP_TITLE.toString()) != null) {
                title = params.getQueryParameter(Constants.Deeplink.MPP_TITLE.toString());
            }

            String type = "";
            if (params.getQueryParameter(Constants.Deeplink.TYPE.toString()) != null) {
                type = params.getQueryParameter(Constants.Deeplink.TYPE.toString());
            }

            String value = "";
            if (params.getQueryParameter(Constants.Deeplink.VALUE.toString()) != null) {
                value = params.getQueryParameter(Constants.Deeplink.VALUE.toString());
            }

            String category_level_one_ids = "";
            if (params.getQueryParameter("category_level_one_ids") != null) {
                category_level_one_ids = params.getQueryParameter("category_level_one_ids");
            }

            String category_level_two_ids = "";
            if (params.getQueryParameter("category_level_two_ids") != null) {
                category_level_two_ids = params.getQueryParameter("category_level_two_ids");
            }

            String category_level_three_ids = "";
            if (params.getQueryParameter("category_level_three_ids") != null) {
                category_level_three_ids = params.getQueryParameter("category_level_three_ids");
            }

            String sizes = "";
            if (params.getQueryParameter("sizes") != null) {
                sizes = params.getQueryParameter("sizes");
            }

            String colours = "";
            if (params.getQueryParameter("colours") != null) {
                colours = params.getQueryParameter("colours");
            }

            String conditions = "";
            if (params.getQueryParameter("conditions") != null) {
                conditions = params.getQueryParameter("conditions");
            }

            String brands = "";
            if (params.getQueryParameter("brands") != null) {
                brands = params.getQueryParameter("brands");
            }

            String price = "";
            if (params.getQueryParameter("price") != null) {
                price = params.getQueryParameter("price");
            }

            String only_available = "";
            if (params.getQueryParameter("only_available") != null) {
                only_available = params.getQueryParameter("only_available");
            }

            deepLinking = new DeepLinking();
            deepLinking.setMppTitle(title);
            deepLinking.setType(type);
            deepLinking.setValue(value);
            deepLinking.setCategoryLevelOneIds(category_level_one_ids);
            deepLinking.setCategoryLevelTwoIds(category_level_two_ids);
            deepLinking.setCategoryLevelThreeIds(category_level_three_ids);
            deepLinking.setSizes(sizes);
            deepLinking.setColours(colours);
            deepLinking.setConditions(conditions);
            deepLinking.setBrands(brands);
            deepLinking.setPrice(price);
            deepLinking.setOnlyAvailable(only_available);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return deepLinking;
    }

    /**
     * Copies one cart item's JSON into a MyCart. The first image's url and position are read in
     * separate try blocks, so a missing or empty images array leaves them null without stopping
     * the rest. Nullable fields are tested against "NULL" in any case, because org.json's
     * getString returns the text "null" for a JSON null. An absent required key throws and skips
     * every later field; the error is only logged, and the partly filled object is still returned.
     */
    public static MyCart getCartItemObj(JSONObject object){
        MyCart myCart = new MyCart();
        try {

            myCart.setpId(object.getInt(Constants.WishList.ID.toString()));
            myCart.setpName(object.getString(Constants.WishList.NAME.toString()));


            String image = null, position = null;
            try {
                if (object.getJSONArray(Constants.WishList.IMAGES.toString()).length() > 0) {

                    if (object.getJSONArray(Constants.WishList.IMAGES.toString()).getJSONObject(0).has(Constants.WishList.URL.toString())) {
                        image = object.getJSONArray(Constants.WishList.IMAGES.toString()).getJSONObject(0).getString(Constants.WishList.URL.toString());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            myCart.setpImageUrl(image);

            try {

                if (object.getJSONArray(Constants.WishList.IMAGES.toString()).length() > 0) {

                    if (object.getJSONArray(Constants.WishList.IMAGES.toString()).getJSONObject(0).has(Constants.WishList.POSITION.toString())) {
                        position = object.getJSONArray(Constants.WishList.IMAGES.toString()).getJSONObject(0).getString(Constants.WishList.POSITION.toString());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            myCart.setpImagePosition(position);

            // For a JSON null condition_id, getString gives "null", and the case-insensitive test
            // rejects it. The condition id then keeps its default instead of getInt throwing on
            // the null.
            if (object.getString(Constants.WishList.CONDITION_ID.toString()) != null &&
                    (!"NULL".equalsIgnoreCase(object.getString(Constants.WishList.CONDITION_ID.toString())))) {
                myCart.setpConditionId(object.getInt(Constants.WishList.CONDITION_ID.toString()));
            }

            if (object.getString(Constants.Cart.SUPER_SALE_ID.toString()) != null &&
                    (!"NULL".equalsIgnoreCase(object.getString(Constants.Cart.SUPER_SALE_ID.toString())))) {
                myCart.setSuperSaleId(object.getString(Constants.Cart.SUPER_SALE_ID.toString()));
            }

            // These fields are copied as strings without the "NULL" test, so a JSON null is stored
            // as the text "null".
            myCart.setpActivateSchedule(object.getString(Constants.Cart.ACTIVATE_SCHEDULE.toString()));
            myCart.setIsNoReturn(object.getString(Constants.Cart.IS_NO_RETURN.toString()));

            if (object.getString(Constants.Cart.CATEGORY_LEVEL_ONE_ID.toString()) != null &&
                    (!"NULL".equalsIgnoreCase(object.getString(Constants.Cart.CATEGORY_LEVEL_ONE_ID.toString())))) {
                myCart.setCategoryLevelOneId(object.getInt(Constants.Cart.CATEGORY_LEVEL_ONE_ID.toString()));
            }

            if (object.getString(Constants.Cart.CATEGORY_LEVEL_TWO_ID.toString()) != null &&
                    (!"NULL".equalsIgnoreCase(object.getString(Constants.Cart.CATEGORY_LEVEL_TWO_ID.toString())))) {
                myCart.setCategoryLevelTwoId(object.getInt(Constants.Cart.CATEGORY_LEVEL_TWO_ID.toString()));
            }

            if (object.getString(Constants.Cart.CATEGORY_LEVEL_THREE_ID.toString()) != null &&
                    (!"NULL".equalsIgnoreCase(object.getString(Constants.Cart.CATEGORY_LEVEL_THREE_ID.toString())))) {
                myCart.setCategoryLevelThreeId(object.getInt(Constants.Cart.CATEGORY_LEVEL_THREE_ID.toString()));
            }

            if (object.getString(Constants.Cart.CATEGORY_LEVEL_ONE_NAME.toString()) != null &&
                    (!"NULL".equalsIgnoreCase(object.getString(Constants.Cart.CATEGORY_LEVEL_ONE_NAME.toString())))) {
                myCart.setCategory_level_one_name(object.getString(Constants.Cart.CATEGORY_LEVEL_ONE_NAME.toString()));
            }

            if (object.getString(Constants.Cart.CATEGORY_LEVEL_TWO_NAME.toString()) != null &&
                    (!"NULL".equalsIgnoreCase(object.getString(Constants.Cart.CATEGORY_LEVEL_TWO_NAME.toString())))) {
                myCart.setCategory_level_two_name(object.getString(Constants.Cart.CATEGORY_LEVEL_TWO_NAME.toString()));
            }

            if (object.getString(Constants.Cart.CATEGORY_LEVEL_THREE_NAME.toString()) != null &&
                    (!"NULL".equalsIgnoreCase(object.getString(Constants.Cart.CATEGORY_LEVEL_THREE_NAME.toString())))) {
                myCart.setCategory_level_three_name(object.getString(Constants.Cart.CATEGORY_LEVEL_THREE_NAME.toString()));
            }

            myCart.setStatus(object.getString(Constants.Cart.STATUS.toString()));

            // The product size id is set to "" rather than read from the item.
            myCart.setProductSizeId("");

            myCart.setPromoted_voucher_code(object.getString(Constants.Cart.PROMOTED_VOUCHER_CODE.toString()));


            if (object.getString(Constants.Cart.DISPLAY_ORP.toString()) != null &&
                    (!"NULL".equalsIgnoreCase(object.getString(Constants.Cart.DISPLAY_ORP.toString())))) {
                myCart.setDisplayOrp(object.getDouble(Constants.Cart.DISPLAY_ORP.toString()));
            }

            if (object.getString(Constants.Cart.PRODUCT_SIZE.toString()) != null &&
                    (!"NULL".equalsIgnoreCase(object.getString(Constants.Cart.PRODUCT_SIZE.toString())))) {
                myCart.setProductSize(object.getString(Constants.Cart.PRODUCT_SIZE.toString()));
            }

            myCart.setPayAndReserveAmount(object.getString(Constants.Cart.PAY_AND_RESERVE_AMOUNT.toString()));

            // This installment field is optional: its absence is logged here, and the following
            // fields are still read.
            try {
                myCart.setInstallmentsPayfort(object.getString(Constants.Cart.INSTALLMENT_PAYFORT.toString()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            myCart.setQuantity(object.getString(Constants.Cart.QUANTITY.toString()));
            myCart.setInstallments(object.getString(Constants.Cart.INSTALLMENTS.toString()));

            if (object.getString(Constants.Cart.INSTALLMENT_AVAILABLE_IN.toString()) != null &&
                    (!"NULL".equalsIgnoreCase(object.getString(Constants.Cart.INSTALLMENT_AVAILABLE_IN.toString())))) {
                myCart.setInstallmentAvailableIn(object.getInt(Constants.Cart.INSTALLMENT_AVAILABLE_IN.toString()));
            }

            // getDouble also accepts numeric strings such as "1200.5". A JSON null here throws and
            // stops the remaining fields.
            myCart.setDisplayPrice(object.getDouble(Constants.Cart.DISPLAY_PRICE.toString()));
            myCart.setConditionName(object.getString(Constants.Cart.CONDITION_NAME.toString()));
            myCart.setBrandName(object.getString(Constants.Cart.BRAND_NAME.toString()));
            myCart.setInWishlist(object.getBoolean(Constants.Cart.IS_IN_WISHLIST.toString()));
            myCart.setHasPayAndReserve(object.getBoolean(Constants.Cart.HAVE_PAY_RESERVE.toString()));
            String size = object.getString(Constants.Cart.SIZE.toString());
            if (size != null && !size.isEmpty()){
                myCart.setSize(size);
            } else myCart.setSize("");
            myCart.setSize(object.getString(Constants.Cart.SIZE.toString()));
            myCart.setInventoryId(object.getString(Constants.Cart.INVENTORY_ID.toString()));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The item is marked enabled even when parsing stopped early.
        myCart.setEnable(true);

        return myCart;
    }

    /**
     * Finds a stored country by country_code, ignoring case, so "ae" matches "AE". A null, empty
     * or unmatched key returns the first stored country, not a blank one. Only an empty list or
     * empty stored string returns the new blank CountryCode. Each entry's country_code must be
     * non-null.
     */
    public static CountryCode getCountryByCountryCode(String country_code_key) {

        CountryCode countryCode = new CountryCode();
        List<CountryCode> countryCodesList;
        String countryCodesString = MyApplication.getSessionManager().getCountryCode();
        Type type = new TypeToken<List<CountryCode>>() {
        }.getType();
        countryCodesList = Utils.getGsonManager().fromJson(countryCodesString, type);

        if (countryCodesList != null && countryCodesList.size() != 0) {
            if (country_code_key != null && !country_code_key.equals("")) {
                for (CountryCode countryCode1 : countryCodesList) {
                    if (countryCode1.getCountry_code().toLowerCase().equals(country_code_key.toLowerCase())) {
                        return countryCode1;
                    }
                }
            }
            return countryCodesList.get(0);
        }
        return countryCode;
    }

    /**
     * Copies profile data into the session. In single-country mode, a non-empty profile currency
     * marks settings as default and becomes the currency setting. A BillingAddress gets the email
     * and the first saved address, and the primary telephone or else the first one. It is stored
     * even when neither source exists, in which case it is left blank.
     */
    public static void  udpateSessionManagerData(ProfileInformation status){
        if(status.getCurrency() != null && !status.getCurrency().equals("")) {
            if (!MyApplication.getSessionManager().isAllowMultiCountry()) {
                // The currency is upper-cased, so "aed" is stored as "AED".
                MyApplication.getSessionManager().changeSettingDefault(true);
                MyApplication.getSessionManager().setCurrencySettings(status.getCurrency().toUpperCase());
            }
        }

        BillingAddress billingAddress = new BillingAddress();
        if (status.getAddress() != null && status.getAddress().size() > 0) {
            billingAddress.setEmail(status.getEmail());
            MyAddressItemVo address = status.getAddress().get(0);
            billingAddress.setFirstName(address.getFirstName());
            billingAddress.setLastName(address.getLastName());
            billingAddress.setAddress(address.getStreet());
            billingAddress.setCountryId(address.getCountryId());
            billingAddress.setState(address.getState());
            billingAddress.setCity(address.getCity());
            billingAddress.setPostcode(address.getZip());
        }

        if(status.getTelephone() != null && status.getTelephone().size() > 0) {
            // Trace for [A not primary, B primary]: the first pass writes A's dial code and
            // number, and the second overwrites them with B's and breaks. With no primary entry,
            // every pass rewrites the first entry, so A's values are kept.
            for (Telephone phone : status.getTelephone()) {
                if( phone.isPrimary()) {
                    billingAddress.setDialCode(phone.getDialCode());
                    billingAddress.setPhoneNumber(phone.getPhone());
                    break;
                } else {
                    billingAddress.setDialCode(status.getTelephone().get(0).getDialCode());
                    billingAddress.setPhoneNumber(status.getTelephone().get(0).getPhone());
                }
            }
        }

        MyApplication.getSessionManager().setBillingAddress(billingAddress);
    }

    /**
     * Stores the profile's total, own and promotional cash in the session. When no profile cash is
     * given it stores three empty strings, so the session value is replaced in both cases.
     */
    public static void updateTlcCash(ProfileTlcCash profileTlcCash) {
        TlcCash tlcCash = null;
        if (profileTlcCash != null) {
            tlcCash = new TlcCash(profileTlcCash.getTotal(), profileTlcCash.getMyCash(), profileTlcCash.getPromoCash());
        } else {
            tlcCash = new TlcCash("", "", "");
        }
        MyApplication.getSessionManager().setTlcCash(tlcCash);
    }
    
    /**
     * Chooses the refund message for an order. "To be picked up", "To be shipped" and "Picking up"
     * (any case) use the upon-cancellation texts; other statuses use the after-cancellation texts.
     * "tlc_cash" selects the wallet text, and any other method selects the card text with {method}
     * replaced. A my-cash line is added unless myCash is null, empty or exactly "0", so "0.00"
     * still adds it. {price} is replaced last, across both lines.
     */
    public static String getPaymentRefundModeDetails(Context context, String paymentMethod, String orderStatus, String orderAmount, String myCash) {
        String paymentRefundModeDetailsMsg = "";
        if (orderStatus.equalsIgnoreCase("To be picked up") ||
                orderStatus.equalsIgnoreCase("To be shipped") ||
                orderStatus.equalsIgnoreCase("Picking up")) { // if status is "active" ie shipping is on the way

            if (paymentMethod.equalsIgnoreCase("tlc_cash")) {
                paymentRefundModeDetailsMsg = context.getString(R.string.refund_upon_cancellation_in_tlc_wallet_msg);
            } else {
                paymentRefundModeDetailsMsg = context.getString(R.string.refund_upon_cancellation_via_credit_card_msg).replace("{method}", paymentMethod);
                if ((myCash != null) && (!myCash.isEmpty()) && (!myCash.equalsIgnoreCase("0"))) {
                    paymentRefundModeDetailsMsg += "\n" + context.getString(R.string.mycash_refund_msg).replace("{mycashamount}", myCash);
                }
            }
        } else {
            if (paymentMethod.equalsIgnoreCase("tlc_cash")) {
                paymentRefundModeDetailsMsg = context.getString(R.string.refund_after_cancellation_in_tlc_wallet_msg);
            } else {
                paymentRefundModeDetailsMsg = context.getString(R.string.refund_after_cancellation_via_credit_card_msg).replace("{method}", paymentMethod);
                if ((myCash != null) && (!myCash.isEmpty()) && (!myCash.equalsIgnoreCase("0"))) {
                    paymentRefundModeDetailsMsg += "\n" + context.getString(R.string.mycash_refund_msg).replace("{mycashamount}", myCash);
                }
            }
        }
        paymentRefundModeDetailsMsg = paymentRefundModeDetailsMsg.replace("{price}", orderAmount);
        return paymentRefundModeDetailsMsg;
    }

    /**
     * Uses the same status grouping as the overload above. The three pre-shipment statuses get the
     * refund-after-cancellation text, and every other status gets the refund-after-receipt text.
     */
    public static String getPaymentRefundModeDetails(Context context, String orderStatus) {
        String rmaItemRefundProcess = "";
        if (orderStatus.equalsIgnoreCase("To be picked up") ||
                orderStatus.equalsIgnoreCase("To be shipped") ||
                orderStatus.equalsIgnoreCase("Picking up")) {
            rmaItemRefundProcess = context.getString(R.string.refund_initiated_after_cancelled_msg);
        } else {
            rmaItemRefundProcess = context.getString(R.string.refund_initiated_after_received_msg);
        }
        return rmaItemRefundProcess;
    }

    /**
     * Fills the product price views: the sale price, an optional struck-through original price
     * with a percentage off, and an estimated-retail line. All optional views are hidden first, so
     * each call fully replaces what an earlier call showed. When the sale price plus discount text
     * is longer than allowCharacter, the second discount layout is shown instead of the first.
     */
    public static void setProductPrice(Context context, double actualPrice, double displayPrice, double msrpPrice, String discount, String discountOffText, boolean isShowSavePrice, boolean showPercentageOff, TextView retailPrice, TextView actualPriceLayout, TextView actPrice, TextView actualPriceLayoutTwo, TextView actPriceTwo, TextView salePrice, RelativeLayout priceDiscountLayout, RelativeLayout priceDiscountLayoutTwo, int allowCharacter, boolean hasSSInstallmentPlan) {

        SpannableString actualPriceSpannableStringTitle = new SpannableString("");

        // GONE takes the retail view out of the layout when an installment plan is present, while
        // INVISIBLE keeps its space reserved.
        if (hasSSInstallmentPlan) {
            retailPrice.setVisibility(View.GONE);
        } else {
            retailPrice.setVisibility(View.INVISIBLE);
        }

        priceDiscountLayout.setVisibility(View.GONE);
        priceDiscountLayoutTwo.setVisibility(View.GONE);

        salePrice.setVisibility(View.GONE);

        String priceDiscount = "";
        String actual_price = "";
        String dicountString = "";
        String estRetail = "";

        // A discount is worked out only when the original price is positive, above the sale price,
        // and percentage display is on.
        if (actualPrice > 0 && showPercentageOff && actualPrice > displayPrice) {
            // The percentage comes from the rounded sale-to-original ratio: an original of 1000
            // and a sale of 749 give round(74.9) = 75, so 25% off.
            int discountValue = 100 - (int) Math.round((displayPrice * 100) / actualPrice);
            if (discount != null && discount.equalsIgnoreCase("0")) {
                discountValue = Integer.parseInt(discount);
            }
            if (discountValue > 0) {
                priceDiscount = " (" + discountValue + "% " + context.getString(R.string.label_ss_off) + ")";
            }

            dicountString = AppSettings.currencyFormatRoundOff(context, actualPrice) + (discountValue > 0 ? " (" + discountValue + "% )" : "");

            // With isShowSavePrice, the original price is wrapped in <strike> for Html.fromHtml.
            // Otherwise it goes into a SpannableString with a StrikethroughSpan, and actual_price
            // is cleared.
            if (isShowSavePrice) {
                actual_price = "<strike>" + AppSettings.currencyFormatRoundOff(context, actualPrice) + "</strike>" + "  ";
            } else {
                actual_price = AppSettings.currencyFormatRoundOff(context, actualPrice);

                actualPriceSpannableStringTitle = new SpannableString(actual_price);
                actualPriceSpannableStringTitle.setSpan(new StrikethroughSpan(),
                        1,
                        actual_price.length(),
                        0);

                actual_price = "";

            }
        }

       // When no MSRP is given, the original price above the sale price is used, provided
       // percentages are off. Otherwise an MSRP above both prices is shown. For MSRP 0, original
       // 900, sale 700 and percentages off, the line is the est_retail label followed by the
       // formatted 900.
       if (msrpPrice == 0 && actualPrice > displayPrice && !showPercentageOff) {
            estRetail = context.getString(R.string.est_retail) + " " + AppSettings.currencyFormatRoundOff(context, actualPrice);
        } else if (msrpPrice > 0 && msrpPrice > actualPrice && msrpPrice > displayPrice) {
            estRetail = context.getString(R.string.est_retail) + " " + AppSettings.currencyFormatRoundOff(context, msrpPrice);
        }

        if (!estRetail.isEmpty()) {
            retailPrice.setText(estRetail);
            retailPrice.setVisibility(View.VISIBLE);
        }

        // The sale price text is set even when it is 0, but its view becomes visible only for a
        // positive price.
        if (displayPrice > 0) {
            salePrice.setVisibility(View.VISIBLE);
        }

        actPrice.setText(priceDiscount);
        actPriceTwo.setText(priceDiscount);

        salePrice.setText(AppSettings.currencyFormatRoundOff(context, displayPrice));

        if (isShowSavePrice) {

            actualPriceLayout.setText(Html.fromHtml(actual_price));
            actualPriceLayoutTwo.setText(Html.fromHtml(actual_price));

            if (actual_price.trim().length() > 0) {


                // The length test counts the formatted sale price plus the original price and
                // percentage text. An allowCharacter of 0 or less always picks the first layout.
                if (allowCharacter > 0 && ((AppSettings.currencyFormatRoundOff(context, displayPrice) + dicountString).length() > allowCharacter))
                    priceDiscountLayoutTwo.setVisibility(View.VISIBLE);
                else
                    priceDiscountLayout.setVisibility(View.VISIBLE);
            }

        } else {
            if (!actualPriceSpannableStringTitle.toString().isEmpty()) {
                if (allowCharacter > 0 && ((AppSettings.currencyFormatRoundOff(context, displayPrice) + dicountString).length() > allowCharacter))
                    priceDiscountLayoutTwo.setVisibility(View.VISIBLE);
                else
                    priceDiscountLayout.setVisibility(View.VISIBLE);
            }

            actualPriceLayout.setText(actualPriceSpannableStringTitle);
            actualPriceLayoutTwo.setText(actualPriceSpannableStringTitle);
        }
    }


    /**
     * Serialises one option's listing criteria as key=value pairs joined by "#". It uses the type
     * rules of getMultipleProductOption's first switch, except that brand pages ignore the
     * category and super sale writes every non-empty level. An unknown type gives "", and pair
     * order follows HashMap iteration.
     */
    public static String getProductTrackingUrl(MPPQueryOption applyFilterOption) {

        Map<String, String> params = new HashMap<>();

        switch (applyFilterOption.getType()) {

            case "WHATS_NEW":
            case "whatisnew":
                params.put("whats-new", "1");
                break;

            case "COLLECTION_MPP":
            case "collection":
                params.put("collection_id", applyFilterOption.getTargetObject().getId());
                break;

            case "CATEGORY_MPP":
            case "HOME_CATEGORY_MPP":
                if (applyFilterOption.getMppCategory().getCategoryLevel(3) != null &&
                        applyFilterOption.getMppCategory().getCategoryLevel(3).length() > 0) {
                    params.put("category_level_three_ids", applyFilterOption.getMppCategory().getCategoryLevel(3));
                } else if (applyFilterOption.getMppCategory().getCategoryLevel(2) != null &&
                        applyFilterOption.getMppCategory().getCategoryLevel(2).length() > 0) {
                    params.put("category_level_two_ids", applyFilterOption.getMppCategory().getCategoryLevel(2));
                } else if (applyFilterOption.getMppCategory().getCategoryLevel(1) != null &&
                        applyFilterOption.getMppCategory().getCategoryLevel(1).length() > 0) {
                    params.put("category_level_one_ids", applyFilterOption.getMppCategory().getCategoryLevel(1));
                }
                break;
            case "BRAND_MPP":
            case "brand":
                params.put("brands", applyFilterOption.getTargetObject().getId());
                break;

            case "SUPER_SALE":
            case "supersale":
                if (applyFilterOption.getMppCategory().getCategoryLevel(3) != null &&
                        applyFilterOption.getMppCategory().getCategoryLevel(3).length() > 0) {
                    params.put("category_level_three_ids", applyFilterOption.getMppCategory().getCategoryLevel(3));
                }
                if (applyFilterOption.getMppCategory().getCategoryLevel(2) != null &&
                        applyFilterOption.getMppCategory().getCategoryLevel(2).length() > 0) {
                    params.put("category_level_two_ids", applyFilterOption.getMppCategory().getCategoryLevel(2));
                }
                if (applyFilterOption.getMppCategory().getCategoryLevel(1) != null &&
                        applyFilterOption.getMppCategory().getCategoryLevel(1).length() > 0) {
                    params.put("category_level_one_ids", applyFilterOption.getMppCategory().getCategoryLevel(1));
                }

                if (applyFilterOption.getSizeObjects() != null) params.put("sizes", applyFilterOption.getSizeObjects().getCategorySizeID());
                if (applyFilterOption.getSearchKey() != null) params.put("search", applyFilterOption.getSearchKey());
                if (applyFilterOption.getTargetObject().getId() != null && (!applyFilterOption.getTargetObject().getId().equals("")))
                    params.put("super_sale", applyFilterOption.getTargetObject().getId());
                else
                    params.put("super_sale", "1");
                break;

            case "SALE":
            case "sale":
                if (applyFilterOption.getTargetObject().getId() != null && (!applyFilterOption.getTargetObject().getId().equals("")))
                    params.put("sale", applyFilterOption.getTargetObject().getId());
                else
                    params.put("sale", "1");

                if (applyFilterOption.getMppCategory() != null) {
                    if (applyFilterOption.getMppCategory().getCategoryLevel(3) != null &&
                            applyFilterOption.getMppCategory().getCategoryLevel(3).length() > 0) {
                        params.put("category_level_three_ids", applyFilterOption.getMppCategory().getCategoryLevel(3));
                    } else if (applyFilterOption.getMppCategory().getCategoryLevel(2) != null &&
                            applyFilterOption.getMppCategory().getCategoryLevel(2).length() > 0) {
                        params.put("category_level_two_ids", applyFilterOption.getMppCategory().getCategoryLevel(2));
                    } else if (applyFilterOption.getMppCategory().getCategoryLevel(1) != null &&
                            applyFilterOption.getMppCategory().getCategoryLevel(1).length() > 0) {
                        params.put("category_level_one_ids", applyFilterOption.getMppCategory().getCategoryLevel(1));
                    }
                }

                if (applyFilterOption.getBrandObjects() != null) params.put("brands", applyFilterOption.getBrandObjects().getIds());
                break;

            case "SEARCH":
            case "search":
            case "search_mpp":
                params.put("search", applyFilterOption.getTargetObject().getId());
                break;

            case "mpp_filter":
                if (applyFilterOption.getMppCategoryList() != null) {
                    for (MPPCategory mppCategory : applyFilterOption.getMppCategoryList()) {
                        if (mppCategory.getCategoryLevel(3) != null && mppCategory.getCategoryLevel(3).length() > 0) {
                            params.put("category_level_three_ids", mppCategory.getCategoryLevel(3));
                        }
                        if (mppCategory.getCategoryLevel(2) != null && mppCategory.getCategoryLevel(2).length() > 0) {
                            params.put("category_level_two_ids", mppCategory.getCategoryLevel(2));
                        }
                        if (mppCategory.getCategoryLevel(1) != null && mppCategory.getCategoryLevel(1).length() > 0) {
                            params.put("category_level_one_ids", mppCategory.getCategoryLevel(1));
                        }
                    }
                }
                if (applyFilterOption.getSizeObjects() != null) params.put("sizes", applyFilterOption.getSizeObjects().getCategorySizeID());
                if (applyFilterOption.getColorObject() != null) params.put("colours", applyFilterOption.getColorObject().getIds());
                if (applyFilterOption.getBrandObjects() != null) params.put("brands", applyFilterOption.getBrandObjects().getIds());
                break;

            case "SEARCH_BY_KEY":
                params.put("search", applyFilterOption.getSearchCategory());
                break;

            case "category_level_one":
                params.put("category_level_one_ids", applyFilterOption.getTargetObject().getId());
                break;

            case "category_level_two":
                params.put("category_level_two_ids", applyFilterOption.getTargetObject().getId());
                break;

            case "category_level_three":
                params.put("category_level_three_ids", applyFilterOption.getTargetObject().getId());
                break;

        }

        StringBuilder stringBuilder = new StringBuilder();
        if (params.size() > 0) {
            int j = 0;
            for (Map.Entry e : params.entrySet()) {

                String theKey = (String) e.getKey();
                String theValue = (String) e.getValue();
                if (j > 0) {
                    stringBuilder.append("#");
                }
                stringBuilder.append(theKey);
                stringBuilder.append("=");
                stringBuilder.append(theValue);
                j++;
            }
        }


        return stringBuilder.toString();
    }


    /**
     * Parses a price string; null, empty or unparsable text gives 0.0. Double.parseDouble accepts
     * "1200.50" but not grouped text such as "1,200", which also gives 0.0.
     */
    public static double getPriceFromString(String price) {
        double doublePrice = 0.0;
        try {
            if (price != null && (!price.isEmpty())) {
                doublePrice = Double.parseDouble(price);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return doublePrice;
    }


    /**
     * isFb is checked first, so both flags true returns "fb", and neither flag returns "tlc".
     */
    public static String getUserloginMethod(boolean isFb, boolean isGoogle) {
        if (isFb) {
            return "fb";
        }
        if (isGoogle) {
            return "google";
        }
        return "tlc";
    }

    /**
     * Returns the most specific non-empty category name, trying level three, then two, then one.
     * It returns "" when none is set.
     */
    public static String getCategoryFromLevels(MyCart myCart) {
        try {

            String category = myCart.getCategory_level_three_name();

            if (category != null && (!category.equals(""))) {
                return category;
            } else {
                category = myCart.getCategory_level_two_name();
                if (category != null && (!category.equals(""))) {
                    return category;
                } else {
                    category = myCart.getCategory_level_one_name();
                    if (category != null && (!category.equals(""))) {
                        return category;
                    } else {
                        return "";
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Joins the products' ids with commas, so ids 3 and 7 give "3,7" and an empty list gives "".
     * similarProducts must be non-null.
     */
    public static String getSimilarProductIds(List<MultipleProduct> similarProducts) {
        List<Integer> ids = new ArrayList<>();
        for (MultipleProduct mpp : similarProducts) {
            ids.add(mpp.getId());
        }
        return TextUtils.join(",", ids);
    }

    /**
     * Compares the full country name ignoring case, so "united states" passes but "US" or "USA"
     * does not. country must be non-null.
     */
    public static boolean isCountryUS(String country) {
        return country.equalsIgnoreCase("United States");
    }

    /**
     * Null, empty, and the text "null" in any case (such as "NULL") count as invalid, while
     * whitespace such as " " is accepted.
     */
    public static boolean isNotValidString(String value) {

        if(value == null || value.isEmpty() || value.equalsIgnoreCase("Null"))
            return true;

        return false;
    }

    /**
     * Whole days from now until endDate, in milliseconds. TimeUnit truncates toward zero, so 36
     * hours ahead gives 1, 12 hours past gives 0, and 36 hours past gives -1.
     */
    public static long getDaysBetween(long endDate) {
        long end = endDate; //end-date in milliseconds

        long start = Calendar.getInstance().getTimeInMillis();

        return TimeUnit.MILLISECONDS.toDays(end - start);
    }

    /**
     * Same truncation as getDaysBetween but with an explicit start. A start after the end gives a
     * negative count.
     */
    public static long getDaysBetweenTwo(long endDate, long startDate) {
        long end = endDate; //end-date in milliseconds

        long start = startDate;

        return TimeUnit.MILLISECONDS.toDays(end - start);
    }

    /**
     * Capitalises the first non-whitespace character of each word, lower-cases the rest, and keeps
     * whitespace as it is: "hELLO  wORLD" becomes "Hello  World". Only whitespace separates words,
     * so "ab-cd" becomes "Ab-cd". Null returns null.
     */
    public static String toTitleCase(String input) {
        if (input == null) return null;
        boolean titlecase = true;  //titlecase flag
        StringBuilder titleCase = new StringBuilder(input);
        int pos, len = input.length();

        for (pos = 0; pos < len; pos++) {
            char ch = input.charAt(pos);
            if (titlecase) {
                if (!Character.isWhitespace(ch)) {
                    titleCase.setCharAt(pos, Character.toTitleCase(ch));
                    titlecase = false;  //rest of the word goes to lowercase
                }
            } else {
                if (Character.isWhitespace(ch)) {
                    titlecase = true;
                } else {                                     // else change them to lowercase
                    titleCase.setCharAt(pos, Character.toLowerCase(ch));
                }
            }
        }
        return titleCase.toString();
    }

    /**
     * Reads type, value and title from a deep link into a ShopHomePoster, using the same scheme
     * rewrite and target_url unwrapping as convertDeeplinkIntoObject. Missing parameters become
     * "". Any failure, including a wrapper without target_url or a null uri, returns null.
     */
    public static ShopHomePoster getValueFromDeeplinkURL(String uri) {
        Uri params;
        ShopHomePoster shopHomePoster;

        try {
            if (uri.contains("inappluxurycloset://")) {
                uri = uri.replace("inappluxurycloset://", DEEP_LINK_REPLACEMENT);
            } else if (uri.contains("?target_url")) {
                String value = Uri.parse(uri).getQueryParameter(Constants.Deeplink.TARGET_URL.toString());
                if (value != null) {
                    uri = value.replace("inappluxurycloset://", DEEP_LINK_REPLACEMENT);
                } else {
                    uri = null;
                }
            }

            params = Uri.parse(uri);
            String title = "";
            if (params.getQueryParameter(Constants.Deeplink.MPP_TITLE.toString()) != null) {
                title = params.getQueryParameter(Constants.Deeplink.MPP_TITLE.toString());
            }

            String type = "";
            if (params.getQueryParameter(Constants.Deeplink.TYPE.toString()) != null) {
                type = params.getQueryParameter(Constants.Deeplink.TYPE.toString());
            }

            String value = "";
            if (params.getQueryParameter(Constants.Deeplink.VALUE.toString()) != null) {
                value = params.getQueryParameter(Constants.Deeplink.VALUE.toString());
            }

            shopHomePoster = new ShopHomePoster();
            shopHomePoster.setTarget_type(type);
            shopHomePoster.setTarget_value(value);
            shopHomePoster.setTitle(title);

            return shopHomePoster;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }
}
