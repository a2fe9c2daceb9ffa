/*
 * Turns each DeviceViewModel's extra data into the PrinterState.DeviceStateViewModel the list
 * shows, which holds a color, label text, animation flag, icon and category. mapDeviceState walks
 * the list and picks a branch from the status display name (warning, error, on or anything else),
 * then from the state type. Disconnected states go to setDisconnectedState, and missing data goes
 * to setUnknownState. Alert text comes from getNotificationText. After each item is mapped,
 * getPrinterStatusText may lay a disconnected color, category and status message over devices that
 * never reported or have a wrong time zone.
 */
package com.hp.printosmobile.presentation.modules.shared;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.devicedetails.AlertsModel;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.List;

public class PrintStateMapper {

    /**
     * Changes the given list in place and also returns it. set() only overwrites a slot, so the
     * for-each loop keeps running. Status names are compared case-insensitively with the
     * DeviceStatus values.
     */
    public static List<DeviceViewModel> mapDeviceState(List<DeviceViewModel> modelList) {

        for (DeviceViewModel viewModel : modelList) {
            // indexOf matches by equals, so when two entries are equal, both resolve to the
            // position of the first one.
            int position = modelList.indexOf(viewModel);
            // With no extra data at all, the entry gets the unknown state, labelled with
            // DeviceState.NULL's name.
            if (viewModel.getExtraData() == null) {
                modelList.set(position, setUnknownState(viewModel, false));
            } else if (TextUtils.isEmpty(viewModel.getExtraData().getStateDisplayName())) {
                // Statistics without printer info carry no state either.
                modelList.set(position, setUnknownState(viewModel, viewModel.getExtraData().getState() != null));
            } else if (viewModel.getExtraData().getStateDisplayName().equalsIgnoreCase(PrinterState.DeviceStatus.DS_WARNING.getDeviceStatus())) {
                // Every warning branch uses color c208 and a warning icon. Only ACTIVITY animates,
                // and IDLE shows the alert text instead of the state name.
                switch (viewModel.getExtraData().getState().getStateType()) {
                    case ACTIVITY:
                        viewModel.setDeviceStateViewModel(new PrinterState.DeviceStateViewModel(
                                R.color.c208,
                                PrintOSApplication.getAppContext().getResources().getString(viewModel.getExtraData().getState().getDisplayNameResourceId()),
                                true, R.drawable.state_warning,
                                viewModel.getExtraData().getState().getPrintBeatDeviceStateDistribution()));
                        modelList.set(position, viewModel);
                        break;
                    case IDLE:
                        // With no alerts the text is empty, so the label is blank and no top
                        // notification is flagged.
                        String notificationText = getNotificationText(viewModel);
                        viewModel.setDeviceStateViewModel(new PrinterState.DeviceStateViewModel(
                                R.color.c208,
                                notificationText,
                                false, R.drawable.state_warning,
                                viewModel.getExtraData().getState().getPrintBeatDeviceStateDistribution()));
                        viewModel.getDeviceStateViewModel().setHasTopNotification(!TextUtils.isEmpty(notificationText));
                        modelList.set(position, viewModel);
                        break;
                    case DISCONNECTED:
                        modelList.set(position, setDisconnectedState(viewModel, R.drawable.state_warning_disconnected));
                        break;
                    default:
                        viewModel.setDeviceStateViewModel(new PrinterState.DeviceStateViewModel(
                                R.color.c208,
                                PrintOSApplication.getAppContext().getResources().getString(viewModel.getExtraData().getState().getDisplayNameResourceId()),
                                false, R.drawable.state_warning,
                                viewModel.getExtraData().getState().getPrintBeatDeviceStateDistribution()));
                        modelList.set(position, viewModel);
                        break;
                }
            } else if (viewModel.getExtraData().getStateDisplayName().equalsIgnoreCase(PrinterState.DeviceStatus.DS_ERROR.getDeviceStatus())) {
                // For errors, an alert message becomes the label, the first alert's type picks the
                // critical or the plain error icon, and the category is set to ERROR instead of
                // coming from the state.
                String notificationText = getNotificationText(viewModel);
                if (!TextUtils.isEmpty(notificationText)) {
                    // get(0) exists here because getNotificationText returns non-empty text only
                    // when there is at least one alert.
                    if (!TextUtils.isEmpty(viewModel.getExtraData().getAlerts().get(0).getAlertType().getKey()) &&
                            viewModel.getExtraData().getAlerts().get(0).getAlertType().getKey().equalsIgnoreCase(AlertsModel.AlertType.CRITICAL.getKey())) {

                        // A disconnected critical device still shows the disconnected date label,
                        // only with the critical icon.
                        if (viewModel.getExtraData().getState().getStateType() == PrinterState.StateType.DISCONNECTED) {
                            modelList.set(position, setDisconnectedState(viewModel, R.drawable.state_critical_disconnected));
                        } else {
                            viewModel.setDeviceStateViewModel(new PrinterState.DeviceStateViewModel(
                                    R.color.c210,
                                    notificationText,
                                    false, R.drawable.state_critical,
                                    PrinterState.PrintBeatDeviceStateDistribution.ERROR));
                            viewModel.getDeviceStateViewModel().setHasTopNotification(!TextUtils.isEmpty(notificationText));
                            modelList.set(position, viewModel);
                        }
                    } else {
                        if (viewModel.getExtraData().getState().getStateType() == PrinterState.StateType.DISCONNECTED) {
                            modelList.set(position, setDisconnectedState(viewModel, R.drawable.state_error_disconnected));
                        } else {
                            viewModel.setDeviceStateViewModel(new PrinterState.DeviceStateViewModel(
                                    R.color.c210,
                                    notificationText,
                                    false, R.drawable.state_error,
                                    PrinterState.PrintBeatDeviceStateDistribution.ERROR));
                            viewModel.getDeviceStateViewModel().setHasTopNotification(!TextUtils.isEmpty(notificationText));
                            modelList.set(position, viewModel);
                        }
                    }
                } else if (viewModel.getExtraData().getState().getStateType() == PrinterState.StateType.DISCONNECTED) {
                    modelList.set(position, setDisconnectedState(viewModel, R.drawable.state_error_disconnected));
                } else {
                    // With no alert text, the label falls back to the state's name, and the
                    // top-notification flag is set from the empty text, so it is false.
                    setDeviceStateValues(viewModel, R.color.c210,
                            PrintOSApplication.getAppContext().getResources().getString(viewModel.getExtraData().getState().getDisplayNameResourceId()),
                            false, R.drawable.state_error, PrinterState.PrintBeatDeviceStateDistribution.ERROR);
                    viewModel.getDeviceStateViewModel().setHasTopNotification(!TextUtils.isEmpty(notificationText));
                    modelList.set(position, viewModel);
                }

            } else if (viewModel.getExtraData().getStateDisplayName().equalsIgnoreCase(PrinterState.DeviceStatus.DS_ON.getDeviceStatus())) {
                // On status uses the green color and ok icons. IDLE is labelled with READY's text
                // instead of the state's own name, and only ACTIVITY animates.
                switch (viewModel.getExtraData().getState().getStateType()) {
                    case IDLE:
                        setDeviceStateValues(viewModel, R.color.gn_color,
                                PrintOSApplication.getAppContext().getResources().getString(PrinterState.PrintBeatDeviceStateDistribution.READY.getPressStateResourceId()),
                                false, R.drawable.state_ok,
                                viewModel.getExtraData().getState().getPrintBeatDeviceStateDistribution());
                        modelList.set(position, viewModel);
                        break;
                    case ACTIVITY:
                        setDeviceStateValues(viewModel, R.color.gn_color,
                                PrintOSApplication.getAppContext().getResources().getString(viewModel.getExtraData().getState().getDisplayNameResourceId()),
                                true, R.drawable.state_ok,
                                viewModel.getExtraData().getState().getPrintBeatDeviceStateDistribution());
                        modelList.set(position, viewModel); //Active state
                        break;
                    case DISCONNECTED:
                        modelList.set(position, setDisconnectedState(viewModel, R.drawable.state_ok_disconnected));
                        break;
                    default:
                        setDeviceStateValues(viewModel, R.color.gn_color,
                                PrintOSApplication.getAppContext().getResources().getString(viewModel.getExtraData().getState().getDisplayNameResourceId()),
                                false, R.drawable.state_ok,
                                viewModel.getExtraData().getState().getPrintBeatDeviceStateDistribution());
                        modelList.set(position, viewModel);
                        break;
                }
            } else {
                // Any other non-empty status name counts as unknown, but it is labelled with the
                // state's own name.
                modelList.set(position, setUnknownState(viewModel, true));
            }
            // This overlay runs after the branch for every entry. A device with no extra data, no
            // last-update time or a wrong time zone keeps its label but gets the DISCONNECTED
            // color and category plus a status line. For example, null extra data yields the
            // unknown state from above plus the never-sent-data message, and its icon stays the
            // unknown one.
            if (!TextUtils.isEmpty(getPrinterStatusText(viewModel))) {
                // Re-reads the entry that the branch above stored at this position.
                viewModel = modelList.get(position);
                PrinterState.DeviceStateViewModel deviceStateViewModel = viewModel.getDeviceStateViewModel();
                deviceStateViewModel.setColor(PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED.getStateColor());
                deviceStateViewModel.setCategory(PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED);
                deviceStateViewModel.setPrinterStatusText(getPrinterStatusText(viewModel));
                // Only the time-zone case changes the icon; devices that never reported keep the
                // icon their branch chose.
                if (viewModel.isWrongTZ()) {
                    deviceStateViewModel.setIcon(R.drawable.state_error_disconnected);
                }
                viewModel.setDeviceStateViewModel(deviceStateViewModel);
                modelList.set(position, viewModel);
            }

        }
        return modelList;
    }

