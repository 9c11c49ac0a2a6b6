/*
 * The address check answer from the server's "data" member, whose error part can be parcelled and
 * passed to VerifyAddressFragment.
 */
package com.alvefen.tclapplication.activity.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The address check answer: a null message means the address is valid.
 */
public class VerifyAddressResponse {
    /**
     * An object, not a text: it is null for a valid address and otherwise holds the error type.
     */
    @SerializedName("message")
    private ZipCodeStateData message;

    public ZipCodeStateData getMessage() {
        return message;
    }

    /**
     * Parcelable so that it can be put into fragment arguments; only the error type is carried.
     */
    public static class ZipCodeStateData implements Parcelable {
        @SerializedName("error_type")
        private String errorType;

        /**
         * Reads the single string that writeToParcel writes, so the two must stay in the same
         * order.
         */
        protected ZipCodeStateData(Parcel in) {
            errorType = in.readString();
        }

        public static final Creator<ZipCodeStateData> CREATOR = new Creator<ZipCodeStateData>() {
            @Override
            public ZipCodeStateData createFromParcel(Parcel in) {
                return new ZipCodeStateData(in);
            }

            @Override
            public ZipCodeStateData[] newArray(int size) {
                return new ZipCodeStateData[size];
            }
        };

        public String getErrorType() {
            return errorType;
        }

        @Override
        public int describeContents() {
            // Nothing in it is a file descriptor, so no content flags are set.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(errorType);
        }
    }
}
