/*
 * Opens a full-screen viewer that loads one quiz image by URL into a zoomable PhotoView using
 * Picasso. A loading indicator shows while the image loads, and an error view with a retry button
 * shows on failure. startActivity puts the URL into the intent extras; onCreate reads it, starts
 * the load and sends a screen-view analytics event. After a successful load, a header and an
 * instruction toast appear; later the toast hides and the close button appears. The close button
 * acts like back.
 */
package com.hp.printosmobile.presentation.modules.indigopqquiz;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.transition.AutoTransition;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class IndigoPQQuizImageInspectorActivity extends BaseActivity {

    private static final String ARG_IMAGE_URL = "imageUrl";
    /**
     * Timeline after a successful load: the toast appears at 300 ms and hides at 2300 ms, so it
     * stays visible for about 2 s.
     */
    private static final int SHOW_TOAST_DELAY = 300; // 0.3s
    private static final int TOAST_LENGTH = 2000; // 2s

    @BindColor(R.color.light_black) int black;

    @BindView(R.id.inspector_layout) ViewGroup inspectorLayout;
    @BindView(R.id.collapsible_header) ViewGroup collapsibleHeader;
    @BindView(R.id.instruction_toast) View instructionToast;
    @BindView(R.id.close_button) View closeButton;
    @BindView(R.id.image) PhotoView image;
    @BindView(R.id.loading_indicator) View loadingIndicator;
    @BindView(R.id.error_layout) RelativeLayout errorLayout;

    private String imageUrl;

    /**
     * A null URL is left out of the extras, so imageUrl stays null and loadImage goes straight to
     * the error view. Null options start the activity without a transition bundle.
     */
    public static void startActivity(Context context, String imageUrl, ActivityOptions options) {
        Intent intent = new Intent(context, IndigoPQQuizImageInspectorActivity.class);
        Bundle bundle = new Bundle();
        if (imageUrl != null) {
            bundle.putString(ARG_IMAGE_URL, imageUrl);
        }
        intent.putExtras(bundle);
        if (options != null) {
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_indigo_pq_quiz_image_inspector;
    }

    @Override
    protected int getStatusBarAlterColor() {
        return android.R.color.black;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readArgs must run before loadImage, because loadImage reads imageUrl.
        readArgs();
        loadImage();
        Analytics.sendEvent("view screen", "pq image preview screen");
    }

    @Override
    protected void onStart() {
        super.onStart();
        alterStatusBarColor();
    }

    private void readArgs() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(ARG_IMAGE_URL)) {
            imageUrl = bundle.getString(ARG_IMAGE_URL);
        }
    }

    @OnClick(R.id.retry_button) public void onRetryClicked() {
        // Retry repeats the same load, which first resets the indicator and error views.
        loadImage();
    }

    private void loadImage() {
        // Each attempt starts by showing the indicator and hiding any earlier error, so the error
        // view from a failed attempt does not stay up during a retry.
        loadingIndicator.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(imageUrl)) {
            // The stored URL is passed through IndigoPQQuizUtils.getImageFullUrl before loading.
            // Picasso delivers both callbacks on the main thread, so they can touch views
            // directly.
            Picasso.with(IndigoPQQuizImageInspectorActivity.this).load(IndigoPQQuizUtils.getImageFullUrl(imageUrl)).into(image, new Callback() {
                @Override
                public void onSuccess() {
                    IndigoPQQuizImageInspectorActivity.this.onImageLoaded();
                }

                @Override
                public void onError() {
                    IndigoPQQuizImageInspectorActivity.this.onImageLoadingError();
                }
            });
        } else {
            // A null or empty URL counts as a load failure, and no request is made.
            onImageLoadingError();
        }
    }

    private void onImageLoaded() {
        loadingIndicator.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        // The black background is applied only once an image is in place.
        image.setBackgroundColor(black);
        // Both delays start from the same moment, so the hide delay adds the show delay to the
        // toast duration.
        new Handler().postDelayed(this::showToast, SHOW_TOAST_DELAY);
        new Handler().postDelayed(this::hideToast, TOAST_LENGTH + SHOW_TOAST_DELAY);
    }

    private void onImageLoadingError() {
        loadingIndicator.setVisibility(View.GONE);
        // The error shown is always the generic unexpected kind, since Picasso's onError here
        // carries no cause.
        new ErrorView().displayErrorView(errorLayout, HPLocaleUtils.getSimpleErrorMsg(this, APIException.create(APIException.Kind.UNEXPECTED)), null, false, true, false, null);
    }

    private void showToast() {
        // The slide targets only the header, so the toast changes visibility without that
        // animation.
        TransitionSet slide = new TransitionSet()
                .addTransition(new Slide(Gravity.BOTTOM).addTarget(collapsibleHeader));
        TransitionManager.beginDelayedTransition(inspectorLayout, slide);
        instructionToast.setVisibility(View.VISIBLE);
        collapsibleHeader.setVisibility(View.VISIBLE);
    }

    private void hideToast() {
        // AutoTransition animates both the toast hiding and the close button appearing. The header
        // stays visible.
        TransitionManager.beginDelayedTransition(inspectorLayout, new AutoTransition());
        instructionToast.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.close_button) public void onCloseButtonClicked() {
        onBackPressed();
    }
}
