/*
 * Collects a site's name, phone and postal address, either typed into a manual form or filled from
 * a map place picker that opens at the device's last location. It checks the entry and passes it
 * on to the device list screen. On create it asks SiteCreationPresenter for the country and
 * time-zone lists. The success callback fills both pickers from SiteCreationDataManager and, when
 * SiteCreationObservableUtils holds a site being edited, prefills every field. Each watched text
 * change lands in afterTextChanged, which rebuilds the shared createSiteData and recolors the Next
 * button; Next then validates with toasts, checks for duplicate site names and stores
 * createSiteData in SiteCreationObservableUtils before starting CreateNewSiteDeviceListActivity. A
 * picked place also starts a background time zone lookup whose result fills the time-zone picker
 * only when it is a known entry.
 */
package com.hp.printosmobile.presentation.modules.createsite;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Address;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.hbb20.CountryCodePicker;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.SiteCreationDevicesListData;
import com.hp.printosmobile.data.remote.services.VersionCheckService;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.contacthp.shared.ContactHpTextField;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.common.HPActivity;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.sucho.placepicker.AddressData;
import com.sucho.placepicker.MapType;
import com.sucho.placepicker.PlacePicker;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.Map;

public class CreateNewSiteInfoActivity extends BaseActivity implements TextWatcher, SiteCreationView {

