/*
 * Runs a camera barcode scanner and a typed-search box for one of four supply workflows, chosen by
 * the title string id passed in the FAB_SCREEN extra. Every scanned or typed number goes through
 * scanItem. For proof of delivery it asks the presenter for a shipper item; for the other
 * workflows it reuses a model cached by SuppliesObservableUtils or asks the presenter to identify
 * the part. The SuppliesView callbacks then either open the next screen for a result, or show a
 * toast and resume the camera preview after a one second delay. On Android M and later the camera
 * permission is checked, and a denial shows an error layout with a link that asks again or opens
 * settings. The camera starts in onResume and stops in onPause, and a lit flash is switched off
 * first.
 */
package com.hp.printosmobile.presentation.modules.supplies.scanning;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesObservableUtils;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesPresenter;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesView;
import com.hp.printosmobile.presentation.modules.supplies.inventorysitedialog.InventorySitesViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanSupplyItemActivity extends BaseActivity implements ZXingScannerView.ResultHandler, SuppliesView {

    /**
     * Compared case-insensitively with the identify result in onIdentifySupplyItemReceived. A
     * result equal to none of these, or VALID without part data, opens no screen and shows no
     * toast.
     */
    private static final String INVALID_ITEM = "INVALID";
    private static final String MAIN_SUPPLY_ITEM = "MAIN_SUPPLY";
    private static final String VALID_ITEM = "VALID";

    /**
     * Public positions that this class only passes into the category enum's position field.
     */
    public static final int FAB_PROOF_OF_DELIVERY_POSITION = 2;
    public static final int FAB_SUPPLY_ITEM_CONSUMPTION_POSITION = 3;
    public static final int FAB_AD_HOC_INVENTORY_CHANGE_POSITION = 4;
    public static final int FAB_CYCLE_COUNT_POSITION = 5;
    /**
     * Length of the search box fade, in milliseconds, that runs when leaving with back.
     */
    private static final long TRANSITION_ANIMATION_DURATION = 300;
    /**
     * Milliseconds that resumeScanning waits before restarting the preview and clearing the search
     * box after a failed lookup.
     */
    private static final long SCANNING_DELAY = 1000;

    /**
     * Request code that onRequestPermissionsResult matches for the camera permission dialog.
     */
    private static final int REQUEST_CAMERA = 1;

    @Bind(R.id.scannerView)
    ZXingScannerView scannerView;
    @Bind(R.id.flash_btn)
    ImageView flashBtn;
    @Bind(R.id.toolbar_display_title)
    TextView toolbarDisplayName;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.scan_search_edit_text)
    HPEditText scanSearchEditText;

    @Bind(R.id.suggestionsListView)
    ListView suggestionsListView;

    @Bind(R.id.error_list_layout)
    View errorListLayout;

    @Bind(R.id.error_text_view)
    TextView errorTextView;

    @Bind(R.id.button_turn_on)
    TextView turnOnTextView;

    /**
     * Changed only by onFlashButtonClicked; onPause and onDestroy call that toggle when this is
     * true, so the flash is off when the camera stops.
     */
    private boolean isFlashTurnedOn;
    /**
     * String id from the FAB_SCREEN extra. It is the toolbar title and also the key for finding
     * the category enum, and it stays 0 when the extra is absent.
     */
    private int selectedScreenTitleResourceId;

    private SuppliesPresenter presenter;

    /**
     * Inventory site id read from preferences in onCreate and sent with every shipper request and
     * suggestion request.
     */
    private String euid;

    /**
     * Last non-empty number passed to scanItem. It is kept so the invalid-item toast can show it,
     * because the identify callback does not return it.
     */
    private String scannedOrTypedItemNumber;


    /**
     * Set on every non-empty scanItem call; moveToTheNextScreen switches on its type, so it must
     * be set before an identify result is handled.
     */
    private ScanningSuppliesItemCategoryEnum nextScreenCategory;

    /**
     * Created on the first scan and reused for later beeps; released and nulled in onDestroy.
     */
    private ToneGenerator toneGenerator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initPresenter so the suggestion request below already has the site id.
        euid =  PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        Bundle bundle = getIntent().getExtras();
        // Without the extra, no presenter, toolbar or search box is set up, and presenter stays
        // null.
        if (bundle != null && bundle.containsKey("FAB_SCREEN")) {
            selectedScreenTitleResourceId = bundle.getInt("FAB_SCREEN");
            initPresenter();
            setUpToolbar();
            setUpSearchBox();
            // Only the proof-of-delivery workflow asks for shipper number suggestions.
            if (ScanningSuppliesItemCategoryEnum.getEnumFromTitleResourceId(selectedScreenTitleResourceId) == ScanningSuppliesItemCategoryEnum.PROOF_OF_DELIVERY) {
                setUpSuggestionsLayout();

            }
        }
        // Runtime permissions exist from API 23 (M). Below that the permission is granted at
        // install, so no check or request is made.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= android.os.Build.VERSION_CODES.M) {
            if(!checkPermission()) {
                requestPermission();

            }
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // shouldShowRequestPermissionRationale is true after a plain denial and false once the
            // user has chosen not to be asked again. The label therefore offers either another
            // request or a trip to the settings page.
            turnOnTextView.setText(getString(shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                    ? R.string.activity_scan_supplies_turn_on_camera_permission
                    : R.string.activity_scan_supplies_turn_on_camera_permission_by_settings));

            turnOnTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            requestPermission();
                        } else {
                            // Opens this app's details page in the system settings, where the user
                            // can grant the camera permission by hand.
                            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            i.addCategory(Intent.CATEGORY_DEFAULT);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                        }
                    }
                }
            });
        }
        Analytics.sendEvent("view screen", "supply scan");
    }

    private void setUpSuggestionsLayout() {
        presenter.getShippersNumbersSuggestions(euid);
    }

    private void initPresenter() {
        presenter = new SuppliesPresenter();
        presenter.attachView(this);
    }

    private void setUpSearchBox() {
        scanSearchEditText.setHint(ScanningSuppliesItemCategoryEnum.getEnumFromTitleResourceId(selectedScreenTitleResourceId).getSearchHintResourceId());
        scanSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action submits the text; any other action returns
                // false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    HPUIUtils.hideSoftKeyboard(ScanSupplyItemActivity.this, scanSearchEditText);
                    String textResult = scanSearchEditText.getText().toString().trim();
                    scanItem(textResult);
                    Analytics.sendEvent("Scan screen", "user type part number");
                    handled = true;
                }

                return handled;

            }
        });

    }

    /**
     * Empty or blank input is ignored, and the last number and category stay as they were.
     */
    private void scanItem(String scanOrTypingResult) {
        if (!TextUtils.isEmpty(scanOrTypingResult)) {
            scannedOrTypedItemNumber = scanOrTypingResult;
            nextScreenCategory = ScanningSuppliesItemCategoryEnum.getEnumFromTitleResourceId(selectedScreenTitleResourceId);
            // Proof of delivery always asks the server by shipper number. The other workflows
            // first try the cached model, so an item that is already known opens its next screen
            // without a request.
            if (nextScreenCategory == ScanningSuppliesItemCategoryEnum.PROOF_OF_DELIVERY) {
                presenter.geScannedShipperItem(scanOrTypingResult, euid);
            } else {
                SuppliesItemViewModel itemModel = checkIfScannedItemIsAlreadyFetched(scanOrTypingResult);
                if (itemModel != null) {
                    moveToTheNextScreen(itemModel);
                } else {
                    presenter.scanSupplyItemWithNumber(scanOrTypingResult);
                }
            }
        }
    }

    /**
     * A null return means the number is not in the cache, and scanItem then asks the presenter to
     * identify it.
     */
    private SuppliesItemViewModel checkIfScannedItemIsAlreadyFetched(String scanOrTypingResult) {
        return SuppliesObservableUtils.getModel(scanOrTypingResult);
    }

    private void setUpToolbar() {
        toolbarDisplayName.setText(PrintOSApplication.getAppContext().getResources().getString(selectedScreenTitleResourceId));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The toolbar's up arrow arrives as android.R.id.home and is handled in
            // onOptionsItemSelected.
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private boolean checkPermission() {
        return (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.supply_scan_item_view;
    }


    @OnClick(R.id.flash_btn)
    void onFlashButtonClicked() {
        // The field, the icon and the camera torch are changed together so they always agree.
        isFlashTurnedOn = !isFlashTurnedOn;
        flashBtn.setImageResource(isFlashTurnedOn ? R.drawable.icon_flashlight_on_blue : R.drawable.icon_flashlight_off_blue);
        scannerView.setFlash(isFlashTurnedOn);
        Analytics.sendEvent("Scan screen", "user click flashlight");
    }

    @OnClick(R.id.scan_search)
    void onSearchButtonClicked() {
        Analytics.sendEvent("Scan screen", "user type part number");
        scanItem(scanSearchEditText.getText().toString().trim());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        // The up arrow goes through onBackPressed, so it gets the same fade as the hardware back
        // key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // The fade is started and the activity then finishes right away; the animation does not
        // delay leaving.
        scanSearchEditText.animate().alpha(0f).setDuration(TRANSITION_ANIMATION_DURATION).start();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On M and later the scanner starts only when the camera permission is held; otherwise the
        // error layout from onRequestPermissionsResult stays shown. Below M it always starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermission()) {
                // When the bound view is null, a newly created scanner view becomes the whole
                // content view of the activity.
                if (scannerView == null) {
                    scannerView = new ZXingScannerView(this);
                    setContentView(scannerView);
                }
                initAndStartScanner();
            }
        } else {
            initAndStartScanner();
        }
    }

    private void initAndStartScanner() {
        if (scannerView != null) {
            flashBtn.setVisibility(View.VISIBLE);
            // Only barcode types in this list are decoded by the scanner.
            List<BarcodeFormat> formats = new ArrayList<>();
            formats.add(BarcodeFormat.UPC_E);
            formats.add(BarcodeFormat.QR_CODE);
            formats.add(BarcodeFormat.PDF_417);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.CODE_93);
            formats.add(BarcodeFormat.CODABAR);
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.AZTEC);
            formats.add(BarcodeFormat.UPC_E);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.RSS_14);
            formats.add(BarcodeFormat.RSS_EXPANDED);
            formats.add(BarcodeFormat.DATA_MATRIX);
            formats.add(BarcodeFormat.MAXICODE);
            formats.add(BarcodeFormat.ITF);
            // Hides the permission error because the camera is about to start.
            errorListLayout.setVisibility(View.GONE);
            scannerView.setVisibility(View.VISIBLE);
            scannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
            // Turns off the scanner's laser line and draws a rounded border in the accent color.
            scannerView.setLaserEnabled(false);
            scannerView.setBorderColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));
            scannerView.setIsBorderCornerRounded(true);
            scannerView.setBorderCornerRadius(20);
            scannerView.setBorderStrokeWidth(10);
            scannerView.setFormats(formats);
            scannerView.setAutoFocus(true);
            scannerView.setFocusable(true);
            scannerView.setFocusableInTouchMode(true);
            // Each start here is matched by stopCamera in onPause.
            scannerView.startCamera();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the toggle to switch off a lit flash; this resets the field and the icon, and also
        // sends the flashlight analytics event.
        if (isFlashTurnedOn) {
            onFlashButtonClicked();
        }
        scannerView.stopCamera();
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
        presenter.detachView();
    }

    @Override
    protected void onPause() {
        // Switching the flash off through the toggle before stopping the camera means
        // isFlashTurnedOn is false again, so the next onResume starts with the flash off.
        if (isFlashTurnedOn) {
            onFlashButtonClicked();
        }
        scannerView.stopCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                // An empty result array means the request was interrupted, and nothing changes.
                if (grantResults.length > 0) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        // The user's choice in the dialog can change the rationale state, so the
                        // label is chosen again.
                        turnOnTextView.setText(getString(shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                                ? R.string.activity_scan_supplies_turn_on_camera_permission
                                : R.string.activity_scan_supplies_turn_on_camera_permission_by_settings));
                    }
                    // Only the first entry is read because only the camera permission was
                    // requested.
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // After a denial the error layout shows and the flash button hides. After a
                    // grant nothing is done here; the scanner starts in onResume, which runs again
                    // once the dialog closes.
                    if (!cameraAccepted) {
                        errorListLayout.setVisibility(View.VISIBLE);
                        flashBtn.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void handleResult(final Result rawResult) {
        // Creating or playing the tone can throw when audio is not available. Any failure is
        // ignored so the scan still goes ahead without the beep.
        try {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 300);
            }
            // Plays a 200 ms beep on each decoded barcode.
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 200);
        } catch (Exception e) {
            //do nothing
        }
        String textResult = rawResult.getText();
        // Puts the decoded text in the search box; resumeScanning clears it after a failed lookup.
        scanSearchEditText.setText(textResult);
        scanItem(textResult);
        Analytics.sendEvent("Scan screen", "user scan item");
    }

    /**
     * The scanner screen shows no loading, error or empty views; failures reach the user as toasts
     * from onError and the other result callbacks.
     */
    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void showErrorView(String errorMsg) {
    }

    @Override
    public void hideErrorView() {
    }

    @Override
    public void showEmptyListView() {
    }

    @Override
    public void hideEmptyListView() {
    }

    @Override
    public void onError(APIException error, String errorMsg) {

        // Shows a short error toast and restarts scanning so the user can try again.
        HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, error));
        resumeScanning();

    }

    /**
     * Inventory sites and supply lists are not used by this screen.
     */
    @Override
    public void onGettingInventoriesSites(List<InventorySitesViewModel> inventoriesSites) {

    }

    @Override
    public void onSuppliesItemsReceived(List<SuppliesItemViewModel> list, boolean isRefresh) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A request code that maps to no screen type gives null and is ignored.
        ScanSupplyItemDetailsActivity.ScreenDetailType activity = ScanSupplyItemDetailsActivity.ScreenDetailType.from(requestCode);
        if (activity != null) {
            switch (activity) {
                case SUPPLY_ITEM_CONSUMPTION:
                case CYCLE_COUNT:
                case AD_HOC: {
                    // On success the scanner closes too, so the user goes back past it; a cancel
                    // leaves the scanner open.
                    if (resultCode == Activity.RESULT_OK) {
                        finish();
                    }
                    break;
                }
                case PROOF_OF_DELIVERY: {
                    if (resultCode == Activity.RESULT_OK) {
                        finish();
                        // Only proof of delivery, after success, sets SuppliesObservableUtils to
                        // reload automatically and calls its update.
                        SuppliesObservableUtils.setAutomaticReload(true);
                        SuppliesObservableUtils.update();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onScannedShipperItemDataReceived(ScannedShipperItemViewModel shipperItemViewModel) {
        // A null model means no shipper matched the number, so a not-found toast is shown and
        // scanning resumes.
        if (shipperItemViewModel == null) {
            HPUIUtils.displayToast(this, getString(R.string.activity_scan_supplies_shipper_item_not_found));
            Analytics.sendEvent("Scan screen", String.format("shipper detection result (%s)", getResources().getString(R.string.supplies_scan_item_invalid)));

            resumeScanning();
        } else {
            Analytics.sendEvent("Scan screen", String.format("shipper detection result (%s)", getResources().getString(R.string.supplies_scan_item_valid)));
            ProofOfDeliveryActivity.startActivityForResult(this, shipperItemViewModel, "");

        }
    }

    private void resumeScanning() {
        // After SCANNING_DELAY, 1000 ms, the preview resumes with this activity as the handler and
        // the search box clears. The same barcode left in view is therefore not decoded again at
        // once.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scannerView.resumeCameraPreview(ScanSupplyItemActivity.this);
                scanSearchEditText.setText("");
            }
        }, SCANNING_DELAY);

    }

    @Override
    public void onShippersNumbersReceived(List<String> numbers) {
        // A null or empty list hides the suggestions list.
        if (numbers != null && numbers.size() > 0) {
            suggestionsListView.setVisibility(View.VISIBLE);
            SuggestionsAdapter adapter = new SuggestionsAdapter(this);
            adapter.update(numbers);
            suggestionsListView.setAdapter(adapter);
            suggestionsListView.addFooterView(new View(this), null, true);

        } else {
            suggestionsListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onIdentifySupplyItemReceived(ScannedSupplyItemViewModel scannedSupplyItem) {
        // A null response gets the default error toast and scanning resumes.
        if (scannedSupplyItem == null) {
            HPUIUtils.displayToast(this, getResources().getString(R.string.default_error));
            resumeScanning();
        } else {
            if (scannedSupplyItem.getIdentifyItem().equalsIgnoreCase(INVALID_ITEM)) {
                Analytics.sendEvent("Scan screen", String.format("item detection result(%s)", getResources().getString(R.string.supplies_scan_item_invalid)));
                HPUIUtils.displayToast(this, getString(R.string.supplies_scan_item_invalid_item_number, scannedOrTypedItemNumber));
                resumeScanning();
            } else {
                // MAIN_SUPPLY opens the next screen without checking part data, but VALID needs
                // part data to be present. mapScannedSpplyItem reads getPartData for both.
                if (scannedSupplyItem.getIdentifyItem().equalsIgnoreCase(MAIN_SUPPLY_ITEM)) {
                    Analytics.sendEvent("Scan screen", String.format("item detection result(%s)", getResources().getString(R.string.supplies_scan_item_main_supply)));
                    moveToTheNextScreen(mapScannedSpplyItem(scannedSupplyItem));
                } else if (scannedSupplyItem.getIdentifyItem().equalsIgnoreCase(VALID_ITEM) && scannedSupplyItem.getPartData() != null) {
                    Analytics.sendEvent("Scan screen", String.format("item detection result(%s)", getResources().getString(R.string.supplies_scan_item_valid)));
                    moveToTheNextScreen(mapScannedSpplyItem(scannedSupplyItem));
                }
            }
        }

    }

    /**
     * Copies five fields from the part data into a new list model. The part data must be non-null
     * or these calls fail.
     */
    private SuppliesItemViewModel mapScannedSpplyItem(ScannedSupplyItemViewModel vmModel) {
        SuppliesItemViewModel model = new SuppliesItemViewModel();
        model.setItemNumber(vmModel.getPartData().getName());
        model.setDescription(vmModel.getPartData().getDescription());
        model.setMPS(vmModel.getPartData().getMPS());
        model.setCategory(vmModel.getPartData().getCategory());
        model.setMainSupply(vmModel.getPartData().isMainSupply());
        return model;
    }

    private void moveToTheNextScreen(SuppliesItemViewModel viewModel) {
        // A null model gets the invalid-number toast and scanning resumes.
        if (viewModel == null) {
            HPUIUtils.displayToast(this, getString(R.string.supplies_scan_item_invalid_item_number));
            resumeScanning();
        } else {
            // The workflow type picks the next screen. For example, an ad hoc scan of an item with
            // no last cycle count date opens a cycle count details screen first, while one that
            // has a date opens SupplyAdHocActivity.
            switch (nextScreenCategory.getType()) {
                case CYCLE_COUNT: {
                    ScanSupplyItemDetailsActivity.startActivityForResult(ScanSupplyItemActivity.this, viewModel, nextScreenCategory.getType(), true, false);
                    break;
                }
                case AD_HOC: {
                    if (TextUtils.isEmpty(viewModel.getLastCycleCountDate())) {
                        ScanSupplyItemDetailsActivity.startActivityForResult(this, viewModel, ScanSupplyItemDetailsActivity.ScreenDetailType.CYCLE_COUNT, true, true);
                    } else {
                        SupplyAdHocActivity.startActivityForResult(this, viewModel, nextScreenCategory.getType());
                    }
                    break;

                }

                default:

                    // Supply item consumption also goes to cycle count first when the date is
                    // empty. Every other case opens the details screen for the workflow's own
                    // type.
                    if (TextUtils.isEmpty(viewModel.getLastCycleCountDate()) && nextScreenCategory.getType() == ScanSupplyItemDetailsActivity.ScreenDetailType.SUPPLY_ITEM_CONSUMPTION) {
                        ScanSupplyItemDetailsActivity.startActivityForResult(this, viewModel, ScanSupplyItemDetailsActivity.ScreenDetailType.CYCLE_COUNT, true, true);
                    } else {
                        ScanSupplyItemDetailsActivity.startActivityForResult(ScanSupplyItemActivity.this, viewModel, nextScreenCategory.getType(), true, false);
                    }

                    break;

            }
        }
    }


    @Override
    public void onConfirmPODResponseReceived(boolean result, APIException e) {
        //no implementation needed
    }

    /**
     * Holds the shipper number suggestions. Auto-notify is turned off so that update adds every
     * number and then notifies the list only once.
     */
    public class SuggestionsAdapter extends ArrayAdapter<String> {
        private final LayoutInflater inflater;

        public SuggestionsAdapter(Context context) {
            super(context, 0);
            setNotifyOnChange(false);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views that the ListView hands back are reused; a new row is inflated only when
            // convertView is null.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.shipper_suggestion_item_layout, null);
            }
            final String suggestion = getItem(position);
            TextView textView = (TextView) convertView.findViewById(R.id.shipper_number_text_view);
            // Each row shows the number inside a formatted string and is at least 56 dp tall.
            textView.setText(getString(R.string.activity_scan_supplies_shipper_number_suggestion, suggestion));
            convertView.setMinimumHeight(HPUIUtils.dpToPx(PrintOSApplication.getAppContext(), 56));
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tapped suggestion goes straight to the shipper lookup and skips scanItem,
                    // so scannedOrTypedItemNumber and nextScreenCategory stay unchanged.
                    presenter.geScannedShipperItem(suggestion, euid);
                    Analytics.sendEvent("Scan screen", "user clicks on suggested shipment");

                }
            });
            return convertView;
        }

        /**
         * Clears the old numbers and adds the new ones; a null list leaves the adapter empty. One
         * notify call then refreshes the list.
         */
        public void update(List<String> numbers) {
            clear();
            if (numbers != null) {
                for (String number : numbers) {
                    add(number);
                }
            }
            this.notifyDataSetChanged();
        }
    }

    /**
     * Each workflow holds its title string, position, search hint, icon, suggestions flag and
     * details screen type. The title string id is the key passed in FAB_SCREEN and resolved by
     * getEnumFromTitleResourceId.
     */
    public enum ScanningSuppliesItemCategoryEnum {

        PROOF_OF_DELIVERY(R.string.fragment_supplies_menu_proof_of_delivery, FAB_PROOF_OF_DELIVERY_POSITION, R.string.proof_of_delivery_search_hint_text, R.drawable.icon_proof_white, true, ScanSupplyItemDetailsActivity.ScreenDetailType.PROOF_OF_DELIVERY),
        SUPPLY_ITEM_CONSUMPTION(R.string.fragment_supplies_menu_supply_item_consumption, FAB_SUPPLY_ITEM_CONSUMPTION_POSITION, R.string.item_consumption_search_hint_text, R.drawable.icon_consumption_white, false, ScanSupplyItemDetailsActivity.ScreenDetailType.SUPPLY_ITEM_CONSUMPTION),
        AD_HOC_INVENTORY_CHANGE(R.string.fragment_supplies_menu_ad_hoc_inventory_change, FAB_AD_HOC_INVENTORY_CHANGE_POSITION, R.string.ad_hoc_inventory_search_hint_text, R.drawable.icon_adhoc_white, false, ScanSupplyItemDetailsActivity.ScreenDetailType.AD_HOC),
        CYCLE_COUNT(R.string.fragment_supplies_menu_cycle_count, FAB_CYCLE_COUNT_POSITION, R.string.cycle_count_search_hint_text, R.drawable.icon_cycle_count_white, false, ScanSupplyItemDetailsActivity.ScreenDetailType.CYCLE_COUNT);

        private final int titleResourceId;
        private final int position;
        private final int searchHintResourceId;
        private final int iconResourceId;
        private final boolean isSuggestionsAvailable;
        private final ScanSupplyItemDetailsActivity.ScreenDetailType type;


        ScanningSuppliesItemCategoryEnum(int titleResourceId, int position, int searchHintResourceId, int iconResourceId, boolean isSuggestionsAvailable, ScanSupplyItemDetailsActivity.ScreenDetailType type) {
            this.titleResourceId = titleResourceId;
            this.position = position;
            this.searchHintResourceId = searchHintResourceId;
            this.iconResourceId = iconResourceId;
            this.isSuggestionsAvailable = isSuggestionsAvailable;
            this.type = type;
        }

        /**
         * Compares the id with each constant's title id in turn. An id that matches none, such as
         * 0 when no extra was passed, returns null.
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

        public ScanSupplyItemDetailsActivity.ScreenDetailType getType() {
            return type;
        }

    }


}
