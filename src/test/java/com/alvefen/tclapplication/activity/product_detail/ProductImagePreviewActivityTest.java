/*
 * Opens ProductImagePreviewActivity with an intent shaped like the product page's: a Bundle under
 * LIST_PRODUCT_IMAGE_INTENT that holds the image list and the selected position. It checks that
 * the thumbnail adapter lists exactly the images handed over, none here, and that tapping Done
 * finishes the activity.
 */
package com.alvefen.tclapplication.activity.product_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProduct;
import com.alvefen.tclapplication.object.product.ProductImage;
import com.alvefen.tclapplication.testing.ScreenTap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The image preview opened with the extras the product page gives it, its thumbnails listing the
 * images handed over (none here), and its Done tap, bound through the data-binding mapper,
 * closing it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductImagePreviewActivityTest {

    @Test
    public void opensFromTheProductPagesExtrasAndClosesOnDone() {
        Bundle bundle = new Bundle();
        // The list must be Serializable to go into the Bundle; it is empty, so the adapter is
        // expected to report zero items.
        bundle.putSerializable("LIST_PRODUCT_IMAGE_SERIALIZABLE", new MultipleProduct(new ArrayList<ProductImage>()));
        bundle.putInt("SELECTED_POSITION", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductImagePreviewActivity.class)
                .putExtra("LIST_PRODUCT_IMAGE_INTENT", bundle);
        // setup() takes the activity through create, start and resume, so its views and the list's
        // adapter exist before findViewById.
        ProductImagePreviewActivity activity = Robolectric.buildActivity(ProductImagePreviewActivity.class, intent).setup().get();
        RecyclerView thumbnails = activity.findViewById(R.id.rvImageList);
        assertEquals(0, thumbnails.getAdapter().getItemCount());

        // isFinishing becomes true once the Done handler calls finish, and the test needs no
        // looper pumping for that.
        ScreenTap.on(activity.findViewById(R.id.buttonDone));
        assertTrue(activity.isFinishing());
    }
}
