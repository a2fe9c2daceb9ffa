/*
 * Screen for recording an ad hoc inventory change on one supply item. Reasons are requested from
 * the presenter when the screen is created and shown in a spinner behind a hint entry. The submit
 * button checks quantity, reason, image and description, then sends the request through the
 * presenter; on success the screen finishes with RESULT_OK. Images are picked through a floater,
 * gated by runtime permissions, returned to onActivityResult and uploaded. The upload result then
 * goes to the ImagePickerListener stored at the last attach click. Quantity is the base class's
 * value, or the scanned deep unit count when scanning is required.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesObservableUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.BoxesAndUnitsEventHandlerType;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.ImagePicker;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.ImagePickerListener;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.PspScanSerialsUi;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.utils.RuntimePermissionManager;
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, the image picker's attach listener and the reason spinner's
 * selection listener, and fills in the hooks SupplyEditBaseActivity asks for.
 */
public class SupplyAdHocActivity extends SupplyEditBaseActivity implements SupplyAdHocView, ImagePicker.ImagePickerClickListener, AdapterView.OnItemSelectedListener {

    private static final String TAG = SupplyAdHocActivity.class.getSimpleName();

    @BindView(android.R.id.content)
    View content;

    @BindView(R.id.loading_indicator)
    View loadingIndicator;

    @BindView(R.id.image_picker)
    ImagePicker imagePicker;

    @BindView(R.id.content_layout)
    View contentLayout;

    @BindView(R.id.description_edit_text)
    EditText descriptionTextView;

    @BindView(R.id.reason_spinner)
    Spinner reasonSpinner;

