/*
 * Shrinks each picked photo on a background thread and reports the results on the main thread. The
 * constructor copies the paths and fixes the output folder. doInBackground decodes each photo,
 * scales it down by powers of two and writes a JPEG, filling two lists together. onPostExecute
 * then passes both lists to the listener.
 */
package com.alvefen.tclapplication.fragment.SellItem.PhotoPicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes a smaller JPEG copy of each picked photo (longest side at most MAX_SIDE pixels) in the
 * app's cache, off the main thread, and hands both lists to the listener. A photo that can't be
 * read is left out of both lists.
 */
public class DecreaseImageSizeAsyncTask extends AsyncTask<Void, Void, Void> {
    static final int MAX_SIDE = 1280;

    public interface OnDecreaseListener {
        void onDecreased(List<String> originPaths, List<String> decreasePaths);
    }

    private final File mFolder;
    private final List<String> mPaths;
    private final OnDecreaseListener mListener;
    /**
     * These lists run in parallel: entry i of mOrigins is the source of entry i of mDecreased,
     * because both are added together and only after a successful write.
     */
    private final List<String> mOrigins = new ArrayList<>();
    private final List<String> mDecreased = new ArrayList<>();

    public DecreaseImageSizeAsyncTask(Context context, List<String> paths, OnDecreaseListener listener) {
        mFolder = new File(context.getCacheDir(), "sell_photos");
        mPaths = new ArrayList<>(paths);
        mListener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        mFolder.mkdirs();
        for (String path : mPaths) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // This first pass reads only the image size and loads no pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size until the longest side fits. For a 4000x3000 photo: 4000/1
            // and 4000/2 are still too big, and 4000/4 = 1000 fits, giving inSampleSize 4 and a
            // copy of about 1000x750. An unreadable file reports sizes of -1, so the loop never
            // runs.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                continue;
            }
            File out = new File(mFolder, System.nanoTime() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                mOrigins.add(path);
                mDecreased.add(out.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        mListener.onDecreased(mOrigins, mDecreased);
    }
}
