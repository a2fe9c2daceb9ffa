/*
 * Gives the autocomplete library a fixed 10 ms posting delay for every input.
 */
package com.hp.printosmobile.presentation.modules.focus.create_post;

import com.teamwork.autocomplete.MultiAutoComplete;

public class AutoCompleteDelayer implements MultiAutoComplete.Delayer {
    @Override
    public long getPostingDelay(CharSequence charSequence) {
        return 10;
    }
}
