/*
 * Describes the outcome of a persona or storage update and turns it into user feedback through the
 * static handler. Success outcomes show ProfilePersonaSuccessDialog only when fullStateScreen is
 * true, passing the coin flag along. Persona and coin failures show a toast, and a storage failure
 * is only logged. For example, STORAGE_SUCCESS with fullStateScreen false produces no visible
 * feedback at all.
 */
package com.hp.printosmobile.presentation.modules.profile_persona.events;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.profile_persona.ProfilePersonaSuccessDialog;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;
import com.hp.printosmobilelib.core.logging.HPLogger;

public class ProfilePersonaUpdateEvent extends HPEvent {

    private static final String TAG = "ProfilePersonaUpdateEvent";
    private static final String TAG_PERSONA_SUCCESS_DIALOG = "PERSONA_SUCCESS_DIALOG";

    public enum UpdateTypes {
        PERSONA_SUCCESS, PERSONA_FAILURE, COINS_FAILURE, STORAGE_SUCCESS, STORAGE_FAILURE
    }

    private final boolean shouldUserCreditCoins;
    private final UpdateTypes updateType;
    private final boolean fullStateScreen;

    public ProfilePersonaUpdateEvent(boolean fullStateScreen, UpdateTypes updateType, boolean shouldUserCreditCoins) {
        this.fullStateScreen = fullStateScreen;
        this.updateType = updateType;
        this.shouldUserCreditCoins = shouldUserCreditCoins;
    }

    public boolean shouldUserCreditCoins() {
        return shouldUserCreditCoins;
    }

    public UpdateTypes getUpdateType() {
        return updateType;
    }

    public boolean isFullStateScreen() {
        return fullStateScreen;
    }

    /**
     * Needs a Context for strings and toasts, and a FragmentManager only for the success dialog; a
     * null update type throws NullPointerException at the switch.
     */
    public static void handler(Context context, FragmentManager fragmentManager, ProfilePersonaUpdateEvent updateEvent) {
        UpdateTypes updateType = updateEvent.getUpdateType();
        boolean shouldUserCreditCoins = updateEvent.shouldUserCreditCoins();
        boolean fullStateScreen = updateEvent.isFullStateScreen();
        switch (updateType) {
            case PERSONA_SUCCESS:
            case STORAGE_SUCCESS:
                if(fullStateScreen) {
                    // The fixed tag identifies the shown dialog in the fragment manager;
                    // shouldUserCreditCoins is handed to the dialog unchanged.
                    ProfilePersonaSuccessDialog.getInstance(shouldUserCreditCoins).show(fragmentManager, TAG_PERSONA_SUCCESS_DIALOG);
                }
                break;

            case PERSONA_FAILURE:
                // Both failure toasts read their text from string resources, so the message
                // follows the device locale.
                HPUIUtils.displayToast(context, context.getResources().getString(R.string.profile_persona_update_failure_msg));
                break;

            case COINS_FAILURE:
                HPUIUtils.displayToast(context, context.getResources().getString(R.string.profile_persona_coins_storage_update_failure_msg));
                break;

            case STORAGE_FAILURE:
                // Only logged, the user is not notified.
                HPLogger.logD(TAG, "failure in updating storage API");
                break;
        }
    }
}
