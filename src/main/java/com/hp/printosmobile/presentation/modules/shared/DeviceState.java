/*
 * Maps the state strings reported for a device to fixed display data: a localized name resource,
 * two sort orders, a color resource, a visibility flag, a hex color for distribution charts, a
 * distribution bucket and a state type. Callers turn a raw string into a constant through one of
 * the two from methods, then read its attributes through the getters. Both lookups ignore case and
 * answer NULL for a null or unrecognized string. The two-argument lookup also writes a color
 * resource, chosen by the nested DeviceStateColor lookup, into the matched constant. Because enum
 * constants are single shared instances, that color is then seen by every holder of the constant
 * until the next such call.
 */
package com.hp.printosmobile.presentation.modules.shared;

import com.hp.printosmobile.R;

public enum DeviceState {
    /**
     * Constructor arguments in order: wire string, display name resource, sort order, initial
     * color resource, visibility, latex sort order, distribution hex color, distribution bucket,
     * state type. Only ERROR, WARNING and READY get their own sort orders (0, 1, 2) and latex sort
     * orders (1, 2, 3). Every other constant uses sort order 0 and latex sort order 3, except NULL
     * (4) and NO_WARRANTY (5).
     */
    ERROR("ERROR", R.string.press_state_error, 0, R.color.c58c, true, 1,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.ERROR,
            PrinterState.StateType.OTHERS),
    /**
     * WARNING falls in the READY distribution bucket but has the OTHERS state type, so the two
     * groupings place this state differently.
     */
    WARNING("WARNING", R.string.press_state_warning, 1, R.color.c58c, true, 2,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.READY,
            PrinterState.StateType.OTHERS),
    READY("READY", R.string.press_state_ready, 2, R.color.c58c, true, 3,
            "#7CCB7E", PrinterState.PrintBeatDeviceStateDistribution.READY,
            PrinterState.StateType.IDLE),

    /**
     * UP and DOWN both fall in the DISCONNECTED bucket, yet only UP carries its own distribution
     * hex color; DOWN uses the shared constant color.
     */
    UP("UP", R.string.press_state_up, 0, R.color.c58c, true, 3,
            "#F08A3C", PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED,
            PrinterState.StateType.OTHERS),

    DOWN("DOWN", R.string.press_state_down, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED,
            PrinterState.StateType.OTHERS),

    PRINTING("PRINTING", R.string.press_state_printing, 0, R.color.c58c, true, 3,
            "#53A955", PrinterState.PrintBeatDeviceStateDistribution.PRINTING,
            PrinterState.StateType.ACTIVITY),

    OFF("OFF", R.string.press_state_off, 0, R.color.c58c, true, 3,
            "#666666", PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED,
            PrinterState.StateType.DISCONNECTED),

    IDLE("IDLE", R.string.press_state_idle, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.READY,
            PrinterState.StateType.IDLE),

    /**
     * Wire strings drop the underscores of the constant name, so a lookup needs "checkingprinter"
     * in any case; "CHECKING_PRINTER" matches no constant and yields NULL.
     */
    CHECKING_PRINTER("CHECKINGPRINTER", R.string.press_state_checking_printer, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING,
            PrinterState.StateType.ACTIVITY),
    JOBS_ON_HOLD("JOBSONHOLD", R.string.press_state_jobs_on_hold, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.READY,
            PrinterState.StateType.IDLE),
    LAMINATING("LAMINATING", R.string.press_state_laminating, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.PRINTING,
            PrinterState.StateType.ACTIVITY),
    STARTUP("STARTUP", R.string.press_state_startup, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING,
            PrinterState.StateType.ACTIVITY),
    CALIBRATING("CALIBRATING", R.string.press_state_calibrating, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING,
            PrinterState.StateType.ACTIVITY),
    DIAGNOSTIC_MODE("DIAGNOSTICMODE", R.string.press_state_diagnostic_mode, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING,
            PrinterState.StateType.OTHERS),