    /**
     * Slots are filled by updateAddressContent in this order: address line, postal code, city,
     * region, country.
     */
    private static final String ADDRESS_FORMAT = "%s, %s %s, %s, %s";
    private static final String EXCEPTION_PREFIX = "uncaughtException :";
    /**
     * Request codes that onActivityResult uses to tell results apart: 1 is the device list screen,
     * 0 is the place picker.
     */
    private static final int DEVICE_PICKER_REQUEST_CODE = 1;
    private static final int MAP_BUTTON_REQUEST_CODE = 0;
    /**
     * Used for the permission request in onStart and for checkRequestPermission;
     * onPermissionDenied and onPermissionBlocked act only when the request code equals this value.
     */
    private static final int ACCESS_LOCATION_REQUEST_CODE = 90036;
    /**
     * Shared instance used in onCreate and onStart; location features are offered only when it
     * reports ConnectionResult.SUCCESS.
     */
    public static final GoogleApiAvailability googleApiInstance = GoogleApiAvailability.getInstance();
    /**
     * Both fine and coarse location are passed together to checkRequestPermission by the location
     * button.
     */
    public static final String[] locationPermissionsArr = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Upper length for the address line and city, and the only limit on region and postal code
     * outside the US and Canada.
     */
    private static final int ADDRESS_MAX_LENGTH = 100;
    /**
     * Accepts one or more Unicode letters, digits, separators, whitespace, punctuation, symbols or
     * hyphens; a character from any other category, such as a control character, fails the whole
     * entry.
     */
    private static final String ADDRESS_REGEX = "^[\\p{L}\\p{N}\\p{Z}\\s\\p{P}\\p{S}-]+$";
    /**
     * Five digits with an optional hyphen and four more digits: "12345" and "12345-6789" pass,
     * "1234" and "123456" fail.
     */
    private static final String USA_POSTAL_CODE_REGEX = "^[0-9]{5}(-[0-9]{4})?$";
    /**
     * Letter, digit, letter, an optional single space, then digit, letter, digit,
     * case-insensitive: "K1A 0B1" and "k1a0b1" both match; the first letter is limited to a
     * narrower set than the other two.
     */
    private static final String CANADA_POSTAL_CODE_REGEX = "^(?i)[ABCEGHJKLMNPRSTVXY][0-9][ABCEGHJKLMNPRSTVWXYZ]( )?[0-9][ABCEGHJKLMNPRSTVWXYZ][0-9]$";
    /**
     * Two-letter US state and territory codes, case-insensitive, checked by
     * isValidRegionForCountry when the country text is "US"; for example "CA" or "ny".
     */
    private static final String USA_REGION_REGEX = "^(?i)A[LKSZRAEP]|C[AOT]|D[EC]|F[LM]|G[AU]|HI|I[ADLN]|K[SY]|LA|M[ADEHINOPST]|N[CDEHJMVY]|O[HKR]" +
            "|P[ARW]|RI|S[CD]|T[NX]|UT|V[AIT]|W[AIVY]$";
    /**
     * Two-letter Canadian province and territory codes such as "ON" or "qc", used when the country
     * text is "CA".
     */
    private static final String CANADA_REGION_REGEX = "^(?i)AB|BC|MB|N[BLSTU]|ON|PE|QC|SK|YT$";
    /**
     * Compared case-insensitively with the country text in the region and postal code checks; any
     * other country only gets the length limit.
     */
    private static final String USA_COUNTRY_CODE = "US";
    private static final String CANADA_COUNTRY_CODE = "CA";
    /**
     * TimeZoneAsyncTask fills the three slots with latitude, longitude and the maps key, in that
     * order.
     */
    private String TIME_ZONE_API = "https://maps.googleapis.com/maps/api/timezone/json?location=%s,%s&timestamp=1458000000&key=%s";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;
    @BindView(R.id.site_address_line)
    EditText addressLineEditText;
    @BindView(R.id.site_city)
    EditText cityEditText;
    @BindView(R.id.site_postal_code)
    EditText postalCodeEditText;
    @BindView(R.id.site_region)
    EditText regionEditText;
    @BindView(R.id.location_text_view)
    TextView locationTextView;
    @BindView(R.id.countries_spinner)
    ContactHpTextField countriesSpinner;
    @BindView(R.id.time_zone_spinner)
    ContactHpTextField timeZoneSpinner;
    @BindView(R.id.manual_entry_button)
    TextView manualEntryButton;
    @BindView(R.id.manual_entry_form)
    View manualEntryForm;
    @BindView(R.id.next_button)
    TextView nextButton;
    @BindView(R.id.loading_indicator)
    View loadingIndicator;
    @BindView(R.id.site_location_button)
    View siteLocationButton;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.form_container)
    View formContainer;
    @BindView(R.id.site_name_edit_text)
    EditText siteNameEditText;
    @BindView(R.id.phone_number_edit_text)
    EditText phoneEditText;
    @BindView(R.id.country_code_picker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.content)
    View content;
    @BindView(R.id.button_layout)
    View buttonLayout;
    @BindView(R.id.warning_msg)
    View warningMsg;

    /**
     * Site being built. It is taken from SiteCreationObservableUtils in edit mode and otherwise
     * created lazily by updateAddressContent; moveToNext reads its site without null checks.
     */
    protected CreateSiteData createSiteData;
    /**
     * Created once in initAddressMetaData and reused by later retries.
     */
    private SiteCreationPresenter presenter;
    /**
     * Holds the callback only when onStart actually requested updates, so onStop knows whether
     * there is anything to remove.
     */
    private LocationCallback locationCallback;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_create_new_site_info_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching the background hides the keyboard and pulls focus onto content so no field
        // keeps it; returning false leaves the touch unconsumed.
        content.setOnTouchListener((v, event) -> {
            HPUIUtils.hideSoftKeyboard(this, siteNameEditText, phoneEditText);
            content.requestFocus();
            return false;
        });
        // The location button is shown only when Play services are available and
        // VersionCheckService.isChineseVersion() is false; otherwise the manual form is opened at
        // once because it is the only way left to enter an address.
        boolean googlePlayIsAvailable = googleApiInstance.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
        boolean isChineseVersion = VersionCheckService.isChineseVersion();
        boolean locationEnabled = googlePlayIsAvailable && !isChineseVersion;
        HPUIUtils.setVisibility(locationEnabled, siteLocationButton);
        if (!locationEnabled) {
            showManualEntryForm();
        }
        attachHideKeyboardHandler(toolbar);
        attachHideKeyboardHandler(buttonLayout);
        // Uses the edit title when the stored create-site data is flagged as edit, and the create
        // title when there is no stored data or it is not an edit.
        toolbarDisplayName.setText(getString(SiteCreationObservableUtils.getCreateSiteData() != null && SiteCreationObservableUtils.getCreateSiteData().isEdit()
                ? R.string.edit_site_activity_title : R.string.create_site_preview_screen_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String siteNameHint = getString(R.string.create_site_site_name_hint, getOrgName());
        siteNameEditText.setHint(siteNameHint);
        // Registering the phone field lets the picker combine the selected country code with the
        // typed digits; isValidFullNumber and getFullNumber later read that combination.
        countryCodePicker.registerCarrierNumberEditText(phoneEditText);
        Typeface typeface = TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.ROBOTO_REGULAR);
        countryCodePicker.setDialogTypeFace(typeface);
        countryCodePicker.setTypeFace(typeface);
        // Every watched field ends up in afterTextChanged, so any edit rebuilds createSiteData and
        // recolors Next; the site name field is not watched and is read only when moving on.
        addressLineEditText.addTextChangedListener(this);
        cityEditText.addTextChangedListener(this);
        regionEditText.addTextChangedListener(this);
        postalCodeEditText.addTextChangedListener(this);
        countriesSpinner.addTextChangedListener(this);
        timeZoneSpinner.addTextChangedListener(this);
        phoneEditText.addTextChangedListener(this);
        String tryThis = getString(R.string.create_site_manual_address_entry_try_this);
        // Only the "try this" part is colored: the span runs from the first index of tryThis to
        // its end. If the button text were "Enter manually" and tryThis "Try this", the joined
        // string is "Enter manually Try this" and characters 15 to 23 get the color.
        String manualEntryRowText = getString(R.string.create_site_manual_address_entry_button_text).concat(" ").concat(tryThis);
        SpannableString spannableString = new SpannableString(manualEntryRowText);
        spannableString.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.c62, null)), manualEntryRowText.indexOf(tryThis), manualEntryRowText.indexOf(tryThis) + tryThis.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        manualEntryButton.setText(spannableString);
        // Starts the metadata load; the form container is made visible only in
        // onAddressMetaDataSuccess.
        initAddressMetaData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Same availability test as onCreate, so no updates are requested when the location button
        // is hidden.
        boolean googlePlayIsAvailable = googleApiInstance.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
        boolean isChineseVersion = VersionCheckService.isChineseVersion();
        boolean locationEnabled = googlePlayIsAvailable && !isChineseVersion;
        if (!locationEnabled) {
            return;
        }
        LocationRequest mLocationRequest;
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // This callback overrides nothing, so delivered locations are dropped; the request only
        // keeps the fused provider producing fixes while the screen is started, and the location
        // button reads getLastLocation.
        LocationCallback mLocationCallback = new LocationCallback();
        Looper looper = Looper.getMainLooper();
        // Without either permission it asks for both and returns before storing a callback, so
        // onStop has nothing to remove and the next onStart tries again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    ACCESS_LOCATION_REQUEST_CODE);
            return;
        }
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Updates are delivered on the main looper at 10 s intervals, at most every 5 s, with
        // balanced power accuracy.
        fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, looper);
        locationCallback = mLocationCallback;
    }

    @Override
    protected void onStop() {
        // Clearing the field after removal means a later onStart registers afresh and a second
        // onStop does nothing.
        if (locationCallback != null) {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
        super.onStop();
    }

    private void showLocationServicePopup() {
        // Offers a jump to the system location settings or a plain cancel; setCancelable(false)
        // means one of the two buttons must be used.
        HPDialog.Builder.create()
                .setBody(getString(R.string.location_based_notifications_dialog_turn_on_services))
                .setPositiveButton(getString(R.string.location_based_notifications_dialog_go_to_settings), view -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(getString(R.string.location_based_notifications_dialog_cancel), null)
                .setCancelable(false)
                .setButtonStyle(1)
                .build()
                .show(getSupportFragmentManager());
    }

    @SuppressWarnings("deprecation")
    public Boolean isLocationEnabled(Context context) {
        // On API 28 and later the LocationManager answers directly; older versions read
        // LOCATION_MODE, treating an unset value as off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isLocationEnabled();
        } else {
            int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
            return (mode != Settings.Secure.LOCATION_MODE_OFF);
        }
    }


    /**
     * Used as the site name hint and as the site name when the field is left empty; returns ""
     * when no organization is selected.
     */
    private String getOrgName() {
        OrganizationViewModel org = PrintOSPreferences.getInstance().getSelectedOrganization();
        return org != null ? org.getOrganizationName() : "";
    }

    /**
     * Walks the subtree recursively: every view that is not an EditText, view groups included,
     * gets the hide-keyboard handler, while EditTexts are skipped so tapping them still brings up
     * the keyboard. The handler returns false, so buttons inside still receive their clicks.
     */
    public void attachHideKeyboardHandler(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    HPUIUtils.hideSoftKeyboard(CreateNewSiteInfoActivity.this, siteNameEditText, phoneEditText);
                    content.requestFocus();
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                attachHideKeyboardHandler(innerView);
            }
        }
    }


    /**
     * The presenter is created and attached once; getAddressMetaData reports back through
     * onAddressMetaDataSuccess or onAddressMetaDataError.
     */
    private void initAddressMetaData() {
        if (presenter == null) {
            presenter = new SiteCreationPresenter();
            presenter.attachView(this);
        }
        presenter.getAddressMetaData();
    }

    @Override
    public void onAddressMetaDataError(APIException error) {
        // Shows the error view inside errorLayout, where retry_button leads to onRetryClicked, and
        // hides both the loading indicator and the form; a null error is passed on with a null
        // kind.
        new ErrorView().displayErrorView(errorLayout,
                HPLocaleUtils.getSimpleErrorMsg(this, error), error != null ? error.getKind() : null, false,
                true, true, null);
        loadingIndicator.setVisibility(View.GONE);
        formContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.retry_button)
    public void onRetryClicked() {
        initAddressMetaData();
    }

    @Override
    public void onAddressMetaDataSuccess() {
        // A success with missing or empty lists is treated as an UNEXPECTED error, so the form is
        // never shown with empty pickers.
        if (SiteCreationDataManager.countriesMap == null || SiteCreationDataManager.countriesMap.isEmpty()
                || SiteCreationDataManager.timeZonesMap == null || SiteCreationDataManager.timeZonesMap.isEmpty()) {
            onAddressMetaDataError(APIException.create(APIException.Kind.UNEXPECTED));
            return;
        }
        loadingIndicator.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        formContainer.setVisibility(View.VISIBLE);
        countriesSpinner.setAutoCompleteList(SiteCreationDataManager.countriesMap);
        // When the country field loses focus, text that is not a key of countriesMap is cleared,
        // so only picked entries survive; a cleared field then fails the first check in
        // isAddressValid.
        countriesSpinner.getAutoCompleteTextView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean isInFocus) {
                if (!isInFocus) {
                    String countryStr = countriesSpinner.getText();
                    if (SiteCreationDataManager.countriesMap == null || !SiteCreationDataManager.countriesMap.containsKey(countryStr)) {
                        countriesSpinner.getAutoCompleteTextView().setText("");
                    }
                }
            }
        });
        countriesSpinner.getAutoCompleteTextView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for Done marks the action as handled and skips the text view's
                // default Done handling; other actions fall through to the default.
                return actionId == EditorInfo.IME_ACTION_DONE;
            }
        });

        // Same rule for time zones: on focus loss, text that is not a key of timeZonesMap is
        // cleared.
        timeZoneSpinner.setAutoCompleteList(SiteCreationDataManager.timeZonesMap);
        timeZoneSpinner.getAutoCompleteTextView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean isInFocus) {
                if (!isInFocus) {
                    String timeZoneStr = timeZoneSpinner.getText();
                    if (SiteCreationDataManager.timeZonesMap == null || !SiteCreationDataManager.timeZonesMap.containsKey(timeZoneStr)) {
                        timeZoneSpinner.getAutoCompleteTextView().setText("");
                    }
                }
            }
        });

        // Edit mode prefill runs only when the stored data has a site with a primary address. Each
        // setText below fires afterTextChanged, so updateAddressContent first builds its own
        // createSiteData; the assignment at the end of the block swaps in the stored object, which
        // later edits then update.
        if (SiteCreationObservableUtils.getCreateSiteData() != null
                && SiteCreationObservableUtils.getCreateSiteData().getSite() != null
                && SiteCreationObservableUtils.getCreateSiteData().getSite().getPrimaryAddress() != null
        ) {
            SiteCreationDevicesListData.DeviceData.SiteData site = SiteCreationObservableUtils.getCreateSiteData().getSite();
            SiteCreationDevicesListData.DeviceData.SiteData.PrimaryAddress primaryAddress = site.getPrimaryAddress();
            siteNameEditText.setText(getValue(site.getName()));
            addressLineEditText.setText(getValue(primaryAddress.getAddressLine1()));
            cityEditText.setText(getValue(primaryAddress.getLocality()));
            regionEditText.setText(getValue(primaryAddress.getRegion()));
            postalCodeEditText.setText(getValue(primaryAddress.getPostalCode()));
            String countryCode = getValue(primaryAddress.getCountry());
            // The stored country code is looked up in countriesMap to get the text shown in the
            // picker.
            String countryName = SiteCreationDataManager.countriesMap.get(countryCode);
            countriesSpinner.setText(countryName);
            setTimeZoneText(getValue(site.getTimezone()));
            // Parsing with an empty default region succeeds only for international numbers with a
            // leading "+": "+1 4155550123" selects country code 1 in the picker and puts
            // 4155550123 in the field. Any failure shows the stored string unchanged.
            try {
                PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(this);
                Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(getValue(site.getPrimaryPhone()), "");
                int countryCodeNumeric = phoneNumber.getCountryCode();
                countryCodePicker.setCountryForPhoneCode(countryCodeNumeric);
                phoneEditText.setText(String.valueOf(phoneNumber.getNationalNumber()));
            } catch (Exception e) {
                phoneEditText.setText(getValue(site.getPrimaryPhone()));
            }
            createSiteData = SiteCreationObservableUtils.getCreateSiteData();
        }
    }

    /**
     * Only keys of timeZonesMap are written, so null, "" or an unknown zone ID leaves the field as
     * it was.
     */
    private void setTimeZoneText(String timeZoneStr) {
        if (timeZoneStr != null && SiteCreationDataManager.timeZonesMap != null && SiteCreationDataManager.timeZonesMap.containsKey(timeZoneStr)) {
            timeZoneSpinner.getAutoCompleteTextView().setText(timeZoneStr);
        }
    }


    @Override
    public void onDeviceAttachingFailure() {
        //Not in this flow
    }

    @Override
    public void onError(APIException e, String tag) {
        //Not in this flow
    }

    @Override
    public void onSiteSuccessullyCreated() {
        //Not in this flow
    }

    @Override
    public void onSiteCreationFailure() {
        //Not in this flow
    }

    @Override
    protected void onPermissionDenied(String[] permissions, int requestCode) {
        // A denial runs the button path again; it checks the permission once more and, unless that
        // check reports GRANTED, opens the app settings through moveToApplicationSettings.
        super.onPermissionDenied(permissions, requestCode);
        if (requestCode == ACCESS_LOCATION_REQUEST_CODE) {

            onSiteLocationButtonClicked();
        }
    }

    @Override
    protected void onPermissionBlocked(String[] permissions, int requestCode) {
        // A blocked request shows the location services dialog instead of retrying.
        super.onPermissionBlocked(permissions, requestCode);

        if (requestCode == ACCESS_LOCATION_REQUEST_CODE) {

            showLocationServicePopup();
        }
    }

    @OnClick(R.id.site_location_button)
    public void onSiteLocationButtonClicked() {
        // Without the permission the user is sent to the app settings and no location is read.
        if (checkRequestPermission(ACCESS_LOCATION_REQUEST_CODE, locationPermissionsArr) != HPActivity.PermissionStatus.GRANTED) {
            moveToApplicationSettings();
            return;
        }

        // With the permission but location turned off, the dialog pointing to the system location
        // settings is shown.
        if (!isLocationEnabled(this)) {
            showLocationServicePopup();
            return;
        }

        // Reads the last known fix. The success listener is registered with the activity, so the
        // Tasks API drops it when the activity stops. A null location does nothing at all, and a
        // failure shows the location services dialog.
        LocationServices
                .getFusedLocationProviderClient(this)
                .getLastLocation()
                .addOnSuccessListener(this, location -> {
                    if (location != null) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        startPlacePickerActivity(latitude, longitude);
                    }
                })
                .addOnFailureListener(e -> {
                    showLocationServicePopup();
                });


    }

    private void startPlacePickerActivity(double latitude, double longitude) {
        String googleMapsKey = getString(R.string.google_maps_key);
        // Opens the map centered on the fix at zoom 12, with a search bar using the same maps key
        // as the time zone lookup; setAddressRequired asks for an address with the pick, and the
        // result comes back to onActivityResult under MAP_BUTTON_REQUEST_CODE.
        Intent intent = new PlacePicker.IntentBuilder()
                .setLatLong(latitude, longitude)
                .showLatLong(true)
                .setMapZoom(12.0f)
                .setAddressRequired(true)
                .hideMarkerShadow(true)
                .setMarkerImageImageColor(R.color.colorPrimary)
                .setMapRawResourceStyle(R.raw.map_style)
                .setMapType(MapType.NORMAL)
                .setPlaceSearchBar(true, googleMapsKey)
                .onlyCoordinates(false)
                .disableMarkerAnimation(true)
                .build(this);

        startActivityForResult(intent, MAP_BUTTON_REQUEST_CODE);
    }

    @OnClick(R.id.manual_entry_button)
    public void showManualEntryForm() {
        // Returns early when the form is already visible; otherwise it hides the button and
        // expands the form. It is reached from the button, from onCreate when location is
        // unavailable, and from Next when the address is invalid.
        if (manualEntryForm.getVisibility() == View.VISIBLE) {
            return;
        }
        manualEntryButton.setVisibility(View.GONE);
        HPUIUtils.expand(manualEntryForm);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a canceled picker or device list leaves this screen as it
        // was.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == MAP_BUTTON_REQUEST_CODE && data != null) {
                // "ADDRESS_INTENT" is the extra under which the place picker returns its
                // AddressData.
                AddressData addressData = data.getParcelableExtra("ADDRESS_INTENT");
                if (addressData != null) {
                    //success selecting address
                    new TimeZoneAsyncTask(String.valueOf(addressData.getLatitude()), String.valueOf(addressData.getLongitude())).execute();
                    updateAddressForm(addressData);
                    updateAddressContent();
                } else {
                    //failure find address by 'latitude and longitude',need manually ender the address
                    locationTextView.setText(R.string.create_site_site_location_input_field_hint);
                    warningMsg.setVisibility(View.VISIBLE);
                    nextButton.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.c80b, null));
                }
            } else if (requestCode == DEVICE_PICKER_REQUEST_CODE) {
                // When the device list ends with OK, this screen passes RESULT_OK back and closes.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    private void updateAddressContent() {
        String addressLineStr = addressLineEditText.getText().toString();
        String postalCodeStr = postalCodeEditText.getText().toString();
        String cityStr = cityEditText.getText().toString();
        String regionStr = regionEditText.getText().toString();
        String countryStr = countriesSpinner.getText();
        // Builds the summary from the current field texts. With line "Main St 1", postal "12345",
        // city "Springfield", empty region and country "US", the format gives "Main St 1, 12345
        // Springfield, , US".
        String addrStr = String.format(ADDRESS_FORMAT, addressLineStr, postalCodeStr, cityStr, regionStr, countryStr);
        // The example above loses its empty region slot: ", ," becomes "," and gives "Main St 1,
        // 12345 Springfield, US". Double spaces are collapsed first, then a trailing comma is cut
        // below.
        addrStr = addrStr.replace("  ", " ").replace(", ,", ",").trim();
        if (addrStr.endsWith(",")) {
            addrStr = addrStr.substring(0, addrStr.length() - 1);
        }
        locationTextView.setText(addrStr);
        // Missing levels are created so the setters below never meet null; outside edit mode this
        // is where createSiteData is first made.
        if (createSiteData == null) {
            createSiteData = new CreateSiteData();
        }
        if (createSiteData.getSite() == null) {
            createSiteData.setSite(new SiteCreationDevicesListData.DeviceData.SiteData());
        }
        if (createSiteData.getSite().getPrimaryAddress() == null) {
            createSiteData.getSite().setPrimaryAddress(new SiteCreationDevicesListData.DeviceData.SiteData.PrimaryAddress());
        }
        createSiteData.getSite().getPrimaryAddress().setCountry(countriesSpinner.getText().trim());
        createSiteData.getSite().getPrimaryAddress().setLocality(getValue(cityEditText).trim());
        createSiteData.getSite().getPrimaryAddress().setRegion(getValue(regionEditText).trim());
        createSiteData.getSite().getPrimaryAddress().setPostalCode(getValue(postalCodeEditText).trim());
        createSiteData.getSite().getPrimaryAddress().setAddressLine1(getValue(addressLineEditText).trim());
        createSiteData.getSite().setTimezone(timeZoneSpinner.getText().trim());
        // Silent checks, so typing never raises toasts. Address validity drives the warning, and
        // both checks together pick c62 or c80b for Next. The button stays clickable either way,
        // because onNextClicked repeats the checks with toasts.
        boolean isAddressValid = isAddressValid(false);
        boolean isPhoneNumberValid = isPhoneNumberValid(false);
        warningMsg.setVisibility(isAddressValid ? View.INVISIBLE : View.VISIBLE);
        nextButton.
                setBackgroundColor(ResourcesCompat.getColor(getResources(), isAddressValid && isPhoneNumberValid ? R.color.c62 : R.color.c80b, null));
    }

    private void updateAddressForm(AddressData addressData) {

        // Only the first address of the picker result is read.
        if (addressData == null || addressData.getAddressList() == null) {
            return;
        }

        Address address = addressData.getAddressList().get(0);

        String addressLine1Str;
        // Feature name and thoroughfare are joined with a space only when both are present: "1600"
        // and "Main Street" give "1600 Main Street", and if one is empty the other is used alone.
        String addressLine2Str = address.getFeatureName() == null ? "" : address.getFeatureName();
        String addressLine3Str = address.getThoroughfare() == null ? "" : address.getThoroughfare();
        if (addressLine3Str.isEmpty() || addressLine2Str.isEmpty()) {
            addressLine1Str = addressLine2Str + addressLine3Str;
        } else {
            addressLine1Str = addressLine2Str + " " + addressLine3Str;
        }
        String cityStr = address.getLocality() == null ? "" : address.getLocality();
        String postalCodeStr = address.getPostalCode() == null ? "" : address.getPostalCode();
        String countryCode = address.getCountryCode() == null ? "" : address.getCountryCode();
        // The geocoder's country code is mapped through countriesMap; a code not in the map yields
        // null.
        String countryStr = SiteCreationDataManager.countriesMap == null ? "" : SiteCreationDataManager.countriesMap.get(countryCode);
        String adminArea = address.getAdminArea() == null ? "" : address.getAdminArea();
        // NFD splits accented letters into a base letter plus combining marks, and deleting
        // non-ASCII drops the marks: "Québec" becomes "Quebec". A name written entirely in a
        // non-Latin script becomes "".
        String normalizedAdminArea = Normalizer.normalize(adminArea, Normalizer.Form.NFD);
        String pattern = "[^\\p{ASCII}]";
        String regionStr = normalizedAdminArea.replaceAll(pattern, "");
        regionStr = getRegionAbbreviation(regionStr);

        addressLineEditText.setText(addressLine1Str);
        cityEditText.setText(cityStr);
        regionEditText.setText(regionStr);
        postalCodeEditText.setText(postalCodeStr);
        countriesSpinner.setText(countryStr);
    }

    private static String getRegionAbbreviation(String normalizedAdminArea) {
        // The lowercased name is the lookup key in regionAbbreviations; a match returns the mapped
        // value, otherwise the unaccented name is returned with its original case.
        String trimmedAdminArea = normalizedAdminArea.toLowerCase();
        String regionAbbreviated;
        if (SiteCreationObservableUtils.regionAbbreviations.containsKey(trimmedAdminArea)) {
            regionAbbreviated = SiteCreationObservableUtils.regionAbbreviations.get(trimmedAdminArea);
        } else {
            regionAbbreviated = normalizedAdminArea;
        }
        return regionAbbreviated;
    }

    /**
     * Checks run in a fixed order and stop at the first failure: country, time zone, address line,
     * city, region, postal code. With showToast true, each failure shows a toast and, except for
     * country, focuses the field. Returns true only when every check passes.
     */
    public boolean isAddressValid(boolean showToast) {
        String countryStr = countriesSpinner.getText().trim();
        if (TextUtils.isEmpty(countryStr)) {
            if(showToast){
                HPUIUtils.displayToast(this, getString(R.string.create_site_invalid_country));
            }
            return false;
        }
        if (TextUtils.isEmpty(timeZoneSpinner.getText().trim())) {
            if(showToast){
                HPUIUtils.displayToast(this, getString(R.string.create_site_invalid_time_zone));
                timeZoneSpinner.requestFocus();
            }
            return false;
        }
        String addressLineStr = addressLineEditText.getText().toString().trim();
        if (TextUtils.isEmpty(addressLineStr) || !isValidEntry(addressLineStr)) {
            if(showToast){
                HPUIUtils.displayToast(this, getString(R.string.create_site_invalid_address));
                addressLineEditText.requestFocus();
            }
            return false;
        }
        String cityStr = cityEditText.getText().toString().trim();
        if (TextUtils.isEmpty(addressLineStr) || !isValidEntry(cityStr)) {
            if(showToast){
                HPUIUtils.displayToast(this, getString(R.string.create_site_invalid_city));
                cityEditText.requestFocus();
            }
            return false;
        }

        String regionStr = regionEditText.getText().toString().trim();
        // Region and postal code rules depend on the country text: US and CA use their patterns,
        // while any other country only has the 100-character limit, so an empty region or postal
        // code passes there.
        if (!isValidRegionForCountry(countryStr, regionStr)) {
            if(showToast){
                HPUIUtils.displayToast(this, getString(R.string.create_site_invalid_region));
                regionEditText.requestFocus();
            }
            return false;
        }
        String postalCode = postalCodeEditText.getText().toString().trim();
        if(!isValidPostalCode(countryStr, postalCode)){
            if(showToast){
                HPUIUtils.displayToast(this, getString(R.string.create_site_invalid_postal_code));
                postalCodeEditText.requestFocus();
            }
            return false;
        }
        return true;
    }

    /**
     * A null country fails; postalCode is expected to be non-null, as isAddressValid always passes
     * trimmed field text.
     */
    private static boolean isValidPostalCode(String countryStr, String postalCode) {
        if(countryStr == null)
            return false;
        if (countryStr.equalsIgnoreCase(USA_COUNTRY_CODE))
            return postalCode.matches(USA_POSTAL_CODE_REGEX);
        if (countryStr.equalsIgnoreCase(CANADA_COUNTRY_CODE))
            return postalCode.matches(CANADA_POSTAL_CODE_REGEX);
        return postalCode.length() <= ADDRESS_MAX_LENGTH;
    }

    private static boolean isValidRegionForCountry(String countryStr, String regionStr) {
        if(countryStr == null)
            return false;
        if (countryStr.equalsIgnoreCase(USA_COUNTRY_CODE))
            return regionStr.matches(USA_REGION_REGEX);
        if (countryStr.equalsIgnoreCase(CANADA_COUNTRY_CODE))
            return regionStr.matches(CANADA_REGION_REGEX);
        return regionStr.length() <= ADDRESS_MAX_LENGTH;
    }

    private static boolean isValidEntry(String str) {
        // Needs both the pattern and at most 100 characters; an empty string fails because the
        // pattern requires at least one character.
        return str.matches(ADDRESS_REGEX) && str.length() <= ADDRESS_MAX_LENGTH;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //not in use
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //not in use
    }

    @OnClick(R.id.next_button)
    public void onNextClicked() {
        // Checks run in order: address (opening the manual form so the offending field is
        // visible), phone, then duplicate name. The duplicate dialog can still continue, and only
        // a full pass reaches moveToNext directly.
        if (!isAddressValid(true)) {
            showManualEntryForm();
            return;
        }
        if (!isPhoneNumberValid(true)) {
            return;
        }

        if (isSiteNameDuplicated()) {
            showDuplicateNameAlert();
            return;
        }

        moveToNext();
    }

    private void moveToNext() {
        // An empty name falls back to the organization name, which is stored both as the site name
        // and as the address name.
        String siteName = siteNameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(siteName)) {
            siteName = getOrgName();
        }
        // Phone is stored as "+" followed by the picker's full number, or as "" when no digits
        // were typed.
        String phone = TextUtils.isEmpty(phoneEditText.getText()) ? "" : "+" + countryCodePicker.getFullNumber();
        createSiteData.getSite().getPrimaryAddress().setName(siteName);
        createSiteData.getSite().setTimezone(timeZoneSpinner.getText());
        createSiteData.getSite().setName(siteName);
        createSiteData.getSite().setPrimaryPhone(phone);
        // The data is published to SiteCreationObservableUtils before the device list starts; its
        // OK result is handled in onActivityResult under DEVICE_PICKER_REQUEST_CODE.
        SiteCreationObservableUtils.setCreateSiteData(createSiteData);
        Intent intent = new Intent(this, CreateNewSiteDeviceListActivity.class);
        startActivityForResult(intent, DEVICE_PICKER_REQUEST_CODE);
    }

    /**
     * Matches names case-insensitively against SiteCreationObservableUtils.getSites(), skipping
     * entries with no name or an empty ID and excluding the site being edited. Editing site "s1"
     * named "Plant A": s1 stored as "plant a" is not a duplicate, s2 named "PLANT A" is. When not
     * editing, the ID is "", so every site with a non-empty ID counts.
     */
    private boolean isSiteNameDuplicated() {
        String siteName = siteNameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(siteName)) {
            siteName = getOrgName();
        }
        String siteIdInEditMode = SiteCreationObservableUtils.getCreateSiteData() != null
                && SiteCreationObservableUtils.getCreateSiteData().getSite() != null
                && SiteCreationObservableUtils.getCreateSiteData().getSite().getSiteId() != null ?
                SiteCreationObservableUtils.getCreateSiteData().getSite().getSiteId() : "";

        if (SiteCreationObservableUtils.getSites() == null) {
            return false;
        }
        for (SiteCreationDevicesListData.DeviceData.SiteData siteData : SiteCreationObservableUtils.getSites()) {
            if (siteData == null || siteData.getName() == null) {
                continue;
            }
            if (siteData.getName().equalsIgnoreCase(siteName)
                    && !TextUtils.isEmpty(siteData.getSiteId()) && !siteData.getSiteId().equals(siteIdInEditMode)) {
                return true;
            }
        }
        return false;
    }

    private void showDuplicateNameAlert() {
        // Shows the same fallback name moveToNext would use. "Continue anyways" calls moveToNext
        // directly, skipping the duplicate check, while the edit button returns focus to the name
        // field.
        String name = siteNameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            name = getOrgName();
        }
        HPDialog.Builder.create()
                .setBody(getString(R.string.create_site_duplicate_name_msg, name))
                .setPositiveButton(getString(R.string.create_site_duplicate_name_continue_anyways), view -> moveToNext())
                .setNegativeButton(getString(R.string.create_site_duplicate_name_edit_button), view -> {
                    siteNameEditText.requestFocus();
                })
                .setButtonStyle(1)
                .build()
                .show(getSupportFragmentManager());
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        onBackPressed();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The only TextWatcher method that acts; it fires for each watched field.
        updateAddressContent();
    }

    /**
     * Null-safe text read; returns "" for a missing view or text.
     */
    private String getValue(EditText editText) {
        if (editText != null && editText.getText() != null) {
            return editText.getText().toString();
        }
        return "";
    }

    /**
     * Turns null into "", so stored values can be shown and trimmed without null checks.
     */
    private static String getValue(String value) {
        return value == null ? "" : value;
    }

    /**
     * Jackson model for the time zone response. Only timeZoneId is mapped; every other field is
     * collected by the any-setter into additionalProperties, so unknown properties do not stop
     * parsing. NON_NULL only affects serialization.
     */
    @com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
    public static class TimeZoneApiData {

        @com.fasterxml.jackson.annotation.JsonProperty("timeZoneId")
        private String timeZoneId;
        @com.fasterxml.jackson.annotation.JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @com.fasterxml.jackson.annotation.JsonProperty("timeZoneId")
        public String getTimezoneID() {
            return timeZoneId;
        }

        @com.fasterxml.jackson.annotation.JsonProperty("timeZoneId")
        public void setTimeZoneID(String timeZoneId) {
            this.timeZoneId = timeZoneId;
        }

        @com.fasterxml.jackson.annotation.JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @com.fasterxml.jackson.annotation.JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }
    }

    /**
     * The phone is optional: an empty field passes, otherwise the picker must accept the selected
     * code together with the typed digits. The toast uses the application context.
     */
    private boolean isPhoneNumberValid(boolean showToast) {
        Context context = PrintOSApplication.getAppContext();
        if (!TextUtils.isEmpty(phoneEditText.getText().toString()) && !countryCodePicker.isValidFullNumber()) {
            if(showToast){
                HPUIUtils.displayToast(context, context.getString(R.string.error_message_phone_number_invalid));
                phoneEditText.requestFocus();
            }
            return false;
        }
        return true;

    }

    /**
     * A non-static inner class, so it reads the activity's TIME_ZONE_API, string resources,
     * loadingIndicator and setTimeZoneText. Latitude and longitude arrive as String.valueOf of
     * doubles, for example "37.42" and "-122.08".
     */
    private class TimeZoneAsyncTask extends AsyncTask<Void, Void, String> {

        private static final String DEFAULT_NONNULL_TIMEZONE = "";
        private final String TAG = TimeZoneAsyncTask.class.getCanonicalName();

        private String lat, lon;

        public TimeZoneAsyncTask(String lat, String lon) {
            this.lat = lat;
            this.lon = lon;
        }

        @Override
        protected String doInBackground(Void... args) {
            URL url = null;
            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;
            StringBuffer buffer;
            String responseStr;
            // The "" default is what the task returns on every caught error. Jackson's parse
            // errors are IOException subclasses, so a malformed body is logged and also yields "".
            String timeZoneStr = DEFAULT_NONNULL_TIMEZONE;
            try {
                String googleMapsKey = getString(R.string.google_maps_key);
                url = new URL(String.format(TIME_ZONE_API, lat, lon, googleMapsKey));
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                buffer = new StringBuffer();
                // Reads the whole response body line by line before parsing.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line + "\n");
                }
                responseStr = buffer.toString();

                ObjectMapper mapper = new ObjectMapper();
                TimeZoneApiData data = mapper.readValue(responseStr, TimeZoneApiData.class);
                // The timeZoneId may be null when the response has no such field; onPostExecute
                // turns null into "".
                if (data != null) {
                    timeZoneStr = data.getTimezoneID();
                }

                return timeZoneStr;
            } catch (MalformedURLException e) {
                HPLogger.e(TAG, EXCEPTION_PREFIX + e.getLocalizedMessage());
            } catch (IOException e) {
                HPLogger.e(TAG, EXCEPTION_PREFIX + e.getLocalizedMessage());
            } finally {
                // Runs on every path, including the successful return: the connection is closed
                // and the reader released, and a close failure is only logged.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (final IOException e) {
                        HPLogger.e(TAG, EXCEPTION_PREFIX + e.getLocalizedMessage());
                    }
                }
            }
            return DEFAULT_NONNULL_TIMEZONE;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The indicator is shown on the main thread while the lookup runs and hidden again in
            // onPostExecute.
            loadingIndicator.setVisibility(View.VISIBLE);

        }

        @Override
        protected void onPostExecute(String timeZone) {
            super.onPostExecute(timeZone);
            loadingIndicator.setVisibility(View.GONE);
            // Null becomes "", and setTimeZoneText only writes known entries, so a failed or
            // unknown lookup keeps whatever time zone the user already has.
            if (timeZone == null) {
                timeZone = "";
            }
            setTimeZoneText(timeZone);
        }
    }
}
