/*
 * Turns a barcode into a supply item and opens the follow-up screen for the chosen action. The
 * barcode can come from the phone camera, from keystrokes sent by an external barcode scanner, or
 * from text typed in the search box. The launch extras pick the category, which sets the search
 * hint, whether shipper suggestions load, and where each result is routed. All input goes through
 * handleScannedSerial, which extracts a part number on an io thread and looks it up in the cached
 * inventory; failing that, it extracts a serial and calls scanItem, which checks the local
 * part-number table or asks SuppliesPresenter. Presenter replies come back through the
 * SuppliesView callbacks. Camera detection is paused once a barcode is read and resumed by
 * resumeScanning after errors, and child screens report back through onActivityResult.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesObservableUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesPresenter;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesView;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventorySitesViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.events.scansupply.SearchSuggestionItemClickedEvent;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.FabMenuActionItem;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SIMPartNumberManager;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SuppliesScanningSettings;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.filter.SIMFilterManager;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.camera.CameraSource;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.camera.CameraSourcePreview;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.graphics.GraphicOverlay;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.vision_processor.SimpleBarcodeScannerProcessor;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.manualScanning.ManualScanningActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.manualScanning.ManualScanningPopup;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ScannerUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.utils.RuntimePermissionManager;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPToast;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;
import io.github.kobakei.materialfabspeeddial.FabSpeedDialMenu;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements SuppliesView so the presenter created in initPresenter can deliver shipper,
 * shipper-suggestion, identify and error results to this screen; the view callbacks this screen
 * has no use for are left with empty bodies.
 */
public class ScanSupplyItemActivity extends BaseActivity implements SuppliesView {

    public static final String TAG = ScanSupplyItemActivity.class.getSimpleName();

    /**
     * The two SEARCH_SUGGESTION extras go on the result Intent that onSearchSuggestionItemClicked
     * sets just before finishing, so the calling screen learns which item number and inventory
     * category were picked.
     */
    public static final String SEARCH_SUGGESTION_SELECTED_ITEM_NUMBER = "search_suggestion_selected_item_number";
    public static final String SEARCH_SUGGESTION_SELECTED_ITEM_CATEGORY = "search_suggestion_selected_item_category";
    /**
     * Optional boolean launch extra read in initScreen; the value is stored in blockScanning and
     * handed on unchanged to every SupplyCycleCountActivity launch.
     */
    public static final String BLOCK_SERIAL_SCANNING = "block_serial_scanning";
    /**
     * Request code for ManualScanningActivity; onActivityResult reads the manually typed serial
     * only from a RESULT_OK result that carries this code and the expected extra.
     */
    public static final int MANUAL_ACTIVITY_REQUEST_NUMBER = 2;

    /**
     * Request code passed to checkRequestPermission; the three permission callbacks below ignore
     * results that carry any other code.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    /**
     * Milliseconds resumeScanning waits before restoring the normal scanner look and re-enabling
     * detection, so the red error state stays on screen briefly after a failure.
     */
    private static final long SCANNING_DELAY = 500;
    /**
     * Short delay in milliseconds before detection resumes after the suggestion list is hidden.
     */
    private static final long SEARCH_RESUME_SCANNING = 50;
    /**
     * Minimum text length before inventory suggestions are computed; with 2, typing "a" hides the
     * list and typing "ab" runs a search.
     */
    private static final int MIN_SEARCH_CHARS_COUNT = 2;

    @BindView(R.id.camera_preview)
    CameraSourcePreview cameraSourcePreview;
    @BindView(R.id.camera_overlay)
    GraphicOverlay cameraOverlay;
    @BindView(R.id.loading_bar)
    ProgressBar loadingBar;
    /**
     * Normal border colour of the finder area; resumeScanning restores it after an error.
     */
    @BindColor(R.color.colorAccent)
    int scanViewBorderColor;
    /**
     * Border colour used by setScannerErrorUI while an error is shown.
     */
    @BindColor(R.color.scanning_error)
    int errorScanColor;
    @BindView(R.id.scan_search_edit_text)
    HPEditText scanSearchEditText;
    @BindView(R.id.scan_search)
    ImageView scanSearch;
    @BindView(R.id.error_list_layout)
    View errorListLayout;
    @BindView(R.id.actions_fab)
    FabSpeedDial actionsFab;
    @BindView(R.id.rl_external_scanner_container)
    ViewGroup externalBarcodeScannerContainer;
    @BindView(R.id.iv_external_barcode)
    ImageView externalScannerImage;
    @BindView(R.id.fl_camera_related_container)
    ViewGroup cameraRelatedContainer;
    @BindView(R.id.button_turn_on)
    TextView turnOnTextView;
    @BindView(R.id.error_text_view)
    TextView errorTextView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;

    // ui components
    @BindView(R.id.suggestions_list_view)
    ListView suggestionsListView;

    /**
     * True only in external scanner mode. While it is set, onKeyDown collects keystrokes into the
     * buffer, and the search box key listener stops swallowing keys.
     */
    private final AtomicBoolean scanExternalRunning = new AtomicBoolean(false);
    /**
     * Collects characters from the external scanner until Enter arrives.
     * getExternalScannerResultBuilder creates it on first use, and it is emptied after each Enter.
     */
    private StringBuilder externalScannerResultBuilder;
    private SuppliesPresenter presenter;
    /**
     * Title string resource id taken from the FAB_SCREEN extra. It doubles as the key for
     * ScanningSuppliesItemCategoryEnum.getEnumFromTitleResourceId, and it stays 0 when the extra
     * is missing.
     */
    private int selectedScreenTitleResourceId;
    private CameraSource cameraSource = null;
    private SearchAutoCompleteAdapter autoCompleteAdapter;
    private SimpleBarcodeScannerProcessor barcodeScanningProcessor;
    /**
     * Set when the manual-entry popup opens. While it is true, resumeScanning leaves the search
     * text in place; handleResult and the popup callbacks reset it.
     */
    private boolean shouldDisplayManualScanningPopup;
    private ManualScanningPopup manualScanningPopup;
    /**
     * Serial returned by ManualScanningActivity; every handleScannedSerial call resets it to an
     * empty string.
     */
    private String manuallyScannedSerial;
    private boolean blockScanning;
    /**
     * Current torch state. setupFabMenu reads it to choose between the FLASH_OFF and FLASH_ON
     * items, and onPause and onDestroy read it to switch the torch off.
     */
    private boolean isFlashTurnedOn;
    /**
     * Inventory site id read from preferences once at startup; it is sent with shipper requests
     * and used as the key for the cached press-family filter.
     */
    private String euid;
    /**
     * Most recent not-found dialog. onScannedItemNotAlreadyFetched returns early while it is
     * showing, so repeated scans do not stack dialogs.
     */
    private HPDialog alertDialog;
    /**
     * Category resolved at the start of each handleScannedSerial call and read by scanItem,
     * moveToTheNextScreen and the result handlers. It is null until the first such call.
     */
    private ScanningSuppliesItemCategoryEnum nextScreenCategory;
    /**
     * Number last passed to scanItem; the not-found toasts insert it into their message.
     */
    private String scannedOrTypedItemNumber;

    @Override
    protected int getLayoutResource() {
        return R.layout.supply_scan_item_view;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initScreen();
    }

