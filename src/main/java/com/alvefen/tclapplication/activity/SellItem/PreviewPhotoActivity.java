/*
 * Full-screen photo viewer: it reads a list of photo strings and a start index from the intent
 * bundle and shows them in a ViewPager. Left and right arrows step through the photos with
 * wraparound. Tapping a photo toggles the done button and arrow bar with a fade, while tapping the
 * drag view only brings them back. isEnableCustomBar records which state the bars are in.
 */
package com.alvefen.tclapplication.activity.SellItem;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.product_detail.IPreviewImageView;
import com.alvefen.tclapplication.customs.Animation.CustomAnimate;

import java.util.ArrayList;
import java.util.List;

public class PreviewPhotoActivity extends BaseActivity implements IPreviewImageView {

    @BindView(R.id.button_done)
    ImageView buttonDone;

    @BindView(R.id.menu_right)
    ImageView menuRight;

    @BindView(R.id.menu_left)
    ImageView menuLeft;

    @BindView(R.id.contain_menu)
    LinearLayout containMenu;

    @BindView(R.id.contain_done)
    FrameLayout containDone;

    @BindView(R.id.viewPager_preview_image)
    ViewPager viewPager;

    @BindView(R.id.contain_viewPager)
    FrameLayout containViewPager;

    private PreviewPhotosAdapter mPreviewPhotosAdapter;
    /**
     * True while the done button and arrow bar are shown; flipped after each animation call so
     * photo taps alternate hide and show.
     */
    private boolean isEnableCustomBar = true;
    /**
     * Index the arrow buttons step from, seeded from the intent's PHOTO_PREVIEW value.
     */
    private int currentPosition = 0;
    /**
     * Number of photos, not the last index; the last page is maxPosition - 1.
     */
    private int maxPosition = 0;
    private boolean isViewPagerFocus = false;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dragger_preview_product_image);
        ButterKnife.bind(this);
        // Without the PREVIEW_PHOTOS bundle no adapter is set, and the pager stays empty.
        if (this.getIntent() != null) {
            Bundle bundle = this.getIntent().getBundleExtra("PREVIEW_PHOTOS");
            if (bundle != null) {
                ArrayList<String> selectedPhotos = bundle.getStringArrayList("SELECTED_PHOTO");
                currentPosition = bundle.getInt("PHOTO_PREVIEW");
                createPager(selectedPhotos);
            }
        }

    }

    public void createPager(List<String> selectedPhotos) {
        maxPosition = selectedPhotos.size();
        mPreviewPhotosAdapter = new PreviewPhotosAdapter(this, selectedPhotos, new PreviewPhotosAdapter.OnTouchImageListener() {
            @Override
            public void OnClickImage() {
                if (isEnableCustomBar) {
                    disableCustomBar();
                } else {
                    enableCustomBar();
                }
                isEnableCustomBar = !isEnableCustomBar;
            }

            @Override
            public void OnZoomingImage() {
            }

            @Override
            public void OnResetImageSize() {
            }
        });
        viewPager.setAdapter(mPreviewPhotosAdapter);
        viewPager.setCurrentItem(currentPosition);
    }

    @OnClick(R.id.button_done)
    public void finishActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick(R.id.drag_view)
    public void previewClick() {
        // Only restores hidden bars; unlike a photo tap, it never hides them.
        if (!isEnableCustomBar) {
            enableCustomBar();
            isEnableCustomBar = !isEnableCustomBar;
        }
    }

    @OnClick(R.id.menu_left)
    public void backImage() {
        if (currentPosition > 0) {
            currentPosition--;
        } else {
            // Wraps to the end: with 3 photos, Back from index 0 goes to index 2.
            currentPosition = maxPosition - 1;
        }
        viewPager.setCurrentItem(currentPosition, true);
    }

    @OnClick(R.id.menu_right)
    public void nextImage() {
        if (currentPosition < maxPosition - 1) {
            currentPosition++;
        } else {
            // Wraps to the start: with 3 photos, Next from index 2 goes to index 0.
            currentPosition = 0;
        }
        viewPager.setCurrentItem(currentPosition, true);
    }

    public void disableCustomBar() {
        // Fades to alpha 0 over 200 and sets GONE only when the fade ends, so the view stays
        // visible during the animation and frees its space afterwards.
        CustomAnimate.disableViewByAlpha(buttonDone, 0, 200, new CustomAnimate.OnEndAnimateListener() {
            @Override
            public void onEndAnimate(View v) {
                v.setVisibility(View.GONE);
            }
        });

        CustomAnimate.disableViewByAlpha(containMenu, 0, 200, new CustomAnimate.OnEndAnimateListener() {
            @Override
            public void onEndAnimate(View v) {
                v.setVisibility(View.GONE);
            }
        });
    }

    public void enableCustomBar() {
        // Sets the view VISIBLE as the fade to alpha 1 starts, since a GONE view would not show
        // the animation.
        CustomAnimate.enableViewByAlpha(buttonDone, 1, 200, new CustomAnimate.OnStartAnimateListener() {
            @Override
            public void onStartAnimate(View v) {
                v.setVisibility(View.VISIBLE);
            }
        });

        CustomAnimate.enableViewByAlpha(containMenu, 1, 200, new CustomAnimate.OnStartAnimateListener() {
            @Override
            public void onStartAnimate(View v) {
                v.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean isZooming() {
        return isViewPagerFocus;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
