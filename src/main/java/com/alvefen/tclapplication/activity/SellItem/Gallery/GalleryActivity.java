/*
 * Reads image paths from MediaStore into mPhotos once, in onCreate. The grid shows these after a
 * camera cell, so adapter position p maps to mPhotos[p - 1]. Taps go to onPhotoClicked, which
 * edits mSelected, and the tapped cell is then redrawn to show its new state. Done broadcasts
 * mSelected and closes the screen; the camera cell broadcasts its own action and closes without
 * sending the selection.
 */
package com.alvefen.tclapplication.activity.SellItem.Gallery;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.fragment.SellItem.PhotoPicker.PhotoPickerFragment;
import com.alvefen.tclapplication.utility.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks the sell item's photos from the device's pictures (at most MAX_PHOTOS, the ones already
 * picked come ticked). The first cell asks for the camera instead. The answer goes back to
 * PhotoPickerFragment as a local broadcast: ACTION_SELECTED_PHOTO with the paths, or
 * ACTION_SELECTED_CAMERA.
 */
public class GalleryActivity extends BaseActivity {
    static final int MAX_PHOTOS = 5;

    private final List<String> mPhotos = new ArrayList<>();
    /**
     * Starts empty and is replaced by a copy of the paths the caller sent, so edits never touch
     * the intent's list.
     */
    private ArrayList<String> mSelected = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        if (getIntent().getStringArrayListExtra("INTENT_SEND_SELECTED_PHOTOS") != null) {
            mSelected = new ArrayList<>(getIntent().getStringArrayListExtra("INTENT_SEND_SELECTED_PHOTOS"));
        }
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor skips the loop; try-with-resources closes a non-null one.
            while (cursor != null && cursor.moveToNext()) {
                mPhotos.add(cursor.getString(0));
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView_contain_gallery);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new PhotoAdapter());
        findViewById(R.id.button_done).setOnClickListener(v -> {
            Intent intent = new Intent(PhotoPickerFragment.ACTION_SELECTED_PHOTO);
            // The whole selection is sent, including paths that were passed in and left untouched.
            intent.putStringArrayListExtra(PhotoPickerFragment.SELECTED_PHOTO, mSelected);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            finish();
        });
    }

    private void onPhotoClicked(int position) {
        if (position == 0) {
            // The camera action carries no paths; the selection made on this screen is not sent.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(PhotoPickerFragment.ACTION_SELECTED_CAMERA));
            finish();
            return;
        }
        // Example: position 3 is the third photo, mPhotos[2].
        String path = mPhotos.get(position - 1);
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() < MAX_PHOTOS) {
            mSelected.add(path);
        } else {
            Utils.showErrorDialog(this, getString(R.string.msg_add_image_max_count));
        }
    }

    private class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_gallery_photo, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            if (position == 0) {
                holder.image.setImageResource(R.drawable.photo_camera);
                holder.image.setAlpha(1f);
            } else {
                String path = mPhotos.get(position - 1);
                Glide.with(holder.image).load(new File(path)).into(holder.image);
                // Half transparency marks a picked photo; recycled cells are reset to full
                // opacity.
                holder.image.setAlpha(mSelected.contains(path) ? 0.5f : 1f);
            }
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind, so it stays
                // right after rows move.
                onPhotoClicked(holder.getBindingAdapterPosition());
                notifyItemChanged(holder.getBindingAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return mPhotos.size() + 1;
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;

            Holder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.gallery_image);
            }
        }
    }
}
