/*
 * A labelled text field that can work in two modes. setAutoCompleteList offers the texts of a
 * key-to-text map as suggestions while the user types. setAutoCompleteListForDialog turns the
 * field into a read-only pick list that opens a dialog. Both modes store the map in items, which
 * getTextPairValue uses to find the key for the shown text. selectedKey is set only by a pick in
 * the dialog. The label colour shows errors through markAsError once highlighting is on.
 */
package com.hp.printosmobile.presentation.modules.contacthp.shared;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPAutoCompleteEditText;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import rx.Observable;

/**
 * A labelled text field of the contact and site forms. It can offer its values as suggestions
 * while typing (setAutoCompleteList) or as a pick list in a dialog (setAutoCompleteListForDialog);
 * in both cases the values come from a key-to-text map. The android:hint of the layout is its
 * label.
 */
public class ContactHpTextField extends LinearLayout {

    public interface SelectionListener {
        void onItemSelected(int position, String key);
    }

    @BindView(R.id.text_input_layout)
    TextInputLayout textInputLayout;
    @BindView(R.id.edit_text)
    HPAutoCompleteEditText autoCompleteTextView;
    @BindView(R.id.auto_completion_button)
    ImageView autoCompletionButton;
    @BindView(R.id.counter_text_view)
    TextView counterTextView;
    /**
     * Label colour for the normal state.
     */
    @BindColor(R.color.c403)
    int hintDefaultColor;
    /**
     * Label colour for the error state.
     */
    @BindColor(R.color.r_color)
    int hintErrorColor;

    /**
     * Map from the latest setAutoComplete call; null until one is made.
     */
    private Map<String, String> items;
    /**
     * Key from the latest dialog pick; typing does not clear it.
     */
    private String selectedKey;
    private SelectionListener selectionListener;
    /**
     * Off until enableErrorHighlight or the first markAsError(true), so a field never marked keeps
     * the layout's own label colour.
     */
    private boolean errorHighlightEnabled;

    public ContactHpTextField(Context context) {
        this(context, null);
    }

    public ContactHpTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.contact_hp_edit_field, this, true);
        ButterKnife.bind(this);
        // Reads android:hint from the XML attributes and uses it as the TextInputLayout label.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence hint = array.getText(0);
        array.recycle();
        if (hint != null) {
            textInputLayout.setHint(hint);
        }
    }

    public HPAutoCompleteEditText getAutoCompleteTextView() {
        return autoCompleteTextView;
    }

    public String getText() {
        // Returns an empty string instead of null.
        return autoCompleteTextView.getText() == null ? "" : autoCompleteTextView.getText().toString();
    }

    public void setText(String text) {
        autoCompleteTextView.setText(text);
    }

    /**
     * The key of the picked or typed value (the text itself when it matches no key), and the text.
     */
    public Pair<String, String> getTextPairValue() {
        String text = getText();
        // Starts from the picked key, which any entry whose text matches case-insensitively
        // replaces. When several entries match, the last one in map order wins. For example, with
        // items {"DE":"Germany"}, the text "germany" gives ("DE","germany").
        String key = selectedKey;
        if (items != null) {
            for (Map.Entry<String, String> entry : items.entrySet()) {
                if (text.equalsIgnoreCase(entry.getValue())) {
                    key = entry.getKey();
                }
            }
        }
        // With no pick and no match, the text itself is the key; for example, "Atlantis" gives
        // ("Atlantis","Atlantis").
        return new Pair<>(key == null ? text : key, text);
    }

    public Observable<CharSequence> getTextChangesObservable() {
        return RxTextView.textChanges(autoCompleteTextView);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        autoCompleteTextView.addTextChangedListener(watcher);
    }

    public void addTouchListener(OnTouchListener listener) {
        // Replaces any earlier touch listener; it does not add one.
        autoCompleteTextView.setOnTouchListener(listener);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        autoCompleteTextView.setOnEditorActionListener(listener);
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Lets markAsError colour the label.
     */
    public void enableErrorHighlight() {
        errorHighlightEnabled = true;
    }

    public void markAsError(boolean error) {
        if (error) {
            // Once an error has been shown, highlighting stays on, so a later markAsError(false)
            // restores the default colour.
            errorHighlightEnabled = true;
        }
        if (errorHighlightEnabled) {
            textInputLayout.setHintTextColor(android.content.res.ColorStateList.valueOf(error ? hintErrorColor : hintDefaultColor));
        }
    }

    /**
     * Suggests the map's texts while the user types.
     */
    public void setAutoCompleteList(Map<String, String> items) {
        this.items = items;
        // A null map gives an empty suggestion list.
        autoCompleteTextView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.contact_hp_auto_complete_text_view,
                new ArrayList<>(items == null ? new ArrayList<>() : items.values())));
    }

    /**
     * Makes the field a pick list: tapping it opens a dialog with the map's texts, and the chosen
     * key goes to the selection listener.
     */
    public void setAutoCompleteListForDialog(String title, HashMap<String, String> items, boolean isSearchEnabled) {
        this.items = items;
        // Not focusable, so the text can only be set by a pick from the dialog or by setText.
        autoCompleteTextView.setFocusable(false);
        autoCompletionButton.setVisibility(VISIBLE);
        OnClickListener openDialog = v -> {
            // Nothing opens while the field is disabled or is hosted outside a FragmentActivity.
            if (!isEnabled() || !(getContext() instanceof FragmentActivity)) {
                return;
            }
            // The current key goes to the dialog together with the map; the callback receives the
            // chosen key.
            HPContactIItemSelectionDialog.getInstance(title, items, selectedKey, isSearchEnabled, key -> {
                selectedKey = key;
                // Shows the text the map gives for the chosen key, and clears any error colour.
                autoCompleteTextView.setText(items.get(key));
                markAsError(false);
                if (selectionListener != null) {
                    // The position is the key's index in the map's key iteration order, which for
                    // a HashMap is not the order shown or a sorted order.
                    selectionListener.onItemSelected(new ArrayList<>(items.keySet()).indexOf(key), key);
                }
            }).show(((FragmentActivity) getContext()).getSupportFragmentManager(), HPContactIItemSelectionDialog.TAG);
        };
        autoCompleteTextView.setOnClickListener(openDialog);
        autoCompletionButton.setOnClickListener(openDialog);
    }

    /**
     * The chosen key, or null while nothing was picked.
     */
    public String getKey() {
        // Empty text gives null even when a key was picked earlier.
        return TextUtils.isEmpty(getText()) ? null : selectedKey;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        autoCompleteTextView.setEnabled(enabled);
        autoCompletionButton.setEnabled(enabled);
    }
}
