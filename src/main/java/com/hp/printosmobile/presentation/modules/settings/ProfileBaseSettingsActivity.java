package com.hp.printosmobile.presentation.modules.settings;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Observable;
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

    private static final int PROFILE_IMAGE_REQUEST_CODE = 7;

    private Subscription profileImageSubscription;
    private Subscription profileImageChangeSubscription;
    private boolean hasProfileImage;
    private boolean interceptTouch;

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

    protected void setHasProfileImage(boolean hasProfileImage) {
        this.hasProfileImage = hasProfileImage;
    }

    /**
     * While true, touches on the screen are swallowed (a profile image change is being saved).
     */
    protected void setInterceptTouch(boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return interceptTouch || super.dispatchTouchEvent(event);
    }

    /**
     * The profile photo: pick a new one from the device's images, or remove the current one. The
     * picked image is uploaded and the profile's new image address handed to
     * updateProfileImageWithImageUrl.
     */
    protected void onUserProfilePhotoClicked() {
        if (interceptTouch) {
            return;
        }
        String selectLabel = getString(R.string.organization_settings_image_picker_select_image);
        String deleteLabel = getString(R.string.organization_settings_image_picker_delete_image);
        HPFloater.Builder<String> builder = HPFloater.Builder.create();
        if (hasProfileImage) {
            builder.addActionList(new HPFloater.Entry<>(deleteLabel, deleteLabel, R.color.bar_red));
        }
        builder.addActionList(new HPFloater.Entry<>(selectLabel, selectLabel, R.color.c2))
                .setCancelableOnTouchOutSide(true)
                .setCancelMessage(getString(R.string.dialog_cancel))
                .setFloaterCallback((option, displayedName, position) -> {
                    if (deleteLabel.equals(option)) {
                        onDeleteImageStarted();
                    } else if (selectLabel.equals(option)) {
                        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                                PROFILE_IMAGE_REQUEST_CODE);
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PROFILE_IMAGE_REQUEST_CODE && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            onUploadImageStarted(data.getData());
        }
    }

    /**
     * Uploads the picked image. Screens that show progress override this and call super.
     */
    protected void onUploadImageStarted(Uri localImageUri) {
        File imageFile = new File(FileUtils.getRealPathFromURIPath(localImageUri, this));
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", "blob",
                RequestBody.create(MediaType.parse("image/JPEG"), imageFile));
        onProfileImageChanged(PrintOSApplication.getApiServicesProvider()
                .getProfileImageService().uploadProfileImage(imagePart));
    }

    /**
     * Removes the profile image. Screens that show progress override this and call super.
     */
    protected void onDeleteImageStarted() {
        onProfileImageChanged(PrintOSApplication.getApiServicesProvider()
                .getProfileImageService().deleteProfileImage());
    }

    /**
     * Sends the change, then reads the profile's image address and hands it on.
     */
    private void onProfileImageChanged(Observable<Response<ResponseBody>> change) {
        setInterceptTouch(true);
        profileImageChangeSubscription = change
                .flatMap(response -> {
                    if (!response.isSuccessful()) {
                        throw APIException.create(APIException.Kind.from(response.code()));
                    }
                    return ProfileManager.getProfileImageInfo();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageUrl -> {
                    setInterceptTouch(false);
                    setHasProfileImage(!TextUtils.isEmpty(imageUrl));
                    onProfileImageUrlLoaded(imageUrl);
                }, throwable -> {
                    setInterceptTouch(false);
                    HPLogger.logE(TAG, "profile image not changed", throwable);
                    onError(throwable instanceof APIException ? (APIException) throwable
                            : APIException.create(APIException.Kind.UNEXPECTED), TAG);
                    initProfileImageAgain();
                });
    }

    /**
     * After a failed change the image shown is read again, so the screen leaves its progress state.
     */
    private void initProfileImageAgain() {
        profileImageSubscription = null;
        initPresenter(true);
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
        if (profileImageChangeSubscription != null) {
            profileImageChangeSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
