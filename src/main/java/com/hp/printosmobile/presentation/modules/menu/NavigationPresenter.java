/*
 * Fetches the user's organizations, switches the server session to a chosen organization and looks
 * up the profile image URL, and reports each outcome to the attached NavView. Each request runs on
 * the IO scheduler and answers on the main thread. Each is registered with addSubscriber, so
 * detachView can stop all of them. The organization list lives in a static field: after one
 * successful load, later calls answer from memory until forceRefresh is set or reset() clears it.
 * Every callback checks mView first, because an answer can arrive after the view has gone.
 */
package com.hp.printosmobile.presentation.modules.menu;

import android.content.Context;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.AccountType;
import com.hp.printosmobile.data.remote.models.focus.FocusOrgUserDataModel;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The menu's presenter: the user's organizations (kept for the app's run until reset), switching
 * the session to another organization, and the user's profile image.
 */
public class NavigationPresenter extends Presenter<NavView> {

    private static final String TAG = NavigationPresenter.class.getSimpleName();

    /**
     * Shared by every menu instance; reset() forgets it, e.g. after a sign-in without an
     * organization.
     */
    private static List<OrganizationViewModel> organizations;

    private final Context context;

    public NavigationPresenter(Context context) {
        this.context = context;
    }

    public static void reset() {
        organizations = null;
    }

    /**
     * With a cached list and no forceRefresh, the call returns at once without a request, even
     * when no view is attached. With forceRefresh true it always asks the service and replaces the
     * cache on success.
     */
    public void getOrganizations(boolean forceRefresh) {
        if (organizations != null && !forceRefresh) {
            if (mView != null) {
                mView.onOrganizationsRetrieved(organizations);
            }
            return;
        }
        addSubscriber(PrintOSApplication.getApiServicesProvider().getOrganizationService().getOrganizations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only a successful answer with a body replaces the cache. Any other status
                    // becomes an APIException of the kind mapped from its HTTP code and goes to
                    // onError, which leaves the previous cache as it was.
                    if (response.isSuccessful() && response.body() != null) {
                        List<OrganizationViewModel> viewModels = new ArrayList<>();
                        for (UserData.Context organization : response.body()) {
                            viewModels.add(toViewModel(organization));
                        }
                        // The cache is filled before the view check, so a list that arrives after
                        // detachView still serves the next menu.
                        organizations = viewModels;
                        if (mView != null) {
                            mView.onOrganizationsRetrieved(viewModels);
                        }
                    } else {
                        onError(APIException.create(APIException.Kind.from(response.code())));
                    }
                }, this::onError));
    }

    /**
     * Switches the session to the organization. On success the organization is saved as the
     * selected one (the host drops the old one's cached answers); a refused session (401) asks the
     * view to sign out.
     */
    public void changeContext(OrganizationViewModel organizationViewModel, boolean shouldForceUpdate) {
        // The request body carries only the organization id; the other context fields stay unset.
        UserData.Context body = new UserData.Context();
        body.setId(organizationViewModel.getOrganizationId());
        addSubscriber(PrintOSApplication.getApiServicesProvider().getOrganizationService().changeContext(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        // The context the server sends back is preferred. When the body or its
                        // context is null, the model that was asked for is saved instead.
                        UserData.Context newContext = response.body() != null ? response.body().getContext() : null;
                        OrganizationViewModel newOrganization = newContext != null ? toViewModel(newContext) : organizationViewModel;
                        // This is saved before the view is told, so anything the view reads from
                        // preferences in onContextChanged already sees the new organization.
                        PrintOSPreferences.getInstance(context).saveCurrentOrganization(newOrganization);
                        if (mView != null) {
                            mView.onContextChanged(true, newOrganization, null, false);
                        }
                    } else if (mView != null) {
                        APIException error = APIException.create(APIException.Kind.from(response.code()));
                        // needsLogout is true only for the unauthorized code. Any other failing
                        // status reports its error without asking for a new sign-in.
                        mView.onContextChanged(false, null, error, response.code() == APIException.UNAUTHORIZED_ERROR_CODE);
                    }
                }, throwable -> {
                    HPLogger.e(TAG, "organization switch failed", throwable);
                    if (mView != null) {
                        mView.onContextChanged(false, null, toApiException(throwable), false);
                    }
                }));
    }

    /**
     * The view gets null for every gap: no profile, no links, no image, or a failed request. An
     * attached view therefore always hears back once.
     */
    public void getProfileImageInfo() {
        addSubscriber(PrintOSApplication.getApiServicesProvider().getProfileService().getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {
                    if (mView == null) {
                        return;
                    }
                    FocusOrgUserDataModel.ProfileLinks links = profile != null ? profile.getLinks() : null;
                    mView.onProfileImageUrlRetrieved(links != null && links.getImage() != null ? links.getImage().getHref() : null);
                }, throwable -> {
                    if (mView != null) {
                        mView.onProfileImageUrlRetrieved(null);
                    }
                }));
    }

    /**
     * Unsubscribes pending requests first, so a request stopped here never reaches its callback,
     * and then drops the view.
     */
    @Override
    public void detachView() {
        stopSubscribers();
        mView = null;
    }

    /**
     * Only organization loads use this. The view first gets a null list so the menu can clear
     * itself, and then the error.
     */
    private void onError(Throwable throwable) {
        HPLogger.e(TAG, "organizations not loaded", throwable);
        if (mView != null) {
            mView.onOrganizationsRetrieved(null);
            mView.onError(toApiException(throwable), TAG);
        }
    }

    /**
     * An APIException passes through as it is; anything else, such as an IO failure, becomes the
     * UNEXPECTED kind.
     */
    private static APIException toApiException(Throwable throwable) {
        return throwable instanceof APIException ? (APIException) throwable
                : APIException.create(APIException.Kind.UNEXPECTED);
    }

    /**
     * The backend's type string fills both the display name and, through AccountType.from, the
     * account type.
     */
    private static OrganizationViewModel toViewModel(UserData.Context organization) {
        OrganizationViewModel viewModel = new OrganizationViewModel();
        viewModel.setOrganizationId(organization.getId());
        viewModel.setOrganizationName(organization.getName());
        viewModel.setOrganizationTypeDisplayName(organization.getType());
        viewModel.setAccountType(AccountType.from(organization.getType()));
        return viewModel;
    }
}
