/*
 * Lets the user choose between the phone camera and an external barcode scanner for supplies
 * scanning, and shows three collapsible help sections. onCreate runs initScreen. initScreen reads
 * the saved scanning-method key from PrintOSPreferences, highlights the matching card, and
 * attaches a click listener only to a card that is not the saved one. Confirming a choice in a
 * dialog writes the new key, updates both card labels, posts a sticky ScanningMethodChangedEvent
 * and closes the activity. The three help headers act like an accordion: tapping one collapses the
 * other two and toggles its own body, with setExpandingState switching the body's visibility and
 * its arrow icon.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;

public class SuppliesScanningSettings extends BaseActivity {

    public static final String TAG = "SuppliesScanningSettings";

    /**
     * Launches this screen from the caller's context with an explicit Intent and no extras; the
     * screen reads everything it needs from preferences.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SuppliesScanningSettings.class));
    }

    @BindView(R.id.root_container)
    ViewGroup rootContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    HPTextView toolbarTitle;

    @BindView(R.id.ll_what_device_to_buy_msg_container)
    ViewGroup whatDeviceToBuyContainer;

    @BindView(R.id.ll_what_device_to_buy_msg_body_container)
    ViewGroup whatDeviceMessageBodyContainer;

    @BindView(R.id.iv_what_device_to_buy_msg_body)
    HPTextView whatDeviceMessageBody;

    @BindView(R.id.iv_what_device_to_buy_arrow)
    ImageView whatDeviceToBuyArrow;

    @BindView(R.id.ll_how_should_you_connect_msg_container)
    ViewGroup howToConnectContainer;

    @BindView(R.id.ll_how_should_you_connect_msg_body_container)
    ViewGroup howToConnectMessageBodyContainer;

    @BindView(R.id.tv_how_should_you_connect_msg_body)
    HPTextView howToConnectMessageBody;

    @BindView(R.id.iv_how_to_connect_arrow)
    ImageView howToConnectArrow;

    @BindView(R.id.ll_warranty_information_container)
    ViewGroup warrantyInformationContainer;

    @BindView(R.id.ll_warranty_information_container_msg_body_container)
    ViewGroup warrantyInformationMessageBodyContainer;

    @BindView(R.id.tv_warranty_information_container_msg_body)
    HPTextView warrantyInformationMessageBody;

    @BindView(R.id.iv_warranty_information_arrow)
    ImageView warrantyInformationArrow;

    @BindView(R.id.phone_camera_card)
    ViewGroup phoneCameraCard;
    @BindView(R.id.phone_camera_label)
    HPTextView phoneCameraLabel;

    @BindView(R.id.ebs_card)
    ViewGroup ebsCard;
    @BindView(R.id.ebs_label)
    HPTextView ebsLabel;

    /**
     * Background set on the selected card's label; the setters pass null instead to clear the
     * highlight.
     */
    @BindDrawable(R.drawable.supplies_settings_selected_bg)
    Drawable selectedBg;

    @BindString(R.string.supplies_scanning_settings)
    String screenTitle;
    @BindString(R.string.supplies_scanning_settings_selecting_camera_confirmation_message)
    String selectCameraConfirmationMsg;
    @BindString(R.string.supplies_settings_use_camera)
    String useCameraOption;
    @BindString(R.string.supplies_scanning_settings_selecting_external_confirmation_message)
    String selectScannerConfirmationMsg;
    @BindString(R.string.supplies_settings_use_scanner)
    String useScannerOption;
    @BindString(R.string.action_cancel)
    String cancelOption;

    private static final long ANIMATION_DURATION = 2200L;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_supplies_scanning_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initScreen reads the bound view and resource fields, so it runs only after
        // super.onCreate.
        super.onCreate(savedInstanceState);
        initScreen();
    }

    /**
     * setupSelectedScanningMethod paints the saved choice before the card listeners are set up.
     * Each card setup reads the same preference again to decide whether its card gets a listener,
     * so both steps see the same stored value.
     */
    private void initScreen() {
        setupToolbar(toolbar);
        setupScreenTitle();
        setupSelectedScanningMethod();
        setupWhatDeviceMsg();
        setupHowToConnectMsg();
        setupWhatDeviceToBuyListener();
        setupHowToConnectListener();
        setupWarrantyInformationListener();
        setupPhoneCameraCardListener();
        setupEBSCardListener();
        logUserEnterScreen();
    }

    private void logUserEnterScreen() {
        Analytics.sendEvent("view screen", "scanning settings screen");
    }

    /**
     * No listener is attached when the external scanner is already saved, so tapping its card does
     * nothing. Otherwise a tap goes through HPUIUtils.debounce and opens a confirmation dialog
     * that cannot be cancelled, not even by touching outside it. Its positive button calls
     * onScannerOptionSelected and its negative button has no action, so cancelling leaves
     * everything as it was.
     */
    private void setupEBSCardListener() {
        if (ScanningMethod.from(PrintOSPreferences.getInstance(this).getSuppliesSettingsScanningMethodKey())
                == ScanningMethod.EXTERNAL_BARCODE_SCANNER) {
            return;
        }
        ebsCard.setOnClickListener(v -> {
            HPUIUtils.debounce(v, () -> {
                HPDialog.Builder.create()
                        .setBody(selectScannerConfirmationMsg)
                        .setPositiveButton(useScannerOption, dialog -> onScannerOptionSelected())
                        .setNegativeButton(cancelOption, null)
                        .setButtonStyle(1)
                        .setCancelable(false)
                        .setCancelableOnTouchOutside(false)
                        .build()
                        .show(getSupportFragmentManager());
            });
        });
    }

    /**
     * Saves the key "ebs", moves the highlight from the camera label to the scanner label, posts
     * the change event and closes the screen. The key is written before the event is posted, so
     * the preference already holds the new value when the event goes out.
     */
    private void onScannerOptionSelected() {
        Analytics.sendEvent("select scanning mode", "external");
        PrintOSPreferences prefs = PrintOSPreferences.getInstance(this);
        prefs.saveSuppliesSettingsScanningMethodKey(ScanningMethod.EXTERNAL_BARCODE_SCANNER.getKey());
        setExternalScannerSelected(true);
        setPhoneCameraSelected(false);
        publishChangeEvent();
        finish();
    }

    private void publishChangeEvent() {
        ScanningMethodChangedEvent.fireSticky();
    }

    /**
     * Same gating as the scanner card: when the phone camera is the saved method, its card stays
     * inert. Otherwise a tap confirms through a dialog that cannot be cancelled and whose positive
     * button calls onCameraOptionSelected.
     */
    private void setupPhoneCameraCardListener() {
        if (ScanningMethod.from(PrintOSPreferences.getInstance(this).getSuppliesSettingsScanningMethodKey())
                == ScanningMethod.PHONE_CAMERA) {
            return;
        }
        phoneCameraCard.setOnClickListener(v -> {
            HPUIUtils.debounce(v, () -> {
                HPDialog.Builder.create()
                        .setBody(selectCameraConfirmationMsg)
                        .setPositiveButton(useCameraOption, dialog -> onCameraOptionSelected())
                        .setNegativeButton(cancelOption, null)
                        .setButtonStyle(1)
                        .setCancelable(false)
                        .setCancelableOnTouchOutside(false)
                        .build()
                        .show(getSupportFragmentManager());
            });
        });
    }

    /**
     * Same sequence as onScannerOptionSelected, but stores the key "p_camera" and highlights the
     * camera label instead.
     */
    private void onCameraOptionSelected() {
        Analytics.sendEvent("select scanning mode", "camera");
        PrintOSPreferences prefs = PrintOSPreferences.getInstance(this);
        prefs.saveSuppliesSettingsScanningMethodKey(ScanningMethod.PHONE_CAMERA.getKey());
        setPhoneCameraSelected(true);
        setExternalScannerSelected(false);
        publishChangeEvent();
        finish();
    }

    /**
     * ScanningMethod.from returns only PHONE_CAMERA or EXTERNAL_BARCODE_SCANNER, so exactly one
     * branch runs. With no saved key, from returns PHONE_CAMERA, so the camera card is highlighted
     * by default.
     */
    private void setupSelectedScanningMethod() {
        ScanningMethod savedScanningMethod = ScanningMethod.from(PrintOSPreferences.getInstance(this)
                .getSuppliesSettingsScanningMethodKey());
        if (savedScanningMethod == ScanningMethod.PHONE_CAMERA) {
            setPhoneCameraSelected(true);
            setExternalScannerSelected(false);
        }
        if (savedScanningMethod == ScanningMethod.EXTERNAL_BARCODE_SCANNER) {
            setExternalScannerSelected(true);
            setPhoneCameraSelected(false);
        }
    }

    /**
     * Selection is shown only through the label background; false clears it by setting the
     * background to null.
     */
    private void setExternalScannerSelected(boolean isSelected) {
        this.ebsLabel.setBackground(isSelected ? selectedBg : null);
    }

    private void setPhoneCameraSelected(boolean isSelected) {
        this.phoneCameraLabel.setBackground(isSelected ? selectedBg : null);
    }

    private void setupScreenTitle() {
        this.toolbarTitle.setText(screenTitle);
    }

    /**
     * Accordion toggle for the warranty section. The other two sections are always collapsed, then
     * this one is opened or closed based on the state it had when tapped.
     */
    private void setupWarrantyInformationListener() {
        warrantyInformationContainer.setOnClickListener(v -> {
            HPUIUtils.debounce(v, new Runnable() {
                @Override
                public void run() {
                    // Visibility is read before any collapse call, so the decision reflects the
                    // state at tap time. Example: a GONE body sets the expand flag, so after the
                    // others close, this one opens. A VISIBLE body sets the collapse flag and
                    // closes. An INVISIBLE body matches neither flag and stays as it is, while the
                    // other two still collapse.
                    int warrantyInformationContainerVisibility = warrantyInformationMessageBodyContainer.getVisibility();
                    boolean shouldExpandWarrantyInformation = warrantyInformationContainerVisibility == View.GONE;
                    boolean shouldCollapseWarrantyInformation = warrantyInformationContainerVisibility == View.VISIBLE;
                    setHowToConnectExpanding(false);
                    setWhatDeviceToBuyExpanding(false);
                    if (shouldCollapseWarrantyInformation) {
                        setWarrantyInformationExpanding(false);
                    }
                    if (shouldExpandWarrantyInformation) {
                        setWarrantyInformationExpanding(true);
                    }
                }
            });
        });
    }

    /**
     * Same accordion toggle as the warranty section, driven by the how-to-connect body's
     * visibility; the what-device and warranty sections are forced closed first.
     */
    private void setupHowToConnectListener() {
        howToConnectContainer.setOnClickListener(v -> {
            HPUIUtils.debounce(v, () -> {
                int howToConnectMessageBodyContainerVisibility = howToConnectMessageBodyContainer.getVisibility();
                boolean shouldExpandHowToConnect = howToConnectMessageBodyContainerVisibility == View.GONE;
                boolean shouldCollapseHowToConnect = howToConnectMessageBodyContainerVisibility == View.VISIBLE;
                setWhatDeviceToBuyExpanding(false);
                setWarrantyInformationExpanding(false);
                if (shouldCollapseHowToConnect) {
                    setHowToConnectExpanding(false);
                }
                if (shouldExpandHowToConnect) {
                    setHowToConnectExpanding(true);
                }
            });
        });
    }

    /**
     * Same accordion toggle, driven by the what-device body's visibility; the how-to-connect and
     * warranty sections are forced closed first.
     */
    private void setupWhatDeviceToBuyListener() {
        this.whatDeviceToBuyContainer.setOnClickListener(v -> {
            HPUIUtils.debounce(v, () -> {
                int whatDeviceMessageBodyContainerVisibility = whatDeviceMessageBodyContainer.getVisibility();
                boolean shouldExpandWhatDevice = whatDeviceMessageBodyContainerVisibility == View.GONE;
                boolean shouldCollapseWhatDevice = whatDeviceMessageBodyContainerVisibility == View.VISIBLE;
                setHowToConnectExpanding(false);
                setWarrantyInformationExpanding(false);
                if (shouldCollapseWhatDevice) {
                    setWhatDeviceToBuyExpanding(false);
                }
                if (shouldExpandWhatDevice) {
                    setWhatDeviceToBuyExpanding(true);
                }
            });
        });
    }

    /**
     * Each of these three wrappers pairs one section's body container with its arrow, so callers
     * pass only the open or closed flag.
     */
    private void setWarrantyInformationExpanding(boolean isExpanding) {
        setExpandingState(isExpanding, warrantyInformationMessageBodyContainer, warrantyInformationArrow);
    }

    private void setHowToConnectExpanding(boolean isExpanding) {
        setExpandingState(isExpanding, howToConnectMessageBodyContainer, howToConnectArrow);
    }

    private void setWhatDeviceToBuyExpanding(boolean isExpanding) {
        setExpandingState(isExpanding, whatDeviceMessageBodyContainer, whatDeviceToBuyArrow);
    }

    /**
     * An up arrow marks an open section and a down arrow a closed one; both drawables are loaded
     * again on every call. Enabling the CHANGING transition type on the root container's
     * LayoutTransition makes it animate the bounds changes of the surrounding views when a body
     * switches between VISIBLE and GONE. LayoutTransition leaves that type off by default and
     * animates only the appearing or disappearing child.
     */
    private void setExpandingState(boolean shouldExpand, ViewGroup bodyContainerLayout, ImageView arrowIv) {
        Drawable upDrawable = ContextCompat.getDrawable(this, R.drawable.ic_supplies_settings_up);
        Drawable downDrawable = ContextCompat.getDrawable(this, R.drawable.ic_supplies_settings_down);
        arrowIv.setImageDrawable(shouldExpand ? upDrawable : downDrawable);
        rootContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        if (shouldExpand) {
            bodyContainerLayout.setVisibility(View.VISIBLE);
        } else {
            bodyContainerLayout.setVisibility(View.GONE);
        }
    }

    private void collapseBodyView(final ViewGroup bodyContainerLayout) {
        final int initialHeight = bodyContainerLayout.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    bodyContainerLayout.setVisibility(View.GONE);
                } else {
                    bodyContainerLayout.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    bodyContainerLayout.requestLayout();
                }
            }
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(ANIMATION_DURATION);
        bodyContainerLayout.startAnimation(a);
    }

    private void expandBodyView(final ViewGroup bodyContainerLayout) {
        bodyContainerLayout.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = bodyContainerLayout.getMeasuredHeight();
        bodyContainerLayout.getLayoutParams().height = 1;
        bodyContainerLayout.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                bodyContainerLayout.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                bodyContainerLayout.requestLayout();
            }
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(ANIMATION_DURATION);
        bodyContainerLayout.startAnimation(a);
    }

    /**
     * Loads the raw message and passes it to
     * SpannableStringUtils.setSpannableForSubstringsUsingTags with the application context, the HP
     * regular typeface, the 14sp dimension and white. The resulting spannable, not the plain
     * string, is what the text view shows.
     */
    private void setupWhatDeviceMsg() {
        String whatDeviceMessageBodyString = (getString(R.string.supplies_settings_what_device_should_you_buy_msg_body));
        SpannableStringUtils utils = new SpannableStringUtils(whatDeviceMessageBodyString);
        utils.setSpannableForSubstringsUsingTags(
                PrintOSApplication.getAppContext(),
                TypefaceManager.HPTypeface.HP_REGULAR,
                R.dimen.font14sp,
                R.color.white,
                false);
        this.whatDeviceMessageBody.setText(utils.getSpannableString());
    }

    /**
     * Same styling path as setupWhatDeviceMsg, applied to the how-to-connect message body.
     */
    private void setupHowToConnectMsg() {
        String howToConnectMessageBodyString = (getString(R.string.supplies_settings_how_should_you_connect_the_new_device_msg_body));
        SpannableStringUtils utils = new SpannableStringUtils(howToConnectMessageBodyString);
        utils.setSpannableForSubstringsUsingTags(
                PrintOSApplication.getAppContext(),
                TypefaceManager.HPTypeface.HP_REGULAR,
                R.dimen.font14sp,
                R.color.white,
                false);
        this.howToConnectMessageBody.setText(utils.getSpannableString());
    }

    /**
     * Carries no data, so receivers learn only that the choice changed and must read the
     * scanning-method preference to find the new value.
     */
    public static class ScanningMethodChangedEvent extends HPEvent {

        public static void fireSticky() {
            // Posts a new instance through HPEvent's stickySelfPost each time it is called.
            new ScanningMethodChangedEvent().stickySelfPost();
        }
    }

    /**
     * Each constant holds the short key written to preferences: "p_camera" for the phone camera
     * and "ebs" for the external scanner.
     */
    public enum ScanningMethod {
        PHONE_CAMERA("p_camera"),
        EXTERNAL_BARCODE_SCANNER("ebs");

        private String key;

        ScanningMethod(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /**
         * Maps a stored key back to a constant, falling back to the phone camera. Examples: null
         * or "" gives PHONE_CAMERA; "ebs" or "EBS" gives EXTERNAL_BARCODE_SCANNER, because the
         * comparison ignores case; "p_camera" or any unknown text gives PHONE_CAMERA.
         */
        public static ScanningMethod from(String scanningMethod) {
            if (TextUtils.isEmpty(scanningMethod))
                return PHONE_CAMERA;
            if (EXTERNAL_BARCODE_SCANNER.getKey().equalsIgnoreCase(scanningMethod))
                return EXTERNAL_BARCODE_SCANNER;
            return PHONE_CAMERA;
        }
    }
}