    /**
     * UNW and UNKNOWN show the same label and fall in the same groupings, but each remains a
     * separate constant reached by its own wire string.
     */
    UNW("UNW", R.string.press_state_unknown, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED,
            PrinterState.StateType.OTHERS),
    MEDIA_LOAD("MEDIALOAD", R.string.press_state_media_load, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.PRINTING,
            PrinterState.StateType.ACTIVITY),
    MAINTENANCE("MAINTENANCE", R.string.press_state_maintenance, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING,
            PrinterState.StateType.ACTIVITY),
    PAUSED("PAUSED", R.string.press_state_paused, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.READY,
            PrinterState.StateType.IDLE),
    IN_POWER_SAVE("INPOWERSAVE", R.string.press_state_in_power_save, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING,
            PrinterState.StateType.OTHERS),
    SLEEPING("SLEEPING", R.string.press_state_sleeping, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.READY,
            PrinterState.StateType.IDLE),
    INITIALIZING("INITIALIZING", R.string.press_state_initializing, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING,
            PrinterState.StateType.ACTIVITY),
    STOPPED("STOPPED", R.string.press_state_checking_stopped, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED,
            PrinterState.StateType.DISCONNECTED),
    PROCESSING("PROCESSING", R.string.press_state_processing, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.PRINTING,
            PrinterState.StateType.ACTIVITY),
    FINISHING("FINISHING", R.string.press_state_finishing, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.PRINTING,
            PrinterState.StateType.ACTIVITY),
    DRYING("DRYING", R.string.press_state_drying, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING,
            PrinterState.StateType.ACTIVITY),
    CANCELING("CANCELING", R.string.press_state_canceling, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.PRINTING,
            PrinterState.StateType.ACTIVITY),
    CANCEL_JOB("CANCELJOB", R.string.press_state_cancel_job, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.PRINTING,
            PrinterState.StateType.ACTIVITY),
    EJECTING("EJECTING", R.string.press_state_ejecting, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.PRINTING,
            PrinterState.StateType.ACTIVITY),
    RECEIVING("RECEIVING", R.string.press_state_receiving, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.PRINTING,
            PrinterState.StateType.ACTIVITY),
    CUTTING("CUTTING", R.string.press_state_cutting, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.PRINTING,
            PrinterState.StateType.ACTIVITY),
    PREPARING_TO_PRINT("PREPARINGTOPRINT", R.string.press_state_preparing_to_print, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING,
            PrinterState.StateType.ACTIVITY),
    WAITING_TO_PRINT("WAITINGTOPRINT", R.string.press_state_waiting_to_print, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.PRINTING,
            PrinterState.StateType.ACTIVITY),
    DISCONNECTED("DISCONNECTED", R.string.press_state_disconnected, 0, R.color.c58c, true, 3,
            "#D5D5D5", PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED,
            PrinterState.StateType.DISCONNECTED),
    PRINTER_ERROR("PRINTERERROR", R.string.press_state_printer_error, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.ERROR,
            PrinterState.StateType.OTHERS),
    /**
     * Constants with the DEVICE_STATE_ prefix are found by the short wire string given here, such
     * as "awake" or "ok", not by the constant name.
     */
    DEVICE_STATE_AWAKE("AWAKE", R.string.press_state_awake, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.READY,
            PrinterState.StateType.IDLE),
    DEVICE_STATE_BUSY_WITH_ACTIVITIES("BUSYWITHACTIVITIES", R.string.press_state_busy_with_activities, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING,
            PrinterState.StateType.ACTIVITY),
    /**
     * Uses the same label, bucket and state type as MAINTENANCE, so the two states look alike on
     * screen while staying separate constants.
     */
    DEVICE_STATE_DEVICE_MAINTENANCE("DEVICEMAINTENANCE", R.string.press_state_maintenance, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING,
            PrinterState.StateType.ACTIVITY),
    DEVICE_STATE_DEVICE_OPTIMIZING("DEVICEOPTIMIZING", R.string.press_state_device_optimizing, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING,
            PrinterState.StateType.ACTIVITY),
    DEVICE_STATE_DEVICE_RESHIPPING("DEVICERESHIPPING", R.string.press_state_device_reshipping, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING,
            PrinterState.StateType.ACTIVITY),
    DEVICE_STATE_DEVICE_PRINTHEAD_CLEANING("PRINTHEADCLEANING", R.string.press_state_device_printhead_cleaning, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING,
            PrinterState.StateType.ACTIVITY),
    DEVICE_STATE_INSTALLING_ACCESSORY("INSTALLINGACCESSORY", R.string.press_state_installing_accessory, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING,
            PrinterState.StateType.ACTIVITY),
    DEVICE_STATE_LEGACY_USER_REPORTED_TOP_LEVEL_STATUS("LEGACYUSERREPORTEDTOPLEVELSTATUS", R.string.press_state_legacy_user_reported_top_level_status, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED,
            PrinterState.StateType.OTHERS),
    /**
     * Uses the READY label, but sort order 0 where READY has 2, and the shared distribution color
     * where READY has its own.
     */
    DEVICE_STATE_NO_ACTIVITY("NOACTIVITY", R.string.press_state_ready, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.READY,
            PrinterState.StateType.IDLE),
    DEVICE_STATE_NOT_INITIALIZED("NOTINITIALIZED", R.string.press_state_not_initialized, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.ERROR,
            PrinterState.StateType.OTHERS),
    DEVICE_STATE_OK("OK", R.string.press_state_ok, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.READY,
            PrinterState.StateType.IDLE),
    DEVICE_STATE_PREPARING("PREPARING", R.string.press_state_preparing, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.PRINTING,
            PrinterState.StateType.ACTIVITY),
    DEVICE_STATE_REPLACING_CONSUMABLES("REPLACINGCONSUMABLES", R.string.press_state_replacing_consumables, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING,
            PrinterState.StateType.ACTIVITY),
    DEVICE_STATE_MOVING_SUBSTRATE("MOVINGSUBSTRATE", R.string.press_state_moving_substrate, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING,
            PrinterState.StateType.ACTIVITY),
    DEVICE_STATE_SCANNING("SCANNING", R.string.press_state_scanning, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.PRINTING,
            PrinterState.StateType.ACTIVITY),
    DEVICE_STATE_SLEEP("SLEEP", R.string.press_state_sleep, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.READY,
            PrinterState.StateType.IDLE),
    DEVICE_STATE_TURN_OFF("TURNOFF", R.string.press_state_turn_off, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED,
            PrinterState.StateType.DISCONNECTED),
    DEVICE_STATE_UNREACHABLE("UNREACHABLE", R.string.press_state_unreachable, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED,
            PrinterState.StateType.DISCONNECTED),
    DEVICE_STATE_UPGRADE("UPGRADE", R.string.press_state_upgrade, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING,
            PrinterState.StateType.ACTIVITY),
    DEVICE_STATE_WAITING("WAITING", R.string.press_state_waiting, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.PRINTING,
            PrinterState.StateType.OTHERS),
    DEVICE_STATE_WITH_ALERTS("WITHALERTS", R.string.press_state_with_alerts, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.READY,
            PrinterState.StateType.OTHERS),
    DEVICE_STATE_WITH_SYSTEM_ERRORS("WITHSYSTEMERRORS", R.string.press_state_with_system_errors, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.ERROR,
            PrinterState.StateType.OTHERS),

