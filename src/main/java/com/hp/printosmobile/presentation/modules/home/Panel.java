package com.hp.printosmobile.presentation.modules.home;

/**
 * The panels of the home, analyze and fun tabs. HomeDataManager gives each business unit the list
 * of home panels it shows, in order; deep links and share links name a panel by its tag.
 */
public enum Panel {
    CREATE_SITE,
    INDIGO_LIVE,
    COLORBEAT_ALERT,
    DAYS_SHIFT_PICKER,
    INDIGO_PRODUCTION,
    LATEX_CURRENT_STATUS,
    LATEX_PRODUCTION,
    TODAY,
    HISTOGRAM,
    LAST_DAYS_PRINT_VOLUME,
    PRINTERS,
    PERFORMANCE,
    DEEP_DIVE,
    YEAR_TO_DATE,
    YEARLY_TREND,
    PRINT_VOLUME_TREND,
    PRINTED_JOBS,
    CLICKS_REPORT,
    CONSUMABLES_REPORT,
    PERFORMANCE_TRACKING_PANEL,
    JAM_CHART,
    FAILURE_CHART,
    RANKING,
    SUPPLIES,
    SUPPORT_CASES,
    PANEL_SERVICE_CALL,
    PERSONAL_ADVISOR;

    /**
     * The name a link uses for this panel (the PANEL_EXTRA of an opening intent).
     */
    public String getDeepLinkTag() {
        return name();
    }

    /**
     * The tag a panel view of this kind answers with (the same name links use).
     */
    public String getPanelTag() {
        return getDeepLinkTag();
    }
}
