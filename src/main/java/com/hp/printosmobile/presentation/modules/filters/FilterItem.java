package com.hp.printosmobile.presentation.modules.filters;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * One selectable entry of the filters screen: a site, a group or a device. Items order by name,
 * ignoring case, with null names last.
 */
public abstract class FilterItem implements Serializable, Comparable<FilterItem> {

    public static final Comparator<FilterItem> NAME_COMPARATOR = new Comparator<FilterItem>() {
        @Override
        public int compare(FilterItem item1, FilterItem item2) {
            return compareNames(item1.getName(), item2.getName());
        }
    };

    private String id;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The items this entry stands for: a site's or a group's devices; a device has none.
     */
    public List<FilterItem> getItems() {
        return new ArrayList<>();
    }

    @Override
    public int compareTo(FilterItem other) {
        return compareNames(getName(), other.getName());
    }

    private static int compareNames(String name1, String name2) {
        if (name1 == null) {
            return name2 == null ? 0 : 1;
        }
        if (name2 == null) {
            return -1;
        }
        return name1.compareToIgnoreCase(name2);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", name=" + name + ", selected=" + selected + "}";
    }
}
