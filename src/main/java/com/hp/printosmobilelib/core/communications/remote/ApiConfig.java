package com.hp.printosmobilelib.core.communications.remote;

import com.hp.printosmobilelib.core.communications.remote.hpid.HPIDPlatform;

/**
 * Entity class that decide the host URL and {@link HPIDPlatform} for the authentication.
 */
public class ApiConfig {
    private final String[] baseHostUrl;
    private HPIDPlatform hpidPlatform;

    /**
     * @param hpidPlatform HPID platform used for the authentication.
     * @param baseHostUrl  variable length of the host URL.
     *
     * @throws IllegalArgumentException Thrown if baseHostUrl is null.
     */
    public ApiConfig(HPIDPlatform hpidPlatform, String... baseHostUrl) {
        // A varargs call with no URLs passes an empty array, not null, so only an explicit null
        // array is rejected. Emptiness is checked in isValid instead.
        if (null == baseHostUrl) {
            throw new IllegalArgumentException(getClass().getName() + ", baseHostUrl == null");
        }
        // The array is stored as given, and the getter hands out the same array.
        this.baseHostUrl = baseHostUrl;
        this.hpidPlatform = hpidPlatform;
    }

    /**
     * @return array of base host URLs.
     */
    public String[] getBaseHostsUrl() {
        return baseHostUrl;
    }

    public HPIDPlatform getHpidPlatform() {
        return hpidPlatform;
    }

    /**
     * check if the passed configuration valid or not.
     *
     * @param apiConfig Configuration to check
     *
     * @return true is the Configuration valid, false otherwise.
     */
    public static boolean isValid(final ApiConfig apiConfig) {
        boolean status = false;

        // At least one URL entry is required. The entries themselves and hpidPlatform are not
        // checked.
        if (apiConfig != null
                && apiConfig.baseHostUrl != null && apiConfig.baseHostUrl.length > 0) {
            status = true;
        }

        return status;
    }
}
