/*
 * A FilterItem holding a list of devices that sets its id from its name, so two groups with the
 * same name share an id; its devices are also its items.
 */
package com.hp.printosmobile.presentation.modules.filters;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of devices. Its id is its name.
 */
public class GroupViewModel extends FilterItem {

    private List<FilterItem> devices = new ArrayList<>();

    @Override
    public void setName(String name) {
        super.setName(name);
        setId(name);
    }

    public List<FilterItem> getDevices() {
        return devices;
    }

    public void setDevices(List<FilterItem> devices) {
        this.devices = devices;
    }

    @Override
    public List<FilterItem> getItems() {
        return devices;
    }
}
