/*
 * Button whose font comes from the typeface attribute, with HP_REGULAR used when the attribute is
 * absent or the view is built from code. Subpixel and anti-aliased text rendering are also
 * switched on, and all of this is skipped in the layout editor.
 */
package com.hp.printosmobilelib.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.hp.printosmobilelib.ui.R;

/**
 * Button in the app's font: attribute typeface, the regular font when it is not set.
 */
public class HPButton extends AppCompatButton {

    public HPButton(Context context) {
        this(context, null);
    }

    public HPButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public HPButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            int typeface = TypefaceManager.HPTypeface.HP_REGULAR;
            if (attrs != null) {
                TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HPButton);
                // getInt returns the passed fallback when this layout does not set the attribute,
                // so HP_REGULAR stays the default.
                typeface = a.getInt(R.styleable.HPButton_typeface, typeface);
                a.recycle();
            }
            // The flags are OR-ed in, so paint flags that are already set stay on.
            setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            setTypeface(TypefaceManager.getTypeface(context, typeface));
        }
    }
}
