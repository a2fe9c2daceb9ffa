package com.hp.printosmobile.presentation.modules.invites;

import com.hp.printosmobile.PrintOSApplication;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The invitations' data the main screen needs: which invitations the user sent were redeemed
 * (for the weekly quest's invitation challenge).
 */
public class InvitesDataManager {

    private InvitesDataManager() {
    }

    /**
     * Emits the redeemed state of each invitation id; an unsuccessful answer gives an empty list.
     */
    public static Observable<List<RedeemedUserInvite>> checkInvitationsList(List<String> invitationIds) {
        return PrintOSApplication.getApiServicesProvider().getInvitesService().checkRedeemedInvitations(invitationIds)
                .map(response -> response.isSuccessful() && response.body() != null
                        ? response.body() : new ArrayList<RedeemedUserInvite>());
    }
}
