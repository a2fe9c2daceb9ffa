/*
 * Loads the organization's invitations and the roles the user may give, and sends, resends and
 * revokes invitations through the InvitesService obtained from the application's services
 * provider. Each request runs on the IO scheduler and reports on the main thread through static
 * InviteUtils methods, which also hold the shared InvitesViewModel. body() turns an unsuccessful
 * or empty Retrofit response into an APIException, so HTTP failures reach the same onError path as
 * network failures. toRoles and toInvitedContacts convert the raw payloads into view models.
 * inviteContact falls back on the roles in InviteUtils's model, so that fallback only exists after
 * getInvitesList has delivered a model.
 */
package com.hp.printosmobile.presentation.modules.invites;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.InvitationsData;
import com.hp.printosmobile.data.remote.models.InviteUserRoleData;
import com.hp.printosmobile.data.remote.services.InvitesService;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The invitations' requests. Results go back to {@link InviteUtils}, on the main thread.
 */
public class InvitesPresenter {

    /**
     * Log tag used in getInvitesList's error log.
     */
    private static final String TAG = InvitesPresenter.class.getSimpleName();
    /**
     * Key in the role data's property map whose value is expected to be a list of maps, one per
     * role.
     */
    private static final String ROLES_KEY = "roles";
    /**
     * Server invitation statuses, compared case-insensitively in toInvitedContacts; any other
     * status, null included, maps to TO_BE_INVITED.
     */
    private static final String STATUS_PENDING = "PENDING";
    private static final String STATUS_ACCEPTED = "ACCEPTED";

    /**
     * Looked up on every call instead of being kept in a field, so each request uses the service
     * the application provides at that moment.
     */
    private static InvitesService getService() {
        return PrintOSApplication.getApiServicesProvider().getInvitesService();
    }

