package com.hp.printosmobile.utils;

/**
 * Small string helpers used across the app.
 */
public final class HPStringUtils {

    private HPStringUtils() {
    }

    /**
     * Returns the text before the first match of the regex, or the whole text when the regex does
     * not occur. For example "pt-BR" with "-" gives "pt". A null text gives null.
     */
    public static String getStringBeforeRegex(String text, String regex) {
        if (text == null || regex == null) {
            return text;
        }
        return text.split(regex, 2)[0];
    }

    /**
     * Upper-cases the first letter of every word and lower-cases the rest; words are split by the
     * separator and joined back with it. A null text gives null.
     */
    public static String capitalizeWords(String text, String separator) {
        if (text == null || separator == null || separator.isEmpty()) {
            return text;
        }
        String[] words = text.split(java.util.regex.Pattern.quote(separator), -1);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            if (!word.isEmpty()) {
                builder.append(word.substring(0, 1).toUpperCase()).append(word.substring(1).toLowerCase());
            }
            if (i < words.length - 1) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }

    /**
     * Returns the text without the prefix when it starts with it, else the text unchanged.
     */
    public static String removePrefix(String text, String prefix) {
        if (text != null && prefix != null && text.startsWith(prefix)) {
            return text.substring(prefix.length());
        }
        return text;
    }
}
