/*
 * Fills one latex device details cell from a DeviceViewModel and its DeviceExtraData.
 * displayPrinterInfo is the only entry point. It binds the fields to the given view, then sets the
 * last-updated time, name, image, operator block, status text and icon, print volume against the
 * shift target, and the progress bar. The name, status and time labels each get a click listener
 * that shows their full text as a toast. The builder keeps only the bound views as state, so each
 * call rebinds them to the view it is given.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;
import com.hp.printosmobile.presentation.modules.shared.DeviceState;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils;
import com.hp.printosmobile.presentation.modules.shared.PrintStateMapper;
import com.hp.printosmobile.presentation.modules.shared.Unit;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.OperatorInfoLoadingUtils;
import com.hp.printosmobile.utils.VerticalProgressBar;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

public class LatexDeviceDetailsCellBuilder {

    @BindView(R.id.state_color_progress_bar)
    VerticalProgressBar stateColorProgressBar;
    @BindView(R.id.press_name_text_view)
    TextView pressNameTextView;
    @BindView(R.id.updated_time_text_view)
    TextView updateTimeTextView;
    @BindView(R.id.press_image_view)
    ImageView pressImageView;
    @BindView(R.id.press_state_image)
    ImageView pressStateImage;
    @BindView(R.id.press_state_text_view)
    TextView pressStateTextView;

    @BindView(R.id.print_volume_unit_text_view)
    TextView printVolumeUnitTextView;
    @BindView(R.id.impression_nominator_text_view)
    TextView nominatorPrintVolumeTextView;
    @BindView(R.id.impression_denominator_text_view)
    TextView denominatorPrintVolumeTextView;
    @BindView(R.id.today_text_view)
    TextView todayTextView;


    @BindView(R.id.press_operator_layout)
    View pressOperatorLayout;
    @BindView(R.id.press_operator_name_text_view)
    TextView pressOperatorName;
    @BindView(R.id.image_printer_operator)
    ImageView pressOperatorImage;
    @BindView(R.id.operator_initials)
    TextView operatorInitials;

    public void displayPrinterInfo(
            View view,
            DeviceViewModel device,
            DeviceExtraData extraData,
            PreferencesData.UnitSystem unitSystem) {
        Context context = view.getContext();

        // Returning here, before binding, leaves every view untouched when the view has no
        // context.
        if(context == null){
            return;
        }

        // Binding runs on every call, so the view passed in must contain every bound id; a missing
        // id makes the lookup throw.
        ButterKnife.bind(this, view);
        // The time is set before the device null check, so it still appears when no device is
        // given.
        setLastUpdatedTimeInRelativeFormat(view.getContext(), extraData);
        // The listener uses the extraData passed to this call and shows the full date-time, while
        // the label itself shows a relative time.
        updateTimeTextView.setOnClickListener(view1 -> {
            Context context1 = view1.getContext();
            if (extraData != null && extraData.getLastUpdatedAt() != null) {
                HPUIUtils.displayToast(context1, context1.getString(R.string.device_detail_last_update, HPDateUtils.getDateTimeString(context1, extraData.getLastUpdatedAt(), context1.getString(R.string.date_range_different_year), null)));
            }
        });

        // With a null device only the update time is filled, and all other views keep whatever
        // they showed before.
        if (device == null) {
            return;
        }

        pressNameTextView.setText(device.getName());
        pressNameTextView.setOnClickListener(view1 -> {
                Context context1 = view1.getContext();
                if (context1 != null) {
                    HPUIUtils.displayToast(context1, device.getName());
                }
        });

        // If the image fails to load, press_default is shown, and dontAnimate skips the load
        // transition.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.press_default)
                .dontAnimate();
        GlideImageLoader.getInstance().load(device.getDeviceImageUrl(), options, pressImageView, false);


        // The operator layout is shown when operator info is available and hidden otherwise.
        if (OperatorInfoLoadingUtils.checkOperatorInfoAvailable(device)) {
            OperatorInfoLoadingUtils.loadOperatorInfo(pressOperatorImage, operatorInitials, pressOperatorName, device);
            pressOperatorLayout.setVisibility(View.VISIBLE);

        } else {
            pressOperatorLayout.setVisibility(View.GONE);
        }

        // Status text falls back in order: mapper text, then the extra-data state name when a top
        // notification exists, then the state view model's text, then the DeviceState.NULL name.
        // For example, with empty mapper text, no top notification and view model text "Printing",
        // the label shows "Printing".
        String printerStatusText = PrintStateMapper.getPrinterStatusText(device);

        if (!TextUtils.isEmpty(printerStatusText)) {
            pressStateTextView.setText(printerStatusText);

        } else if (device.getDeviceStateViewModel() != null && device.getDeviceStateViewModel().hasTopNotification() && device.getExtraData() != null && device.getExtraData().getState() != null) {
            pressStateTextView.setText(device.getExtraData().getState().getDisplayNameResourceId());
        } else if (device.getDeviceStateViewModel() != null && !TextUtils.isEmpty(device.getDeviceStateViewModel().getText())) {
            pressStateTextView.setText(device.getDeviceStateViewModel().getText());
        } else {
            pressStateTextView.setText(DeviceState.NULL.getDisplayNameResourceId());
        }

        // The toast reads the label at click time, so it shows whichever branch above set the
        // text.
        pressStateTextView.setOnClickListener(view1 -> {
            Context context1 = view1.getContext();
                if (context1 != null) {
                    HPUIUtils.displayToast(context1,  String.valueOf(pressStateTextView.getText()));
                }
        });

        // Without a state view model, the icon background is not changed and keeps its previous
        // drawable.
        if (device.getDeviceStateViewModel() != null) {
            pressStateImage.setBackground(ResourcesCompat.getDrawable(
                    PrintOSApplication.getAppContext().getResources(), device.getDeviceStateViewModel().getIcon(), null));
        }

        printVolumeUnitTextView.setText(Unit.SQM.getUnitText(context, unitSystem, Unit.UnitStyle.DEFAULT));
        // Volumes are rounded to the nearest whole number before localizing, so 12.5 becomes 13
        // and 12.4 becomes 12.
        nominatorPrintVolumeTextView.setText(HPLocaleUtils.getLocalizedValue((int) Math.round(device.getPrintVolumeValue())));
        // The target value is inserted into the press_progress_impression_v2 format string to form
        // the denominator.
        denominatorPrintVolumeTextView.setText(String.format(context.getString(R.string.press_progress_impression_v2),
                HPLocaleUtils.getLocalizedValue((int) Math.round(device.getPrintVolumeShiftTargetValue()))));
        // The label depends on the shift-support flag held by HomePresenter, not on this device.
        todayTextView.setText(HomePresenter.isShiftSupport() ? R.string.lfpro_jobs_this_shift : R.string.lfpro_jobs_today);

        DevicesUtils.setLatexProgressIndicator(PrintOSApplication.getAppContext(), device, stateColorProgressBar);

    }

    /**
     * If there is no timestamp, placeholder text is set but the view is made INVISIBLE. It is made
     * VISIBLE again when a timestamp is present.
     */
    private void setLastUpdatedTimeInRelativeFormat(Context context, DeviceExtraData extraData) {
        // INVISIBLE, unlike GONE, keeps the label's space in the layout, so neighbouring views do
        // not shift when the time is missing.
        if (extraData != null && extraData.getLastUpdatedAt() != null) {
            updateTimeTextView.setText(HPLocaleUtils.getLFProDeviceLastUpdatedTimeInRelativeFormat(context, extraData.getLastUpdatedAt()));
            updateTimeTextView.setVisibility(View.VISIBLE);
        } else {
            updateTimeTextView.setText(context.getString(R.string.device_detail_last_update_unknown));
            updateTimeTextView.setVisibility(View.INVISIBLE);
        }
    }

}
