package com.hp.printosmobile.presentation.modules.shared;

/**
 * Pages of a tab layout. Each tab is named by a TabType.
 */
public class SimplePagerAdapter {

    private SimplePagerAdapter() {
    }

    /**
     * A tab: the string resource of its name.
     */
    public interface TabType {

        int getNameID();
    }
}
