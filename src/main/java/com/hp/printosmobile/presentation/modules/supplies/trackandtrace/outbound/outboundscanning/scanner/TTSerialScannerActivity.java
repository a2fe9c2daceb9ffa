/*
 * Runs a scanning screen that reads serials from three sources: the phone camera, an external
 * barcode scanner that types into the activity as key presses, and the search box. All three end
 * in extractSerial, which parses the raw text with SIMPartNumberManager and hands a serial to
 * scanItem and then onScannedSerialWithStatus, where the abstract identifySerial is called for new
 * serials or for retries after a connectivity failure. Results come back through
 * SerialsScanningManager: notifyScannedSerialsChanged refreshes the counts, the toolbar button and
 * the search box, while violation events become toasts or dialogs. Dialogs, the FAB menu and each
 * detection pause scanning through the shared scannerMutex counter, and each pause must be matched
 * by one resume. onStart subscribes and applies the scanning method from preferences; onStop and
 * onDestroy unsubscribe, turn the flash off, stop the camera and drop pending handler work.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner;

import android.Manifest;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.IntercomSdk;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.FabMenuActionItem;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SIMPartNumberManager;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ScannedSerialsGallery;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SerialScannerConfirmPopup;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SuppliesScanningSettings;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SuppliesScanningSettings.ScanningMethod;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.TTMixedPartNumberCreateItemDialog;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.camera.CameraSource;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.camera.CameraSourcePreview;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.graphics.GraphicOverlay;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.vision_processor.SimpleBarcodeScannerProcessor;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.identifyserial.SerialScannerView;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ScannerUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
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
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * This activity is a scanner for serials / items,
 * its job is to scan items on the incoming case, it also support mixed parts,
 * items are scanned against a predefined warehouse (a customer in backend language),
 * manual adding of serials.
 */
public abstract class TTSerialScannerActivity extends BaseActivity implements SerialScannerView, SerialsScanningManager.SerialScanningObserver {


    /**
     * TAG also prefixes the extra and bundle keys below, so KEY_WAREHOUSE_ID is
     * "TTSerialScannerActivity_WAREHOUSE_ID". This keeps writeTTSerialScannerIntent, readIntent
     * and the saved-state methods reading and writing the same keys.
     */
    private static final String TAG = "TTSerialScannerActivity";
    /**
     * Request code passed to checkRequestPermission; the permission callbacks below act only when
     * they receive this same code back, so results for other requests are left to the base class.
     */
    private static final int REQUEST_CAMERA_CODE = 2020;
    private static final String KEY_WAREHOUSE_ID = TAG.concat("_WAREHOUSE_ID");
    private static final String KEY_PART_NUMBER = TAG.concat("_PART_NUMBER");
    private static final String HAS_PALLET_SUPPORT = TAG.concat("_HAS_PALLET_SUPPORT");
    private static final String ON_BACK_NEEDS_CONFIRM = TAG.concat("_ON_BACK_NEEDS_CONFIRM");
    /**
     * Milliseconds that resumeScanningPreview waits before the camera processor or the
     * external-scanner gate is switched back on.
     */
    private static final long SCANNING_DELAY = 500;
    /**
     * Added by beep on top of BARCODE_DETECTION_PAUSE_DELAY, so the sound plays about 300 + 150 =
     * 450 ms after a camera detection.
     */
    private static final long BEEP_DELAY = 150;
    private static final long BARCODE_DETECTION_PAUSE_DELAY = 300;
    /**
     * Debounce window for the show-serials button: taps closer together than this are dropped.
     */
    private static final int CLICK_DELAY_MILLIS = 500;
    private static final String EMPTY_STRING = "";
    /**
     * Gate for external scanner input. onKeyDown collects characters only while it is true, and in
     * external mode the search box key listener consumes keys while it is false. It is set by the
     * method switch and by pause and resume.
     */
    private final AtomicBoolean mScanExternalRunning = new AtomicBoolean(false);
    /**
     * Pause counter shared by every pauseScanningPreview and resumeScanningPreview call. Scanning
     * runs at zero or above and is paused below zero, so overlapping pauses from a dialog and the
     * FAB menu need a resume each.
     */
    private final AtomicInteger scannerMutex = new AtomicInteger(0);
    /**
     * Main-thread handler for delayed beeps, resumes and search-box clears; onDestroy removes
     * everything still queued on it.
     */
    private final Handler screenHandler = new Handler(Looper.getMainLooper());
    /**
     * True while the unauthorised-serial dialog is up, so repeated violation events for the same
     * or other serials don't stack more dialogs and more pauses.
     */
    private final AtomicBoolean unauthorisedSerialDialogShowing = new AtomicBoolean(false);
    /**
     * Built lazily by getFabMenu and emptied and refilled by updateFabMenuItems each time the
     * state changes.
     */
    FabSpeedDialMenu fabMenu;
    @BindView(R.id.fl_camera_related_container)
    ViewGroup cameraRelatedContainer;
    @BindView(R.id.actions_fab)
    FabSpeedDial actionsFab;
    @BindView(R.id.camera_preview)
    CameraSourcePreview cameraSourcePreview;
    @BindView(R.id.camera_overlay)
    GraphicOverlay cameraOverlay;
    @BindView(R.id.rl_external_scanner_container)
    ViewGroup externalScannerContainer;
    @BindView(R.id.iv_external_barcode)
    ImageView externalScannerImage;
    @BindView(R.id.rl_scanner_container)
    RelativeLayout scannerContainer;
    @BindView(R.id.rl_permission_error_container)
    RelativeLayout permissionErrorContainer;
    @BindView(R.id.tv_permission_error_header)
    HPTextView permissionErrorHeaderLabel;
    @BindView(R.id.btn_turn_permission_on)
    HPTextView turnPermissionsButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    HPTextView toolbarTitle;
    @BindView(R.id.toolbar_display_subtitle)
    HPTextView toolbarSubTitle;
    @BindView(R.id.iv_warning_button)
    View toolbarWarningButton;
    @BindView(R.id.loading_button)
    View toolbarLoadingButton;
    @BindView(R.id.iv_approve_button)
    ImageView toolbarApproveButton;
    @BindString(R.string.turn_on_permission_by_settings)
    String goToAppSettings;
    @BindString(R.string.turn_on_required_permission)
    String turnOn;
    @BindView(R.id.rl_loading_layer)
    ViewGroup loadingLayer;
    @BindView(R.id.ll_search_container)
    LinearLayout searchContainer;
    @BindView(R.id.et_search_filter)
    HPEditText searchFilter;
    @BindView(R.id.ll_scanning_banner_container)
    ViewGroup scanningBannerContainer;
    @BindView(R.id.tv_scanning_banner)
    HPTextView scanningBannerLabel;
    @BindView(R.id.tv_requested_serial_qty_label)
    HPTextView requestQtyLabel;
    @BindView(R.id.ll_scanned_serials_header)
    ViewGroup scannedSerialsHeaderContainer;
    @BindView(R.id.scanned_serials_gallery)
    ScannedSerialsGallery scannedSerialsGallery;
    @BindView(R.id.tv_show_serials_button)
    HPTextView showSerialsButton;
    @BindView(R.id.ll_requested_serial_qty_container)
    ViewGroup requestedQtyContainer;
    @BindView(R.id.ll_part_header_container)
    ViewGroup partHeaderContainer;
    @BindView(R.id.part_image_view)
    ImageView headerPartImageView;
    @BindView(R.id.part_number_and_description)
    HPTextView headerPartDescreption;
    @BindString(R.string.invalid_item)
    String invalidItemToastMsg;
    @BindString(R.string.track_trace_part_scan_serial_invalid)
    String pleaseScanValidSerials;
    @BindString(R.string.track_trace_part_scan_serial_could_not_identify)
    String errorSerialNotFoundMessage;
    @BindString(R.string.track_trace_part_scan_fail)
    String errorScanMessage;
    @BindColor(R.color.colorAccent)
    int scanViewBorderColor;
    /**
     * Buffer for characters typed by an external scanner, emptied after each Enter. Created lazily
     * by getExternalScannerResultBuilder.
     */
    private StringBuilder mExternalScannerResultBuilder;
    /**
     * Created on the first camera start and kept across starts; released and nulled when starting
     * fails or in onDestroy.
     */
    private CameraSource mCameraSource = null;
    private FabSpeedDial.OnMenuItemClickListener fabMenuItemClickListener;
    private FabSpeedDial.OnStateChangeListener fabMenuStateChangeListener;
    private SimpleBarcodeScannerProcessor mBarcodeScanningProcessor;
    /**
     * Flash state as last toggled; onStop toggles it back to false, so the torch is off and the
     * menu offers FLASH_ON when the screen returns.
     */
    private boolean mIsFlashTurnedOn;
    protected boolean mHasPalletSupport;
    private boolean mOnBackNeedsConfirm;
    /**
     * Null unless the launching intent or the saved state held a part number.
     */
    protected String mPartNumber;
    protected String mWarehouseId;
    /**
     * Shared with subclasses; created lazily and attached to this activity by getPresenter.
     */
    protected OutboundScannerPresenter presenter;