    /**
     * These two wire strings are written in mixed case; since matching ignores case,
     * "terminatingprint" or "TERMINATINGPRINT" also resolve here.
     */
    TERMINATING_PRINT("TerminatingPrint", R.string.press_state_finishing, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OPTIMIZING,
            PrinterState.StateType.ACTIVITY),

    /**
     * Falls in the ERROR distribution bucket while its state type is ACTIVITY, unlike CANCELING,
     * which falls in PRINTING.
     */
    CANCELLING_PRINT("CancellingPrint", R.string.press_state_canceling, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.ERROR,
            PrinterState.StateType.ACTIVITY),

    // Unknown
    UNKNOWN("UNKNOWN", R.string.press_state_unknown, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED,
            PrinterState.StateType.OTHERS),
    /**
     * Both lookups return NULL for a null or unmatched name. The string "null", in any case, also
     * matches it directly. Its latex sort order 4 is higher than that of any constant except
     * NO_WARRANTY.
     */
    NULL("NULL", R.string.press_state_null, 0, R.color.c58c, true, 4,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED,
            PrinterState.StateType.OTHERS),

    /**
     * This wire string keeps its underscore, unlike the other multi-word states, so only
     * "no_warranty" in some case matches it. It reuses the printer-error label.
     */
    NO_WARRANTY("NO_WARRANTY", R.string.press_state_printer_error, 0, R.color.c58c, true, 5,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED,
            PrinterState.StateType.OTHERS),

