/*
 * Text field that takes its font from its attributes and puts a clear button in the end slot of
 * its relative compound drawables. Text changes, focus changes and the forced-hide switch all lead
 * to updateClearButton, which recomputes visibility through isClearButtonShown. onTouchEvent runs
 * the same check and uses the drawable's bounds to decide whether a finger lift landed on the
 * button, and if so empties the text.
 */
package com.hp.printosmobilelib.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.hp.printosmobilelib.ui.R;

/**
 * EditText in the app's font (attribute typeface) with a clear button at its end: the button shows
 * while the field is focused and has text, and a tap on it empties the field.
 */
public class HPEditText extends AppCompatEditText {

    /**
     * Loaded once in init. If the drawable cannot be resolved it stays null, and then the button
     * never shows and taps are never caught.
     */
    private Drawable clearButton;
    private boolean clearButtonForcedHidden = false;

    public HPEditText(Context context) {
        this(context, null);
    }

    public HPEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public HPEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (!isInEditMode()) {
            TypedArray a = attrs != null ? context.obtainStyledAttributes(attrs, R.styleable.HPEditText) : null;
            TypefaceManager.setTypefaceUsingTypedArray(this, context, a);
            if (a != null) {
                a.recycle();
            }
        }
        // Unlike the font, the drawable and the text listener are also set up in the layout
        // editor.
        clearButton = ContextCompat.getDrawable(context, R.drawable.lib_edit_text_clear);
        if (clearButton != null) {
            // setCompoundDrawablesRelative draws a drawable at its own bounds, so the bounds must
            // be set here. onTouchEvent also uses their width for the tap zone.
            clearButton.setBounds(0, 0, clearButton.getIntrinsicWidth(), clearButton.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus hides the button; gaining focus shows it again if there is text.
        updateClearButton();
    }

    /**
     * With true the clear button never shows, for fields that offer their own way to clear.
     */
    public void forceHideClearButton(boolean hide) {
        clearButtonForcedHidden = hide;
        updateClearButton();
    }

    private boolean isClearButtonShown() {
        return clearButton != null && !clearButtonForcedHidden && hasFocus()
                && getText() != null && getText().length() > 0;
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable end = isClearButtonShown() ? clearButton : null;
        // The other three slots are read back and passed through unchanged, so drawables set
        // elsewhere survive. The setter runs only when the end slot really changes, not on every
        // keystroke.
        if (drawables[2] != end) {
            setCompoundDrawablesRelative(drawables[0], drawables[1], end, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift is checked, so down and move events still get normal editing
        // behaviour. While the button is hidden, every event goes to super.
        if (isClearButtonShown() && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // Example: a 48px drawable with 8px drawable padding gives a 56px zone. In a
            // 400px-wide left-to-right view with 16px end padding, lifts at x >= 328 clear the
            // text.
            int buttonWidth = clearButton.getBounds().width() + getCompoundDrawablePadding();
            // In right-to-left layouts the end slot is on the left, so the zone is measured from
            // the left padding instead.
            boolean onButton = rtl
                    ? event.getX() <= getPaddingLeft() + buttonWidth
                    : event.getX() >= getWidth() - getPaddingEnd() - buttonWidth;
            if (onButton) {
                // Returning true consumes the lift, so super never handles it.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
