package com.hp.printosmobile.presentation.modules.main;

import android.content.Context;

import com.hp.printosmobile.R;

/**
 * The KPIs the reports know by name. The key name is the KPI's name as the backend reports it.
 */
public enum ReportKpiEnum {
    PAPER_JAMS_SCITEX(R.string.kpi_key_paper_jams_scitex),
    UNKNOWN(0);

    private final int keyNameRes;

    ReportKpiEnum(int keyNameRes) {
        this.keyNameRes = keyNameRes;
    }

    /**
     * The KPI's backend name; UNKNOWN gives "".
     */
    public String getKeyName(Context context) {
        return keyNameRes == 0 ? "" : context.getString(keyNameRes);
    }
}
