/*
 * Collects and submits a support case for one device, handed in as a serialized
 * CaseCreationDeviceDataModel through startCreateCaseActivity. init builds the view model, reads
 * that model and fills the form. The selectedProvider field is shared across the class: it sets
 * the attachment limit, gates the attachment picker and validation, and gives the request its
 * type. isFormFilled checks the fields in a fixed order, and sendRequest builds a CaseCreationBody
 * and passes it to CaseCreationViewModel. Outcomes and contact-method choices come back as sticky
 * EventBus events, handled on the main thread. The contact-details card and the extra description
 * lines apply only to SCITEX and IHPS press business units.
 */
package com.hp.printosmobile.presentation.modules.supportcases.casecreation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.hbb20.CountryCodePicker;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.supportcases.creation.CaseCreationBody;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.contacthp.ContactHPBaseActivity;
import com.hp.printosmobile.presentation.modules.contacthp.shared.AttachImageView;
import com.hp.printosmobile.presentation.modules.contacthp.shared.ContactHpTextField;
import com.hp.printosmobile.presentation.modules.contacthp.shared.ImageFetchListener;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.shared.UserViewModel;
import com.hp.printosmobile.presentation.modules.supportcases.casecreation.events.CaseCreationResultEvent;
import com.hp.printosmobile.presentation.modules.supportcases.casecreation.events.PreferredMethodsSelectionEvent;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ImageLoadingUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateCaseActivity extends ContactHPBaseActivity {
    /**
     * Key of the serialized device model in the launch bundle. getProvider also returns this key
     * for a DIRECT case, so the provider value checked first in isFormFilled is non-empty.
     */
    private static final String ARG_KEY = "ARG";
    /**
     * Key of the HP entry, which is put first in the provider picker. Selecting it maps the case
     * to the DIRECT channel.
     */
    private static final String HP_KEY = "HP_KEY";
    /**
     * Sentinel lengthCheck value that makes displayWarningMessageForInputLength skip the
     * minimum-length test.
     */
    private final int NO_MINIMUM_LENGTH = -1;
    private final int MINIMUM_LENGTH_8 = 8;
    /**
     * Adds one labelled line to the description's updated-details block, e.g. ("Name", value)
     * gives "\n Name: value".
     */
    private final String MORE_DETAILS_STRING_FORMAT = "\n %s: %s";
    /**
     * Character counter text as typed/maximum, e.g. 7 and "20" give "7/20".
     */
    private final String COUNTER_STRING_FORMAT = "%s/%s";

    @BindView(R.id.main_container_layout)
    ViewGroup mainContainerLayout;
    @BindView(R.id.device_name_text_view)
    TextView deviceNameTextView;
    @BindView(R.id.device_image)
    ImageView deviceImageView;
    @BindView(R.id.device_serial_text_view)
    TextView serialTextView;
    @BindView(R.id.device_model_text_view)
    TextView modelTextView;

    @BindView(R.id.provider_select_card)
    View providerSelectCard;
    @BindView(R.id.provider_select_card_label)
    TextView providerSelectCardLabel;
    @BindView(R.id.provider_text_view)
    TextView providerTextView;
    @BindView(R.id.provider_text_filed)
    ContactHpTextField providerTextField;
    @BindView(R.id.attach_image_view)
    AttachImageView attachImageView;

    @BindView(R.id.subject_text_field)
    ContactHpTextField subjectTextFiled;
    @BindView(R.id.description_text_field)
    ContactHpTextField descriptionTextField;

    @BindView(R.id.scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.press_error_code_text_field)
    ContactHpTextField pressErrorCodeTextField;
    @BindView(R.id.press_error_code_counter_text_field)
    TextView pressErrorCodeCounter;
    @BindView(R.id.my_press_is_down)
    CheckBox myPressIsDown;
    @BindView(R.id.hololens_checkbox)
    CheckBox hololensCheckbox;
    @BindView(R.id.preferred_contact_methods_text_field)
    HPEditText preferredContactMethodTextField;
    @BindView(R.id.keep_me_updated)
    CheckBox keepMeUpdated;
    @BindView(R.id.contact_details_card)
    ConstraintLayout contactDetailsCard;
    @BindView(R.id.name_text_field)
    ContactHpTextField nameTextField;
    @BindView(R.id.name_counter_text_field)
    TextView nameCounter;
    @BindView(R.id.country_code_picker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.phone_text_field)
    EditText phoneTextField;
    @BindView(R.id.submit_button_layout)
    View submitButtonLayout;
    @BindView(R.id.toolbar_underline)
    View toolbarUnderline;

    /**
     * Room user name from the last PreferredMethodsSelectionEvent; null until one arrives.
     */
    private String myHPRoomUserName;
    /**
     * Baseline name, phone and dialing code captured in bindContactDetailsCard. getDescription
     * compares against them to decide whether to add an updated-contact block.
     */
    private String oldUserName;
    private String oldPhoneNumber;
    private int oldCountryCode;
    @BindColor(R.color.hp_black)
    int hpBlack;

    /**
     * Contact methods from the last PreferredMethodsSelectionEvent; null until the dialog reports
     * a selection.
     */
    private PreferredContactMethod[] contactPreferredMethods;
    private CaseCreationDeviceDataModel dataModel;
    private CaseCreationViewModel viewModel;

    /**
     * Support channel in effect, written only by bindAttachImageViewFor. Null or OTHER means no
     * channel yet: attachments are refused, validation fails and sendRequest returns without
     * sending.
     */
    private CaseCreationDeviceDataModel.CaseProvider selectedProvider;

    /**
     * Does nothing for null data. The caller gets the result under reqCode, and RESULT_OK is set
     * only from the success dialog in onCaseCreated.
     */
    public static void startCreateCaseActivity(Activity activity, CaseCreationDeviceDataModel data,
        int reqCode) {
        if (data == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_KEY, data);

        Intent intent = new Intent(activity, CreateCaseActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * Order matters: readArgs must fill dataModel before setupUi, which reads it throughout.
     */
    @Override
    protected void init() {
        setUpViewModel();
        readArgs();
        setupUi();
    }

    private void setUpViewModel() {
        // The view model is scoped to this activity and built through the application's shared
        // factory.
        viewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory())
                .get(CaseCreationViewModel.class);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.case_creation_activity;
    }

    @Override
    public int getTitleResourceID() {
        return R.string.create_case_title;
    }

    /**
     * Closes the activity when the extra is missing or deserializes to null.
     */
    private void readArgs() {
        Bundle arguments = getIntent().getExtras();

        if (arguments != null && arguments.containsKey(ARG_KEY)) {
            dataModel = (CaseCreationDeviceDataModel) arguments.getSerializable(ARG_KEY);
        }

        if (dataModel == null) {
            finish();
        }
    }

    private void setupUi() {
        toolbarUnderline.setBackgroundColor(ContextCompat.getColor(this, R.color.c62));
        bindDeviceHeader();
        initTextFields();
        bindContactDetailsCard();
        attachImageView.addAttachImageClickListener(this);
        attachImageView.setRemoveAttachmentConfirmationDialogEnabled(false);
        // Sets the first attachment limit from the device's known channel. For null or OTHER this
        // gives a limit of 1 with an empty hint until a provider is picked.
        bindAttachImageViewFor(dataModel.caseProvider);

        pressErrorCodeTextField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the typed length over 20, e.g. "12/20". The 20 here is display only;
                // nothing in this watcher trims the text.
                pressErrorCodeCounter.setText(getCounterText(charSequence.length(), 20));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        hololensCheckbox.setTypeface(TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_REGULAR));
        hololensCheckbox.setTextColor(hpBlack);
        myPressIsDown.setTypeface(TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_REGULAR));
        myPressIsDown.setTextColor(hpBlack);
        keepMeUpdated.setTypeface(TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_REGULAR));
        keepMeUpdated.setTextColor(hpBlack);

        // The press-down and HoloLens checkboxes are shown only for press business units.
        // sendRequest later checks myPressIsDown's visibility to decide whether to send its value.
        boolean isNOTLFCase = isNonLFProDevice();
        HPUIUtils.setVisibility(isNOTLFCase, myPressIsDown);
        HPUIUtils.setVisibility(isNOTLFCase, hololensCheckbox);
    }

    /**
     * The image is loaded only when the app context is usable by Glide. The same default drawable
     * serves as placeholder and error image, so a null or broken URL still shows it.
     */
    private void bindDeviceHeader() {
        deviceNameTextView.setText(dataModel.name);

        String imageUrl = dataModel.image;
        if (ImageLoadingUtils.isValidContextForGlide(PrintOSApplication.getAppContext())) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.press_default).error(R.drawable.press_default);

            GlideImageLoader.getInstance().load(imageUrl, requestOptions, deviceImageView, false);
        }
        serialTextView.setText(
                PrintOSApplication.getAppContext().getString(R.string.create_case_device_serial, dataModel.serialNumber));
        modelTextView.setText(
                PrintOSApplication.getAppContext().getString(R.string.create_case_device_model, dataModel.model));
    }

    private void initTextFields() {
        // A known channel (DIRECT or INDIRECT) shows a read-only provider name. A null or OTHER
        // channel shows the picker instead.
        if (dataModel.caseProvider != null && dataModel.caseProvider != CaseCreationDeviceDataModel.CaseProvider.OTHER) {
            providerSelectCardLabel.setText(R.string.create_case_support_provider_label_known);
            providerTextView.setVisibility(View.VISIBLE);
            providerTextField.setVisibility(View.GONE);

            String providerName = getString(R.string.unknown_value);
            //Logic is as follows:
            //1. If the provider is HP - display provider "HP"
            //2. If there are at list one provider, display the first one.
            //3. Otherwise display an unknown value.
            if (dataModel.caseProvider == CaseCreationDeviceDataModel.CaseProvider.DIRECT) {
                providerName = getString(R.string.support_case_creation_hp);
            } else if (dataModel.providers != null && !dataModel.providers.isEmpty()) {
                CaseCreationDeviceDataModel.Provider provider = dataModel.providers.get(0);
                if (provider != null) {
                    if (!TextUtils.isEmpty(provider.name)) {
                        providerName = provider.name;
                    }
                }
            }

            providerTextView.setText(providerName);

        } else {
            providerSelectCardLabel.setText(R.string.create_case_support_provider_label_unknown);
            providerTextView.setVisibility(View.GONE);
            providerTextField.setVisibility(View.VISIBLE);
            // Maps the picked key to a channel: HP_KEY gives DIRECT, any other non-empty key gives
            // INDIRECT, and an empty key gives OTHER. The attachment view is rebound only when the
            // channel changes. For example, switching between two resellers stays INDIRECT and
            // leaves attachments untouched.
            providerTextField.setSelectionListener((pos, provider) -> {
                CaseCreationDeviceDataModel.CaseProvider caseProvider = CaseCreationDeviceDataModel.CaseProvider.OTHER;
                if (!TextUtils.isEmpty(provider)){
                    if (provider.equals(HP_KEY)) {
                        caseProvider = CaseCreationDeviceDataModel.CaseProvider.DIRECT;
                    } else {
                        caseProvider = CaseCreationDeviceDataModel.CaseProvider.INDIRECT;
                    }

                }
                if (selectedProvider != caseProvider){
                    //change support channel.
                    bindAttachImageViewFor(caseProvider);
                }
            });
            // LinkedHashMap keeps insertion order, so HP is listed first and then providers in
            // list order. A repeated id replaces the earlier name but keeps its original position.
            LinkedHashMap<String, String> providers = new LinkedHashMap<>();
            //add HP key to the initial map.
            providers.put(HP_KEY, getString(R.string.support_case_creation_hp));

            if (dataModel.providers != null) {
                for (CaseCreationDeviceDataModel.Provider provider : dataModel.providers) {
                    providers.put(provider.id, provider.name);
                }
            }

            providerTextField.setAutoCompleteListForDialog(getString(R.string.create_case_support_select_provider), providers, true);

        }

        // Clears the description's error mark on any focus change. While the field is focused, a
        // touch listener stops the NestedScrollView from intercepting touches so the field can
        // scroll itself. On focus loss the listener is replaced with null.
        descriptionTextField.getAutoCompleteTextView().setOnFocusChangeListener((v, hasFocus) -> {
            descriptionTextField.markAsError(false);
            descriptionTextField.addTouchListener(hasFocus ? (v1, event) -> {
                nestedScrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            } : null);
        });

    }

    /**
     * Records the channel before the switch, so null and OTHER are stored too. DIRECT allows 3
     * attachments, INDIRECT allows 1, and any other value allows 1 with an empty hint.
     */
    private void bindAttachImageViewFor(CaseCreationDeviceDataModel.CaseProvider caseProvider) {
        selectedProvider = caseProvider;
        if (caseProvider != null) {
            switch (caseProvider) {
                case DIRECT:
                    attachImageView.setLimit(3, getString(R.string.create_case_add_attachment_hint_direct));
                    return;
                case INDIRECT:
                    attachImageView.setLimit(1, getString(R.string.create_case_add_attachment_hint_indirect));
                    return;
            }
        }

        attachImageView.setLimit(1, "");
    }

    private void bindContactDetailsCard() {
        if (isNonLFProDevice()) {
            preferredContactMethodTextField.setOnClickListener(v -> {
                // Opens the dialog with the current selection and room user name, both null before
                // the first selection event. Its result comes back through
                // onPreferredMethodsSelected.
                PreferredContactMethodsDialog.Companion.getInstance(contactPreferredMethods, myHPRoomUserName, dataModel.isHDRDevice())
                        .show(getSupportFragmentManager(), TAG);
            });

            nameTextField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Name counter against a display maximum of 100, e.g. "5/100".
                    nameCounter.setText(getCounterText(charSequence.length(), 100));
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            UserViewModel userViewModel = PrintOSPreferences.getInstance().getUserInfo();

            oldUserName = userViewModel.getDisplayName();

            // Registering the phone field lets the picker judge the whole number, which
            // displayWarningMessagePhoneNumber relies on.
            countryCodePicker.registerCarrierNumberEditText(phoneTextField);
            countryCodePicker.setDialogTypeFace(TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.ROBOTO_REGULAR));
            countryCodePicker.setTypeFace(TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.ROBOTO_REGULAR));

            //set country code picker from the user's country, then from the user's phone number
            // (a number in national form is read as one of the user's country)
            countryCodePicker.setCountryForNameCode(userViewModel.getCountryCode());
            // On success the baseline becomes the parsed dialing code plus the national number.
            // That number is numeric, so leading zeros are dropped before it is shown. If parsing
            // fails, the raw stored string is shown and oldCountryCode stays 0, so getDescription
            // compares the picker's code against "0".
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(this);
            try {
                Phonenumber.PhoneNumber number = phoneNumberUtil
                        .parse(getValue(userViewModel.getPhoneNumber()), getValue(userViewModel.getCountryCode()));
                oldCountryCode = number.getCountryCode();
                countryCodePicker.setCountryForPhoneCode(oldCountryCode);
                oldPhoneNumber = String.valueOf(number.getNationalNumber());

                phoneTextField.setText(oldPhoneNumber);
            } catch (NumberParseException e) {
                //Here we know that the user's phoneNumber can't be parsed.
                oldPhoneNumber = getValue(userViewModel.getPhoneNumber());
                phoneTextField.setText(oldPhoneNumber);
            }

            nameTextField.setText(oldUserName);
        } else {
            // Other business units get no contact card. isFormFilled and getDescription skip
            // contact data for them as well.
            HPUIUtils.setVisibility(false, contactDetailsCard);
        }
    }

    /**
     * Re-reads the current business unit on each call. A null unit counts as not a press device.
     */
    private boolean isNonLFProDevice() {
        BusinessUnitEnum businessUnitEnum = BusinessUnitManager.getInstance().getBusinessUnitViewModel().getBusinessUnit();
        return businessUnitEnum != null && (businessUnitEnum.equals(
                BusinessUnitEnum.SCITEX_PRESS) || businessUnitEnum
                .equals(BusinessUnitEnum.IHPS_PRESS));
    }

    @Override
    public void onAttachImageClicked(ImageFetchListener imageFetchListener) {
        // Blocks the image picker with a warning until a real channel is selected.
        if (selectedProvider == null || selectedProvider == CaseCreationDeviceDataModel.CaseProvider.OTHER) {
            HPUIUtils.displayToast(this, getString(R.string.hp_contact_fill_provider_warning));
            return;
        }
        super.onAttachImageClicked(imageFetchListener);
    }

    @Override
    protected void hideSoftKeyboard() {
        // Passes every text input so the keyboard is closed whichever field has focus.
        HPUIUtils.hideSoftKeyboard(this,
                subjectTextFiled.getAutoCompleteTextView(),
                descriptionTextField.getAutoCompleteTextView(),
                pressErrorCodeTextField.getAutoCompleteTextView(),
                phoneTextField
        );
    }

    @Override
    public void setFormEnable(boolean isEnable) {
        providerSelectCard.setEnabled(isEnable);
        subjectTextFiled.setEnabled(isEnable);
        descriptionTextField.setEnabled(isEnable);
        pressErrorCodeTextField.setEnabled(isEnable);
        myPressIsDown.setEnabled(isEnable);
        hololensCheckbox.setEnabled(isEnable);
        nameTextField.setEnabled(isEnable);
        countryCodePicker.setEnabled(isEnable);
        phoneTextField.setEnabled(isEnable);
        attachImageView.setEnabled(isEnable);
        keepMeUpdated.setEnabled(isEnable);
    }

    /**
     * Tints the field background with SRC_ATOP: the warning colour on error, the neutral colour
     * otherwise.
     */
    private void markEditTextAsError(Boolean error, EditText editText) {
        if (error) {
            editText.getBackground().setColorFilter(getColor(R.color.warning_text), PorterDuff.Mode.SRC_ATOP);
        } else {
            editText.getBackground().setColorFilter(getColor(R.color.c403), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public boolean isFormFilled() {
        // Removes focus and resets the phone tint, then runs the checks in order. &&
        // short-circuits, so only the first failure shows a message; an empty subject, for
        // example, stops before attachments are checked. && binds tighter than ||, so press units
        // must pass both the name and the phone check.
        caseLayout.requestFocus();
        hideSoftKeyboard();
        markEditTextAsError(false, phoneTextField);

        String provider = getProvider();
        String subject = subjectTextFiled.getText();
        String description = descriptionTextField.getText();

        return (displayWarningMessage(providerTextField, provider)
                && displayWarningMessage(subjectTextFiled, subject)
                && displayWarningMessage(descriptionTextField, description)
                && validateAttachments()
                && displayWarningMessageForInputLength(subjectTextFiled, subject, MINIMUM_LENGTH_8) &&
                displayWarningMessageForInputLength(descriptionTextField, description, MINIMUM_LENGTH_8) && (
                !isNonLFProDevice() || displayWarningMessageUserName()
                        && displayWarningMessagePhoneNumber()));
    }

    /**
     * Delegates the emptiness check and message to the base class and additionally marks this
     * field as an error.
     */
    private boolean displayWarningMessage(ContactHpTextField view, String text) {
        if (!super.displayWarningMessage(text, R.string.hp_contact_fill_generic_warning)) {
            view.markAsError(true);
            return false;
        }
        return true;
    }

    /**
     * Counts characters after trimming, e.g. "  jam  " trims to 3, which is below 8, so the check
     * fails with a toast.
     */
    private boolean displayWarningMessageForInputLength(ContactHpTextField view, String text, int lengthCheck) {
        if (lengthCheck != NO_MINIMUM_LENGTH
                && text.trim().length() < lengthCheck) {
            view.markAsError(true);
            HPUIUtils.displayToast(this, getString(R.string.hp_contact_fill_minimum_length_warning));
            return false;
        }
        return true;
    }

    /**
     * Validity depends on the picker's selected country together with the registered phone field.
     */
    private boolean displayWarningMessagePhoneNumber() {
        if (!countryCodePicker.isValidFullNumber()) {
            HPUIUtils.displayToast(this, getString(R.string.hp_contact_fill_phone_number_warning));
            markEditTextAsError(true, phoneTextField);
            return false;
        }
        return true;
    }

    private boolean displayWarningMessageUserName() {
        // Only an empty name fails; a name made only of spaces passes this check.
        if (TextUtils.isEmpty(nameTextField.getText())) {
            HPUIUtils.displayToast(this, getString(R.string.hp_contact_fill_user_name_warning));
            nameTextField.markAsError(true);
            return false;
        }
        return true;
    }

    /**
     * INDIRECT cases need at least one attachment, while DIRECT cases need none.
     */
    private boolean validateAttachments() {
        //Until case provider has value selected don't validate attachments
        if (selectedProvider == null || selectedProvider == CaseCreationDeviceDataModel.CaseProvider.OTHER) {
            HPUIUtils.displayToast(this, getString(R.string.hp_contact_fill_provider_warning));
            return false;
        }
        //if case has mandatory attachment but non exist provide associated error
        if (selectedProvider == CaseCreationDeviceDataModel.CaseProvider.INDIRECT) {
            List<Uri> uris = attachImageView.getAttachedImagesUri();
            if (uris == null || uris.isEmpty()) {
                //show error
                HPUIUtils.displayToast(this, getString(R.string.hp_contact_fill_attachment_warning));
                return false;
            }
        }

        return true;
    }

    /**
     * Follows the device's channel, not selectedProvider. DIRECT returns ARG_KEY, and INDIRECT
     * returns the first provider's id or null when there is none. Any other channel returns the
     * picker's text, i.e. the user's choice.
     */
    private String getProvider(){
        if (dataModel.caseProvider == CaseCreationDeviceDataModel.CaseProvider.DIRECT) {
            return ARG_KEY;
        } else if (dataModel.caseProvider == CaseCreationDeviceDataModel.CaseProvider.INDIRECT) {
            if (dataModel.providers != null && !dataModel.providers.isEmpty()) {
                return dataModel.providers.get(0).id;
            }
            return null;
        }
        return providerTextField.getText();
    }

    @Override
    public void sendRequest() {
        // Without a channel or a device model there is nothing to build the request from.
        if (selectedProvider == null || dataModel == null) {
            return;
        }

        List<Uri> attachments = attachImageView.getAttachedImagesUri();

        CaseCreationBody.CaseCreationEntries entries = new CaseCreationBody.CaseCreationEntries();
        entries.setSubject(subjectTextFiled.getText());
        entries.setDescription(getDescription());
        entries.setKci(keepMeUpdated.isChecked());
        // Sends null rather than false when the checkbox is hidden for non-press units.
        entries.setPressDown(myPressIsDown.getVisibility() == View.VISIBLE
                ? myPressIsDown.isChecked()
                : null);

        if (selectedProvider == CaseCreationDeviceDataModel.CaseProvider.INDIRECT) {
            // Only indirect cases carry a channel organization, taken from getProvider.
            entries.setChannelOrganization(getProvider());
        }

        CaseCreationBody body = new CaseCreationBody();
        body.setDeviceId(dataModel.id);
        body.setType(selectedProvider.getApiTag());
        body.setCaseEntries(entries);

        // The outcome is handled by onCaseCreated, which receives a CaseCreationResultEvent.
        viewModel.createSupportCase(this, body, attachments);
    }

    /**
     * Builds the case description from the form. For example, "Paper jam" with error code "E12"
     * gives "Paper jam\n Press Error Code: E12 ". For press units a HoloLens line follows, then
     * any updated-contact block and then the chosen contact methods.
     */
    private String getDescription() {
        String publicTextMessage = descriptionTextField.getText();
        String pressErrorCode = pressErrorCodeTextField.getText();
        String name = nameTextField.getText();
        String phoneNumber = phoneTextField.getText().toString();
        String countryCode = countryCodePicker.getSelectedCountryCode();

        String description = publicTextMessage + (!pressErrorCode.isEmpty() ? String
                .format("\n Press Error Code: %s ", pressErrorCode) : "");
        if (isNonLFProDevice()) {
            //add hololens checkbox data, only if visible
            description += String.format("\n HoloLens: %s", hololensCheckbox.isChecked() ? "YES" : "NO");

            // If the stored display name was null, name.equals returns false, so the name counts
            // as changed and is listed.
            boolean isUpdatedPhone = !phoneNumber.equals(oldPhoneNumber);
            boolean isUpdatedName = !name.equals(oldUserName);
            boolean isUpdatedCountry = !countryCode.equals(String.valueOf(oldCountryCode));

            if (isUpdatedName || isUpdatedPhone || isUpdatedCountry) {
                //create block of updated user name and phone number
                description += "\n Updated Contact Details:";

                if (!name.equals(oldUserName)) {
                    description += String
                            .format(MORE_DETAILS_STRING_FORMAT, "Name", name);
                }

                // Phone and dialing code are listed together when either one changed, e.g. "Phone
                // number: 44 2079460000".
                if (!phoneNumber.equals(oldPhoneNumber) || !countryCode.equals(String.valueOf(oldCountryCode))) {
                    description += String
                            .format(MORE_DETAILS_STRING_FORMAT, "Phone number",
                                    countryCode + " " + phoneNumber);
                }
            }

            //create block of preferred methods
            if (contactPreferredMethods != null && contactPreferredMethods.length > 0) {
                // Writes the selected method keys, not the display text shown in the form.
                String selectedContactMethodsString = PreferredContactMethod.selectedMethodsKeys(contactPreferredMethods,
                        myHPRoomUserName);

                description += String.format("\n Contact By: %s", selectedContactMethodsString);
            }

        }
        Log.d(TAG, "description " + description);
        return description;
    }

    /**
     * Only the maximum is localized; the typed length is formatted as a plain number.
     */
    private String getCounterText(int length, int maxLength) {
        return String.format(COUNTER_STRING_FORMAT, length,
                HPLocaleUtils.getLocalizedValue(maxLength));
    }

    /**
     * Removes the sticky event both as an instance and by its class, so it is not delivered again.
     * A success opens a dialog that cannot be dismissed and finishes with RESULT_OK. A failure
     * re-enables the form and can be dismissed except by touching outside.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onCaseCreated(CaseCreationResultEvent event) {
        IEventBusHandler.removeStickyEvent(event);
        IEventBusHandler.removeStickyEvent(event.getClass());

        setLoading(false);

        HPDialog.Builder builder = HPDialog.Builder.create();
        String businessUnit = BusinessUnitManager.getInstance().getBusinessUnitDisplayName();

        if (event.success) {
            Analytics.sendEvent("Support case successfully created", businessUnit);
            builder.setTitle(getString(R.string.create_case_success_title))
                    .setBody(getString(R.string.create_case_success_msg))
                    .setPositiveButton(getString(R.string.dialog_got_it), view -> {
                        setResult(RESULT_OK);
                        finish();
                    }).setCancelableOnTouchOutside(false).setCancelable(false);

        } else {
            Analytics.sendEvent("Support case creation failed", businessUnit);
            builder
                    .setTitle(getString(R.string.create_case_failed_title))
                    .setBody(getString(R.string.create_case_failed_msg))
                    .setPositiveButton(getString(R.string.dialog_got_it), view -> {
                        setEnabled(true);
                    }).setCancelableOnTouchOutside(false);
        }

        builder.build().show(getSupportFragmentManager());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onPreferredMethodsSelected(PreferredMethodsSelectionEvent event) {
        // Stores the selection for the next dialog opening and for getDescription. An empty or
        // null selection clears the summary text.
        contactPreferredMethods = event.getPreferredMethods();
        myHPRoomUserName = event.getHpRoomUserName();

        if (contactPreferredMethods != null && contactPreferredMethods.length > 0) {
            preferredContactMethodTextField.setText(getString(R.string.case_creation_contact_by,
                    PreferredContactMethod.selectedMethodsDisplayText(this, contactPreferredMethods)));
        } else {
            preferredContactMethodTextField.setText("");
        }
    }

    /**
     * Turns null into "" so phone parsing and comparisons get a non-null string.
     */
    private static String getValue(String inputString) {
        return inputString == null ? "" : inputString;
    }

    @Override
    public boolean fetchUserData() {
        return false;
    }

    @Override
    public void onUserUpdated() {
        //not necessary
    }

    @Override
    public void setHasPhone(boolean hasPhone) {
        //not necessary
    }

    @Override
    public void onUserRetrieved(UserData.User user, APIException exception) {
        //not necessary
    }

    @Override
    public void onCountriesRetrieved(HashMap<String, String> countries, APIException exception) {
        //not necessary
    }
}
