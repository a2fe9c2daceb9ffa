package com.hp.printosmobile.aaa;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.CurrentOrganizationData;
import com.hp.printosmobile.data.remote.services.AAAService;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The account (AAA) service's user and organization, kept in step with the preferences.
 */
public final class AAAManager {

    private static final String TAG = AAAManager.class.getSimpleName();

    private AAAManager() {
    }

    /**
     * Fetches the signed-in user in the background and stores the user's details in the
     * preferences. A failure leaves the stored details as they were.
     */
    public static void initUser() {
        PrintOSApplication.getApiServicesProvider().getUserDataService().getUser()
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        PrintOSPreferences.getInstance().saveUserInfo(response.body());
                    }
                }, throwable -> HPLogger.e(TAG, "failed to init user: " + throwable));
    }

    /**
     * Renames the current organization: reads it, writes it back with the new name, and on success
     * stores the name in the preferences. Emits the organization as the service answers it.
     */
    public static Observable<CurrentOrganizationData> updateOrganization(final String name) {
        final AAAService aaaService = PrintOSApplication.getApiServicesProvider().getApiClientFactory().getService(AAAService.class);
        return aaaService.getCurrentOrganization()
                .flatMap(response -> {
                    if (!response.isSuccessful() || response.body() == null) {
                        return Observable.error(APIException.create(APIException.Kind.from(response.code())));
                    }
                    CurrentOrganizationData organization = response.body();
                    organization.setName(name);
                    return aaaService.updateCurrentOrganization(organization);
                })
                .map(response -> {
                    if (!response.isSuccessful()) {
                        throw APIException.create(APIException.Kind.from(response.code()));
                    }
                    PrintOSPreferences.getInstance().saveOrganizationName(name);
                    return response.body();
                });
    }
}
