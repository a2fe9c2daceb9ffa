/*
 * Process-wide holder of the flags that control supply features: PSP and channel permissions, main
 * supply scanning, and cycle count scanning. getInstance creates the single instance on first
 * call, and after that every caller reads and writes the same flags through plain getters and
 * setters. Every flag is false until something sets it. SimPermission turns a permission string
 * into an enum value.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

public class SimPermissionManager
{
    public enum SimPermission
    {
        PSP("PSP"), CHANNEL("CHANNEL"), UNKNOWN("-");

        /**
         * Text matched by from; it is separate from the built-in enum name().
         */
        String name;

        SimPermission(String name)
        {
            this.name = name;
        }

        /**
         * Matching ignores case, so "psp" gives PSP and "Channel" gives CHANNEL. Null or any
         * unmatched text, such as "ADMIN", gives UNKNOWN, and so does "-".
         */
        public static SimPermission from(String value)
        {
            if (value != null)
            {
                for (SimPermission permission : SimPermission.values())
                {
                    if (permission.name.equalsIgnoreCase(value))
                    {
                        return permission;
                    }
                }
            }
            return UNKNOWN;
        }
    }

    private static SimPermissionManager instance;

    private SimPermissionManager()
    {
    }

    private boolean hasPSPPermission = false;
    /**
     * No initializer, so it starts false by Java default, like the explicitly set flags.
     */
    private boolean hasChannelPermission;
    private boolean isMainSupplyScanningEnabled = false;
    private boolean isMainSupplyCycleCountScanningEnabled = false;

    /**
     * Lazily creates the one instance; later calls return the same object, so flags set anywhere
     * are seen everywhere.
     */
    public static SimPermissionManager getInstance()
    {
        if (instance == null)
        {
            instance = new SimPermissionManager();
        }
        return instance;
    }

    public boolean hasPSPPermission()
    {
        return hasPSPPermission;
    }

    public void setHasPSPPermission(boolean hasPSPPermission)
    {
        this.hasPSPPermission = hasPSPPermission;
    }

    public void setHasChannelPermission(boolean hasChannelPermission)
    {
        this.hasChannelPermission = hasChannelPermission;
    }

    public boolean hasChannelPermission()
    {
        return hasChannelPermission;
    }

    public boolean isMainSupplyScanningEnabled()
    {
        return isMainSupplyScanningEnabled;
    }

    public void setMainSupplyScanningEnabled(boolean mainSupplyScanningEnabled)
    {
        isMainSupplyScanningEnabled = mainSupplyScanningEnabled;
    }

    /**
     * Package-private, so only classes in this package can set or read the cycle count flag.
     */
    void setMainSupplyCycleCountScanningEnabled(boolean mainSupplyCycleCountScanningEnabled)
    {
        isMainSupplyCycleCountScanningEnabled = mainSupplyCycleCountScanningEnabled;
    }

    boolean isMainSupplyCycleCountScanningEnabled()
    {
        return isMainSupplyCycleCountScanningEnabled;
    }
}
