package com.hp.printosmobile.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the localized fact texts of this session. reset drops them; the main screen calls it when
 * the language changes, so that facts are taken again in the new language.
 */
public class FactsUtils {

    private static FactsUtils instance;

    private final List<String> facts = new ArrayList<>();

    private FactsUtils() {
    }

    public static synchronized FactsUtils getInstance() {
        if (instance == null) {
            instance = new FactsUtils();
        }
        return instance;
    }

    public synchronized void reset() {
        facts.clear();
    }
}
