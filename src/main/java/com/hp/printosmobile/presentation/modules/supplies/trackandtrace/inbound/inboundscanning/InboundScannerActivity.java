/*
 * Runs the inbound scanning screen, where a user collects serials for one shipment part or, when
 * no part number is passed, identifies serials against the whole shipment. Barcodes arrive three
 * ways: camera frames through SimpleBarcodeScannerProcessor into handleResult, keystrokes from an
 * external scanner gathered in onKeyDown until Enter, and text typed into the search box. Each raw
 * string goes to scanItem, which parses it on an io thread and hands the result to checkSerial on
 * the main thread; checkSerial sends it to the InboundPartsPresenter singleton. Results come back
 * as EventBus events, mainly InboundScanFinishEvent, which update counters, colours and banners.
 * The canScan flag plus pauseScanning and resumeScanning let only one serial be checked at a time.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.FabMenuActionItem;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SIMPartNumberManager;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ScannedSerialsGallery;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SerialScannerConfirmPopup;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SuppliesScanningSettings;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.TTMixedPartNumberCreateItemDialog;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.camera.CameraSource;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.camera.CameraSourcePreview;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.graphics.GraphicOverlay;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.vision_processor.SimpleBarcodeScannerProcessor;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundPartsListCachedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundPostCheckSerialEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundScanFinishEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundUpdateReceivedNumberOfShipmentPartEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.manualScanning.ManualScanningActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.manualScanning.ManualScanningPopup;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ScannerUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.utils.RuntimePermissionManager;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.hp.printosmobilelib.ui.widgets.hpdialog.TextConfig;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;
import io.github.kobakei.materialfabspeeddial.FabSpeedDialMenu;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.HttpURLConnection;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Expects the extras written by startShipmentPartScannerActivity and an existing
 * InboundPartsPresenter instance; initView finishes the screen at once when getInstance() returns
 * null.
 */
public class InboundScannerActivity extends BaseActivity {

