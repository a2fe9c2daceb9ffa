/*
 * Auto-complete text field that, outside the layout editor, reads its own styleable attributes and
 * passes them to TypefaceManager to set the font. The one- and two-argument constructors chain
 * into the three-argument one, so this setup runs however the view is created.
 */
package com.hp.printosmobilelib.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.hp.printosmobilelib.ui.R;

/**
 * AutoCompleteTextView in the app's font (attribute typeface).
 */
public class HPAutoCompleteEditText extends AppCompatAutoCompleteTextView {

    public HPAutoCompleteEditText(Context context) {
        this(context, null);
    }

    public HPAutoCompleteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.autoCompleteTextViewStyle);
    }

    public HPAutoCompleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            // a stays null when the view is built from code, so it is recycled only when it was
            // actually obtained.
            TypedArray a = attrs != null ? context.obtainStyledAttributes(attrs, R.styleable.HPAutoCompleteEditText) : null;
            TypefaceManager.setTypefaceUsingTypedArray(this, context, a);
            if (a != null) {
                a.recycle();
            }
        }
    }
}
