package com.hp.printosmobile.presentation.modules.focus;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.squareup.picasso.Picasso;

import ooo.oxo.library.widget.PullBackLayout;

/**
 * Full-screen image preview. A completed pull-back gesture or the discard button closes it through
 * the exit transition.
 */
public class ImagePreviewActivity extends AppCompatActivity implements PullBackLayout.Callback {
    private static final String TAG = ImagePreviewActivity.class.getSimpleName();
    private static final String KEY_ASSET_URL = TAG.concat("_ASSET_URL");
    private static final String KEY_URI = TAG.concat("_URI");

    private PullBackLayout puller;
    private PhotoView assetView;
    /**
     * Start the activity
     *
     * @param context - the calling context
     * @param assetUrl - the asset url
     * @param activityOptions - optional transition options
     */
    public static void startActivity(final Context context, final String assetUrl, @Nullable final ActivityOptions activityOptions) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(KEY_ASSET_URL, assetUrl);
        if (activityOptions != null) {
            context.startActivity(intent, activityOptions.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Get Start intent to activity
     *
     * @param context - the calling context
     * @param assetUrl - the asset url
     * @return Intent - the created intent
     */
    public static Intent getStartIntent(final Context context, final String assetUrl) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(KEY_ASSET_URL, assetUrl);
        return intent;
    }

    /**
     * Get Start intent to activity
     *
     * @param context - the calling context
     * @param uri - the asset uri
     * @return Intent - the created intent
     */
    public static Intent getStartIntent(final Context context, final Uri uri) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(KEY_URI, uri);
        return intent;
    }


    //Create view
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        bindViews();
        displayImage();
        Analytics.sendEvent("Focus enlarge post image");
    }

    private void bindViews() {
        puller = (PullBackLayout) findViewById(R.id.puller);
        puller.setCallback(this);
        assetView = (PhotoView) findViewById(R.id.iv_asset);
        View discardImageButton = findViewById(R.id.iv_discard_image);
        // Reverses the enter transition if one ran, otherwise finishes normally.
        discardImageButton.setOnClickListener(v -> supportFinishAfterTransition());
    }

    private void displayImage() {
        Intent intent = getIntent();

        // All loads go through the Picasso instance from AuthPicassoBuilder for this context.
        Picasso picasso = AuthPicassoBuilder.getInstance().getPicasso(this);

        if (intent.hasExtra(KEY_ASSET_URL)) {
            //Load from API
            picasso.load(intent.getStringExtra(KEY_ASSET_URL)).into(assetView);
        }

        // Not an else branch. If both extras are set, both loads target the same view and Picasso
        // cancels the first, so the URI wins.
        if (intent.hasExtra(KEY_URI)) {
            //Load from uri (local or network)
            picasso.load((Uri) intent.getParcelableExtra(KEY_URI)).into(assetView);
        }
    }

    /**
     * Only a completed pull closes the screen; start, progress and cancel need no handling.
     */
    @Override
    public void onPullStart() {
    }

    @Override
    public void onPull(float progress) {
    }

    @Override
    public void onPullCancel() {
    }

    @Override
    public void onPullComplete() {
        supportFinishAfterTransition();
    }
}
