/*
 * Abstract base activity for outbound scanning screens. Serials arrive from three sources: the
 * phone camera through a barcode frame processor, an external scanner whose key presses are
 * collected until Enter, and text typed into the search box. Each raw string goes through
 * extractSerial, which parses it on an IO thread and then hands it to scanItem. scanItem rejects
 * duplicates through the subclass and otherwise asks the presenter to identify the serial. The
 * presenter answers through the SerialScannerView callbacks (pre/post identify, loading,
 * onScanResult, onError), and scanning stays paused while a serial or dialog is pending, then
 * resumes after a delay. Subclasses supply counts, the current part number and the done, save and
 * discard actions, and the screen refreshes whenever OutboundScannedSerialsSubject notifies
 * between onStart and onStop.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner;

import static com.hp.printosmobile.presentation.modules.supplies.shared.SuppliesScanningSettings.ScanningMethod.PHONE_CAMERA;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.BoxDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.UnitDataModel;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.supplies.components.ScannedSerialsGallery;
import com.hp.printosmobile.presentation.modules.supplies.components.SerialScannerConfirmPopup;
import com.hp.printosmobile.presentation.modules.supplies.shared.FabMenuActionItem;
import com.hp.printosmobile.presentation.modules.supplies.shared.SIMPartNumberManager;
import com.hp.printosmobile.presentation.modules.supplies.shared.SIMPartNumberManager.PNumberParsingException;
import com.hp.printosmobile.presentation.modules.supplies.shared.SIMPartNumberManager.ParsingException;
import com.hp.printosmobile.presentation.modules.supplies.shared.SuppliesScanningSettings;
import com.hp.printosmobile.presentation.modules.supplies.shared.SuppliesScanningSettings.ScanningMethod;
import com.hp.printosmobile.presentation.modules.supplies.shared.TTMixedPartNumberCreateItemDialog;
import com.hp.printosmobile.presentation.modules.supplies.shared.mlkit.camera.CameraSource;
import com.hp.printosmobile.presentation.modules.supplies.shared.mlkit.camera.CameraSourcePreview;
import com.hp.printosmobile.presentation.modules.supplies.shared.mlkit.graphics.GraphicOverlay;
import com.hp.printosmobile.presentation.modules.supplies.shared.mlkit.vision_processor.SimpleBarcodeScannerProcessor;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.OutboundScannedSerialsSubject;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.identifyserial.SerialScannerView;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.manualScanning.ManualScanningActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.manualScanning.ManualScanningPopup;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.PermissionUtils;
import com.hp.printosmobile.utils.ScannerUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.communications.remote.models.AAAError;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.common.HPActivity;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.hp.printosmobilelib.ui.widgets.hpdialog.TextConfig;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;
import io.github.kobakei.materialfabspeeddial.FabSpeedDialMenu;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements SerialScannerView so the presenter from getPresenter can drive loading, result and
 * error display. Implements the observer interface so that any change to the shared scanned items
 * refreshes the counters and buttons.
 */
