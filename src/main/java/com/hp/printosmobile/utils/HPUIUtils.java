package com.hp.printosmobile.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.Collections;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;
import io.github.kobakei.materialfabspeeddial.FabSpeedDialMenu;

/**
 * View helpers shared by the screens: visibility, toasts, the soft keyboard, click debouncing,
 * expand and collapse animations, sizes and spans.
 */
public class HPUIUtils {

    /**
     * A debounced view takes no second click within this time.
     */
    private static final long DEFAULT_DEBOUNCE_MS = 300;
    private static final long DEFAULT_ANIMATION_DURATION_MS = 250;

    private static final Set<View> debouncedViews = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Random random = new Random();
    private static Toast currentToast;

    private HPUIUtils() {
    }

    /**
     * VISIBLE when visible, otherwise (also for null) GONE, for every non-null view.
     */
    public static void setVisibility(Boolean visible, View... views) {
        if (views == null) {
            return;
        }
        boolean show = visible != null && visible;
        for (View view : views) {
            if (view != null) {
                view.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Same as setVisibility.
     */
    public static void setVisibilityForViews(Boolean visible, View... views) {
        setVisibility(visible, views);
    }

    //region toasts

    public static void displayToast(Context context, String message) {
        displayToast(context, message, true);
    }

    /**
     * With cancelPrevious the toast this class showed last is cancelled first.
     */
    public static void displayToast(Context context, String message, boolean cancelPrevious) {
        showToast(context, message, Toast.LENGTH_SHORT, null, 0, 0, cancelPrevious);
    }

    public static void displayToast(Context context, int gravity, String message) {
        showToast(context, message, Toast.LENGTH_SHORT, gravity, 0, 0, true);
    }

    public static void displayToast(Context context, int gravity, int duration, String message) {
        showToast(context, message, duration, gravity, 0, 0, true);
    }

    public static void displayToast(Context context, int gravity, int duration, String message, boolean cancelPrevious) {
        showToast(context, message, duration, gravity, 0, 0, cancelPrevious);
    }

    public static void displayToast(Context context, int gravity, int xOffset, int yOffset, String message) {
        showToast(context, message, Toast.LENGTH_SHORT, gravity, xOffset, yOffset, true);
    }

    public static void displayToastWithCenteredText(Context context, String message) {
        Toast toast = showToast(context, message, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0, true);
        if (toast != null && toast.getView() != null) {
            TextView textView = toast.getView().findViewById(android.R.id.message);
            if (textView != null) {
                textView.setGravity(Gravity.CENTER);
            }
        }
    }

    /**
     * Cancels currentToast (and the toast this class showed last) and shows the message.
     * Returns the toast now shown.
     */
    public static Toast displayToastAndCancelCurrent(Context context, Toast currentToastView, String message, int duration) {
        if (currentToastView != null) {
            currentToastView.cancel();
        }
        return showToast(context, message, duration, null, 0, 0, true);
    }

    private static Toast showToast(Context context, String message, int duration, Integer gravity,
                                   int xOffset, int yOffset, boolean cancelPrevious) {
        if (context == null || TextUtils.isEmpty(message)) {
            return null;
        }
        if (cancelPrevious && currentToast != null) {
            currentToast.cancel();
        }
        Toast toast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                message, duration);
        if (gravity != null) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
        currentToast = toast;
        return toast;
    }

    /**
     * Shows the error's message as a toast.
     */
    public static void displayErrorMsg(Throwable throwable, Context context) {
        if (context == null) {
            return;
        }
        APIException exception = throwable instanceof APIException
                ? (APIException) throwable : APIException.create(APIException.Kind.UNEXPECTED);
        displayToast(context, HPLocaleUtils.getSimpleErrorMsg(context, exception));
    }

    /**
     * Shows the message of the sign-in service's SMS error; without one, defaultMessage, or the
     * general message of the exception.
     */
    public static void displayErrorMsgForAAAError(APIException exception, Context context, String defaultMessage) {
        if (context == null) {
            return;
        }
        String message = null;
        if (exception != null && exception.getAAAError() != null && exception.getAAAError().getSmsError() != null) {
            message = exception.getAAAError().getSmsError().getMessage();
        }
        if (TextUtils.isEmpty(message)) {
            message = !TextUtils.isEmpty(defaultMessage) ? defaultMessage : HPLocaleUtils.getSimpleErrorMsg(context, exception);
        }
        displayToast(context, message);
    }

    //endregion

    //region keyboard

    public static void hideSoftKeyboard(Context context, View... views) {
        if (context == null || views == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    //endregion

    //region debounce

    public static void debounce(View view, Runnable code) {
        debounce(view, code, DEFAULT_DEBOUNCE_MS);
    }

    /**
     * Runs code unless the view ran code within the last delayMs; further calls in that time are
     * ignored. Must be called on the main thread.
     */
    public static void debounce(View view, Runnable code, long delayMs) {
        if (code == null) {
            return;
        }
        if (view == null) {
            code.run();
            return;
        }
        if (debouncedViews.contains(view)) {
            return;
        }
        debouncedViews.add(view);
        view.postDelayed(() -> debouncedViews.remove(view), delayMs);
        code.run();
    }

    //endregion

    //region expand / collapse

    public static void expand(View view) {
        expand(view, null, DEFAULT_ANIMATION_DURATION_MS);
    }

    public static void expand(View view, float weight) {
        expand(view, weight, DEFAULT_ANIMATION_DURATION_MS);
    }

    /**
     * Shows the view, growing it from 0 to its measured height. With a weight the view ends as a
     * weighted LinearLayout child (height 0, that weight), otherwise with a wrap-content height.
     */
    public static void expand(final View view, final Float weight, long duration) {
        if (view == null) {
            return;
        }
        int parentWidth = view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0;
        int widthSpec = parentWidth > 0
                ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (interpolatedTime >= 1) {
                    if (weight != null && params instanceof LinearLayout.LayoutParams) {
                        params.height = 0;
                        ((LinearLayout.LayoutParams) params).weight = weight;
                    } else {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                } else {
                    params.height = (int) (targetHeight * interpolatedTime);
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * Expands a frame layout child the same way as expand.
     */
    public static void expandFrameLayout(View view) {
        expand(view);
    }

    public static void collapse(View view) {
        collapse(view, DEFAULT_ANIMATION_DURATION_MS);
    }

    /**
     * Shrinks the view from its height to 0, then hides it (GONE).
     */
    public static void collapse(final View view, long duration) {
        if (view == null) {
            return;
        }
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime >= 1) {
                    view.setVisibility(View.GONE);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    //endregion

    //region sizes

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Same as dpToPx.
     */
    public static int convertToPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(px / density);
    }

    /**
     * The width the text takes in the text view's paint.
     */
    public static float getTextWidth(TextView textView, String text) {
        if (textView == null || text == null) {
            return 0;
        }
        return textView.getPaint().measureText(text);
    }

    /**
     * Layout params of a dashboard panel: full width, wrap content, with the panel spacer below.
     */
    public static LinearLayout.LayoutParams getPanelLayoutParams(Context context) {
        return getPanelLayoutParams(context.getResources().getDimensionPixelSize(R.dimen.panel_vertical_spacer));
    }

    public static LinearLayout.LayoutParams getPanelLayoutParams(int bottomSpacer) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, bottomSpacer);
        return params;
    }

    //endregion

    //region activity transitions

    /**
     * The navigation bar's background for a shared-element transition; null when the window draws
     * none.
     */
    public static Pair<View, String> getNavigationBarAnimationPair(Activity activity) {
        View view = activity.findViewById(android.R.id.navigationBarBackground);
        return view == null ? null : new Pair<>(view, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME);
    }

    /**
     * The status bar's background for a shared-element transition; null when the window draws none.
     */
    public static Pair<View, String> getStatusBarAnimationPair(Activity activity) {
        View view = activity.findViewById(android.R.id.statusBarBackground);
        return view == null ? null : new Pair<>(view, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME);
    }

    //endregion

    //region colors and spans

    public static int getRandomColor() {
        return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    /**
     * The text with span applied to the first occurrence of substring (to nothing when absent).
     */
    public static SpannableString getSpannable(CharSequence text, String substring, Object span) {
        return spanSubstring(text, substring, span);
    }

    /**
     * The text with each span applied to the first occurrence of substring.
     */
    public static SpannableString spanSubstring(CharSequence text, String substring, Object... spans) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (text == null || TextUtils.isEmpty(substring) || spans == null) {
            return spannable;
        }
        int start = text.toString().indexOf(substring);
        if (start < 0) {
            return spannable;
        }
        int end = start + substring.length();
        for (Object span : spans) {
            if (span != null) {
                spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * The text with substring in the app's black.
     */
    public static SpannableString toHPBlackColor(CharSequence text, String substring) {
        int color = ContextCompat.getColor(com.hp.printosmobile.PrintOSApplication.getAppContext(), R.color.hp_black);
        return spanSubstring(text, substring, new ForegroundColorSpan(color));
    }

    //endregion

    /**
     * Styles the speed dial: the main button and the mini buttons in the app's colour, the labels
     * as white chips. The menu must already be set on the speed dial.
     */
    public static void setupFabSpeedDialMenu(Context context, FabSpeedDial fabSpeedDial, FabSpeedDialMenu menu) {
        if (context == null || fabSpeedDial == null || menu == null) {
            return;
        }
        int primary = ContextCompat.getColor(context, R.color.hp_blue);
        FloatingActionButton mainFab = fabSpeedDial.getMainFab();
        if (mainFab != null) {
            mainFab.setBackgroundTintList(android.content.res.ColorStateList.valueOf(primary));
        }
        for (int i = 0; i < menu.size(); i++) {
            TextView label = fabSpeedDial.getMiniFabTextView(i);
            if (label != null) {
                label.setTextColor(ContextCompat.getColor(context, R.color.hp_black));
                label.setBackgroundResource(R.drawable.fab_label_background);
                int padding = dpToPx(context, 6);
                label.setPadding(padding, padding / 2, padding, padding / 2);
            }
        }
    }
}
