/*
 * Caches image files on disk with a byte limit. The constructor uses the external cache directory
 * when storage is mounted and the internal one otherwise, creates an images folder inside it, and
 * loads FileBasedLruOrder from order.json in that folder. Each entry links a URL to a file named
 * by a number in the folder. updateCapacity keeps the running byte total and, when a file is
 * added, evicts least recently used entries and deletes their files until the total fits the
 * capacity. FileBasedLruOrder writes the order to JSON when it is created and after each eviction,
 * and any setup failure is logged and leaves cacheFolder null.
 */
package co.ralbevio.mobile.push.sdk.util.media;

import android.content.Context;
import android.os.Environment;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileSystemLruImageCache implements ImageCache {

    /**
     * Capacity in bytes, because it is compared with the sum of file lengths.
     */
    public long capacity;
    /**
     * Running total of the bytes counted by updateCapacity, starting at 0.
     */
    public long size;

    public File baseCacheDir;
    public File cacheFolder;

    /**
     * The FileBasedLruOrder constructor sets this itself before it reads the stored order.
     */
    public FileBasedLruOrder lruOrder;

    public FileSystemLruImageCache(Context context, long capacity) {

        this.capacity = capacity;
        this.size = 0;

        try {
            // Compute the default cache directory.
            if (isExternalCacheAvailable()) {
                baseCacheDir = context.getExternalCacheDir();
            } else {
                baseCacheDir = context.getCacheDir();
            }

            // getExternalCacheDir can return null, which leaves the cache without a folder.
            if (baseCacheDir != null && baseCacheDir.exists()) {

                cacheFolder = new File(baseCacheDir, "/ibm-mce-android-sdk/cache/images");
                if (!cacheFolder.exists()) {
                    if (!cacheFolder.mkdirs()) {
                        Logger.w(
                                "MediaManager.ImageCacheFile",
                                "Failed to create file cache folder " + cacheFolder);
                        // mkdirs also creates missing parent folders; on failure no LRU order is
                        // created.
                        cacheFolder = null;
                    }
                }

                if (cacheFolder != null) {
                    Logger.d(
                            "MediaManager.ImageCacheFile",
                            "File cache initiated with folder " + cacheFolder);

                    try {
                        // The constructor reads order.json and calls updateCapacity for each valid
                        // entry, so size counts the stored files once this line returns.
                        lruOrder = new FileBasedLruOrder(this, new File(cacheFolder, "/order.json"));
                    } catch (Exception e) {
                        Logger.e(
                                "MediaManager.ImageCacheFile", "Failed to initiate file cache", e);
                        cacheFolder = null;
                    }
                }
            }
        } catch (Throwable e) {
            Logger.e(
                    "MediaManager.ImageCacheFile", "Failed to initiate LRU file cache", e);
            baseCacheDir = null;
            cacheFolder = null;
        }
    }

    public final boolean isExternalCacheAvailable() {

        String state = Environment.getExternalStorageState();

        // Only MEDIA_MOUNTED counts, so storage mounted read-only falls back to the internal cache
        // directory.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }

        return false;
    }

    /**
     * An entry counts as valid when its numbered file exists; the file's size is not checked.
     */
    public boolean isEntryValid(ImageFileEntry entry) {

        File imageFile = getStoredImageFile(entry.getFileIndex());

        return imageFile.exists();
    }

    /**
     * Does nothing when the entry's file does not exist. For example, with a 10 MB capacity and 9
     * MB stored, allocating a 3 MB file makes size 12 MB, and the oldest entries are then evicted
     * until size is 10 MB or less.
     */
    public void updateCapacity(boolean allocation, ImageFileEntry entry)
            throws IOException, JSONException {

        File imageFile = getStoredImageFile(entry.getFileIndex());

        if (imageFile.exists()) {

            long fileSize = imageFile.length();
            // Integer division, so a file under 1 MB is logged as 0MB.
            long fileSizeMB = fileSize / (1024 * 1024);

            if (allocation) {

                Logger.d(
                        "MediaManager.ImageCacheFile",
                        "Allocating " + fileSizeMB + "MB. Status: " + getAllocationStatusString());

                size += fileSize;

                // Ensure that the cache does not exceed the capacity.
                while ((size > capacity) && !lruOrder.isEmpry()) {

                    // Each eviction also rewrites order.json.
                    ImageFileEntry leastRecentUsed = lruOrder.removeLeastRecentlyUsed();

                    File fileToRemove = getStoredImageFile(leastRecentUsed.getFileIndex());

                    // If the file is already gone, nothing is subtracted and the loop moves on to
                    // the next oldest entry.
                    if (fileToRemove.exists()) {
                        long fileSizeToRemove = fileToRemove.length();
                        size -= fileSizeToRemove;
                        fileToRemove.delete();
                    }
                }
            } else {

                Logger.d(
                        "MediaManager.ImageCacheFile",
                        "Deallocating " + fileSizeMB + "MB. Status: " + getAllocationStatusString());

                // Only the byte total changes; the LRU order and the file stay as they are.
                size -= fileSize;
            }

            Logger.d(
                    "MediaManager.ImageCacheFile", "Allocation status after: " + getAllocationStatusString());
        }
    }

    public final String getAllocationStatusString() {
        // Whole megabytes only, so 5,500,000 bytes shows as 5MB.
        return "[" + size / (1024 * 1024) + "MB / " + capacity / (1024 * 1024) + "MB]";
    }

    public final File getStoredImageFile(long fileIndex) {
        // The file name is the decimal index, so index 7 is the file "7" in the cache folder.
        return new File(cacheFolder, "/" + fileIndex);
    }

    /**
     * Equality and hash use only the URL, so two entries with the same URL but different indexes
     * are equal, and LruOrder.add replaces the earlier one.
     */
    public class ImageFileEntry {

        public String url;
        public long fileIndex;

        public ImageFileEntry(String url, long fileIndex) {
            this.url = url;
            this.fileIndex = fileIndex;
        }

        public String getUrl() {
            return url;
        }

        public long getFileIndex() {
            return fileIndex;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ImageFileEntry that = (ImageFileEntry)o;

            return url.equals(that.url);

        }

        @Override
        public int hashCode() {
            return url.hashCode();
        }

        @Override
        public String toString() {
            return "ImageFileEntry{" +
                    "url='" + url + '\'' +
                    ", fileIndex=" + fileIndex +
                    '}';
        }
    }

    /**
     * Keeps the in-memory LRU order, a URL-to-entry map and the next free index, and mirrors the
     * order to the storage file.
     */
    public class FileBasedLruOrder {

        public FileSystemLruImageCache parent;

        public File storageFile;
        public LruOrder<ImageFileEntry> lruOrder;
        public Map<String, ImageFileEntry> urlToFileEntryMap;

        /**
         * One past the highest index read, which is the next unused file index; for example,
         * stored indexes 0 and 3 give 4.
         */
        public long maxIndex = 0;

        public FileBasedLruOrder(FileSystemLruImageCache parent, File storageFile)
                throws IOException, JSONException {

            this.parent = parent;
            this.storageFile = storageFile;

            lruOrder = new LruOrder<>();

            urlToFileEntryMap = new HashMap<>();

            // Eviction during the read goes through parent.lruOrder, so it must point here first.
            parent.lruOrder = this;

            if (storageFile.exists()) {
                // Any read failure, such as bad JSON or a missing key, rewrites the file from the
                // entries added before the failure.
                try {
                    // Populate from file.
                    readOrder();
                } catch (Exception e) {
                    // Create a new order file.
                    saveOrder();
                }
            } else {
                // Create a new order file.
                saveOrder();
            }
        }

        /**
         * An empty order makes LinkedList.remove(0) throw IndexOutOfBoundsException, so
         * updateCapacity checks isEmpry first. Only this method and isEmpry are synchronized on
         * this object.
         */
        public synchronized ImageFileEntry removeLeastRecentlyUsed() throws IOException, JSONException {

            ImageFileEntry lrm = lruOrder.removeLeastRecentlyUsed();

            // Keeps the URL map in step with the order.
            urlToFileEntryMap.remove(lrm.getUrl());

            saveOrder();

            return lrm;
        }

        public synchronized boolean isEmpry() {
            return lruOrder.isEmpty();
        }

        public final void readOrder() throws IOException, JSONException {

            JSONObject json = readJSON(storageFile);

            // Expected form: {"order":[{"url":..., "fileIndex":...}]}, oldest first.
            JSONArray order = json.getJSONArray("order");

            for (int i = 0 ; i < order.length() ; i++) {
                JSONObject entry = order.getJSONObject(i);

                long fileIndex = entry.getLong("fileIndex");
                String url = entry.getString("url");

                ImageFileEntry imageFileEntry = new ImageFileEntry(url, fileIndex);

                // Entries whose files are gone are skipped, so they drop out of the file at the
                // next save.
                if (parent.isEntryValid(imageFileEntry)) {

                    lruOrder.add(imageFileEntry);
                    urlToFileEntryMap.put(url, imageFileEntry);

                    maxIndex = Math.max(maxIndex, fileIndex + 1);

                    // This may evict entries and rewrite order.json during the loop; the file was
                    // fully parsed at the start, so the loop still sees the old content.
                    parent.updateCapacity(true, imageFileEntry);
                }
            }

            Logger.d("MediaManager.ImageCacheFile", "Lru order after read: " + lruOrder);
        }

        public final JSONObject readJSON(File file) throws IOException, JSONException {

            FileInputStream in = new FileInputStream(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder sb = new StringBuilder();

            // Lines are joined with newlines and the result is trimmed before parsing.
            while (reader.ready()) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line).append("\n");
            }
            reader.close();

            return new JSONObject(sb.toString().trim());
        }

        public final void saveOrder() throws IOException, JSONException {

            JSONObject json = new JSONObject();

            JSONArray order = new JSONArray();

            // getOrder returns a copy, oldest first, so the file keeps the LRU order.
            for (ImageFileEntry entry : lruOrder.getOrder()) {
                JSONObject entryJson = new JSONObject();
                entryJson.put("url", entry.getUrl());
                entryJson.put("fileIndex", entry.getFileIndex());
                order.put(entryJson);
            }

            json.put("order", order);

            // PrintWriter creates the file or truncates an existing one.
            PrintWriter out = new PrintWriter(storageFile);

            out.println(json.toString());

            out.close();

            Logger.d("MediaManager.ImageCacheFile", "Lru order after store: " + lruOrder);
        }

        @Override
        public String toString() {
            return "FileBasedLruOrder{" +
                    "parent=" + parent +
                    ", storageFile=" + storageFile +
                    ", lruOrder=" + lruOrder +
                    ", urlToFileEntryMap=" + urlToFileEntryMap +
                    ", maxIndex=" + maxIndex +
                    '}';
        }
    }
}
