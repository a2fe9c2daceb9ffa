/*
 * Lets the user type a supply serial number by hand and either hand it back to the screen that
 * opened this one or send it, with site details, to an in-app support message. startActivity opens
 * the screen for a result and records whether the caller was one of the two scanner screens.
 * onCreate reads that flag and then sets up the toolbar, the texts and the search box, in that
 * order. Typing enables Done, and Done or a matching keyboard action returns the trimmed text. The
 * view fields are filled by ManualScanningActivity_ViewBinding, so they can only be used after
 * binding has run.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.manualScanning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.IntercomSdk;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ScanSupplyItemActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.PSPMainSupplySerialScannerActivity;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPToast;

public class ManualScanningActivity extends BaseActivity {


    /**
     * Result extra key holding the trimmed serial; the caller reads it from the Intent it gets
     * back with RESULT_OK.
     */
    public static final String MANUALLY_SCANNED_SERIAL_ARG = "manually_scanned_serial_arg";
    /**
     * Extra key for the caller-type flag, written by startActivity and read in onCreate.
     */
    private static final String IS_FROM_SIM_ARG = "is_from_sim_arg";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarTitle;
    @BindView(R.id.manual_scanning_msg)
    TextView manualScanningTextView;
    @BindView(R.id.manual_scanning_intercom_msg)
    TextView manualScanningIntercomTextView;
    @BindView(R.id.done_button)
    TextView doneButton;
    @BindView(R.id.scan_search_edit_text)
    HPEditText scanSearchEditText;

    /**
     * True when the caller was ScanSupplyItemActivity or PSPMainSupplySerialScannerActivity. It
     * stays false when the Intent has no extras, and onContactUsClicked can later set it to true.
     */
    private boolean isFromSIM;
    /**
     * Opens the screen with startActivityForResult so the caller gets the serial back; requestCode
     * is passed through unchanged so the caller can match the reply.
     */
    public static void startActivity(Activity activity, int requestCode) {
        boolean isFromSIM = activity instanceof ScanSupplyItemActivity || activity instanceof PSPMainSupplySerialScannerActivity;
        Intent myIntent = new Intent(activity, ManualScanningActivity.class);

        Bundle mBundle = new Bundle();
        mBundle.putBoolean(IS_FROM_SIM_ARG, isFromSIM);

        myIntent.putExtras(mBundle);
        activity.startActivityForResult(myIntent, requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            isFromSIM = bundle.getBoolean(IS_FROM_SIM_ARG);

         }
        // The toolbar comes first so the action bar exists; initView then disables Done, and
        // setUpSearchBox adds the listeners that enable it again.
        setUpToolbar();
        initView();
        setUpSearchBox();
    }

    private void initView() {
        // The field is made focusable and given focus so it is the active input as soon as the
        // screen opens.
        scanSearchEditText.setFocusableInTouchMode(true);
        scanSearchEditText.setFocusable(true);
        scanSearchEditText.requestFocus();
        String screenMsgStr = getString(R.string.manual_scanning_screen_msg);
        SpannableStringUtils screenMsg = new SpannableStringUtils(screenMsgStr);
        // Bold styling is applied only when both the opening and the closing tag appear in the
        // string; otherwise the text is shown unstyled.
        if (screenMsgStr.contains("[bold]") && screenMsgStr.contains("[/bold]")) {
            screenMsg.setSpannableForSubstringsUsingTags(PrintOSApplication.getAppContext(),TypefaceManager.HPTypeface.HP_REGULAR, R.dimen.app_default_font_size, R.color.c222op, true);
        }
        manualScanningTextView.setText(screenMsg.getSpannableString());
        String intercomTextStr = getString(R.string.manual_scanning_intercom_text);
        SpannableStringUtils intercomText = new SpannableStringUtils(intercomTextStr);
        if (intercomTextStr.contains("[bold]") && intercomTextStr.contains("[/bold]")) {
            intercomText.setSpannableForSubstringsUsingTags(PrintOSApplication.getAppContext(),TypefaceManager.HPTypeface.HP_REGULAR, R.dimen.app_default_font_size, R.color.c222op, true);
        }
        manualScanningIntercomTextView.setText(intercomText.getSpannableString());
        doneButton.setText(getString(R.string.done));
        // Done starts disabled because the box is empty; the text watcher changes this as the user
        // types.
        setUpDoneButton(false);
    }

    /**
     * Clickability, enabled state, background and text colour change together so the button looks
     * the way it behaves: blue with white text when enabled, gray with c1b text when disabled.
     */
    private void setUpDoneButton(boolean isDoneEnabled) {
        doneButton.setClickable(isDoneEnabled);
        doneButton.setEnabled(isDoneEnabled);
        doneButton.setBackground(ResourcesCompat.getDrawable(getResources(), isDoneEnabled ? R.drawable.rounded_selector_blue_bg_small : R.drawable.rounded_gray_bg_small, null));
        doneButton.setTextColor(ResourcesCompat.getColor(getResources(), isDoneEnabled ? android.R.color.white : R.color.c1b, null));
    }

    private int getToolbarTitle() {
        return R.string.manual_scanning_screen_title;
    }

    private void setUpToolbar() {
        toolbarTitle.setText(getToolbarTitle());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setUpSearchBox() {

        // Search, Next and Send keyboard actions all submit the same way as tapping Done.
        // Returning true consumes them; any other action falls through to the default handling.
        scanSearchEditText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId ==
                    EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEND) {
                onDoneClicked();
                return true;
            }
            return false;
        });

        scanSearchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Any non-empty text enables Done, even whitespace alone; onDoneClicked trims
                // first, so a blank-only entry leaves the screen open.
                setUpDoneButton(charSequence.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }
    @OnClick(R.id.done_button)
    void onDoneClicked() {
        // Trimming means an entry of " ABC " is returned as "ABC".
        String enteredSerialNumber = scanSearchEditText.getText().toString().trim();

        // Empty input is ignored: no result is set and the activity stays open.
        if(!TextUtils.isEmpty(enteredSerialNumber)) {
            // The keyboard is hidden before finishing so it does not stay over the caller's
            // screen.
            HPUIUtils.hideSoftKeyboard(this, scanSearchEditText);
            Intent intent = new Intent();
            intent.putExtra(MANUALLY_SCANNED_SERIAL_ARG, enteredSerialNumber);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    @OnClick(R.id.contact_us_button)
    void onContactUsClicked() {
        // A null text is treated the same as an empty one.
        String editSearchTextString = scanSearchEditText.getText() != null ? scanSearchEditText.getText().toString().trim() : null;

        // With no serial entered, the user only sees a toast and the message composer does not
        // open.
        if (TextUtils.isEmpty(editSearchTextString)) {
            String emptySerialWarning = getString(R.string.please_add_valid_serial);
            HPToast.createWith(ManualScanningActivity.this).setText(emptySerialWarning).show();

        }else {
            if (TextUtils.isEmpty(editSearchTextString)) {
                editSearchTextString = getString(R.string.manual_scanning_search_box_empty);
            }
            Analytics.sendEvent("manual scanning intercom");
            String selectedSiteEuid = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
            String selectedInventorySiteId = PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId();
            // The inventory-site path is used when the caller was a scanner screen or when no
            // warehouse EUID is stored. The result is written back to the field, so later taps use
            // it too.
            isFromSIM = (isFromSIM == true || TextUtils.isEmpty(selectedSiteEuid)) == true;
            // Site id and site name come from the inventory preferences on that path and from the
            // warehouse preferences otherwise.
            String siteId = isFromSIM == true ? String.valueOf(selectedInventorySiteId) : String.valueOf(selectedSiteEuid);
            String siteName = isFromSIM == true ? PrintOSPreferences.getInstance().getOrgSelectedInventorySiteName() :
                    PrintOSPreferences.getInstance().getSelectedWarehouseName();
            // The template is chosen by the same flag and filled with the site name, the site id
            // and the entered serial, in that order.
            String predefinedMsg = isFromSIM == true ?
                    getString(R.string.manual_intercom_predefined_message_inventory, siteName, siteId, editSearchTextString) :
                    getString(R.string.manual_intercom_predefined_message, siteName,
                            siteId,
                            editSearchTextString);

            // Opens the support composer with that text already filled in; this method does not
            // finish the activity.
            IntercomSdk.getInstance(this).displayMessageComposer(predefinedMsg, this);
        }

    }
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_manual_scanning;
    }
}