public abstract class OutboundScannerActivity
        extends BaseActivity
        implements SerialScannerView, OutboundScannedSerialsSubject.OutboundScannedSerialsObserver {

    @BindView(R.id.camera_preview)
    CameraSourcePreview cameraSourcePreview;
    @BindView(R.id.camera_overlay)
    GraphicOverlay cameraOverlay;
    @BindView(R.id.et_search_filter)
    HPEditText searchFilter;

    @BindView(R.id.rl_loading_layer)
    ViewGroup loadingLayer;

    @BindView(R.id.fl_camera_related_container)
    ViewGroup cameraRelatedContainer;
    @BindView(R.id.pb_loading)
    ProgressBar progressBar;

    @BindView(R.id.done_button)
    HPTextView doneButton;

    @BindView(R.id.scanned_serials_gallery)
    ScannedSerialsGallery scannedSerialsGallery;

    @BindView(R.id.rl_scan_timeout_container)
    ViewGroup scanDelayContainer;

    @BindView(R.id.scan_result_view)
    View scanResultView;

    @BindView(R.id.ll_scanning_banner_container)
    ViewGroup scanningBannerContainer;
    @BindView(R.id.tv_scanning_banner)
    HPTextView scanningBannerLabel;

    @BindView(R.id.tv_scanned_serials_header_description)
    HPTextView scannedSerialsHeaderDescreptionLabel;
    @BindView(R.id.ll_scanned_serials_header_description)
    ViewGroup scannedSerialsHeaderDescreptionContainer;
    @BindView(R.id.ll_scanned_serials_header)
    ViewGroup scannedSerialsHeaderContainer;

    @BindView(R.id.tv_show_serials_button)
    HPTextView showSerialsButton;

    @BindView(R.id.btn_turn_permission_on)
    HPTextView turnPermissionsButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_display_title)
    HPTextView toolbarTitle;

    @BindView(R.id.toolbar_display_subtitle)
    HPTextView toolbarSubTitle;

    @BindView(R.id.rl_permission_error_container)
    RelativeLayout permissionErrorContainer;

    @BindView(R.id.rl_scanner_container)
    RelativeLayout scannerContainer;

    @BindView(R.id.tv_permission_error_header)
    HPTextView permissionErrorHeaderLabel;

    @BindView(R.id.ll_search_container)
    LinearLayout searchContainer;

    @BindColor(R.color.c1b)
    int idleColor;

    /**
     * Neutral colour of the finder frame; showLoading and onIdleCameraState put it back after a
     * success or error colour.
     */
    @BindColor(R.color.colorAccent)
    int scanViewBorderColor;
    @BindColor(R.color.scanning_error)
    int errorScanColor;

    @BindColor(R.color.outbound_success_scan)
    int successScanColor;
    @BindColor(android.R.color.white)
    int activeColor;

    @BindDrawable(R.drawable.rounded_gray_bg_small)
    Drawable idleBackground;

    @BindDrawable(R.drawable.rounded_blue_bg_small)
    Drawable activeBackground;

    @BindView(R.id.actions_fab)
    FabSpeedDial actionsFab;

    @BindView(R.id.rl_external_scanner_container)
    ViewGroup externalScannerContainer;
    @BindView(R.id.iv_external_barcode)
    ImageView externalScannerImage;

    /**
     * Default text for the subtitle and header description hooks when a subclass does not override
     * them.
     */
    private static final CharSequence EMPTY_STRING = "";

    /**
     * Debounce window for the done and show-serials buttons: freezeClicks stays true for this many
     * milliseconds after a click.
     */
    private static final int CLICK_DELAY_MILLIS = 500;

    @BindString(R.string.track_trace_part_scan_fail)
    String errorScanMessage;

    @BindString(R.string.track_trace_part_scan_success)
    String successScanMessage;

    @BindString(R.string.track_trace_part_scan_already_received)
    String alreadyScannedMessage;

    @BindString(R.string.track_trace_part_scan_serial_invalid)
    String pleaseScanValidSerials;

    @BindString(R.string.track_trace_part_scan_serial_could_not_identify)
    String errorSerialNotFoundMessage;

    @BindString(R.string.turn_on_required_permission)
    String turnOn;

    @BindString(R.string.turn_on_permission_by_settings)
    String goToAppSettings;

    @BindString(R.string.invalid_response)
    String invalidResponse;

    /**
     * How long the success or error colour stays on the result view and finder border before
     * onIdleCameraState resets it.
     */
    private static final long IdleCameraStateDelay = 1000;
    /**
     * Delay between a resumeScanningPreview call and scanning actually being re-armed, for both
     * camera and external modes.
     */
    private static final long SCANNING_DELAY = 500;

    /**
     * Request code for ManualScanningActivity. onActivityResult reads the typed serial only for
     * this code, and finishes the activity on any other OK result.
     */
    public static final int MANUAL_ACTIVITY_REQUEST_NUMBER = 1;
    private boolean isFlashTurnedOn;
    /**
     * True while the manual scanning popup is pending after a serial-not-found error. While it is
     * true, resumeScanningPreview keeps the search text. A new camera result or either popup
     * callback clears it.
     */
    private boolean shouldDisplayManualScanningPopup;
    private ManualScanningPopup manualScanningPopup;
    /**
     * Serial returned by ManualScanningActivity. When it is non-empty, the next success or failure
     * analytics event is labelled as manual input; it is reset to an empty string after that
     * event.
     */
    private String manuallyScannedSerial;
    private static final int REQUEST_CAMERA_CODE = 2020;
    /**
     * Created lazily in initScannerView and reused. It is released and set to null when the
     * preview fails to start and in onDestroy, so the next permission grant builds a fresh one.
     */
    private CameraSource cameraSource = null;
    private SimpleBarcodeScannerProcessor barcodeScanningProcessor;
    protected OutboundScannerPresenter presenter;
    /**
     * Click lock shared by the done and show-serials buttons, so a second tap within the debounce
     * window is ignored.
     */
    private boolean freezeClicks = false;
    protected String endUserId;
    protected String warehouseId;
    protected String partNumber;
    protected String endUserName;

    /**
     * Read from the intent or saved state. It controls whether the gallery shows pallets and which
     * search hint is used.
     */
    protected boolean hasPalletSupport;

    private static final String TAG = "OutboundScannerActivity";

    private static final long BEEP_DELAY = 150L;

    /**
     * Each key is prefixed with the class simple name. The same keys serve the intent extras
     * written by writeIntent and the saved instance state bundle.
     */
    private static final String KEY_END_USER_ID = OutboundScannerActivity.class.getSimpleName() + "_END_USER_ID";
    private static final String KEY_WAREHOUSE_ID = OutboundScannerActivity.class.getSimpleName() + "_WAREHOUSE_ID";
    private static final String KEY_END_USER_NAME = OutboundScannerActivity.class.getSimpleName() + "_END_USER_NAME";
    private static final String KEY_PART_NUMBER = OutboundScannerActivity.class.getSimpleName() + "_PART_NUMBER";
    private static final String HAS_PALLET_SUPPORT = OutboundScannerActivity.class.getSimpleName() + "_HAS_PALLET_SUPPORT";
    private static final String ON_BACK_NEEDS_CONFIRM = OutboundScannerActivity.class.getSimpleName() + "_ON_BACK_NEEDS_CONFIRM";
    /**
     * Whether pressing back with scanned items asks for confirmation; it defaults to true when the
     * extra or saved value is absent.
     */
    private boolean onBackNeedsConfirm;

    protected abstract void onDiscardChangesClicked();

    protected abstract void onSaveChangesClicked();

    /**
     * Checked by scanItem before the presenter is called; true shows the already-scanned toast
     * instead of identifying.
     */
    protected abstract boolean containsSerial(String serial);

    protected abstract void onShowSerialsButtonClicked();

    protected abstract void setupPresenter(OutboundScannerPresenter presenter);

    /**
     * A total above zero enables done, shows the show-serials button and makes back press open the
     * confirm popup.
     */
    protected abstract int getNumberOfAllScannedUnits();

    protected abstract void onTotalItemsExceedMaxLimit();

    protected abstract void onScannedItemsAlreadyAtMaxLimit();

    protected abstract void onSuccess();

    protected abstract int getScannedUnitsCount();

    protected abstract int getScannedBoxesCount();

    protected abstract int getScannedPalletsCount();

    protected abstract void setupDoneButtonView(boolean shouldEnable);

    protected abstract void onDoneButtonClicked();

    protected abstract CharSequence getToolbarTitle();

    protected abstract boolean isToolbarSubTitleVisible();

    protected abstract boolean isHeaderDescriptionVisible();

    protected abstract String getAnalyticsScreenLabel();

    /**
     * Decides whether a part-number parse failure leads to the mixed-part dialog or only to the
     * not-a-serial toast.
     */
    protected abstract boolean shouldLookForMixedParts();

    /**
     * When this is a mixed part and the camera method is active, the FAB menu gains the
     * no-blue-dot item.
     */
    protected abstract PartNumber getCurrentPartNumber();

    protected boolean isToolbarTitleVisible() {
        return true;
    }

    /**
     * Callers fill the intent that starts a concrete subclass. A null part number is simply not
     * written, so readIntent leaves the field as it is.
     */
    public static void writeIntent(@NonNull Intent intent, @NonNull String warehouseId, @NonNull String endUserId,
                                   @NonNull String endUserName, @Nullable String partNumber,
                                   boolean hasPalletSupport, boolean onBackNeedsConfirm) {

        intent.putExtra(KEY_WAREHOUSE_ID, warehouseId);
        intent.putExtra(KEY_END_USER_ID, endUserId);
        intent.putExtra(KEY_END_USER_NAME, endUserName);
        if (partNumber != null) {
            intent.putExtra(KEY_PART_NUMBER, partNumber);
        }
        intent.putExtra(HAS_PALLET_SUPPORT, hasPalletSupport);
        intent.putExtra(ON_BACK_NEEDS_CONFIRM, onBackNeedsConfirm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        initializeScreen();

    }

    /**
     * readIntent must run first: the presenter setup, the toolbar and the search hint, which
     * depends on hasPalletSupport, all read the fields it fills.
     */
    private void initializeScreen() {
        readIntent();

        setupPresenter(getPresenter());

        setupToolbar();
        setupUi();
        setupSearchBox();

        logUserEnterScanningScreen();
    }

    /**
     * Persists the intent-derived fields, so a recreated activity keeps the same warehouse, user,
     * part number and flags.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_WAREHOUSE_ID, this.warehouseId);
        outState.putString(KEY_END_USER_ID, this.endUserId);
        outState.putString(KEY_END_USER_NAME, this.endUserName);
        if (this.partNumber != null) {
            outState.putString(KEY_PART_NUMBER, this.partNumber);
        }
        outState.putBoolean(HAS_PALLET_SUPPORT, this.hasPalletSupport);
        outState.putBoolean(ON_BACK_NEEDS_CONFIRM, this.onBackNeedsConfirm);
    }

    /**
     * Android calls this after onCreate and onStart. The UI built in onCreate therefore used
     * intent values, and the restored values overwrite the fields afterwards. A missing part
     * number key keeps the current value.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.endUserId = savedInstanceState.getString(KEY_END_USER_ID);
        this.warehouseId = savedInstanceState.getString(KEY_WAREHOUSE_ID);
        this.endUserName = savedInstanceState.getString(KEY_END_USER_NAME);
        if (savedInstanceState.containsKey(KEY_PART_NUMBER)) {
            this.partNumber = savedInstanceState.getString(KEY_PART_NUMBER);
        }
        this.hasPalletSupport = savedInstanceState.getBoolean(HAS_PALLET_SUPPORT, false);
        this.onBackNeedsConfirm = savedInstanceState.getBoolean(ON_BACK_NEEDS_CONFIRM, true);
    }

    /**
     * Routes the current camera permission status to the matching handler. The onPermission*
     * overrides below handle the same three outcomes for REQUEST_CAMERA_CODE and also rebuild the
     * FAB menu, because the flash items depend on the permission being granted.
     */
    private void startCameraWithPermission() {
        HPActivity.PermissionStatus status = checkRequestPermission(REQUEST_CAMERA_CODE, Manifest.permission.CAMERA);
        switch (status) {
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

    @Override
    protected void onPermissionGranted(String[] permissions, int requestCode) {
        super.onPermissionGranted(permissions, requestCode);
        if (requestCode == REQUEST_CAMERA_CODE) {
            onCameraPermissionGranted();
            setupFabMenu();
        }
    }

    @Override
    protected void onPermissionDenied(String[] permissions, int requestCode) {
        super.onPermissionDenied(permissions, requestCode);
        if (requestCode == REQUEST_CAMERA_CODE) {
            onCameraPermissionDenied();
            setupFabMenu();
        }
    }

    @Override
    protected void onPermissionBlocked(String[] permissions, int requestCode) {
        super.onPermissionBlocked(permissions, requestCode);
        if (requestCode == REQUEST_CAMERA_CODE) {
            onCameraPermissionBlocked();
            setupFabMenu();
        }
    }

    /**
     * Subscribes to scanned-item changes, rebuilds the FAB menu and reapplies the scanning method
     * on every start. A method changed in the settings screen therefore takes effect when the user
     * returns.
     */
    @Override
    protected void onStart() {
        super.onStart();

        OutboundScannedSerialsSubject.subscribe(this);

        setupFabMenu();

        setupScanningMethod();
    }

    /**
     * The preference decides between camera and external mode; any value other than PHONE_CAMERA
     * selects external.
     */
    private void setupScanningMethod() {
        ScanningMethod scanningMethod = getScanningMethod();
        if (scanningMethod == ScanningMethod.PHONE_CAMERA) {
            onCameraFabSelected();
        } else {
            onExternalFabSelected();
        }
    }

    /**
     * Builds a new menu on every call; each item is ordered by the current size plus one. Flash on
     * or off appears only in camera mode with permission granted. No-blue-dot appears for a mixed
     * current part in camera mode. The last item is EBS in camera mode and CAMERA otherwise.
     * Example: camera mode, permission granted, flash off, part not mixed gives FLASH_ON at order
     * 1 and EBS at order 2.
     */
    private void setupFabMenu() {
        FabSpeedDialMenu fabSpeedDialMenu = new FabSpeedDialMenu(this);

        ScanningMethod scanningMethod = getScanningMethod();
        boolean isCameraScanningMethod = scanningMethod == PHONE_CAMERA;
        boolean isCameraPermissionGranted = PermissionUtils.isPermissionGranted(this, Manifest.permission.CAMERA);

        if (isCameraScanningMethod && isCameraPermissionGranted) {
            if (isFlashTurnedOn) {
                fabSpeedDialMenu.add(Menu.NONE, FabMenuActionItem.FLASH_OFF.getItemId(), fabSpeedDialMenu.size() + 1,
                        FabMenuActionItem.FLASH_OFF.getTitleResID()).setIcon(FabMenuActionItem.FLASH_OFF.getIconResID());
            } else {
                fabSpeedDialMenu.add(Menu.NONE, FabMenuActionItem.FLASH_ON.getItemId(), fabSpeedDialMenu.size() + 1,
                        FabMenuActionItem.FLASH_ON.getTitleResID()).setIcon(FabMenuActionItem.FLASH_ON.getIconResID());
            }
        }

        PartNumber currentPartNumber = getCurrentPartNumber();

        boolean shouldSeeNoBlueDot = currentPartNumber != null
                && currentPartNumber.isMixedPart() && isCameraScanningMethod;

        if (shouldSeeNoBlueDot) {
            fabSpeedDialMenu.add(Menu.NONE, FabMenuActionItem.NO_BLUE_DOT.getItemId(), fabSpeedDialMenu.size() + 1,
                    FabMenuActionItem.NO_BLUE_DOT.getTitleResID()).setIcon(FabMenuActionItem.NO_BLUE_DOT.getIconResID());
        }

        if (isCameraScanningMethod) {
            fabSpeedDialMenu.add(Menu.NONE, FabMenuActionItem.EBS.getItemId(), fabSpeedDialMenu.size() + 1,
                    FabMenuActionItem.EBS.getTitleResID()).setIcon(FabMenuActionItem.EBS.getIconResID());
        } else {
            fabSpeedDialMenu.add(Menu.NONE, FabMenuActionItem.CAMERA.getItemId(), fabSpeedDialMenu.size() + 1,
                    FabMenuActionItem.CAMERA.getTitleResID()).setIcon(FabMenuActionItem.CAMERA.getIconResID());
        }

        actionsFab.setMenu(fabSpeedDialMenu);

        // Sets the regular typeface on the label of each mini FAB after the menu is attached.
        for (int i = 0; i < fabSpeedDialMenu.size(); i++) {
            TextView miniFabTextView = actionsFab.getMiniFabTextView(i);
            miniFabTextView.setTypeface(TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_REGULAR));
        }

        // Existing listeners are cleared first because this method runs repeatedly (on start,
        // after permission results and after each item click); without that, every call would add
        // one more listener.
        actionsFab.removeAllOnStateChangeListeners();
        // Opening the menu pauses scanning and closing it resumes, so no serial is read while the
        // user picks a setting. The main icon switches between close and settings.
        actionsFab.addOnStateChangeListener(opened -> {
            if (opened) {
                pauseScanningPreview();
            } else {
                resumeScanningPreview();
            }
            actionsFab.getMainFab().setImageResource(
                    opened ? R.drawable.icon_floater_close_white : R.drawable.ic_tt_settings_white);

            Analytics.sendEvent(opened ? "user opens the scanning settings FAB" : "user closes the scanning settings FAB");
        });

        actionsFab.removeAllOnMenuItemClickListeners();
        // EBS and CAMERA both open the scanning settings screen. After any item is handled the
        // menu is rebuilt, so for example FLASH_ON becomes FLASH_OFF after a toggle.
        actionsFab.addOnMenuItemClickListener((i, textView, itemId) -> {
            FabMenuActionItem item = FabMenuActionItem.fromId(itemId);
            switch (item) {

                case EBS:
                case CAMERA:
                    SuppliesScanningSettings.startActivity(OutboundScannerActivity.this);
                    break;
                case FLASH_ON:
                case FLASH_OFF:
                    onFlashButtonClicked();
                    break;
                case NO_BLUE_DOT:
                    showMixedPartWarningDialog(currentPartNumber);
                    break;
            }
            setupFabMenu();
        });
    }

    /**
     * Switches to external scanner mode. Search focus and the soft keyboard are dropped, the
     * camera preview is stopped, the scanner illustration is shown and animated, and key
     * collection is enabled.
     */
    private void onExternalFabSelected() {
        searchFilter.clearFocus();
        HPUIUtils.hideSoftKeyboard(this, searchFilter);
        stopCamera();
        setCameraRelatedLayoutVisibility(false);
        setEBSLayoutVisibility(true);
        scanExternalRunning.set(true);
    }

    /**
     * Switches to camera mode. The external layout is hidden, the camera is started subject to
     * permission, and onKeyDown stops collecting characters.
     */
    private void onCameraFabSelected() {
        setEBSLayoutVisibility(false);
        setCameraRelatedLayoutVisibility(true);
        startCameraWithPermission();
        scanExternalRunning.set(false);
    }

    /**
     * True while external scanner input is accepted. pauseScanningPreview sets it false while a
     * serial is being processed, and the delayed resume sets it true again.
     */
    private final AtomicBoolean scanExternalRunning = new AtomicBoolean(false);
    /**
     * Buffer of characters from the external scanner, created on first use by
     * getExternalScannerResultBuilder.
     */
    private StringBuilder externalScannerResultBuilder;

    /**
     * In external mode each non-system key adds its Unicode character to the buffer, and Enter
     * sends the trimmed buffer to extractSerial and empties it. Example: keys A, B, 1, Enter give
     * "AB1". Keys that map to an ignorable character, such as a bare modifier returning 0, are
     * only logged. The event is always passed on to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isSystem = event.isSystem();
        boolean isEnter = keyCode == KeyEvent.KEYCODE_ENTER;
        if (!isSystem && scanExternalRunning.get()) {

            if (isEnter) {
                extractSerial(getExternalScannerResultBuilder().toString().trim());
                getExternalScannerResultBuilder().setLength(0);

            } else {
                StringBuilder resultBuilder = getExternalScannerResultBuilder();
                char character = (char) event.getUnicodeChar(event.getMetaState());

                if (!Character.isIdentifierIgnorable(character)) {
                    resultBuilder.append(character);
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

    private void setCameraRelatedLayoutVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, cameraRelatedContainer);
    }

    /**
     * The scanner illustration animates only while the external layout is visible, and only if its
     * drawable is an AnimationDrawable.
     */
    private void setEBSLayoutVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, externalScannerContainer);
        Drawable drawable = externalScannerImage.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            if (isVisible) {
                ((AnimationDrawable) drawable).start();
            } else {
                ((AnimationDrawable) drawable).stop();
            }
        }
    }

    /**
     * Read from preferences on every call, so pause, resume and the FAB menu always follow the
     * latest setting.
     */
    private ScanningMethod getScanningMethod() {
        String method = PrintOSPreferences.getInstance(this).getSuppliesSettingsScanningMethodKey();
        return ScanningMethod.from(method);
    }

    /**
     * Turns the flash off through the normal toggle, so isFlashTurnedOn is false for the next
     * start. dismissAllowingStateLoss is used because onStop can run after instance state has been
     * saved.
     */
    @Override
    protected void onStop() {
        super.onStop();

        OutboundScannedSerialsSubject.unsubscribe(this);

        // getPresenter attaches the view before returning, so this line attaches and then
        // detaches; onStart's later getPresenter calls attach again.
        getPresenter().detachView();

        if (isFlashTurnedOn) {
            onFlashButtonClicked();
        }
        if (manualScanningPopup != null && manualScanningPopup.isVisible()) {
            manualScanningPopup.dismissAllowingStateLoss();
        }

        if (cameraSourcePreview != null) {
            cameraSourcePreview.stop();
        }
    }

    /**
     * stopSubscribers ends the parse subscriptions registered by extractSerial. The preview is
     * then stopped and the camera source released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        getPresenter().stopSubscribers();

        stopCamera();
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
     * The flag flips even when no camera source exists; in that case only the torch call is
     * skipped.
     */
    public void onFlashButtonClicked() {
        isFlashTurnedOn = !isFlashTurnedOn;
        showFlashTorch(isFlashTurnedOn);
        Analytics.sendEvent("user click flashlight", getAnalyticsScreenLabel());
    }

    private void showFlashTorch(boolean isActive) {
        if (cameraSource != null) {
            cameraSource.setFlash(isActive);
        }
    }

    /**
     * A missing intent leaves all fields untouched. The part number is overwritten only when its
     * extra is present, and the booleans default to false for pallets and true for back
     * confirmation.
     */
    protected void readIntent() {
        Intent data = getIntent();
        if (data == null) {
            return;
        }

        this.endUserId = data.getStringExtra(KEY_END_USER_ID);
        this.warehouseId = data.getStringExtra(KEY_WAREHOUSE_ID);
        this.endUserName = data.getStringExtra(KEY_END_USER_NAME);
        if (data.hasExtra(KEY_PART_NUMBER)) {
            this.partNumber = data.getStringExtra(KEY_PART_NUMBER);
        }
        this.hasPalletSupport = data.getBooleanExtra(HAS_PALLET_SUPPORT, false);
        this.onBackNeedsConfirm = data.getBooleanExtra(ON_BACK_NEEDS_CONFIRM, true);
    }

    /**
     * Creates the presenter once but re-attaches this view on every call, so any access after
     * onStop's detach reconnects the view.
     */
    protected OutboundScannerPresenter getPresenter() {
        if (presenter == null) {
            presenter = new OutboundScannerPresenter();
        }
        presenter.attachView(this);
        return presenter;
    }

    /**
     * Installs the toolbar as the action bar with a custom back arrow, then fills title and
     * subtitle from the subclass hooks.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(
                    ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setupToolbarTitle();
        setupToolbarSubtitle();
    }

    private void setupToolbarTitle() {
        HPUIUtils.setVisibility(isToolbarTitleVisible(), toolbarTitle);
        toolbarTitle.setText(getToolbarTitle());
    }

    protected void setupToolbarSubtitle() {
        HPUIUtils.setVisibility(isToolbarSubTitleVisible(), toolbarSubTitle);
        toolbarSubTitle.setText(getToolbarSubTitle());
    }

    protected CharSequence getToolbarSubTitle() {
        return EMPTY_STRING;
    }

    /**
     * Tells the gallery whether to show a pallet count and refreshes it, then sets up the optional
     * header description.
     */
    protected void setupUi() {
        scannedSerialsGallery.showPallet(hasPalletSupport);
        scannedSerialsGallery.updateView();

        setupHeaderDescription();
    }

    private void setupHeaderDescription() {
        HPUIUtils.setVisibility(isHeaderDescriptionVisible(),
                scannedSerialsHeaderDescreptionContainer, scannedSerialsHeaderDescreptionLabel);
        scannedSerialsHeaderDescreptionLabel.setText(getHeaderDescriptionMessage());
    }

    protected CharSequence getHeaderDescriptionMessage() {
        return EMPTY_STRING;
    }

    /**
     * Non-system key events reaching the search box are consumed when external scanning is off and
     * passed on when it is on. Search, next, send or Enter submits the trimmed text to
     * extractSerial, the same path the scanners use. A null text leaves the action unhandled.
     */
    public void setupSearchBox() {
        searchFilter.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (!keyEvent.isSystem()) {
                return !scanExternalRunning.get();
            }
            return false;
        });
        searchFilter.setOnEditorActionListener((view, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_SEARCH
                    || id == EditorInfo.IME_ACTION_NEXT
                    || id == EditorInfo.IME_ACTION_SEND
                    || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                HPUIUtils.hideSoftKeyboard(view.getContext(), searchFilter);
                Editable text = searchFilter.getText();
                if (text == null) {
                    return false;
                }

                String log = "user clicked search on serial : " + text.toString();
                HPLogger.d(TAG, log);
                HPLogger.logD(TAG, log);

                extractSerial(text.toString().trim());
                return true;
            }
            return false;
        });
        // The hint mentions pallets only when pallet support is on.
        searchFilter.setHint(hasPalletSupport
                ? R.string.track_trace_scan_search_box_hint
                : R.string.tract_trace_scan_seach_box_hint_without_pallet_support);
    }

    public void clearSearchFilterText() {
        searchFilter.setText("");
        searchFilter.clearComposingText();
    }

    /**
     * The done action runs at once; the lock is released 500 ms later, so repeated taps in that
     * window do nothing.
     */
    @OnClick(R.id.done_button)
    public void onDoneClicked() {
        if (freezeClicks) return;
        freezeClicks = true;
        logUserClickedDone();
        onDoneButtonClicked();
        getScreenHandler().postDelayed(() -> freezeClicks = false, CLICK_DELAY_MILLIS);
    }

    /**
     * Here the action itself is delayed by 500 ms and the lock is released only after it runs.
     */
    @OnClick(R.id.tv_show_serials_button)
    public void onShowSerialsClicked() {
        if (freezeClicks) return;

        freezeClicks = true;
        logUserClickShowSerials();
        getScreenHandler().postDelayed(() -> {
            onShowSerialsButtonClicked();
            freezeClicks = false;
        }, CLICK_DELAY_MILLIS);
    }

    /**
     * Done is enabled, clickable and styled by the subclass only when at least one item is
     * scanned.
     */
    private void updateDoneButtonState() {
        boolean isDoneButtonEnabled = getNumberOfAllScannedUnits() > 0;
        setupDoneButtonView(isDoneButtonEnabled);
        doneButton.setClickable(isDoneButtonEnabled);
        doneButton.setEnabled(isDoneButtonEnabled);
    }

    private void updateScannedSerials() {
        int unitsCount = getScannedUnitsCount();
        int boxesCount = getScannedBoxesCount();
        int palletsCount = getScannedPalletsCount();
        scannedSerialsGallery.update(palletsCount, boxesCount, unitsCount);

    }

    /**
     * Reuses an existing camera source and attaches the barcode processor each time. If the
     * preview fails to start with an IOException, the source is released and set to null, so a
     * later grant starts from scratch.
     */
    private void initScannerView() {
        if (cameraSource == null) {
            cameraSource = new CameraSource(this, cameraOverlay);
        }
        cameraSource.setMachineLearningFrameProcessor(getBarcodeScanningProcessor());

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
     * Created once and shared by every camera start. Only a detected serial is acted on, passing
     * it to handleResult; the other detection callbacks do nothing.
     */
    private SimpleBarcodeScannerProcessor getBarcodeScanningProcessor() {
        if (barcodeScanningProcessor == null) {
            barcodeScanningProcessor = new SimpleBarcodeScannerProcessor() {

                @Override
                protected void onSerialDetected(String serial) {
                    handleResult(serial);
                }

                @Override
                protected void onManyBarcodesDetectedInsideZxingFinder(int barcodeCount) {

                }

                @Override
                protected void onNoBarcodeDetectedInAllScreen() {

                }

                @Override
                protected void onNoBarcodeDetectedInsideZxingFinder() {

                }
            };
        }
        return barcodeScanningProcessor;
    }

    /**
     * backgroundColor is a colour resource id resolved here, unlike setScannerViewBorderColor,
     * which takes an already resolved colour.
     */
    protected void displayBanner(CharSequence text, int backgroundColor) {
        showScanningBanner();
        scanningBannerLabel.setText(text);
        int resolvedBackgroundColor = getResources().getColor(backgroundColor);
        scanningBannerLabel.setBackgroundColor(resolvedBackgroundColor);
    }

    private void showScanningBanner() {
        HPUIUtils.setVisibility(true, scanningBannerContainer, scanningBannerLabel);
    }

    /**
     * Hides the banner and clears its text and background so a later displayBanner starts from a
     * blank label.
     */
    protected void hideScanningBanner() {
        HPUIUtils.setVisibility(false, scanningBannerContainer, scanningBannerLabel);
        scanningBannerLabel.setText(null);
        scanningBannerLabel.setBackground(null);
    }

    /**
     * Maps failures to feedback. A ScanningException shows the invalid-response message. An
     * APIException first sends analytics labelled by whether the serial was typed manually. For an
     * HTTP error with an SMS error, 400 or 404 counts as not found and opens the manual popup, 500
     * asks for a valid serial, and any other code shows the localized API message. Every other
     * throwable shows the generic scan failure message.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ScanningException) {
            onInvalidResponse(invalidResponse);

        } else if (e instanceof APIException) {
            Analytics.sendEvent(TextUtils.isEmpty(manuallyScannedSerial) ? "serial scanned" : "manual serial input", "Failure");
            manuallyScannedSerial = "";

            APIException apiException = (APIException) e;
            AAAError aaaError = apiException.getAAAError();
            AAAError.SmsError smsError = null;
            Integer responseCode = null;
            if (aaaError != null) {
                smsError = aaaError.getSmsError();
                if (smsError != null) {
                    responseCode = smsError.getStatusCode();
                }
            }

            // Example: an HTTP 404 with an SMS error gives onSerialNotFound, then the manual
            // popup, then resume. A network failure, which is not HTTP, goes to the else branch
            // with the localized message.
            if (apiException.getKind() == APIException.Kind.HTTP
                    && aaaError != null && smsError != null) {

                switch (responseCode) {
                    case 400:
                    case 404:
                        onSerialNotFound();
                        displayManualScanningPopup();
                        resumeScanningPreview();

                        break;
                    case 500:
                        onInvalidResponse(pleaseScanValidSerials);
                        break;
                    default:

                        String simpleErrorMsg = HPLocaleUtils.getSimpleErrorMsg(this, apiException, true);
                        onInvalidResponse(simpleErrorMsg);

                        break;
                }
            } else {

                String simpleErrorMsg = HPLocaleUtils.getSimpleErrorMsg(this, apiException, true);
                onInvalidResponse(simpleErrorMsg);

            }

        } else {
            onInvalidResponse(errorScanMessage);
        }

    }

    /**
     * Unlike onInvalidResponse this does not resume scanning; the 400/404 branch in onError does
     * that after opening the popup.
     */
    private void onSerialNotFound() {
        displayError(errorSerialNotFoundMessage);
        updateScreenState();
    }

    /**
     * Error toast and styling, then a delayed resume and a refresh of counts and buttons.
     */
    private void onInvalidResponse(String errorMessage) {
        displayError(errorMessage);
        resumeScanningPreview();
        updateScreenState();
    }

    private void displayError(String errorMessage) {
        onScanningError();
        HPUIUtils.displayToast(this, errorMessage);
    }

    /**
     * Plays the failure beep and shows the error colour on the result view and finder border, then
     * returns to idle after IdleCameraStateDelay.
     */
    private void onScanningError() {
        ScannerUtils.playBeepOnFailure();
        setScanResultView(true);
        setScanResultViewBackground(errorScanColor);
        setScannerViewBorderColor(errorScanColor);
        getScreenHandler().postDelayed(this::onIdleCameraState, IdleCameraStateDelay);
    }

    private void setScanResultViewBackground(int colorId) {
        if (scanResultView != null) {
            scanResultView.setBackgroundColor(colorId);
        }
    }

    /**
     * Each call builds a new Handler on the main looper, so every callback posted through it runs
     * on the UI thread.
     */
    private Handler getScreenHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Called before identification. It stops further reads, locks both buttons and shows the
     * serial in a disabled search box until onPostIdentify.
     */
    @Override
    public void onPreIdentify(String serial) {
        pauseScanningPreview();

        showSerialsButton.setClickable(false);
        doneButton.setClickable(false);

        searchFilter.setText(serial);
        searchFilter.setEnabled(false);
    }

    /**
     * Undoes onPreIdentify and hides the slow-response notice that onScanResponseExceedDelay may
     * have shown.
     */
    @Override
    public void onPostIdentify() {
        showSerialsButton.setClickable(true);
        doneButton.setClickable(true);
        searchFilter.setEnabled(true);
        HPUIUtils.setVisibility(false, scanDelayContainer);
    }

    @Override
    public void onScanResponseExceedDelay() {
        HPUIUtils.setVisibility(true, scanDelayContainer);
    }

    /**
     * Shows the spinner, hides the result view and resets the finder to the neutral colour while a
     * serial is being checked.
     */
    @Override
    public void showLoading() {
        setProgressbarView(true);
        setScanResultView(false);
        setScannerViewBorderColor(scanViewBorderColor);
    }

    private void setScannerViewBorderColor(int colorId) {
        getBarcodeScanningProcessor().setZxingFinderBorderColor(colorId);
    }

    private void setScanResultView(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, scanResultView);
    }

    private void setProgressbarView(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, progressBar);
    }

    @Override
    public void hideLoading() {
        setProgressbarView(false);
        setScanResultView(true);
    }

    /**
     * Refreshes gallery counts, done button state and show-serials visibility from the subclass
     * counters; it also runs on every shared-items notification.
     */
    protected void updateScreenState() {
        updateScannedSerials();
        updateDoneButtonState();
        updateShowSerialsButton();
    }

    private void updateShowSerialsButton() {
        HPUIUtils.setVisibility(getNumberOfAllScannedUnits() > 0, showSerialsButton);
    }

    /**
     * Hides the result colour and restores the neutral finder border after a success, error or
     * duplicate.
     */
    private void onIdleCameraState() {
        setScanResultView(false);
        setScannerViewBorderColor(scanViewBorderColor);
    }

    /**
     * When permission is blocked, the button opens the system app details page instead of asking
     * again.
     */
    protected void onCameraPermissionBlocked() {
        setScannerViewVisibility(false);
        setPermissionErrorViewVisibility(true);
        turnPermissionsButton.setText(goToAppSettings);
        turnPermissionsButton.setOnClickListener(v -> moveToSettings());
    }

    /**
     * When permission is denied but can still be requested, the button repeats the permission
     * request.
     */
    protected void onCameraPermissionDenied() {
        setScannerViewVisibility(false);
        setPermissionErrorViewVisibility(true);
        turnPermissionsButton.setText(turnOn);
        turnPermissionsButton.setOnClickListener(v -> checkRequestPermission(REQUEST_CAMERA_CODE, Manifest.permission.CAMERA));
    }

    /**
     * Shows the scanner, hides the permission error and starts the camera preview.
     */
    protected void onCameraPermissionGranted() {
        setScannerViewVisibility(true);
        setPermissionErrorViewVisibility(false);
        initScannerView();
    }

    private void setPermissionErrorViewVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, permissionErrorContainer);
    }

    private void setScannerViewVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, scannerContainer);
    }

    @Override
    public void showScreenProgressLoading() {
        HPUIUtils.setVisibility(true, loadingLayer);
    }

    @Override
    public void hideScreenProgressLoading() {
        HPUIUtils.setVisibility(false, loadingLayer);
    }

    /**
     * Opens this app's details in system settings, but only if some activity can handle the
     * intent.
     */
    private void moveToSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean resolveActivity = intent.resolveActivity(getPackageManager()) != null;
        if (resolveActivity) {
            startActivity(intent);
        }
    }

    /**
     * Handles the choice from SerialScannerConfirmPopup, which onBackPressed opens; MAIN_ORDERED
     * delivers it on the UI thread. Other action types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onScannerConfirmPopupActionEvent(SerialScannerConfirmPopup.ConfirmActionEvent type) {
        SerialScannerConfirmPopup.ConfirmActionType confirmActionType = type.getConfirmActionType();

        switch (confirmActionType) {
            case SAVE:
                onSaveChangesClicked();
                logUserClickSaveChanges();
                break;
            case DISCARD:
                onDiscardChangesClicked();
                logUserClickDiscardChanges();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation only when something is scanned and the caller requested confirmation;
     * otherwise back behaves normally.
     */
    @Override
    public void onBackPressed() {
        boolean hasScannedItems = getNumberOfAllScannedUnits() > 0;

        if (hasScannedItems && onBackNeedsConfirm) {
            DialogManager.openDialog(SerialScannerConfirmPopup.getInstance(), this, SerialScannerConfirmPopup.TAG);
            logConfirmPopupShown();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Camera path: clears any pending manual popup state and schedules the detection beep.
     * Extraction delivers on the main thread through observeOn, so the pause on the next line runs
     * before the parse result arrives.
     */
    public void handleResult(String serial) {
        shouldDisplayManualScanningPopup = false;
        beep();

        if (serial != null) {
            extractSerial(serial);
            pauseScanningPreview();
        }
    }

    /**
     * Parses the raw string on an IO thread, looking for a complex serial while ignoring URL and
     * part-number strings, and delivers to scanItem on the main thread. PNumberParsingException is
     * checked first and goes to mixed-part handling when the subclass wants it. Other parsing
     * errors show the not-a-serial toast, and anything else goes to onError and resumes. The
     * subscription is registered with the presenter so onDestroy can stop it.
     */
    private void extractSerial(String serial) {
        Action1<Throwable> onError = throwable -> {
            if (throwable instanceof PNumberParsingException) {

                PNumberParsingException e = (PNumberParsingException) throwable;
                String log = e.getErrorMsg();
                HPLogger.logD(TAG, log);
                HPLogger.d(TAG, log);

                if (shouldLookForMixedParts()) {
                    handleMixedPartNumbers(e);
                } else {
                    showBarCodeNotSerialWarningToast();
                }

            } else if (throwable instanceof ParsingException) {
                String errorMsg = ((ParsingException) throwable).getErrorMsg();

                HPLogger.logD(TAG, errorMsg);
                HPLogger.d(TAG, errorMsg);

                showBarCodeNotSerialWarningToast();
            } else {
                onError(throwable);
                resumeScanningPreview();
            }
        };

        Subscription subscription = SIMPartNumberManager.using(this)
                .setTargetToken(SIMPartNumberManager.TargetToken.COMPLEX_SERIAL)
                .addIgnoreToken(SIMPartNumberManager.IgnoreToken.URL_STRING,
                        SIMPartNumberManager.IgnoreToken.PART_NUMBER_STRING)
                .getParsingManager()
                .extract(serial)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::scanItem, onError);
        getPresenter().addSubscriber(subscription);
    }

    /**
     * The matched part from the exception decides the outcome: a mixed part opens the blue-dot
     * dialog, and any other part only shows the not-a-serial warning.
     */
    private void handleMixedPartNumbers(PNumberParsingException e) {
        PartNumber matchedPartNumber = e.getMatchedPartNumber();
        if (matchedPartNumber.isMixedPart()) {
            showMixedPartWarningDialog(matchedPartNumber);
        } else {
            showBarCodeNotSerialWarningToast();
        }
    }

    /**
     * A null part returns at once without pausing. Otherwise a non-cancelable dialog offers two
     * exits: "found it" resumes scanning, and "no blue dot" opens the add-item dialog. Scanning is
     * paused once the dialog is shown.
     */
    protected void showMixedPartWarningDialog(PartNumber matchedPartNumber) {
        if (matchedPartNumber == null) {
            return;
        }
        String partNumberName = matchedPartNumber.getDescription();
        Analytics.sendEvent("mixed part number detected", matchedPartNumber.getName());

        String dialogTitle = getString(R.string.tt_mixed_part_warning_dialog_title);
        TextConfig dialogTitleConfig = new TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_BOLD, R.color.white);
        TextConfig dialogDescConfig = new TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
        TextConfig posBtnConfig = new TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2);
        TextConfig negBtnConfig = new TextConfig(R.color.hp_blue, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);

        CharSequence body = HPUIUtils.spanSubstring(
                getString(R.string.tt_mixed_part_warning_desc_template, partNumberName), partNumberName, CustomTypefaceSpan.boldSpanInstance(this));

        String posBtn = getString(R.string.tt_mixed_part_warning_pos_btn_text);
        String negBtn = getString(R.string.tt_mixed_part_warning_neg_btn_text);
        HPDialog dialog = HPDialog.Builder.create().setTitle(dialogTitle).setTitleAppearance(dialogTitleConfig)
                .setBody(body).setBodyAppearance(dialogDescConfig)
                .setPositiveButton(posBtn, view -> {
                    resumeScanningPreview();
                    Analytics.sendEvent("user clicked found it button,  popup dismissed", "has blue dot popup");
                }).setPositiveButtonAppearance(posBtnConfig)
                .setNegativeButton(negBtn, view -> {
                    openAddNoSerialItemDialog(matchedPartNumber);
                    Analytics.sendEvent("user clicked no blue dot button,  popup dismissed", "has blue dot popup");
                }).setNegativeButtonAppearance(negBtnConfig).setCancelable(false).setCancelableOnTouchOutside(false)
                .build();
        dialog.show(getSupportFragmentManager());
        Analytics.sendEvent("show has blue dot popup");
        pauseScanningPreview();
    }

    /**
     * Lets the user add a serial-less unit or box for the matched part, or cancel. Each of the
     * three paths resumes scanning.
     */
    private void openAddNoSerialItemDialog(final PartNumber matchedPartNumber) {
        TTMixedPartNumberCreateItemDialog.DialogListener listener = new TTMixedPartNumberCreateItemDialog.DialogListener() {
            @Override
            public void onAddUnitButtonClicked() {
                addNoSerialUnit(matchedPartNumber);
            }

            @Override
            public void onAddBoxButtonClicked() {
                addNoSerialBox(matchedPartNumber);
            }

            @Override
            public void onCancelButtonClicked() {
                resumeScanningPreview();
            }
        };
        Analytics.sendEvent("got it popup shown");
        TTMixedPartNumberCreateItemDialog instance = TTMixedPartNumberCreateItemDialog.getInstance(matchedPartNumber, listener);
        DialogManager.openDialog(instance, this, TTMixedPartNumberCreateItemDialog.TAG);
    }

    /**
     * Adds a serial-less box to the presenter's collection for this end user and part, then
     * notifies observers. This activity is one of them, so counts refresh through
     * updateScreenState.
     */
    protected void addNoSerialBox(PartNumber matchedPartNumber) {
        getPresenter().getUserScannedItemsCollection(endUserId, matchedPartNumber)
                .addBox(BoxDataModel.createNoSerialBox(matchedPartNumber));
        OutboundScannedSerialsSubject.update();
        resumeScanningPreview();

    }

    /**
     * Same as addNoSerialBox but adds a serial-less unit.
     */
    protected void addNoSerialUnit(PartNumber matchedPartNumber) {
        getPresenter().getUserScannedItemsCollection(endUserId, matchedPartNumber)
                .addUnit(UnitDataModel.createNoSerialUnit(matchedPartNumber));
        OutboundScannedSerialsSubject.update();
        resumeScanningPreview();
    }

    /**
     * Error styling plus toast, then a delayed resume so the next barcode can be read.
     */
    protected void showBarCodeNotSerialWarningToast() {
        displayError(getResources().getString(R.string.tt_barcode_is_not_serial_warning_message));
        resumeScanningPreview();
    }

    /**
     * An empty serial returns with no further action. A serial the subclass already holds shows
     * the duplicate notice and resumes. Otherwise the presenter identifies it against the
     * warehouse, and the outcome comes back through onScanResult or onError.
     */
    private void scanItem(String serial) {
        HPUIUtils.hideSoftKeyboard(this, searchFilter);

        if (TextUtils.isEmpty(serial)) {
            return;
        }

        if (containsSerial(serial)) {

            onItemAlreadyScanned();
            resumeScanningPreview();

        } else {

            getPresenter().identify(warehouseId, serial);

            logUserScanItem();
        }
    }

    /**
     * Duplicate notice followed by a refresh of counts and buttons.
     */
    private void onItemAlreadyScanned() {
        displayItemAlreadyScanned();
        updateScreenState();
    }

    private void displayItemAlreadyScanned() {
        HPUIUtils.displayToast(this, alreadyScannedMessage);
        onIdleCameraState();
    }

    /**
     * Every result ends with a delayed resume. SUCCESS reports analytics with the manual or
     * scanned label and calls the subclass. The two max-limit results show the success colours but
     * delegate to the subclass handlers. All error kinds show the invalid-response toast.
     * ALREADY_SCANNED only shows the duplicate notice.
     */
    @Override
    public void onScanResult(ScanResultEnum result) {

        switch (result) {
            case SUCCESS:
                Analytics.sendEvent(TextUtils.isEmpty(manuallyScannedSerial) ? "serial scanned" : "manual serial input", "Success");
                manuallyScannedSerial = "";

                onSuccessCameraState();
                onSuccess();

                break;
            case ALREADY_SCANNED:
                displayItemAlreadyScanned();
                break;
            case SCANNED_ITEMS_ALREADY_AT_MAX_LIMIT:
                onSuccessCameraState();
                onScannedItemsAlreadyAtMaxLimit();
                break;
            case USER_SCAN_WILL_EXCEED_MAX_LIMIT:
                onSuccessCameraState();
                onTotalItemsExceedMaxLimit();
                break;
            case ERROR_SERIAL_HAS_OTHER_PART_NUMBER:
            case ERROR_NO_PART_NUMBER_OBJECT_FOUND:
            case ERROR_NO_PALLET_OBJECT_FOUND:
            case ERROR_NO_VALID_SERIALS_FOUND:
            case ERROR_FAILED_TO_ADD_ITEM:
            case ERROR_PALLET_WITHOUT_SERIAL_HAS_EMPTY_BOXES:
            case ERROR_PALLET_WITHOUT_SERIAL_BOX_WITHOUT_SERIAL_EMPTY_UNITS:
            case ERROR_NO_VALID_SERIAL_ITEM_FOUND:
            case ERROR_UNSUPPORTED_MODEL:
            case ERROR_PALLET_WITH_SERIAL_HAS_EMPTY_BOXES:
            case ERROR_NO_PALLET_VALID_BOX_NO_UNITS:
            case ERROR_PART_NUMBER_OBJECT_HAS_NO_NAME_FOUND:
            case UNIT_HAS_NO_SERIAL:
            case ERROR:
            case APIError:
                displayError(invalidResponse);
                break;
        }
        resumeScanningPreview();
    }

    protected void showDefSuccessScanToast() {
        showToast(successScanMessage);
    }

    protected void showToast(String message) {
        HPUIUtils.displayToast(this, message);
    }

    /**
     * Shows the success colour for IdleCameraStateDelay and closes the manual popup if it is still
     * visible, since the serial has now been accepted.
     */
    protected void onSuccessCameraState() {
        setScanResultView(true);
        setScanResultViewBackground(successScanColor);
        setScannerViewBorderColor(successScanColor);
        getScreenHandler().postDelayed(this::onIdleCameraState, IdleCameraStateDelay);
        if (manualScanningPopup != null && manualScanningPopup.isVisible()) {
            manualScanningPopup.dismissAllowingStateLoss();
        }
    }

    /**
     * Clears the search box unless the manual popup is pending. Scanning restarts after
     * SCANNING_DELAY through the camera processor or the external flag, chosen by the current
     * preference. Example: in external mode scanExternalRunning becomes true 500 ms after the
     * call.
     */
    private void resumeScanningPreview() {
        if (!shouldDisplayManualScanningPopup) {
            clearSearchFilterText();
        }

        Runnable r = getScanningMethod() == PHONE_CAMERA ?
                () -> getBarcodeScanningProcessor().resumeScanning() : () -> scanExternalRunning.set(true);

        getScreenHandler().postDelayed(r, SCANNING_DELAY);
    }

    /**
     * The counterpart of resume, applied immediately: the camera processor stops analysing frames,
     * or external key collection stops.
     */
    private void pauseScanningPreview() {
        if (getScanningMethod() == PHONE_CAMERA) {
            getBarcodeScanningProcessor().pauseScanning();
        } else {
            scanExternalRunning.set(false);
        }
    }

    /**
     * The beep is scheduled BEEP_DELAY ms later on the main thread; any exception while posting is
     * only logged.
     */
    private void beep() {
        try {
            getScreenHandler().postDelayed(ScannerUtils::playBeepOnDetection, BEEP_DELAY);
        } catch (Exception e) {
            HPLogger.logE(TAG, "error while playing sound", e);

            HPLogger.d(TAG, e.getMessage());

        }
    }

    /**
     * Only OK results are handled. For the manual request, the serial extra is read and scanned.
     * An OK result for any other request code finishes this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == MANUAL_ACTIVITY_REQUEST_NUMBER) {
                if (data != null && data.getExtras() != null && data.getExtras().containsKey("manually_scanned_serial_arg")) {
                    this.manuallyScannedSerial = data.getExtras().getString("manually_scanned_serial_arg");
                    onManuallyScannedSerial();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Shows the typed serial in the search box and sends it straight to scanItem, skipping the
     * barcode parser; a null value becomes empty and is ignored there.
     */
    public void onManuallyScannedSerial() {
        HPUIUtils.hideSoftKeyboard(this, searchFilter);
        searchFilter.setText(manuallyScannedSerial);
        scanItem(manuallyScannedSerial != null ? manuallyScannedSerial : "");
    }

    /**
     * The popup's vertical position is the search box's screen top plus half its height: a box at
     * y 600 with height 80 gives 640. Choosing "no" clears the flag and text and opens
     * ManualScanningActivity. Dismissal while still pending resets the camera state and clears the
     * text.
     */
    private void displayManualScanningPopup() {
        shouldDisplayManualScanningPopup = true;
        int[] loc = new int[2];
        searchFilter.getLocationOnScreen(loc);
        ManualScanningPopup.ManualScanningPopupCallback callback = new ManualScanningPopup.ManualScanningPopupCallback() {
            @Override
            public void onManualScanningNoPresses() {
                shouldDisplayManualScanningPopup = false;
                clearSearchFilterText();
                ManualScanningActivity.startActivity(OutboundScannerActivity.this, MANUAL_ACTIVITY_REQUEST_NUMBER);
            }

            @Override
            public void onPopupDismissed() {
                if (shouldDisplayManualScanningPopup) {
                    onIdleCameraState();
                    clearSearchFilterText();
                }
                shouldDisplayManualScanningPopup = false;
            }
        };
        manualScanningPopup = ManualScanningPopup.getInstance(loc[1] + searchFilter.getHeight() / 2, callback);
        DialogManager.openDialog(manualScanningPopup, this, ManualScanningPopup.TAG);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_outbound_scanner;
    }

    /**
     * Called by OutboundScannedSerialsSubject while subscribed; it refreshes counts and buttons.
     */
    @Override
    public void notifyOutboundScannedSerialsChanged() {
        updateScreenState();
    }

    protected HPTextView getDoneButton() {
        return doneButton;
    }

    /**
     * The logging hooks are protected, so subclasses can change or silence each analytics event;
     * all but the confirm-save/discard pair tag the event with the subclass screen label.
     */
    protected void logUserEnterScanningScreen() {
        Analytics.sendEvent("user enters the screen", getAnalyticsScreenLabel());
    }

    protected void logUserScanItem() {
        Analytics.sendEvent("user scan item", getAnalyticsScreenLabel());
    }

    protected void logUserClickedDone() {
        Analytics.sendEvent("user click done", getAnalyticsScreenLabel());
    }

    protected void logUserClickShowSerials() {
        Analytics.sendEvent("user click show serials", getAnalyticsScreenLabel());
    }

    protected void logConfirmPopupShown() {
        Analytics.sendEvent("scanner confirm popup", getAnalyticsScreenLabel());
    }

    protected void logUserClickSaveChanges() {
        Analytics.sendEvent("user click confirm changes", getAnalyticsScreenLabel());
    }

    protected void logUserClickDiscardChanges() {
        Analytics.sendEvent("user click discard changes", getAnalyticsScreenLabel());
    }
}
