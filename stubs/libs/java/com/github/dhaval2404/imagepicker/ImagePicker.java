// Stand-in for ImagePicker (dhaval2404).
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import java.io.File;

/**
 * Starts {@link ImagePickerActivity} for a result. On success the result intent carries the
 * picked image as a file: its Uri as the intent data and its path under {@link #EXTRA_FILE_PATH}.
 * Shaped like the library's Kotlin companion object, so Java callers can write
 * {@code ImagePicker.Companion.with(activity)} as well as {@code ImagePicker.with(activity)}.
 */
public final class ImagePicker {

    static final String EXTRA_IMAGE_PROVIDER = "extra.image_provider";
    static final String EXTRA_CROP = "extra.crop";
    static final String EXTRA_MAX_WIDTH = "extra.max_width";
    static final String EXTRA_MAX_HEIGHT = "extra.max_height";
    static final String EXTRA_SAVE_DIRECTORY = "extra.save_directory";
    public static final String EXTRA_FILE_PATH = "extra.file_path";

    /** The request code of {@link Builder#start()}. */
    public static final int REQUEST_CODE = 2404;

    public static final Companion Companion = new Companion();

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return Companion.with(activity);
    }

    public static final class Companion {

        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity);
        }

        /**
         * The picked image file named by a result intent, or null if it names none.
         */
        public File getFile(Intent data) {
            String path = data == null ? null : data.getStringExtra(EXTRA_FILE_PATH);
            return path == null ? null : new File(path);
        }
    }

    public static final class Builder {

        private final Activity activity;
        private ImageProvider imageProvider = ImageProvider.GALLERY;
        private boolean crop;
        private int maxWidth;
        private int maxHeight;
        private String saveDir;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder provider(ImageProvider imageProvider) {
            this.imageProvider = imageProvider;
            return this;
        }

        public Builder cameraOnly() {
            return provider(ImageProvider.CAMERA);
        }

        public Builder galleryOnly() {
            return provider(ImageProvider.GALLERY);
        }

        /**
         * The result is cut to the largest centred square.
         */
        public Builder cropSquare() {
            crop = true;
            return this;
        }

        /**
         * The result is scaled down, keeping its proportions, to fit within these bounds.
         */
        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        /**
         * The folder the result file is written to (default: the app's cache folder).
         */
        public Builder saveDir(File file) {
            saveDir = file.getAbsolutePath();
            return this;
        }

        public void start() {
            start(REQUEST_CODE);
        }

        public void start(int reqCode) {
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra(EXTRA_IMAGE_PROVIDER, imageProvider.name());
            intent.putExtra(EXTRA_CROP, crop);
            intent.putExtra(EXTRA_MAX_WIDTH, maxWidth);
            intent.putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            intent.putExtra(EXTRA_SAVE_DIRECTORY, saveDir);
            activity.startActivityForResult(intent, reqCode);
        }
    }
}