    /**
     * Every constant from here to the end falls in OTHERS for both the distribution bucket and the
     * state type.
     */
    STAND_BY("STANDBY", R.string.press_state_stand_by, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OTHERS,
            PrinterState.StateType.OTHERS),
    SERVICING("SERVICING", R.string.press_state_servicing, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OTHERS,
            PrinterState.StateType.OTHERS),
    /**
     * PRINT shares its label and hex color with PRINTING but is grouped under OTHERS, where
     * PRINTING is grouped under PRINTING and ACTIVITY.
     */
    PRINT("PRINT", R.string.press_state_printing, 0, R.color.c58c, true, 3,
            "#53A955", PrinterState.PrintBeatDeviceStateDistribution.OTHERS,
            PrinterState.StateType.OTHERS),
    INIT("INIT", R.string.press_state_init, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OTHERS,
            PrinterState.StateType.OTHERS),
    HOLD("HOLD", R.string.press_state_hold, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OTHERS,
            PrinterState.StateType.OTHERS),
    OTHER("OTHER", R.string.press_state_other, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OTHERS,
            PrinterState.StateType.OTHERS),
    SHUTDOWN("SHUTDOWN", R.string.press_state_shutdown, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OTHERS,
            PrinterState.StateType.OTHERS),
    /**
     * The comma before the semicolon is legal in Java and adds no constant.
     */
    ON("ON", R.string.press_state_on, 0, R.color.c58c, true, 3,
            Constants.COLOR_EA_5435, PrinterState.PrintBeatDeviceStateDistribution.OTHERS,
            PrinterState.StateType.OTHERS),;

    private static final String DEFAULT_COLOR = "#ffffff";

    /**
     * Keeping the hex value in a nested class lets the constant arguments above refer to it. A
     * static field of the enum itself, declared after the constants, could not be referenced
     * there.
     */
    private static class Constants {
        private static final String COLOR_EA_5435 = "#EA5435";

    }

    /**
     * Of these fields, only color is reassigned after construction in this file, through setColor
     * from the two-argument from. The rest keep their constructor values.
     */
    private String state;
    private final int displayNameResourceId;
    private int sortOrder;
    /**
     * Every constant starts with the same color resource. Later lookups can overwrite it per
     * constant.
     */
    private int color;
    /**
     * Every constant passes true here, so isVisible returns true for all of them.
     */
    private boolean visibility;
    private int latexSortOrder;
    /**
     * A hex color string for distribution charts, separate from the resource id held in color.
     */
    private String stateDistributionColor;
    private final PrinterState.PrintBeatDeviceStateDistribution printBeatDeviceStateDistribution;
    private final PrinterState.StateType stateType;

    /**
     * The sortOder parameter is stored into the sortOrder field.
     */
    DeviceState(String state, int displayNameResourceId, int sortOder, int color, boolean visibility, int latexSortOrder, String stateDistributionColor, PrinterState.PrintBeatDeviceStateDistribution printBeatDeviceStateDistribution, PrinterState.StateType stateType) {
        this.state = state;
        this.displayNameResourceId = displayNameResourceId;
        this.sortOrder = sortOder;
        this.color = color;
        this.visibility = visibility;
        this.latexSortOrder = latexSortOrder;
        this.stateDistributionColor = stateDistributionColor;
        this.printBeatDeviceStateDistribution = printBeatDeviceStateDistribution;
        this.stateType = stateType;
    }

    /**
     * True for exactly seven states: AWAKE, IDLE, SLEEP, NOACTIVITY, READY, WITHALERTS and
     * SLEEPING. This differs from testing for the IDLE state type. JOBS_ON_HOLD, PAUSED and
     * DEVICE_STATE_OK have type IDLE but return false here. DEVICE_STATE_WITH_ALERTS has type
     * OTHERS but returns true.
     */
    public boolean shouldCheckForMappingToIdle() {
        // Compares wire strings rather than identity. No two constants share a wire string even
        // ignoring case, so this acts like an identity check against the listed constants.
        String state = this.getState();
        return state.equals(DeviceState.DEVICE_STATE_AWAKE.getState()) ||
                state.equals(DeviceState.IDLE.getState()) ||
                state.equals(DeviceState.DEVICE_STATE_SLEEP.getState()) ||
                state.equals(DeviceState.DEVICE_STATE_NO_ACTIVITY.getState()) ||
                state.equals(DeviceState.READY.getState()) ||
                state.equals(DeviceState.DEVICE_STATE_WITH_ALERTS.getState()) ||
                state.equals(DeviceState.SLEEPING.getState());
    }

