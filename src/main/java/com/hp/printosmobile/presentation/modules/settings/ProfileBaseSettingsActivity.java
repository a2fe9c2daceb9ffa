package com.hp.printosmobile.presentation.modules.settings;

import android.view.View;

import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the screens that show the signed-in user's profile image beside what they edit. The
 * image's address is loaded once through ProfileManager and handed to
 * updateProfileImageWithImageUrl on the main thread.
 */
public abstract class ProfileBaseSettingsActivity extends BaseActivity {

    private static final String TAG = ProfileBaseSettingsActivity.class.getSimpleName();

    private Subscription profileImageSubscription;

    /**
     * Prepares the screen's profile part. With loadProfileImage, the profile image is loaded the
     * first time; later calls do not load it again.
     */
    protected void initPresenter(boolean loadProfileImage) {
        if (!loadProfileImage || profileImageSubscription != null) {
            return;
        }
        profileImageSubscription = ProfileManager.getProfileImageInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onProfileImageUrlLoaded, throwable -> {
                    HPLogger.logE(TAG, "unable to load the profile image", throwable);
                    onProfileImageUrlLoaded(null);
                });
    }

    private void onProfileImageUrlLoaded(String imageUrl) {
        if (!isFinishing()) {
            updateProfileImageWithImageUrl(imageUrl);
        }
    }

    /**
     * Receives the address of the user's profile image; null or empty when there is none or it
     * could not be loaded.
     */
    protected void updateProfileImageWithImageUrl(String imageUrl) {
        // screens that show the image override this
    }

    /**
     * A failed request of the screen's presenter: the error's message is shown.
     */
    public void onError(APIException exception, String tag) {
        HPLogger.logE(TAG, "request failed: " + tag, exception);
        HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, exception));
    }

    /**
     * The view holding the screen's content.
     */
    protected abstract View getRootViewGroup();

    @Override
    protected void onDestroy() {
        if (profileImageSubscription != null) {
            profileImageSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
