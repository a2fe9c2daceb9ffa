/*
 * A screen for creating or editing a site: its name, street address, region, postal code, country,
 * time zone, phone, first day of week and opening hour. onCreate connects each field to an Rx text
 * stream, and each stream writes its validity into one of two LiveData holders. The observers of
 * these holders enable Next only when the name and every recorded address part are valid. Country
 * and time zone metadata come from SiteCreationPresenter, and the form is prefilled when
 * SiteCreationObservableUtils holds a site to edit. A map picker, opened after a location
 * permission check, returns an address whose coordinates a background HTTP call turns into a time
 * zone before the form is filled.
 */
package com.hp.printosmobile.presentation.modules.createsite;

import android.Manifest;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.SiteData;
import com.hp.printosmobile.data.remote.models.SiteSettingsData;
import com.hp.printosmobile.data.remote.models.SiteShiftSettings;
import com.hp.printosmobile.data.remote.services.VersionCheckService;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.contacthp.shared.ContactHpTextField;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.utils.RuntimePermissionManager;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class CreateEditSiteActivity extends BaseActivity implements SiteCreationView {

    /**
     * Also used as the fragment tag for the opening hour dialog.
     */
    public static final String TAG = CreateEditSiteActivity.class.getSimpleName();

    /**
     * A site name may hold only letters, digits and a small set of punctuation that includes
     * space, ampersand, apostrophe, dot, comma and underscore, and it needs at least one
     * character.
     */
    private static final String VALID_SITE_NAME_REGEX = "^[\\p{L}\\p{N}- &'.,_]+$";
    /**
     * Address lines accept letters, digits, separators, whitespace, punctuation and symbols;
     * characters of other Unicode categories, such as combining marks, fail the match.
     */
    private static final String ADDRESS_REGEX = "^[\\p{L}\\p{N}\\p{Z}\\s\\p{P}\\p{S}-]+$";
    private static final String USA_COUNTRY_CODE = "US";
    private static final String CANADA_COUNTRY_CODE = "CA";
    /**
     * Five digits with an optional dash and four more digits, so 12345 and 12345-6789 pass.
     */
    private static final String USA_POSTAL_CODE_REGEX = "^[0-9]{5}(-[0-9]{4})?$";
    /**
     * Letter, digit, letter, optional space, digit, letter, digit, matched case-insensitively; the
     * first letter comes from a narrower set than the others, so K1A 0B1 matches.
     */
    private static final String CANADA_POSTAL_CODE_REGEX = "^(?i)[ABCEGHJKLMNPRSTVXY][0-9][ABCEGHJKLMNPRSTVWXYZ]( )?[0-9][ABCEGHJKLMNPRSTVWXYZ][0-9]$";
    /**
     * Two-letter region codes required when the country resolves to US; checked with
     * String.matches, so the whole entry must match.
     */
    private static final String USA_REGION_REGEX = "^(?i)A[LKSZRAEP]|C[AOT]|D[EC]|F[LM]|G[AU]|HI|I[ADLN]|K[SY]|LA|M[ADEHINOPST]|N[CDEHJMVY]|O[HKR]|P[ARW]|RI|S[CD]|T[NX]|UT|V[AIT]|W[AIVY]$";
    private static final String CANADA_REGION_REGEX = "^(?i)AB|BC|MB|N[BLSTU]|ON|PE|QC|SK|YT$";
    private static final String EXCEPTION_PREFIX = "uncaughtException :";


    /**
     * Used by initLocationLiveData to test whether Play services are present before the map picker
     * is offered.
     */
    public static final GoogleApiAvailability googleApiInstance = GoogleApiAvailability.getInstance();

    private static final int MAX_SITE_NAME_LENGTH = 100;
    /**
     * The same 100-character limit applies to the site name counter and to every address field
     * check.
     */
    private static final int ADDRESS_FIELD_MAX_LENGTH = MAX_SITE_NAME_LENGTH;
    /**
     * Request codes are told apart in the onPermission callbacks and in onActivityResult.
     */
    private static final int ACCESS_LOCATION_REQUEST_CODE = 90036;
    private static final int DEVICE_PICKER_REQUEST_CODE = 1009;
    private static final int MAP_BUTTON_REQUEST_CODE = 1001;
    public static final String ADDRESS_DELIMITER = ",";

    /**
     * String.format fills in latitude, longitude and the maps key; TimeZoneAsyncTask reads
     * timeZoneId from the JSON reply.
     */
    private final String TIME_ZONE_API =
            "https://maps.googleapis.com/maps/api/timezone/json?location=%s,%s&timestamp=1458000000&key=%s";

    /**
     * Starts false, so Next stays disabled until a valid name is typed or prefilled.
     */
    private final MutableLiveData<Boolean> siteNameLiveData = new MutableLiveData<>(false);
    /**
     * Validity of each address part. An entry appears once that field's stream first emits, and
     * Next needs every present entry to be true.
     */
    private final MutableLiveData<Map<SiteAddressComponents, Boolean>> siteAddressLiveData = new MutableLiveData<>(new HashMap<>());
    /**
     * Set once in initLocationLiveData. When it is false, taps on the location text do nothing.
     */
    private final AtomicBoolean canShowLocationPicker = new AtomicBoolean(false);
    /**
     * Latest location permission outcome; the observer added in onResume turns it into location
     * updates or the fallback picker.
     */
    private final MutableLiveData<Boolean> isLocationUpdatesPermissionGranted = new MutableLiveData<>(false);
    /**
     * Set by a tap on the location text and cleared as the picker opens, so permission changes or
     * location results alone never open the picker.
     */
    private final AtomicBoolean hasUserRequestedMapPicker = new AtomicBoolean(false);
    /**
     * Coarse and fine location are requested together under ACCESS_LOCATION_REQUEST_CODE.
     */
    public static final String[] locationPermissionsArr = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};


    private SiteCreationPresenter presenter;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * The site being built or edited. Editing takes it from SiteCreationObservableUtils; otherwise
     * it is created lazily by updateAddressObjectContent or by the opening hour event. moveToNext
     * publishes it back.
     */
    protected CreateSiteData createSiteData;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_display_title) TextView toolbarDisplayName;
    @BindView(R.id.et_site_name) EditText siteNameEditText;
    @BindView(R.id.tv_site_name_char_counter) HPTextView siteNameCharCounterLabel;
    @BindView(R.id.tv_site_name_text_alert) HPTextView siteNameAlertLabel;
    @BindView(R.id.cv_address_location) CardView addressLocationCard;
    @BindView(R.id.loading_indicator) View loadingIndicator;
    @BindView(R.id.error_layout) RelativeLayout errorLayout;
    @BindView(R.id.form_container) View formContainer;
    @BindView(R.id.button_layout) View buttonLayout;
    @BindView(R.id.country_code_picker) CountryCodePicker countryCodePicker;
    @BindView(R.id.manual_entry_button) TextView manualEntryButton;
    @BindView(R.id.manual_entry_form) View manualEntryForm;
    @BindView(R.id.tv_back_to_map_view) HPTextView backToMapView;
    @BindView(R.id.site_address_line) EditText addressLineEditText;
    @BindView(R.id.site_city) EditText cityEditText;
    @BindView(R.id.site_region) EditText regionEditText;
    @BindView(R.id.site_postal_code) EditText postalCodeEditText;
    @BindView(R.id.countries_spinner) ContactHpTextField countriesSpinner;
    @BindView(R.id.phone_number_edit_text) EditText phoneEditText;
    @BindView(R.id.time_zone_spinner) ContactHpTextField timeZoneSpinner;
    @BindView(R.id.next_button) TextView nextButton;
    @BindView(R.id.content) ViewGroup rootContent;
    @BindView(R.id.location_text_view) TextView locationTextView;
    @BindView(R.id.til_address_line) TextInputLayout addressLineInputLayout;
    @BindView(R.id.til_city) TextInputLayout cityInputLayout;
    @BindView(R.id.til_region) TextInputLayout regionInputLayout;
    @BindView(R.id.til_postal_code) TextInputLayout postalCodeInputLayout;
    @BindView(R.id.tv_site_opening_hour) HPEditText siteOpeningHour;
    @BindView(R.id.first_day_of_week_recycler) RecyclerView firstDayOfWeekRecycler;


    public static void startActivity(Context c) {
        Intent intent = new Intent(c, CreateEditSiteActivity.class);
        c.startActivity(intent);
    }

    /**
     * The result comes back to the caller under its own request code.
     */
    public static void startActivityWithCode(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CreateEditSiteActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_create_edit_site;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setupMapSwitchingButtonsText();
        setupLocationPickerListener();
        // Starts the metadata request; the reply arrives in onAddressMetaDataSuccess or
        // onAddressMetaDataError.
        initAddressMetaData();
        initFirstDayOfWeekCard();
        setupSiteNameEditTextListener();
        setupAddressLineEditTextListener();
        setupCityEditTextListener();
        setupRegionEditTextListener();
        setupPostalCodeEditTextListener();
        setupCountrySpinnerTextChanges();
        setupTimeZoneSpinnerTextChanges();
        setupPhoneNumberCard();
        // Without Play services, or when isChineseVersion is true, this opens the manual form and
        // hides the map switching controls.
        initLocationLiveData();
        setupLiveDataObserver();
        // The client and callback are created here, but updates start only after the user asks for
        // the map and permission is granted.
        setupFusedLocationService();
        setupFusedLocationCallback();

    }

    /**
     * Resets the permission flag to false. setValue updates the value at once, and postValue
     * queues the same value for the main thread.
     */
    private void setupFusedLocationService() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(CreateEditSiteActivity.this);
        isLocationUpdatesPermissionGranted.setValue(false);
        isLocationUpdatesPermissionGranted.postValue(false);
    }

    private void setupFusedLocationCallback() {
        // Uses the first non-null location in the batch. Results are ignored until the user asks
        // for the map; then the picker opens at that location, or at the fixed fallback point when
        // there is none. Opening the picker clears the request flag, so later results do nothing
        // until the next tap.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                debug("location result call back updates .... ");
                if (locationResult == null) {
                    return;
                }
                Location lastLocation = null;
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        debug("found a valid location");
                        lastLocation = location;
                        break;
                    }
                }


                if (!hasUserRequestedMapPicker.get()) {
                    debug("user hasnt requested map picker yet");
                    return;
                } else {
                    if (lastLocation != null) {
                        debug("we have a last known location , opening map picker");
                        startPlacePickerActivity(lastLocation.getLatitude(), lastLocation.getLongitude());
                    } else {
                        debug("couldnt find last known location , opening with pre-defined location");
                        startMapPickerWithPredefinedLocation();
                    }

                }

            }
        };

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Observers are removed first so each resume leaves one observer. The new observer
        // receives the current value once active, and both branches act only after the user has
        // tapped the location text.
        this.isLocationUpdatesPermissionGranted.removeObservers(this);
        this.isLocationUpdatesPermissionGranted.observe(this, isPermissionGranted -> {
            if (isPermissionGranted) {
                debug("permission is granted");
                if (!hasUserRequestedMapPicker.get()) {
                    debug("user has not requested map picker yet ");
                    return;
                }
                debug("starting location updates service");
                startLocationUpdates();
            } else {
                debug("permission is denied");
                if (!hasUserRequestedMapPicker.get()) {
                    debug("user has not requested map picker yet ");
                    return;
                }
                debug("starting map picker with predefined location");
                startMapPickerWithPredefinedLocation();

            }
        });
    }

    /**
     * Returns early unless checkRequestPermission reports GRANTED. When device location is off and
     * the user is waiting, it opens the picker at the fallback point; then it requests
     * balanced-accuracy updates delivered on the main looper.
     */
    private void startLocationUpdates() {
        RuntimePermissionManager.PermissionStatus status = checkRequestPermission(ACCESS_LOCATION_REQUEST_CODE, locationPermissionsArr);
        if (status != RuntimePermissionManager.PermissionStatus.GRANTED) {
            debug("permission is not granted");
            return;
        }

        if (!isLocationEnabled(CreateEditSiteActivity.this)) {
            debug("GPS is turned off ");
            if (!hasUserRequestedMapPicker.get()) {
                debug("user hasn't requested map picker yet");
                return;
            }
            debug("starting map picker with predefined location");
            startMapPickerWithPredefinedLocation();
        }

        mFusedLocationClient.requestLocationUpdates(getLocationRequest(), locationCallback, Looper.getMainLooper());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Location updates end each time the screen stops, for example when another activity
        // covers it.
        stopLocationUpdates();
    }

    private void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Shows a toast unless every recorded address part is valid. A null or empty map passes,
     * because allMatch on an empty stream is true. Called after the picker fills the form.
     */
    private void checkAddressFieldsValidity() {
        boolean areAllAddressFieldsValid = Optional.ofNullable(siteAddressLiveData.getValue())
                .map(Map::values)
                .orElse(Collections.emptyList())
                .stream()
                .allMatch(isValid -> isValid != null && isValid);

        if (!areAllAddressFieldsValid) {
            HPUIUtils.displayToast(CreateEditSiteActivity.this, getString(R.string.create_site_missing_address_fileds_msg));
        }
    }

    private void initLocationLiveData() {
        boolean appHasGooglePlayServices = googleApiInstance.isGooglePlayServicesAvailable(this) ==
                ConnectionResult.SUCCESS;
        boolean isChineseRelease = VersionCheckService.isChineseVersion();
        // Play services present and isChineseVersion false give true; if either check fails, only
        // manual entry remains.
        boolean canAskLocation = appHasGooglePlayServices && !isChineseRelease;
        canShowLocationPicker.set(canAskLocation);

        if (!canAskLocation) {
            showManualEntryForm();
            HPUIUtils.setVisibility(false, manualEntryButton, backToMapView, locationTextView);
        }
    }

    private void setupMapSwitchingButtonsText() {
        manualEntryButton.setText(getCantGetMapsToWorkSpannable());
        backToMapView.setText(getBackToMapsViewSpannable());
    }

    private void setupToolbar() {
        // Edit mode comes from the shared create data's isEdit flag; without shared data the
        // create title is used.
        boolean isModifyingSite = SiteCreationObservableUtils.getCreateSiteData() != null &&
                SiteCreationObservableUtils.getCreateSiteData().isEdit();
        toolbarDisplayName.setText(getString(isModifyingSite ? R.string.title_edit_your_site : R.string.title_create_your_site));
        Drawable navDrawable = ResourcesCompat.getDrawable(getResources() , R.drawable.back_button , null);
        setupToolbar(toolbar, navDrawable);


    }


    /**
     * isValidFullNumber and getFullNumber, used in onNextClicked and moveToNext, read the number
     * from the registered phone field.
     */
    private void setupPhoneNumberCard() {
        countryCodePicker.registerCarrierNumberEditText(phoneEditText);
        countryCodePicker.setDialogTypeFace(TypefaceManager.getTypeface(CreateEditSiteActivity.this, Typeface.NORMAL));
        countryCodePicker.setTypeFace(TypefaceManager.getTypeface(CreateEditSiteActivity.this, Typeface.NORMAL));

        // Done, Next and Send only close the keyboard, and returning true consumes the action, so
        // focus does not move on.
        phoneEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEND) {
                HPUIUtils.hideSoftKeyboard(PrintOSApplication.getAppContext(), phoneEditText);
                return true;
            }
            return false;
        });
    }

    /**
     * Both holders feed updateNextButtonState with the same rule: the name is valid and every
     * address entry is true. Each observer reads the other holder's current value, so a change in
     * either one re-checks Next.
     */
    private void setupLiveDataObserver() {
        siteNameLiveData.observe(this, isSiteNameValid -> {
            boolean isSiteAddressValid = siteAddressLiveData.getValue() != null && siteAddressLiveData.getValue().values()
                    .stream()
                    .allMatch(isValid -> isValid != null && isValid);
            updateNextButtonState(isSiteNameValid && isSiteAddressValid);
        });
        siteAddressLiveData.observe(this, this::onSiteAddressLiveDataChanged);
    }

    /**
     * Builds "message, space, token" and colors and underlines the token. indexOf finds the
     * token's first occurrence; with a 17-character message and an 8-character token, indices 18
     * to 26 are styled.
     */
    private SpannableString getCantGetMapsToWorkSpannable() {

        String clickHereToken = getString(R.string.create_site_manual_address_entry_try_this);
        String infoText = getString(R.string.create_site_manual_address_entry_button_text)
                .concat(" ")
                .concat(clickHereToken);
        SpannableString spannable = new SpannableString(infoText);
        final int clickHereIndex = infoText.indexOf(clickHereToken);
        final int clickHereEndIndex = clickHereIndex + clickHereToken.length();
        spannable.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.c62, null)), clickHereIndex, clickHereEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new UnderlineSpan(), clickHereIndex, clickHereEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    /**
     * Built the same way as the manual-entry text, using the back-to-map message and the
     * click-here token.
     */
    private SpannableString getBackToMapsViewSpannable() {

        String clickHereToken = getString(R.string.create_site_manual_address_entry_click_here);
        String infoText = getString(R.string.create_site_back_to_map_view)
                .concat(" ")
                .concat(clickHereToken);
        SpannableString spannable = new SpannableString(infoText);
        final int clickHereIndex = infoText.indexOf(clickHereToken);
        final int clickHereEndIndex = clickHereIndex + clickHereToken.length();
        spannable.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.c62, null)), clickHereIndex, clickHereEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new UnderlineSpan(), clickHereIndex, clickHereEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    private void setupLocationPickerListener() {
        locationTextView.setOnClickListener(v -> HPUIUtils.debounce(v, this::onSiteLocationButtonClicked));
    }

    /**
     * Records that the user wants the map and then routes through the permission holder. GRANTED
     * sets true, so the observer starts updates; BLOCKED sets false, so it opens the fallback
     * point. Any other status sets nothing here, and the outcome arrives later through
     * onPermissionGranted, onPermissionDenied or onPermissionBlocked.
     */
    public void onSiteLocationButtonClicked() {

        if (!canShowLocationPicker.get()) {
            debug("app is  un available to show location");
            return;
        }
        debug("user has clicked on location button and is requesting to open map picker");
        hasUserRequestedMapPicker.set(true);
        RuntimePermissionManager.PermissionStatus permissionStatus = checkRequestPermission(ACCESS_LOCATION_REQUEST_CODE, locationPermissionsArr);

        if (permissionStatus == RuntimePermissionManager.PermissionStatus.GRANTED) {
            debug("permission are granted before , triggering location updates with granted=true");
            this.isLocationUpdatesPermissionGranted.setValue(true);
            this.isLocationUpdatesPermissionGranted.postValue(true);
        }
        if (permissionStatus == RuntimePermissionManager.PermissionStatus.BLOCKED) {
            debug("permission are granted before , triggering location updates with granted=false");
            this.isLocationUpdatesPermissionGranted.setValue(false);
            this.isLocationUpdatesPermissionGranted.postValue(false);
        }

    }

    /**
     * Used whenever no device location is available: no permission, location off, or an empty
     * result.
     */
    private void startMapPickerWithPredefinedLocation() {
        double lat = 37.4220239959326;
        double lng = -122.08404144023932;
        startPlacePickerActivity(lat, lng);
    }

    /**
     * Asks for an update every 10000 ms, accepts them as often as every 5000 ms, and uses balanced
     * power accuracy.
     */
    private LocationRequest getLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        return locationRequest;
    }

    /**
     * Builds a picker intent centered on the point at zoom 12, with search on and an address
     * required. The request flag is cleared before launch so later location results don't open a
     * second picker. The result returns in onActivityResult under MAP_BUTTON_REQUEST_CODE.
     */
    private void startPlacePickerActivity(double latitude, double longitude) {


        String googleMapsKey = getString(R.string.google_maps_key);
        final Intent intent = new PlacePicker.IntentBuilder()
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
                .build(CreateEditSiteActivity.this);
        hasUserRequestedMapPicker.set(false);
        startActivityForResult(intent, MAP_BUTTON_REQUEST_CODE);
    }

    private void setupSiteNameEditTextListener() {
        String hint = getString(R.string.title_site_name_hint_msg);
        siteNameEditText.setHint(hint);
        siteNameEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEND) {
                HPUIUtils.hideSoftKeyboard(PrintOSApplication.getAppContext(), siteNameEditText);
                return true;
            }
            return false;
        });


        // Each change updates the counter, then the alert, then the validity holder. Names that
        // are empty or only whitespace show the empty warning; otherwise the regex and the
        // 100-character limit apply. "Main Site" shows 9/100 and is valid, and two spaces show
        // 2/100 with the empty warning.
        RxTextView.textChanges(siteNameEditText).subscribe(charSequence -> {
            int currentTextLength = TextUtils.isEmpty(charSequence) ? 0 : charSequence.length();
            siteNameCharCounterLabel.setText(String.format(Locale.getDefault(), "%d/%d", currentTextLength, MAX_SITE_NAME_LENGTH));
            if (TextUtils.isEmpty(charSequence) || charSequence.toString().trim().isEmpty()) {
                siteNameAlertLabel.setText(getString(R.string.change_press_name_dialog_empty_warn));
                siteNameAlertLabel.setVisibility(View.VISIBLE);
                siteNameLiveData.setValue(false);
                siteNameLiveData.postValue(false);
                return;
            }
            String siteName = charSequence.toString();
            boolean invalidSiteName = !siteName.matches(VALID_SITE_NAME_REGEX) || siteName.length() > MAX_SITE_NAME_LENGTH;
            if (invalidSiteName) {
                siteNameAlertLabel.setText(getString(R.string.change_press_name_invalid_press_name_warn));
                siteNameAlertLabel.setVisibility(View.VISIBLE);
                siteNameLiveData.setValue(false);
                siteNameLiveData.postValue(false);
            } else {
                siteNameAlertLabel.setVisibility(View.INVISIBLE);
                siteNameLiveData.setValue(true);
                siteNameLiveData.postValue(true);
            }
        }, throwable -> {
        });
    }

    private void setupAddressLineEditTextListener() {
        RxTextView.textChanges(addressLineEditText).subscribe(charSequence -> {
            // Valid for 1 to 100 characters that match ADDRESS_REGEX. The tab is non-empty error
            // text, so the layout shows its error state without a readable message; the empty
            // string hides the error.
            boolean isFieldValueValid = !TextUtils.isEmpty(charSequence) && charSequence.length() <= ADDRESS_FIELD_MAX_LENGTH && charSequence.toString().matches(ADDRESS_REGEX);
            addressLineInputLayout.setErrorEnabled(true);
            addressLineInputLayout.setError(!isFieldValueValid ? "\t" : "");
            notifySiteAddressLiveData(SiteAddressComponents.ADDRESS_LINE, isFieldValueValid);
        }, throwable -> {
        });
    }

    /**
     * Writes one entry into the map and publishes the same map again so observers re-run; the map
     * is created if it is missing. It then rebuilds the summary line, so each field change also
     * refreshes locationTextView.
     */
    private void notifySiteAddressLiveData(SiteAddressComponents component, boolean isFieldValueValid) {
        Map<SiteAddressComponents, Boolean> oldData = siteAddressLiveData.getValue();
        if (oldData == null) {
            oldData = new HashMap<>(SiteAddressComponents.values().length);
        }
        oldData.put(component, isFieldValueValid);
        siteAddressLiveData.setValue(oldData);
        siteAddressLiveData.postValue(oldData);
        updateLocationTextViewFullAddress();
    }

    private void setupCityEditTextListener() {
        RxTextView.textChanges(cityEditText).subscribe(charSequence -> {
            // Only length is checked here: 1 to 100 characters, with any content.
            boolean isFieldValueValid = !TextUtils.isEmpty(charSequence) && charSequence.length() <= ADDRESS_FIELD_MAX_LENGTH;
            cityInputLayout.setErrorEnabled(true);
            cityInputLayout.setError(!isFieldValueValid ? "\t" : "");
            notifySiteAddressLiveData(SiteAddressComponents.CITY_LOCALITY, isFieldValueValid);
        }, throwable -> {
        });
    }

    private void setupRegionEditTextListener() {
        // combineLatest re-checks the region whenever the country text or the region text changes,
        // once both have emitted. With no country or no metadata, the region is optional and
        // capped at 100 characters. A country that resolves to US or CA requires a matching code,
        // so for CA "QC" passes and "Quebec" fails; any other country keeps the region optional.
        Observable<Boolean> regionTextObservable = Observable.combineLatest(countriesSpinner.getTextChangesObservable(), RxTextView.textChanges(regionEditText), (country, region) -> {
            if (TextUtils.isEmpty(country) || SiteCreationDataManager.countriesMap == null) {
                return TextUtils.isEmpty(region) || region.length() <= ADDRESS_FIELD_MAX_LENGTH;
            }

            String countryCode = getCountryCode(country);
            if (countryCode != null && countryCode.equalsIgnoreCase(USA_COUNTRY_CODE)) {
                return !TextUtils.isEmpty(region) && region.toString().matches(USA_REGION_REGEX);
            } else if (countryCode != null && countryCode.equalsIgnoreCase(CANADA_COUNTRY_CODE)) {
                return !TextUtils.isEmpty(region) && region.toString().matches(CANADA_REGION_REGEX);
            } else {
                return TextUtils.isEmpty(region) || region.length() <= ADDRESS_FIELD_MAX_LENGTH;
            }
        });
        regionTextObservable.subscribe(isFieldValueValid -> {
            regionInputLayout.setErrorEnabled(true);
            regionInputLayout.setError(!isFieldValueValid ? "\t" : "");
            notifySiteAddressLiveData(SiteAddressComponents.STATE_REGION, isFieldValueValid);
        });

    }

    private void setupPostalCodeEditTextListener() {
        // Follows the same country-dependent rule as the region; with a US country "12345-6789"
        // passes and "1234" fails, and for other countries an empty code is accepted.
        Observable<Boolean> postalCodeTextObservable = Observable.combineLatest(countriesSpinner.getTextChangesObservable(), RxTextView.textChanges(postalCodeEditText), (country, postalCode) -> {
            if (TextUtils.isEmpty(country) || SiteCreationDataManager.countriesMap == null) {
                return TextUtils.isEmpty(postalCode) || postalCode.length() <= ADDRESS_FIELD_MAX_LENGTH;
            }

            String countryCode = getCountryCode(country);
            if (countryCode != null && countryCode.equalsIgnoreCase(USA_COUNTRY_CODE)) {
                return !TextUtils.isEmpty(postalCode) && postalCode.toString().matches(USA_POSTAL_CODE_REGEX);
            } else if (countryCode != null && countryCode.equalsIgnoreCase(CANADA_COUNTRY_CODE)) {
                return !TextUtils.isEmpty(postalCode) && postalCode.toString().matches(CANADA_POSTAL_CODE_REGEX);
            } else {
                return TextUtils.isEmpty(postalCode) || postalCode.length() <= ADDRESS_FIELD_MAX_LENGTH;
            }
        });
        postalCodeTextObservable.subscribe(isFieldValueValid -> {
            postalCodeInputLayout.setErrorEnabled(true);
            postalCodeInputLayout.setError(!isFieldValueValid ? "\t" : "");
            notifySiteAddressLiveData(SiteAddressComponents.POSTAL_CODE, isFieldValueValid);
        });

    }

    /**
     * countriesMap maps codes to display names, so this is a reverse lookup. It returns the key of
     * the first entry whose name equals the trimmed text, ignoring case, or null when nothing
     * matches or the metadata is missing.
     */
    private String getCountryCode(CharSequence country) {
        if (TextUtils.isEmpty(country) || SiteCreationDataManager.countriesMap == null) {
            return null;
        }

        String countryName = country.toString().trim();

        return SiteCreationDataManager.countriesMap.entrySet().stream()
                .filter(entry -> entry.getValue() != null && entry.getValue().equalsIgnoreCase(countryName))
                .findFirst()
                .map(Map.Entry::getKey)
                .orElse(null);
    }

    private void setupCountrySpinnerTextChanges() {
        countriesSpinner.getTextChangesObservable().subscribe(charSequence -> {
            // Needs only non-empty text of up to 100 characters; the focus listener set in
            // onAddressMetaDataSuccess clears names that are not known countries.
            boolean isFieldValueValid = !TextUtils.isEmpty(charSequence) && charSequence.length() <= ADDRESS_FIELD_MAX_LENGTH;
            countriesSpinner.enableErrorHighlight();
            countriesSpinner.markAsError(!isFieldValueValid);
            notifySiteAddressLiveData(SiteAddressComponents.COUNTRY, isFieldValueValid);
        });
    }

    private void setupTimeZoneSpinnerTextChanges() {
        timeZoneSpinner.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEND) {
                HPUIUtils.hideSoftKeyboard(PrintOSApplication.getAppContext(), timeZoneSpinner);
                return true;
            }
            return false;
        });
        // Uses the same length rule as the country. The focus listener in onAddressMetaDataSuccess
        // wipes text that is not a time zone key.
        timeZoneSpinner.getTextChangesObservable().subscribe(charSequence -> {
            boolean isFieldValueValid = !TextUtils.isEmpty(charSequence) && charSequence.length() <= ADDRESS_FIELD_MAX_LENGTH;
            timeZoneSpinner.enableErrorHighlight();
            timeZoneSpinner.markAsError(!isFieldValueValid);
            notifySiteAddressLiveData(SiteAddressComponents.TIME_ZONE, isFieldValueValid);

        });


    }

    /**
     * Builds one item per day. The selection is posted, and the posted code reads createSiteData
     * when it runs: it uses the saved position if the data exists and Monday otherwise.
     */
    private void initFirstDayOfWeekCard() {

        List<FirstDayOfWeekViewModel> daysList = FirstDayOfWeekViewModel.getDaysList(this);
        FirstDayOfWeekAdapter adapter = new FirstDayOfWeekAdapter(daysList);
        firstDayOfWeekRecycler.setAdapter(adapter);
        firstDayOfWeekRecycler.post(() -> {
            if (createSiteData != null) {
                adapter.onDaySelected(createSiteData.getFirstDayOfWeekPosition());
            } else {
                adapter.onDaySelected(DaysAbbreviation.MONDAY.getPositionInWeek());
            }
        });

        // The hour is shown only when isParsable accepts the stored value; the parsed parts
        // written to the array are not used here.
        if (createSiteData != null && SiteStartOfDayDialog.isParsable(createSiteData.getStartOfDay(), new String[2])) {
            String startOfDay = createSiteData.getStartOfDay();
            siteOpeningHour.setText(startOfDay);
        }
    }

    /**
     * Dialog whose positive button opens the system location source settings.
     */
    private void showLocationServicePopup() {
        HPDialog.Builder.create()
                .setBody(getString(R.string.location_based_notifications_dialog_turn_on_services))
                .setPositiveButton(getString(R.string.location_based_notifications_dialog_go_to_settings),
                        view -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(getString(R.string.location_based_notifications_dialog_cancel), null)
                .setCancelable(false)
                .setButtonStyle(1)
                .build()
                .show(getSupportFragmentManager());
    }

    /**
     * API 28 and later ask LocationManager. Older versions read the secure LOCATION_MODE setting,
     * where any mode except off counts as enabled and a missing setting counts as off.
     */
    public Boolean isLocationEnabled(Context context) {
        int locationModeSetting;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isLocationEnabled();
        } else {
            locationModeSetting = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
            return locationModeSetting != Settings.Secure.LOCATION_MODE_OFF;
        }
    }

    /**
     * Fallback site name when the name field is empty; gives an empty string when no organization
     * is selected.
     */
    private String getOrgName() {
        OrganizationViewModel org = PrintOSPreferences.getInstance().getSelectedOrganization();
        if (org != null) {
            return org.getOrganizationName();
        }
        return "";
    }

    @Override
    public void onAddressMetaDataError(APIException e) {

        // Replaces the form with the error view and hides the spinner too; a null exception passes
        // a null kind. onRetryClicked handles a retry.
        new ErrorView().displayErrorView(errorLayout,
                HPLocaleUtils.getSimpleErrorMsg(CreateEditSiteActivity.this, e),
                e != null ? e.getKind() : null, false,
                true,
                true,
                null);
        loadingIndicator.setVisibility(View.GONE);
        formContainer.setVisibility(View.GONE);
    }

    private void initAddressMetaData() {
        initPresenter();
        presenter.getAddressMetaData();
    }

    /**
     * Creates and attaches the presenter only once, so retries reuse it.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new SiteCreationPresenter();
            presenter.attachView(CreateEditSiteActivity.this);
        }
    }

    @OnClick(R.id.error_retry)
    public void onRetryClicked() {
        initAddressMetaData();

    }

    @OnClick(R.id.tv_site_opening_hour)
    public void onSiteOpeningHourButtonClicked() {
        // The dialog starts from the stored hour, or from 00:00 when there is no data.
        // commitAllowingStateLoss avoids an exception when state has already been saved, and the
        // choice returns through onSiteOpeningHourSelected.
        String currentHour = createSiteData != null ? createSiteData.getStartOfDay() : "00:00";
        SiteStartOfDayDialog dialog = SiteStartOfDayDialog.getInstance(currentHour);
        getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Event bus handler for the dialog's choice, delivered in order on the main thread; the
     * display string is stored as given.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSiteOpeningHourSelected(SiteStartOfDayDialog.SiteOpeningHourSelectedEvent event) {
        String selectedHour = event.getDisplayString();
        // A missing createSiteData is created so the hour is kept. moveToNext does not read this
        // field.
        if (createSiteData == null) {
            createSiteData = new CreateSiteData();
        }
        createSiteData.setStartOfDay(selectedHour);
        siteOpeningHour.setText(selectedHour);
    }

    @Override
    public void onAddressMetaDataSuccess() {
        // Missing or empty country or time zone maps are reported as an UNEXPECTED error, because
        // both auto-complete lists depend on them.
        if (SiteCreationDataManager.countriesMap == null || SiteCreationDataManager.countriesMap.isEmpty() ||
                SiteCreationDataManager.timeZonesMap == null || SiteCreationDataManager.timeZonesMap.isEmpty()) {
            // Display error
            onAddressMetaDataError(APIException.create(APIException.Kind.UNEXPECTED));
        } else {

            loadingIndicator.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            formContainer.setVisibility(View.VISIBLE);
            countriesSpinner.setAutoCompleteList(SiteCreationDataManager.countriesMap);
            // When focus leaves, the country text is cleared unless getCountryCode finds it, so
            // only known country names stay in the field.
            countriesSpinner.getAutoCompleteTextView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String countryName = countriesSpinner.getText();
                        if (getCountryCode(countryName) == null) {
                            countriesSpinner.getAutoCompleteTextView().setText("");
                        }
                    }
                }
            });

            countriesSpinner.getAutoCompleteTextView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    // Done is consumed so the action does nothing more; other actions keep their
                    // default handling.
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        handled = true;

                    }
                    return handled;
                }
            });

            timeZoneSpinner.setAutoCompleteList(SiteCreationDataManager.timeZonesMap);
            timeZoneSpinner.getAutoCompleteTextView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String timeZoneName = timeZoneSpinner.getText();
                        // The text must equal a time zone key exactly, so a partial entry is wiped
                        // when focus leaves.
                        if (SiteCreationDataManager.timeZonesMap == null || !SiteCreationDataManager.timeZonesMap.containsKey(timeZoneName)) {
                            timeZoneSpinner.getAutoCompleteTextView().setText("");
                        }
                    }
                }
            });


            // Prefilling runs only when the shared data holds a site with a primary address. Each
            // setText fires that field's validity stream, so Next updates as the fields fill.
            if (SiteCreationObservableUtils.getCreateSiteData() != null &&
                    SiteCreationObservableUtils.getCreateSiteData().getSite() != null &&
                    SiteCreationObservableUtils.getCreateSiteData().getSite().getPrimaryAddress() != null
            ) {

                SiteData siteData = SiteCreationObservableUtils.getCreateSiteData().getSite();
                SiteData.PrimaryAddress address = siteData.getPrimaryAddress();
                siteNameEditText.setText(getValue(siteData.getName()));
                addressLineEditText.setText(getValue(address.getAddressLine1()));
                cityEditText.setText(getValue(address.getLocality()));
                regionEditText.setText(getValue(address.getRegion()));
                postalCodeEditText.setText(getValue(address.getPostalCode()));
                String country = getValue(address.getCountry());
                // The stored value is a country code and is turned into the display name the
                // spinner uses; an unknown code gives null.
                country = SiteCreationDataManager.countriesMap.get(country);
                countriesSpinner.setText(country);
                String timezone = getValue(siteData.getTimezone());
                setTimeZoneText(timezone);

                try {
                    PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(CreateEditSiteActivity.this);
                    // With no default region, only numbers in international form with a leading
                    // plus parse. Any failure falls back to showing the raw stored string.
                    Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(getValue(siteData.getPrimaryPhone()), "");

                    int countryCode = phoneNumber.getCountryCode();
                    countryCodePicker.setCountryForPhoneCode(countryCode);
                    phoneEditText.setText(String.valueOf(phoneNumber.getNationalNumber()));
                } catch (Exception e) {
                    phoneEditText.setText(getValue(siteData.getPrimaryPhone()));
                }

                // From here on, the shift settings reply and Next write into this shared object.
                createSiteData = SiteCreationObservableUtils.getCreateSiteData();
                if (createSiteData != null) {
                    SiteData site = createSiteData.getSite();

                    if (site != null) {
                        String siteId = site.getSiteId();
                        if (presenter == null) {
                            initPresenter();
                        }
                        // The reply arrives in onSiteShiftSettingsReceived.
                        presenter.getSiteShiftSettings(siteId);
                    }
                }

            }

        }
    }

    @Override
    public void onSiteShiftSettingsReceived(SiteShiftSettings settings) {
        // Ignored unless createSiteData and the settings body both exist; it copies the start of
        // week and the start of day, then refreshes the day selection and the hour text.
        SiteSettingsData siteSettings = settings.getSiteSettings();
        if (createSiteData != null && siteSettings != null) {
            createSiteData.setFirstDayOfWeekPosition(siteSettings.getStartOfWeek());
            createSiteData.setStartOfDay(siteSettings.getStartOfDay());
            onSiteShiftSettingsUpdated();
            onSiteStartOfDayUpdated();
        }
    }

    private void onSiteStartOfDayUpdated() {
        if (createSiteData != null) {
            String startOfDay = createSiteData.getStartOfDay();
            String[] out = new String[2];
            // Shows the hour only when it parses; the parts "08" and "30" are joined as "08:30".
            if (SiteStartOfDayDialog.isParsable(startOfDay, out)) {
                String displayHour = String.join(":", out[0], out[1]);
                siteOpeningHour.setText(displayHour);
            }
        }

    }

    private void onSiteShiftSettingsUpdated() {
        RecyclerView.Adapter adapter = firstDayOfWeekRecycler.getAdapter();
        // The selection is posted like the initial one in initFirstDayOfWeekCard, and the type
        // check skips it when the adapter is missing or of another type.
        firstDayOfWeekRecycler.post(() -> {
            if (adapter instanceof FirstDayOfWeekAdapter) {
                if (createSiteData != null) {
                    ((FirstDayOfWeekAdapter) adapter).onDaySelected(createSiteData.getFirstDayOfWeekPosition());
                } else {
                    ((FirstDayOfWeekAdapter) adapter).onDaySelected(DaysAbbreviation.MONDAY.getPositionInWeek());
                }
            }
        });

    }

    @Override
    public void showLoading() {
        HPUIUtils.setVisibility(true, loadingIndicator);
    }

    @Override
    public void hideLoading() {
        HPUIUtils.setVisibility(false, loadingIndicator);
    }

    @Override
    public void onSiteSuccessfullyCreated() {

    }

    @Override
    public void onSiteCreationFailure() {

    }

    @Override
    public void onDeviceAttachingFailure() {

    }

    @Override
    public void onError(APIException e, String errorDescriptionDialogTitle) {

    }

    /**
     * Enables or disables the button and tints a copy of the rounded background: c62 when enabled,
     * c80b when disabled. mutate keeps the tint off other users of the same drawable.
     */
    private void updateNextButtonState(boolean nextCanBeClicked) {

        nextButton.setEnabled(nextCanBeClicked);
        nextButton.setClickable(nextCanBeClicked);
        final Drawable bgNextBtn = ContextCompat.getDrawable(CreateEditSiteActivity.this, R.drawable.rounded_selector_blue_bg_small);
        if (bgNextBtn != null) {
            Drawable drawable = bgNextBtn.mutate();
            @ColorRes int colorId = nextCanBeClicked ? R.color.c62 : R.color.c80b;
            int bgColor = getResources().getColor(colorId);
            drawable.setColorFilter(new PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_IN));
            nextButton.setBackground(drawable);
        }
    }

    /**
     * A null name value counts as invalid. A valid name with a map of ADDRESS_LINE true and
     * CITY_LOCALITY false leaves Next disabled.
     */
    private void onSiteAddressLiveDataChanged(Map<SiteAddressComponents, Boolean> components) {
        boolean isSiteNameValid = siteNameLiveData.getValue() != null && siteNameLiveData.getValue();
        boolean isSiteAddressValid = components != null && components.values()
                .stream()
                .allMatch(isValid -> isValid != null && isValid);
        boolean nextCanBeClicked = isSiteNameValid && isSiteAddressValid;

        updateNextButtonState(nextCanBeClicked);
    }

    private void setTimeZoneText(String timeZone) {
        // Anything that is not a key of timeZonesMap leaves the field as it was, so a failed
        // lookup keeps the previous entry.
        if (timeZone != null && SiteCreationDataManager.timeZonesMap != null && SiteCreationDataManager.timeZonesMap.containsKey(timeZone)) {
            timeZoneSpinner.getAutoCompleteTextView().setText(timeZone);
        }

    }

    /**
     * Only the location request code is handled: a grant pushes true, while a denial or block
     * pushes false to the observer set in onResume.
     */
    @Override
    protected void onPermissionGranted(String[] permissions, int requestCode) {
        super.onPermissionGranted(permissions, requestCode);
        if (requestCode == ACCESS_LOCATION_REQUEST_CODE) {
            this.isLocationUpdatesPermissionGranted.setValue(true);
            this.isLocationUpdatesPermissionGranted.postValue(true);

        }
    }

    @Override
    protected void onPermissionDenied(String[] permissions, int requestCode) {
        super.onPermissionDenied(permissions, requestCode);
        if (requestCode == ACCESS_LOCATION_REQUEST_CODE) {
            this.isLocationUpdatesPermissionGranted.setValue(false);
            this.isLocationUpdatesPermissionGranted.postValue(false);
        }
    }

    @Override
    protected void onPermissionBlocked(String[] permissions, int requestCode) {
        super.onPermissionBlocked(permissions, requestCode);
        if (requestCode == ACCESS_LOCATION_REQUEST_CODE) {
            this.isLocationUpdatesPermissionGranted.setValue(false);
            this.isLocationUpdatesPermissionGranted.postValue(false);
        }
    }

    /**
     * Null-safe text for setText calls.
     */
    private static String getValue(String value) {
        return value == null ? "" : value;
    }

    /**
     * Does nothing when the form is already visible. Otherwise it animates the card's size change
     * while swapping the button for the form; it needs the card to have a LayoutTransition, since
     * the result is not null-checked.
     */
    public void showManualEntryForm() {
        if (manualEntryForm.getVisibility() == View.VISIBLE) {
            return;
        }
        addressLocationCard.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        HPUIUtils.setVisibility(false, manualEntryButton);
        HPUIUtils.setVisibility(true, manualEntryForm);
    }

    /**
     * Mirror of showManualEntryForm; does nothing when the form is already gone.
     */
    public void hideManualEntryForm() {
        if (manualEntryForm.getVisibility() == View.GONE) {
            return;
        }
        addressLocationCard.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        HPUIUtils.setVisibility(true, manualEntryButton);
        HPUIUtils.setVisibility(false, manualEntryForm);
    }

    /**
     * Manual entry swaps the location summary for the back-to-map link, and onBackToMapViewClicked
     * does the reverse.
     */
    @OnClick({R.id.manual_entry_button})
    public void onManualEntryClicked() {
        HPUIUtils.setVisibility(true, backToMapView);
        HPUIUtils.setVisibility(false, locationTextView);
        showManualEntryForm();
    }

    @OnClick({R.id.tv_back_to_map_view})
    public void onBackToMapViewClicked() {
        HPUIUtils.setVisibility(false, backToMapView);
        HPUIUtils.setVisibility(true, locationTextView);
        hideManualEntryForm();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results are handled. A picker result with at least one address starts the time
        // zone lookup, which fills the form when it finishes. An OK from the device list ends this
        // screen with OK as well.
        if (resultCode == RESULT_OK) {
            if (requestCode == MAP_BUTTON_REQUEST_CODE && data != null) {
                AddressData addressData = data.getParcelableExtra("ADDRESS_INTENT");
                if (addressData != null && addressData.getAddressList() != null && !addressData.getAddressList().isEmpty()) {
                    new TimeZoneAsyncTask(addressData).execute();
                }

            } else if (requestCode == DEVICE_PICKER_REQUEST_CODE) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }



    /**
     * Keys of siteAddressLiveData; the site name is tracked separately in siteNameLiveData.
     */
    private enum SiteAddressComponents {
        ADDRESS_LINE, CITY_LOCALITY, STATE_REGION, POSTAL_CODE, COUNTRY, TIME_ZONE;
    }

    private void updateLocationTextViewFullAddress() {

        // Joins the non-empty address line, city and second value of the country's text pair with
        // bare commas, so "A", an empty city and "B" give "A,B".
        String fullAddress =
                Stream.of(addressLineEditText.getText().toString(),
                        cityEditText.getText().toString(),
                        countriesSpinner.getTextPairValue().second
                ).filter(s -> !TextUtils.isEmpty(s))
                        .collect(Collectors.joining(ADDRESS_DELIMITER));
        locationTextView.setText(fullAddress);

    }

    /**
     * Creates any missing level (data, site, primary address) before writing, so moveToNext can
     * fill them without checks. The country becomes null when the text names no known country.
     */
    private void updateAddressObjectContent() {
        if (createSiteData == null) {
            createSiteData = new CreateSiteData();
        }
        if (createSiteData.getSite() == null) {
            createSiteData.setSite(new SiteData());
        }

        if (createSiteData.getSite().getPrimaryAddress() == null) {
            createSiteData.getSite().setPrimaryAddress(new SiteData.PrimaryAddress());
        }

        // The country is saved as its code. All values are trimmed.
        createSiteData.getSite().getPrimaryAddress().setCountry(getCountryCode(countriesSpinner.getText()));
        createSiteData.getSite().getPrimaryAddress().setLocality(getValue(cityEditText).trim());
        createSiteData.getSite().getPrimaryAddress().setRegion(getValue(regionEditText).trim());
        createSiteData.getSite().getPrimaryAddress().setPostalCode(getValue(postalCodeEditText).trim());
        createSiteData.getSite().getPrimaryAddress().setAddressLine1(getValue(addressLineEditText).trim());
        createSiteData.getSite().setTimezone(timeZoneSpinner.getText().trim());

    }

    private void updateManualAddressForm(AddressData addressData) {

        // Only null is checked here, so callers must pass a non-empty list, as onActivityResult
        // does.
        if (addressData == null || addressData.getAddressList() == null) {
            return;
        }
        Address address = addressData.getAddressList().get(0);
        String featureName = address.getFeatureName() == null ? "" : address.getFeatureName();
        String thoroughfare = address.getThoroughfare() == null ? "" : address.getThoroughfare();
        // Feature name and thoroughfare are joined with a space when both exist, otherwise
        // whichever is present: "12" and "High Street" give "12 High Street", and an empty feature
        // name gives "High Street".
        String addressLine = !thoroughfare.isEmpty() && !featureName.isEmpty() ? featureName + " " + thoroughfare : featureName + thoroughfare;
        String locality = address.getLocality() == null ? "" : address.getLocality();
        String postalCode = address.getPostalCode() == null ? "" : address.getPostalCode();
        String country = address.getCountryCode() == null ? "" : address.getCountryCode();
        // The picker gives a country code, which is turned into the display name the spinner
        // holds; an unknown code gives null.
        country = SiteCreationDataManager.countriesMap == null ? "" : SiteCreationDataManager.countriesMap.get(country);

        String adminArea = address.getAdminArea() == null ? "" : address.getAdminArea();

        // NFD splits accented letters into base letter and mark, and the marks are then removed,
        // so "Québec" becomes "Quebec" before the abbreviation lookup.
        adminArea = Normalizer.normalize(adminArea, Normalizer.Form.NFD)
                .replaceAll("[^\\p{ASCII}]", "");

        adminArea = getRegionAbbreviation(adminArea);

        // Each setText fires that field's validity stream, which updates siteAddressLiveData.
        addressLineEditText.setText(addressLine);
        cityEditText.setText(locality);
        regionEditText.setText(adminArea);
        postalCodeEditText.setText(postalCode);
        countriesSpinner.setText(country);
    }


    /**
     * Lowercases the region only for the lookup, so "Ontario" looks up "ontario"; an unknown
     * region comes back unchanged with its original case.
     */
    private static String getRegionAbbreviation(String region) {
        String regionKey = region.toLowerCase();
        return SiteCreationObservableUtils.regionAbbreviations.containsKey(regionKey) ?
                SiteCreationObservableUtils.regionAbbreviations.get(regionKey) : region;
    }

    private void debug(final String msg) {
    }

    @OnClick(R.id.next_button)
    public void onNextClicked() {
        // Writes the address into createSiteData first, so every path, including the duplicate
        // dialog's continue button, finds a site and primary address to fill.
        updateAddressObjectContent();
        // The phone check comes before the duplicate check, so continuing from the duplicate
        // dialog reaches moveToNext only with a valid or empty phone.
        if (!TextUtils.isEmpty(phoneEditText.getText()) && !countryCodePicker.isValidFullNumber()) {
            // Show invalid phone number message
            showInvalidPhoneNumber();
        } else if (isSiteNameDuplicated()) {
            // Show duplicate popup
            showDuplicateNameAlert();
        } else {
            moveToNext();
        }
    }

    private void showInvalidPhoneNumber() {
        HPUIUtils.displayToast(PrintOSApplication.getAppContext(), getString(R.string.error_message_phone_number_invalid));

    }

    /**
     * An empty name falls back to the organization name, and that name is used for both the site
     * and the primary address. The phone is "+" plus the picker's full number, or empty. The first
     * day defaults to Monday unless the adapter has a selection. The data is then published and
     * the device list opens for a result.
     */
    private void moveToNext() {
        String siteName = siteNameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(siteName)) {
            siteName = getOrgName();
        }
        String phone = TextUtils.isEmpty(phoneEditText.getText()) ? "" : "+" + countryCodePicker.getFullNumber();

        createSiteData.getSite().getPrimaryAddress().setName(siteName);
        createSiteData.getSite().setTimezone(timeZoneSpinner.getText());
        createSiteData.getSite().setName(siteName);
        createSiteData.getSite().setPrimaryPhone(phone);
        int selectedDayPosition = DaysAbbreviation.MONDAY.getPositionInWeek();
        RecyclerView.Adapter recyclerViewAdapter = firstDayOfWeekRecycler.getAdapter();
        if (recyclerViewAdapter instanceof FirstDayOfWeekAdapter) {
            FirstDayOfWeekViewModel selectedItem = ((FirstDayOfWeekAdapter) recyclerViewAdapter).getCurrentlySelectedDay();
            selectedDayPosition = selectedItem == null ? selectedDayPosition : selectedItem.getPositionInWeek();
        }
        createSiteData.setFirstDayOfWeekPosition(selectedDayPosition);
        SiteCreationObservableUtils.setCreateSiteData(createSiteData);
        CreateNewSiteDeviceListActivity.startActivity(this, DEVICE_PICKER_REQUEST_CODE);
    }

    /**
     * Compares names ignoring case, skipping entries without a name or id and the site being
     * edited. When editing site id a1, another site named "MAIN" with id b2 matches the name
     * "Main", but a1 itself does not. A null list means no duplicates.
     */
    private boolean isSiteNameDuplicated() {
        String siteEditTextName = siteNameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(siteEditTextName)) {
            siteEditTextName = getOrgName();
        }
        String currentSiteId = SiteCreationObservableUtils.getCreateSiteData() != null &&
                SiteCreationObservableUtils.getCreateSiteData().getSite() != null &&
                SiteCreationObservableUtils.getCreateSiteData().getSite().getSiteId() != null ?
                SiteCreationObservableUtils.getCreateSiteData().getSite().getSiteId() : "";

        List<SiteData> sitesList = SiteCreationObservableUtils.getSites();
        if (sitesList == null) {
            return false;
        }
        for (SiteData site : sitesList) {
            if (site == null || site.getName() == null) {
                continue;
            }
            boolean siteNameMatched = site.getName().equalsIgnoreCase(siteEditTextName);
            boolean otherSiteId = !TextUtils.isEmpty(site.getSiteId()) && !site.getSiteId().equals(currentSiteId);
            if (siteNameMatched && otherSiteId) {
                return true;
            }
        }
        return false;
    }

    private void showDuplicateNameAlert() {
        // Uses the same name fallback as isSiteNameDuplicated, so the message shows the name that
        // was checked.
        String siteEditTextName = siteNameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(siteEditTextName)) {
            siteEditTextName = getOrgName();
        }
        // "Continue anyway" proceeds; the phone was already checked. "Edit" returns focus to the name.
        HPDialog.Builder.create()
                .setBody(getString(R.string.create_site_duplicate_name_msg, siteEditTextName))
                .setPositiveButton(getString(R.string.create_site_duplicate_name_continue_anyways),
                        view -> moveToNext())
                .setNegativeButton(getString(R.string.create_site_duplicate_name_edit_button),
                        view -> siteNameEditText.requestFocus())
                .setButtonStyle(1)
                .build()
                .show(getSupportFragmentManager());
    }

    @OnClick({R.id.iv_cancel_edit_site})
    public void onCancelClicked() {
        onBackPressed();
    }

    /**
     * Overload for fields; a null view or null text gives an empty string.
     */
    private String getValue(EditText editText) {
        return editText == null || editText.getText() == null ? "" : editText.getText().toString();
    }

    /**
     * Jackson model of the time zone reply. Only timeZoneId is mapped, and every other key goes
     * into additionalProperties through the any-setter, so unknown fields don't fail parsing.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class TimeZoneApiData {

        @JsonProperty("timeZoneId")
        private String timeZoneId;


        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<>();


        @JsonProperty("timeZoneId")
        public String getTimezoneID() {
            return timeZoneId;
        }

        @JsonProperty("timeZoneId")
        public void setTimeZoneID(String timezoneID) {
            this.timeZoneId = timezoneID;
        }


        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }

    /**
     * Looks up the time zone for the picked coordinates off the main thread. Back on the main
     * thread it sets the time zone, fills the manual fields, saves them into createSiteData and
     * warns if any part is invalid. The coordinates are captured as strings when the task is
     * built.
     */
    private class TimeZoneAsyncTask extends AsyncTask<Void, Void, String> {

        private final String TAG = TimeZoneAsyncTask.class.getCanonicalName();
        /**
         * Returned on URL or I/O failures; Jackson parse errors are IOExceptions too, so they land
         * here as well.
         */
        private static final String DEFAULT_NONNULL_TIMEZONE = "";
        private String lat;
        private String lon;
        private AddressData addressData;

        public TimeZoneAsyncTask(AddressData addressData) {
            this.addressData = addressData;
            lat = String.valueOf(addressData.getLatitude());
            lon = String.valueOf(addressData.getLongitude());
        }

        @Override
        protected String doInBackground(Void... params) {
            // These two need to be declared outside the try/catch
            // so that they can be closed in the finally block.
            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;

            String timezoneID = DEFAULT_NONNULL_TIMEZONE;

            try {

                String googleMapsKey = getString(R.string.google_maps_key);
                // The coordinates are String.valueOf of doubles, so 37.5 and -122.1 give
                // location=37.5,-122.1.
                final String timezone_api = String.format(TIME_ZONE_API, lat, lon, googleMapsKey);
                URL url = new URL(timezone_api);

                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();

                // getInputStream throws on HTTP error statuses, which sends them to the
                // IOException branch.
                InputStream inputStream = urlConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuffer buffer = new StringBuffer();

                String line;

                while ((line = reader.readLine()) != null) {
                    // Since it's JSON, adding a newline isn't necessary (it won't affect parsing)
                    // But it does make debugging a *lot* easier if you print out the completed
                    // buffer for debugging.
                    buffer.append(line + "\n");
                }

                ObjectMapper mapper = new ObjectMapper();
                TimeZoneApiData data = mapper.readValue(buffer.toString(), TimeZoneApiData.class);

                // A reply without timeZoneId leaves null here, and onPostExecute turns it into the
                // empty default.
                if (data != null) {
                    timezoneID = data.getTimezoneID();
                }
            } catch (MalformedURLException me) {
                HPLogger.e(TAG, EXCEPTION_PREFIX + me.getLocalizedMessage());
                return DEFAULT_NONNULL_TIMEZONE;
            } catch (IOException e) {
                HPLogger.e(TAG, EXCEPTION_PREFIX + e.getLocalizedMessage());
                return DEFAULT_NONNULL_TIMEZONE;
            } finally {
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

            return timezoneID;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingIndicator.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String timeZone) {
            // Order matters: the form is filled before updateAddressObjectContent reads it back,
            // and validity is checked last, after the field streams have updated the map.
            super.onPostExecute(timeZone);
            loadingIndicator.setVisibility(View.GONE);
            timeZone = timeZone == null ? DEFAULT_NONNULL_TIMEZONE : timeZone;
            setTimeZoneText(timeZone);
            updateManualAddressForm(addressData);
            updateAddressObjectContent();
            checkAddressFieldsValidity();

        }
    }

    /**
     * Lists the days and keeps at most one selected: currSelected is the chosen model and
     * preSelected the one it replaced. Each change rebinds only the rows affected.
     */
    static class FirstDayOfWeekAdapter extends RecyclerView.Adapter<FirstDayOfWeekViewHolder> {
        final List<FirstDayOfWeekViewModel> daysList;
        FirstDayOfWeekViewModel preSelected = null, currSelected = null;

        public FirstDayOfWeekAdapter(List<FirstDayOfWeekViewModel> daysList) {
            this.daysList = daysList;
        }

        @Override
        public FirstDayOfWeekViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.edit_site_first_day_of_week_item, parent, false);
            return new FirstDayOfWeekViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FirstDayOfWeekViewHolder holder, int position) {
            // The modulo leaves every position unchanged, because RecyclerView asks only for
            // positions below getItemCount.
            final FirstDayOfWeekViewModel dayViewModel = this.daysList.get(position % getItemCount());
            holder.bind(dayViewModel);
            // A tap selects by week position, not by adapter index.
            holder.itemView.setOnClickListener(view -> onDaySelected(dayViewModel.getPositionInWeek()));

        }

        /**
         * The first call only marks the new day; later calls unmark the previous day and mark the
         * new one. Reselecting the same day unmarks and remarks it, so it stays selected. A
         * position with no matching day leaves nothing selected.
         */
        public void onDaySelected(final int positionInWeek) {
            if (currSelected == null) {
                currSelected = FirstDayOfWeekViewModel.indexOf(daysList, positionInWeek);
                preSelected = null;
            } else {
                preSelected = currSelected;
                currSelected = FirstDayOfWeekViewModel.indexOf(daysList, positionInWeek);
                preSelected.setSelected(false);
                notifyItemChanged(daysList.indexOf(preSelected));
            }

            if (currSelected != null) {
                currSelected.setSelected(true);
                notifyItemChanged(daysList.indexOf(currSelected));
            }
        }


        @Override
        public int getItemCount() {
            return this.daysList.size();
        }

        public FirstDayOfWeekViewModel getCurrentlySelectedDay() {
            return currSelected;
        }
    }

    /**
     * The binding class injects the label, colors and background. A selected day shows white text
     * on c62, and an idle day shows c62 text on white.
     */
    static class FirstDayOfWeekViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day_abbreviation)
        ResizeTextView dayAbbreviationLabel;
        @BindColor(R.color.white)
        int selectedTextColor;
        @BindColor(R.color.c62)
        int idleTextColor;
        @BindDrawable(R.drawable.site_name_first_day_bg_rounded)
        Drawable selectedBg;

        private final Context context;

        public FirstDayOfWeekViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        public void bind(FirstDayOfWeekViewModel firstDayOfWeekViewModel) {
            String label = firstDayOfWeekViewModel.getDayAbbreviationString();
            dayAbbreviationLabel.setText(label);
            boolean isSelected = firstDayOfWeekViewModel.isSelected();

            @ColorInt int textColor = isSelected ? selectedTextColor : idleTextColor;
            dayAbbreviationLabel.setTextColor(textColor);
            // mutate gives this drawable its own state, so the tint set here does not spread to
            // other drawables from the same resource.
            final Drawable bgBtn = selectedBg.mutate();
            @ColorRes int colorRes = isSelected ? R.color.c62 : R.color.white;
            @ColorInt int bgColor = context.getResources().getColor(colorRes, null);
            bgBtn.setColorFilter(new PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_IN));
            dayAbbreviationLabel.setBackground(bgBtn);

        }
    }

    /**
     * Week position and label are fixed, and isSelected is the only mutable state. Equality
     * ignores selection, so daysList.indexOf finds a model whatever its flag.
     */
    static class FirstDayOfWeekViewModel {
        final int positionInWeek;
        final String dayAbbreviationToken;
        boolean isSelected;

        public FirstDayOfWeekViewModel(int positionInWeek, String dayAbbreviationToken) {
            this.positionInWeek = positionInWeek;
            this.dayAbbreviationToken = dayAbbreviationToken;
        }

        /**
         * Creates one model per DaysAbbreviation constant in enum order, with the label read from
         * its string resource.
         */
        public static List<FirstDayOfWeekViewModel> getDaysList(Context context) {
            DaysAbbreviation[] enumValues = DaysAbbreviation.values();
            List<FirstDayOfWeekViewModel> viewList = new ArrayList<>();
            Resources resources = context.getResources();
            for (DaysAbbreviation abbreviation : enumValues) {
                viewList.add(new FirstDayOfWeekViewModel(abbreviation.getPositionInWeek(),
                        resources.getString(abbreviation.getAbbreviationResId())));
            }

            return viewList;
        }

        /**
         * Returns the first model whose week position matches, or null; the result is a model, not
         * a list index.
         */
        public static FirstDayOfWeekViewModel indexOf(List<FirstDayOfWeekViewModel> mItems, int positionInWeek) {
            Optional<FirstDayOfWeekViewModel> viewModel =
                    mItems.stream().filter(firstDayOfWeekViewModel ->
                            firstDayOfWeekViewModel.getPositionInWeek() == positionInWeek).findFirst();
            return viewModel.orElse(null);
        }

        public int getPositionInWeek() {
            return positionInWeek;
        }

        public String getDayAbbreviationToken() {
            return dayAbbreviationToken;
        }

        /**
         * Returns the same token as getDayAbbreviationToken.
         */
        public String getDayAbbreviationString() {
            return dayAbbreviationToken;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FirstDayOfWeekViewModel)) return false;
            FirstDayOfWeekViewModel that = (FirstDayOfWeekViewModel) o;
            return getPositionInWeek() == that.getPositionInWeek() &&
                    getDayAbbreviationToken().equals(that.getDayAbbreviationToken());
        }

        @Override
        public int hashCode() {
            return Objects.hash(getPositionInWeek(), getDayAbbreviationToken());
        }
    }
}
