// Stand-in for Teamwork android-multiautocomplete.
package com.teamwork.autocomplete.adapter;

/**
 * Told when a token that stands for one of the type adapter's items appears in or disappears
 * from the text.
 */
public interface OnTokensChangedListener<M> {

    void onTokenAdded(CharSequence token, M added);

    void onTokenRemoved(CharSequence token, M removed);
}
