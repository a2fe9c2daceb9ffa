/*
 * Subclasses supply the views and call the click handlers; this class opens the choosers, runs
 * server calls on the io scheduler and handles their answers on the main thread. The
 * interceptTouch flag is shared by all three handlers: a unit-system or profile-image save sets
 * it, and both the success and error paths clear it, so no other setting can be opened while a
 * save is pending. A profile photo change goes picker, then onActivityResult, then
 * onProfileImageChanged, which re-reads the profile and updates hasProfileImage. The pending
 * subscriptions are kept so onDestroy can cancel them.
 */
package com.hp.printosmobile.presentation.modules.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.data.remote.models.focus.FocusOrgUserDataModel;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.modules.settings.events.LanguageChangedEvent;
import com.hp.printosmobile.presentation.modules.settings.events.UnitSystemChangedEvent;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ZipUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The menu's settings rows: the language and unit-system choosers and the profile photo. A new
 * language goes out as {@link LanguageChangedEvent}; a new unit system is saved in the user's
 * preferences on the server first, then locally, and goes out as {@link UnitSystemChangedEvent}.
 * The main screen reloads on either event.
 */
public abstract class BaseMenuSettingsFragment extends BaseFragment {

    private static final String TAG = BaseMenuSettingsFragment.class.getSimpleName();

    /**
     * Decides whether the remove option is offered. It is set by subclasses and reset from the
     * profile's image address after every photo change.
     */
    private boolean hasProfileImage;
    /**
     * True from the start of a save until its answer or error arrives; the click handlers return
     * early while it is set.
     */
    private boolean interceptTouch;
    /**
     * Identifies the image picker's result in onActivityResult; results with any other code are
     * left to the base class.
     */
    private static final int PROFILE_IMAGE_REQUEST_CODE = 7;

    /**
     * Held so onDestroy can cancel a request that is still running, so its callbacks don't reach a
     * destroyed fragment.
     */
    private Subscription unitSystemSubscription;
    private Subscription profileImageSubscription;

    /**
     * Shows the profile image at that address (none for null).
     */
    protected abstract void updateProfileImageWithImageUrl(String imageUrl);

    protected void setHasProfileImage(boolean hasProfileImage) {
        this.hasProfileImage = hasProfileImage;
    }

    protected boolean hasProfileImage() {
        return hasProfileImage;
    }

    /**
     * While true, the settings rows ignore clicks (a change is being saved).
     */
    protected void setInterceptTouch(boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
    }

    /**
     * items: the offered languages as (key, display name). Picking another language than the saved
     * one posts {@link LanguageChangedEvent} with its key.
     */
    protected void onLanguagesClicked(List<? extends ZipUtils.Pair<String, String>> items) {
        FragmentActivity activity = getActivity();
        // Returns while a save is pending, when detached (there is no activity to show the floater
        // on), or when there is no language to offer.
        if (interceptTouch || activity == null || items == null || items.isEmpty()) {
            return;
        }
        // Read once, when the chooser opens; the callback compares the picked key against this
        // value.
        String currentLanguage = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getLanguage();
        List<HPFloater.Entry<String>> entries = new ArrayList<>();
        // Each pair becomes an entry whose value is the key (first) and whose label is the display
        // name (second).
        for (ZipUtils.Pair<String, String> item : items) {
            entries.add(new HPFloater.Entry<>(item.first, item.second));
        }
        HPFloater.Builder<String> builder = HPFloater.Builder.create();
        builder.setTitleMessage(getString(R.string.menu_language))
                .addActionList(entries)
                .setCancelableOnTouchOutSide(true)
                .setCancelMessage(getString(R.string.dialog_cancel))
                .setFloaterCallback((languageKey, displayedName, position) -> {
                    // A null key or a reselection of the saved language posts nothing, so the main
                    // screen is not reloaded for no change.
                    if (languageKey == null || languageKey.equals(currentLanguage)) {
                        return;
                    }
                    HPLogger.d(TAG, "language selected: " + languageKey);
                    // Nothing is stored here; the key leaves this class only through the event.
                    new LanguageChangedEvent(languageKey).selfPost();
                });
        // The current language is marked only when one is saved; with none, no entry is
        // preselected.
        if (currentLanguage != null) {
            builder.setSelectedItem(currentLanguage);
        }
        builder.show(activity.getSupportFragmentManager());
    }

