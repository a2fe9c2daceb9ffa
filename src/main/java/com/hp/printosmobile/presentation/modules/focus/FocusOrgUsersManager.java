/*
 * Gives the organization's users as a map from trimmed user id to FocusOrgUserViewModel, built
 * from the list kept in preferences or loaded from the focus service. On each subscription,
 * getOrganizationUsersMapObservable checks the kept list's age and uses the list when it is fresh.
 * Otherwise it loads the list, saves it with the current time and maps it. clearCache empties the
 * kept list and zeroes its time, so the next subscription loads again.
 */
package com.hp.printosmobile.presentation.modules.focus;

import android.content.Context;
import android.text.TextUtils;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.focus.FocusOrgUserDataModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusOrgUserViewModel;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * The organization's users, by user id, that the feed shows as authors and that posts and
 * comments mention. The portal's list is kept in the preferences and loaded again when it is
 * older than a day or was cleared (logout, change of organization).
 */
public class FocusOrgUsersManager {

    private static final String TAG = "FocusOrgUsersManager";
    /**
     * One day in milliseconds: past this age the kept list is loaded again.
     */
    private static final long CACHE_VALIDITY_MILLIS = TimeUnit.DAYS.toMillis(1);

    private static FocusOrgUsersManager instance;

    public static synchronized FocusOrgUsersManager getInstance() {
        if (instance == null) {
            instance = new FocusOrgUsersManager();
        }
        return instance;
    }

    /**
     * Forgets the kept list, so the next request loads it again.
     */
    public static void clearCache(Context context) {
        PrintOSPreferences preferences = PrintOSPreferences.getInstance(context);
        preferences.clearAllFocusOrgUsers();
        // With the time zeroed, the computed age equals the current time, which is far past a day,
        // so the next subscription loads again.
        preferences.saveFocusOrgUsersLastUpdateTime(0);
    }

    /**
     * Emits the users map once and completes. A failed load gives the kept list (possibly empty)
     * rather than an error, so the feed still shows with the names the server sent.
     */
    public Observable<Map<String, FocusOrgUserViewModel>> getOrganizationUsersMapObservable() {
        // defer reads the preferences at each subscription rather than when the observable is
        // built, so a held observable still sees a cleared cache.
        return Observable.defer(() -> {
            PrintOSPreferences preferences = getPreferences();
            long age = System.currentTimeMillis() - preferences.getFocusOrgUsersLastUpdateTime();
            FocusOrgUserDataModel cached = preferences.getAllFocusOrgUsers();
            boolean hasCached = cached != null && cached.getProfileAndUserNames() != null
                    && !cached.getProfileAndUserNames().isEmpty();
            // age >= 0 rejects a stored time in the future, and an empty kept list is always
            // loaded again. For example, a list saved 23 hours ago is used, and one saved 25 hours
            // ago is loaded again.
            if (hasCached && age >= 0 && age < CACHE_VALIDITY_MILLIS) {
                return Observable.just(toUsersMap(cached));
            }
            return PrintOSApplication.getApiServicesProvider().getFocusService().getOrganizationUsers()
                    .map(response -> {
                        // A failed response or a null body falls back to the kept list without
                        // saving anything, so the next subscription tries again.
                        FocusOrgUserDataModel users = response.isSuccessful() ? response.body() : null;
                        if (users == null) {
                            HPLogger.logD(TAG, "organization users not loaded, code " + response.code());
                            return toUsersMap(cached);
                        }
                        // Saved only on success and before mapping, so the stored time marks the
                        // last good load.
                        preferences.saveAllFocusOrgUsers(users);
                        preferences.saveFocusOrgUsersLastUpdateTime(System.currentTimeMillis());
                        return toUsersMap(users);
                    })
                    .onErrorReturn(throwable -> {
                        // Errors from the request or the mapping end in the kept list, so
                        // subscribers get a map instead of an error.
                        HPLogger.logE(TAG, "error while loading organization users", throwable);
                        return toUsersMap(cached);
                    });
        });
    }

    private static Map<String, FocusOrgUserViewModel> toUsersMap(FocusOrgUserDataModel users) {
        // LinkedHashMap keeps the users in the order the list gives them.
        Map<String, FocusOrgUserViewModel> usersMap = new LinkedHashMap<>();
        // A null model or a null list gives an empty map, not null.
        if (users == null || users.getProfileAndUserNames() == null) {
            return usersMap;
        }
        for (FocusOrgUserDataModel.ProfileAndUserNames user : users.getProfileAndUserNames()) {
            // Entries with no user id are skipped. Ids are trimmed, so " u1 " and "u1" share a key
            // and the later entry replaces the earlier one.
            if (user == null || TextUtils.isEmpty(user.getUserId())) {
                continue;
            }
            String userId = user.getUserId().trim();
            FocusOrgUserDataModel.UserNames names = user.getUserNames();
            String avatarUrl = null;
            FocusOrgUserDataModel.Profile profile = user.getProfile();
            // The avatar is the href of the profile's image link, or null when any step of that
            // chain is missing.
            if (profile != null && profile.getLinks() != null && profile.getLinks().getImage() != null) {
                avatarUrl = profile.getLinks().getImage().getHref();
            }
            usersMap.put(userId, new FocusOrgUserViewModel(userId,
                    names == null ? null : names.getFirstName(),
                    names == null ? null : names.getLastName(),
                    names == null ? null : names.getDisplayName(),
                    avatarUrl));
        }
        return usersMap;
    }

    private static PrintOSPreferences getPreferences() {
        // Uses the application context, so no caller has to supply one.
        return PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());
    }
}
