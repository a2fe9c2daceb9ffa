/*
 * Turns integer typeface codes into fonts loaded from the app's assets, and applies them to text
 * views. getTypeface maps a code to an asset path, loads it with Typeface.createFromAsset and
 * caches the result by code, so each font is read from assets only once. setTypeface reads the
 * code from an AttributeSet, while setTypefaceUsingTypedArray reads it from a TypedArray the
 * caller already holds, as HPTextView does. Both also turn on subpixel and antialias text flags.
 */
package com.hp.printosmobilelib.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.TextView;

import com.hp.printosmobilelib.ui.R;

/**
 * Provides access to all the app's fonts, primarily by means of setTypeface
 */
public class TypefaceManager {

    /**
     * Only the initial capacity of the cache; SparseArray grows when more codes are stored.
     */
    private static final int TYPE_FACE_COUNT = 10;

    /**
     * Keyed by the requested code, not by the file, so an unknown code gets its own entry that
     * holds the regular font.
     */
    private static final SparseArray<Typeface> Cache = new SparseArray<Typeface>(TYPE_FACE_COUNT);

    private TypefaceManager() {
    }

    /**
     * Checks the typeface attribute of each supported widget styleable in a fixed order and uses
     * the first one present. If attrs is non-null but none is set, tf stays null and is passed to
     * the view as is. If attrs is null, the regular HP font is used.
     */
    public static void setTypeface(TextView target, Context context, AttributeSet attrs) {

        Typeface tf = null;

        if (attrs != null) {

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HPTextView);
            if (a.hasValue(R.styleable.HPTextView_typeface)) {
                tf = getTypeface(context, a.getInt(R.styleable.HPTextView_typeface, HPTypeface.HP_REGULAR));
            } else if (a.hasValue(R.styleable.ResizeTextView_typeface)) {
                tf = getTypeface(context, a.getInt(R.styleable.ResizeTextView_typeface, HPTypeface.HP_REGULAR));
            } else if (a.hasValue(R.styleable.HPEditText_typeface)) {
                tf = getTypeface(context, a.getInt(R.styleable.HPEditText_typeface, HPTypeface.HP_REGULAR));
            } else if (a.hasValue(R.styleable.HPAutoCompleteEditText_typeface)) {
                tf = getTypeface(context, a.getInt(R.styleable.HPAutoCompleteEditText_typeface, HPTypeface.HP_REGULAR));
            }

            // The TypedArray was obtained here, so it is recycled here.
            a.recycle();
        } else {
            tf = getTypeface(context, HPTypeface.HP_REGULAR);
        }

        target.setPaintFlags(target.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        target.setTypeface(tf);
    }

