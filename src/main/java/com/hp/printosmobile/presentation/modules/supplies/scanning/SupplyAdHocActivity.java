/*
 * Screen for reporting an ad-hoc stock change of one supplies item. The caller passes the item
 * model and a screen type through startActivityForResult; onCreate restores them, initView fills
 * the header and quantity widget, and initPresenter asks the presenter for the allowed reasons.
 * The presenter answers through the SupplyAdHocView callbacks, which hide the loading indicator
 * and show content, the error layout or a toast. The chosen reason decides whether a description
 * and an image are required, and submit checks quantity, reason, image and description before
 * calling submitAdHoc. Images go from the ImagePicker through an action sheet to the camera or
 * gallery, then the cropper, then an upload whose result returns to the picker's listener.
 */
package com.hp.printosmobile.presentation.modules.supplies.scanning;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.supplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesObservableUtils;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.scanning.ScanSupplyItemDetailsActivity.ScreenDetailType;
import com.hp.printosmobile.presentation.modules.supplies.ui.ImagePicker;
import com.hp.printosmobile.presentation.modules.supplies.ui.ImagePickerListener;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;
import java.util.List;

public class SupplyAdHocActivity extends BaseActivity implements
        BoxesAndUnitsLayout.BoxesAndUnitsCallback, SupplyAdHocView, ImagePicker.ImagePickerClickListener,
        ActionSheet.ActionSheetListener {

    /**
     * Intent extra keys: the screen type travels as its enum ordinal, the model as a Serializable.
     */
    private static final String SCREEN_TYPE_ARG = "screen_type_arg";
    private static final String MODEL_ARG = "model_arg";
    /**
     * Request code for the combined storage-and-camera permission request. It shares the value 1
     * with CAMERA_REQUEST_CODE, but permission results and activity results arrive through
     * different callbacks.
     */
    private static final int READ_WRITE_EXTERNAL_STORAGE_WITH_CAMERA_PERMISSION = 1;
    private static final String TAG = SupplyAdHocActivity.class.getSimpleName();
    /**
     * Threshold in dp: a touch that moves less than this between down and up counts as a tap and
     * closes the keyboard.
     */
    private static final int MIN_ALLOWED_TOUCH_DISTANCE_BEFORE_KEYBOARD_CLOSING = 5;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final String CAMERA_FILE = "PrintOSAdHoc";

    /**
     * Appended to the package name to form the FileProvider authority; it must match a declared
     * FileProvider authority, or getUriForFile fails.
     */
    private static final String PROVIDER_TAG = ".provider";
    /**
     * Content URI the camera writes into, kept across the camera round trip so onActivityResult
     * can hand it to the cropper.
     */
    protected Uri captureImageUri;
    /**
     * Set from the intent's ordinal in onCreate. initView reads its title id, so it must be set
     * before initView runs.
     */
    ScanSupplyItemDetailsActivity.ScreenDetailType screenDetailType;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_underline)
    View toolbar_underline;
    @Bind(R.id.toolbar_display_title)
    TextView toolbarDisplayName;
    @Bind(R.id.item_number_text_view)
    TextView itemNumberTextView;
    @Bind(R.id.item_name_text_view)
    TextView itemNameTextView;
    @Bind(R.id.content_layout)
    View contentLayout;
    @Bind(R.id.boxes_units_layout)
    BoxesAndUnitsLayout boxesUnitsLayout;
    @Bind(R.id.reason_spinner)
    Spinner reasonSpinner;
    @Bind(R.id.description_edit_text)
    EditText descriptionTextView;
    @Bind(R.id.image_picker)
    ImagePicker imagePicker;
    @Bind(R.id.cancel_button)
    View cancelButton;
    @Bind(R.id.submit_button)
    View submitButton;
    @Bind(R.id.error_layout)
    View errorLayout;
    @Bind(R.id.error_msg_text_view)
    TextView errorMsgTextView;
    @Bind(R.id.loading_indicator)
    View loadingIndicator;
    @Bind(R.id.category_image_view)
    ImageView categoryImageView;
    @Bind(R.id.cant_order_msg_view)
    View cantOrderMsgView;

    /**
     * Item being adjusted, deserialized from the intent. When the extra is absent it stays null
     * and initView skips every item widget.
     */
    private SuppliesItemViewModel model;
    private SupplyAdHocPresenter supplyAdHocPresenter;
    /**
     * Stays null until the user picks a real reason at a spinner position above 0; submit refuses
     * while it is null.
     */
    private SupplyAdHocReasonViewModel selectedReasonViewModel;
    /**
     * Latest items-in-stock value reported by BoxesAndUnitsLayout. It starts at 0, so submit is
     * blocked until a positive amount is reported.
     */
    private int quantity = 0;

    /**
     * Turns a reason hint such as "Describe damage" into "Describe damage..." for the description
     * field.
     */
    private static final String HINT_STRING_FORMAT = "%s...";
    /**
     * Listener handed over by the ImagePicker when it asks for an image;
     * onImageSuccessfullyUploaded delivers the uri and uuid to it.
     */
    ImagePickerListener imagePickerListener;

    /**
     * A null model never opens the screen; the user gets a generic unexpected-error toast instead.
     * Otherwise the request code comes from the screen type, so the caller's onActivityResult can
     * tell which screen finished.
     */
    public static void startActivityForResult(Activity activity, SuppliesItemViewModel model, ScreenDetailType type) {
        if (model == null) {
            HPUIUtils.displayToast(activity, HPLocaleUtils
                    .getSimpleErrorMsg(activity, APIException.create(APIException.Kind.UNEXPECTED)));
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(SCREEN_TYPE_ARG, type.ordinal());
            bundle.putSerializable(MODEL_ARG, model);
            Intent intent = new Intent(activity, SupplyAdHocActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, type.requestCode);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getExtras();
        if (args != null) {
            if (args.containsKey(SCREEN_TYPE_ARG)) {
                // An ordinal outside the enum's range throws, and the catch falls back to
                // CYCLE_COUNT rather than crashing.
                try {
                    this.screenDetailType = ScreenDetailType.values()[args.getInt(SCREEN_TYPE_ARG)];
                } catch (Exception e) {
                    this.screenDetailType = ScreenDetailType.CYCLE_COUNT;
                }
            }
            if (args.containsKey(MODEL_ARG)) {
                this.model = (SuppliesItemViewModel) args.getSerializable(MODEL_ARG);
            }
        }
        // initView runs first so the header is filled before initPresenter shows the loading
        // indicator and requests the reasons.
        initView();
        initPresenter();

        Analytics.sendEvent("view screen", "ad-hoc");
    }

    /**
     * Only the toolbar is set up when model is null; everything item-specific sits inside the null
     * check.
     */
    private void initView() {
        toolbarDisplayName.setText(getString(screenDetailType.getTitleID()));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(
                    ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (model != null) {
            toolbar_underline.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color
                    .panel_view_border_color, null));
            // The title gets the item number, whether the item can be ordered, and the number's
            // length, so getItemNumber must not be null here.
            itemNumberTextView.setText(SuppliesUtils.getCanOrderTitle(model.getItemNumber(), model.canOrder(), model
                    .getItemNumber().length()));
            itemNameTextView.setText(model.getDescription());
            // An empty or null category hides the icon instead of showing a default.
            if (!TextUtils.isEmpty(model.getCategory())) {
                categoryImageView.setBackground(getResources().getDrawable(SuppliesItemViewModel.Category
                        .getCategoryIcon(model.getCategory()).getIconResourceId()));
            } else {
                categoryImageView.setVisibility(View.GONE);
            }
            boxesUnitsLayout.setBoxesAndUnitsCallback(this);
            // quantity is not touched here; it stays 0 until onItemsInStockValueChange reports a
            // value.
            boxesUnitsLayout.bind(model.getMPS(), 0);
            cantOrderMsgView.setVisibility(!model.canOrder() ? View.VISIBLE : View.GONE);
            imagePicker.addImageImageClickListener(this);

            // Installs the tap-to-hide-keyboard listener on the whole content tree.
            setupUI(findViewById(android.R.id.content));
            // A click on the root content view calls both change handlers of the boxes widget with
            // the model's MPS.
            findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boxesUnitsLayout.onBoxesNumberChanged(model.getMPS());
                    boxesUnitsLayout.onUnitesNumberChanged(model.getMPS());
                }
            });
        }
    }

    /**
     * Walks the view tree recursively and attaches a touch listener to every non-EditText view, so
     * a short tap outside a text field hides the keyboard. EditTexts are skipped, so tapping one
     * keeps the keyboard open.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                // Down position of the current gesture. An UP without a preceding DOWN finds it
                // null; the resulting exception is caught and the event is ignored.
                Point pInitial;

                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            pInitial = new Point((int) event.getX(), (int) event.getY());
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            Point pEnd = new Point((int) event.getX(), (int) event.getY());

                            // Straight-line distance in px, truncated to int. For example, a down
                            // at (100,100) and an up at (103,104) give 5 px, which is then
                            // converted to dp and compared with the 5 dp threshold.
                            int distance = (int) Math.sqrt(Math.pow((pInitial.x - pEnd.x), 2)
                                    + Math.pow((pInitial.y - pEnd.y), 2));
                            if (HPUIUtils.pxToDp(SupplyAdHocActivity.this, distance) <
                                    MIN_ALLOWED_TOUCH_DISTANCE_BEFORE_KEYBOARD_CLOSING) {
                                HPUIUtils.hideSoftKeyboard(SupplyAdHocActivity.this, descriptionTextView);
                            }

                        }
                    } catch (Exception e) {

                    }
                    // Returning false leaves the event unconsumed, so clicks, scrolling and the
                    // spinner still get it.
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Reuses an existing presenter, so a retry from the error layout does not attach a second one.
     * Every call still issues a fresh reasons request and shows the loading indicator, which
     * setAdHocReasons or onReasonRetrievalFailure hide again.
     */
    private void initPresenter() {
        if (supplyAdHocPresenter == null) {
            supplyAdHocPresenter = new SupplyAdHocPresenter();
            supplyAdHocPresenter.attachView(this);
        }
        supplyAdHocPresenter.getAdHocReasons();
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.supply_ad_hoc_activity;
    }

    @Override
    public void onItemsInStockValueChange(int newValue) {
        // The only place quantity changes; onSubmitClicked reads it.
        quantity = newValue;
    }

    @Override
    public void onBoxValueChange() {
        Analytics.sendEvent(ScreenDetailType.AD_HOC.getAnalyticsAction(), "boxes amount changed");
    }

    @Override
    public void onUnitsValueChange() {
        Analytics.sendEvent(ScreenDetailType.AD_HOC.getAnalyticsAction(), "units amount changed");
    }

    @Override
    public void onError(APIException exception, String tag) {
        String errorMsg = HPLocaleUtils.getSimpleErrorMsg(this, exception);
        HPUIUtils.displayToast(this, errorMsg);
    }

    @Override
    public void setAdHocReasons(List<SupplyAdHocReasonViewModel> reasons) {
        loadingIndicator.setVisibility(View.GONE);
        // A null or empty list is shown in the error layout like a failed request, and tapping
        // that layout retries.
        if (reasons == null || reasons.size() == 0) {
            errorMsgTextView.setText(getString(R.string.supply_ad_hoc_no_reasons_retrieved));
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            // The description field and image picker stay hidden until the chosen reason needs
            // them.
            descriptionTextView.setVisibility(View.GONE);
            imagePicker.setVisibility(View.GONE);
            initSpinner(reasons);
        }
    }

    /**
     * Adds a placeholder at index 0 that shows the prompt text. The adapter disables that row in
     * the dropdown and colours it differently in the closed spinner, and the selection listener
     * ignores position 0. The passed list is modified in place.
     */
    private void initSpinner(List<SupplyAdHocReasonViewModel> reasons) {

        SupplyAdHocReasonViewModel emptyObject = new SupplyAdHocReasonViewModel();
        emptyObject.setName(getString(R.string.supply_ad_hoc_reason_hint));
        emptyObject.setHint(null);
        emptyObject.setHasImage(false);
        // Shifts every fetched reason up by one; for example, three reasons end up at positions 1
        // to 3.
        reasons.add(0, emptyObject);
        ArrayAdapter<SupplyAdHocReasonViewModel> spinnerArrayAdapter = new ArrayAdapter<SupplyAdHocReasonViewModel>
                (this, R.layout.supply_ad_hoc_reason_item, reasons) {
            @Override
            public boolean isEnabled(int position) {
                // The prompt row cannot be picked from the dropdown.
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // Text comes from getName() instead of ArrayAdapter's default toString().
                tv.setText(getItem(position).getName());
                tv.setTextColor(ResourcesCompat.getColor(getResources(), R.color.c224op, null));
                return view;
            }

            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setText(getItem(position).getName());
                // The closed spinner shows the placeholder in c223op and any real reason in
                // c224op.
                tv.setTextColor(ResourcesCompat.getColor(getResources(),
                        position == 0 ? R.color.c223op : R.color.c224op, null));
                return view;
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(R.layout.supply_ad_hoc_reason_item);
        reasonSpinner.setAdapter(spinnerArrayAdapter);
        reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SupplyAdHocReasonViewModel selectedReason = (SupplyAdHocReasonViewModel) parent.getItemAtPosition
                        (position);
                // Spinner reports position 0 once the adapter is laid out; skipping it keeps
                // selectedReasonViewModel null until a real choice is made.
                if (position > 0) {
                    selectedReasonViewModel = selectedReason;
                    try {
                        imagePicker.setVisibility(selectedReason.isHasImage() ? View.VISIBLE : View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The description field is shown only for reasons that carry a hint, and that
                    // same hint makes the field mandatory in onSubmitClicked.
                    descriptionTextView.setVisibility(selectedReason
                            .getHint() != null ? View.VISIBLE : View.GONE);

                    descriptionTextView.setHint(selectedReason.getHint() == null ? ""
                            : String.format(HINT_STRING_FORMAT, selectedReason.getHint()));

                    // Each new selection clears the picker's images, so images attached under the
                    // previous reason are not carried over.
                    imagePicker.clearImages();


                    Analytics.sendEvent(
                            ScanSupplyItemDetailsActivity.ScreenDetailType.AD_HOC.getAnalyticsAction(),
                            String.format("reason selected(%s)", selectedReasonViewModel.getName()));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onReasonRetrievalFailure(APIException exception) {
        loadingIndicator.setVisibility(View.GONE);
        String errorMsg = HPLocaleUtils.getSimpleErrorMsg(this, exception);
        errorMsgTextView.setText(errorMsg);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.submit_button)
    public void onSubmitClicked() {
        HPUIUtils.hideSoftKeyboard(this, descriptionTextView);
        if (quantity <= 0) {
            HPUIUtils.displayToast(this, getString(R.string.supply_no_units_warn_msg));
        } else if (selectedReasonViewModel == null) {
            HPUIUtils.displayToast(this, getString(R.string.supply_ad_hoc_no_reason_warn_msg));
        } else {
            ArrayList<String> uuids = imagePicker.getUuids();
            if (selectedReasonViewModel.isHasImage() && (uuids == null || uuids.size() == 0)) {
                HPUIUtils.displayToast(this, getString(R.string.supply_ad_hoc_no_image_warn_msg));
            } else if (!TextUtils.isEmpty(descriptionTextView.getText()) || TextUtils.isEmpty(selectedReasonViewModel
                    .getHint())) {
                // The presenter is recreated if missing, so submitAdHoc below never runs on a null
                // presenter.
                if (supplyAdHocPresenter == null) {
                    supplyAdHocPresenter = new SupplyAdHocPresenter();
                    supplyAdHocPresenter.attachView(this);
                }
                // Both buttons stay disabled until onSubmitAdHocFailure re-enables them; on
                // success the activity finishes, so no second submit can be sent meanwhile.
                cancelButton.setEnabled(false);
                submitButton.setEnabled(false);
                loadingIndicator.setVisibility(View.VISIBLE);
                Analytics.sendEvent(ScanSupplyItemDetailsActivity.ScreenDetailType.AD_HOC.getAnalyticsAction(),
                        "update clicked");
                // Sends the reason type, the inventory site id from preferences, the item number,
                // quantity, the image uuids and the description text. The uuids may be null or
                // empty when the reason needs no image.
                supplyAdHocPresenter.submitAdHoc(selectedReasonViewModel.getType(),
                        PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId(), model.getItemNumber(),
                        quantity, uuids, descriptionTextView.getText().toString());
            } else {
                HPUIUtils.displayToast(this, getString(R.string.supply_ad_hoc_no_description_warn_msg));
            }
        }

    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        Analytics.sendEvent(ScanSupplyItemDetailsActivity.ScreenDetailType.AD_HOC.getAnalyticsAction(),
                "cancel clicked");
        finish();
    }

    @Override
    public void onSubmitAdHocSuccess() {
        loadingIndicator.setVisibility(View.GONE);
        SuppliesObservableUtils.modifyModelQuantity(model.getItemNumber(), model.getQuantityInStock());
        SuppliesObservableUtils.setLastUpdatedItem(model.getItemNumber());
        SuppliesObservableUtils.setAutomaticReload(true);
        SuppliesObservableUtils.update();

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSubmitAdHocFailure(APIException exception) {
        loadingIndicator.setVisibility(View.GONE);
        cancelButton.setEnabled(true);
        submitButton.setEnabled(true);
        HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, exception));
    }

    @Override
    public void onImageSuccessfullyUploaded(Uri uri, String uuid) {
        loadingIndicator.setVisibility(View.GONE);
        if (imagePickerListener != null) {
            imagePickerListener.onImageFetched(uri, uuid);
        }

        Analytics.sendEvent(ScanSupplyItemDetailsActivity.ScreenDetailType.AD_HOC.getAnalyticsAction(),
                "image attached");
    }

    @Override
    public void onImageUploadFailure(APIException e) {
        // A failed upload leaves the picker's images unchanged and only shows a toast.
        loadingIndicator.setVisibility(View.GONE);
        HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, e));
    }

    @OnClick(R.id.error_layout)
    public void onTryAgainClicked() {
        errorLayout.setVisibility(View.GONE);
        initPresenter();
    }

    @Override
    public void onAttachImageClicked(ImagePickerListener imagePickerListener) {
        this.imagePickerListener = imagePickerListener;

        ActionSheet.Builder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());
        builder.setCancelButtonTitle(getString(R.string.camera_cancel_button_text));
        builder.setOtherButtonTitles(
                getString(R.string.supply_ad_hoc_take_picture),
                getString(R.string.supply_ad_hoc_select_image));
        builder.setCancelableOnTouchOutside(true).setListener(this).show();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        switch (index) {
            case 0:
                // The camera opens here only when every permission is already granted. Otherwise
                // it opens from cameraPermissionGranted after the user grants them, or not at all
                // while the rationale dialog is shown.
                if (permissionsRequested()) {
                    openCamera();
                }
                break;
            case 1:
                // With a null uri the cropper starts with its own image source chooser.
                openCropActivity(null);
                break;
        }
    }

    /**
     * Returns true when nothing needs asking, which is always the case below API 23. On API 23 and
     * above, a missing permission that needs a rationale shows the settings dialog and returns
     * false without requesting anything. Otherwise all missing permissions are requested at once
     * and the method returns false, leaving the camera to the permission callback.
     */
    private boolean permissionsRequested() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissionList = {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            List<String> permissionsToRequest = new ArrayList<>();

            for (String permission : permissionList) {
                int grantedCode = ContextCompat.checkSelfPermission(
                        PrintOSApplication.getAppContext(), permission);

                if (grantedCode != PackageManager.PERMISSION_GRANTED) {
                    if (shouldShowRequestPermissionRationale(permission)) {
                        displayCameraRational();
                        return false;
                    }
                    permissionsToRequest.add(permission);
                }
            }

            if (permissionsToRequest.size() > 0) {
                // Copies the list into an array for requestPermissions.
                String[] permissionReq = new String[permissionsToRequest.size()];
                for (int index = 0; index < permissionsToRequest.size(); index++) {
                    permissionReq[index] = permissionsToRequest.get(index);
                }
                requestPermissions(permissionReq, READ_WRITE_EXTERNAL_STORAGE_WITH_CAMERA_PERMISSION);
                return false;
            }
        }
        return true;
    }

    /**
     * Non-cancelable dialog. The positive button opens this app's system settings page, where
     * denied permissions can be granted by hand; the negative button only closes it.
     */
    private void displayCameraRational() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.supply_camera_rational_title));
        alertDialogBuilder
                .setMessage(getString(R.string.supply_camera_rational_msg))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.supply_camera_rational_settings_button), new DialogInterface
                        .OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(getString(R.string.supply_camera_rational_cancel_button), new
                        DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case READ_WRITE_EXTERNAL_STORAGE_WITH_CAMERA_PERMISSION:
                cameraPermissionGranted(grantResults);
                break;
        }
    }

    /**
     * Opens the camera only if the results are non-empty and every entry is granted; once one
     * entry fails, allGranted stays false for the rest. An empty array, as returned when the
     * request is interrupted, does nothing.
     */
    private void cameraPermissionGranted(int[] grantResults) {
        if (grantResults.length > 0) {
            boolean allGranted = true;
            for (int index = 0; index < grantResults.length; index++) {
                if (allGranted && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    allGranted = true;
                } else {
                    allGranted = false;
                }
            }
            if (allGranted) {
                openCamera();
            }
        }
    }

    /**
     * Creates the output file and wraps it in a FileProvider content URI the camera app can write
     * to. The URI is kept in captureImageUri for the crop step.
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureImageUri = FileProvider.getUriForFile(this,
                getApplicationContext().getPackageName() + PROVIDER_TAG, FileUtils.getOutputMediaFile(CAMERA_FILE));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureImageUri);
        // Below API 23, every app that can handle the capture intent is explicitly granted read
        // and write access to the URI.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager
                    .MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, captureImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent
                        .FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * Starts the cropper with guidelines, a rectangular frame and JPEG output. Its result returns
     * in onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void openCropActivity(Uri uri) {
        CropImage.ActivityBuilder activityBuilder = uri != null ? CropImage.activity(uri) : CropImage.activity();

        activityBuilder
                .setGuidelines(CropImageView.Guidelines.ON)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                .start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored for both the camera and the cropper.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    // The camera photo goes through the cropper, so both image sources end in the
                    // same crop branch before upload.
                    openCropActivity(captureImageUri);
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    // Only a crop result with a uri starts an upload. The loading indicator then
                    // stays up until onImageSuccessfullyUploaded or onImageUploadFailure.
                    if (result != null && result.getUri() != null) {
                        if (supplyAdHocPresenter == null) {
                            supplyAdHocPresenter = new SupplyAdHocPresenter();
                            supplyAdHocPresenter.attachView(this);
                        }
                        loadingIndicator.setVisibility(View.VISIBLE);
                        supplyAdHocPresenter.uploadImage(this, (result.getUri()));
                    }
                    break;
            }
        }
    }
}
