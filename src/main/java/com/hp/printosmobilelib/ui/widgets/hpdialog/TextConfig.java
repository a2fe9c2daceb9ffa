/*
 * Immutable text style that HPToast.show reads field by field. The shorter constructors set the
 * background to R.color.white, and the two-argument one also sets the typeface to 9.
 */
package com.hp.printosmobilelib.ui.widgets.hpdialog;

import com.hp.printosmobilelib.ui.R;

public class TextConfig{

    /**
     * Both color fields are color resource ids, not ARGB values, and are resolved with
     * ContextCompat.getColor at show time.
     */
    final int textColor;
    final int textSizeSp;
    final int typeface;
    final int backgroundColor;

    public TextConfig(int textColor, int textSizeSp) {
        this.textColor = textColor;
        this.textSizeSp = textSizeSp;
        this.typeface = 9;
        this.backgroundColor = R.color.white;
    }

    public TextConfig(int textColor, int textSizeSp, int typeface) {
        this.textColor = textColor;
        this.textSizeSp = textSizeSp;
        this.typeface = typeface;
        this.backgroundColor = R.color.white;
    }

    public TextConfig(int textColor, int textSizeSp, int typeface, int backgroundColor) {
        this.textColor = textColor;
        this.textSizeSp = textSizeSp;
        this.typeface = typeface;
        this.backgroundColor = backgroundColor;
    }
}
