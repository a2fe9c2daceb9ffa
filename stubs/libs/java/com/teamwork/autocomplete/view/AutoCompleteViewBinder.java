// Stand-in for Teamwork android-multiautocomplete.
package com.teamwork.autocomplete.view;

import android.view.View;

/**
 * Makes and fills the drop-down row of one suggestion.
 */
public interface AutoCompleteViewBinder<M> {

    long getItemId(M item);

    int getItemLayoutId();

    AutoCompleteViewHolder getViewHolder(View view);

    void bindData(AutoCompleteViewHolder viewHolder, M item, CharSequence constraint);
}
