package com.hp.printosmobile.presentation.modules.main;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;

/**
 * The business units (device families) the dashboards know. The name is the one the backend uses
 * for the unit; the short name goes into analytics labels; the knowledge-zone name is the unit's
 * name in the knowledge zone.
 */
public enum BusinessUnitEnum {
    INDIGO_PRESS("IndigoPress", "Indigo", "Indigo", R.string.business_unit_indigo_press, R.string.business_unit_indigo_press_short),
    LATEX_PRINTER("LatexPrinter", "Latex", "Latex", R.string.business_unit_latex_printer, R.string.business_unit_latex_printer_short),
    SCITEX_PRESS("ScitexPress", "Scitex", "Scitex", R.string.business_unit_scitex_press, R.string.business_unit_scitex_press_short),
    IHPS_PRESS("IHPSPress", "PWP", "PWP", R.string.business_unit_ihps_press, R.string.business_unit_ihps_press_short),
    THREE_D("3D", "3D", "3D", R.string.business_unit_three_d, R.string.business_unit_three_d_short),
    SCODIX("Scodix", "Scodix", "Scodix", R.string.business_unit_scodix, R.string.business_unit_scodix_short),
    UNKNOWN(null, "", "", 0, 0);

    private final String name;
    private final String shortName;
    private final String kzName;
    private final int displayNameRes;
    private final int shortDisplayNameRes;

    BusinessUnitEnum(String name, String shortName, String kzName, int displayNameRes, int shortDisplayNameRes) {
        this.name = name;
        this.shortName = shortName;
        this.kzName = kzName;
        this.displayNameRes = displayNameRes;
        this.shortDisplayNameRes = shortDisplayNameRes;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getKzName() {
        return kzName;
    }

    /**
     * The unit's name as shown to the user; the short form (e.g. "Indigo") or the full one (e.g.
     * "HP Indigo Press"). UNKNOWN gives "".
     */
    public String getBusinessUnitDisplayName(boolean isShort) {
        int res = isShort ? shortDisplayNameRes : displayNameRes;
        return res == 0 ? "" : PrintOSApplication.getAppContext().getString(res);
    }

    /**
     * Matches the backend name, then the constant name, ignoring case; anything else, null
     * included, gives UNKNOWN.
     */
    public static BusinessUnitEnum from(String name) {
        if (name != null) {
            for (BusinessUnitEnum businessUnitEnum : values()) {
                if (businessUnitEnum.name != null && businessUnitEnum.name.equalsIgnoreCase(name)) {
                    return businessUnitEnum;
                }
            }
            for (BusinessUnitEnum businessUnitEnum : values()) {
                if (businessUnitEnum.name().equalsIgnoreCase(name)) {
                    return businessUnitEnum;
                }
            }
        }
        return UNKNOWN;
    }
}
