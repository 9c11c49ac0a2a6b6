/*
 * Gson's view of the geocoding answer, the overall status string and a list of results, each a
 * list of address components. The view searches these components for the postal code's state.
 */
package com.alvefen.tclapplication.activity.address;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The geocoding answer for a postal code lookup.
 */
public class VerifyPostalCodeResponse {
    @SerializedName("status")
    private String status;

    /**
     * Null when the JSON has no "results" member.
     */
    @SerializedName("results")
    private List<GeocodeResult> results;

    public String getStatus() {
        return status;
    }

    public List<GeocodeResult> getResults() {
        return results;
    }

    public static class GeocodeResult {
        @SerializedName("address_components")
        private List<AddressComponents> addressComponents;

        public List<AddressComponents> getAddressComponents() {
            return addressComponents;
        }
    }
}