    /**
     * warehouseId is stored under KEY_WAREHOUSE_ID. A null partNumber is left out, so readIntent keeps
     * mPartNumber null.
     */
    public static Intent writeTTSerialScannerIntent(final Intent intent,
                                                    @NonNull final String warehouseId,
                                                    final String partNumber,
                                                    final boolean hasPalletSupport,
                                                    final boolean onBackNeedsConfirm) {
        intent.putExtra(KEY_WAREHOUSE_ID, warehouseId);
        if (partNumber != null) {
            intent.putExtra(KEY_PART_NUMBER, partNumber);
        }
        // The two flags are always written here, so readIntent's defaults matter only for intents
        // built some other way.
        intent.putExtra(HAS_PALLET_SUPPORT, hasPalletSupport);
        intent.putExtra(ON_BACK_NEEDS_CONFIRM, onBackNeedsConfirm);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for a window pixel format with an alpha channel before any view is set up.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initializeScreen();
    }

    private void initializeScreen() {
        // readIntent must run first: setupUi and setupSearchBox read mHasPalletSupport, and the
        // subclass hooks called while building the toolbar and UI may read the warehouse and part
        // number.
        readIntent();
        // getPresenter both creates and attaches the presenter, so setupPresenter receives one
        // already bound to this activity.
        setupPresenter(getPresenter());
        setupToolbar();
        setupUi();
        setupSearchBox();
        logUserEnterScanningScreen();
    }

