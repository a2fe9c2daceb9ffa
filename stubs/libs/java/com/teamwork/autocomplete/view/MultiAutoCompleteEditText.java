// Stand-in for Teamwork android-multiautocomplete.
package com.teamwork.autocomplete.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

/**
 * The text field that a {@link com.teamwork.autocomplete.MultiAutoComplete} is attached to.
 */
public class MultiAutoCompleteEditText extends AppCompatMultiAutoCompleteTextView {

    public MultiAutoCompleteEditText(Context context) {
        super(context);
    }

    public MultiAutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiAutoCompleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
