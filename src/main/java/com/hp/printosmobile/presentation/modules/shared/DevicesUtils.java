package com.hp.printosmobile.presentation.modules.shared;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.cache.ApiCacheUtils;
import com.hp.printosmobile.data.remote.models.LFProModelsData;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.modules.devicedetails.JobModel;
import com.hp.printosmobile.presentation.modules.filters.DeviceFilterViewModel;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProAnalyzeFragment;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.VerticalProgressBar;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Helpers for the devices of the dashboards.
 */
public class DevicesUtils {

    /**
     * The server keeps one picture per device model under this path.
     */
    private static final String DEVICE_MODEL_IMAGE_PATH = "/images/devices/%s.png";

    /**
     * The Indigo 7 series models ("HP Indigo 7900", "HP Indigo 7K"), shown with the eco leaf.
     */
    private static final Pattern INDIGO_7_ECO_MODEL = Pattern.compile("(?i)indigo\\s*7(\\d{3}|k)\\b");

    private static final int MINUTES_SHOWN_AS_LESS_THAN_FIVE = 5;

    private DevicesUtils() {
    }

    /**
     * A printed amount (sheets, meters, square meters) as shown in the today panel, e.g. "12,345".
     */
    public static String getPrintedValue(int value) {
        return HPLocaleUtils.getLocalizedValue(value);
    }

    /**
     * The share of capacity that level is, in whole percent rounded to the nearest (30 of 150 gives
     * 20); 0 without a capacity.
     */
    public static int getPercentageRemaining(int level, long capacity) {
        if (capacity <= 0) {
            return 0;
        }
        return (int) Math.round(level * 100.0 / capacity);
    }

    /**
     * The address of the picture of a device model (its AAA model name); "" without a model.
     */
    public static String getPressImageFromAaaModel(String aaaModel) {
        if (TextUtils.isEmpty(aaaModel)) {
            return "";
        }
        return PrintOSPreferences.getInstance().getServerUrl()
                + String.format(DEVICE_MODEL_IMAGE_PATH, Uri.encode(aaaModel));
    }

    /**
     * The state a press is in: the display name the press sent for an unrecognised state (UNW),
     * otherwise the state's own text; the sent name when there is no state at all.
     */
    public static String getDeviceStateString(Context context, DeviceViewModel deviceViewModel) {
        DeviceState state = deviceViewModel.getDeviceState();
        if (state == null || state == DeviceState.UNW) {
            String name = deviceViewModel.getDeviceStateDisplayName();
            return TextUtils.isEmpty(name) ? context.getString(R.string.unknown_value) : name;
        }
        return context.getString(state.getDisplayNameResourceId());
    }

    /**
     * How long a press has been in its state: "less than 5 minutes" under five minutes, otherwise
     * the short localized time (e.g. "1h 5m").
     */
    public static String getTimeInStateMin(int minutes) {
        Context context = PrintOSApplication.getAppContext();
        if (minutes < MINUTES_SHOWN_AS_LESS_THAN_FIVE) {
            return context.getString(R.string.devices_details_less_than_5_minutes);
        }
        return HPLocaleUtils.getLocalizedTimeString(context, minutes, TimeUnit.MINUTES, true);
    }