    /**
     * Starts from the regular HP font and overrides it only when the target's own widget class has
     * a typeface value. The TypedArray is neither obtained nor recycled here; the caller owns it
     * and must recycle it after this call.
     */
    public static void setTypefaceUsingTypedArray(TextView target, Context context, TypedArray attrs) {

        Typeface tf = getTypeface(context, HPTypeface.HP_REGULAR);

        if (attrs != null) {
            if (target instanceof HPTextView && attrs.hasValue(R.styleable.HPTextView_typeface)) {
                tf = getTypeface(context, attrs.getInt(R.styleable.HPTextView_typeface, HPTypeface.HP_REGULAR));
            } else if (target instanceof ResizeTextView && attrs.hasValue(R.styleable.ResizeTextView_typeface)) {
                tf = getTypeface(context, attrs.getInt(R.styleable.ResizeTextView_typeface, HPTypeface.HP_REGULAR));
            } else if (target instanceof HPEditText && attrs.hasValue(R.styleable.HPEditText_typeface)) {
                tf = getTypeface(context, attrs.getInt(R.styleable.HPEditText_typeface, HPTypeface.HP_REGULAR));
            } else if (target instanceof HPAutoCompleteEditText && attrs.hasValue(R.styleable.HPAutoCompleteEditText_typeface)) {
                tf = getTypeface(context, attrs.getInt(R.styleable.HPAutoCompleteEditText_typeface, HPTypeface.HP_REGULAR));
            }
        }

        target.setPaintFlags(target.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        target.setTypeface(tf);
    }

    /**
     * Returns the cached face if one exists, otherwise loads it and stores it under typeFaceType.
     * Any code without its own case falls through to the regular HP font.
     */
    public static Typeface getTypeface(Context context, int typeFaceType) {

        Typeface tf = Cache.get(typeFaceType);

        if (tf == null) {

            String fontPath;
            switch (typeFaceType) {
                case HPTypeface.ROBOTO_REGULAR:
                    fontPath = "fonts/Roboto-Regular.ttf";
                    break;
                case HPTypeface.ROBOTO_MEDIUM:
                    fontPath = "fonts/Roboto-Medium.ttf";
                    break;
                case HPTypeface.ROBOTO_BOLD:
                    fontPath = "fonts/Roboto-Bold.ttf";
                    break;
                case HPTypeface.ROBOTO_LIGHT:
                    fontPath = "fonts/Roboto-Light.ttf";
                    break;
                case HPTypeface.HP_BOLD:
                    fontPath = "fonts/HPSimplifiedW01-Bold.ttf";
                    break;
                case HPTypeface.HP_BOLD_ITALIC:
                    fontPath = "fonts/HPSimplifiedW01-BoldItalic.ttf";
                    break;
                case HPTypeface.HP_ITALIC:
                    fontPath = "fonts/HPSimplifiedW01-Italic.ttf";
                    break;
                case HPTypeface.HP_LIGHT:
                    fontPath = "fonts/HPSimplifiedW01-Light.ttf";
                    break;
                case HPTypeface.HP_LIGHT_ITALIC:
                    fontPath = "fonts/HPSimplifiedW01-LightItalic.ttf";
                    break;
                case HPTypeface.JUST_ANOTHER_HAND_REGULAR:
                    fontPath = "fonts/justanotherhand-regular.ttf";
                    break;
                default:
                case HPTypeface.HP_REGULAR:
                    fontPath = getFontPath(HPTypeface.HP_REGULAR);
                    break;
            }
            // Loading happens only on a cache miss; later calls with the same code return this
            // same Typeface object.
            tf = Typeface.createFromAsset(context.getAssets(), fontPath);
            Cache.put(typeFaceType, tf);
        }

        return tf;
    }

    /**
     * Integer codes read from the typeface attributes and used as cache keys; they run from 0 to
     * 10.
     */
    public static class HPTypeface {

        public static final int ROBOTO_REGULAR = 0;
        public static final int ROBOTO_MEDIUM = 1;
        public static final int ROBOTO_BOLD = 2;
        public static final int ROBOTO_LIGHT = 3;
        public static final int HP_BOLD = 4;
        public static final int HP_BOLD_ITALIC = 5;
        public static final int HP_ITALIC = 6;
        public static final int HP_LIGHT = 7;
        public static final int HP_LIGHT_ITALIC = 8;
        public static final int HP_REGULAR = 9;
        public static final int JUST_ANOTHER_HAND_REGULAR = 10;

        private HPTypeface() {
        }
    }

    /**
     * Same code-to-path table as getTypeface, without loading anything. Unknown codes also map to
     * the regular HP font.
     */
    public static String getFontPath(int typeFaceType) {

        String fontPath = "";
        switch (typeFaceType) {
            case HPTypeface.ROBOTO_REGULAR:
                fontPath = "fonts/Roboto-Regular.ttf";
                break;
            case HPTypeface.ROBOTO_MEDIUM:
                fontPath = "fonts/Roboto-Medium.ttf";
                break;
            case HPTypeface.ROBOTO_BOLD:
                fontPath = "fonts/Roboto-Bold.ttf";
                break;
            case HPTypeface.ROBOTO_LIGHT:
                fontPath = "fonts/Roboto-Light.ttf";
                break;
            case HPTypeface.HP_BOLD:
                fontPath = "fonts/HPSimplifiedW01-Bold.ttf";
                break;
            case HPTypeface.HP_BOLD_ITALIC:
                fontPath = "fonts/HPSimplifiedW01-BoldItalic.ttf";
                break;
            case HPTypeface.HP_ITALIC:
                fontPath = "fonts/HPSimplifiedW01-Italic.ttf";
                break;
            case HPTypeface.HP_LIGHT:
                fontPath = "fonts/HPSimplifiedW01-Light.ttf";
                break;
            case HPTypeface.HP_LIGHT_ITALIC:
                fontPath = "fonts/HPSimplifiedW01-LightItalic.ttf";
                break;
            case HPTypeface.JUST_ANOTHER_HAND_REGULAR:
                fontPath = "fonts/justanotherhand-regular.ttf";
                break;
            default:
            case HPTypeface.HP_REGULAR:
                fontPath = "fonts/HPSimplifiedW01-Regular.ttf";
                break;
        }

        return fontPath;
    }
}
