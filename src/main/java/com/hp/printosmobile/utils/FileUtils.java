package com.hp.printosmobile.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Files of the app: assets, screenshots of views, stored images and downloaded reports, and the
 * content URIs (the app's FileProvider, authority packageName + ".provider") other apps read.
 */
public class FileUtils {

    private static final String TAG = FileUtils.class.getSimpleName();
    private static final String PROVIDER_SUFFIX = ".provider";
    private static final String SHARED_IMAGES_FOLDER = "images";
    private static final String REPORTS_FOLDER = "reports";
    private static final String DEFAULT_CSV_FILE_NAME = "report.csv";
    private static final String FILE_NAME_KEY = "filename=";

    private FileUtils() {
    }

    //region assets

    /**
     * The asset's text (UTF-8); "" when it can't be read.
     */
    public static String loadAssetFile(Context context, String fileName) {
        try (InputStream input = context.getAssets().open(fileName)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            HPLogger.e(TAG, "Unable to read asset " + fileName, e);
            return "";
        }
    }

    /**
     * Same as loadAssetFile.
     */
    public static String loadAssestFile(Context context, String fileName) throws IOException {
        return loadAssetFile(context, fileName);
    }

    //endregion

    //region screenshots

    /**
     * The view as drawn now; null when it has no size yet.
     */
    public static Bitmap getScreenShot(View view) {
        if (view == null) {
            return null;
        }
        return getScreenShot(view, view.getWidth(), view.getHeight());
    }

    /**
     * The top-left width x height of the view as drawn now; null for an empty size.
     */
    public static Bitmap getScreenShot(View view, int width, int height) {
        if (view == null || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The whole content of a scroll container, also the part scrolled out of sight.
     */
    public static Bitmap takeScreenShotForScrollView(ViewGroup scrollView) {
        if (scrollView == null) {
            return null;
        }
        if (scrollView.getChildCount() == 0) {
            return getScreenShot(scrollView);
        }
        View content = scrollView.getChildAt(0);
        return getScreenShot(content, content.getWidth(), content.getHeight());
    }

    /**
     * The parent view with the horizontal list drawn in full: the list's scrolled-out items are
     * appended at the right of the parent's picture.
     */
    public static Bitmap getScreenShotWithHorizontalRecyclerView(View parentView, View recyclerLayout) {
        Bitmap parent = getScreenShot(parentView);
        if (parent == null || recyclerLayout == null) {
            return parent;
        }
        int extraWidth = 0;
        if (recyclerLayout instanceof ViewGroup && ((ViewGroup) recyclerLayout).getChildCount() > 0) {
            ViewGroup group = (ViewGroup) recyclerLayout;
            View last = group.getChildAt(group.getChildCount() - 1);
            extraWidth = Math.max(0, last.getRight() - group.getWidth());
        }
        if (extraWidth == 0) {
            return parent;
        }
        Bitmap result = Bitmap.createBitmap(parent.getWidth() + extraWidth, parent.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(parent, 0, 0, null);
        ViewGroup group = (ViewGroup) recyclerLayout;
        int[] parentLocation = new int[2];
        int[] listLocation = new int[2];
        parentView.getLocationInWindow(parentLocation);
        group.getLocationInWindow(listLocation);
        canvas.clipRect(parent.getWidth(), 0, parent.getWidth() + extraWidth, parent.getHeight());
        canvas.translate(parent.getWidth() - group.getWidth(), listLocation[1] - parentLocation[1]);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getRight() > group.getWidth()) {
                canvas.save();
                canvas.translate(child.getLeft(), child.getTop());
                child.draw(canvas);
                canvas.restore();
            }
        }
        return result;
    }

    /**
     * first above second, as wide as the wider one. Either may be null.
     */
    public static Bitmap combineImages(Bitmap first, Bitmap second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        int width = Math.max(first.getWidth(), second.getWidth());
        Bitmap result = Bitmap.createBitmap(width, first.getHeight() + second.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, 0, first.getHeight(), null);
        return result;
    }

    //endregion

    //region files and uris

    /**
     * Writes the bitmap as name.png in the app's cache and returns its content URI, which other
     * apps may read; null when it can't be written.
     */
    public static Uri store(Context context, Bitmap bitmap, String name) {
        if (context == null || bitmap == null) {
            return null;
        }
        File folder = new File(context.getCacheDir(), SHARED_IMAGES_FOLDER);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, (TextUtils.isEmpty(name) ? "image" : name) + ".png");
        try (OutputStream output = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        } catch (IOException e) {
            HPLogger.e(TAG, "Unable to store the image", e);
            return null;
        }
        return getUriForFile(context, file);
    }

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + PROVIDER_SUFFIX, file);
    }

    /**
     * A new file for a camera picture, named prefix + time, in the app's pictures folder.
     */
    public static File getOutputMediaFile(String prefix) {
        Context context = PrintOSApplication.getAppContext();
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * The file path behind a picked content URI (its MediaStore data column), or the URI's path.
     */
    public static String getRealPathFromURIPath(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            HPLogger.e(TAG, "Unable to resolve " + uri, e);
        }
        return uri.getPath();
    }

    /**
     * The file name the server gives in Content-Disposition ("attachment; filename=x.csv"), or
     * report.csv.
     */
    public static String getCSVFileName(Response<?> response) {
        String disposition = response == null ? null : response.headers().get("Content-Disposition");
        if (disposition != null) {
            int index = disposition.indexOf(FILE_NAME_KEY);
            if (index >= 0) {
                String name = disposition.substring(index + FILE_NAME_KEY.length()).replace("\"", "").trim();
                int end = name.indexOf(';');
                if (end >= 0) {
                    name = name.substring(0, end).trim();
                }
                if (!name.isEmpty()) {
                    return name;
                }
            }
        }
        return DEFAULT_CSV_FILE_NAME;
    }

    /**
     * Writes the response body into fileName in the app's cache; null when it can't be written.
     */
    public static File convertResponseToCSVFile(ResponseBody responseBody, String fileName) {
        if (responseBody == null) {
            return null;
        }
        File folder = new File(PrintOSApplication.getAppContext().getCacheDir(), REPORTS_FOLDER);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, TextUtils.isEmpty(fileName) ? DEFAULT_CSV_FILE_NAME : fileName);
        try (InputStream input = responseBody.byteStream(); OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } catch (IOException e) {
            HPLogger.e(TAG, "Unable to write " + fileName, e);
            return null;
        }
        return file;
    }

    //endregion
}
