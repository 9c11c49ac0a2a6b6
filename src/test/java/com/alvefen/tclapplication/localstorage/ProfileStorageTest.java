/*
 * Parses a profile JSON with the app's Gson, stores it through the user storage, and reads it back
 * through the logged-user, VAT and address accessors. Addresses are saved to DatabaseHelper
 * separately, after the session's country list maps country ids to codes. The address filter uses
 * those codes, so setCountryCode must come before the address queries.
 */
package com.alvefen.tclapplication.localstorage;

import static org.junit.Assert.assertEquals;

import com.alvefen.tclapplication.activity.Account.MyProfile.ProfileInformation;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The profile the server gives is kept for the user: its fields, its VAT registration and its addresses. */
@RunWith(RobolectricTestRunner.class)
public class ProfileStorageTest {

    /**
     * Two addresses: id 10 in country 2 and not primary, and id 11 in country 1 and primary. Ids
     * and flags come as strings. The VAT block is marked registered and carries a TRN.
     */
    private static final String PROFILE = "{\"user_id\":7,\"email\":\"sara@example.com\",\"first_name\":\"Sara\","
            + "\"last_name\":\"Haddad\",\"currency\":\"AED\",\"shipping_country\":1,\"status\":1,"
            + "\"vat_registration\":{\"registered\":1,\"information\":{\"name\":\"Sara Trading\","
            + "\"address\":\"Dubai\",\"trn\":\"100200300\",\"country_id\":1}},"
            + "\"address\":[{\"id\":\"10\",\"street\":\"King Road\",\"country_id\":\"2\",\"primary\":\"0\"},"
            + "{\"id\":\"11\",\"street\":\"Palm Street\",\"country_id\":\"1\",\"primary\":\"1\"}]}";

    @Test
    public void profileIsKeptWithItsVatRegistrationAndAddresses() {
        ProfileInformation profile = Utils.getGsonManager().fromJson(PROFILE, ProfileInformation.class);
        MyApplication.getUserStorage().updateUserData(profile);

        assertEquals(7, MyApplication.getUserStorage().getLoggedUser().getId());
        assertEquals("Sara", MyApplication.getUserStorage().getLoggedUser().getFirstName());
        // The VAT registration is read through Helpers, not through the parsed profile, so this
        // shows that storage kept it.
        assertEquals("100200300", Helpers.getVatRegistration().getTrn());

        // Country list mapping id 1 to AE and id 2 to SA. The address filter compares codes, so it
        // needs this mapping.
        MyApplication.getSessionManager().setCountryCode(
                "[{\"id\":\"1\",\"country_code\":\"AE\"},{\"id\":\"2\",\"country_code\":\"SA\"}]");
        DatabaseHelper database = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        database.saveUserAddresses(profile.getAddress());

        // The default address is the one whose primary flag is "1", id 11, even though it comes
        // second in the list.
        assertEquals("11", database.getUserDefaultAddress().getId());
        // The user shops in AE (no country chosen or detected), so only the AE address is offered.
        List<MyAddressItemVo> inCountry = database.getUserAllSelectedCountryAddresses();
        // Of ids 10 (SA) and 11 (AE), only 11 is left.
        assertEquals(1, inCountry.size());
        assertEquals("Palm Street", inCountry.get(0).getStreet());
    }
}
