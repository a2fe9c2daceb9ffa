// Stand-in for Teamwork android-multiautocomplete.
package com.teamwork.autocomplete;

import android.widget.MultiAutoCompleteTextView;

import com.teamwork.autocomplete.adapter.AutoCompleteTypeAdapter;
import com.teamwork.autocomplete.adapter.TypeAdapterDelegate;
import com.teamwork.autocomplete.view.MultiAutoCompleteEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the suggestion drop-down of a {@link MultiAutoCompleteEditText}: the tokenizer finds the
 * token being typed, the first type adapter whose filter supports the token filters its items,
 * and a chosen suggestion is written back as the filter's token string. Type adapters with a
 * token listener are told which of their tokens appear in or vanish from the text.
 */
public interface MultiAutoComplete {

    /**
     * Takes over the view: sets its tokenizer and adapter and watches its text.
     */
    void onViewAttached(MultiAutoCompleteEditText view);

    /**
     * Lets go of the view attached last.
     */
    void onViewDetached();

    /**
     * How long to wait before filtering for a constraint.
     */
    interface Delayer {
        long getPostingDelay(CharSequence constraint);
    }

    class Builder {

        private final List<TypeAdapterDelegate<?>> typeAdapters = new ArrayList<>();
        private MultiAutoCompleteTextView.Tokenizer tokenizer;
        private Delayer delayer;

        public Builder tokenizer(MultiAutoCompleteTextView.Tokenizer tokenizer) {
            this.tokenizer = tokenizer;
            return this;
        }

        public Builder addTypeAdapter(AutoCompleteTypeAdapter<?> typeAdapter) {
            if (!(typeAdapter instanceof TypeAdapterDelegate)) {
                throw new IllegalArgumentException("Type adapter must be built with AutoCompleteTypeAdapter.Build");
            }
            typeAdapters.add((TypeAdapterDelegate<?>) typeAdapter);
            return this;
        }

        public Builder delayer(Delayer delayer) {
            this.delayer = delayer;
            return this;
        }

        public MultiAutoComplete build() {
            return new MultiAutoCompleteImpl(tokenizer, typeAdapters, delayer);
        }
    }
}
