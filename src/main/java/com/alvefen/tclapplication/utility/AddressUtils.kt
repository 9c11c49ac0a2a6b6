/*
 * Companion functions that read text out of a Places Place and match a state name to its code.
 * Each returns an empty string rather than null when nothing is found, including when the place
 * has no address or no components at all.
 */
package com.alvefen.tclapplication.utility

import com.alvefen.tclapplication.activity.address.StateData
import com.google.android.libraries.places.api.model.Place

/**
 * Reads the address of a place picked in the address search, and looks up state codes.
 */
class AddressUtils {
    companion object {

        fun getAddress(place: Place): String {
            return place.address ?: ""
        }

        /**
         * The name of the address part of the given Places type, e.g. "locality" for the city;
         * "" when the place has no such part.
         */
        fun getAddressComponentByType(place: Place, type: String): String {
            val components = place.addressComponents ?: return ""
            // Components are checked in order and the first whose types contain the type wins; a
            // component listed under several types can answer several queries.
            for (component in components.asList()) {
                if (component.types.contains(type)) {
                    return component.name ?: ""
                }
            }
            return ""
        }

        /** The code of the state with the given name; "" when the list has no such state. */
        fun getStateCodeByStateName(states: List<StateData>, stateName: String): String {
            for (state in states) {
                // The match ignores case, so a stored "New York" matches "new york". When names
                // repeat, the first one in the list wins.
                if (state.name.equals(stateName, ignoreCase = true)) {
                    return state.code ?: ""
                }
            }
            return ""
        }
    }
}