    /**
     * Writes the press's state into textView and tints stateLayout's background with the state's
     * colour; a disconnected press shows "disconnected" in its own colour.
     */
    public static void updateTimeInState(Context context, DeviceViewModel deviceViewModel, TextView textView, View stateLayout) {
        boolean disconnected = deviceViewModel.isPressDisconnected();
        textView.setText(disconnected ? context.getString(R.string.press_disconnected) : getDeviceStateString(context, deviceViewModel));
        DeviceState state = deviceViewModel.getDeviceState();
        int color = disconnected || state == null ? R.color.c58e : deviceViewModel.getDeviceStateColor();
        Drawable background = ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_bg_with_frame, null);
        if (background != null) {
            background = background.mutate();
            background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN));
            stateLayout.setBackground(background);
        }
    }

    /**
     * What a press printed today besides impressions, one line each for sheets, meters and square
     * meters it reports (zero and missing amounts are left out).
     */
    public static String getPrinted(Context context, DeviceViewModel deviceViewModel, PreferencesData.UnitSystem unitSystem) {
        List<String> lines = new ArrayList<>();
        addPrinted(lines, context, unitSystem, Unit.SHEETS, deviceViewModel.getSheets());
        addPrinted(lines, context, unitSystem, Unit.METERS, deviceViewModel.getMeters());
        addPrinted(lines, context, unitSystem, Unit.SQM, deviceViewModel.getMetersSquare());
        return TextUtils.join("\n", lines);
    }

    private static void addPrinted(List<String> lines, Context context, PreferencesData.UnitSystem unitSystem, Unit unit, Integer value) {
        if (value != null && value > 0) {
            lines.add(unit.getUnitTextWithValue(context, unitSystem, Unit.UnitStyle.VALUE, HPLocaleUtils.getLocalizedValue(value)));
        }
    }

    /**
     * The bar next to a Latex printer shows how far its current print job is, in the colour of its
     * state; empty when nothing is printing.
     */
    public static void setLatexProgressIndicator(Context context, DeviceViewModel deviceViewModel, VerticalProgressBar progressBar) {
        int progress = 0;
        DeviceExtraData extraData = deviceViewModel.getExtraData();
        List<JobModel> jobs = extraData == null ? null : extraData.getFilteredPrintingJobs();
        if (jobs != null && !jobs.isEmpty() && jobs.get(0).getProgress() != null) {
            progress = (int) Math.round(jobs.get(0).getProgress());
        }
        progressBar.setMax(100);
        progressBar.setProgress(progress);
        PrinterState.DeviceStateViewModel state = deviceViewModel.getDeviceStateViewModel();
        if (state != null && state.getColor() != 0) {
            progressBar.setProgressColor(ContextCompat.getColor(context, state.getColor()));
        }
    }

    public static boolean checkIsIndigo7EcoModel(String model) {
        return model != null && INDIGO_7_ECO_MODEL.matcher(model).find();
    }

    /**
     * The LF printer models as last loaded (the cached answer of the models request); null before
     * the first load.
     */
    public static LFProModel getLFProModel() {
        LFProModelsData data = ApiCacheUtils.getCachedResponse("LFPRO_ALL_MODELS_CACHE_PREF_KEY",
                new TypeReference<LFProModelsData>() {
                });
        if (data == null) {
            return null;
        }
        LFProModel model = new LFProModel();
        model.setTotal(data.getTotal());
        model.setCount(data.getCount());
        if (data.getMembers() != null) {
            List<LFProModel.LFProDeviceModel> members = new ArrayList<>();
            for (LFProModelsData.LFProDeviceModel member : data.getMembers()) {
                members.add(new LFProModel.LFProDeviceModel(member.getDeviceModel(), member.getRealTimeSupported(),
                        member.getStatisticsSupported(), member.getStatisticsAvailabilityTime()));
            }
            model.setMembers(members);
        }
        return model;
    }

    /**
     * Sorts the selected LF devices by how much of the period their model reports statistics for:
     * a model whose statistics start after from is partial (partiallySupportedModels); a model
     * without statistics, or unknown, reports none (notSupportedModels, and the device's name in
     * notSupportedDevices). Returns whether any device reports none.
     */
    public static boolean getSupportedAndPartiallySupportedDevices(List<FilterItem> devices, LFProModel lfProModel, Date from, Date to,
                                                                   List<String> partiallySupportedModels, List<String> notSupportedModels,
                                                                   List<String> notSupportedDevices) {
        boolean notSupportedFound = false;
        if (devices == null || lfProModel == null) {
            return false;
        }
        for (FilterItem item : devices) {
            if (!(item instanceof DeviceFilterViewModel)) {
                continue;
            }
            DeviceFilterViewModel device = (DeviceFilterViewModel) item;
            String modelName = TextUtils.isEmpty(device.getPressModel()) ? device.getAaaModel() : device.getPressModel();
            LFProModel.LFProDeviceModel member = null;
            if (lfProModel.getMembers() != null && modelName != null) {
                for (LFProModel.LFProDeviceModel candidate : lfProModel.getMembers()) {
                    if (modelName.equalsIgnoreCase(candidate.getDeviceModel())) {
                        member = candidate;
                        break;
                    }
                }
            }
            if (member == null || !Boolean.TRUE.equals(member.getStatisticsSupported())) {
                notSupportedFound = true;
                addOnce(notSupportedModels, modelName);
                addOnce(notSupportedDevices, device.getDeviceName());
                continue;
            }
            Date availableFrom = HPDateUtils.parseDate(member.getStatisticsAvailabilityTime(),
                    LFProAnalyzeFragment.STATISTICS_AVAILABILITY_DATE_FORMAT);
            if (availableFrom != null && from != null && availableFrom.after(from)) {
                addOnce(partiallySupportedModels, modelName);
            }
        }
        return notSupportedFound;
    }

    private static void addOnce(List<String> list, String value) {
        if (list != null && value != null && !list.contains(value)) {
            list.add(value);
        }
    }
}