    /**
     * Offers the unit systems; another one than the current is saved (server, then device) and
     * announced with {@link UnitSystemChangedEvent}. A failed save leaves the unit system as it was
     * and shows the error.
     */
    protected void onSystemUnitsClicked() {
        FragmentActivity activity = getActivity();
        if (interceptTouch || activity == null) {
            return;
        }
        Context context = PrintOSApplication.getAppContext();
        PreferencesData.UnitSystem current = PrintOSPreferences.getInstance(context).getUnitSystem();
        List<HPFloater.Entry<PreferencesData.UnitSystem>> entries = new ArrayList<>();
        // Every unit system is offered, labeled with its localized name, and the one currently
        // saved is preselected.
        for (PreferencesData.UnitSystem unitSystem : PreferencesData.UnitSystem.values()) {
            entries.add(new HPFloater.Entry<>(unitSystem, unitSystem.getLocalizedName(context)));
        }
        HPFloater.Builder<PreferencesData.UnitSystem> builder = HPFloater.Builder.create();
        builder.setTitleMessage(getString(R.string.unit_system))
                .addActionList(entries)
                .setSelectedItem(current)
                .setCancelableOnTouchOutSide(true)
                .setCancelMessage(getString(R.string.dialog_cancel))
                .setFloaterCallback((unitSystem, displayedName, position) -> {
                    // Picking the current system, or nothing, sends no request.
                    if (unitSystem != null && unitSystem != current) {
                        saveUnitSystem(unitSystem);
                    }
                })
                .show(activity.getSupportFragmentManager());
    }