    /**
     * Reads the launch extras. Without a FAB_SCREEN extra the presenter, toolbar, search box and
     * progress bar are never set up and presenter stays null, which is why the presenter null
     * checks elsewhere matter.
     */
    private void initScreen() {
        euid = PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("FAB_SCREEN")) {
                selectedScreenTitleResourceId = bundle.getInt("FAB_SCREEN");

                initPresenter();
                setUpToolbar();
                setUpSearchBox();
                setUpProgressBar();

                // Only proof-of-delivery screens request shipper suggestions; the list is filled
                // later, when onShippersNumbersReceived is called.
                if (ScanningSuppliesItemCategoryEnum.getEnumFromTitleResourceId(selectedScreenTitleResourceId) == ScanningSuppliesItemCategoryEnum.PROOF_OF_DELIVERY) {
                    setUpSuggestionsLayout();
                }
            }
        }

        if (bundle != null) {
            if (bundle.containsKey(BLOCK_SERIAL_SCANNING)) {
                blockScanning = bundle.getBoolean(BLOCK_SERIAL_SCANNING);
            }
        }

        logUserEnterScreen();
    }

    /**
     * Ties each entry screen's title resource to its search hint, icon, suggestion flag and detail
     * type. getEnumFromTitleResourceId is the reverse lookup the activity uses to find the
     * category it was opened for.
     */
    public enum ScanningSuppliesItemCategoryEnum {
        PROOF_OF_DELIVERY(R.string.fragment_supplies_menu_proof_of_delivery, 1, R.string.proof_of_delivery_search_hint_text, R.drawable.icon_proof_white, true, SupplyScreenDetailType.PROOF_OF_DELIVERY),
        SUPPLY_ITEM_CONSUMPTION(R.string.fragment_supplies_menu_supply_item_consumption, 2, R.string.item_consumption_search_hint_text, R.drawable.icon_consumption_white, false, SupplyScreenDetailType.SUPPLY_ITEM_CONSUMPTION),
        AD_HOC_INVENTORY_CHANGE(R.string.fragment_supplies_menu_ad_hoc_inventory_change, 3, R.string.ad_hoc_inventory_search_hint_text, R.drawable.icon_adhoc_white, false, SupplyScreenDetailType.AD_HOC),
        CYCLE_COUNT(R.string.fragment_supplies_menu_cycle_count, 4, R.string.cycle_count_search_hint_text, R.drawable.icon_cycle_count_white, false, SupplyScreenDetailType.CYCLE_COUNT),
        /**
         * SEARCH_ITEM reuses the cycle-count hint and has a null detail type, so
         * moveToTheNextScreen starts no detail screen for it.
         */
        SEARCH_ITEM(R.string.fragment_supplies_menu_search_item_in_inventory, 5, R.string.cycle_count_search_hint_text, R.drawable.icon_search_white, false, null);

        private final int titleResourceId;
        private final int position;
        private final int searchHintResourceId;
        private final int iconResourceId;
        private final boolean isSuggestionsAvailable;
        private final SupplyScreenDetailType type;

        ScanningSuppliesItemCategoryEnum(int titleResourceId, int position, int searchHintResourceId, int iconResourceId, boolean isSuggestionsAvailable, SupplyScreenDetailType type) {
            this.titleResourceId = titleResourceId;
            this.position = position;
            this.searchHintResourceId = searchHintResourceId;
            this.iconResourceId = iconResourceId;
            this.isSuggestionsAvailable = isSuggestionsAvailable;
            this.type = type;
        }

        /**
         * Compares the id against each constant's title in turn and returns null when no constant
         * matches, for example when FAB_SCREEN was absent and the stored id is 0.
         */
        public static ScanningSuppliesItemCategoryEnum getEnumFromTitleResourceId(int titleResourceId) {
            if (titleResourceId == PROOF_OF_DELIVERY.getTitleResourceId()) {
                return PROOF_OF_DELIVERY;
            } else if (titleResourceId == SUPPLY_ITEM_CONSUMPTION.getTitleResourceId()) {
                return SUPPLY_ITEM_CONSUMPTION;
            } else if (titleResourceId == AD_HOC_INVENTORY_CHANGE.getTitleResourceId()) {
                return AD_HOC_INVENTORY_CHANGE;
            } else if (titleResourceId == CYCLE_COUNT.getTitleResourceId()) {
                return CYCLE_COUNT;
            } else if (titleResourceId == SEARCH_ITEM.getTitleResourceId()) {
                return SEARCH_ITEM;
            }
            return null;
        }

        public int getTitleResourceId() {
            return titleResourceId;
        }

        public int getPosition() {
            return position;
        }

        public int getSearchHintResourceId() {
            return searchHintResourceId;
        }

        public int getIconResourceId() {
            return iconResourceId;
        }

        public boolean isSuggestionsAvailable() {
            return isSuggestionsAvailable;
        }

        public SupplyScreenDetailType getType() {
            return type;
        }
    }

    /**
     * The menu and scanning mode are rebuilt on every start. Returning from
     * SuppliesScanningSettings therefore picks up a changed method, and the camera stopped in
     * onStop is started again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setupFabMenu();
        setupScanningMethod();
    }

    private void setupScanningMethod() {
        if (getScanningMethod() == SuppliesScanningSettings.ScanningMethod.PHONE_CAMERA) {
            onCameraFabSelected();
        } else {
            onExternalFabSelected();
        }
    }

    /**
     * Reads the stored preference on every call rather than caching it, so the key listener and
     * the menu setup always see the current choice.
     */
    private SuppliesScanningSettings.ScanningMethod getScanningMethod() {
        return SuppliesScanningSettings.ScanningMethod.from(
                PrintOSPreferences.getInstance(this).getSuppliesSettingsScanningMethodKey());
    }

    /**
     * Builds the menu from scratch. A flash item is added only when camera mode is selected and
     * the camera permission is granted, plus one item leading to the other scanning method. Each
     * item's order is the current menu size plus one, so items appear in the order they are added.
     */
    private void setupFabMenu() {
        FabSpeedDialMenu scanningSettingsFabMenu = new FabSpeedDialMenu(this);
        boolean cameraModeSelected = getScanningMethod() == SuppliesScanningSettings.ScanningMethod.PHONE_CAMERA;
        boolean cameraPermissionGranted = RuntimePermissionManager.isPermissionGranted(this, Manifest.permission.CAMERA);
        boolean shouldShowFlash = cameraModeSelected && cameraPermissionGranted;
        if (shouldShowFlash) {
            if (isFlashTurnedOn) {
                scanningSettingsFabMenu.add(Menu.NONE, FabMenuActionItem.FLASH_OFF.getItemId(),
                        scanningSettingsFabMenu.size() + 1, FabMenuActionItem.FLASH_OFF.getTitleResID())
                        .setIcon(FabMenuActionItem.FLASH_OFF.getIconResID());
            } else {
                scanningSettingsFabMenu.add(Menu.NONE, FabMenuActionItem.FLASH_ON.getItemId(),
                        scanningSettingsFabMenu.size() + 1, FabMenuActionItem.FLASH_ON.getTitleResID())
                        .setIcon(FabMenuActionItem.FLASH_ON.getIconResID());
            }
        }
        if (cameraModeSelected) {
            scanningSettingsFabMenu.add(Menu.NONE, FabMenuActionItem.EBS.getItemId(),
                    scanningSettingsFabMenu.size() + 1, FabMenuActionItem.EBS.getTitleResID())
                    .setIcon(FabMenuActionItem.EBS.getIconResID());
        } else {
            scanningSettingsFabMenu.add(Menu.NONE, FabMenuActionItem.CAMERA.getItemId(),
                    scanningSettingsFabMenu.size() + 1, FabMenuActionItem.CAMERA.getTitleResID())
                    .setIcon(FabMenuActionItem.CAMERA.getIconResID());
        }
        actionsFab.setMenu(scanningSettingsFabMenu);

        HPUIUtils.setupFabSpeedDialMenu(this, actionsFab, scanningSettingsFabMenu);

        // Listeners are removed before being added again because this method runs on every onStart
        // and after every menu item click; without the removal, each callback would fire several
        // times.
        actionsFab.removeAllOnStateChangeListeners();
        // Opening the dial pauses barcode detection so nothing is scanned behind the menu, and
        // closing it resumes detection. The main button icon switches between close and settings
        // to match.
        actionsFab.addOnStateChangeListener((opened) -> {
            if (opened) {
                pauseCameraDetection();
            } else {
                resumeCameraDetection();
            }

            actionsFab.getMainFab().setImageResource(opened ? R.drawable.icon_floater_close_white : R.drawable.ic_tt_settings_white);
            Analytics.sendEvent(opened ? "user opens the scanning settings FAB" : "user closes the scanning settings FAB");
        });

        actionsFab.removeAllOnMenuItemClickListeners();
        // Both method items open the settings screen rather than switching mode here, and the new
        // choice takes effect in the next onStart. The menu is then rebuilt so the flash item
        // matches the toggled state.
        actionsFab.addOnMenuItemClickListener((fabSpeedDial, actionView, itemId) -> {
            switch (FabMenuActionItem.fromId(itemId)) {
                case FLASH_ON:
                case FLASH_OFF:
                    onFlashButtonClicked();
                    break;
                case EBS:
                case CAMERA:
                    SuppliesScanningSettings.startActivity(this);
                    break;
            }
            setupFabMenu();
        });
    }

    /**
     * Moves focus away from the search box and hides the keyboard so the scanner's key events
     * reach onKeyDown instead of the text field. It then stops the camera preview, swaps the
     * visible layouts and enables keystroke collection.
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
     * The scanner image animation runs only while the container is visible and is stopped when it
     * is hidden; a drawable that is not an AnimationDrawable is left as it is.
     */
    private void setEBSLayoutVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, externalBarcodeScannerContainer);

        Drawable externalScannerImageDrawable = externalScannerImage.getDrawable();
        if (externalScannerImageDrawable instanceof AnimationDrawable) {
            if (isVisible) {
                ((AnimationDrawable) externalScannerImageDrawable).start();
            } else {
                ((AnimationDrawable) externalScannerImageDrawable).stop();
            }
        }
    }

    private void setCameraRelatedLayoutVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, cameraRelatedContainer);
    }

    /**
     * Shows the camera layout and starts the camera, subject to permission, then disables
     * keystroke collection so keys are no longer buffered as scans.
     */
    private void onCameraFabSelected() {
        setEBSLayoutVisibility(false);

        setCameraRelatedLayoutVisibility(true);

        startCameraWithPermission();

        scanExternalRunning.set(false);
    }

    /**
     * Acts on the status returned by checkRequestPermission. The onPermission overrides below
     * route the same three outcomes for REQUEST_CODE_CAMERA, so every path ends in one of the
     * three handlers.
     */
    private void startCameraWithPermission() {
        RuntimePermissionManager.PermissionStatus permissionStatus = checkRequestPermission(REQUEST_CODE_CAMERA, Manifest.permission.CAMERA);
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
        if (REQUEST_CODE_CAMERA == requestCode) {
            onCameraPermissionGranted();
        }
    }

    @Override
    protected void onPermissionDenied(String[] permissions, int requestCode) {
        super.onPermissionDenied(permissions, requestCode);
        if (REQUEST_CODE_CAMERA == requestCode) {
            onCameraPermissionDenied();
        }
    }

    @Override
    protected void onPermissionBlocked(String[] permissions, int requestCode) {
        super.onPermissionBlocked(permissions, requestCode);
        if (REQUEST_CODE_CAMERA == requestCode) {
            onCameraPermissionBlocked();
        }
    }

    /**
     * Shows the preview, hides the permission message and starts the scanner.
     */
    private void onCameraPermissionGranted() {
        setScannerViewVisibility(true);
        setPermissionErrorViewVisibility(false);
        initAndStartScanner();
    }

    /**
     * Denied but still askable: the button text asks for the permission and a tap requests it
     * again.
     */
    private void onCameraPermissionDenied() {
        setScannerViewVisibility(false);
        setPermissionErrorViewVisibility(true);

        turnOnTextView.setText(R.string.turn_on_required_permission);
        turnOnTextView.setOnClickListener(view -> checkRequestPermission(REQUEST_CODE_CAMERA, Manifest.permission.CAMERA));
    }

    /**
     * Blocked: a tap on the button leaves the app for the system settings page, where the
     * permission can be granted.
     */
    private void onCameraPermissionBlocked() {
        setScannerViewVisibility(false);
        setPermissionErrorViewVisibility(true);

        turnOnTextView.setText(R.string.turn_on_permission_by_settings);
        turnOnTextView.setOnClickListener(view -> moveToSettings());
    }

    private void moveToSettings() {
        // The package URI built from getPackageName makes the system open this app's details page
        // rather than the general settings list.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void setScannerViewVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, cameraSourcePreview, cameraOverlay);
    }

    private void setPermissionErrorViewVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, errorListLayout);
    }

    /**
     * Puts the loading bar back to its idle look: indeterminate, tinted, with a transparent
     * background, and hidden. It is called again after errors and before navigation to undo
     * setErrorProgressbarView.
     */
    private void setUpProgressBar() {
        loadingBar.setIndeterminate(true);
        loadingBar.getIndeterminateDrawable().setColorFilter(ResourcesCompat.getColor(getResources(), R.color.c62, null),
                android.graphics.PorterDuff.Mode.SRC_IN);
        loadingBar.getProgressDrawable().setColorFilter(ResourcesCompat.getColor(getResources(), R.color.transparent, null),
                android.graphics.PorterDuff.Mode.SRC_IN);
        loadingBar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null));
        loadingBar.setVisibility(View.GONE);
    }

    private void setUpSuggestionsLayout() {
        presenter.getShippersNumbersSuggestions(euid);
    }

    /**
     * The presenter is attached here and detached in onDestroy; all of its results arrive through
     * the SuppliesView methods of this class.
     */
    private void initPresenter() {
        presenter = new SuppliesPresenter();
        presenter.attachView(this);
    }

    /**
     * In external scanner mode each non-system key is appended to the buffer, and Enter submits
     * the trimmed buffer as one serial. For example, the keys A, 1, 2, Enter submit "A12" and
     * empty the buffer. A key with no Unicode mapping yields 0, which isIdentifierIgnorable
     * rejects, so it is logged instead of appended. Every event is still passed on to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!event.isSystem()) {
            boolean isKeyEnter = keyCode == KeyEvent.KEYCODE_ENTER;

            if (scanExternalRunning.get()) {
                if (isKeyEnter) {
                    String scannedSerial = this.getExternalScannerResultBuilder().toString().trim();
                    handleScannedSerial(scannedSerial);
                    // Emptying the buffer after the hand-off keeps the next scan from starting
                    // with this scan's characters.
                    this.getExternalScannerResultBuilder().setLength(0);
                } else {
                    StringBuilder builder = this.getExternalScannerResultBuilder();
                    char pressedKey = (char) event.getUnicodeChar(event.getMetaState());
                    if (!Character.isIdentifierIgnorable(pressedKey)) {
                        builder.append(pressedKey);
                    } else {
                        String message = String.format("un identified key  --> %s", event.toString());
                        HPLogger.d(TAG, message);
                        HPLogger.logD(TAG, message);
                    }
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
     * Sets the hint for the category and wires three input paths: a key filter, keyboard submit
     * actions and, on the search-item screen only, live suggestions.
     */
    private void setUpSearchBox() {
        if (ScanningSuppliesItemCategoryEnum.getEnumFromTitleResourceId(selectedScreenTitleResourceId) != null) {
            ScanningSuppliesItemCategoryEnum category = ScanningSuppliesItemCategoryEnum.getEnumFromTitleResourceId(selectedScreenTitleResourceId);
            if (category != null) {
                scanSearchEditText.setHint(category.getSearchHintResourceId());
            }
        }

        // Consumes non-system keys in the text field when the external scanner is the stored
        // method but collection is not running, so scanner keystrokes do not type into the box.
        scanSearchEditText.setOnKeyListener((view, i, keyEvent) -> {
            boolean isExternalScanner = getScanningMethod() == SuppliesScanningSettings.ScanningMethod.EXTERNAL_BARCODE_SCANNER;
            boolean isScanning = scanExternalRunning.get();
            return !keyEvent.isSystem() && isExternalScanner && !isScanning;
        });

        // Search, send, next or a hardware Enter submit the trimmed text through the same
        // handleScannedSerial path that scans use, and return true so the keyboard action is
        // consumed.
        scanSearchEditText.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_SEND || i == EditorInfo.IME_ACTION_NEXT
                    || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                HPUIUtils.hideSoftKeyboard(this, scanSearchEditText);
                Editable editable = scanSearchEditText.getText();
                if (editable != null) {
                    scanSearchEditText.clearComposingText();
                    handleScannedSerial(editable.toString().trim());
                    Analytics.sendEvent("Scan screen", "user type part number");
                    String messege = "user clicked search on serial : " + editable.toString();
                    HPLogger.d(TAG, messege);
                    HPLogger.logD(TAG, messege);
                    return true;
                }
            }
            return false;
        });


        if (ScanningSuppliesItemCategoryEnum.getEnumFromTitleResourceId(selectedScreenTitleResourceId) == ScanningSuppliesItemCategoryEnum.SEARCH_ITEM) {
            scanSearchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Changes made while the box has no focus are ignored. scanItem clears focus
                    // before its setText, so code-driven updates do not open the suggestion list.
                    if (!scanSearchEditText.hasFocus()) {
                        return;
                    }

                    if (s.length() >= MIN_SEARCH_CHARS_COUNT) {
                        // A null or empty match list hides the list; otherwise the adapter is
                        // created once, refilled, and the list is shown.
                        List<SuppliesItemViewModel> foundItems = getSuggestionsFromInventory(s);
                        if (foundItems == null || foundItems.size() == 0) {
                            hideSearchSuggestionListView();
                            return;
                        }
                        if (autoCompleteAdapter == null) {
                            autoCompleteAdapter = new SearchAutoCompleteAdapter(ScanSupplyItemActivity.this);
                        }
                        autoCompleteAdapter.update(foundItems);
                        suggestionsListView.setVisibility(View.VISIBLE);
                        suggestionsListView.setAdapter(autoCompleteAdapter);
                    } else {
                        hideSearchSuggestionListView();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Does nothing when the adapter is missing or already empty. Otherwise it empties the adapter,
     * hides the list and resumes detection after SEARCH_RESUME_SCANNING milliseconds.
     */
    private void hideSearchSuggestionListView() {
        if (autoCompleteAdapter != null && !autoCompleteAdapter.isEmpty()) {
            autoCompleteAdapter.clear();
            autoCompleteAdapter.notifyDataSetChanged();
            suggestionsListView.setVisibility(View.GONE);
            new Handler().postDelayed(ScanSupplyItemActivity.this::resumeCameraDetection, SEARCH_RESUME_SCANNING);
        }
    }

    private void resumeCameraDetection() {
        getBarcodeScanningProcessor().resumeScanning();
    }

    /**
     * Walks every category list in the cached inventory map and keeps each item whose number,
     * description or category contains the typed text, ignoring case. Null lists, null items and
     * items without a number are skipped. An item that appears in two lists is added twice.
     * Returns an empty list when nothing is cached.
     */
    private List<SuppliesItemViewModel> getSuggestionsFromInventory(CharSequence text) {
        List<SuppliesItemViewModel> result = new ArrayList<>();
        Map<InventoryStatusCategories, List<SuppliesItemViewModel>> itemsMap = SuppliesObservableUtils.getAllViewModelsMap();
        if (itemsMap == null || itemsMap.isEmpty()) {
            return result;
        }
        for (InventoryStatusCategories category : itemsMap.keySet()) {
            List<SuppliesItemViewModel> categoryItems = itemsMap.get(category);
            if (categoryItems == null) {
                continue;
            }
            for (SuppliesItemViewModel item : categoryItems) {
                if (item == null || item.getItemNumber() == null) {
                    continue;
                }
                boolean containsCaseInsensitive = stringContainsCaseInsensitive(text, item.getItemNumber()) ||
                        stringContainsCaseInsensitive(text, item.getDescription()) ||
                        stringContainsCaseInsensitive(text, item.getCategory());
                if (containsCaseInsensitive) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * Pattern.quote makes the typed text literal, so input such as "a.b" or "(" matches those
     * characters instead of acting as regex syntax. A null field gives false.
     */
    private boolean stringContainsCaseInsensitive(CharSequence s, String item) {
        Pattern pattern = Pattern.compile(Pattern.quote(s.toString()), Pattern.CASE_INSENSITIVE);
        return item != null && pattern.matcher(item).find();
    }

    /**
     * Final lookup for a serial that extractSerialNumberAndScanItem has parsed or that came from
     * manual entry. Empty input shows the error UI. Proof of delivery asks the presenter for the
     * shipper. Other categories try the cached inventory (except search-item), then the local
     * part-number table, then the server when the user has edit permission.
     */
    private void scanItem(String number) {
        if (TextUtils.isEmpty(number)) {
            setScannerErrorUI();
            return;
        }
        loadingBar.setVisibility(View.VISIBLE);
        scannedOrTypedItemNumber = number;
        // Focus is cleared before setText so the search-item TextWatcher ignores this change.
        scanSearchEditText.clearFocus();
        scanSearchEditText.setText(number);
        if (nextScreenCategory == ScanningSuppliesItemCategoryEnum.PROOF_OF_DELIVERY && presenter != null) {
            presenter.getScannedShipperItem(number, euid);
            return;
        }
        SuppliesItemViewModel model = null;
        if (nextScreenCategory != ScanningSuppliesItemCategoryEnum.SEARCH_ITEM) {
            model = checkIfScannedItemIsAlreadyFetched(number);

        }
        PartNumber partNumberByName = SIMPartNumberManager.getPartNumberByName(this, number);
        // A cached item goes straight to the detail screen, with the scanned number as its serial.
        if (model != null) { //existed item cached in inventory
            setUpProgressBar();
            moveToTheNextScreen(model, number);

        } else if (partNumberByName != null) {
            // A part found in the local table is handled exactly as if the presenter had
            // identified it.
            this.onIdentifySupplyItemReceived(new ScannedSupplyItemViewModel(ScannedSupplyItemViewModel.PartData.from(partNumberByName), number));
        } else {
            if (SuppliesDataManager.hasEditPermission()) {
                if (presenter != null) {
                    presenter.scanSupplyItemWithNumber(number);
                }
            } else {
                // Without edit permission the server is not asked: the loading bar is hidden and a
                // toast explains why.
                onUserNotAuthorizedToScan();
            }
        }
    }

    private void onUserNotAuthorizedToScan() {
        loadingBar.setVisibility(View.GONE);
        clearSearchArea();
        String errorMsg = getString(R.string.not_authorized_to_scan_serials_msg);
        HPToast.createWith(this).setText(errorMsg).show();
    }

    /**
     * Entry point for the camera, the external scanner, the search box and the search button. It
     * first extracts a part number. On success a cached item goes straight to the next screen or
     * back as a search result; otherwise the raw input is parsed again as a serial by
     * extractSerialNumberAndScanItem. Extraction runs on the io scheduler and results are
     * delivered on the main thread.
     */
    private void handleScannedSerial(String serial) {
        // Resolved on every call because the asynchronous callbacks below, and the methods they
        // call, read this field.
        nextScreenCategory = ScanningSuppliesItemCategoryEnum.getEnumFromTitleResourceId(selectedScreenTitleResourceId);
        // Evaluated now because manuallyScannedSerial is emptied at the end of this method, before
        // the asynchronous callbacks run.
        final boolean isSerialScannedManually = TextUtils.isEmpty(manuallyScannedSerial);

        SIMPartNumberManager.using(this)
                .setTargetToken(SIMPartNumberManager.TargetToken.PART_NUMBER)
                .addIgnoreToken(SIMPartNumberManager.IgnoreToken.URL_STRING)
                .getParsingManager()
                .extract(serial)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Analytics.sendEvent(isSerialScannedManually ? "manual serial input" : "serial scanned", "Failure");
                        // On the search-item screen a failed extraction can still succeed when the
                        // raw input matches a cached item or a part in the local table.
                        if (nextScreenCategory == ScanningSuppliesItemCategoryEnum.SEARCH_ITEM) {
                            SuppliesItemViewModel existingItem = checkIfScannedItemIsAlreadyFetched(serial);
                            if (existingItem != null) {
                                onSearchSuggestionItemClicked(existingItem.getItemNumber(),
                                        InventoryStatusCategories.getCategoryFromStatus(existingItem.getInventoryStatus()));
                                return;
                            }

                            PartNumber partNumberByName = SIMPartNumberManager.getPartNumberByName(ScanSupplyItemActivity.this, serial);
                            if (partNumberByName != null) {
                                ScannedSupplyItemViewModel scannedSIVM = new ScannedSupplyItemViewModel(ScannedSupplyItemViewModel.PartData.from(partNumberByName), serial);
                                ScanSupplyItemActivity.this.onIdentifySupplyItemReceived(scannedSIVM);
                                return;
                            }
                        }

                        // Extraction failures show the not-a-serial warning, and any other error
                        // shows the generic error message; both paths resume scanning through
                        // setScannerErrorUI.
                        if (e instanceof SIMPartNumberManager.ParsingException) {
                            String errorMsg = ((SIMPartNumberManager.ParsingException) e).getErrorMsg();
                            showBarCodeNotSerialWarningToast();
                            HPLogger.logD(TAG, errorMsg);
                            HPLogger.d(TAG, errorMsg);
                        } else {
                            setScannerErrorUI();
                            HPUIUtils.displayErrorMsg(e, PrintOSApplication.getAppContext());
                        }
                    }

                    @Override
                    public void onNext(String parsedSerial) {
                        Analytics.sendEvent(isSerialScannedManually ? "manual serial input" : "serial scanned", "Success");

                        SuppliesItemViewModel existingItem = checkIfScannedItemIsAlreadyFetched(parsedSerial);

                        // Proof of delivery never takes this shortcut: even a cached item goes on
                        // to extractSerialNumberAndScanItem and from there to the shipper lookup.
                        if (existingItem != null && nextScreenCategory != ScanningSuppliesItemCategoryEnum.PROOF_OF_DELIVERY) {
                            setUpProgressBar();
                            if (nextScreenCategory == ScanningSuppliesItemCategoryEnum.SEARCH_ITEM) {
                                onSearchSuggestionItemClicked(existingItem.getItemNumber(),
                                        InventoryStatusCategories.getCategoryFromStatus(existingItem.getInventoryStatus()));
                            } else {
                                // The raw input is passed on as the serial only when it differs
                                // from the extracted part number. For example, raw "X1-S9" that
                                // yields "X1" passes "X1-S9", while raw "X1" that yields "X1"
                                // passes null.
                                String serialNumber = TextUtils.isEmpty(serial) || serial.equals(parsedSerial) ? null : serial;
                                moveToTheNextScreen(existingItem, serialNumber);
                            }
                        } else {
                            extractSerialNumberAndScanItem(serial);
                        }
                    }
                });
        // Reset right away; the subscription above already captured what it needs.
        manuallyScannedSerial = "";
    }

    /**
     * Second extraction, this time for a complex serial. The value goes to scanItem; extraction
     * failures show the not-a-serial warning, and other errors show the generic scanner error.
     */
    private void extractSerialNumberAndScanItem(String serial) {
        SIMPartNumberManager.using(this)
                .setTargetToken(SIMPartNumberManager.TargetToken.COMPLEX_SERIAL)
                .addIgnoreToken(SIMPartNumberManager.IgnoreToken.URL_STRING)
                .getParsingManager()
                .extract(serial)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::scanItem, e -> {
                    if (e instanceof SIMPartNumberManager.ParsingException) {
                        String errorMsg = ((SIMPartNumberManager.ParsingException) e).getErrorMsg();
                        showBarCodeNotSerialWarningToast();
                        HPLogger.logD(TAG, errorMsg);
                        HPLogger.d(TAG, errorMsg);
                    } else {
                        onScannerError();
                    }
                });
    }


    /**
     * Sends the serial from ManualScanningActivity straight to scanItem, skipping extraction; a
     * null serial becomes "", which scanItem treats as an error.
     */
    public void onManuallyScannedSerial() {
        HPUIUtils.hideSoftKeyboard(this, scanSearchEditText);
        scanSearchEditText.setText(manuallyScannedSerial);
        scanItem(manuallyScannedSerial == null ? "" : manuallyScannedSerial);
    }

    /**
     * Runs after an item could not be identified. On the search-item screen it only resumes
     * scanning. Otherwise the flag is set first, so resumeScanning does not clear the text while
     * the popup is showing.
     */
    private void displayManualScanningPopup() {
        if (nextScreenCategory == ScanningSuppliesItemCategoryEnum.SEARCH_ITEM) {
            resumeScanning();
            return;
        }
        shouldDisplayManualScanningPopup = true;

        //Anchor the popup at the vertical center of the search edittext
        int[] location = new int[2];
        scanSearchEditText.getLocationOnScreen(location);
        // The vertical anchor is the box's top on screen plus half its height; for example, a top
        // of 400 px and a height of 120 px give 460.
        manualScanningPopup = ManualScanningPopup.getInstance(
                location[1] + scanSearchEditText.getHeight() / 2,
                new ManualScanningPopup.ManualScanningPopupCallback() {
                    // Choosing manual entry opens ManualScanningActivity, whose result is handled
                    // in onActivityResult.
                    public void onManualScanningNoPresses() {
                        shouldDisplayManualScanningPopup = false;
                        clearSearchArea();
                        ManualScanningActivity.startActivity(ScanSupplyItemActivity.this, MANUAL_ACTIVITY_REQUEST_NUMBER);
                    }

                    // Dismissing without choosing clears the search box; the flag is reset in
                    // either case.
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
     * Also runs the full error UI, so scanning resumes after the warning.
     */
    protected void showBarCodeNotSerialWarningToast() {
        setScannerErrorUI();
        HPUIUtils.displayToast(this, getResources().getString(R.string.tt_barcode_is_not_serial_warning_message));
    }

    /**
     * Looks up the cached inventory by number and returns null when the number is not cached.
     */
    private SuppliesItemViewModel checkIfScannedItemIsAlreadyFetched(String serial) {
        return SuppliesObservableUtils.getModel(serial);
    }

    /**
     * The toolbar title is the same title resource that selected the category.
     */
    private void setUpToolbar() {
        toolbarDisplayName.setText(PrintOSApplication.getAppContext().getResources().getString(selectedScreenTitleResourceId));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Submits the trimmed box text through the same path as the keyboard action; the scanSearch
     * view is disabled for 1000 ms meanwhile.
     */
    @OnClick(R.id.button_search)
    void onSearchButtonClicked() {
        Analytics.sendEvent("Scan screen", "user type part number");
        scanSearch.setEnabled(false);
        if (scanSearchEditText.getText() != null) {
            handleScannedSerial(scanSearchEditText.getText().toString().trim());
        }

        scanSearch.postDelayed(() -> scanSearch.setEnabled(true), 1000);
    }


    /**
     * On the search-item screen, back first closes an open suggestion list, and only a second
     * press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (ScanningSuppliesItemCategoryEnum.getEnumFromTitleResourceId(selectedScreenTitleResourceId) == ScanningSuppliesItemCategoryEnum.SEARCH_ITEM
                && suggestionsListView.getVisibility() == View.VISIBLE) {
            hideSearchSuggestionListView();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Created once and reused across camera restarts so that pause, resume and border colour calls
     * all act on the same processor. Only serial detections are handled; the other detection
     * callbacks do nothing.
     */
    private SimpleBarcodeScannerProcessor getBarcodeScanningProcessor() {
        if (barcodeScanningProcessor == null) {
            barcodeScanningProcessor = new SimpleBarcodeScannerProcessor() {
                @Override
                protected void onSerialDetected(String serialValue) {
                    handleResult(serialValue);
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
     * Reuses the existing camera source, attaches the processor, starts the preview and resumes
     * detection. If start throws IOException the source is released and set to null, so the next
     * start builds a fresh one.
     */
    private void initAndStartScanner() {
        if (cameraSource == null) {
            cameraSource = new CameraSource(this, cameraOverlay);
        }

        cameraSource.setMachineLearningFrameProcessor(getBarcodeScanningProcessor());
        if (cameraSource != null) {
            try {
                cameraSourcePreview.start(cameraSource, cameraOverlay);
                resumeCameraDetection();
            } catch (IOException e) {
                HPLogger.logE(TAG, "error while starting camera", e);
                HPLogger.d(TAG, e.getMessage());
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * Flips the stored state, applies it and logs an analytics event. onPause and onDestroy call
     * it to switch a lit torch off.
     */
    void onFlashButtonClicked() {
        isFlashTurnedOn = !isFlashTurnedOn;
        showFlashTorch(isFlashTurnedOn);
        Analytics.sendEvent("Scan screen", "user click flashlight");
    }

    /**
     * Has no effect on the hardware when no camera source exists, although the stored flag has
     * already changed.
     */
    private void showFlashTorch(boolean on) {
        if (cameraSource != null) {
            cameraSource.setFlash(on);
        }
    }

    /**
     * A lit torch is switched off through the same toggle, then the presenter is detached and the
     * camera source is released and set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // ensure flash is turned off
        if (isFlashTurnedOn) {
            onFlashButtonClicked();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    /**
     * Switches a lit torch off, and closes an open manual popup with dismissAllowingStateLoss,
     * which avoids the exception a normal dismiss can raise once state has been saved.
     */
    @Override
    protected void onPause() {
        // ensure flash is turned off
        if (isFlashTurnedOn) {
            onFlashButtonClicked();
        }

        if (manualScanningPopup != null && manualScanningPopup.isVisible()) {
            manualScanningPopup.dismissAllowingStateLoss();
        }

        super.onPause();
    }

    /**
     * The preview stops here and starts again in onStart through setupScanningMethod.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopCamera();
    }

    private void stopCamera() {
        if (cameraSourcePreview != null) {
            cameraSourcePreview.stop();
        }
    }

    /**
     * Called by the processor for each detected serial. A beep failure is swallowed so it cannot
     * stop the scan from being handled. Detection is paused after the hand-off and resumes only
     * through resumeScanning or another resume call.
     */
    public void handleResult(String result) {
        shouldDisplayManualScanningPopup = false;
        try {
            ScannerUtils.playBeepOnDetection();
        } catch (Exception ignore) {
        }

        if (result == null) {
            return;
        }

        handleScannedSerial(result.trim());
        Analytics.sendEvent("Scan screen", "user scan item");
        pauseCameraDetection();
    }

    @Override
    public void onSuppliesItemsReceived(List<SuppliesItemViewModel> result, boolean isReloading) {

    }

    @Override
    public void onCloseShipmentsResponseReceived(boolean isFound) {}

    /**
     * Shows the presenter's error as a toast, then runs the error UI, which also resumes scanning.
     */
    @Override
    public void onError(APIException exception, String reqId) {
        HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, exception));
        setScannerErrorUI();
    }

    /**
     * Plays the failure beep, turns the finder border and the progress bar red, then lets
     * resumeScanning restore the normal look after SCANNING_DELAY.
     */
    private void setScannerErrorUI() {
        ScannerUtils.playBeepOnFailure();
        setScannerViewBorderColor(errorScanColor);
        setErrorProgressbarView();
        resumeScanning();
        Analytics.sendEvent("Scan screen", "user scan item");
    }

    private void setDefaultScannerColor() {
        loadingBar.setVisibility(View.GONE);
        loadingBar.setIndeterminate(true);
        loadingBar.setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));
    }

    /**
     * Shows the bar in its red, determinate form as the error marker; setUpProgressBar and
     * setDefaultScannerColor undo this.
     */
    private void setErrorProgressbarView() {
        loadingBar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.scanning_error, null));
        loadingBar.setIndeterminate(false);
        loadingBar.setVisibility(View.VISIBLE);
    }

    /**
     * Handles three kinds of result: a manual serial from ManualScanningActivity; a cycle-count
     * request to go to add-to-inventory, which opens that screen and closes this one; and detail
     * screens whose request code maps to a SupplyScreenDetailType, where RESULT_OK closes this
     * screen. After proof of delivery the cached inventory is also set to reload automatically and
     * updated.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SupplyScreenDetailType type = SupplyScreenDetailType.from(requestCode);

        if (resultCode == RESULT_OK
                && requestCode == MANUAL_ACTIVITY_REQUEST_NUMBER
                && data != null
                && data.getExtras() != null
                && data.getExtras().containsKey("manually_scanned_serial_arg")) {
            manuallyScannedSerial = data.getExtras().getString("manually_scanned_serial_arg");
            onManuallyScannedSerial();
        }

        if (resultCode == SupplyCycleCountActivity.RESULT_NAV_TO_ADD_TO_INVENTORY) {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("model_arg")) {
                SuppliesItemViewModel model = (SuppliesItemViewModel) data.getExtras().get("model_arg");
                SupplyAddToInventoryActivity.startActivityForResult(this, model);
                finish();
            }
        } else if (type != null) {
            switch (type) {

                case CYCLE_COUNT:
                case SUPPLY_ITEM_CONSUMPTION:
                case AD_HOC:
                case ADD_TO_INVENTORY:
                    if (resultCode == RESULT_OK) {
                        finish();
                    }
                    break;
                case PROOF_OF_DELIVERY:
                    if (resultCode == RESULT_OK) {
                        finish();
                        SuppliesObservableUtils.setAutomaticReload(true);
                        SuppliesObservableUtils.update();
                    }
                    break;
            }
        }
    }

    @Override
    public void onGettingPressFamilies(List<String> result, boolean isReloading) {

    }

    @Override
    public void onConfirmPODResponseReceived(boolean isSuccess, APIException exception) {

    }

    @Override
    public void onOpenShipmentsDataReceived(List<ScannedShipperItemViewModel> result) {

    }

    /**
     * The search box is cleared first in either case. A null result shows the error UI and a
     * not-found toast; otherwise the proof-of-delivery screen opens with the shipper.
     */
    @Override
    public void onScannedShipperItemDataReceived(ScannedShipperItemViewModel result) {
        clearSearchArea();
        if (result == null) {
            setScannerErrorUI();
            HPUIUtils.displayToast(ScanSupplyItemActivity.this, getString(R.string.activity_scan_supplies_shipper_item_not_found));
            Analytics.sendEvent("Scan screen", String.format("shipper detection result (%s)", getResources().getString(R.string.supplies_scan_item_invalid)));
        } else {
            Analytics.sendEvent("Scan screen", String.format("shipper detection result (%s)", getResources().getString(R.string.supplies_scan_item_valid)));
            ProofOfDeliveryNavigator.navigateToProofOfDelivery(this, result, ProofOfDeliveryActivity.PODScreenModesEnum.PROOF_OF_DELIVERY_MODE);
        }
    }

    private void clearSearchArea() {
        scanSearchEditText.setText(null);
        scanSearchEditText.clearComposingText();
    }

    private void pauseCameraDetection() {
        getBarcodeScanningProcessor().pauseScanning();
    }

    /**
     * The Handler posts to the calling thread's looper, so everything here runs after
     * SCANNING_DELAY. The search text is kept while the manual popup is pending.
     */
    private void resumeScanning() {
        new Handler().postDelayed(() -> {
            setUpProgressBar();
            resumeCameraDetection();
            setScannerViewBorderColor(scanViewBorderColor);
            setDefaultScannerColor();
            if (!shouldDisplayManualScanningPopup) {
                clearSearchArea();
            }
        }, SCANNING_DELAY);
    }

    private void setScannerViewBorderColor(int color) {
        getBarcodeScanningProcessor().setZxingFinderBorderColor(color);
    }

    /**
     * Fills the shared suggestions list with shipper numbers through a new adapter and adds an
     * empty selectable footer; a null or empty result hides the list.
     */
    @Override
    public void onShippersNumbersReceived(List<String> result) {
        if (result != null && result.size() > 0) {
            suggestionsListView.setVisibility(View.VISIBLE);
            SuggestionsAdapter suggestionsAdapter = new SuggestionsAdapter(this);
            suggestionsAdapter.update(result);
            suggestionsListView.setAdapter(suggestionsAdapter);
            suggestionsListView.addFooterView(new View(this), null, true);
        } else {
            suggestionsListView.setVisibility(View.GONE);
        }
    }

    /**
     * Channel mode means track and trace is enabled; isPSPMode is its negation.
     */
    private boolean isChannelMode() {
        return PermissionsManager.getInstance().isTrackAndTraceEnabled();
    }

    private boolean isPSPMode() {
        return !PermissionsManager.getInstance().isTrackAndTraceEnabled();
    }


    @Override
    public void onCompleteFullCycleCountResponseReceived(boolean isSuccessful, APIException error) {

    }

    @Override
    public void onGettingInventoriesSites(List<InventorySitesViewModel> inventorySitesViewModels) {

    }

    /**
     * Receives the presenter's reply or a local part-table match. Null means the item is unknown:
     * the error UI, a toast and then the manual-entry popup. Main-supply and other items take the
     * same path and differ only in the analytics label; the box is cleared afterwards in every
     * case.
     */
    @Override
    public void onIdentifySupplyItemReceived(@Nullable ScannedSupplyItemViewModel result) {
        if (result == null) {
            Analytics.sendEvent("Scan screen", String.format("item detection result(%s)", getResources().getString(R.string.supplies_scan_item_invalid)));
            setScannerErrorUI();
            HPUIUtils.displayToast(this, getString(R.string.supplies_scan_item_invalid_item_number, this.scannedOrTypedItemNumber));
            displayManualScanningPopup();
        } else if (result.isMainSupply()) {
            handleScannedResult(result);
            Analytics.sendEvent("Scan screen", String.format("item detection result(%s)", getString(R.string.supplies_scan_item_main_supply)));
        } else {
            handleScannedResult(result);
            Analytics.sendEvent("Scan screen", String.format("item detection result(%s)", getString(R.string.supplies_scan_item_valid)));
        }
        clearSearchArea();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void hideErrorView() {

    }

    @Override
    public void showErrorView(String errorMessage, APIException retrofitException) {

    }

    @Override
    public void showEmptyListView() {

    }

    @Override
    public void hideEmptyListView() {

    }

    /**
     * Closes any manual popup and looks up the identified part by name in the cache. On the
     * search-item screen a cached item is returned to the caller, and otherwise the not-found
     * dialog is shown. Other categories pass the cached model, or one built from the part data, to
     * moveToTheNextScreen with the scanned string.
     */
    private void handleScannedResult(ScannedSupplyItemViewModel result) {
        setUpProgressBar();

        if (manualScanningPopup != null && manualScanningPopup.isVisible()) {
            manualScanningPopup.dismissAllowingStateLoss();
        }
        SuppliesItemViewModel existingItem = checkIfScannedItemIsAlreadyFetched(result.getPartData().getName());
        if (nextScreenCategory == ScanningSuppliesItemCategoryEnum.SEARCH_ITEM) {
            if (existingItem == null) {
                onScannedItemNotAlreadyFetched(result);
            } else {
                onSearchSuggestionItemClicked(existingItem.getItemNumber(), InventoryStatusCategories.getCategoryFromStatus(existingItem.getInventoryStatus()));
            }
        } else {
            SuppliesItemViewModel model = existingItem == null ? mapScannedSupplyItem(result) : existingItem;
            moveToTheNextScreen(model, result.getScannedString());
        }
    }

    /**
     * Generic failure: error UI plus the default error toast.
     */
    private void onScannerError() {
        setScannerErrorUI();
        HPUIUtils.displayToast(this, getResources().getString(R.string.default_error));
    }

    /**
     * Returns at once if a not-found dialog is already showing. Channel mode and PSP mode follow
     * the same shape. With the mode's permission (and, for channel, when not viewing customer
     * inventory) a dialog is shown: only an OK button when a press-family filter is active,
     * otherwise an offer to add the item through cycle count. Without that permission a filter
     * still gets the OK dialog, and anything else gets a toast.
     */
    private void onScannedItemNotAlreadyFetched(ScannedSupplyItemViewModel scannedItemViewModel) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        List<String> selectedPressFamilies = SIMFilterManager.getInstance().getCachedSelectedPressFamilies(euid);
        boolean isPressFamiliesFilterApplied = selectedPressFamilies != null && !selectedPressFamilies.isEmpty();

        String selectedWarehouseEuid = PrintOSPreferences.getInstance(this).getSelectedWarehouseEuid();
        boolean isChannelViewingCustomerInventory = isChannelMode() && PrintOSPreferences.getInstance(this).getChannelViewingCustomerInventory(selectedWarehouseEuid);

        HPDialog.Builder dialogBuilder = HPDialog.Builder.create();
        // Not cancelable, so the dialog closes only through a button and each button resumes
        // scanning.
        dialogBuilder.setCancelable(false);
        if (isChannelMode()) {
            if (SuppliesDataManager.hasChannelPermissions() && !isChannelViewingCustomerInventory) {
                if (isPressFamiliesFilterApplied) {
                    dialogBuilder.setBody(getString(R.string.fragment_supplies_search_not_found_with_selected_press_families));
                    dialogBuilder.setPositiveButton(getString(R.string.fragment_supplies_search_not_found_with_selected_press_families_ok), view -> resumeScanning());
                } else {
                    dialogBuilder.setBody(String.format(getString(R.string.fragment_supplies_search_not_found), scannedItemViewModel.getPartData().getName()));
                    dialogBuilder.setPositiveButton(getString(R.string.fragment_supplies_add_item_to_inventory_yes), view -> {
                        resumeScanning();
                        SupplyCycleCountActivity.startActivityForResult(ScanSupplyItemActivity.this,
                                mapScannedSupplyItem(scannedItemViewModel), true, false, blockScanning);
                    }).setNegativeButton(getString(R.string.fragment_supplies_add_item_to_inventory_no), view -> resumeScanning()).setButtonStyle(1);
                }
                alertDialog = dialogBuilder.build();
                alertDialog.show(getSupportFragmentManager());
            } else if (isPressFamiliesFilterApplied) {
                dialogBuilder.setBody(getString(R.string.fragment_supplies_search_not_found_with_selected_press_families));
                dialogBuilder.setPositiveButton(getString(R.string.fragment_supplies_search_not_found_with_selected_press_families_ok),
                        view -> resumeScanning());
                alertDialog = dialogBuilder.build();
                alertDialog.show(getSupportFragmentManager());
            } else {
                showItemNotFoundToast();
            }
        }
        // Checked separately rather than as an else branch; the checks compare the same enabled
        // flag, so only one of the two branches runs.
        if (isPSPMode()) {
            if (SuppliesDataManager.hasSIMPermissions()) {
                if (isPressFamiliesFilterApplied) {
                    dialogBuilder.setBody(getString(R.string.fragment_supplies_search_not_found_with_selected_press_families));
                    dialogBuilder.setPositiveButton(getString(R.string.fragment_supplies_search_not_found_with_selected_press_families_ok), view -> resumeScanning());
                } else {
                    dialogBuilder.setBody(String.format(getString(R.string.fragment_supplies_search_not_found), scannedItemViewModel.getPartData().getName()));
                    dialogBuilder.setPositiveButton(getString(R.string.fragment_supplies_add_item_to_inventory_yes), view -> {
                        resumeScanning();
                        SupplyCycleCountActivity.startActivityForResult(ScanSupplyItemActivity.this, mapScannedSupplyItem(scannedItemViewModel), true, false, blockScanning);
                    }).setNegativeButton(getString(R.string.fragment_supplies_add_item_to_inventory_no), view -> resumeScanning()).setButtonStyle(1);
                }
                alertDialog = dialogBuilder.build();
                alertDialog.show(getSupportFragmentManager());
            } else if (isPressFamiliesFilterApplied) {
                dialogBuilder.setBody(getString(R.string.fragment_supplies_search_not_found_with_selected_press_families));
                dialogBuilder.setPositiveButton(getString(R.string.fragment_supplies_search_not_found_with_selected_press_families_ok), view -> resumeScanning());
                alertDialog = dialogBuilder.build();
                alertDialog.show(getSupportFragmentManager());
            } else {
                showItemNotFoundToast();
            }
        }
    }

    /**
     * Copies six part fields into a new model; nothing else is set here, so fields such as the
     * last cycle-count date hold whatever a new SuppliesItemViewModel starts with.
     */
    private SuppliesItemViewModel mapScannedSupplyItem(ScannedSupplyItemViewModel scannedItemViewModel) {
        SuppliesItemViewModel result = new SuppliesItemViewModel();
        result.setItemNumber(scannedItemViewModel.getPartData().getName());
        result.setDescription(scannedItemViewModel.getPartData().getDescription());
        result.setMPS(scannedItemViewModel.getPartData().getMPS());
        result.setCategory(scannedItemViewModel.getPartData().getCategory());
        result.setMainSupply(scannedItemViewModel.getPartData().isMainSupply());
        result.setTrackAndTrace(scannedItemViewModel.getPartData().isTrackAndTrace());

        return result;
    }

    private void logUserEnterScreen() {
        Analytics.sendEvent("view screen", "supply scan");
    }

    /**
     * A null model gives a toast and resumed scanning. Otherwise nextScreenCategory must already
     * be set, which handleScannedSerial does. Consumption and ad hoc go to cycle count first when
     * the item has no last cycle-count date; cycle count and any other type go to cycle count.
     * SEARCH_ITEM has no type, so nothing starts.
     */
    private void moveToTheNextScreen(SuppliesItemViewModel model, String serial) {
        if (model == null) {
            showItemNotFoundToast();
            resumeScanning();
            return;
        }
        if (nextScreenCategory.getType() != null) {
            clearSearchArea();
            switch (nextScreenCategory.getType()) {
                case SUPPLY_ITEM_CONSUMPTION:
                    if (TextUtils.isEmpty(model.getLastCycleCountDate())) {
                        SupplyCycleCountActivity.startActivityForResult(ScanSupplyItemActivity.this, model, true, true, blockScanning, serial);
                    } else {
                        SupplyConsumptionActivity.startActivityForResult(ScanSupplyItemActivity.this, model, serial);
                    }
                    break;
                case AD_HOC:
                    if (TextUtils.isEmpty(model.getLastCycleCountDate())) {
                        SupplyCycleCountActivity.startActivityForResult(ScanSupplyItemActivity.this, model, true, true, blockScanning, serial);
                    } else {
                        SupplyAdHocActivity.startActivityForResult(ScanSupplyItemActivity.this, model, serial);
                    }
                    break;
                case CYCLE_COUNT:
                default:
                    SupplyCycleCountActivity.startActivityForResult(ScanSupplyItemActivity.this, model, true, false, blockScanning, serial);
            }
        }
    }

    /**
     * Runs the error UI and names the last scanned or typed number in the toast.
     */
    private void showItemNotFoundToast() {
        setScannerErrorUI();
        HPUIUtils.displayToast(this, getString(R.string.supplies_scan_item_invalid_item_number, this.scannedOrTypedItemNumber));
    }

    /**
     * EventBus delivers SearchSuggestionItemClickedEvent on the main thread in posting order, and
     * the handler forwards it to the overload below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSearchSuggestionItemClicked(SearchSuggestionItemClickedEvent event) {
        InventoryStatusCategories categoryFromStatus = event.getCategoryFromStatus();
        onSearchSuggestionItemClicked(event.getItemNumber(), categoryFromStatus);
    }

    /**
     * Returns the chosen item number and category to the caller as RESULT_OK and closes this
     * screen.
     */
    public void onSearchSuggestionItemClicked(String itemNumber, InventoryStatusCategories category) {
        HPUIUtils.hideSoftKeyboard(this, scanSearchEditText);
        Intent data = new Intent();
        data.putExtra(SEARCH_SUGGESTION_SELECTED_ITEM_NUMBER, itemNumber);
        data.putExtra(SEARCH_SUGGESTION_SELECTED_ITEM_CATEGORY, category);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Lists shipper numbers on the proof-of-delivery screen; tapping a row makes the same
     * presenter request that scanItem makes for a scanned shipper number.
     */
    private class SuggestionsAdapter extends ArrayAdapter<String> {

        private final LayoutInflater inflater;

        SuggestionsAdapter(Context context) {
            super(context, 0);
            // Automatic notification is off, so update can add every row and then notify once.
            setNotifyOnChange(false);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            // Reuses the recycled row view when the list provides one and inflates a new row
            // otherwise.
            if (convertView == null) {
                view = inflater.inflate(R.layout.shipper_suggestion_item_layout, null);
            } else {
                view = convertView;
            }
            String shipperNumber = getItem(position);

            if (shipperNumber != null) {
                TextView shipperNumberTextview = view.findViewById(R.id.shipper_number_text_view);
                shipperNumberTextview.setText(getString(R.string.activity_scan_supplies_shipper_number_suggestion, shipperNumber));
                // The 56 dp minimum height is converted to pixels for the current screen density.
                view.setMinimumHeight(HPUIUtils.dpToPx(PrintOSApplication.getAppContext(), 56));
                // The row is disabled for 1000 ms after a tap to drop repeat taps; without a
                // presenter only the analytics event is sent.
                view.setOnClickListener(v -> {
                    if (presenter != null) {
                        presenter.getScannedShipperItem(shipperNumber, euid);
                        view.setEnabled(false);
                        view.postDelayed(() -> view.setEnabled(true), 1000);
                    }

                    Analytics.sendEvent("Scan screen", "user clicks on suggested shipment");
                });

            }
            return view;
        }

        /**
         * Replaces the contents with the given list, where null leaves the list empty, and then
         * notifies the list view once.
         */
        public void update(List<String> data) {
            this.clear();
            if (data != null) {
                for (String item : data) {
                    add(item);
                }
            }
            notifyDataSetChanged();
        }

    }

}
