/*
 * Uploads one picked photo's shrunk copy, keyed by its original path.
 */
package com.alvefen.tclapplication.fragment.SellItem.PhotoPicker;

import android.content.Context;

public interface IPhotoPickerPresenter {
    void uploadPhoto(String token, long time, String originPath, String decreasePath, Context context);
}
