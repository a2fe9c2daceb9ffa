/*
 * Builds a support question from a form and submits it. The base activity calls init, which starts
 * loading the country list, and then loads the user's profile because fetchUserData returns true.
 * The two loads finish in either order, so showUserCountry runs after each and fills the country
 * only when both are known. On send, the base checks isFormFilled, locks the form and calls
 * sendRequest. sendRequest builds a ContactHpCase and submits it through ContactHpManager. A
 * failure unlocks the form so the user can retry, and a success posts the event and closes. Both
 * subscriptions are cancelled in onDestroy.
 */
package com.hp.printosmobile.presentation.modules.contacthp;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.ContactHpCase;
import com.hp.printosmobile.data.remote.models.ContactHpCase.ContactHpUserEntry;
import com.hp.printosmobile.databinding.ContactHpAskAQuestionBinding;
import com.hp.printosmobile.presentation.modules.contacthp.events.OnAskAQuestionSuccessfulSendingEvent;
import com.hp.printosmobile.presentation.modules.contacthp.shared.ContactHpTextField;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends a question to support: country, where in the app, subject, description, screenshots and
 * how the user wants to be answered. On success it posts OnAskAQuestionSuccessfulSendingEvent
 * (the main screen shows the confirmation) and closes.
 */
public class AskAQuestionActivity extends ContactHPBaseActivity {

    /**
     * Sent as the APPLICATION user entry of every question.
     */
    private static final String APPLICATION = "Mobile";

    /**
     * Created in init; it is null before the base onCreate reaches init.
     */
    private ContactHpAskAQuestionBinding binding;
    /**
     * Country code to display name, as loaded for the current language; stays null until a load
     * succeeds.
     */
    private HashMap<String, String> countries;
    /**
     * Country code from the user's profile address; stays null when the profile has no address or
     * failed to load.
     */
    private String userCountry;
    /**
     * Kept so onDestroy can cancel a country load that is still running.
     */
    private Subscription countriesSubscription;
    /**
     * Holds the most recent submission so onDestroy can cancel it.
     */
    private Subscription sendSubscription;

    @Override
    protected int getLayoutResource() {
        return R.layout.contact_hp_ask_a_question;
    }

    @Override
    public int getTitleResourceID() {
        return R.string.contact_hp_ask_a_question_title;
    }

    @Override
    protected void init() {
        // Binds to the root view of this activity's layout, which sits as the first child of the
        // content frame.
        binding = ContactHpAskAQuestionBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.attachImageView.addAttachImageClickListener(this);
        // With a limit of 3, AttachImageView hides its add cell once three images are attached.
        binding.attachImageView.setLimit(3, getString(R.string.contact_hp_add_attachment_hint));
        // Each tap flips the tooltip: a visible message is hidden, and a hidden one is shown.
        binding.tooltipExpandButton.setOnClickListener(v -> HPUIUtils.setVisibility(
                binding.tooltipMsg.getVisibility() != View.VISIBLE, binding.tooltipMsg));
        loadCountries();
        Analytics.sendEvent("view screen", "Ask a question");
    }

    private void loadCountries() {
        // The stored language selects the language of the country names; the default_language
        // string is the fallback when none is stored.
        String language = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext())
                .getLanguage(getString(R.string.default_language));
        // The request runs on an I/O thread, and the results come back on the main thread so the
        // callbacks can touch views.
        countriesSubscription = ContactHpManager.getCountries(language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<java.util.Map<String, String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that are not APIException are wrapped as UNEXPECTED, so the
                        // error-message helper always gets an APIException.
                        onCountriesRetrieved(null, e instanceof APIException ? (APIException) e : APIException.create(APIException.Kind.UNEXPECTED));
                    }

