/*
 * Full-screen dialog that lets the user rename a device. It reads the device id, serial, model and
 * current name from its arguments, checks each edit as it is typed, and on confirmation sends the
 * trimmed name through SiteCreationDataManager.updateDeviceName. The calls run in a set order:
 * onCreate reads the arguments, onViewCreated binds the views and calls setupUi, and a one-shot
 * layout listener then sizes the card, opens the keyboard and starts tracking the keyboard. The
 * activity window is set not to resize for the keyboard, so updateLayout resizes the scroll
 * container itself. On success the new name is written into cached view models and the realtime
 * polling subject, and a sticky PressNameSuccessfulChangeEvent is posted.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.devicenamechange;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.SiteCreationSingleDeviceData;
import com.hp.printosmobile.data.repository.reatime.RealtimeDevicePollingSubject;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationDataManager;
import com.hp.printosmobile.presentation.modules.filters.DeviceFilterViewModel;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPToast;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PressNameChangeDialog extends DialogFragment implements IEventBusHandler {

    public static final String TAG = PressNameChangeDialog.class.getName();

    private static final String DEVICE_ID_ARG = "device_id";
    private static final String DEVICE_SERIAL_ARG = "device_serial";
    private static final String DEVICE_MODEL_ARG = "device_model";
    private static final String DEVICE_NAME_ARG = "device_name";
    /**
     * Matches one or more Unicode letters, digits and a few punctuation and space characters. An
     * empty string never matches, and isEmptyEntry catches whitespace-only text before this
     * pattern is tried.
     */
    private static final String NAME_REGEX = "^[\\p{L}\\p{N}- &'.,_]+$";
    /**
     * Enforced in two places: the LengthFilter on the edit text, and the length check in
     * isInvalidEntry.
     */
    private static final int MAX_DEVICE_NAME_LENGTH = 100;

    /**
     * Background colors for the positive button card, picked by enablePositiveButton for the
     * enabled and disabled states.
     */
    @BindColor(R.color.c62) int blue;
    @BindColor(R.color.dsb_disabled_color) int grey;
    @BindView(R.id.main_content) View mainContent;
    @BindView(R.id.dialog_scroll_layout) View scrollContainer;
    @BindView(R.id.dialog_container_layout) View dialogContainerLayout;
    @BindView(R.id.dialog_layout) View dialogCardLayout;
    @BindView(R.id.dialog_body_text_view) TextView bodyTextView;
    @BindView(R.id.press_name_edit_text) EditText pressNameEditText;
    @BindView(R.id.invalid_printer_name_msg) TextView invalidPrinterNameMsg;
    @BindView(R.id.char_counter) TextView charCounter;
    @BindView(R.id.negative_button) View negativeButton;
    @BindView(R.id.positive_button_layout) CardView positiveButtonLayout;
    @BindView(R.id.positive_button) View positiveButton;
    @BindView(R.id.loading_indicator) View loadingIndicator;
    private String deviceId;
    private String deviceSerial;
    private String deviceModel;
    private String deviceName;
    /**
     * Last keyboard state seen by updateLayout. The layout is adjusted only when this value flips.
     */
    private boolean isKeyboardOpen = false;

    /**
     * The arguments go into a Bundle rather than fields, so they survive when the framework
     * recreates the fragment. readArgs unpacks them in onCreate.
     */
    public static PressNameChangeDialog getInstance(String deviceId, String deviceSerial, String deviceModel, String deviceName) {
        PressNameChangeDialog dialog = new PressNameChangeDialog();

        Bundle args = new Bundle();
        args.putString(DEVICE_ID_ARG, deviceId);
        args.putString(DEVICE_SERIAL_ARG, deviceSerial);
        args.putString(DEVICE_MODEL_ARG, deviceModel);
        args.putString(DEVICE_NAME_ARG, deviceName);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The framework recreates fragments through this no-argument constructor. Callers use
     * getInstance to supply the device details.
     */
    public PressNameChangeDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);
        readArgs();
    }

    /**
     * A missing key falls back to an empty string. With no Bundle at all, the four fields stay
     * null, and setupUi guards deviceName against that.
     */
    private void readArgs() {
        Bundle args = getArguments();
        if (args != null) {
            deviceId = args.getString(DEVICE_ID_ARG, "");
            deviceSerial = args.getString(DEVICE_SERIAL_ARG, "");
            deviceModel = args.getString(DEVICE_MODEL_ARG, "");
            deviceName = args.getString(DEVICE_NAME_ARG, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if(getActivity() != null && getActivity().getWindow() != null) {
            // With SOFT_INPUT_ADJUST_NOTHING the host activity window is not resized when the
            // keyboard opens, so updateLayout shrinks the dialog content by hand.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        return inflater.inflate(R.layout.dialog_press_name_change, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (getDialog() != null) {
            // A tap outside does not close the dialog. The back key still can, until blockDialog
            // makes the dialog non-cancelable.
            getDialog().setCanceledOnTouchOutside(false);
        }
        setupUi();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The window exists by onStart, so it is stretched to fill the whole screen here.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void setupUi() {
        // Example: a name of "Latex 700" with a model of "latex 700" matches when case is ignored,
        // so disclaimer_1 is shown. Any other name, including a null one, shows disclaimer_2.
        boolean usingModelAsDefaultName = deviceName != null && deviceName.equalsIgnoreCase(deviceModel);
        int bodyMessage = usingModelAsDefaultName ? R.string.change_press_name_dialog_disclaimer_1 : R.string.change_press_name_dialog_disclaimer_2;
        bodyTextView.setText(bodyMessage);

        pressNameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DEVICE_NAME_LENGTH)});
        pressNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw characters, spaces included, so "Press A" shows 7/100.
                charCounter.setText(String.format("%d/%d", s.length(), MAX_DEVICE_NAME_LENGTH));

                // Whitespace-only text gets the empty warning first; otherwise regex or length
                // failures get the invalid warning. Both cases disable the button. This check uses
                // the untrimmed text, while onChangeNameClicked trims before it checks again.
                if (isEmptyEntry(s.toString())) {
                    invalidPrinterNameMsg.setText(getString(R.string.change_press_name_dialog_empty_warn));
                    invalidPrinterNameMsg.setVisibility(View.VISIBLE);
                    enablePositiveButton(false);
                } else if (isInvalidEntry(s.toString())) {
                    invalidPrinterNameMsg.setText(getString(R.string.change_press_name_invalid_press_name_warn));
                    invalidPrinterNameMsg.setVisibility(View.VISIBLE);
                    enablePositiveButton(false);
                } else {
                    // INVISIBLE rather than GONE keeps the message's space reserved, so the views
                    // below it do not move when the text becomes valid.
                    invalidPrinterNameMsg.setVisibility(View.INVISIBLE);
                    enablePositiveButton(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Set after the watcher is attached, so the starting name runs through validation and
        // fills the counter. A null or empty name starts with the warning shown and the button
        // disabled.
        pressNameEditText.setText(deviceName);

        positiveButton.setOnClickListener(view -> onChangeNameClicked());

        // dismissAllowingStateLoss does not throw if the fragment state has already been saved.
        negativeButton.setOnClickListener(view -> dismissAllowingStateLoss());

        dialogContainerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once, so the setup below runs only on the first layout pass.
                dialogContainerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Makes the container at least as tall as the scroll area's inner height. Example:
                // a measured height of 1800 minus 40 top and 40 bottom padding gives a minimum of
                // 1720.
                dialogContainerLayout.setMinimumHeight(scrollContainer.getMeasuredHeight() -
                        scrollContainer.getPaddingTop() - scrollContainer.getPaddingBottom());

                // The card is shown only now, after the sizes above are known.
                dialogCardLayout.setVisibility(View.VISIBLE);

                pressNameEditText.requestFocus();
                // The keyboard is requested 100 ms after focus is requested. getActivity is read
                // when the delayed lambda runs, not when it is posted.
                new Handler().postDelayed(() -> {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(pressNameEditText, 0);
                },100);
                // Keyboard tracking starts after the first minimum height is set. updateLayout
                // overrides that height whenever the keyboard opens or closes.
                observeKeyboard();
            }
        });
    }

    private static boolean isEmptyEntry(String pressName) {
        return pressName == null || pressName.trim().isEmpty();
    }

    /**
     * Callers pass only non-null text, because matches would throw on null. isEmptyEntry or
     * TextUtils.isEmpty always runs first.
     */
    private static boolean isInvalidEntry(String pressName) {
        return !pressName.matches(NAME_REGEX) || pressName.length() > MAX_DEVICE_NAME_LENGTH;
    }

    private void enablePositiveButton(boolean enable) {
        positiveButton.setEnabled(enable);
        positiveButtonLayout.setCardBackgroundColor(enable ? blue : grey);
    }

    private void onChangeNameClicked() {
        // The button can be enabled while the text still has leading or trailing spaces, so the
        // name is trimmed and checked again before it is sent.
        String pressName = pressNameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(pressName)) {
            displayToast(getString(R.string.change_press_name_dialog_empty_warn));
            return;
        } else if(isInvalidEntry(pressName)) {
            displayToast(getString(R.string.change_press_name_invalid_press_name_warn));
            return;
        }

        // Hiding the keyboard, showing the spinner and blocking input all happen before the
        // request, so the user cannot edit, cancel or resubmit while it runs.
        hideKeyboard();
        setLoading();
        blockDialog();
        // The work runs on the io scheduler and results arrive on the main thread, where the views
        // and toasts below can be touched.
        SiteCreationDataManager.updateDeviceName(deviceId, pressName).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<SiteCreationSingleDeviceData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is dismissed only while the fragment is still attached. The toast and
                // the analytics event fire either way.
                if (isAdded() && getActivity() != null) {
                    dismissAllowingStateLoss();
                }
                // The message string is read from the application context, which outlives the
                // fragment.
                displayToast(PrintOSApplication.getAppContext().getString(R.string.change_press_name_dialog_error_msg));
                Analytics.sendEvent("user changed the name", "fail");
            }

            @Override
            public void onNext(SiteCreationSingleDeviceData siteCreationSingleDeviceData) {
                // A failed fetch or update emits no device record and is reported as an error.
                if (siteCreationSingleDeviceData == null) {
                    onError(new IllegalStateException("No device record"));
                    return;
                }
                if (isAdded() && getActivity() != null) {
                    dismissAllowingStateLoss();
                }

                // Writes the new name into shared in-memory models by serial. First the device map
                // entry is updated, then every DeviceFilterViewModel of the selected site whose
                // serial matches, compared ignoring case.
                BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
                if (businessUnitViewModel != null && businessUnitViewModel.getDevices() != null) {
                    businessUnitViewModel.getDevices().get(deviceSerial).setDeviceName(pressName);
                    if (businessUnitViewModel.getFilterModel() != null
                            && businessUnitViewModel.getFilterModel().getSelectedSite() != null
                            && businessUnitViewModel.getFilterModel().getSelectedSite().getDevices() != null) {
                        for (FilterItem filterItem: businessUnitViewModel.getFilterModel().getSelectedSite().getDevices()) {
                            if (filterItem instanceof DeviceFilterViewModel) {
                                DeviceFilterViewModel deviceFilterViewModel = (DeviceFilterViewModel) filterItem;
                                if (deviceFilterViewModel.getSerialNumber() != null && deviceFilterViewModel.getSerialNumber().equalsIgnoreCase(deviceSerial)) {
                                    deviceFilterViewModel.setDeviceName(pressName);
                                }
                            }
                        }
                    }
                }
                // The realtime polling cache gets the new name too. Then a sticky
                // PressNameSuccessfulChangeEvent carries the trimmed name to listeners.
                RealtimeDevicePollingSubject.getInstance().updateDeviceName(pressName, deviceSerial);
                new PressNameSuccessfulChangeEvent(pressName).stickySelfPost();
                displayToast(PrintOSApplication.getAppContext().getString(R.string.change_press_name_success));
                Analytics.sendEvent("user changed the name", "success");
            }
        });
    }

    private void hideKeyboard() {
        HPUIUtils.hideSoftKeyboard(getContext(), pressNameEditText);
    }

    private void blockDialog() {
        // setCancelable(false) also blocks the back key. Nothing here re-enables these views,
        // because each result path dismisses the dialog when it is still attached.
        setCancelable(false);

        pressNameEditText.setEnabled(false);
        positiveButton.setEnabled(false);
        negativeButton.setEnabled(false);
    }

    private void setLoading() {
        HPUIUtils.setVisibility(true, loadingIndicator);
    }

    private void displayToast(String message) {
        HPToast.createWith(getContext())
                .setText(message)
                .show();
    }

    private void observeKeyboard() {
        mainContent.getViewTreeObserver().addOnGlobalLayoutListener(this::updateLayout);
    }

    /**
     * Example: with a screen height of 2000 px and a visible frame bottom of 1200, the keypad
     * height is 800, which is more than 300 (15 percent), so the keyboard counts as open. A bottom
     * of 1950 gives 50, which counts as closed.
     */
    private void updateLayout() {
        Rect r = new Rect();
        mainContent.getWindowVisibleDisplayFrame(r);
        int screenHeight = mainContent.getRootView().getHeight();

        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        double keypadHeight = screenHeight - r.bottom;
        double DELTA_RATIO = 0.15;

        boolean isOpen = keypadHeight > screenHeight * DELTA_RATIO;

        // Only a change of state resizes anything. setLayoutParams triggers another layout pass,
        // which calls this method again, finds the state unchanged and stops.
        if (isKeyboardOpen != isOpen) {
            isKeyboardOpen = isOpen;
            ViewGroup.LayoutParams layoutParams = scrollContainer.getLayoutParams();
            // The scroll container ends at the visible bottom, so the card sits above the
            // keyboard. The minimum height is recomputed from that same bottom, less the padding.
            layoutParams.height = r.bottom;
            scrollContainer.setLayoutParams(layoutParams);
            dialogContainerLayout.setMinimumHeight(r.bottom -
                    scrollContainer.getPaddingTop() - scrollContainer.getPaddingBottom());
        }
    }
}