    /**
     * A missing extra data or last-update time is checked before the wrong time zone, so it wins
     * when both apply. An empty result means no overlay is applied.
     */
    public static String getPrinterStatusText(DeviceViewModel viewModel) {
        if (viewModel.getExtraData() == null || viewModel.getExtraData().getLastUpdatedAt() == null) {
            return PrintOSApplication.getAppContext().getResources().getString(R.string.latex_printer_never_sent_any_data);
        } else if (viewModel.isWrongTZ()) {
            return PrintOSApplication.getAppContext().getResources().getString(R.string.latex_printer_in_a_future_date_or_in_a_past_date);
        } else {
            return "";
        }
    }

    /**
     * The caller's icon carries the severity (warning, critical, error or ok), while color and
     * category are always DISCONNECTED and there is no animation.
     */
    private static DeviceViewModel setDisconnectedState(DeviceViewModel viewModel, @DrawableRes int drawable) {
        Context context = PrintOSApplication.getAppContext();
        // The last update time is formatted with the different-year date format resource.
        String dateString = HPDateUtils.getDateTimeString(context, viewModel.getExtraData().getLastUpdatedAt(), context.getString(R.string.date_range_different_year),
                null);
        // An empty date gives the disconnected text followed by a single space; otherwise the text
        // is followed by " - " and the date.
        dateString = TextUtils.isEmpty(dateString) ? " " : " - " + dateString;
        dateString = context.getResources().getString(R.string.press_state_disconnected) + dateString;
        viewModel.setDeviceStateViewModel(new PrinterState.DeviceStateViewModel(
                PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED.getStateColor(),
                dateString, false, drawable,
                PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED));
        return viewModel;
    }

