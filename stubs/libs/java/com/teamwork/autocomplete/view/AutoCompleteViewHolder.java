// Stand-in for Teamwork android-multiautocomplete.
package com.teamwork.autocomplete.view;

import android.view.View;

/**
 * Holds the views of one drop-down row.
 */
public abstract class AutoCompleteViewHolder {

    protected final View root;

    public AutoCompleteViewHolder(View root) {
        this.root = root;
    }
}
