/*
 * Fills the header of a device details screen from a DeviceViewModel: name, picture, state icon
 * and color bars, operator, print volume against its target, state text and last-update time. bind
 * attaches the annotated view fields to the activity's views through ButterKnife and then calls
 * displayDeviceHeader; every private setter writes straight into those fields, so display must
 * only run after binding. For a non-null model, displayDeviceHeader always sets name, image, state
 * icon and operator, but runs the volume, state text and time steps only when the model carries
 * extra data, hiding those views otherwise. Name, state text and update time also get click
 * listeners that repeat their content in a toast.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.helpers;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.PrinterState;
import com.hp.printosmobile.presentation.modules.shared.Unit;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.OperatorInfoLoadingUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

public class LatexDeviceHeaderHelper {

    /**
     * Holds the state color and a repeating animation while the device is spinning;
     * staticStateColor holds it otherwise, and whichever of the pair is unused is set transparent.
     */
    @BindView(R.id.spinning_state_color)
    View spinningStateColor;
    @BindView(R.id.static_state_color)
    View staticStateColor;
    @BindView(R.id.press_name_text_view)
    TextView pressNameTextView;
    @BindView(R.id.image_printer_operator)
    ImageView pressOperatorImage;
    @BindView(R.id.operator_initials)
    TextView operatorInitials;
    @BindView(R.id.press_image_view)
    ImageView pressImageView;
    @BindView(R.id.press_state_image)
    ImageView pressStateImage;
    @BindView(R.id.print_volume_unit_text_view)
    TextView printVolumeUnitTextView;
    @BindView(R.id.impression_nominator_text_view)
    TextView nominatorPrintVolumeTextView;
    @BindView(R.id.impression_denominator_text_view)
    TextView denominatorPrintVolumeTextView;
    @BindView(R.id.today_text_view)
    TextView todayTextView;
    @BindView(R.id.press_state_text_view)
    TextView pressStateTextView;
    @BindView(R.id.updated_time_text_view)
    TextView updateTimeTextView;

    /**
     * Resolved to a color int at binding time and used to blank whichever state-color bar is not
     * in use.
     */
    @BindColor(R.color.transparent)
    int transparent;

    /**
     * The activity's layout must contain every bound view id, or binding fails before anything is
     * drawn.
     */
    public void bind(Activity activity, DeviceViewModel deviceViewModel) {
        ButterKnife.bind(this, activity);

        displayDeviceHeader(activity, deviceViewModel);
    }

    /**
     * Returns without touching any view when the model is null, so the previous contents stay on
     * screen; it can be called again after bind to refresh the header with a newer model.
     */
    public void displayDeviceHeader(Context context, DeviceViewModel deviceViewModel) {
        if (deviceViewModel == null) {
            return;
        }
        setPrinterName(deviceViewModel.getName());
        setPrinterImage(deviceViewModel);
        setStateIcon(context, deviceViewModel);
        setPrinterOperator(deviceViewModel);

        DeviceExtraData deviceExtraData = deviceViewModel.getExtraData();
        // Without extra data there is no volume, state text or update time to show, so these views
        // are hidden; setPrintImpressions, setStateTextView and setLastUpdatedTimeInRelativeFormat
        // make them visible again on a later call that has the data.
        if (deviceExtraData == null) {
            HPUIUtils.setVisibilityForViews(false, printVolumeUnitTextView, nominatorPrintVolumeTextView,
                    denominatorPrintVolumeTextView, todayTextView, updateTimeTextView, pressStateTextView, updateTimeTextView);
        } else {
            setPrinterProgress(context, deviceViewModel.getDeviceStateViewModel());
            setPrintImpressions(context, deviceViewModel);
            setStateTextView(deviceViewModel);
            setLastUpdatedTimeInRelativeFormat(context, deviceExtraData);
        }
    }

    /**
     * Exactly one bar shows the state color: the spinning bar, animated with top_bottom_repeat at
     * a constant linear rate, when the state is spinning, or the static bar otherwise; with no
     * state both stay transparent.
     */
    private void setPrinterProgress(Context context, PrinterState.DeviceStateViewModel stateViewModel) {
        if (stateViewModel != null) {
            if (stateViewModel.isSpinning()) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.top_bottom_repeat);
                animation.setInterpolator(new LinearInterpolator());
                spinningStateColor.startAnimation(animation);

                spinningStateColor.setBackgroundColor(ContextCompat.getColor(context, stateViewModel.getColor()));
                staticStateColor.setBackgroundColor(transparent);
            } else {
                spinningStateColor.setBackgroundColor(transparent);
                staticStateColor.setBackgroundColor(ContextCompat.getColor(context, stateViewModel.getColor()));
            }
        } else {
            spinningStateColor.setBackgroundColor(transparent);
            staticStateColor.setBackgroundColor(transparent);
        }
    }

    /**
     * The argument is the device name itself; the click listener captures that string, so a tap
     * shows in a toast the name given at this call.
     */
    private void setPrinterName(String deviceViewModel) {
        pressNameTextView.setText(deviceViewModel);
        pressNameTextView.setOnClickListener(view -> {
            Context context = view.getContext();
            if (context != null) {
                HPUIUtils.displayToast(context, deviceViewModel);
            }
        });
    }

    /**
     * When no operator info is available nothing is loaded, so the operator image and initials
     * keep whatever they showed before.
     */
    private void setPrinterOperator(DeviceViewModel deviceItem) {
        if (OperatorInfoLoadingUtils.checkOperatorInfoAvailable(deviceItem)) {
            OperatorInfoLoadingUtils.loadOperatorInfo(pressOperatorImage, operatorInitials, null, deviceItem);
        }
    }

    /**
     * A failed image load shows the press_default drawable instead.
     */
    private void setPrinterImage(DeviceViewModel deviceViewModel) {
        RequestOptions cropCenterOptionsRoundCorners = new RequestOptions()
                .error(R.drawable.press_default)
                .dontAnimate();
        GlideImageLoader.getInstance().load(deviceViewModel.getDeviceImageUrl(), cropCenterOptionsRoundCorners, pressImageView, false);
        GlideImageLoader.getInstance().load(deviceViewModel.getDeviceImageUrl(), cropCenterOptionsRoundCorners, pressImageView, true);

        // A disconnected device is drawn at 30 percent opacity; every other case, including a
        // missing state, resets full opacity so a refreshed header does not stay faded.
        if (deviceViewModel.getDeviceStateViewModel() != null
                && deviceViewModel.getDeviceStateViewModel().getCategory() == PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED) {
            pressImageView.setAlpha(0.3f);
        } else {
            pressImageView.setAlpha(1.0f);
        }
    }

    private void setStateIcon(Context context, DeviceViewModel deviceViewModel) {

        // An icon value of -1 means the state has no icon; the image view is then hidden, as it is
        // when the state is missing.
        if (deviceViewModel.getDeviceStateViewModel() != null && deviceViewModel.getDeviceStateViewModel().getIcon() != -1) {
            HPUIUtils.setVisibility(true, pressStateImage);
            pressStateImage.setImageDrawable(ContextCompat.getDrawable(context, deviceViewModel.getDeviceStateViewModel().getIcon()));
        } else {
            HPUIUtils.setVisibility(false, pressStateImage);
        }
    }

    private void setPrintImpressions(Context context, DeviceViewModel deviceViewModel) {
        // Reverses the hiding done in displayDeviceHeader when extra data was missing.
        HPUIUtils.setVisibilityForViews(true, printVolumeUnitTextView, nominatorPrintVolumeTextView,
                denominatorPrintVolumeTextView, todayTextView);
        // The label is the square-meter unit rendered for the unit system stored in the user's
        // preferences.
        PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance().getUnitSystem();
        printVolumeUnitTextView.setText(Unit.SQM.getUnitText(context, unitSystem, Unit.UnitStyle.DEFAULT));

        // Math.round gives the nearest whole value, which is cast to int and localized; for
        // example 12.5 shows as 13 and 12.4 as 12.
        nominatorPrintVolumeTextView.setText(HPLocaleUtils.getLocalizedValue((int) Math.round((deviceViewModel.getPrintVolumeValue())))); // Rounded off
        // The shift target is rounded the same way and placed into the
        // press_progress_impression_v2 format string.
        denominatorPrintVolumeTextView.setText(String.format(context.getString(R.string.press_progress_impression_v2),
                HPLocaleUtils.getLocalizedValue((int) Math.round(deviceViewModel.getPrintVolumeShiftTargetValue()))));
        // The label reads per shift or per day depending on whether shifts are supported.
        todayTextView.setText(HomePresenter.isShiftSupport() ? R.string.lfpro_jobs_this_shift : R.string.lfpro_jobs_today);
    }

    private void setStateTextView(DeviceViewModel deviceViewModel) {
        // A missing state or missing state text becomes an empty string, which hides the view
        // instead of leaving old text behind.
        String stateText = deviceViewModel.getDeviceStateViewModel() != null && deviceViewModel.getDeviceStateViewModel().getText() != null
                ? deviceViewModel.getDeviceStateViewModel().getText() : "";
        pressStateTextView.setText(stateText);
        HPUIUtils.setVisibility(!TextUtils.isEmpty(stateText), pressStateTextView);
        // The toast reads the view's current text when tapped rather than a captured string.
        pressStateTextView.setOnClickListener(view -> {
            Context context = view.getContext();
            if (context != null) {
                HPUIUtils.displayToast(context, String.valueOf(pressStateTextView.getText()));
            }
        });
    }

    private void setLastUpdatedTimeInRelativeFormat(Context context, DeviceExtraData deviceExtraData) {
        // Shows the relative time when a server timestamp exists; otherwise the unknown text is
        // set but the view is made INVISIBLE, keeping its layout space while showing nothing.
        if (deviceExtraData != null && deviceExtraData.getServerTimestampUtc() != null) {
            updateTimeTextView.setText(HPLocaleUtils.getTimeInRelativeFormat(context, deviceExtraData.getServerTimestampUtc()));
            updateTimeTextView.setVisibility(View.VISIBLE);
        } else {
            updateTimeTextView.setText(context.getString(R.string.device_detail_last_update_unknown));
            updateTimeTextView.setVisibility(View.INVISIBLE);
        }
        // A tap shows the full date and time in the date_range_different_year format, and does
        // nothing when there is no timestamp.
        updateTimeTextView.setOnClickListener(view -> {
            Context context1 = view.getContext();
            if (deviceExtraData != null && deviceExtraData.getServerTimestampUtc() != null) {
                HPUIUtils.displayToast(context1, context1.getString(R.string.device_detail_last_update, HPDateUtils.getDateTimeString(
                        context1, deviceExtraData.getServerTimestampUtc(), context1.getString(R.string.date_range_different_year), null)));
            }
        });
    }
}
