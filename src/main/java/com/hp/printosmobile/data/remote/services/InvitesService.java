package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.InvitationsData;
import com.hp.printosmobile.data.remote.models.InviteUserRoleData;
import com.hp.printosmobile.presentation.modules.invites.RedeemedUserInvite;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Inviting users to the organization: the invitations so far, the roles a new invitation may
 * give, sending, resending and revoking an invitation.
 */
public interface InvitesService {

    @GET(ApiConstants.INVITES_LIST_API)
    Observable<Response<InvitationsData>> getInvitations();

    /**
     * The roles the user may give an invited user ({"roles": [{"id", "name", "organizationType"}]});
     * none when the user may not invite.
     */
    @GET(ApiConstants.INVITES_USER_ROLE_API)
    Observable<Response<InviteUserRoleData>> getInviteUserRoles();

    @POST(ApiConstants.INVITES_API)
    Observable<Response<InvitationsData.Invitation>> invite(@Body InvitationsData.Invitation invitation);

    /**
     * The invitation is named by its id.
     */
    @POST(ApiConstants.INVITES_RESEND_API)
    Observable<Response<InvitationsData.Invitation>> resendInvitation(@Body InvitationsData.Invitation invitation);

    @POST(ApiConstants.INVITES_REVOKE_API)
    Observable<Response<ResponseBody>> revokeInvitation(@Path("id") String invitationId);

    /**
     * Which of the given invitation ids the invited colleagues have redeemed.
     */
    @POST(ApiConstants.CHECK_REDEEMED_INVITES)
    Observable<Response<List<RedeemedUserInvite>>> checkRedeemedInvitations(@Body List<String> invitationIds);
}
