/*
 * Connects four views of the photo picker fragment's layout to its fields, and later clears them.
 * The constructor looks up each view by ID in the given root view and casts it to its field's
 * type. unbind nulls the same fields and the target, so each binding can be unbound only once.
 */
package com.alvefen.tclapplication.fragment.SellItem.PhotoPicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomSelleItem;

public class PhotoPickerFragment_ViewBinding implements Unbinder {
    private PhotoPickerFragment target;

    public PhotoPickerFragment_ViewBinding(PhotoPickerFragment photoPickerFragment, View view) {
        this.target = photoPickerFragment;
        // findRequiredViewAsType throws if the ID is not in the layout or the view is not of the
        // given class. The quoted field name is used in that error message.
        photoPickerFragment.btnSelectPhotoFromLibrary = (CustomSelleItem) Utils.findRequiredViewAsType(view, R.id.select_image_from_gallery, "field 'btnSelectPhotoFromLibrary'", CustomSelleItem.class);
        photoPickerFragment.btnTakeAPhoto = (CustomSelleItem) Utils.findRequiredViewAsType(view, R.id.take_a_photo, "field 'btnTakeAPhoto'", CustomSelleItem.class);
        photoPickerFragment.btnNext = (CustomButton) Utils.findRequiredViewAsType(view, R.id.button_next, "field 'btnNext'", CustomButton.class);
        photoPickerFragment.rclContainPhotos = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recyclerView_contain_photos, "field 'rclContainPhotos'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PhotoPickerFragment photoPickerFragment = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (photoPickerFragment != null) {
            // The target is cleared before the fields, so this binding no longer holds on to the
            // fragment.
            this.target = null;
            photoPickerFragment.btnSelectPhotoFromLibrary = null;
            photoPickerFragment.btnTakeAPhoto = null;
            photoPickerFragment.btnNext = null;
            photoPickerFragment.rclContainPhotos = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
