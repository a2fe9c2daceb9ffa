package com.hp.printosmobile.presentation.modules.filters;

import com.hp.printosmobile.R;

/**
 * The lists of the filter screen's device pager: groups and devices of the selected site. Latex
 * printers show the alternative titles.
 */
public enum FiltersListType {

    GROUPS(R.string.filters_groups, R.string.filters_groups),
    DEVICES(R.string.devices, R.string.printers);

    private final int titleResourceId;
    private final int alternativeResourceId;

    FiltersListType(int titleResourceId, int alternativeResourceId) {
        this.titleResourceId = titleResourceId;
        this.alternativeResourceId = alternativeResourceId;
    }

    public int getTitleResourceId() {
        return titleResourceId;
    }

    public int getAlternativeResourceId() {
        return alternativeResourceId;
    }
}