                    @Override
                    public void onNext(java.util.Map<String, String> map) {
                        // ContactHpManager turns an unsuccessful response into an empty map. The
                        // pick list may therefore be empty, and no profile country will match it.
                        onCountriesRetrieved(new HashMap<>(map), null);
                    }
                });
    }

    @Override
    public void onCountriesRetrieved(HashMap<String, String> countries, APIException exception) {
        // On failure the country field gets no pick list and countries stays null, so
        // showUserCountry does nothing afterwards.
        if (exception != null || countries == null) {
            HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, exception));
            return;
        }
        this.countries = countries;
        binding.countryTextView.setAutoCompleteListForDialog(getString(R.string.contact_hp_select_country), countries, true);
        // Run here too, because the profile may have arrived before the countries did.
        showUserCountry();
    }

    @Override
    public boolean fetchUserData() {
        // Returning true makes the base load the profile, then call setHasPhone and
        // onUserRetrieved.
        return true;
    }

    @Override
    public void onUserRetrieved(UserData.User user, APIException exception) {
        // A failed load (user null) or a profile without an address is ignored, and the country is
        // left for the user to pick.
        if (user != null && user.getAddress() != null) {
            userCountry = user.getAddress().getCountry();
            // Does nothing yet if the countries are still loading; onCountriesRetrieved retries
            // once they arrive.
            showUserCountry();
        }
    }

    /**
     * Shows the profile's country until the user picks one.
     */
    private void showUserCountry() {
        // The empty-text check keeps a country the user already picked from being overwritten when
        // the profile arrives late. It also skips a profile code that is not a key of the map.
        if (countries != null && userCountry != null && countries.containsKey(userCountry)
                && TextUtils.isEmpty(binding.countryTextView.getText())) {
            binding.countryTextView.setText(countries.get(userCountry));
        }
    }

    @Override
    public void setHasPhone(boolean hasPhone) {
        // Hides the phone option when the profile has no phone number.
        binding.contactThroughView.setHasPhone(hasPhone);
    }

    @Override
    public void onUserUpdated() {
    }

    @Override
    public boolean isFormFilled() {
        hideSoftKeyboard();
        // Because && short-circuits, only the first empty field gets a toast and a red label. For
        // example, with both country and subject empty, only country is flagged until it is
        // filled. The where-in-app field is optional.
        return isFilled(binding.countryTextView) && isFilled(binding.subjectTextField)
                && isFilled(binding.descriptionTextField);
    }

    private boolean isFilled(ContactHpTextField field) {
        // Whitespace-only text counts as empty here.
        boolean filled = displayWarningMessage(field.getText(), R.string.hp_contact_fill_generic_warning);
        // Also clears an earlier red label once the field is filled.
        field.markAsError(!filled);
        return filled;
    }

    @Override
    public void setFormEnable(boolean isEnable) {
        binding.countryTextView.setEnabled(isEnable);
        binding.whereInAppTextField.setEnabled(isEnable);
        binding.subjectTextField.setEnabled(isEnable);
        binding.descriptionTextField.setEnabled(isEnable);
        binding.attachImageView.setEnabled(isEnable);
        binding.contactThroughView.setEnabled(isEnable);
    }

    @Override
    public void sendRequest() {
        ContactHpCase contactCase = new ContactHpCase();
        contactCase.setCaseSource(ContactHpCase.CaseSource.MOBILE);
        contactCase.setType(ContactHpCase.CaseType.ASK_A_QUESTION);
        contactCase.setSubject(binding.subjectTextField.getText());

        List<ContactHpUserEntry> entries = new ArrayList<>();
        // Sends the country code: the picked key, or the key whose name matches the typed text.
        // When no name matches, the raw text is sent.
        entries.add(entry(ContactHpUserEntry.UserEntryType.COUNTRY, binding.countryTextView.getTextPairValue().first));
        entries.add(entry(ContactHpUserEntry.UserEntryType.APPLICATION, APPLICATION));
        // May be empty, because this field is not validated.
        entries.add(entry(ContactHpUserEntry.UserEntryType.WHERE_IN_APP, binding.whereInAppTextField.getText()));
        entries.add(entry(ContactHpUserEntry.UserEntryType.DESCRIPTION, binding.descriptionTextField.getText()));
        contactCase.setUserEntries(entries);

        ContactHpCase.ContactHpPreferredContactMethod contactMethod = new ContactHpCase.ContactHpPreferredContactMethod();
        // NONE when the contact check box is unchecked.
        contactMethod.setContactMethodType(binding.contactThroughView.getContactMethodType());
        contactCase.setPreferredContactMethod(contactMethod);

        ContactHpCase.ContactHpUserSystemInfo systemInfo = new ContactHpCase.ContactHpUserSystemInfo();
        systemInfo.setBrowser("Android app");
        systemInfo.setBrowserVersion(getVersionName());
        // An empty string is sent when the release name is null.
        systemInfo.setOsVersion(Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE);
        contactCase.setUserSystemInfo(systemInfo);

        List<Uri> attachments = binding.attachImageView.getAttachedImagesUri();
        // submitRequest also records the attachment names on the case before serialising it.
        sendSubscription = ContactHpManager.submitRequest(this, contactCase, attachments)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlocks the form and the send button that onSendClicked locked, so the
                        // user can edit and send again.
                        setLoading(false);
                        setEnabled(true);
                        HPUIUtils.displayToast(AskAQuestionActivity.this, HPLocaleUtils.getSimpleErrorMsg(AskAQuestionActivity.this,
                                e instanceof APIException ? (APIException) e : APIException.create(APIException.Kind.UNEXPECTED)));
                        Analytics.sendEvent("Ask a question", "Fail");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // On success the form stays locked, since the activity finishes right
                        // after.
                        setLoading(false);
                        Analytics.sendEvent("Ask a question", "Success");
                        new OnAskAQuestionSuccessfulSendingEvent().stickySelfPost();
                        finish();
                    }
                });
    }

    private static ContactHpUserEntry entry(ContactHpUserEntry.UserEntryType type, String value) {
        ContactHpUserEntry entry = new ContactHpUserEntry();
        entry.setUserEntryType(type);
        entry.setValue(value);
        return entry;
    }

    /**
     * Version name of this app, or an empty string if the package manager cannot find it.
     */
    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops late callbacks from touching a destroyed activity's views. The base
        // onDestroy cancels the profile load.
        if (countriesSubscription != null) {
            countriesSubscription.unsubscribe();
        }
        if (sendSubscription != null) {
            sendSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
