/*
 * Lets the photo presenter tell its screen that an upload was refused.
 */
package com.alvefen.tclapplication.fragment.SellItem.PhotoPicker;

public interface IPhotoPickerView {
    /** An upload was refused for the session: the user has to log in again. */
    void onSessionExpired();
}