    @BindView(R.id.submit_button)
    View submitButton;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.cant_order_msg_view)
    View cantOrderMsgView;

    @BindView(R.id.category_image_view)
    ImageView categoryImageView;

    @BindView(R.id.item_number_text_view)
    TextView itemNumberTextView;

    @BindView(R.id.item_name_text_view)
    TextView itemNameTextView;

    @BindView(R.id.currency_text_view)
    TextView currencyTextView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;
    @BindView(R.id.toolbar_underline)
    View toolbarUnderline;

    @BindView(R.id.form_layout)
    View formLayout;

    @BindView(R.id.box_unit_ui)
    View boxUnitUi;

    @BindView(R.id.boxes_units_layout)
    BoxesAndUnitsLayout boxesUnitsLayout;

    @BindView(R.id.psp_scan_serial_ui)
    PspScanSerialsUi pspScanSerialUi;

    /**
     * Text color for position 0 (the hint) in the closed spinner only; every other row, drop-down
     * rows included, uses spinnerItemTextColor.
     */
    @BindColor(R.color.c212)
    int spinnerHintTextColor;

    @BindColor(R.color.c224op)
    int spinnerItemTextColor;

    private SupplyAdHocPresenter supplyAdHocPresenter;
    /**
     * Stays null until a real reason (position above 0) is picked, and is set back to null when
     * the scanned count drops to zero; onSubmitClicked refuses to submit while it is null.
     */
    private SupplyAdHocReasonViewModel selectedReasonViewModel;

    /**
     * Turns a reason hint into the description placeholder, for example "Describe the damage"
     * becomes "Describe the damage...".
     */
    private static final String HINT_STRING_FORMAT = "%s...";

    /**
     * Compared case-insensitively with each reason's type; a matching reason is offered only for
     * items of the bid category.
     */
    private static final String BID_CATEGORY_RESTRICTED_REASON = "Return";

    /**
     * Request codes passed to the external image picker; onActivityResult accepts a result only
     * for these two codes with RESULT_OK.
     */
    private static final int OPEN_CAMERA_ACTIVITY_REQUEST_CODE = 1;
    private static final int SELECT_IMAGE_ACTIVITY_REQUEST_CODE = 2;

    /**
     * Permission request codes, kept apart from the activity codes so onPermissionGranted and
     * onPermissionBlocked can tell a camera request from a gallery request.
     */
    private static final int OPEN_CAMERA_PERMISSION_REQUEST_CODE = 1001;
    private static final int SELECT_IMAGE_PERMISSION_REQUEST_CODE = 1002;

    private final String[] cameraPermission = {Manifest.permission.CAMERA};

    protected Uri captureImageUri;

    /**
     * Same as the three-argument overload with a null bid id.
     */
    public static void startActivityForResult(Activity activity, SuppliesItemViewModel model) {
        startActivityForResult(activity, model, null);
    }

    public static void startActivityForResult(Activity activity, SuppliesItemViewModel model, String bidId) {
        // Hands off to the base class starter with the AD_HOC screen type and an empty bundle, so
        // the result comes back to the calling activity.
        startActivityForResult(activity, SupplyAdHocActivity.class, SupplyScreenDetailType.AD_HOC, new Bundle(), model, bidId);
    }

    /**
     * Set on every attach click and replaced by the next one; while it is null,
     * onImageSuccessfullyUploaded skips the hand-off but still logs the event.
     */
    ImagePickerListener imagePickerListener;

    @Override
    public void onCreate(Bundle inBundle) {
        super.onCreate(inBundle);
        // Reasons are requested on every creation, recreation included; the answer arrives through
        // setAdHocReasons or onReasonRetrievalFailure.
        loadAdHocReasons();
    }

    @Override
    void setupToolbar() {
        SupplyScreenDetailsUtils.setupToolbar(this, getScreenDetailType(), toolbar, toolbarUnderline, toolbarDisplayName);
    }

    @Override
    void bindView() {
        SupplyScreenDetailsUtils.initItemHeader(this, model, categoryImageView, itemNumberTextView, itemNameTextView);
        cantOrderMsgView.setVisibility(model.canOrder() ? View.GONE : View.VISIBLE);
        imagePicker.addImageImageClickListener(this);
        // While scanning is required, the form starts hidden; onOutboundScannedSerialsChange shows
        // it once the scanned count is above zero.
        formLayout.setVisibility(isScanningRequired() ? View.GONE : View.VISIBLE);

        // The currency label stays at its layout default unless the data manager decides this item
        // should show cost.
        if (SuppliesDataManager.shouldShowCostIcon(model)) {
            String currencyUnit = HPLocaleUtils.getCurrencyUnit(model.getCurrency());
            currencyTextView.setText(currencyUnit);
            currencyTextView.setVisibility(View.VISIBLE);
        }
    }

    private void loadAdHocReasons() {
        // Loading is switched on here, and every presenter callback for reasons switches it off
        // again.
        showLoading(true);
        getPresenter().getAdHocReasons();
    }

    /**
     * Used when the presenter returns a null or empty list; contentLayout has already been made
     * visible by setAdHocReasons.
     */
    private void onNoAdHocReasonsAvailable() {
        ErrorView errorView = new ErrorView();
        errorView.displayErrorView(errorLayout, getString(R.string.supply_ad_hoc_no_reasons_retrieved), null, false, false, false, null);
    }

    /**
     * Changes the list it is given, so the presenter's list must be mutable. For example,
     * ["Damage", "Return"] for a non-bid item becomes ["Damage"] and then [hint, "Damage"]. Real
     * reasons therefore start at position 1, which is what isEnabled and onItemSelected expect.
     */
    private void displayAdHocReasons(List<SupplyAdHocReasonViewModel> adHocReasons) {
        // the restricted reason is only offered for bid category items
        if (!SuppliesItemViewModel.Category.BID.getCategory().equalsIgnoreCase(model.getCategory())) {
            for (SupplyAdHocReasonViewModel currentReason : adHocReasons) {
                if (currentReason.getType().equalsIgnoreCase(BID_CATEGORY_RESTRICTED_REASON)) {
                    // Only the first match is removed. The break matters: removing from a list
                    // while a for-each loop is still walking it would throw on the next step.
                    adHocReasons.remove(currentReason);
                    break;
                }
            }
        }

        contentLayout.setVisibility(View.VISIBLE);

        // Both inputs stay hidden until the chosen reason asks for a description or an image.
        descriptionTextView.setVisibility(View.GONE);
        imagePicker.setVisibility(View.GONE);

        // add hint and populate the spinner
        adHocReasons.add(0, getReasonsHint());
        initSpinner(adHocReasons);
    }

    /**
     * Placeholder row built with only a name, no image requirement and no hint; its type is never
     * set, and the adapter's disabled position 0 keeps it from being chosen.
     */
    private SupplyAdHocReasonViewModel getReasonsHint(){
        SupplyAdHocReasonViewModel hintReason = new SupplyAdHocReasonViewModel();
        hintReason.setName(getString(R.string.supply_ad_hoc_reason_hint));
        hintReason.setHint(null);
        hintReason.setHasImage(false);
        return hintReason;
    }

    /**
     * The listener is attached after the adapter; a selection callback for position 0 is ignored
     * by onItemSelected.
     */
    private void initSpinner(List<SupplyAdHocReasonViewModel> adHocReasons) {
        AdHocReasonAdapter adapter = new AdHocReasonAdapter(this, adHocReasons);
        adapter.setDropDownViewResource(R.layout.supply_ad_hoc_reason_item);
        reasonSpinner.setAdapter(adapter);
        reasonSpinner.setOnItemSelectedListener(this);
    }

    @OnClick(R.id.try_again_button)
    public void onTryAgainClicked() {
        // The error layout is hidden before reloading, so a new failure or an empty answer shows a
        // fresh error view.
        errorLayout.setVisibility(View.GONE);
        // reload
        loadAdHocReasons();
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: quantity, then reason, then
     * image, then description. For example, with scanning required and nothing scanned, the "no
     * scanned items" message appears even when no reason is picked either.
     */
    @OnClick(R.id.submit_button)
    public void onSubmitClicked() {
        ArrayList<String> uuids = imagePicker.getUuids();
        boolean isScanningRequired = isScanningRequired();
        if (isScanningRequired) {
            // When scanning is required, the typed quantity is replaced by the deep unit count
            // scanned for this end user.
            quantity = SerialsScanningManager.from(getEndUserId()).getDeepUnitsCount();
        }

        if (quantity <= 0) {
            displayError(isScanningRequired ? R.string.supply_ad_hoc_no_scanned_items_warn_msg : R.string.supply_no_units_warn_msg);
        } else if (selectedReasonViewModel == null) {
            displayError(R.string.supply_ad_hoc_no_reason_warn_msg);
        } else if (selectedReasonViewModel.isHasImage() && (uuids == null || uuids.isEmpty())) {
            displayError(R.string.supply_ad_hoc_no_image_warn_msg);
        } else if (selectedReasonViewModel.hasHint() && TextUtils.isEmpty(descriptionTextView.getText())) {
            displayError(R.string.supply_ad_hoc_no_description_warn_msg);
        } else {
            // API call to submit
            submitRequest(uuids);
        }

    }

    private void submitRequest(ArrayList<String> uuids) {
        showLoading(true);
        // Disabled so the request cannot be sent twice; it is enabled again only in
        // onSubmitAdHocFailure, because success finishes the screen.
        submitButton.setEnabled(false);
        // Sends the reason type, the site chosen in preferences, the item number, the quantity,
        // the image uuids, the description and the base class's scanned pallet data.
        getPresenter().submitAdHoc(selectedReasonViewModel.getType(), PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId(),
                model.getItemNumber(), quantity, uuids, descriptionTextView.getText().toString(),
                getScannedPalletsData());
        sendEvent("update clicked");
    }

    /**
     * Shown when the camera permission is blocked: the positive button opens the app settings, and
     * the negative button only closes the dialog.
     */
    private void displayCameraRational() {
        HPDialog
                .Builder
                .create()
                .setTitle(getString(R.string.supply_camera_rational_title))
                .setBody(getString(R.string.supply_camera_rational_msg))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.supply_camera_rational_settings_button), view -> moveToApplicationSettings())
                .setNegativeButton(getString(R.string.supply_camera_rational_cancel_button), null)
                .setButtonStyle(1)
                .build()
                .show(getSupportFragmentManager());
    }

    /**
     * Opens the camera with a square crop; the picture comes back to onActivityResult under
     * OPEN_CAMERA_ACTIVITY_REQUEST_CODE.
     */
    public void openCamera() {

        com.github.dhaval2404.imagepicker.ImagePicker.Companion.with(this)
                .cropSquare()
                .provider(ImageProvider.CAMERA)
                .start(OPEN_CAMERA_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Same flow as openCamera, but picks from the gallery under
     * SELECT_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void openImagePicker() {

        com.github.dhaval2404.imagepicker.ImagePicker.Companion.with(this)
                .cropSquare()
                .provider(ImageProvider.GALLERY)
                .start(SELECT_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (OPEN_CAMERA_ACTIVITY_REQUEST_CODE == requestCode && resultCode == RESULT_OK
                || SELECT_IMAGE_ACTIVITY_REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
            // A result without a data uri is dropped without any message.
            if (data != null && data.getData() != null) {
                // Creates and attaches a presenter if none exists yet, then uploads; the outcome
                // arrives in onImageSuccessfullyUploaded or onImageUploadFailure.
                if (supplyAdHocPresenter == null) {
                    supplyAdHocPresenter = new SupplyAdHocPresenter();
                    supplyAdHocPresenter.attachView(this);
                }
                showLoading();
                supplyAdHocPresenter.uploadImage(this, data.getData());
            }

        }
    }

    /**
     * Builds the presenter on first use, attaching this view and the end user id once, and returns
     * the same instance afterwards.
     */
    @Override
    synchronized SupplyAdHocPresenter getPresenter() {
        if (supplyAdHocPresenter == null) {
            supplyAdHocPresenter = new SupplyAdHocPresenter();
            supplyAdHocPresenter.attachView(this);
            supplyAdHocPresenter.setEndUserId(getEndUserId());
        }
        return supplyAdHocPresenter;
    }

    @Override
    SupplyScreenDetailType getScreenDetailType() {
        return SupplyScreenDetailType.AD_HOC;
    }

    @Override
    View getLoadingIndicator() {
        return loadingIndicator;
    }

    @Override
    View getBoxUnitUi() {
        return boxUnitUi;
    }

    @Override
    PspScanSerialsUi getPspScanSerialUi() {
        return pspScanSerialUi;
    }

    @Override
    BoxesAndUnitsLayout getBoxesAndUnitsLayout() {
        return boxesUnitsLayout;
    }

    @Override
    View getContentContainerLayout() {
        return content;
    }

    /**
     * Adds up pallets, boxes and units, for example 0 + 2 + 3 = 5, which shows the form. A total
     * of 0 hides it and clears the description, images, spinner and chosen reason, so a later
     * submit has to start from the beginning.
     */
    @Override
    void onOutboundScannedSerialsChange(int pallets, int boxes, int units) {
        int totalCount = pallets + boxes + units;
        boolean isZero = totalCount == 0;
        formLayout.setVisibility(isZero ? View.GONE : View.VISIBLE);
        if (isZero) {
            descriptionTextView.setText("");
            imagePicker.clearImages();
            reasonSpinner.setSelection(0);
            selectedReasonViewModel = null;
        }
    }

    /**
     * This screen always reports a stock quantity of 0 to the base class.
     */
    @Override
    int getQuantityInStock() {
        return 0;
    }

    @Override
    String getScreenLabel() {
        return "ad-hoc";
    }

    @Override
    BoxesAndUnitsEventHandlerType getBoxesAndUnitsEventHandlerType() {
        return BoxesAndUnitsEventHandlerType.SUPPLY_AD_HOC_ACTIVITY;
    }

    @Override
    String getScannerBannerMsg() {
        return getString(R.string.psp_please_scan_relevant_serials);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.supply_ad_hoc_activity;
    }

    @Override
    int getTooltipMsg() {
        return R.string.supply_psp_adhoc_scan_tooltip;
    }

    @Override
    public void onError(APIException apiException, String orderFlowTag) {
        showLoading(false);
        displayError(apiException);
    }

    /**
     * Content is shown first, then either the reasons or the no-reasons error view is placed in
     * errorLayout.
     */
    @Override
    public void setAdHocReasons(List<SupplyAdHocReasonViewModel> adHocReasons) {
        showLoading(false);
        contentLayout.setVisibility(View.VISIBLE);
        if (adHocReasons == null || adHocReasons.isEmpty()) {
            onNoAdHocReasonsAvailable();
        } else {
            displayAdHocReasons(adHocReasons);
        }
    }

    /**
     * Content is hidden and the error view shows a localized message with the exception kind; its
     * try again button leads to onTryAgainClicked.
     */
    @Override
    public void onReasonRetrievalFailure(APIException apiException) {
        showLoading(false);
        contentLayout.setVisibility(View.GONE);

        ErrorView errorView = new ErrorView();
        errorView.displayErrorView(errorLayout, HPLocaleUtils.getSimpleErrorMsg(this, apiException), apiException.getKind(), false, true, true, null);
    }

    /**
     * Records the item as last updated, turns on automatic reload and pushes the item's quantity
     * before returning RESULT_OK and closing.
     */
    @Override
    public void onSubmitAdHocSuccess() {
        showLoading(false);
        SuppliesObservableUtils.setLastUpdatedItem(model.getItemNumber());
        SuppliesObservableUtils.setAutomaticReload(true);
        SuppliesObservableUtils.modifyModelQuantity(model.getItemNumber(), model.getQuantityInStock());
        setResult(RESULT_OK);
        showUpdateInventorySuccessToast();
        finish();
    }

    @Override
    public void onSubmitAdHocFailure(APIException apiException) {
        showLoading(false);
        // The button is enabled again so the user can retry after the error is shown.
        submitButton.setEnabled(true);
        displayError(apiException);
    }

    @Override
    public void onImageSuccessfullyUploaded(Uri scanUri, String uuid) {
        showLoading(false);

        if (imagePickerListener != null) {
            imagePickerListener.onImageFetched(scanUri, uuid);
        }
        sendEvent("image attached");
    }

    @Override
    public void onImageUploadFailure(APIException apiException) {
        showLoading(false);
        displayError(apiException);
    }

    /**
     * Stores the listener that will receive the uploaded image, then offers two actions, matched
     * by their label text. The camera opens at once only if its permission is already granted;
     * otherwise the answer comes back through onPermissionGranted or onPermissionBlocked. For the
     * gallery, a blocked read/write permission shows the snackbar right away.
     */
    @Override
    public void onAttachImageClicked(ImagePickerListener listener) {
        imagePickerListener = listener;
        HPFloater.Builder<String> floaterBuilder = HPFloater.Builder.create();
        floaterBuilder.setCancelMessage(getString(R.string.camera_cancel_button_text));
        String takePictureText = getString(R.string.supply_ad_hoc_take_picture);
        String selectImageText = getString(R.string.supply_ad_hoc_select_image);
        floaterBuilder.addActionList(new String[]{takePictureText, selectImageText});
        floaterBuilder.setCancelableOnTouchOutSide(true).setFloaterCallback((actionName, jobId, position) -> {
            if (actionName.equalsIgnoreCase(takePictureText)
                    && checkRequestPermission(OPEN_CAMERA_PERMISSION_REQUEST_CODE, cameraPermission)
                    == RuntimePermissionManager.PermissionStatus.GRANTED) {
                openCamera();
            }
            if (actionName.equalsIgnoreCase(selectImageText)) {
                RuntimePermissionManager.PermissionStatus permissionStatus = RuntimePermissionManager.checkRequestReadWritePermission(this, SELECT_IMAGE_PERMISSION_REQUEST_CODE);
                if (permissionStatus == RuntimePermissionManager.PermissionStatus.GRANTED) {
                    openImagePicker();
                }
                if (permissionStatus == RuntimePermissionManager.PermissionStatus.BLOCKED) {
                    showBlockedPermissionSnackbar(content);
                }
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * Sends each granted request code back to the action that asked for it, so the user does not
     * have to tap again.
     */
    @Override
    protected void onPermissionGranted(String[] permissions, int requestCode) {
        super.onPermissionGranted(permissions, requestCode);
        if (requestCode == SELECT_IMAGE_PERMISSION_REQUEST_CODE) {
            openImagePicker();
        }
        if (requestCode == OPEN_CAMERA_PERMISSION_REQUEST_CODE) {
            openCamera();
        }
    }

    @Override
    protected void onPermissionDenied(String[] permissions, int requestCode) {
        super.onPermissionDenied(permissions, requestCode);
    }

    /**
     * A blocked gallery permission shows the snackbar; a blocked camera permission opens the
     * rationale dialog that leads to settings.
     */
    @Override
    protected void onPermissionBlocked(String[] permissions, int requestCode) {
        super.onPermissionBlocked(permissions, requestCode);
        if (requestCode == SELECT_IMAGE_PERMISSION_REQUEST_CODE) {
            showBlockedPermissionSnackbar(content);
        }
        if (requestCode == OPEN_CAMERA_PERMISSION_REQUEST_CODE) {
            displayCameraRational();
        }
    }

    /**
     * Position 0 is the hint and is ignored. A real reason shows the image picker and description
     * only as its flags require, empties the description and clears earlier images so they are not
     * sent with another reason, and uses the reason's hint as the placeholder.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SupplyAdHocReasonViewModel selectedItem = (SupplyAdHocReasonViewModel) parent.getItemAtPosition(position);
        if (position > 0) {
            // a real reason is picked
            selectedReasonViewModel = selectedItem;

            try {
                imagePicker.setVisibility(selectedReasonViewModel.isHasImage() ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                HPLogger.e(TAG, e.getLocalizedMessage());
            }
            descriptionTextView.setVisibility(selectedReasonViewModel.hasHint() ? View.VISIBLE : View.GONE);
            descriptionTextView.setText("");
            String hint = selectedReasonViewModel.getHint() != null ? String.format(HINT_STRING_FORMAT, selectedReasonViewModel.getHint()) : "";
            descriptionTextView.setHint(hint);
            imagePicker.clearImages();

            sendEvent(String.format("reason selected(%s)", selectedReasonViewModel.getName()));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // nothing to do here
    }

    /**
     * Adapter whose first row is the hint: it is disabled in the drop-down and drawn in the hint
     * color when the spinner is closed.
     */
    private class AdHocReasonAdapter extends ArrayAdapter<SupplyAdHocReasonViewModel> {

        AdHocReasonAdapter(Context context, List<SupplyAdHocReasonViewModel> notEnabledReasons) {
            super(context, R.layout.supply_ad_hoc_reason_item, notEnabledReasons);
        }

        @Override
        public boolean isEnabled(int position) {
            // Position 0 cannot be picked from the drop-down, so only real reasons reach
            // onItemSelected through the user.
            return position != 0;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view = super.getDropDownView(position, convertView, parent);
            SupplyAdHocReasonViewModel item = getItem(position);
            setupView(view, item, spinnerItemTextColor);
            return view;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            int color = position == 0 ? spinnerHintTextColor : spinnerItemTextColor;
            SupplyAdHocReasonViewModel item = getItem(position);
            setupView(view, item, color);
            return view;
        }

        /**
         * Replaces the text ArrayAdapter put there with the reason name and applies the color; it
         * does nothing if the row layout's root is not a TextView.
         */
        private void setupView(View view, SupplyAdHocReasonViewModel item, int color) {
            if (view instanceof TextView) {
                TextView supplyTextView = (TextView) view;
                supplyTextView.setText(item == null ? "" : item.getName());
                supplyTextView.setTextColor(color);
            }
        }
    }
}
