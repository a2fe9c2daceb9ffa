// Stand-in for Teamwork android-multiautocomplete.
package com.teamwork.autocomplete.adapter;

import com.teamwork.autocomplete.filter.TokenFilter;
import com.teamwork.autocomplete.view.AutoCompleteViewBinder;

import java.util.List;

/**
 * The items of one data type offered as suggestions, with the view binder that shows them and
 * the filter that matches them.
 */
public interface AutoCompleteTypeAdapter<M> {

    void setItems(List<M> items);

    /**
     * @throws IllegalStateException if the filter gives no valid-token pattern, which is needed
     *                               to find tokens in the text
     */
    void setOnTokensChangedListener(OnTokensChangedListener<M> listener);

    class Build {

        public static <M> AutoCompleteTypeAdapter<M> from(AutoCompleteViewBinder<M> binder, TokenFilter<M> filter) {
            if (binder == null || filter == null) {
                throw new IllegalArgumentException("View binder and token filter must not be null");
            }
            return new TypeAdapterDelegate<>(binder, filter);
        }
    }
}