    /**
     * The invitations so far and the roles the user may give. When either fails, the user gets a
     * model without roles (no inviting) and without invitations.
     */
    void getInvitesList() {
        // zip emits only after both requests have answered, and body() throws inside the combiner,
        // so an HTTP error on either request also ends in onError.
        Observable.zip(getService().getInvitations(), getService().getInviteUserRoles(),
                (invitationsResponse, rolesResponse) -> {
                    InvitesViewModel invitesViewModel = new InvitesViewModel();
                    // getUserRoles returns the model's own final list, so addAll fills the model
                    // in place; canInvite turns true only if at least one role was parsed.
                    invitesViewModel.getUserRoles().addAll(toRoles(body(rolesResponse)));
                    invitesViewModel.setInvitedContacts(toInvitedContacts(body(invitationsResponse)));
                    return invitesViewModel;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InvitesViewModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "failed to get the invitations: " + e);
                        // On failure the model is empty: no roles, so canInvite is false, and
                        // invitedContacts stays null because the setter is never called.
                        InviteUtils.setInvitesViewModel(new InvitesViewModel());
                    }

                    @Override
                    public void onNext(InvitesViewModel invitesViewModel) {
                        InviteUtils.setInvitesViewModel(invitesViewModel);
                    }
                });
    }

    /**
     * Sends (or, for a resend, sends again) the contact's invitation with the invitations' language
     * and role the user chose.
     */
    void inviteContact(InviteContactViewModel contact, InvitesListFragment.InvitesType invitesType,
                       boolean isResendAction, boolean skipSms) {
        InvitationsData.Invitation invitation = new InvitationsData.Invitation();
        Observable<Response<InvitationsData.Invitation>> request;
        // A resend carries only the invitation id; email, name, language and role are left unset.
        if (isResendAction) {
            invitation.setId(contact.getInviteId());
            request = getService().resendInvitation(invitation);
        } else {
            PrintOSPreferences preferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());
            // Null when no role is saved in the preferences and no roles are loaded; the
            // invitation is then sent without a role id and type.
            InviteUserRoleViewModel role = getRole(preferences);
            invitation.setEmail(contact.getEmail());
            invitation.setName(contact.getName());
            invitation.setLanguageCode(preferences.getInvitesLanguage());
            if (role != null) {
                invitation.setRoleId(role.getId());
                invitation.setRoleType(role.getOrgType());
            }
            request = getService().invite(invitation);
        }
        // body() makes an unsuccessful or empty reply an APIException, and toApiException in
        // onError maps any other throwable, such as a network error, to UNEXPECTED.
        request.map(InvitesPresenter::body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InvitationsData.Invitation>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        InviteUtils.errorInvitingContact(contact, toApiException(e), isResendAction);
                    }

                    @Override
                    public void onNext(InvitationsData.Invitation sent) {
                        // The contact is updated from the server's reply rather than from the
                        // request, so a resend also picks up the server's language and role for
                        // it.
                        contact.setInviteStatus(InviteContactViewModel.InviteStatus.INVITED);
                        contact.setInviteId(sent.getId());
                        contact.setResendEnabled(sent.isResendEnabled());
                        contact.setRevokeEnabled(sent.isRevokeEnabled());
                        contact.setLanguage(sent.getLanguageCode());
                        contact.setRoleId(sent.getRoleId());
                        contact.setRoleType(sent.getRoleType());
                        InviteUtils.successfullyInvitedContact(contact, invitesType, isResendAction, skipSms);
                    }
                });
    }

    /**
     * Revokes by invite id; only the status code is checked, since the body is not read.
     */
    void revokeContact(InviteContactViewModel contact) {
        getService().revokeInvitation(contact.getInviteId())
                .map(response -> {
                    // A non-2xx status becomes an APIException so it goes to onError, where
                    // errorRevokingInvite receives it.
                    if (!response.isSuccessful()) {
                        throw APIException.create(APIException.Kind.from(response.code()));
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<ResponseBody>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        InviteUtils.errorRevokingInvite(contact, toApiException(e));
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        // The contact no longer refers to an invitation once the server has
                        // revoked it.
                        contact.setInviteId(null);
                        InviteUtils.successfullyRevokedInvite(contact);
                    }
                });
    }

    /**
     * The role chosen in the invites' settings, else the first role the user may give.
     */
    private static InviteUserRoleViewModel getRole(PrintOSPreferences preferences) {
        // A role saved in the preferences wins over the loaded roles.
        InviteUserRoleViewModel selected = preferences.getSelectedInviteUserRole();
        if (selected != null) {
            return selected;
        }
        InvitesViewModel invitesViewModel = InviteUtils.getInvitesViewModel();
        // Null when no model is loaded yet or it holds no roles.
        return invitesViewModel == null || invitesViewModel.getUserRoles().isEmpty() ? null
                : invitesViewModel.getUserRoles().get(0);
    }

    /**
     * Example: a 200 reply with a null body throws EMPTY_NULL_RESPONSE; a 404 throws the kind that
     * APIException.Kind.from(404) gives; only a successful reply with a body returns it.
     */
    private static <T> T body(Response<T> response) {
        if (!response.isSuccessful() || response.body() == null) {
            throw APIException.create(response.isSuccessful() ? APIException.Kind.EMPTY_NULL_RESPONSE
                    : APIException.Kind.from(response.code()));
        }
        return response.body();
    }

    /**
     * Keeps an APIException as is and maps any other throwable to UNEXPECTED, so InviteUtils
     * always receives an APIException.
     */
    private static APIException toApiException(Throwable e) {
        return e instanceof APIException ? (APIException) e : APIException.create(APIException.Kind.UNEXPECTED);
    }

    /**
     * Parses leniently: a missing or non-list "roles" value yields an empty list, and entries that
     * are not maps are skipped.
     */
    static List<InviteUserRoleViewModel> toRoles(InviteUserRoleData data) {
        List<InviteUserRoleViewModel> roles = new ArrayList<>();
        Object items = data.getProperties().get(ROLES_KEY);
        if (!(items instanceof List)) {
            return roles;
        }
        for (Object item : (List<?>) items) {
            if (!(item instanceof Map)) {
                continue;
            }
            Map<?, ?> map = (Map<?, ?>) item;
            InviteUserRoleViewModel role = new InviteUserRoleViewModel();
            // Values are turned into text with String.valueOf, so a numeric id becomes its string
            // form; missing keys stay null.
            role.setId(map.get("id") == null ? null : String.valueOf(map.get("id")));
            role.setName(map.get("name") == null ? null : String.valueOf(map.get("name")));
            role.setOrgType(map.get("organizationType") == null ? null : String.valueOf(map.get("organizationType")));
            roles.add(role);
        }
        return roles;
    }

    static List<InvitesViewModel.InvitedContact> toInvitedContacts(InvitationsData data) {
        List<InvitesViewModel.InvitedContact> invitedContacts = new ArrayList<>();
        // No invitations in the reply gives an empty list rather than null.
        if (data.getInvitations() == null) {
            return invitedContacts;
        }
        for (InvitationsData.Invitation invitation : data.getInvitations()) {
            InvitesViewModel.InvitedContact invitedContact = new InvitesViewModel.InvitedContact();
            invitedContact.setInviteID(invitation.getId());
            invitedContact.setInviteEmail(invitation.getEmail());
            invitedContact.setName(invitation.getName());
            // "accepted" in any case maps to ON_BOARD and "pending" to INVITED; anything else maps
            // to TO_BE_INVITED, and calling equalsIgnoreCase on the constant keeps a null status
            // from throwing.
            invitedContact.setInviteStatus(STATUS_ACCEPTED.equalsIgnoreCase(invitation.getStatus())
                    ? InviteContactViewModel.InviteStatus.ON_BOARD
                    : STATUS_PENDING.equalsIgnoreCase(invitation.getStatus())
                    ? InviteContactViewModel.InviteStatus.INVITED
                    : InviteContactViewModel.InviteStatus.TO_BE_INVITED);
            invitedContact.setResendEnabled(invitation.isResendEnabled());
            invitedContact.setRevokeEnabled(invitation.isRevokeEnabled());
            invitedContact.setLangaugeCode(invitation.getLanguageCode());
            invitedContact.setRoleID(invitation.getRoleId());
            invitedContact.setRoleType(invitation.getRoleType());
            invitedContacts.add(invitedContact);
        }
        return invitedContacts;
    }
}
