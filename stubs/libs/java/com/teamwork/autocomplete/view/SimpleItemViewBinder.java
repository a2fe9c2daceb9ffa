// Stand-in for Teamwork android-multiautocomplete.
package com.teamwork.autocomplete.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for a row with an image and a text.
 */
public class SimpleItemViewBinder {

    /**
     * Looks up the row's views by the ids {@code imageView} and {@code textView}.
     */
    public static class SimpleItemViewHolder extends AutoCompleteViewHolder {

        public final ImageView imageView;
        public final TextView textView;

        public SimpleItemViewHolder(View view) {
            super(view);
            imageView = view.findViewById(idOf(view, "imageView"));
            textView = view.findViewById(idOf(view, "textView"));
        }

        private static int idOf(View view, String name) {
            return view.getResources().getIdentifier(name, "id", view.getContext().getPackageName());
        }
    }
}
