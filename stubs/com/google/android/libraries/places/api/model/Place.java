// Stand-in for the Google Places SDK's Place (com.google.android.libraries.places): a picked
// place with its formatted address and address components, passed between screens as a
// Parcelable.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only the address and its components, while the SDK's Place also carries an id, a name, a
 * location and more.
 */
public final class Place implements Parcelable {

    private final String address;
    private final AddressComponents addressComponents;

    public Place(String address, AddressComponents addressComponents) {
        this.address = address;
        this.addressComponents = addressComponents;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeTypedList(addressComponents == null ? null : addressComponents.asList());
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            String address = in.readString();
            java.util.List<AddressComponent> components = in.createTypedArrayList(AddressComponent.CREATOR);
            return new Place(address, components == null ? null : new AddressComponents(components));
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
