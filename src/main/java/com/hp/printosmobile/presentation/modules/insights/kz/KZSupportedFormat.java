package com.hp.printosmobile.presentation.modules.insights.kz;

/**
 * The formats of knowledge-zone items; the value is the format name the backend uses.
 */
public enum KZSupportedFormat {
    PDF("pdf"),
    VIDEO("video"),
    UNKNOWN("unknown");

    private final String value;

    KZSupportedFormat(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matches the value ignoring case; anything else gives UNKNOWN.
     */
    public static KZSupportedFormat from(String format) {
        for (KZSupportedFormat supportedFormat : values()) {
            if (supportedFormat.value.equalsIgnoreCase(format)) {
                return supportedFormat;
            }
        }
        return UNKNOWN;
    }
}