    /**
     * Values of SCANNING_SCREEN_ARG. With 0 the success banner is always FINISHED and the done
     * button is styled as a text button. With 1 it is an approve icon, and the banner depends on
     * reaching the received quantity.
     */
    public static final int FLAG_ITEM_NOT_IN_LIST = 0;
    public static final int FLAG_SHIPMENT_PART_NEEDS_SCANNING = 1;
    /**
     * Request code passed to ManualScanningActivity; onActivityResult tells it apart from
     * SERIAL_ACTIVITY_REQUEST_NUMBER (0).
     */
    public static final int MANUAL_ACTIVITY_REQUEST_NUMBER = 1;
    /**
     * Delay before resumeScanning resets the loading bar, resumes frame processing and clears the
     * search box.
     */
    public static final long RESUME_DELAY_MILLIS = 500;
    private static final int MIN_SEARCH_CHARS_COUNT = 2;
    private static final int REQUEST_CAMERA_CODE = 1;
    private static final int SERIAL_ACTIVITY_REQUEST_NUMBER = 0;
    /**
     * Short pause after the suggestion list is hidden, before camera frame processing resumes.
     */
    private static final long SEARCH_RESUME_SCANNING = 50; // millis
    private static final String PART_ARG = "part_arg";
    private static final String PALLET_SUPPORT_ARG = "pallet_support_arg";
    private static final String SCANNING_SCREEN_ARG = "scanning_screen_origin";
    /**
     * How long onScanDone keeps the result colour before canScan is re-enabled and the default
     * colour is restored.
     */
    private static final long SCANNING_DELAY = 500;
    @BindView(R.id.camera_preview)
    CameraSourcePreview cameraSourcePreview;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;
    @BindView(R.id.part_header)
    View partHeader;
    @BindView(R.id.part_number_and_description)
    TextView partNumberAndDescription;
    @BindView(R.id.part_image_view)
    ImageView partImageView;
    @BindView(R.id.scanned_serials_gallery)
    ScannedSerialsGallery scanned_serials_gallery;
    @BindView(R.id.show_serials_button)
    View showSerialButton;
    @BindView(R.id.done_button)
    TextView doneButton;
    @BindView(R.id.scan_search_edit_text)
    HPEditText scanSearchEditText;
    @BindView(R.id.scan_search)
    ImageView scanSearch;
    @BindView(R.id.error_layout)
    View errorLayout;
    @BindView(R.id.button_turn_on)
    TextView turnOnTextView;
    @BindView(R.id.camera_overlay)
    GraphicOverlay cameraOverlay;
    @BindView(R.id.tv_scanning_banner)
    HPTextView scanningBanner;
    @BindView(R.id.loading_bar)
    ProgressBar loadingBar;
    @BindView(R.id.fl_camera_related_layout)
    ViewGroup cameraRelatedContainer;
    @BindView(R.id.rl_external_scanner_container)
    ViewGroup externalScannerContainer;
    @BindView(R.id.rl_scanner_container)
    ViewGroup scannerContainer;
    @BindView(R.id.actions_fab)
    FabSpeedDial actionsFab;
    @BindString(R.string.turn_on_permission_by_settings)
    String goToAppSettings;
    @BindString(R.string.turn_on_required_permission)
    String turnOn;
    @BindView(R.id.iv_external_barcode)
    ImageView externalScannerImage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.suggestions_list_view)
    ListView suggestionsListView;
    /**
     * May be null; hideSearchSuggestionListView checks for that before clearing it.
     */
    private SearchAutoCompleteAdapter autoCompleteAdapter;
    /**
     * Holds a serial returned by ManualScanningActivity. While it is non-empty, onScanDone labels
     * the analytics event as manual input, then resets it to "".
     */
    private String manuallyScannedSerial;
    /**
     * Comes from PALLET_SUPPORT_ARG and stays false when that extra is absent. It drives the
     * gallery's pallet display, the search hint and every serial count.
     */
    private boolean hasPalletSupport;
    private @ScannerScreenOriginFlag
    int scanningScreenOriginFlag = FLAG_SHIPMENT_PART_NEEDS_SCANNING;
    /**
     * Gate for checkSerial. It becomes false when a check starts and true again only in
     * onScanDone's delayed task or on an empty serial, so duplicate detections during a check are
     * dropped.
     */
    private boolean canScan;
    /**
     * Set to "" when no part was passed. Empty means identify mode: results go into
     * additionalScannedPartMap and the presenter's onIdentifySerial is used instead of
     * onSerialScanned.
     */
    private String partNumber;
    /**
     * Created lazily on the first identified part. Keys are part numbers in insertion order; a
     * part seen again is removed and re-put, so it moves to the end.
     */
    private Map<String, InboundPartViewModel> additionalScannedPartMap;
    /**
     * Buffer for characters from an external scanner; it is emptied each time Enter submits it.
     */
    private StringBuilder externalScannerResultBuilder;
    /**
     * While true, resumeScanning leaves the search text in place so the manual scanning popup can
     * refer to it. A new camera detection or the popup's own callbacks set it back to false.
     */
    private boolean shouldDisplayManualScanningPopup;
    private ManualScanningPopup manualScanningPopup;
    /**
     * Gets a random suffix between 0 and 9999. The same value is passed to the presenter in
     * onIdentifySerial and getNumberOfScannedUnits(TAG).
     */
    private String TAG = "InboundScannerActivity" + new SecureRandom().nextInt(10000);

    /**
     * Adds the part number only when it is non-empty, so readIntent falls back to "" and the
     * screen opens in identify mode.
     */
    public static void startShipmentPartScannerActivity(Context context, String partNumber, int scanningScreenOrigin, boolean hasPalletSupport) {
        Intent intent = new Intent(context, InboundScannerActivity.class);
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(partNumber)) {
            bundle.putString(PART_ARG, partNumber);
        }
        intent.putExtras(bundle);
        intent.putExtra(SCANNING_SCREEN_ARG, scanningScreenOrigin);
        intent.putExtra(PALLET_SUPPORT_ARG, hasPalletSupport);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.track_trace_scan_activity;
    }

    private enum ScanningBannerFlag {
        FINISHED,
        KEEP_GOING
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initializeScreen();
        canScan = true;
    }

    /**
     * Restricts scanningScreenOriginFlag to the two FLAG_ constants at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FLAG_ITEM_NOT_IN_LIST, FLAG_SHIPMENT_PART_NEEDS_SCANNING})
    @interface ScannerScreenOriginFlag {
    }

    /**
     * Created lazily in initAndStartScanner. It is nulled after a failed start or in onDestroy, so
     * the next start builds a new one.
     */
    private CameraSource cameraSource = null;

    /**
     * readIntent must run first, because initView, the search hint and preloadParts depend on
     * partNumber and hasPalletSupport.
     */
    private void initializeScreen() {
        readIntent();
        setUpToolbar();
        initView();
        setUpSearchBox();
        preloadParts();
        logUserEnterScreen();
    }

    /**
     * Built once and reused across camera restarts. pauseScanning, resumeScanning and the finder
     * border colour all go through it, even in external scanner mode.
     */
    private SimpleBarcodeScannerProcessor barcodeScanningProcessor;
    private boolean isFlashTurnedOn;

    /**
     * Both the FAB menu and the input mode are rebuilt on every start, so a method chosen in
     * SuppliesScanningSettings takes effect when the user returns.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setupFabMenu();
        setupScanningMethod();
    }

    /**
     * Reads the stored preference on every call, so each caller sees the current setting.
     */
    private SuppliesScanningSettings.ScanningMethod getScanningMethod() {
        return SuppliesScanningSettings.ScanningMethod.from(PrintOSPreferences.getInstance(this).getSuppliesSettingsScanningMethodKey());
    }

    /**
     * Builds the menu from scratch, appending each item after the current size. Flash items appear
     * only for the camera method with camera permission, and the label shows the action the next
     * tap performs. The mixed-part item appears only for a mixed part in camera mode. The last
     * item switches to the other scanning method.
     */
    private void setupFabMenu() {
        FabSpeedDialMenu menu = new FabSpeedDialMenu(this);
        boolean isCameraMethod = getScanningMethod() == SuppliesScanningSettings.ScanningMethod.PHONE_CAMERA;
        boolean permissionGranted = RuntimePermissionManager.isPermissionGranted(this, Manifest.permission.CAMERA);
        if (isCameraMethod && permissionGranted) {
            if (isFlashTurnedOn) {
                menu.add(Menu.NONE, FabMenuActionItem.FLASH_OFF.getItemId(), menu.size() + 1, FabMenuActionItem.FLASH_OFF.getTitleResID())
                        .setIcon(FabMenuActionItem.FLASH_OFF.getIconResID());
            } else {
                menu.add(Menu.NONE, FabMenuActionItem.FLASH_ON.getItemId(), menu.size() + 1, FabMenuActionItem.FLASH_ON.getTitleResID())
                        .setIcon(FabMenuActionItem.FLASH_ON.getIconResID());
            }
        }

        // Captured once and used by the NO_BLUE_DOT click handler below; when the lookup yields
        // null, the mixed-part item is left out.
        final PartNumber partNumber = getCurrentPartNumber();
        final boolean showMixedPartAction = partNumber != null && partNumber.isMixedPart() && isCameraMethod;

        if (showMixedPartAction) {
            menu.add(Menu.NONE, FabMenuActionItem.NO_BLUE_DOT.getItemId(), menu.size() + 1, FabMenuActionItem.NO_BLUE_DOT.getTitleResID())
                    .setIcon(FabMenuActionItem.NO_BLUE_DOT.getIconResID());
        }

        if (isCameraMethod) {
            menu.add(Menu.NONE, FabMenuActionItem.EBS.getItemId(), menu.size() + 1, FabMenuActionItem.EBS.getTitleResID())
                    .setIcon(FabMenuActionItem.EBS.getIconResID());
        } else {
            menu.add(Menu.NONE, FabMenuActionItem.CAMERA.getItemId(), menu.size() + 1, FabMenuActionItem.CAMERA.getTitleResID())
                    .setIcon(FabMenuActionItem.CAMERA.getIconResID());
        }

        actionsFab.setMenu(menu);

        for (int i = 0; i < menu.size(); i++) {
            actionsFab.getMiniFabTextView(i).setTypeface(TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_REGULAR));
        }

        // setupFabMenu runs many times (onStart, parts cached, every item click), so old listeners
        // are removed before new ones are added to avoid stacking them.
        actionsFab.removeAllOnStateChangeListeners();
        actionsFab.addOnStateChangeListener(isOpen -> {
            actionsFab.getMainFab().setImageResource(isOpen ? R.drawable.icon_floater_close_white : R.drawable.ic_tt_settings_white);
            Analytics.sendEvent(isOpen ? "user opens the scanning settings FAB" : "user closes the scanning settings FAB");
        });
        actionsFab.removeAllOnMenuItemClickListeners();
        actionsFab.addOnMenuItemClickListener((button, view, itemId) -> {
            final FabMenuActionItem fabMenuActionItem = FabMenuActionItem.fromId(itemId);
            switch (fabMenuActionItem) {
                case FLASH_ON:
                case FLASH_OFF:
                    onFlashButtonClicked();
                    break;
                case NO_BLUE_DOT:
                    showMixedPartWarningDialog(partNumber);
                    break;
                case CAMERA:
                case EBS:
                    SuppliesScanningSettings.startActivity(this);
                    break;
            }

            // Rebuilding after every click refreshes the flash item to match the toggled
            // isFlashTurnedOn.
            setupFabMenu();
        });
    }

    private PartNumber getCurrentPartNumber() {
        return SIMPartNumberManager.getPartNumberByName(this, partNumber);
    }

    private void setupScanningMethod() {
        if (getScanningMethod() == SuppliesScanningSettings.ScanningMethod.PHONE_CAMERA) {
            onCameraFabSelected();
        } else {
            onExternalFabSelected();
        }
    }

    /**
     * Clears focus from the search box and hides the keyboard, so the box is not the focused view
     * receiving the scanner's keystrokes. It then stops the camera and lets onKeyDown start
     * buffering.
     */
    private void onExternalFabSelected() {
        scanSearchEditText.clearFocus();
        HPUIUtils.hideSoftKeyboard(this, scanSearchEditText);

        stopCamera();
        setCameraRelatedLayoutVisibility(false);
        setEBSLayoutVisibility(true);
        scanExternalRunning.set(true);
    }

    /**
     * The scanner image is animated only when its drawable is an AnimationDrawable. Hiding the
     * layout stops that animation.
     */
    private void setEBSLayoutVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, externalScannerContainer);
        final Drawable drawable = externalScannerImage.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            if (isVisible)
                ((AnimationDrawable) drawable).start();
            else
                ((AnimationDrawable) drawable).stop();
        }
    }

    private void setCameraRelatedLayoutVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, cameraRelatedContainer);
    }

    /**
     * Shows the camera views first, then starts the camera through the permission check. It turns
     * off external key buffering so camera mode ignores stray key input.
     */
    private void onCameraFabSelected() {
        setEBSLayoutVisibility(false);
        setCameraRelatedLayoutVisibility(true);


        startCameraWithPermission();

        scanExternalRunning.set(false);
    }

    /**
     * Callbacks for a permission request; only REQUEST_CAMERA_CODE is acted on, and each maps to
     * the same handler used by startCameraWithPermission.
     */
    @Override
    protected void onPermissionGranted(String[] permissions, int requestCode) {
        super.onPermissionGranted(permissions, requestCode);
        if (requestCode == REQUEST_CAMERA_CODE) {
            onCameraPermissionGranted();
        }
    }

    @Override
    protected void onPermissionDenied(String[] permissions, int requestCode) {
        super.onPermissionDenied(permissions, requestCode);
        if (requestCode == REQUEST_CAMERA_CODE) {
            onCameraPermissionDenied();
        }
    }

    @Override
    protected void onPermissionBlocked(String[] permissions, int requestCode) {
        super.onPermissionBlocked(permissions, requestCode);
        if (requestCode == REQUEST_CAMERA_CODE) {
            onCameraPermissionBlocked();
        }
    }

    /**
     * Asks for the camera permission and routes the current status straight to the matching
     * handler. Later answers to the request arrive through the onPermission callbacks above.
     */
    private void startCameraWithPermission() {
        RuntimePermissionManager.PermissionStatus permissionStatus = checkRequestPermission(REQUEST_CAMERA_CODE,
                Manifest.permission.CAMERA);

        switch (permissionStatus) {
            case GRANTED:
                onCameraPermissionGranted();
                break;
            case DENIED:
                onCameraPermissionDenied();
                break;
            case BLOCKED:
                onCameraPermissionBlocked();
                break;
        }
    }

    /**
     * A blocked permission cannot be requested again from here, so the button opens the app's
     * system settings page instead.
     */
    void onCameraPermissionBlocked() {
        setScannerViewVisibility(false);
        setPermissionErrorViewVisibility(true);
        turnOnTextView.setText(goToAppSettings);
        turnOnTextView.setOnClickListener(v -> moveToSettings());
    }

    /**
     * The button asks for the permission again; the answer comes back through onPermissionGranted,
     * onPermissionDenied or onPermissionBlocked.
     */
    void onCameraPermissionDenied() {
        setScannerViewVisibility(false);
        setPermissionErrorViewVisibility(true);
        turnOnTextView.setText(turnOn);
        turnOnTextView.setOnClickListener(v ->
                checkRequestPermission(REQUEST_CAMERA_CODE, Manifest.permission.CAMERA));
    }

    /**
     * Shows the scanner views, hides the error views and starts the camera.
     */
    void onCameraPermissionGranted() {
        setScannerViewVisibility(true);
        setPermissionErrorViewVisibility(false);
        initAndStartScanner();
    }

    private void setScannerViewVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, scannerContainer);
    }

    private void setPermissionErrorViewVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, errorLayout, turnOnTextView);
    }

    /**
     * Each extra is read only when its key exists. Without a part the number is "", without an
     * origin flag the field keeps FLAG_SHIPMENT_PART_NEEDS_SCANNING, and without pallet support it
     * stays false. Because the key is checked first, the fallback passed to getBoolean applies
     * only if the stored value is not a boolean.
     */
    private void readIntent() {
        Bundle bundle = getIntent().getExtras();
        partNumber = "";
        if (bundle != null) {
            if (bundle.containsKey(PART_ARG)) {
                partNumber = bundle.getString(PART_ARG);
            }
        }
        if (bundle != null) {
            if (bundle.containsKey(SCANNING_SCREEN_ARG)) {
                //noinspection ResourceType
                scanningScreenOriginFlag = bundle.getInt(SCANNING_SCREEN_ARG, FLAG_SHIPMENT_PART_NEEDS_SCANNING);

            }
        }
        if (bundle != null) {
            if (bundle.containsKey(PALLET_SUPPORT_ARG)) {
                hasPalletSupport = bundle.getBoolean(PALLET_SUPPORT_ARG, true);
            }
        }
    }

    /**
     * Asks the presenter to load parts. Completion is reported by a sticky
     * InboundPartsListCachedEvent handled below.
     */
    private void preloadParts() {
        InboundPartsPresenter.getInstance().preloadParts();
    }

    /**
     * Sticky, so the event is delivered even if it was posted before this screen subscribed. It is
     * removed both as an instance and by class so it is not replayed. The FAB menu is then
     * rebuilt, because its mixed-part item depends on getCurrentPartNumber.
     */
    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onInboundPartsListCached(InboundPartsListCachedEvent inboundPartsListCachedEvent) {
        IEventBusHandler.removeStickyEvent(inboundPartsListCachedEvent);
        IEventBusHandler.removeStickyEvent(inboundPartsListCachedEvent.getClass());
        setupFabMenu();
    }

    /**
     * Returns silently for a null part. The dialog cannot be cancelled, so one of its buttons
     * decides what follows: "found it" resumes scanning, while the other button opens the
     * no-serial item dialog. Scanning is paused once the dialog is shown.
     */
    protected void showMixedPartWarningDialog(@Nullable final PartNumber matchedPartNumber) {
        if (matchedPartNumber == null) {
            return;
        }

        final String partDescription = matchedPartNumber.getDescription();
        final String title = getString(R.string.tt_mixed_part_warning_dialog_title);

        final TextConfig headerTextConfig = new TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_BOLD, R.color.white);
        final TextConfig messageTextConfig = new TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
        final TextConfig positiveButtonTextConfig = new TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2);
        final TextConfig negativeButtonTextConfig = new TextConfig(R.color.hp_blue, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);

        // Fills the description into the template, then bolds that same substring within the
        // message.
        final CharSequence message = HPUIUtils.spanSubstring(getString(R.string.tt_mixed_part_warning_desc_template, partDescription),
                partDescription, CustomTypefaceSpan.boldSpanInstance(this));
        final String positiveButtonText = getString(R.string.tt_mixed_part_warning_pos_btn_text);
        final String negativeButtonText = getString(R.string.tt_mixed_part_warning_neg_btn_text);

        final HPDialog.Builder builder = HPDialog.Builder.create()
                .setTitle(title)
                .setTitleAppearance(headerTextConfig)
                .setBody(message)
                .setBodyAppearance(messageTextConfig)
                .setPositiveButton(positiveButtonText, v -> {
                    resumeScanning();
                    Analytics.sendEvent("user clicked found it button,  popup dismissed", "has blue dot popup");
                })
                .setPositiveButtonAppearance(positiveButtonTextConfig)
                .setNegativeButton(negativeButtonText, v -> {
                    openAddNoSerialItemDialog(matchedPartNumber);
                    Analytics.sendEvent("user clicked no blue dot button,  popup dismissed", "has blue dot popup");
                })
                .setNegativeButtonAppearance(negativeButtonTextConfig)
                .setCancelable(false)
                .setCancelableOnTouchOutside(false);

        final HPDialog hpDialog = builder.build();

        hpDialog.show(getSupportFragmentManager());

        Analytics.sendEvent("mixed part number detected", matchedPartNumber.getName());

        pauseScanning();
    }

    /**
     * Each of the three listener paths ends in resumeScanning, undoing the pause made by
     * showMixedPartWarningDialog.
     */
    private void openAddNoSerialItemDialog(@Nullable final PartNumber matchedPartNumber) {

        TTMixedPartNumberCreateItemDialog.DialogListener dialogListener = new TTMixedPartNumberCreateItemDialog.DialogListener() {
            @Override
            public void onAddUnitButtonClicked() {
                addNoSerialUnit(matchedPartNumber);
                resumeScanning();
            }

            @Override
            public void onAddBoxButtonClicked() {
                addNoSerialBox(matchedPartNumber);
                resumeScanning();
            }

            @Override
            public void onCancelButtonClicked() {
                resumeScanning();
            }
        };
        TTMixedPartNumberCreateItemDialog ttMixedPartNumberCreateItemDialog = TTMixedPartNumberCreateItemDialog.getInstance(matchedPartNumber, dialogListener);

        Analytics.sendEvent("got it popup shown");

        DialogManager.openDialog(ttMixedPartNumberCreateItemDialog, this, TTMixedPartNumberCreateItemDialog.TAG);
    }

    /**
     * Adds a serial-less box sized by the part's MPS to the shipment part's serials. It does
     * nothing when the part is not in the shipment, then refreshes the counters.
     */
    private void addNoSerialBox(PartNumber matchedPartNumber) {
        final String partNumber = matchedPartNumber.getName();
        int mps = matchedPartNumber.getMPS();

        final InboundPartViewModel shipmentPart = InboundPartsPresenter.getInstance().getShipmentPart(partNumber);

        if (shipmentPart != null) {
            final ShipmentPartSerialsViewModel serialsViewModel = shipmentPart.getSerialsViewModel();
            serialsViewModel.add(ShipmentPartSerialsViewModel.GhostSerialSingleViewModel.buildGhostBox(partNumber, mps));
            updateScannedNumberText(shipmentPart);
        }
    }

    /**
     * Like addNoSerialBox, but adds a single serial-less unit.
     */
    private void addNoSerialUnit(PartNumber matchedPartNumber) {
        final String partNumber = matchedPartNumber.getName();
        final InboundPartViewModel shipmentPart = InboundPartsPresenter.getInstance().getShipmentPart(partNumber);

        if (shipmentPart != null) {
            final ShipmentPartSerialsViewModel serialsViewModel = shipmentPart.getSerialsViewModel();
            serialsViewModel.add(ShipmentPartSerialsViewModel.GhostSerialSingleViewModel.buildGhostUnit(matchedPartNumber.getName()));
            updateScannedNumberText(shipmentPart);
        }
    }

    /**
     * Created on first use. Only onSerialDetected does anything, passing the value to
     * handleResult; the finder callbacks are left empty.
     */
    private SimpleBarcodeScannerProcessor getBarcodeScanningProcessor() {
        if (barcodeScanningProcessor == null) {
            barcodeScanningProcessor = new SimpleBarcodeScannerProcessor() {
                @Override
                protected void onSerialDetected(String serial) {
                    handleResult(serial);
                }

                @Override
                protected void onManyBarcodesDetectedInsideZxingFinder(int numberOfBarcodes) {
                    // nothing
                }

                @Override
                protected void onNoBarcodeDetectedInsideZxingFinder() {
                    // nothing
                }

                @Override
                protected void onNoBarcodeDetectedInAllScreen() {
                    // nothing
                }
            };
        }
        return barcodeScanningProcessor;
    }

    /**
     * Styles the tagged parts of the title string bold, installs the toolbar with a back arrow,
     * and forces the done button visible.
     */
    private void setUpToolbar() {
        String title = getString(R.string.track_trace_inbound_scanner_activity_title);
        SpannableStringUtils spannableStringUtils = new SpannableStringUtils(title);
        spannableStringUtils.setSpannableForSubstringsUsingTags(PrintOSApplication.getAppContext(),
                TypefaceManager.HPTypeface.HP_BOLD,
                R.dimen.font16sp,
                R.color.hp_default,
                false);

        toolbarDisplayName.setText(spannableStringUtils.getSpannableString());

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        doneButton.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles the flag even without a camera. showFlashTorch applies it only when cameraSource
     * exists. onStop calls this method to switch the torch off.
     */
    public void onFlashButtonClicked() {
        isFlashTurnedOn = !isFlashTurnedOn;
        showFlashTorch(isFlashTurnedOn);

        Analytics.sendEvent("user click flashlight", "inbound scanning screen");
    }

    private void showFlashTorch(boolean isOn) {
        if (cameraSource != null) {
            cameraSource.setFlash(isOn);
        }
    }

    /**
     * Home goes through onBackPressed, so the confirm popup still applies. True is returned for
     * every item, which marks all menu selections as handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Fills the part header only when the part belongs to the shipment; in identify mode the
     * header is hidden. The loading bar gets a tinted indeterminate drawable and a transparent
     * progress drawable, and stays hidden until a check starts.
     */
    private void initView() {
        InboundPartsPresenter inboundPartsPresenter = InboundPartsPresenter.getInstance();
        if (inboundPartsPresenter == null) {
            finish();
            return;
        }

        InboundPartViewModel shipmentPart = inboundPartsPresenter.getShipmentPart(partNumber);

        if (shipmentPart != null) {
            partImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), shipmentPart.getCategory().getIconResourceId(), null));
            String partDescription = shipmentPart.getDescription() == null ? "" : shipmentPart.getDescription();
            partNumberAndDescription.setText(String.format("%s - %s", partNumber, partDescription));
        }
        partHeader.setVisibility(shipmentPart == null ? View.GONE : View.VISIBLE);
        // With a null part, the counts come from additionalScannedPartMap, which is still null
        // here, so every counter starts at zero.
        updateScannedNumberText(shipmentPart);
        scanned_serials_gallery.showPallet(hasPalletSupport);
        scanSearchEditText.setHint(getString(hasPalletSupport ? R.string.track_trace_scan_search_box_hint : R.string.tract_trace_scan_seach_box_hint_without_pallet_support));

        loadingBar.setIndeterminate(true);
        loadingBar.getIndeterminateDrawable().setColorFilter(
                ResourcesCompat.getColor(getResources(), R.color.c62, null),
                android.graphics.PorterDuff.Mode.SRC_IN);

        loadingBar.getProgressDrawable().setColorFilter(
                ResourcesCompat.getColor(getResources(), R.color.transparent, null),
                android.graphics.PorterDuff.Mode.SRC_IN);

        loadingBar.setBackgroundColor(
                ResourcesCompat.getColor(getResources(), R.color.transparent, null));
        loadingBar.setVisibility(View.GONE);
    }

    /**
     * Clears the adapter only when it holds items, hides the list, and resumes frame processing
     * after SEARCH_RESUME_SCANNING.
     */
    private void hideSearchSuggestionListView() {
        if (autoCompleteAdapter != null && !autoCompleteAdapter.isEmpty()) {
            autoCompleteAdapter.clear();
            autoCompleteAdapter.notifyDataSetChanged();
        }
        suggestionsListView.setVisibility(View.GONE);
        new Handler().postDelayed(this::resumeCameraPreview, SEARCH_RESUME_SCANNING);
    }

    private void resumeCameraPreview() {
        getBarcodeScanningProcessor().resumeScanning();
    }

    /**
     * Takes the received quantity and counts from the given part, or sums them over every
     * identified part when it is null. The done button turns "reached" when scanned >= received
     * and scanned > 0. For example, received 10 and scanned 10 gives green, received 0 and scanned
     * 0 does not, and scanned 3 of 10 stays gray but enabled.
     */
    private void updateScannedNumberText(InboundPartViewModel inboundPartViewModel) {
        int received = inboundPartViewModel == null ? 0 : inboundPartViewModel.getReceivedQuantity();
        int numberOfScannedItem = getNumberOfScannedItems(inboundPartViewModel);

        int palletsCount = 0;
        int boxCount = 0;
        int unitsCount = 0;

        if (inboundPartViewModel != null) {
            ShipmentPartSerialsViewModel serialsViewModel = inboundPartViewModel.getSerialsViewModel();
            palletsCount = serialsViewModel.getSinglePalletsCount(hasPalletSupport);
            boxCount = serialsViewModel.getSingleBoxesCount(hasPalletSupport);
            unitsCount = serialsViewModel.getSingleUnitsCount(hasPalletSupport);
        } else if (additionalScannedPartMap != null) {
            for (InboundPartViewModel additionalPartViewModel : additionalScannedPartMap.values()) {
                ShipmentPartSerialsViewModel serialsViewModel = additionalPartViewModel.getSerialsViewModel();
                palletsCount += serialsViewModel.getSinglePalletsCount(hasPalletSupport);
                boxCount += serialsViewModel.getSingleBoxesCount(hasPalletSupport);
                unitsCount += serialsViewModel.getSingleUnitsCount(hasPalletSupport);
            }
        }

        scanned_serials_gallery.update(palletsCount, boxCount, unitsCount);
        showSerialButton.setVisibility(numberOfScannedItem == 0 ? View.GONE : View.VISIBLE);

        boolean isReceivedReached = numberOfScannedItem >= received && numberOfScannedItem > 0;

        if (scanningScreenOriginFlag == FLAG_SHIPMENT_PART_NEEDS_SCANNING) {
            doneButton.setText("");
            doneButton.clearComposingText();
            // mutate() gives this drawable its own state, so the colour filter does not tint other
            // uses of the same resource.
            final Drawable approveButton = getResources().getDrawable(R.drawable.approve_filter_button).mutate();
            final int color = ResourcesCompat.getColor(getResources(),
                    isReceivedReached ? R.color.c62 : R.color.hp_gray, null);
            approveButton.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            doneButton.setBackground(approveButton);
        } else {
            doneButton.setBackground(ResourcesCompat.getDrawable(getResources(),
                    isReceivedReached ? R.drawable.rounded_selector_blue_bg_small :
                            R.drawable.rounded_gray_bg_small, null));
            doneButton.setTextColor(ResourcesCompat.getColor(getResources(),
                    isReceivedReached ? android.R.color.white :
                            R.color.c1b, null));
        }
        // Done stays enabled with any scan at all, even below the received quantity; the mismatch
        // dialog handles that case.
        doneButton.setEnabled(numberOfScannedItem > 0);
    }

    /**
     * Uses the part's scanned unit count, or the TAG-keyed count summed over identified parts when
     * the part is null; zero when both are missing.
     */
    private int getNumberOfScannedItems(InboundPartViewModel inboundPartViewModel) {
        int numberOfScannedItem = 0;
        if (inboundPartViewModel != null) {
            numberOfScannedItem = inboundPartViewModel.getNumberOfScannedUnits();
        } else if (additionalScannedPartMap != null) {
            for (InboundPartViewModel additionalPartViewModel : additionalScannedPartMap.values()) {
                numberOfScannedItem += additionalPartViewModel.getNumberOfScannedUnits(TAG);
            }
        }
        return numberOfScannedItem;
    }

    /**
     * With nothing scanned the banner is cleared and hidden. Otherwise FLAG_ITEM_NOT_IN_LIST
     * always shows FINISHED. The other origin compares counts: received 5 and scanned 3 shows
     * KEEP_GOING, scanned 5 or more shows FINISHED.
     */
    private void showSuccessBanner(int receivedQuantity, int numberOfScannedItems) {
        boolean showBannerFlag = numberOfScannedItems > 0;

        if (showBannerFlag) {
            boolean isFinished = numberOfScannedItems >= receivedQuantity;
            if (scanningScreenOriginFlag == FLAG_ITEM_NOT_IN_LIST) {
                showBanner(ScanningBannerFlag.FINISHED);
            } else {
                if (isFinished) {
                    showBanner(ScanningBannerFlag.FINISHED);
                } else {
                    showBanner(ScanningBannerFlag.KEEP_GOING);
                }
            }
        } else {
            scanningBanner.setText(null);
            scanningBanner.setBackgroundColor(0);
            HPUIUtils.setVisibility(false, scanningBanner);
        }
    }

    /**
     * Any flag other than KEEP_GOING falls to the finished text and colour.
     */
    private void showBanner(ScanningBannerFlag scanningBanner) {
        String message;
        int color;

        switch (scanningBanner) {
            case KEEP_GOING:
                message = getResources().getString(R.string.inbound_keep_on_scanning);
                color = getResources().getColor(R.color.inbound_keep_on_scanning);
                break;
            default:
                message = getResources().getString(R.string.inbound_finished_scanning);
                color = getResources().getColor(R.color.inbound_finished_scanning);
                break;
        }

        displayBannerJob(message, color);
    }

    /**
     * Shows the banner and runs the fade animation; when the animation ends, hideScanningBanner
     * clears text and colour so the next banner starts clean.
     */
    private void displayBannerJob(String text, int color) {
        HPUIUtils.setVisibility(true, scanningBanner);
        scanningBanner.setText(text);
        scanningBanner.setBackgroundColor(color);
        Animation fadeInOut = AnimationUtils.loadAnimation(this, R.anim.fade_in_out_3sec);

        fadeInOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hideScanningBanner();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scanningBanner.startAnimation(fadeInOut);
    }

    private void hideScanningBanner() {
        HPUIUtils.setVisibility(false, scanningBanner);
        scanningBanner.setText(null);
        scanningBanner.setBackgroundColor(0);
    }

    /**
     * True only in external scanner mode; onKeyDown buffers keystrokes and the search box's key
     * listener checks it.
     */
    private final AtomicBoolean scanExternalRunning = new AtomicBoolean(false);

    /**
     * Buffers non-system key characters while external mode runs and submits the trimmed buffer on
     * Enter. For example, keys A, 1, 2, Enter call scanItem("A12"). A key with no character, such
     * as Shift, gives char 0, which is identifier-ignorable, so it is only logged. Every key still
     * reaches super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isSystemEvent = event.isSystem();
        // handling the external scanner key code
        boolean isEnterEvent = keyCode == KeyEvent.KEYCODE_ENTER;
        if (!isSystemEvent && scanExternalRunning.get()) {
            if (isEnterEvent) {
                scanItem(getExternalScannerResultBuilder().toString().trim());
                // Cleared after submitting so the next barcode starts from an empty buffer.
                getExternalScannerResultBuilder().setLength(0);
            } else {
                StringBuilder sb = getExternalScannerResultBuilder();
                char keyCar = (char) event.getUnicodeChar(event.getMetaState());
                if (!Character.isIdentifierIgnorable(keyCar)) {
                    sb.append(keyCar);
                } else {
                    String msg = String.format("un identified key  --> %s", event.toString());
                    HPLogger.d(TAG, msg);
                    HPLogger.logD(TAG, msg);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private StringBuilder getExternalScannerResultBuilder() {
        if (externalScannerResultBuilder == null) {
            externalScannerResultBuilder = new StringBuilder();
        }
        return externalScannerResultBuilder;
    }

    /**
     * The key listener consumes every key while the external scanner method is selected but its
     * mode is not running, which blocks typing in that state. In camera mode it returns false, so
     * typing works normally.
     */
    private void setUpSearchBox() {
        scanSearchEditText.setOnKeyListener((v, keyCode, event) ->
                getScanningMethod() == SuppliesScanningSettings.ScanningMethod.EXTERNAL_BARCODE_SCANNER &&
                        !scanExternalRunning.get());

        // Search, send or next actions, or a hardware Enter, submit the trimmed text. Returning
        // true marks the action handled; other actions fall through.
        scanSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                HPUIUtils.hideSoftKeyboard(this, scanSearchEditText);
                String serial = scanSearchEditText.getText() == null ?
                        "" : scanSearchEditText.getText().toString().trim();
                scanItem(serial);
                String msg = "user clicked search on serial : " + serial;
                HPLogger.d(TAG, msg);
                HPLogger.logD(TAG, msg);
                return true;
            }
            return false;
        });
    }

    /**
     * Parses the raw text for a complex serial, skipping URL and part-number tokens. Extraction
     * runs on an io thread and results arrive on the main thread. Success continues in
     * checkSerial. Errors beep and resume scanning without touching canScan. A parse error also
     * turns the scanner red and shows a toast, while other errors show a generic message.
     */
    private synchronized void scanItem(final String serial) {

        Action1 errorThrowableAction = (Action1<Throwable>) throwable -> {
            ScannerUtils.playBeepOnFailure();

            if (throwable instanceof SIMPartNumberManager.ParsingException) {
                String errorMsg = ((SIMPartNumberManager.ParsingException) throwable).getErrorMsg();
                setScannerColor(InboundPartsPresenter.SerialCheckingResultEnum.ERROR);
                showBarCodeNotSerialWarningToast();
                HPLogger.logD(TAG, errorMsg);
                HPLogger.d(TAG, errorMsg);
            } else {
                HPUIUtils.displayErrorMsg(throwable, PrintOSApplication.getAppContext());
            }

            resumeScanning();
        };

        SIMPartNumberManager.using(this)
                .setTargetToken(SIMPartNumberManager.TargetToken.COMPLEX_SERIAL)
                .addIgnoreToken(SIMPartNumberManager.IgnoreToken.URL_STRING,
                        SIMPartNumberManager.IgnoreToken.PART_NUMBER_STRING)
                .getParsingManager()
                .extract(serial)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::checkSerial, errorThrowableAction);
    }

    protected void showBarCodeNotSerialWarningToast() {
        HPUIUtils.displayToast(this, getResources().getString(R.string.tt_barcode_is_not_serial_warning_message));
    }

    /**
     * Feeds onScanDone an ERROR result with null for the other two arguments, giving the red
     * colour, failure beep, analytics and resume.
     */
    private void onScannerError() {
        onScanDone(new InboundScanFinishEvent(null, InboundPartsPresenter.SerialCheckingResultEnum.ERROR, null));
        HPLogger.logD(TAG, "error");
    }

    /**
     * Drops the call while another check is running. An empty serial re-enables scanning at once.
     * Otherwise the UI is locked and the serial goes to onIdentifySerial when no part is set, or
     * to onSerialScanned for the part.
     */
    private void checkSerial(String serial) {

        if (!canScan) {
            return;
        }
        canScan = false;

        HPUIUtils.hideSoftKeyboard(this, scanSearchEditText);
        scanSearchEditText.clearFocus();

        if (suggestionsListView.getVisibility() == View.VISIBLE) {
            hideSearchSuggestionListView();
        }

        if (TextUtils.isEmpty(serial)) {
            canScan = true;
            resumeScanning();
            return;
        }
        onPreCheckSerial(serial);
        if (InboundPartsPresenter.getInstance() != null) {
            if (TextUtils.isEmpty(partNumber)) {
                InboundPartsPresenter.getInstance().onIdentifySerial(serial, TAG);
            } else {
                InboundPartsPresenter.getInstance().onSerialScanned(partNumber, serial);
            }
        }
    }

    /**
     * Unlocks the controls locked by onPreCheckSerial once the presenter reports the check is
     * over.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInboundPostCheckSerialEvent(InboundPostCheckSerialEvent inboundPostCheckSerialEvent) {
        IEventBusHandler.removeStickyEvent(inboundPostCheckSerialEvent.getClass());
        onPostCheckSerial();
    }

    /**
     * Pauses frame processing and shows the loading bar. The done and show-serials buttons stop
     * accepting clicks, and the serial is shown in the search box, which is disabled until
     * onPostCheckSerial.
     */
    private void onPreCheckSerial(String serial) {
        pauseScanning();
        loadingBar.setVisibility(View.VISIBLE);
        doneButton.setClickable(false);
        showSerialButton.setClickable(false);
        scanSearchEditText.setText(serial);
        scanSearchEditText.setEnabled(false);
    }

    private void onPostCheckSerial() {
        doneButton.setClickable(true);
        showSerialButton.setClickable(true);
        scanSearchEditText.setEnabled(true);
        scanSearchEditText.clearComposingText();
    }

    /**
     * Removes all sticky events from the default bus first. In identify mode the event's part
     * replaces any earlier entry in additionalScannedPartMap and totals are refreshed with null;
     * otherwise the single part's counts are refreshed. A SUCCESS marks the shipment edited. The
     * result colour, failure beep and 400/404 manual popup follow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onScanDone(@NonNull final InboundScanFinishEvent scanFinishEvent) {
        EventBus.getDefault().removeAllStickyEvents();
        if (scanFinishEvent.getPartViewModel() != null) {
            if (TextUtils.isEmpty(partNumber) && scanFinishEvent.getPartViewModel() != null && !TextUtils.isEmpty(scanFinishEvent.getPartViewModel().getNumber())) {
                if (additionalScannedPartMap == null) {
                    additionalScannedPartMap = new LinkedHashMap<>();
                }
                String shippedPartNumber = scanFinishEvent.getPartViewModel().getNumber();
                additionalScannedPartMap.remove(shippedPartNumber);
                additionalScannedPartMap.put(shippedPartNumber, scanFinishEvent.getPartViewModel());
                updateScannedNumberText(null);
            } else {
                updateScannedNumberText(scanFinishEvent.getPartViewModel());
            }
        }

        InboundPartsPresenter.SerialCheckingResultEnum checkingResult = scanFinishEvent.getSerialCheckingResultEnum();
        if (checkingResult == InboundPartsPresenter.SerialCheckingResultEnum.SUCCESS) {
            InboundPartsPresenter.getInstance().setShipmentEdited(true);
        }
        // True when no manual serial is pending, meaning the value came from a scan.
        final boolean isSerialScanned = TextUtils.isEmpty(manuallyScannedSerial);
        final String actionName = isSerialScanned ? "serial scanned" : "manual serial input";

        if (checkingResult == InboundPartsPresenter.SerialCheckingResultEnum.ERROR || checkingResult == InboundPartsPresenter.SerialCheckingResultEnum.OTHER_SHIPMENT) { // currently we track all "errors" as "Failure"
            Analytics.sendEvent(actionName, "Failure");
        } else {
            Analytics.sendEvent(actionName, "Success");
        }

        manuallyScannedSerial = "";

        setScannerColor(checkingResult);

        if (checkingResult == InboundPartsPresenter.SerialCheckingResultEnum.ERROR) {
            ScannerUtils.playBeepOnFailure();
            Integer statusCode = scanFinishEvent.getErrorStatusCode();
            // Only HTTP 400 or 404 open the manual scanning popup; other error codes just beep and
            // resume.
            if (statusCode != null && (statusCode == HttpURLConnection.HTTP_BAD_REQUEST || statusCode == HttpURLConnection.HTTP_NOT_FOUND)) {
                displayManualScanningPopup();
            }
        }

        // Resumes frame processing after 500 ms. canScan stays false until the task below runs
        // after SCANNING_DELAY, so frames seen in between are dropped by checkSerial.
        resumeScanning();

        Handler handler = new Handler();
        handler.postDelayed(() -> {
            canScan = true;
            setDefaultScannerColor();
            getBarcodeScanningProcessor().setZxingFinderBorderColor(
                    ResourcesCompat.getColor(getResources(), R.color.c62, null));

            // Only a SUCCESS shows the banner and closes a still-visible manual scanning popup.
            if (checkingResult == InboundPartsPresenter.SerialCheckingResultEnum.SUCCESS) {
                InboundPartViewModel partViewModel = scanFinishEvent.getPartViewModel();
                int quantity = partViewModel == null ? 0 : partViewModel.getReceivedQuantity();
                showSuccessBanner(quantity, getNumberOfScannedItems(partViewModel));
                if (manualScanningPopup != null && manualScanningPopup.isVisible()) {
                    manualScanningPopup.dismissAllowingStateLoss();
                }
            }

        }, SCANNING_DELAY);
    }

    /**
     * Hides the bar and returns it to the indeterminate, transparent state set in initView.
     */
    private void setDefaultScannerColor() {
        loadingBar.setVisibility(View.GONE);
        loadingBar.setIndeterminate(true);
        loadingBar.setBackgroundColor(
                ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));
    }

    /**
     * SUCCESS maps to green, ALREADY_SCANNED and EXIST_IN_MANIFEST to c62, and every other result
     * to red. The bar becomes a determinate strip coloured by its background, and the finder
     * border takes the same colour.
     */
    private void setScannerColor(@NonNull InboundPartsPresenter.SerialCheckingResultEnum serialCheckingResultEnum) {
        @ColorRes int colorRes;
        if (serialCheckingResultEnum == InboundPartsPresenter.SerialCheckingResultEnum.SUCCESS) {
            colorRes = R.color.scanner_success_green;
        } else if (serialCheckingResultEnum == InboundPartsPresenter.SerialCheckingResultEnum.ALREADY_SCANNED
                || serialCheckingResultEnum == InboundPartsPresenter.SerialCheckingResultEnum.EXIST_IN_MANIFEST) {
            colorRes = R.color.c62;
        } else {
            colorRes = R.color.scanner_fail_red;
        }

        loadingBar.setBackgroundColor(ResourcesCompat.getColor(getResources(), colorRes, null));
        loadingBar.setIndeterminate(false);
        loadingBar.setVisibility(View.VISIBLE);

        getBarcodeScanningProcessor().setZxingFinderBorderColor(
                ResourcesCompat.getColor(getResources(), colorRes, null));
    }

    /**
     * Setting the flag keeps the failed serial in the search box during resume. The popup is
     * anchored at the vertical middle of the box: top 800 and height 100 give 850. "No" opens
     * ManualScanningActivity for a result. A dismissal clears the box only if the flag is still
     * set.
     */
    private void displayManualScanningPopup() {
        shouldDisplayManualScanningPopup = true;
        int[] location = new int[2];
        scanSearchEditText.getLocationOnScreen(location);
        int above = location[1] + scanSearchEditText.getHeight() / 2;
        manualScanningPopup = ManualScanningPopup.getInstance(above, new ManualScanningPopup.ManualScanningPopupCallback() {
            @Override
            public void onManualScanningNoPresses() {
                shouldDisplayManualScanningPopup = false;
                clearSearchArea();
                ManualScanningActivity.startActivity(InboundScannerActivity.this, MANUAL_ACTIVITY_REQUEST_NUMBER);
            }

            @Override
            public void onPopupDismissed() {
                if (shouldDisplayManualScanningPopup) {
                    clearSearchArea();
                }
                shouldDisplayManualScanningPopup = false;
            }
        });
        DialogManager.openDialog(manualScanningPopup, this, ManualScanningPopup.TAG);
    }

    /**
     * Shows the returned serial and scans it like typed input; null becomes "".
     */
    public void onManuallyScannedSerial() {
        HPUIUtils.hideSoftKeyboard(this, scanSearchEditText);
        scanSearchEditText.setText(manuallyScannedSerial);
        scanItem(manuallyScannedSerial == null ? "" : manuallyScannedSerial);
    }

    /**
     * Sets the received quantity to the scanned count for the current part, if the presenter and
     * part exist, then closes the screen either way.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onUpdateReceivedClicked(@NonNull final InboundUpdateReceivedNumberOfShipmentPartEvent updateReceivedNumberOfShipmentPartEvent) {
        InboundPartsPresenter inboundPartsPresenter = InboundPartsPresenter.getInstance();
        if (inboundPartsPresenter != null) {
            InboundPartViewModel shipmentPart = inboundPartsPresenter.getShipmentPart(partNumber);
            if (shipmentPart != null) {
                shipmentPart.setReceivedQuantity(shipmentPart.getNumberOfScannedUnits());
            }
        }
        finish();
    }

    /**
     * Runs only when isClicksEnabled() allows it, calling tempFreezeClicks() first so quick
     * repeated taps trigger it once.
     */
    @OnClick(R.id.done_button)
    public void onDoneClicked() {
        if (isClicksEnabled()) {
            tempFreezeClicks();
            processDone();
        }
    }

    /**
     * Finishes directly unless the count mismatch dialog was shown; that dialog then decides
     * whether to finish.
     */
    private void processDone() {
        HPUIUtils.hideSoftKeyboard(this, scanSearchEditText);
        boolean isDiffCountDialogShown = shouldShowScannedCountDifferThanReportedCountDialog(false);
        if (!isDiffCountDialogShown) {
            finish();
        }
    }

    /**
     * With false, any difference between scanned and received opens the dialog; with true, only an
     * excess does. No dialog appears when the presenter is null or the part is not in the
     * shipment, which includes identify mode.
     */
    private boolean shouldShowScannedCountDifferThanReportedCountDialog(boolean onlyExceedingNumbers) {
        HPUIUtils.hideSoftKeyboard(this, scanSearchEditText);
        boolean isDiffCountDialogShown = false;
        InboundPartsPresenter inboundPartsPresenter = InboundPartsPresenter.getInstance();
        if (inboundPartsPresenter != null) {
            InboundPartViewModel shipmentPart = inboundPartsPresenter.getShipmentPart(partNumber);
            if (shipmentPart != null) {
                boolean shouldShowCountExceedsCountDiffersDialog = false;
                if (onlyExceedingNumbers) {
                    shouldShowCountExceedsCountDiffersDialog = shipmentPart.getNumberOfScannedUnits() > shipmentPart.getReceivedQuantity();
                } else {
                    shouldShowCountExceedsCountDiffersDialog = shipmentPart.getNumberOfScannedUnits() != shipmentPart.getReceivedQuantity();
                }

                if (shouldShowCountExceedsCountDiffersDialog) {
                    int reportedCount = shipmentPart.getReceivedQuantity();
                    int scannedCount = shipmentPart.getNumberOfScannedUnits();
                    int unitsPerBox = shipmentPart.getQuantityMSP();
                    isDiffCountDialogShown = true;
                    showCountDifferentThanReportedDialog(shipmentPart, reportedCount, scannedCount, unitsPerBox);
                }
            }
        }
        return isDiffCountDialogShown;
    }

    /**
     * "Update" sets received to scanned and finishes. The other button has no listener of its own,
     * leaving the user on the scanner. The dialog cannot be cancelled by back or outside touch.
     */
    private void showCountDifferentThanReportedDialog(final InboundPartViewModel shipmentPart, int reportedCount, int scannedCount, int unitsPerBox) {
        final TextConfig messageTextConfig = new TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
        final TextConfig positiveButtonTextConfig = new TextConfig(R.color.white, 16, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2);
        final TextConfig negativeButtonTextConfig = new TextConfig(R.color.c2, 16, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);

        String message = getUnitsCountDifferDialogBodyMessage(reportedCount,
                scannedCount,
                unitsPerBox);
        String positiveButtonText = getString(R.string.track_trace_scanned_count_different_than_received_update);
        String negativeButtonText = getString(R.string.track_trace_scanned_count_different_than_received_continue_scanning);

        final HPDialog.Builder builder = HPDialog.Builder.create()
                .setBody(message)
                .setBodyAppearance(messageTextConfig)
                .setPositiveButton(positiveButtonText, v -> {
                    shipmentPart.setReceivedQuantity(shipmentPart.getNumberOfScannedUnits());
                    finish();
                })
                .setPositiveButtonAppearance(positiveButtonTextConfig)
                .setNegativeButton(negativeButtonText, null)
                .setNegativeButtonAppearance(negativeButtonTextConfig)
                .setCancelable(false)
                .setCancelableOnTouchOutside(false);

        final HPDialog hpDialog = builder.build();

        hpDialog.show(getSupportFragmentManager());
    }

    /**
     * Splits both counts into whole boxes and leftover units. With 4 units per box, scanned 9
     * gives 2 boxes and 1 unit (joined text), reported 8 gives 2 boxes (boxes only), and 3 gives 0
     * boxes (units only). A box size of 0 becomes 1 so the division cannot fail; every count is
     * then all boxes.
     */
    private String getUnitsCountDifferDialogBodyMessage(int reportedCount, int scannedCount, int unitsPerBox) {
        // treat a missing box size as one unit per box
        if (unitsPerBox == 0) {
            unitsPerBox = 1;
        }
        int scannedBoxes = scannedCount / unitsPerBox;
        int scannedUnits = scannedCount % unitsPerBox;

        String boxes;
        if (scannedBoxes == 1) {
            boxes = getString(R.string.track_Trace_one_box);
        } else {
            boxes = getString(R.string.track_Trace_boxs, HPLocaleUtils.getLocalizedValue(scannedBoxes));
        }

        String units;
        if (scannedUnits == 1) {
            units = getString(R.string.track_Trace_one_unit);
        } else {
            units = getString(R.string.track_Trace_units, HPLocaleUtils.getLocalizedValue(scannedUnits));
        }

        String scannedText = boxes;
        if (scannedBoxes == 0) {
            scannedText = units;
        } else {
            if (scannedUnits != 0) {
                scannedText = getString(R.string.track_trace_box_andsign_unit, boxes, units);
            }
        }

        // The scanned variables are reused here for the reported count; scannedText was built
        // above.
        scannedBoxes = reportedCount / unitsPerBox;
        scannedUnits = reportedCount % unitsPerBox;

        String reportedText;

        if (scannedBoxes == 1) {
            boxes = getString(R.string.track_Trace_one_box);
        } else {
            boxes = getString(R.string.track_Trace_boxs, HPLocaleUtils.getLocalizedValue(scannedBoxes));
        }

        if (scannedUnits == 1) {
            units = getString(R.string.track_Trace_one_unit);
        } else {
            units = getString(R.string.track_Trace_units, HPLocaleUtils.getLocalizedValue(scannedUnits));
        }

        reportedText = boxes;
        if (scannedBoxes == 0) {
            reportedText = units;
        } else {
            if (scannedUnits != 0) {
                reportedText = getString(R.string.track_trace_box_andsign_unit, boxes, units);
            }
        }

        String message = getString(R.string.track_trace_scanned_count_different_than_received_msg,
                reportedText,
                scannedText,
                scannedText);
        return message;
    }

    /**
     * Within the click guard it only sends an analytics event.
     */
    @OnClick(R.id.show_serials_button)
    public void onShowSerialsClicked() {
        if (isClicksEnabled()) {
            tempFreezeClicks();
            Analytics.sendEvent("move to list of serials");
        }
    }

    /**
     * Reuses an existing camera source and attaches the shared barcode processor before starting
     * the preview. If starting throws IOException, the source is released and nulled so the next
     * call builds a new one.
     */
    private void initAndStartScanner() {
        if (cameraSource == null) {
            cameraSource = new CameraSource(this, cameraOverlay);
        }
        cameraSource.setMachineLearningFrameProcessor(getBarcodeScanningProcessor());

        errorLayout.setVisibility(View.GONE);
        if (cameraSource != null) {
            try {
                cameraSourcePreview.start(cameraSource, cameraOverlay);
            } catch (IOException e) {
                HPLogger.logE(TAG, "error while starting camera", e);
                HPLogger.d(TAG, e.getMessage());
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * Called from the processor for each detected serial. It clears the manual-popup flag so the
     * next resume clears the search box, then beeps. For a non-null value it pauses frame
     * processing and scans the value.
     */
    public void handleResult(String rawValue) {

        shouldDisplayManualScanningPopup = false;
        ScannerUtils.playBeepOnDetection();
        if (rawValue != null) {
            pauseScanning();
            scanItem(rawValue);
            Analytics.sendEvent("Scan screen", "user scan item");
        }
    }


    /**
     * Base class error hook: failure beep, localized toast, and resume, so the scanner does not
     * stay paused after an API error.
     */
    @Override
    public void onError(APIException exception, String tag) {
        ScannerUtils.playBeepOnFailure();
        HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, exception));
        resumeScanning();
    }

    /**
     * Disables the search button for one second so one tap cannot submit the same text twice.
     */
    @OnClick(R.id.scan_search)
    void onSearchButtonClicked() {
        scanSearch.setEnabled(false);
        scanItem(scanSearchEditText.getText() == null ? "" : scanSearchEditText.getText().toString().trim());
        scanSearch.postDelayed(() -> scanSearch.setEnabled(true), 1000);
    }

    /**
     * Opens this app's system details page, and only when some activity can handle that intent.
     */
    private void moveToSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        boolean activityExist = intent.resolveActivity(getPackageManager()) != null;

        if (activityExist) {
            startActivity(intent);
        }
    }

    /**
     * After RESUME_DELAY_MILLIS it resets the bar and resumes frame processing. The search box is
     * cleared only when no manual popup is expected to use its text.
     */
    private void resumeScanning() {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
                    setDefaultScannerColor();
                    resumeCameraPreview();
                    if (!shouldDisplayManualScanningPopup) {
                        clearSearchArea();
                    }
                }, RESUME_DELAY_MILLIS
        );
    }

    private void pauseScanning() {
        getBarcodeScanningProcessor().pauseScanning();
    }

    private void clearSearchArea() {
        scanSearchEditText.setText("");
    }

    /**
     * Saves cached serials for the single part and for the identified parts. It switches the torch
     * off through the toggle so isFlashTurnedOn is false on the next start, then dismisses the
     * popup, allowing state loss since this runs after onStop. The camera is stopped but kept for
     * reuse.
     */
    @Override
    protected void onStop() {
        super.onStop();
        InboundPartsPresenter presenter = InboundPartsPresenter.getInstance();
        if (presenter != null) {
            presenter.saveScannedSerialsCache(partNumber);
            presenter.saveScannedSerialsCache(additionalScannedPartMap);
        }
        if (isFlashTurnedOn) {
            // Toggling here leaves the flag false, so the menu rebuilt in the next onStart shows
            // FLASH_ON.
            onFlashButtonClicked();
        }
        if (manualScanningPopup != null && manualScanningPopup.isVisible()) {
            manualScanningPopup.dismissAllowingStateLoss();
        }
        stopCamera();
    }

    /**
     * Releases the camera source kept across stops; stopCamera alone keeps it alive.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void stopCamera() {
        if (cameraSourcePreview != null) {
            cameraSourcePreview.stop();
        }
    }

    /**
     * Hides open suggestions first. With any scanned item it shows the save/discard popup instead
     * of leaving. With an empty partNumber the count falls back to additionalScannedPartMap
     * whenever getShipmentPart returns null.
     */
    @Override
    public void onBackPressed() {
        if (suggestionsListView.getVisibility() == View.VISIBLE) {
            hideSearchSuggestionListView();
        }
        InboundPartViewModel inboundPartViewModel = InboundPartsPresenter.getInstance().getShipmentPart(partNumber);
        int numberOfScannedItem = getNumberOfScannedItems(inboundPartViewModel);
        if (numberOfScannedItem > 0) {
            DialogManager.openDialog(SerialScannerConfirmPopup.getInstance(), this, SerialScannerConfirmPopup.TAG);
            logConfirmPopupShown();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles the choice from the popup opened in onBackPressed; SAVE and DISCARD each run their
     * action and log it.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onScannerConfirmPopupActionEvent(@NonNull final SerialScannerConfirmPopup.ConfirmActionEvent confirmActionEvent) {
        SerialScannerConfirmPopup.ConfirmActionType confirmActionType = confirmActionEvent.getConfirmActionType();
        switch (confirmActionType) {
            case SAVE:
                onSaveChangesClicked();
                logUserClickSaveChanges();
                break;
            case DISCARD:
                onDiscardChangesClicked();
                logUserClickDiscardChanges();
                break;
        }
    }

    /**
     * In identify mode it clears the cache of every identified part, otherwise only the current
     * part's cache, then finishes.
     */
    private void onDiscardChangesClicked() {
        if (TextUtils.isEmpty(partNumber)) {
            if (additionalScannedPartMap != null) {
                for (String additionalPartNumber : additionalScannedPartMap.keySet()) {
                    InboundPartsPresenter.getInstance().clearCache(additionalPartNumber);
                }
            }
        } else {
            InboundPartsPresenter.getInstance().clearCache(partNumber);
        }
        finish();
    }

    /**
     * Finishes directly when scanned is within received. An excess goes through processDone, which
     * shows the mismatch dialog; a part not in the shipment also goes there and simply finishes.
     */
    private void onSaveChangesClicked() {
        InboundPartsPresenter inboundPartsPresenter = InboundPartsPresenter.getInstance();
        if (inboundPartsPresenter != null) {
            InboundPartViewModel shipmentPart = inboundPartsPresenter.getShipmentPart(partNumber);
            if (shipmentPart != null) {
                int received = shipmentPart.getReceivedQuantity();
                if (getNumberOfScannedItems(shipmentPart) <= received) {
                    finish();
                } else {
                    processDone();
                }
            } else {
                processDone();
            }
        }
    }

    private void logUserEnterScreen() {
        Analytics.sendEvent("user enters POD Item scanning");
    }

    private void logUserClickDiscardChanges() {
        Analytics.sendEvent("user click discard changes", "user enters POD Item scanning");
    }

    private void logUserClickSaveChanges() {
        Analytics.sendEvent("user click confirm changes", "user enters POD Item scanning");
    }

    private void logConfirmPopupShown() {
        Analytics.sendEvent("scanner confirm popup", "user enters POD Item scanning");
    }

    /**
     * Ignores anything but RESULT_OK. The serial screen's result goes through onDoneClicked, and
     * the manual screen's result is scanned only when it carries the serial extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            if (requestCode == SERIAL_ACTIVITY_REQUEST_NUMBER) {
                onDoneClicked();
            } else if (requestCode == MANUAL_ACTIVITY_REQUEST_NUMBER && data != null && data.getExtras() != null) {
                if (data.getExtras().containsKey("manually_scanned_serial_arg")) {
                    manuallyScannedSerial = data.getExtras().getString("manually_scanned_serial_arg");
                    onManuallyScannedSerial();
                }
            }
        }
    }

    /**
     * Shows up to three suggestions, plus a fourth, non-clickable row that counts the results left
     * out.
     */
    public class SearchAutoCompleteAdapter extends ArrayAdapter<String> {

        private static final int ITEM_SUGGESTION_TYPE = 1;
        /**
         * View type of the non-clickable summary row, which always sits at
         * SHOW_MORE_RESULTS_POSITION.
         */
        private static final int SHOW_MORE_RESULTS_TYPE = 0;
        private static final int NUMBER_OF_SEARCH_SUGGESTIONS_VIEW_TYPES = 2;
        private static final int SHOW_MORE_RESULTS_POSITION = 3;
        private final LayoutInflater inflater;
        private int autoCompleteResultsSize;

        /**
         * Change notification is turned off so update can add many items and notify once.
         */
        SearchAutoCompleteAdapter(Context context) {
            super(context, 0);
            setNotifyOnChange(false);
            inflater = LayoutInflater.from(context);
        }

        /**
         * Rows are reused, so each branch resets enabled, clickable, gravity and colour. The
         * summary row shows a singular or plural count. A suggestion click disables its row for
         * one second and then scans the item.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.sim_search_item_suggestion_layout, null);
            }

            TextView textView = (TextView) convertView.findViewById(R.id.suggestion_title);
            ImageView arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);

            arrow.setVisibility(View.GONE);
            if (getItemViewType(position) == SHOW_MORE_RESULTS_TYPE) {
                convertView.setClickable(false);
                convertView.setEnabled(false);
                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                textView.setTextColor(ResourcesCompat.getColor(
                        PrintOSApplication.getAppContext().getResources(),
                        R.color.critical_supplies, null));
                textView.setText(getAutoCompleteResultsSize() == 1 ? PrintOSApplication.getAppContext().getString(R.string.fragment_supplies_menu_search_item_one_more_result)
                        : String.format(PrintOSApplication.getAppContext().getString(R.string.fragment_supplies_menu_search_item_more_results),
                        getAutoCompleteResultsSize()));
            } else {
                convertView.setEnabled(true);
                convertView.setClickable(true);
                textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                textView.setTextColor(ResourcesCompat.getColor(PrintOSApplication.getAppContext().getResources(), R.color.supplies_main_text_color, null));
                final String mItem = getItem(position);
                if (mItem != null) {
                    textView.setText(mItem);
                }

                final View itemView = convertView;
                convertView.setOnClickListener(v -> {
                    if (mItem != null) {
                        itemView.setEnabled(false);
                        itemView.postDelayed(() -> itemView.setEnabled(true), 1000);
                        SearchSuggestionItemClicked(mItem);
                    }
                });
            }
            return convertView;
        }

        private void SearchSuggestionItemClicked(String mItem) {
            scanItem(mItem);
        }

        /**
         * A list longer than three keeps the first three, appends a "" placeholder as the summary
         * row, and stores the left-out count. For example, 5 results show 3 rows plus "2 more
         * results". Three or fewer are shown as is, with count 0.
         */
        public void update(@NonNull List<String> newList) {
            clear();
            setAutoCompleteResultsSize(0);

            //Show filtered result + show more results if more than 3
            if (newList != null && newList.size() > 3) {
                setAutoCompleteResultsSize(newList.size() - 3);
                newList = newList.subList(0, 3);
                newList.add("");
            }
            if (newList != null) {
                for (String str : newList) {
                    add(str);
                }
            }
            notifyDataSetChanged();
        }

        private int getAutoCompleteResultsSize() {
            return autoCompleteResultsSize;
        }

        private void setAutoCompleteResultsSize(int autoCompleteResultsSize) {
            this.autoCompleteResultsSize = autoCompleteResultsSize;
        }

        /**
         * Position 3 is the summary row whatever it holds; it exists only after truncation, since
         * otherwise at most positions 0 to 2 are filled.
         */
        @Override
        public int getItemViewType(int position) {
            return position == SHOW_MORE_RESULTS_POSITION ? SHOW_MORE_RESULTS_TYPE : ITEM_SUGGESTION_TYPE;
        }

        @Override
        public int getViewTypeCount() {
            return NUMBER_OF_SEARCH_SUGGESTIONS_VIEW_TYPES;
        }
    }
}