    public String getState() {
        return state;
    }

    /**
     * Private, so the color can be changed only by the two-argument from.
     */
    private void setColor(int color) {
        this.color = color;
    }

    /**
     * Returns the color last written by from(String, String) for this constant. If no such call
     * has happened yet, it returns the constructor color. The one-argument from never touches it.
     */
    public int getColor() {
        return this.color;
    }

    /**
     * Returns 0 for ERROR and for most states, 1 for WARNING and 2 for READY, so ERROR shares its
     * value with nearly every other state.
     */
    public int getSortOder() {
        return sortOrder;
    }

    public boolean isVisible() {
        return visibility;
    }

    public int getDisplayNameResourceId() {
        return this.displayNameResourceId;
    }

    /**
     * Returns 1 for ERROR, 2 for WARNING, 4 for NULL, 5 for NO_WARRANTY and 3 for every other
     * constant.
     */
    public int getLatexSortOrder() {
        return latexSortOrder;
    }

    public String getStateDistributionColor() {
        return stateDistributionColor;
    }

    public PrinterState.StateType getStateType() {
        return stateType;
    }

    public PrinterState.PrintBeatDeviceStateDistribution getPrintBeatDeviceStateDistribution() {
        return printBeatDeviceStateDistribution;
    }

    /**
     * Resolves a wire string and also records a color class on the matched constant. For example,
     * from("Ready", "GOOD") matches READY, looks up GOOD and sets READY's color to c58a, then
     * returns READY.
     */
    public static DeviceState from(String stateName, String colorType) {
        if (stateName == null) {
            return NULL;
        }

        // values() yields constants in declaration order, and the scan stops at the first match.
        // Wire strings are distinct ignoring case, so at most one constant can match.
        for (DeviceState deviceState : DeviceState.values()) {
            // equalsIgnoreCase already ignores case, so lowercasing the input first does not
            // change which constant matches.
            if (deviceState.getState().equalsIgnoreCase(stateName.toLowerCase())) {
                // The color lookup runs only after a state matches, so an unmatched name leaves
                // every constant's color unchanged.
                DeviceStateColor color = DeviceStateColor.from(colorType);
                // Writes into the shared constant. A later from("ready", null) sets READY's color
                // to c58b (NEUTRAL), not back to the initial c58c. Any code reading READY.getColor
                // afterwards sees that value.
                deviceState.setColor(color.colorResource);
                return deviceState;
            }
        }

        // An unrecognized name gives the same result as a null one.
        return DeviceState.NULL;
    }

    /**
     * Matches the same constants as the two-argument form by lowercasing both sides, but leaves
     * the stored color as it is. For example, from("jobsonhold") returns JOBS_ON_HOLD, while
     * from("jobs_on_hold") returns NULL.
     */
    public static DeviceState from(String stateName) {
        if (stateName == null) {
            return NULL;
        }

        for (DeviceState deviceState : DeviceState.values()) {
            if (deviceState.getState().toLowerCase().equals(stateName.toLowerCase())) {
                return deviceState;
            }
        }

        return DeviceState.NULL;
    }

    /**
     * Three color classes, each tied to a color resource id. BAD uses the same resource that every
     * DeviceState starts with.
     */
    public enum DeviceStateColor {
        GOOD("GOOD", R.color.c58a),
        BAD("BAD", R.color.c58c),
        NEUTRAL("NEUTRAL", R.color.c58b);

        private final String colorType;
        private final int colorResource;

        private DeviceStateColor(String colorType, int colorResource) {
            this.colorType = colorType;
            this.colorResource = colorResource;
        }

        public String getColorType() {
            return colorType;
        }

        /**
         * A null or unrecognized value falls back to NEUTRAL (c58b), never to BAD. For example,
         * "bad" gives BAD (c58c), and "red" gives NEUTRAL.
         */
        public static DeviceStateColor from(String colorType) {
            if (colorType == null) {
                return NEUTRAL;
            }
            for (DeviceStateColor deviceStateColor : DeviceStateColor.values()) {
                // Comparison ignores case, so "Good", "good" and "GOOD" all resolve to GOOD.
                if (deviceStateColor.getColorType().equalsIgnoreCase(colorType.toLowerCase())) {
                    return deviceStateColor;
                }
            }
            return NEUTRAL;
        }
    }


}
