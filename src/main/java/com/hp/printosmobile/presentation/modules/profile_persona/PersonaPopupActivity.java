/*
 * Shows a popup that asks the user to complete their persona. The body text names the selected
 * organization in bold, and the popup also has an underlined dismiss link and a coins banner.
 * onCreate reads the launch extras first, because the coins banner depends on the store account
 * and collected coins flags. It then styles the labels and sends an analytics event. Proceeding
 * opens PersonaDetailsEditActivity with the persona model and the same coin eligibility, then
 * finishes; dismissing only finishes.
 */
package com.hp.printosmobile.presentation.modules.profile_persona;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.io.Serializable;

public class PersonaPopupActivity extends BaseActivity {

    public static final String TAG = "PersonaPopupActivity";

    /**
     * The extra keys are prefixed with TAG so they do not collide with other extras on the same
     * intent.
     */
    private static final String ARG_PERSONA_MODEL = TAG + "_PERSONA_MODEL";

    private static final String ARG_HAS_COLLECTED_PERSONA_COINS = TAG + "_HAS_COLLECTED_PERSONA_COINS";
    private static final String ARG_HAS_STORE_ACCOUNT = TAG + "_HAS_STORE_ACCOUNT";

    @BindView(R.id.tv_add_user_image_body)
    HPTextView bodyLabel;

    @BindView(R.id.tv_add_image_dismiss)
    HPTextView dismissLabel;

    @BindView(R.id.ll_coins_container)
    LinearLayout coinsContainer;

    @BindString(R.string.nah_maybe_next_time)
    String nextTime;

    @BindString(R.string.add_user_image_popup_message_body)
    String bodyString;

    private Serializable personaDataModel;
    private boolean hasCollectedPersonaCoins;
    private boolean hasStoreAccount;

    /**
     * Builds the launch intent carrying the persona model and both flags; readIntent reads them
     * back with the same keys, and a flag missing there defaults to false.
     */
    public static Intent getStartIntent(Context context, Serializable model, boolean hasCollectedPersonaCoins, boolean hasStoreAccount) {
        Intent intent = new Intent(context, PersonaPopupActivity.class);
        intent.putExtra(ARG_PERSONA_MODEL, model);
        intent.putExtra(ARG_HAS_COLLECTED_PERSONA_COINS, hasCollectedPersonaCoins);
        intent.putExtra(ARG_HAS_STORE_ACCOUNT, hasStoreAccount);

        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.add_user_image_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupCoinsContainerVisibility, because canUserCollectCoins reads the
        // flags set here.
        readIntent();

        setupOrganizationName();
        setupDismissLabel();

        setupCoinsContainerVisibility();

        Analytics.sendEvent("persona popup shown");
    }

    private void readIntent() {

        Intent intent = getIntent();

        // With no intent, the model stays null and both flags stay false, so the coins banner is
        // hidden.
        if (intent != null) {
            personaDataModel = intent.getSerializableExtra(ARG_PERSONA_MODEL);
            hasCollectedPersonaCoins = intent.getBooleanExtra(ARG_HAS_COLLECTED_PERSONA_COINS, false);
            hasStoreAccount = intent.getBooleanExtra(ARG_HAS_STORE_ACCOUNT, false);
        }
    }

    // Back is disabled; the popup closes only through its own actions.
    @Override
    public void onBackPressed() {

    }

    @OnClick(R.id.tv_lets_do_this)
    public void onProceedClicked() {
        moveToEditPersonaScreen();
    }

    private void moveToEditPersonaScreen() {
        // The edit screen receives the same eligibility that the coins banner shows. Finishing
        // afterwards removes the popup, so returning from the edit screen does not show it again.
        PersonaDetailsEditActivity.startActivity(this, canUserCollectCoins(), personaDataModel);
        finish();
        HPLogger.logD(TAG, "accessing persona from popup");
    }

    private void setupCoinsContainerVisibility() {
        int visibility = canUserCollectCoins() ? View.VISIBLE : View.GONE;
        coinsContainer.setVisibility(visibility);
    }

    /**
     * True only for a user with a store account who has not yet collected the persona coins:
     * hasStoreAccount true with hasCollectedPersonaCoins false gives true, and every other pair
     * gives false.
     */
    private boolean canUserCollectCoins() {
        return hasStoreAccount && !hasCollectedPersonaCoins;
    }

    private void setupDismissLabel() {
        SpannableStringBuilder dismissStyledText = new SpannableStringBuilder(nextTime);
        UnderlineSpan textUnderlineSpan = new UnderlineSpan();
        dismissStyledText.setSpan(textUnderlineSpan, 0, dismissStyledText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        dismissLabel.setText(dismissStyledText);

        // Dismissing closes the popup without opening the edit screen or changing any state.
        dismissLabel.setOnClickListener(v -> {
            finish();
            HPLogger.logD(TAG, "persona popup dismissed ");
        });
    }

    private void setupOrganizationName() {
        String organizationName = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getSelectedOrganization().getOrganizationName();
        // bodyString is used as a format string that receives the organization name, so "Join %s
        // today" with "Acme" becomes "Join Acme today".
        String formatedString = String.format(bodyString, organizationName);
        SpannableStringBuilder bodySpannableText = new SpannableStringBuilder(formatedString);
        CustomTypefaceSpan boldSpan = CustomTypefaceSpan.boldSpanInstance(this);

        int labelTextLength = formatedString.length();
        // indexOf finds the first occurrence, so if the surrounding text already contains the name
        // earlier, that earlier copy is the one bolded.
        int start = formatedString.indexOf(organizationName);
        int end = labelTextLength;

        // Bold the organization name, or the whole text if it cannot be located.
        if (start < 0 || start > labelTextLength) {
            // Worked case: "Join Acme today" has length 15, and "Acme" starts at 5, so the span
            // covers 5 to 9. If the name is not found, start -1 becomes 0 and end stays 15, so the
            // whole text is bold.
            start = 0;
        } else {
            int organizationEnd = start + organizationName.length();
            if (organizationEnd >= start && organizationEnd <= labelTextLength) {
                end = organizationEnd;
            }
        }

        bodySpannableText.setSpan(boldSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        bodyLabel.setText(bodySpannableText);
    }


}