    private void saveUnitSystem(PreferencesData.UnitSystem unitSystem) {
        // The request body carries only the general section, holding just the unit system; the
        // other preference fields are left unset.
        PreferencesData.General general = new PreferencesData.General();
        general.setUnitSystem(unitSystem);
        PreferencesData preferencesData = new PreferencesData();
        preferencesData.setGeneral(general);

        // Blocks the settings rows until the server answers; onError and onNext both clear the
        // flag, so the block ends however the request finishes.
        setInterceptTouch(true);
        unitSystemSubscription = PrintOSApplication.getApiServicesProvider().getPreferencesService()
                .updatePreferences(preferencesData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<PreferencesData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        setInterceptTouch(false);
                        // Failures that are not APIException are reported as UNEXPECTED; the saved
                        // unit system stays unchanged.
                        onUnitSystemNotSaved(e instanceof APIException ? (APIException) e
                                : APIException.create(APIException.Kind.UNEXPECTED));
                    }

                    @Override
                    public void onNext(Response<PreferencesData> response) {
                        setInterceptTouch(false);
                        // A non-2xx answer arrives through onNext, not onError, so it is turned
                        // into an APIException whose kind comes from the HTTP status code, and
                        // nothing is saved.
                        if (!response.isSuccessful()) {
                            onUnitSystemNotSaved(APIException.create(APIException.Kind.from(response.code())));
                            return;
                        }
                        HPLogger.d(TAG, "unit system changed to " + unitSystem.name());
                        // Saved locally only after the server accepted it, and before the event is
                        // posted, so listeners that read the preferences see the new system.
                        PrintOSPreferences.saveUnitSystem(unitSystem);
                        new UnitSystemChangedEvent().selfPost();
                    }
                });
    }

    private void onUnitSystemNotSaved(APIException exception) {
        HPLogger.d(TAG, "unit system not saved: " + exception);
        Context context = PrintOSApplication.getAppContext();
        // The user sees a short localized message built from the exception's kind.
        HPUIUtils.displayToast(context, HPLocaleUtils.getSimpleErrorMsg(context, exception));
    }

    /**
     * The profile photo: pick a new one from the device's images, or remove the current one. The
     * picked image is uploaded and the profile's new image address shown.
     */
    protected void onUserProfilePhotoClicked() {
        FragmentActivity activity = getActivity();
        if (interceptTouch || activity == null) {
            return;
        }
        String selectLabel = getString(R.string.organization_settings_image_picker_select_image);
        String deleteLabel = getString(R.string.organization_settings_image_picker_delete_image);
        HPFloater.Builder<String> builder = HPFloater.Builder.create();
        // Remove is offered, in red and listed first, only when a photo exists; select is always
        // offered.
        if (hasProfileImage) {
            builder.addActionList(new HPFloater.Entry<>(deleteLabel, deleteLabel, R.color.bar_red));
        }
        builder.addActionList(new HPFloater.Entry<>(selectLabel, selectLabel, R.color.c2))
                .setCancelableOnTouchOutSide(true)
                .setCancelMessage(getString(R.string.dialog_cancel))
                .setFloaterCallback((option, displayedName, position) -> {
                    // Each entry uses its label as its value, so the picked option is matched
                    // against the two labels.
                    if (deleteLabel.equals(option)) {
                        onProfileImageChanged(PrintOSApplication.getApiServicesProvider()
                                .getProfileImageService().deleteProfileImage());
                    } else if (selectLabel.equals(option)) {
                        // Opens the system content chooser filtered to images; the picked item
                        // comes back through onActivityResult under PROFILE_IMAGE_REQUEST_CODE.
                        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                                PROFILE_IMAGE_REQUEST_CODE);
                    }
                })
                .show(activity.getSupportFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Called first so results meant for other handlers still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or a result without a uri changes nothing.
        if (requestCode != PROFILE_IMAGE_REQUEST_CODE || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null) {
            return;
        }
        Context context = PrintOSApplication.getAppContext();
        // The content uri is resolved to a file path, and the file is sent as the form part "file"
        // with the file name "blob" and a JPEG media type, whatever format was picked.
        File imageFile = new File(FileUtils.getRealPathFromURIPath(data.getData(), context));
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", "blob",
                RequestBody.create(MediaType.parse("image/JPEG"), imageFile));
        onProfileImageChanged(PrintOSApplication.getApiServicesProvider()
                .getProfileImageService().uploadProfileImage(imagePart));
    }

    /**
     * Sends the change, then reads the profile's image address and shows it.
     */
    private void onProfileImageChanged(Observable<Response<ResponseBody>> change) {
        // Clicks stay blocked until the change and the profile re-read both finish or one of them
        // fails.
        setInterceptTouch(true);
        profileImageSubscription = change
                .flatMap(response -> {
                    // A failed change is thrown as an APIException inside flatMap, so it ends in
                    // onError and the profile is not fetched.
                    if (!response.isSuccessful()) {
                        throw APIException.create(APIException.Kind.from(response.code()));
                    }
                    // After a successful change the profile is fetched again, so the photo shown
                    // is the server's current image address, not the local file.
                    return PrintOSApplication.getApiServicesProvider().getProfileService().getProfile();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FocusOrgUserDataModel.Profile>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        setInterceptTouch(false);
                        HPLogger.d(TAG, "profile image not changed: " + e);
                        Context context = PrintOSApplication.getAppContext();
                        HPUIUtils.displayToast(context, HPLocaleUtils.getSimpleErrorMsg(context,
                                e instanceof APIException ? (APIException) e
                                        : APIException.create(APIException.Kind.UNEXPECTED)));
                    }

                    @Override
                    public void onNext(FocusOrgUserDataModel.Profile profile) {
                        setInterceptTouch(false);
                        // Null when the profile, its links or its image link is missing, as after
                        // a removal; null shows no image.
                        String imageUrl = profile == null || profile.getLinks() == null
                                || profile.getLinks().getImage() == null ? null
                                : profile.getLinks().getImage().getHref();
                        updateProfileImageWithImageUrl(imageUrl);
                        // An empty or null address means no photo, so the next photo menu leaves
                        // out the remove option.
                        setHasProfileImage(!TextUtils.isEmpty(imageUrl));
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Both fields are null until their first request; cancelling them here keeps late answers
        // from touching the destroyed fragment.
        if (unitSystemSubscription != null) {
            unitSystemSubscription.unsubscribe();
        }
        if (profileImageSubscription != null) {
            profileImageSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