    /**
     * Builds the unknown state: DISCONNECTED color and category, the unknown icon and no
     * animation. The flag chooses the state's own name over DeviceState.NULL's name, so callers
     * pass true only when getState() is non-null.
     */
    private static DeviceViewModel setUnknownState(DeviceViewModel viewModel, boolean isPressStateAvailable) {
        viewModel.setDeviceStateViewModel(new PrinterState.DeviceStateViewModel(
                PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED.getStateColor(),
                (isPressStateAvailable ? PrintOSApplication.getAppContext().getResources().getString(viewModel.getExtraData().getState().getDisplayNameResourceId()) :
                        PrintOSApplication.getAppContext().getResources().getString(DeviceState.NULL.getDisplayNameResourceId())), false,
                R.drawable.unknown,
                PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED));

        return viewModel;
    }

    private static void setDeviceStateValues(DeviceViewModel viewModel, int color, String text, boolean hasAnimation,
                                             @DrawableRes int icon, PrinterState.PrintBeatDeviceStateDistribution category) {
        // Sets a new device state model built from these values on the view model, replacing the
        // one it held.
        viewModel.setDeviceStateViewModel(new PrinterState.DeviceStateViewModel(
                color,
                text, hasAnimation, icon, category));
    }

    /**
     * Only the first alert's message is used. When there are more alerts, it fills the format
     * resource with that message and the count of the others; for example, three alerts give the
     * first message and "2". The result is empty when alerts are null or empty or the first
     * message is blank, even if later alerts have text.
     */
    private static String getNotificationText(DeviceViewModel viewModel) {
        String notificationText = "";
        if (viewModel.getExtraData() != null && viewModel.getExtraData().getAlerts() != null && viewModel.getExtraData().getAlerts().size() > 0 &&
                !TextUtils.isEmpty(viewModel.getExtraData().getAlerts().get(0).getMsg())) {
            String msg = viewModel.getExtraData().getAlerts().get(0).getMsg();
            if (viewModel.getExtraData().getAlerts().size() > 1) {
                return String.format(PrintOSApplication.getAppContext().getResources().getString(R.string.lfpro_devices_list_item_top_notification_format), msg, String.valueOf(viewModel.getExtraData().getAlerts().size() - 1));
            } else {
                return msg;
            }
        }

        return notificationText;
    }

}
