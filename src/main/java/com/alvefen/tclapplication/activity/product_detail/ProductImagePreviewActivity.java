/*
 * Reads the image list and starting position from the launching intent once, in onCreate. It gives
 * that same list to a pager adapter and to a horizontal thumbnail adapter. The pager's page-change
 * listener keeps the two in step: every change of page, whether swiped or caused by a thumbnail
 * tap, moves the thumbnail highlight and scrolls the row to it.
 */
package com.alvefen.tclapplication.activity.product_detail;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alvefen.tclapplication.adapters.ProductFullImageAdapter;
import com.alvefen.tclapplication.databinding.ActivityProductImagePreviewBinding;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProduct;
import com.alvefen.tclapplication.object.product.ProductImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of a product's images, opened from the product page with the images (in a
 * MultipleProduct, under the bundle NewSPPActivity puts in LIST_PRODUCT_IMAGE_INTENT) and the
 * tapped image's position. The pager shows each image zoomable; the thumbnail row marks the one
 * shown and moves the pager to a tapped one. Done closes the screen.
 */
public class ProductImagePreviewActivity extends AppCompatActivity implements PreviewImageThumbnailAdapter.OnThumbnailClickListener {

    /**
     * Kept for the life of the activity so the page listener and onThumbnailClick can reach the
     * pager and the thumbnail row after onCreate returns.
     */
    private ActivityProductImagePreviewBinding binding;
    /**
     * Held so the page listener can move its highlight. The thumbnail adapter never drives the
     * pager itself; it calls back onThumbnailClick instead.
     */
    private PreviewImageThumbnailAdapter mThumbnailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Lets the layout's bindings call methods of this activity, such as backClick for the Done
        // control.
        binding.setActivity(this);
        binding.progressBar.setVisibility(View.VISIBLE);

        // Starts empty and stays empty when the intent has no bundle or no images, so both
        // adapters always get a list, never null.
        List<ProductImage> productImages = new ArrayList<>();
        int selectedPosition = 0;
        // The keys NewSPPActivity.OnImageClick uses.
        Bundle bundle = getIntent().getBundleExtra("LIST_PRODUCT_IMAGE_INTENT");
        if (bundle != null) {
            MultipleProduct multipleProduct = (MultipleProduct) bundle.getSerializable("LIST_PRODUCT_IMAGE_SERIALIZABLE");
            if (multipleProduct != null && multipleProduct.getProductImages() != null) {
                productImages.addAll(multipleProduct.getProductImages());
            }
            selectedPosition = bundle.getInt("SELECTED_POSITION", 0);
        }

        binding.viewPagerImageSlide.setAdapter(new ProductFullImageAdapter(this, productImages));
        mThumbnailAdapter = new PreviewImageThumbnailAdapter(this, productImages, selectedPosition, this);
        binding.rvImageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvImageList.setAdapter(mThumbnailAdapter);
        // Registered before the jump to the start page below, so that jump also updates the
        // highlight when it changes the page. For position 0 no page change happens, which is why
        // the thumbnail adapter is given selectedPosition up front.
        binding.viewPagerImageSlide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mThumbnailAdapter.setSelectedPosition(position);
                binding.rvImageList.scrollToPosition(position);
            }
        });
        // false jumps without animation, so the screen opens on the tapped image rather than
        // sliding to it.
        binding.viewPagerImageSlide.setCurrentItem(selectedPosition, false);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onThumbnailClick(int position) {
        // Smooth-scrolls the pager. The highlight follows through onPageSelected rather than being
        // set here.
        binding.viewPagerImageSlide.setCurrentItem(position);
    }

    public void backClick() {
        finish();
    }
}
