/*
 * Contract for the reset-password screen: it shows or hides loading, enables or disables input,
 * and reports reset success or an APIException failure.
 */
package com.hp.printosmobile.presentation.modules.resetpassword;

import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobilelib.core.communications.remote.APIException;

public interface ResetPasswordView extends MVPView {

    void onResetPasswordSuccess();

    void setViewEnabled(boolean isEnabled);

    void onResetPasswordError(APIException error);

    void hideLoading();

    void showLoading();
}