    @Override
    protected void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The part number is written only when set, matching the intent writer, so a restore
        // leaves mPartNumber untouched when it was never given.
        bundle.putString(KEY_WAREHOUSE_ID, mWarehouseId);
        if (mPartNumber != null) {
            bundle.putString(KEY_PART_NUMBER, mPartNumber);
        }
        bundle.putBoolean(HAS_PALLET_SUPPORT, mHasPalletSupport);
        bundle.putBoolean(ON_BACK_NEEDS_CONFIRM, mOnBackNeedsConfirm);
    }

    @Override
    protected void onRestoreInstanceState(final Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        mWarehouseId = bundle.getString(KEY_WAREHOUSE_ID);
        if (bundle.containsKey(KEY_PART_NUMBER)) {
            mPartNumber = bundle.getString(KEY_PART_NUMBER);
        }
        // Defaults match readIntent: no pallet support, and leaving with Back needs confirmation.
        mHasPalletSupport = bundle.getBoolean(HAS_PALLET_SUPPORT, false);
        mOnBackNeedsConfirm = bundle.getBoolean(ON_BACK_NEEDS_CONFIRM, true);
    }

    private void startCameraWithPermission() {
        // The status decides between the camera preview and the permission error view; answers to
        // a later request come back through the onPermission callbacks below, matched by
        // REQUEST_CAMERA_CODE.
        final RuntimePermissionManager.PermissionStatus permissionStatus = checkRequestPermission(REQUEST_CAMERA_CODE, Manifest.permission.CAMERA);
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

    @Override
    protected void onPermissionGranted(String[] permissions, int requestCode) {
        super.onPermissionGranted(permissions, requestCode);
        if (requestCode == REQUEST_CAMERA_CODE) {
            onCameraPermissionGranted();
            // The menu is rebuilt because the flash items appear only when camera permission is
            // granted.
            updateFabMenuItems();
        }
    }

    @Override
    protected void onPermissionDenied(String[] permissions, int requestCode) {
        super.onPermissionDenied(permissions, requestCode);
        if (requestCode == REQUEST_CAMERA_CODE) {
            onCameraPermissionDenied();
            // Rebuilt so no flash item stays offered without permission.
            updateFabMenuItems();
        }

    }

    @Override
    protected void onPermissionBlocked(String[] permissions, int requestCode) {
        super.onPermissionBlocked(permissions, requestCode);
        if (requestCode == REQUEST_CAMERA_CODE) {
            onCameraPermissionBlocked();
            updateFabMenuItems();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Observer callbacks such as notifyScannedSerialsChanged and the caching start and finish
        // reach this screen only between onStart and onStop.
        SerialsScanningManager.subscribe(this);
        setupFabButtonListeners();
        updateFabMenuItems();
        // The method is read again on every start, so a choice made on the settings screen opened
        // from the FAB menu takes effect when the user returns.
        setupScanningMethod();
    }

    private void setupScanningMethod() {
        if (getScanningMethod() == ScanningMethod.PHONE_CAMERA) {
            onCameraFabSelected();
        } else {
            onExternalFabSelected();
        }
    }

    /**
     * Sets up the {@link FabSpeedDial} menu and replaces its state change and menu item click listeners
     */
    private void setupFabButtonListeners() {
        // Runs on every onStart, so all listeners are removed before adding, otherwise each
        // callback would fire once per past start.
        HPUIUtils.setupFabSpeedDialMenu(this, actionsFab, getFabMenu());
        actionsFab.removeAllOnStateChangeListeners();
        actionsFab.addOnStateChangeListener(getFabMenuStateChangeListener());
        actionsFab.removeAllOnMenuItemClickListeners();
        actionsFab.addOnMenuItemClickListener(getFabMenuItemClickListener());
    }


    @NonNull
    private FabSpeedDial.OnMenuItemClickListener getFabMenuItemClickListener() {
        if (fabMenuItemClickListener == null) {
            // One cached lambda per activity; FabMenuActionItem.fromId maps the clicked id back to
            // the item that populateFabMenu added.
            fabMenuItemClickListener = (miniFab, label, itemId) -> {
                final FabMenuActionItem fabMenuActionItem = FabMenuActionItem.fromId(itemId);
                switch (fabMenuActionItem) {
                    case FLASH_ON:
                    case FLASH_OFF:
                        onFlashButtonClicked();
                        break;
                    case NO_BLUE_DOT:
                        // Looks the screen's part number up by name; showMixedPartWarningDialog
                        // returns early when no PartNumber comes back.
                        showMixedPartWarningDialog(SIMPartNumberManager.getPartNumberByName(this, mPartNumber));
                        break;
                    case CAMERA:
                    case EBS:
                        // Both switch items open the settings screen instead of switching here;
                        // the new method is applied by setupScanningMethod when onStart runs
                        // again.
                        SuppliesScanningSettings.startActivity(this);
                        break;

                }

                // Rebuilds the menu after every click, so a toggled torch flips FLASH_ON to
                // FLASH_OFF.
                updateFabMenuItems();
            };
        }
        return fabMenuItemClickListener;
    }

    @NonNull
    private FabSpeedDial.OnStateChangeListener getFabMenuStateChangeListener() {
        if (fabMenuStateChangeListener == null) {
            fabMenuStateChangeListener = isMenuOpen -> {

                if (isMenuOpen) {
                    // Opening pauses and closing resumes, one pair per open and close, which keeps
                    // scannerMutex balanced while the menu covers the preview.
                    pauseScanningPreview();
                } else {
                    resumeScanningPreview();
                }
                // The main button shows a close icon while open and the settings icon while
                // closed.
                actionsFab.getMainFab().setImageResource(isMenuOpen ? R.drawable.icon_floater_close_white : R.drawable.ic_tt_settings_white);
                Analytics.sendEvent(isMenuOpen ? "user opens the scanning settings FAB" : "user closes the scanning settings FAB");
            };
        }
        return fabMenuStateChangeListener;
    }


    @NonNull
    public FabSpeedDialMenu getFabMenu() {
        if (fabMenu == null) {
            fabMenu = new FabSpeedDialMenu(this);
        }
        return fabMenu;
    }

    private void updateFabMenuItems() {
        // Cleared before refilling because populateFabMenu only adds, and its order values come
        // from the current size.
        getFabMenu().clear();
        populateFabMenu(getFabMenu());
        actionsFab.setMenu(getFabMenu());
    }

    /**
     * according to the current {@link ScanningMethod} , it will display the correct menu item {@link FabSpeedDialMenu}
     * menu items
     *
     * @param fabMenu {@link FabSpeedDialMenu}
     * @see #getScanningMethod()
     */
    private void populateFabMenu(@NonNull final FabSpeedDialMenu fabMenu) {
        // Items get order size()+1, so the order follows the add calls. For example, camera mode
        // with permission granted, flash off and a mixed part gives FLASH_ON 1, NO_BLUE_DOT 2, EBS
        // 3; external mode with a plain part gives only CAMERA 1.
        final boolean isUsingCamera = getScanningMethod() == ScanningMethod.PHONE_CAMERA;
        final boolean cameraPermissionGranted = RuntimePermissionManager.isPermissionGranted(this, Manifest.permission.CAMERA);
        // Flash items need both camera mode and granted permission; the torch can only be set on a
        // CameraSource, and that is built only after the camera starts.
        if (isUsingCamera && cameraPermissionGranted) {
            if (mIsFlashTurnedOn) {
                fabMenu.add(0, FabMenuActionItem.FLASH_OFF.getItemId(), fabMenu.size() + 1, FabMenuActionItem.FLASH_OFF.getTitleResID())
                        .setIcon(FabMenuActionItem.FLASH_OFF.getIconResID());
            } else {
                fabMenu.add(0, FabMenuActionItem.FLASH_ON.getItemId(), fabMenu.size() + 1, FabMenuActionItem.FLASH_ON.getTitleResID())
                        .setIcon(FabMenuActionItem.FLASH_ON.getIconResID());
            }
        }

        // The mixed-part item depends only on the subclass answer, in either scanning mode.
        if (isCurrentPartMixed()) {
            fabMenu.add(0, FabMenuActionItem.NO_BLUE_DOT.getItemId(), fabMenu.size() + 1, FabMenuActionItem.NO_BLUE_DOT.getTitleResID())
                    .setIcon(FabMenuActionItem.NO_BLUE_DOT.getIconResID());
        }
        // The switch item always offers the other method: EBS while using the camera, CAMERA while
        // using an external scanner.
        if (isUsingCamera) {
            fabMenu.add(0, FabMenuActionItem.EBS.getItemId(), fabMenu.size() + 1, FabMenuActionItem.EBS.getTitleResID())
                    .setIcon(FabMenuActionItem.EBS.getIconResID());
        } else {
            fabMenu.add(0, FabMenuActionItem.CAMERA.getItemId(), fabMenu.size() + 1, FabMenuActionItem.CAMERA.getTitleResID())
                    .setIcon(FabMenuActionItem.CAMERA.getIconResID());
        }

    }

    private void onExternalFabSelected() {
        // Focus leaves the search box and the keyboard hides, so keys from the external scanner
        // reach onKeyDown rather than being typed into the field.
        searchFilter.clearFocus();
        HPUIUtils.hideSoftKeyboard(this, searchFilter);
        stopCamera();
        setCameraRelatedLayoutVisibility(false);
        setEBSLayoutVisibility(true);
        // From here onKeyDown collects characters; the camera is already stopped, so only one
        // source is active.
        mScanExternalRunning.set(true);
    }

    private void onCameraFabSelected() {
        setEBSLayoutVisibility(false);
        setCameraRelatedLayoutVisibility(true);
        startCameraWithPermission();
        // Turned off so onKeyDown ignores typed keys while the camera is the source.
        mScanExternalRunning.set(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //system keys are ignored, other keys build up the external scanner result
        boolean isSystem = event.isSystem();
        // Keyboard-wedge scanners send a code as key presses ended by Enter. For example, A, 1, 2,
        // Enter sends "A12" to extractSerial and resets the buffer for the next code.
        boolean isEnter = keyCode == KeyEvent.KEYCODE_ENTER;
        if (!isSystem) {
            if (mScanExternalRunning.get()) {
                if (isEnter) {
                    extractSerial(getExternalScannerResultBuilder().toString().trim());
                    getExternalScannerResultBuilder().setLength(0);
                } else {
                    StringBuilder scannedValueBuilder = getExternalScannerResultBuilder();
                    // getUnicodeChar gives 0 for keys with no character, such as Shift. 0 is
                    // identifier-ignorable, so it is logged and never appended.
                    char character = (char) event.getUnicodeChar(event.getMetaState());
                    // Append the typed character
                    if (!Character.isIdentifierIgnorable(character)) {
                        scannedValueBuilder.append(character);
                    } else {
                        String message = String.format("un identified key  --> %s", event.toString());
                        HPLogger.d(TAG, message);
                        HPLogger.logD(TAG, message);
                    }

                }
            }
        }
        // Always passed on to the base class, so keys such as Back keep their normal handling even
        // while a code is being collected.
        return super.onKeyDown(keyCode, event);
    }

    @NonNull
    private StringBuilder getExternalScannerResultBuilder() {
        if (mExternalScannerResultBuilder == null) {
            mExternalScannerResultBuilder = new StringBuilder();
        }
        return mExternalScannerResultBuilder;
    }

    private void setCameraRelatedLayoutVisibility(final boolean visibility) {
        HPUIUtils.setVisibility(visibility, cameraRelatedContainer);
    }

    private void setEBSLayoutVisibility(final boolean visibility) {
        HPUIUtils.setVisibility(visibility, externalScannerContainer);
        // Only an animated drawable is started or stopped; any other image is just shown or hidden
        // with its container.
        final Drawable drawable = externalScannerImage.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            if (visibility) {
                ((AnimationDrawable) drawable).start();
            } else {
                ((AnimationDrawable) drawable).stop();
            }
        }

    }

    @NonNull
    private ScanningMethod getScanningMethod() {
        // Read from preferences on every call, so pause, resume and menu building follow the
        // current setting; ScanningMethod.from maps the stored key.
        PrintOSPreferences prefs = PrintOSPreferences.getInstance(this);
        String method = prefs.getSuppliesSettingsScanningMethodKey();
        return ScanningMethod.from(method);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SerialsScanningManager.unsubscribe(this);
        // getPresenter attaches the view just before detachView, and the next getPresenter call
        // attaches it again.
        getPresenter().detachView();
        // Toggling through onFlashButtonClicked turns the torch off and resets mIsFlashTurnedOn;
        // it also sends the flashlight analytics event.
        if (mIsFlashTurnedOn) {
            onFlashButtonClicked();
        }
        if (cameraSourcePreview != null) {
            cameraSourcePreview.stop();
        }
        // The search box starts empty when the screen comes back.
        clearSearchFilterText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending beeps, resumes and search clears, so none of them runs after the screen is
        // gone.
        screenHandler.removeCallbacksAndMessages(null);
        // Ends the parsing subscriptions collected by extractSerial.
        getPresenter().stopSubscribers();
        stopCamera();
        if (mCameraSource != null) {
            // release frees the camera, and nulling it makes initScannerView build a new
            // CameraSource if one is needed again.
            mCameraSource.release();
            mCameraSource = null;
        }
    }

    private void stopCamera() {
        if (cameraSourcePreview != null) {
            cameraSourcePreview.stop();
        }
    }


    public void onFlashButtonClicked() {
        // The flag flips first and is then applied; with no camera source only the flag, the menu
        // and the analytics event change.
        mIsFlashTurnedOn = !mIsFlashTurnedOn;
        showFlashTorch(mIsFlashTurnedOn);
        Analytics.sendEvent("user click flashlight", getAnalyticsScreenLabel());
    }

    private void showFlashTorch(final boolean show) {
        if (mCameraSource != null) {
            mCameraSource.setFlash(show);
        }
    }

    /**
     * Override this method to read other extras
     */
    protected void readIntent() {
        final Intent intent = getIntent();
        if (intent != null) {
            mWarehouseId = intent.getStringExtra(KEY_WAREHOUSE_ID);
            // Read only when present, so mPartNumber stays null otherwise.
            if (intent.hasExtra(KEY_PART_NUMBER)) {
                mPartNumber = intent.getStringExtra(KEY_PART_NUMBER);
            }
            // Defaults: pallet support off, confirmation on Back on.
            mHasPalletSupport = intent.getBooleanExtra(HAS_PALLET_SUPPORT, false);
            mOnBackNeedsConfirm = intent.getBooleanExtra(ON_BACK_NEEDS_CONFIRM, true);
        }
    }

    protected OutboundScannerPresenter getPresenter() {
        // Created lazily; attachView runs on every call, so each caller gets a presenter bound to
        // this activity.
        if (presenter == null) {
            presenter = new OutboundScannerPresenter();
        }
        presenter.attachView(this);
        return presenter;
    }

    /**
     * Hook called once from initializeScreen, after readIntent and before any UI setup, for
     * subclasses to configure the presenter.
     */
    protected void setupPresenter(@NonNull final OutboundScannerPresenter presenter) {
        /* no op */
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The back arrow comes from a drawable resource, and the up button is enabled only
            // when an action bar exists.
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Title and subtitle text come from subclass hooks; the subtitle is hidden when
        // isToolbarSubTitleVisible returns false.
        setupToolbarTitle();
        setupToolbarSubtitle();
    }

    private void setupToolbarTitle() {
        HPUIUtils.setVisibility(true, toolbarTitle);
        toolbarTitle.setText(getToolbarTitle());
    }

    @NonNull
    protected CharSequence getToolbarSubTitle() {
        return EMPTY_STRING;
    }

    protected void setupToolbarSubtitle() {
        HPUIUtils.setVisibility(isToolbarSubTitleVisible(), toolbarSubTitle);
        toolbarSubTitle.setText(getToolbarSubTitle());
    }

    protected void setupUi() {
        // The gallery shows pallet counts only when the screen supports pallets.
        scannedSerialsGallery.showPallet(mHasPalletSupport);
        scannedSerialsGallery.updateView();
        // Both containers depend on subclass visibility hooks.
        setupRequestedQtyContainer();
        setupHeaderPartContainer();
    }

    private void setupHeaderPartContainer() {
        final boolean isVisible = isHeaderPartContainerVisible();
        // Container, text and image share one visibility; the subclass fills them only when they
        // are shown.
        HPUIUtils.setVisibility(isVisible, partHeaderContainer, headerPartDescreption, headerPartImageView);
        if (isVisible) {
            setupHeaderPart(headerPartImageView, headerPartDescreption);
        }
    }


    /**
     * setup the header part widgets to be displayed on the scanner screen
     * including image and description
     *
     * @param headerPartImageView   {@link ImageView} part image
     * @param headerPartDescreption {@link HPTextView} part description
     */
    protected void setupHeaderPart(ImageView headerPartImageView, HPTextView headerPartDescreption) {
        /* no op */
    }

    private void setupRequestedQtyContainer() {
        final boolean isVisible = isRequestedQtyContainerVisible();
        HPUIUtils.setVisibility(isVisible, requestedQtyContainer, requestQtyLabel);
        // The text is set even while hidden; the default message is empty.
        requestQtyLabel.setText(getRequestedQtyMessage());
    }


    /**
     * Sets up the {@link #searchFilter}:
     * 1. while the external barcode scanner is paused, key presses on the search box are consumed
     * 2. when user clicks search or presses enter, we close the keyboard and parse the entered text as a serial
     */
    public void setupSearchBox() {
        // In external mode, returning true consumes the key, so stray scanner keys can't land in
        // the field while a dialog has paused scanning. Camera mode never consumes.
        searchFilter.setOnKeyListener((v, keyCode, event) -> {
            /* consume key presses while external scanning is paused */
            if (getScanningMethod() == ScanningMethod.EXTERNAL_BARCODE_SCANNER) {
                return !mScanExternalRunning.get();
            }
            return false;
        });

        searchFilter.setOnEditorActionListener((v, actionId, event) -> {
            /* handle virtual keyboard enter/search key press */
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_NEXT ||
                    actionId == EditorInfo.IME_ACTION_SEND ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                HPUIUtils.hideSoftKeyboard(v.getContext(), searchFilter);
                final Editable text = searchFilter.getText();
                if (text != null) {
                    final String message = "user clicked search on serial : " + text.toString();
                    HPLogger.d(TAG, message);
                    HPLogger.logD(TAG, message);
                    extractSerial(text.toString().trim());
                    return true;
                }
            }
            return false;
        });
        // The hint depends on pallet support, which readIntent has set before this runs.
        searchFilter.setHint(mHasPalletSupport ? R.string.track_trace_scan_search_box_hint : R.string.tract_trace_scan_seach_box_hint_without_pallet_support);

    }


    public void clearSearchFilterText() {
        // clearComposingText also ends any keyboard composition, so a half-typed word isn't put
        // back into the field.
        searchFilter.setText(EMPTY_STRING);
        searchFilter.clearComposingText();
    }

    @OnClick(R.id.tv_show_serials_button)
    public void onShowSerialsClicked() {
        // Both the subclass action and the analytics event run inside the debounced block.
        HPUIUtils.debounce(showSerialsButton, () -> {
            onShowSerialsButtonClicked();
            logUserClickShowSerials();
        }, CLICK_DELAY_MILLIS);
    }


    /**
     * Sets visibility of the {@link #toolbarWarningButton},{@link #toolbarLoadingButton},{@link #toolbarApproveButton},
     * also defines the state of the approve button , which is either idle or active.
     * Idle means no changes triggered, active means there are scanned items that needs to be saved
     *
     * @see #isToolbarApproveButtonIdle()
     **/
    private void updateDoneButtonState() {
        // Priority: in-progress serials show the loading button, else invalid serials show the
        // warning button, else the approve button. Exactly one of the three is visible.
        final int inProgressCount = getInProgressSerialsCount();
        final int invalidSerials = getInvalidSerialsCount();
        if (inProgressCount > 0) {
            HPUIUtils.setVisibility(true, toolbarLoadingButton);
            HPUIUtils.setVisibility(false, toolbarWarningButton, toolbarApproveButton);
            // Listeners are replaced on every update, so only the handler for the current state is
            // attached.
            toolbarLoadingButton.setOnClickListener(v -> HPUIUtils.debounce(v, () -> {
                Analytics.sendEvent("user clicked pending serials screen");
                onToolbarInProgressButtonClicked();
            }));
        } else if (invalidSerials > 0) {
            HPUIUtils.setVisibility(true, toolbarWarningButton);
            HPUIUtils.setVisibility(false, toolbarLoadingButton, toolbarApproveButton);
            toolbarWarningButton.setOnClickListener(v -> HPUIUtils.debounce(v, () -> {
                Analytics.sendEvent("user clicked invalid serials screen");
                onToolbarWarningButtonClicked();
            }));
        } else {
            final boolean isIdle = isToolbarApproveButtonIdle();
            HPUIUtils.setVisibility(true, toolbarApproveButton);
            HPUIUtils.setVisibility(false, toolbarWarningButton, toolbarLoadingButton);
            Drawable drawable = ContextCompat.getDrawable(this,R.drawable.approve_filter_button);
            if (drawable != null) {
                // mutate gives this drawable its own state, so the tint doesn't change other users
                // of the same resource.
                drawable = drawable.mutate();
                // Gray when idle, otherwise the active color.
                final int colorResId = isIdle ? R.color.hp_gray : R.color.c62;
                drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(colorResId, null), PorterDuff.Mode.SRC_IN));
                toolbarApproveButton.setImageDrawable(null);
                toolbarApproveButton.setImageDrawable(drawable);
            }
            // Idle taps go to a hook that does nothing by default; active taps are logged first
            // and then debounced before saving.
            if (isIdle) {
                toolbarApproveButton.setOnClickListener(v -> onIdleToolbarSaveChangesButtonClicked());
            } else {
                toolbarApproveButton.setOnClickListener(v -> {
                    logUserClickedDone();
                    HPUIUtils.debounce(v, this::onActiveToolbarSaveChangesButtonClicked);
                });
            }
        }
    }


    /**
     * Toolbar save changes button state is idle when  1. {@link #isCustomerSerialsCollectionEmpty()} overridden method returns true (which
     * means user didn't create any new customer serial) or
     * 2.{@link #isScannedCollectionChanged()}   overridden method returns false
     * (which means the scanned numbers is same as in backend) or that  the scanned collection is the same as the created customer
     * serials
     *
     * @return true when idle
     */
    protected boolean isToolbarApproveButtonIdle() {
        return !isScannedCollectionChanged() || isCustomerSerialsCollectionEmpty();
    }

    /**
     * it will be triggered if user presses on the toolbar save button when its state is idle.
     */

    protected void onIdleToolbarSaveChangesButtonClicked() {
        // no op
    }


    protected abstract boolean isScannedCollectionChanged();

    protected abstract void onActiveToolbarSaveChangesButtonClicked();

    protected abstract void onToolbarInProgressButtonClicked();

    protected abstract int getInProgressSerialsCount();

    protected abstract int getInvalidSerialsCount();

    protected abstract void onToolbarWarningButtonClicked();

    private void updateScannedSerials() {
        // Counts come from the subclass; note that update takes pallets, boxes, units in that
        // order.
        final int scannedItems = getStandaloneScannedUnitsCount();
        final int scannedBoxes = getStandaloneScannedBoxesCount();
        final int scannedPallets = getStandaloneScannedPalletsCount();
        scannedSerialsGallery.update(scannedPallets, scannedBoxes, scannedItems);
    }

    /**
     * get the correct standalone item count
     *
     * @return int
     */
    protected abstract int getStandaloneScannedPalletsCount();

    protected abstract int getStandaloneScannedUnitsCount();

    protected abstract int getStandaloneScannedBoxesCount();

    protected abstract void onShowSerialsButtonClicked();


    private void initScannerView() {

        // The camera source is reused across starts, and the processor attached each time is the
        // same cached instance.
        if (mCameraSource == null) {
            mCameraSource = new CameraSource(this, cameraOverlay);
        }

        mCameraSource.setMachineLearningFrameProcessor(getBarcodeScanningProcessor());

        if (mCameraSource != null) {
            try {
                // On IOException the source is released and nulled; the next camera start, such as
                // from onStart in camera mode, builds a new one.
                cameraSourcePreview.start(mCameraSource, cameraOverlay);
            } catch (IOException e) {
                HPLogger.logE(TAG, "error while starting camera", e);
                HPLogger.d(TAG, e.getMessage());
                mCameraSource.release();
                mCameraSource = null;
            }
        }

    }

    private SimpleBarcodeScannerProcessor getBarcodeScanningProcessor() {
        if (mBarcodeScanningProcessor == null) {
            // Only onSerialDetected acts; the finder and no-barcode callbacks are left empty.
            mBarcodeScanningProcessor = new SimpleBarcodeScannerProcessor() {
                @Override
                protected void onNoBarcodeDetectedInAllScreen() {

                }

                @Override
                protected void onManyBarcodesDetectedInsideZxingFinder(int count) {

                }

                @Override
                protected void onNoBarcodeDetectedInsideZxingFinder() {
                }


                @Override
                protected void onSerialDetected(String scannedBarcode) {
                    // Every camera detection goes through handleResult, which pauses the processor
                    // until its delayed resume.
                    TTSerialScannerActivity.this.handleResult(scannedBarcode);
                }

            };
        }
        return mBarcodeScanningProcessor;
    }


    protected void displayBanner(@NonNull final CharSequence text, @ColorRes final int backgroundColor) {
        showScanningBanner();
        scanningBannerLabel.setText(text);
        // The parameter is a color resource id, resolved here to the actual color.
        int color = getResources().getColor(backgroundColor);

        scanningBannerLabel.setBackgroundColor(color);
    }


    private void showScanningBanner() {
        HPUIUtils.setVisibility(true, scanningBannerContainer, scanningBannerLabel);

    }

    protected void hideScanningBanner() {
        HPUIUtils.setVisibility(false, scanningBannerContainer, scanningBannerLabel);
        // Text and background are cleared, so the next displayBanner starts from a blank label.
        scanningBannerLabel.setText(null);
        scanningBannerLabel.setBackground(null);
    }


    private void updateShowSerialsButton() {
        // Shown only when customer serials exist.
        final boolean visibility = !isCustomerSerialsCollectionEmpty();
        HPUIUtils.setVisibility(visibility, showSerialsButton);
    }

    // region Scanning permission

    protected void onCameraPermissionBlocked() {
        setScannerViewVisibility(false);
        setPermissionErrorViewVisibility(true);
        // Blocked means the system prompt won't show again, so the button opens this app's
        // settings page.
        turnPermissionsButton.setText(goToAppSettings);
        turnPermissionsButton.setOnClickListener(view -> moveToSettings());
    }

    protected void onCameraPermissionDenied() {
        setScannerViewVisibility(false);
        setPermissionErrorViewVisibility(true);
        turnPermissionsButton.setText(turnOn);
        // Denied lets the app ask again, so the button repeats the request with the same code.
        turnPermissionsButton.setOnClickListener(view -> checkRequestPermission(REQUEST_CAMERA_CODE, Manifest.permission.CAMERA));
    }

    protected void onCameraPermissionGranted() {
        setScannerViewVisibility(true);
        setPermissionErrorViewVisibility(false);
        // The camera starts only after the scanner view is visible.
        initScannerView();
    }

    private void setPermissionErrorViewVisibility(final boolean visibility) {
        HPUIUtils.setVisibility(visibility, permissionErrorContainer);
    }

    private void setScannerViewVisibility(final boolean visibility) {
        HPUIUtils.setVisibility(visibility, scannerContainer);
    }

    // endregion

    @Override
    public void onRemoteSerialsCachingStarted() {
        // While remote serials are being cached, the loading layer covers the screen and approve
        // is hidden; when caching finishes both are restored.
        HPUIUtils.setVisibility(true, loadingLayer);
        HPUIUtils.setVisibility(false, toolbarApproveButton);
    }

    @Override
    public void onRemoteSerialsCachingFinished() {
        HPUIUtils.setVisibility(false, loadingLayer);
        HPUIUtils.setVisibility(true, toolbarApproveButton);
    }

    private void moveToSettings() {
        //The actions is ok to move to setting page
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Opens settings only when some activity handles the intent, so startActivity is never
        // called with nothing to receive it.
        final boolean canOpenSettings = intent.resolveActivity(getPackageManager()) != null;
        if (canOpenSettings) {
            //There are application to move to
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onScannerConfirmPopupActionEvent(SerialScannerConfirmPopup.ConfirmActionEvent event) {
        SerialScannerConfirmPopup.ConfirmActionType confirmActionType = event.getConfirmActionType();
        switch (confirmActionType) {
            case SAVE:
                onConfirmPopupSaveChangesClicked();
                logUserClickSaveChanges();
                break;
            case DISCARD:
                onConfirmPopupDiscardChangesClicked();
                logUserClickDiscardChanges();
                break;
        }
    }

    protected abstract void onConfirmPopupDiscardChangesClicked();

    protected abstract void onConfirmPopupSaveChangesClicked();

    @Override
    public void onBackPressed() {
        /* do not allow user to go back when we have inprogress items */
        if (getInProgressSerialsCount() > 0) {
            showToast(getString(R.string.track_trace_wait_untill_finish_processing));
            return;
        }
        final int inValidCount = getInvalidSerialsCount();
        final int scannedUnitsDeepCount = getScannedUnitsDeepCount();
        final boolean hasChanges = isScannedCollectionChanged();
        // Example: 2 invalid and 0 scanned units asks to discard all invalid serials; choosing
        // discard deletes them and finishes without the later checks.
        final boolean noneInvalidAndScannedSerials = inValidCount > 0 && scannedUnitsDeepCount == 0;
        if (noneInvalidAndScannedSerials) {
            showDiscardAllInvalidSerialsDialog(v -> {
                deleteAllInvalidSerials();
                Analytics.sendEvent("user deleted all invalid serials");
                finish();
            });
            return;
        }

        // Reached only when the screen holds scanned units or no invalid serials.
        if (isCustomerSerialsCollectionEmpty()) {
            //user has not saved any changes
            super.onBackPressed();
            return;
        }

        // With confirmation off, invalid serials are deleted without asking and the screen closes.
        if (mOnBackNeedsConfirm) {
            if (hasChanges || getInvalidSerialsCount() > 0) {
                // The popup is told whether invalid serials exist; the user's choice comes back
                // through onScannerConfirmPopupActionEvent.
                DialogManager.openDialog(SerialScannerConfirmPopup.getInstance(inValidCount > 0), this, SerialScannerConfirmPopup.TAG);
                logConfirmPopupShown();
            } else {
                super.onBackPressed();
            }

        } else {
            deleteAllInvalidSerials();
            super.onBackPressed();
        }
    }

    protected abstract int getScannedUnitsDeepCount();

    private void showDiscardAllInvalidSerialsDialog(View.OnClickListener confirmClickListener) {
        // The positive button, labelled discard, runs the listener; the negative one, labelled
        // cancel, has no listener. Neither back nor an outside touch closes the dialog.
        final TextConfig bodyTextConfig = new TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
        final TextConfig dismissButtonTextConfig = new TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2);
        final TextConfig confirmButtonTextConfig = new TextConfig(R.color.hp_blue, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
        final String body = getString(R.string.track_trace_discard_all_invalid_serials_scanning_screen_dialog_body);
        final String dismissTxt = getString(R.string.dialog_discard);
        final String confirmTxt = getString(R.string.action_cancel);
        HPDialog dialog = HPDialog.Builder.create()
                .setBody(body)
                .setBodyAppearance(bodyTextConfig)
                .setPositiveButton(dismissTxt, confirmClickListener)
                .setPositiveButtonAppearance(dismissButtonTextConfig)
                .setNegativeButton(confirmTxt, null)
                .setNegativeButtonAppearance(confirmButtonTextConfig)
                .setCancelable(false)
                .setCancelableOnTouchOutside(false).build();
        dialog.show(getSupportFragmentManager());
    }


    public void handleResult(String scannedSerial) {
        // A null detector result is ignored before any beep or pause.
        if (scannedSerial == null) {
            return;
        }

        // now before starting the process , we check if we notify user with a beep
        final ScanningCustomersCollection.SerialStatus serialStatus = getSerialStatus(scannedSerial);

        final ScanningCustomersCollection.InvalidSerialWrapper invalidSerialWrapper = getInvalidSerialWrapper(scannedSerial);
        final boolean hasConnectivityError = invalidSerialWrapper != null && invalidSerialWrapper.getResultEnum() == ScanResultEnum.NETWORK_CONNECTIVITY_ISSUE;
        // Beeps only for new serials or retries after a network failure, and only if the user may
        // scan; serials already scanned or invalid for other reasons stay silent.
        final boolean notifyWithBeep = (serialStatus == ScanningCustomersCollection.SerialStatus.UNKNOWN || hasConnectivityError) && isAllowedToScanSerials();
        if (notifyWithBeep) {
            // 300 ms here plus 150 ms in beep gives 450 ms.
            getScreenHandler().postDelayed(this::beep, BARCODE_DETECTION_PAUSE_DELAY);
        }
        extractSerial(scannedSerial);
        // Paused once here; 600 ms later the search text is cleared and resume is requested, which
        // waits another 500 ms, so the camera scans again about 1.1 s after a detection.
        pauseScanningPreview();
        getScreenHandler().postDelayed(() -> {
            clearSearchFilterText();
            resumeScanningPreview();
        }, 600L);


    }

    @NonNull
    protected abstract ScanningCustomersCollection.SerialStatus getSerialStatus(String scannedSerial);

    /**
     * this is where we parse the raw result obtained from camera ,
     * we are looking for only standard serials , url and part number strings are ignored
     */
    private void extractSerial(final String scannedSerial) {
        // Parsing looks for a complex serial, and URLs and part-number strings are reported as
        // errors rather than passed on.
        final Subscription subscription = SIMPartNumberManager.using(this)
                .setTargetToken(SIMPartNumberManager.TargetToken.COMPLEX_SERIAL)
                .addIgnoreToken(SIMPartNumberManager.IgnoreToken.URL_STRING, SIMPartNumberManager.IgnoreToken.PART_NUMBER_STRING)
                .getParsingManager()
                .extract(scannedSerial).subscribe(this::scanItem, throwable -> {
                    final String message = "error in PartNumber Manager while parsing serial " + throwable.getMessage();
                    HPLogger.d(TAG, message);
                    // Only a ParsingException gives the user feedback; other errors are only
                    // logged.
                    if (throwable instanceof SIMPartNumberManager.ParsingException) {
                        final String errorMsg = ((SIMPartNumberManager.ParsingException) throwable).getErrorMsg();
                        HPLogger.logD(TAG, errorMsg);
                        HPLogger.d(TAG, errorMsg);
                        final boolean isPNumberException = throwable instanceof SIMPartNumberManager.PNumberParsingException;
                        final boolean parsePartNumberString = shouldParsePartNumberString();
                        // A part-number string goes to handlePartNumberString only when the
                        // subclass asks for it; otherwise the not-a-serial toast shows.
                        if (isPNumberException && parsePartNumberString) {
                            final SIMPartNumberManager.PNumberParsingException pNumberParsingException = (SIMPartNumberManager.PNumberParsingException) throwable;
                            handlePartNumberString(pNumberParsingException);
                        } else {
                            showBarCodeNotSerialWarningToast();
                        }
                    }

                });

        // Kept by the presenter, so stopSubscribers in onDestroy can end it.
        getPresenter().addSubscriber(subscription);
    }

    /**
     * Whether a scanned part number string should be handled instead of showing the not-a-serial warning
     *
     * @return boolean
     */
    protected abstract boolean shouldParsePartNumberString();


    protected void showBarCodeNotSerialWarningToast() {
        showToast(getResources().getString(R.string.tt_barcode_is_not_serial_warning_message));
    }

    private void handlePartNumberString(final SIMPartNumberManager.PNumberParsingException pNumberParsingException) {
        PartNumber matchedPartNumber = pNumberParsingException.getMatchedPartNumber();

        final boolean isPNumberMixed = matchedPartNumber.isMixedPart();
        final boolean isPNumberTrackAndTrace = matchedPartNumber.isTrackAndTrace();


        // Mixed parts get the warning dialog; track-and-trace parts get the not-a-serial toast;
        // any other part goes to ShowNonTTPartNumberUpdateDialog, which does nothing unless
        // overridden.
        if (isPNumberMixed) {
            showMixedPartWarningDialog(matchedPartNumber);
        } else if (isPNumberTrackAndTrace) {
            showBarCodeNotSerialWarningToast();
        } else {
            ShowNonTTPartNumberUpdateDialog(matchedPartNumber);
        }
    }

    /**
     * Gives the user a regex update dialog when the scanned serial/partnumber did not match regex
     *
     * @param partNumber partnumber that was matched by regex but not supported by track and trace
     */
    protected void ShowNonTTPartNumberUpdateDialog(PartNumber partNumber) {

    }


    protected void showMixedPartWarningDialog(final PartNumber partNumber) {

        // A null part number returns before the pause below, so no resume is owed.
        if (partNumber == null) {
            return;
        }

        final String partNumberHeader = partNumber.getDescription();
        Analytics.sendEvent("mixed part number detected", partNumber.getName());
        final String title = getString(R.string.tt_mixed_part_warning_dialog_title);
        final TextConfig titleTextConfig = new TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_BOLD, R.color.white);
        final TextConfig bodyTextConfig = new TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
        final TextConfig dismissButtonTextConfig = new TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2);
        final TextConfig confirmButtonTextConfig = new TextConfig(R.color.hp_blue, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
        final String descriptionTxt = getString(R.string.tt_mixed_part_warning_desc_template, partNumberHeader);
        final CharSequence body = HPUIUtils.spanSubstring(descriptionTxt, partNumberHeader, CustomTypefaceSpan.boldSpanInstance(TTSerialScannerActivity.this));
        final String dismissTxt = getString(R.string.tt_mixed_part_warning_pos_btn_text);
        final String confirmTxt = getString(R.string.tt_mixed_part_warning_neg_btn_text);

        final HPDialog dialog = HPDialog.Builder.create()
                .setTitle(title)
                .setTitleAppearance(titleTextConfig)
                .setBody(body)
                .setBodyAppearance(bodyTextConfig)
                .setPositiveButton(dismissTxt, v -> {
                    // Positive resumes directly; the negative path opens the add dialog, where
                    // each of the three buttons resumes, so every exit makes one resume for the
                    // pause below.
                    resumeScanningPreview();
                    Analytics.sendEvent("user clicked found it button,  popup dismissed", "has blue dot popup");
                })
                .setPositiveButtonAppearance(dismissButtonTextConfig)
                .setNegativeButton(confirmTxt, v -> {
                    openAddNoSerialItemDialog(partNumber);
                    Analytics.sendEvent("user clicked no blue dot button,  popup dismissed", "has blue dot popup");
                })
                .setNegativeButtonAppearance(confirmButtonTextConfig)
                .setCancelable(false)
                .setCancelableOnTouchOutside(false).build();
        dialog.show(getSupportFragmentManager());
        Analytics.sendEvent("show has blue dot popup");
        // Paused after the dialog is shown; matched by one of the resume paths.
        pauseScanningPreview();


    }

    private void openAddNoSerialItemDialog(final PartNumber partNumber) {
        // Each callback resumes once, matching the pause taken by showMixedPartWarningDialog.
        final TTMixedPartNumberCreateItemDialog.DialogListener dialogListener = new TTMixedPartNumberCreateItemDialog.DialogListener() {
            @Override
            public void onAddUnitButtonClicked() {
                addNoSerialUnit(partNumber);
                resumeScanningPreview();
            }

            @Override
            public void onAddBoxButtonClicked() {
                addNoSerialBox(partNumber);
                resumeScanningPreview();
            }

            @Override
            public void onCancelButtonClicked() {
                resumeScanningPreview();
            }
        };
        Analytics.sendEvent("got it popup shown");
        DialogManager.openDialog(TTMixedPartNumberCreateItemDialog.getInstance(partNumber, dialogListener), this, TTMixedPartNumberCreateItemDialog.TAG);
    }

    protected abstract void addNoSerialUnit(PartNumber partNumber);

    protected abstract void addNoSerialBox(PartNumber partNumber);

    private void scanItem(final String scannedSerial) {
        // The parsed serial is shown in the search box; an empty result returns here and leaves
        // the box as it was.
        HPUIUtils.hideSoftKeyboard(this, searchFilter);
        setSearchFilterText(scannedSerial);
        if (TextUtils.isEmpty(scannedSerial)) {
            return;
        }

        // The status is looked up again here, because input from the search box or an external
        // scanner never went through handleResult.
        final ScanningCustomersCollection.SerialStatus serialStatusInCollection = getSerialStatus(scannedSerial);

        onScannedSerialWithStatus(scannedSerial, serialStatusInCollection);
    }

    /**
     * Handles the scanned serial according to it's status in the scanned collection,
     * when it's {@link ScanningCustomersCollection.SerialStatus#UNKNOWN}, it checks whether the user is allowed to scan
     * based on the result of {@link #isAllowedToScanSerials()},
     * in case it's not allowed, {@link #onUserNotAllowedToScanIncomingSerials()} will be invoked
     * when it's allowed, it will identify the serial using {@link #identifySerial(String, String)}
     *
     * @param serial       scanned serial
     * @param serialStatus can be either {@link ScanningCustomersCollection.SerialStatus#UNKNOWN},
     *                     {@link ScanningCustomersCollection.SerialStatus#INVALID} or {@link ScanningCustomersCollection.SerialStatus#SCANNED}
     */

    protected void onScannedSerialWithStatus(@NonNull final String serial, @NonNull final ScanningCustomersCollection.SerialStatus serialStatus) {
        // Only UNKNOWN checks scan permission; a serial already in a collection never calls
        // onUserNotAllowedToScanIncomingSerials.
        switch (serialStatus) {
            case UNKNOWN:
                if (isAllowedToScanSerials()) {
                    identifySerial(mWarehouseId, serial);
                    logUserScanItem();
                } else {
                    onUserNotAllowedToScanIncomingSerials();
                }
                break;
            // An invalid serial is retried only after a network connectivity failure; invalid for
            // any other reason does nothing.
            case INVALID:
                final ScanningCustomersCollection.InvalidSerialWrapper invalidSerialWrapper = getInvalidSerialWrapper(serial);
                final boolean hasConnectivityError = invalidSerialWrapper != null && invalidSerialWrapper.getResultEnum() == ScanResultEnum.NETWORK_CONNECTIVITY_ISSUE;
                if (hasConnectivityError) {
                    // we try to identify again if the last attempt failed due to a connectivity error
                    identifySerial(mWarehouseId, serial);
                    logUserScanItem();
                }
                break;
            case SCANNED:
                onItemAlreadyScanned(serial);
                break;

        }
    }

    /**
     * called when user scan an item that is not known by system, and doesn't exist in any customer collection ,
     * and current user is not allowed to scan it
     */
    protected void onUserNotAllowedToScanIncomingSerials() {

    }

    /**
     * called in case user attempted to scan a serial that was already scanned
     *
     * @see #getSerialStatus(String)
     */
    private void onItemAlreadyScanned(@NonNull final String scannedSerial) {
        showToast(getString(R.string.track_trace_part_serial_already_received, scannedSerial));
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onScanningViolationEvent(final SerialsScanningManager.ScanningViolationEvent event) {
        // Maps each result to feedback; any result not listed gets the generic scan-failure toast.
        final ScanResultEnum scanResultEnum = event.getScanResultEnum();
        switch (scanResultEnum) {
            case ERROR_UNAUTHORISED_SERIAL_ITEM_FOUND:
                String scannedSerial = event.getScannedSerial();
                // The dialog uses the warehouse selected in preferences, not mWarehouseId.
                String warehouseId = PrintOSPreferences.getInstance(this).getSelectedWarehouseEuid();
                createUnauthorisedSerialDialog(scannedSerial, warehouseId);
                break;
            case UNKNOWN_API_EXCEPTION:
                final APIException exception = event.getApiException();
                // A null exception is replaced with one of UNEXPECTED kind, so the message is
                // still built.
                showToast(HPLocaleUtils.getSimpleErrorMsg(this, exception != null ? exception : APIException.create(APIException.Kind.UNEXPECTED), true));
                break;
            case SCANNED_ITEMS_ALREADY_AT_MAX_LIMIT:
                onScannedItemsAlreadyAtMaxLimit();
                break;
            case USER_SCAN_WILL_EXCEED_MAX_LIMIT:
                onTotalItemsExceedMaxLimit();
                break;
            case API_EXCEPTION_HTTP_400S:
                showToast(errorSerialNotFoundMessage);
                break;
            case API_EXCEPTION_HTTP_500S:
                showToast(pleaseScanValidSerials);
                break;
            case ERROR_SERIAL_PART_MISMATCH_CURRENT_SCREEN_PART:
                // The mismatch toast names the screen's part through getCurrentPartDescreption.
                showToast(getString(R.string.track_trace_part_scan_wrong_item, getCurrentPartDescreption()));
                break;
            default:
                showToast(errorScanMessage);
        }
    }

    protected void createUnauthorisedSerialDialog(final String scannedSerial, final String warehouseEuid) {
        // The flag is cleared only by the two buttons, since the dialog can't be cancelled, so one
        // dialog at a time is shown.
        if (unauthorisedSerialDialogShowing.get()) return;
        final String title = getString(R.string.track_trace_unauthorised_serials_dialog_title);
        final TextConfig titleTextConfig = new TextConfig(R.color.white, 18, TypefaceManager.HPTypeface.HP_BOLD, R.color.hp_blue);
        final TextConfig bodyTextConfig = new TextConfig(R.color.black_alpha70, 20, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
        final TextConfig dismissButtonTextConfig = new TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.hp_blue);
        final TextConfig confirmButtonTextConfig = new TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c92d);
        String bodyStr = getString(R.string.track_trace_unauthorised_serials_dialog_body, scannedSerial);
        SpannableStringUtils spannableStringUtils = new SpannableStringUtils(bodyStr);
        // Bold spans go on the tagged substrings of the body text.
        spannableStringUtils.setSpannableForSubstringsUsingTags(TTSerialScannerActivity.this, TypefaceManager.HPTypeface.HP_BOLD, R.dimen.font20sp, R.color.black_alpha70, false);

        String dismissTxt = getString(R.string.track_trace_contact_us);
        String confirmTxt = getString(R.string.track_trace_Just_remove_it);
        final HPDialog dialog = HPDialog.Builder.create()
                .setTitle(title)
                .setTitleAppearance(titleTextConfig)
                .setBody(spannableStringUtils.getSpannableString())
                .setBodyAppearance(bodyTextConfig)
                .setBodyGravity(Gravity.START)
                .setPositiveButton(dismissTxt, v -> {
                    // Contact opens the Intercom composer prefilled with the warehouse and the
                    // serial.
                    final String message = getString(R.string.tt_unauthorized_serial_intercom_msg, warehouseEuid, scannedSerial);
                    IntercomSdk.getInstance(this).displayMessageComposer(message, this);
                    unauthorisedSerialDialogShowing.set(false);
                    resumeScanningPreview();
                })
                .setPositiveButtonAppearance(dismissButtonTextConfig)
                .setNegativeButton(confirmTxt, v -> {
                    // Remove asks the subclass to delete the serial.
                    notifyDeleteInvalidSerial(scannedSerial);
                    unauthorisedSerialDialogShowing.set(false);
                    resumeScanningPreview();
                })
                .setNegativeButtonAppearance(confirmButtonTextConfig)
                .setCancelable(false)
                .setCancelableOnTouchOutside(false).build();
        dialog.show(getSupportFragmentManager());
        // The flag is set after showing, then scanning is paused; each button clears the flag and
        // resumes once.
        unauthorisedSerialDialogShowing.set(true);
        pauseScanningPreview();

    }

    /**
     * notify that the user needs to delete an invalid serial , since it doesn't exist in warehouse or
     * it was scanned by another user , and he is not allowed to scan serials out of his warehouse
     *
     * @param invalidSerial invalid serial
     */
    protected abstract void notifyDeleteInvalidSerial(String invalidSerial);

    /**
     * description of the current screen part, shown when a scanned serial doesn't match it
     *
     * @return String
     */
    protected String getCurrentPartDescreption() {
        // Default is empty, so the mismatch toast gets an empty description unless a subclass
        // overrides this.
        return EMPTY_STRING;
    }

    @Override
    public void notifyScannedSerialsChanged() {
        // The observer may be called off the main thread, so UI work is posted to it.
        runOnUiThread(() -> {
            updateScannedSerials();
            updateDoneButtonState();
            updateShowSerialsButton();
            // Runs last, once the counts are refreshed; it clears the box only when no serial is
            // still in progress.
            updateSearchFieldEditText();
        });

    }


    private void updateSearchFieldEditText() {
        if (getInProgressSerialsCount() == 0) {
            clearSearchFilterText();
        }
    }


    private void setSearchFilterText(final String text) {
        // Empty text leaves the field unchanged.
        if (!TextUtils.isEmpty(text)) {
            searchFilter.setText(text);
        }

    }


    @NonNull
    protected abstract CharSequence getToolbarTitle();

    protected abstract boolean isToolbarSubTitleVisible();

    @NonNull
    protected CharSequence getRequestedQtyMessage() {
        // Default is empty, shown only if the container is visible.
        return EMPTY_STRING;
    }


    protected abstract boolean isHeaderPartContainerVisible();

    protected abstract boolean isCurrentPartMixed();

    protected abstract boolean isRequestedQtyContainerVisible();

    protected abstract boolean isCustomerSerialsCollectionEmpty();

    protected abstract String getAnalyticsScreenLabel();

    protected void showToast(String message) {
        // All of this screen's toasts go through here.
        HPUIUtils.displayToast(this, message, false);
    }

    /**
     * resume scanning of the current preview , either using camera or external scanner
     */

    protected final void resumeScanningPreview() {
        // as we might pause scanning from different methods at the same time we have lock that we should use
        // when we trying to resume scanning ,
        int currLock = scannerMutex.incrementAndGet();
        String message = "incrementing mutex , current = " + currLock;
        HPLogger.logD(TAG, message);
        HPLogger.d(TAG, message);
        // Example: two pauses take the counter from 0 to -2; the first resume gives -1 and stays
        // paused; the second gives 0 and schedules the resume 500 ms later.
        if (currLock >= 0) {
            HPLogger.logD(TAG, "resuming");
            HPLogger.d(TAG, "resuming");
            // The method is read at resume time: camera mode resumes the processor, external mode
            // reopens the key gate.
            final Runnable runnable = getScanningMethod() == ScanningMethod.PHONE_CAMERA ? () -> getBarcodeScanningProcessor().resumeScanning() : () -> mScanExternalRunning.set(true);
            getScreenHandler().postDelayed(runnable, SCANNING_DELAY);

        }

    }

    /**
     * pause scanning of the current preview , either using camera or external scanner
     */
    protected final void pauseScanningPreview() {
        int mutexVal = scannerMutex.decrementAndGet();
        String message = "decrement mutex , current = " + mutexVal;
        HPLogger.logD(TAG, message);
        HPLogger.d(TAG, message);
        // Only the step from 0 to -1 pauses; deeper pauses just count down.
        if (mutexVal < 0) {
            HPLogger.logD(TAG, "pausing");
            HPLogger.d(TAG, "pausing");
            if (getScanningMethod() == ScanningMethod.PHONE_CAMERA) {
                getBarcodeScanningProcessor().pauseScanning();
            } else {
                mScanExternalRunning.set(false);
            }
        }

    }

    /**
     * The screen's main-thread handler; what it still holds is removed when the screen goes.
     */
    private Handler getScreenHandler() {
        return screenHandler;
    }


    private void beep() {
        try {
            // Schedules the sound another 150 ms later; errors raised while scheduling are logged.
            getScreenHandler().postDelayed(ScannerUtils::playBeepOnDetection, BEEP_DELAY);
        } catch (Exception e) {
            HPLogger.logE(TAG, "error while playing sound", e);
            HPLogger.d(TAG, e.getMessage());
        }
    }

    /**
     * return true when the user is allowed to scan any incoming item,
     * for example when a user did not give "add blue part" or "add red part" permission he might not be
     * eligible to add them
     *
     * @return true when the user is allowed to scan in addition to {@link #mPartNumber} equal part numbers
     */
    protected boolean isAllowedToScanSerials() {
        // Default lets every user scan; subclasses can override it to turn unknown serials into
        // onUserNotAllowedToScanIncomingSerials.
        return true;
    }

    /**
     * Override this method to delete any invalid serials owned by the mWarehouseID if any exists,
     * when current user is about to leave the screen
     */
    protected abstract void deleteAllInvalidSerials();

    protected abstract void onScannedItemsAlreadyAtMaxLimit();

    protected abstract void onTotalItemsExceedMaxLimit();

    protected abstract ScanningCustomersCollection.InvalidSerialWrapper getInvalidSerialWrapper(String scannedSerial);

    protected abstract void identifySerial(String warehouseId, String scannedSerial);

    protected void logUserEnterScanningScreen() {
        // Screen-level analytics events carry getAnalyticsScreenLabel, so each subclass shows up
        // under its own label.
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

    @Override
    protected int getLayoutResource() {
        // Layout shared by every subclass; all the bound views above come from it.
        return R.layout.activity_outbound_scanner;
    }

    @Override
    public boolean shouldValidateSession() {
        return true;
    }
}
