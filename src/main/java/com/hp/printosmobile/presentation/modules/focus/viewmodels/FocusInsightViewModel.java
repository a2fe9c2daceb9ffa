/*
 * Wraps one focus insight from the data model for display: at construction it turns each of the
 * model's action key strings into a typed InsightAction and resolves the model's app id into an
 * InsightApplication. Each key string is matched to an ActionKeys constant, and createAction then
 * picks the InsightAction subclass for it. Keys that match no constant, or match only UNKNOWN,
 * produce no action. Every action carries the same device serial, site id and business unit,
 * copied from the insight's parameters.
 */
package com.hp.printosmobile.presentation.modules.focus.viewmodels;

import android.text.TextUtils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.focus.FocusInsightDataModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FocusInsightViewModel implements Serializable {

    public enum InsightApplication {
        PRINTBEAT("printbeat", "Print Beat"), PRINT_BEAT("Print Beat", "Print Beat"), PrintOS("PrintOS", "PrintOS"), UNKNOWN("-", "-");

        private String key;
        private String displayName;

        InsightApplication(String key, String displayName) {
            this.key = key;
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }

        /**
         * Null, empty or unmatched input gives UNKNOWN. Input is trimmed and compared without case
         * to each key in declaration order, so " PrintBeat " gives PRINTBEAT and "print beat"
         * gives PRINT_BEAT; both show "Print Beat".
         */
        public static InsightApplication from(String value) {
            if (value == null ||  TextUtils.isEmpty(value)) {
                return UNKNOWN;
            }

            for(InsightApplication application : InsightApplication.values()) {
                if (application.key.equalsIgnoreCase(value.trim())) {
                    return application;
                }
            }

            return UNKNOWN;
        }
    }

    /**
     * Each constant pairs the key string used in insight data with a string resource id for its
     * label; UNKNOWN holds 0 in place of a resource id.
     */
    public enum ActionKeys {

        LONG_SUPPLIES_REPLACEMENT_RECOVERY("LONG_SUPPLIES_REPLACEMENT_RECOVERY", R.string.focus_view_next_10_jobs),
        PRINT_ATTEMPT_JOBS("PRINT_ATTEMPT_JOBS", R.string.focus_view_print_beat_jobs_report),
        PRESS_ERROR_STATE_TOP_FAILURES("PRESS_ERROR_STATE_TOP_FAILURES", R.string.focus_view_top_5_failures),
        PRESS_ERROR_STATE_NEXT_JOBS("PRESS_ERROR_STATE_NEXT_JOBS", R.string.focus_view_next_10_jobs),
        UNKNOWN("-", 0);

        private String keyName;
        private int displayName;

        ActionKeys(String keyName, int displayName) {
            this.keyName = keyName;
            this.displayName = displayName;
        }

        public String getKeyName() {
            return keyName;
        }

        public int getDisplayName() {
            return displayName;
        }
    }

    public enum ActionParameters {
        DEVICE_SERIAL("device_serial"),
        SITE_ID("device_site_id"),
        DEVICE_BU("device_business_unit");

        private String parameterName;

        ActionParameters(String parameterName) {
            this.parameterName = parameterName;
        }

        String getParameterName() {
            return parameterName;
        }
    }

    /**
     * Holds an action's key and a map of device parameters filled by buildInsightActionsList; the
     * getters return whatever that map holds for each parameter, null if absent.
     */
    public static abstract class InsightAction implements Serializable {

        private final ActionKeys key;
        private final Map<ActionParameters, String> parameters;

        protected InsightAction(ActionKeys key, Map<ActionParameters, String> parameters) {
            this.key = key;
            this.parameters = parameters;
        }

        public String getDeviceSerial() {
            return getParameters().get(ActionParameters.DEVICE_SERIAL);
        }

        public String getDeviceBU() {
            return getParameters().get(ActionParameters.DEVICE_BU);
        }

        public String getDeviceSiteID() {
            return getParameters().get(ActionParameters.SITE_ID);
        }

        public ActionKeys getActionKey() {
            return key;
        }

        protected Map<ActionParameters, String> getParameters() {
            return parameters;
        }

        public static class PressJobs extends InsightAction {

            PressJobs(ActionKeys key, Map<ActionParameters, String> parameters) {
                super(key, parameters);
            }
        }

        public static class PrintBeatJobsReport extends InsightAction {

            PrintBeatJobsReport(ActionKeys key, Map<ActionParameters, String> parameters) {
                super(key, parameters);
            }
        }

        public static class PressFailures extends InsightAction {

            PressFailures(ActionKeys key, Map<ActionParameters, String> parameters) {
                super(key, parameters);
            }
        }

    }

    private final FocusInsightDataModel insightItem;
    private final List<InsightAction> insightActions;
    private InsightApplication insightApplication;

    /**
     * The list must exist before buildInsightActionsList runs, because that method appends to it.
     */
    public FocusInsightViewModel(FocusInsightDataModel insightItem) {
        this.insightItem = insightItem;
        this.insightActions = new ArrayList<>();
        buildInsightActionsList();
        setInsightApplication(InsightApplication.from(insightItem.getAppid()));
    }

    public InsightApplication getInsightApplication() {
        return insightApplication;
    }

    public void setInsightApplication(InsightApplication insightApplication) {
        this.insightApplication = insightApplication;
    }

    /**
     * Each action key gets its own new map, but all maps hold the same three values from
     * insightItem. Keys that resolve to UNKNOWN make createAction return null and are skipped, so
     * the list can be shorter than getActionKeys().
     */
    private void buildInsightActionsList() {
        for (String actionKey : insightItem.getActionKeys()) {
            ActionKeys actionKeyEnum = getActionKeyEnum(actionKey);
            Map<ActionParameters, String> parameters = new HashMap<>();
            String deviceSiteId = insightItem.getParameters().getSiteId();
            String deviceSerial = insightItem.getParameters().getDeviceSerial();
            String deviceBU = insightItem.getParameters().getDeviceBU();
            parameters.put(ActionParameters.DEVICE_BU, deviceBU);
            parameters.put(ActionParameters.DEVICE_SERIAL, deviceSerial);
            parameters.put(ActionParameters.SITE_ID, deviceSiteId);
            InsightAction insightAction = createAction(actionKeyEnum, parameters);

            if (insightAction != null) {
                insightActions.add(insightAction);
            }
        }
    }

    /**
     * Two keys share a subclass: LONG_SUPPLIES_REPLACEMENT_RECOVERY and
     * PRESS_ERROR_STATE_NEXT_JOBS both become PressJobs, and only the stored key tells them apart.
     * UNKNOWN reaches the default branch.
     */
    private InsightAction createAction(ActionKeys actionKey, Map<ActionParameters, String> parameters) {
        switch (actionKey) {
            case LONG_SUPPLIES_REPLACEMENT_RECOVERY: {
                return new InsightAction.PressJobs(actionKey, parameters);
            }
            case PRINT_ATTEMPT_JOBS: {
                return new InsightAction.PrintBeatJobsReport(actionKey, parameters);
            }
            case PRESS_ERROR_STATE_NEXT_JOBS: {
                return new InsightAction.PressJobs(actionKey, parameters);
            }
            case PRESS_ERROR_STATE_TOP_FAILURES: {
                return new InsightAction.PressFailures(actionKey, parameters);
            }
            default:
                return null;
        }
    }

    /**
     * Matches when the incoming string is a substring of a key name, not only when it is equal,
     * and the first constant in declaration order wins. For example, "PRESS_ERROR_STATE" resolves
     * to PRESS_ERROR_STATE_TOP_FAILURES because it is declared before PRESS_ERROR_STATE_NEXT_JOBS.
     */
    private ActionKeys getActionKeyEnum(String actionKey) {
        for (ActionKeys actionKeyType : ActionKeys.values()) {
            if (actionKeyType.getKeyName().contains(actionKey)) {
                return actionKeyType;
            }
        }

        return ActionKeys.UNKNOWN;
    }

    public List<InsightAction> getInsightActions() {
        return insightActions;
    }
}
