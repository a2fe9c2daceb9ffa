/*
 * Provides a test screen for the toast and dialog widgets in this package. Three buttons show
 * HPToast at the top, center and bottom of the screen, each with a fixed text and appearance.
 * Spinners and checkboxes for the title, body, positive button and negative button are filled once
 * in onCreate. The show button reads their current selections when clicked, turns each selection
 * index into a resource or value through the get*FromPosition helpers, and passes the results to
 * HPDialog.Builder. Four more buttons show preset dialogs, two of which use the builder's button
 * styles.
 */
package com.hp.printosmobilelib.ui.widgets.hpdialog;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Dimension;
import androidx.appcompat.app.AppCompatActivity;

import com.hp.printosmobilelib.ui.R;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

public class DevToolsActivity extends AppCompatActivity {

    private static final String TAG = DevToolsActivity.class.getSimpleName();
    private TextView title;
    private Spinner titleSize;
    private Spinner titleColor;
    private Spinner titleTypeFace;
    private Spinner titleBgColor;
    private TextView body;
    private Spinner bodySize;
    private Spinner bodyColor;
    private Spinner bodyTypeFace;
    private Spinner bodyBgColor;
    private TextView negative;
    private Spinner negativeSize;
    private Spinner negativeColor;
    private Spinner negativeTypeFace;
    private Spinner negativeBgColor;
    private TextView positive;
    private Spinner positiveSize;
    private Spinner positiveColor;
    private Spinner positiveTypeFace;
    private Spinner positiveBgColor;
    private CheckBox hasTitle;
    private CheckBox hasNegativeButton;

    /**
     * Only the selected position reaches the dialog, never the label, so the index order of
     * colors, sizes and bgColor must match the switch in the matching get*FromPosition helper. For
     * example, colors index 2 is "Blue", which falls to the default branch and yields
     * R.color.hp_blue.
     */
    String[] colors = {"Black","White","Blue" };
    String[] sizes = {"12","14","16","18" };
    String[] typeFace = {"Bold","Regular","Light" };
    String[] bgColor = {"White","Blue","Gray" };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_tools);
        Button topToast = findViewById(R.id.toast_top);
        // The top toast keeps HPToast's own appearance; only the center and bottom toasts pass a
        // TextConfig.
        topToast.setOnClickListener(view -> HPToast.createWith(this).setText("This is a top Toast with TextSize: 14, TextColor: HP_Black, Typeface: regular and Bg: SemiTranBlack").setGravity(Gravity.TOP).show());
        Button centerToast = findViewById(R.id.toast_center);
        // The TextConfig arguments are text color, size in sp, typeface and background color, in
        // the same order the show button passes them.
        centerToast.setOnClickListener(view -> HPToast.createWith(this).setText("This is a Center Toast with TextSize: 18, TextColor: White, Typeface: Bold and Bg: Blue").setGravity(Gravity.CENTER).setTextAppearance(new TextConfig(R.color.white,18, TypefaceManager.HPTypeface.HP_BOLD,R.color.hp_blue)).show());
        Button bottomToast = findViewById(R.id.toast_bottom);
        bottomToast.setOnClickListener(view -> HPToast.createWith(this).setText("This is a Bottom Toast with TextSize: 16, TextColor: HP_Black, Typeface: Light and Bg: LightGray").setGravity(Gravity.BOTTOM).setTextAppearance(new TextConfig(R.color.hp_black,16, TypefaceManager.HPTypeface.HP_LIGHT,R.color.hp_gray)).show());

        CheckBox cancelableOnTouchOutSide = findViewById(R.id.cancelable_on_touch_out_side);
        CheckBox cancelable = findViewById(R.id.cancelable);
        // The touch-outside checkbox is enabled only while cancelable is checked. The listener
        // runs only on changes, so the starting enabled state comes from the layout. A disabled
        // box keeps its checked value, but Builder.setCancelableOnTouchOutside ANDs it with
        // isCancelable, so that value has no effect while cancelable is off.
        cancelable.setOnCheckedChangeListener((buttonView, isChecked) -> cancelableOnTouchOutSide.setEnabled(isChecked));


        hasTitle = findViewById(R.id.has_title);
        title = findViewById(R.id.title_text);
        titleSize = findViewById(R.id.titleSize);
        titleColor = findViewById(R.id.titleColor);
        titleTypeFace = findViewById(R.id.titleTypeFace);
        titleBgColor = findViewById(R.id.titleBackgroundColor);

        // Starting selections are indexes into the label arrays: the title starts at size "16",
        // color "White", typeface label "Bold" and background "Blue".
        setSpinner(titleSize,sizes,2);
        setSpinner(titleColor,colors,1);
        setSpinner(titleTypeFace, typeFace,0);
        setSpinner(titleBgColor,bgColor,1);

        body = findViewById(R.id.body_text);
        bodySize = findViewById(R.id.bodySize);
        bodyColor = findViewById(R.id.bodyColor);
        bodyTypeFace = findViewById(R.id.bodyTypeFace);
        bodyBgColor = findViewById(R.id.bodyBackgroundColor);

        // The body starts at size "16", color "Black", typeface label "Regular" and background
        // "White".
        setSpinner(bodySize,sizes,2);
        setSpinner(bodyColor,colors,0);
        setSpinner(bodyTypeFace, typeFace,1);
        setSpinner(bodyBgColor,bgColor,0);

        hasNegativeButton = findViewById(R.id.has_negative_button);
        negative = findViewById(R.id.negative_text);
        negativeSize = findViewById(R.id.negativeSize);
        negativeColor = findViewById(R.id.negativeColor);
        negativeTypeFace = findViewById(R.id.negativeTypeFace);
        negativeBgColor = findViewById(R.id.negativeBackgroundColor);

        setSpinner(negativeSize,sizes,2);
        // Index 2 of colors is "Blue", so the negative button text starts out blue.
        setSpinner(negativeColor,colors,2);
        setSpinner(negativeTypeFace,typeFace,1);
        setSpinner(negativeBgColor,bgColor,0);

        positive = findViewById(R.id.positive_text);
        positiveSize = findViewById(R.id.positiveSize);
        positiveColor = findViewById(R.id.positiveColor);
        positiveTypeFace = findViewById(R.id.positiveTypeFace);
        positiveBgColor = findViewById(R.id.positiveBackgroundColor);

        setSpinner(positiveSize,sizes,2);
        setSpinner(positiveColor,colors,1);
        setSpinner(positiveTypeFace,typeFace,1);
        setSpinner(positiveBgColor,bgColor,1);

        Button show = findViewById(R.id.show);
        // All widgets are read at click time, so each dialog reflects the current screen state,
        // and every click builds a new builder and a new fragment.
        show.setOnClickListener(view -> {
            // When the title box is unchecked, null is passed, so setTitle records no title and
            // the dialog hides its title view, even though a title appearance is still set.
            HPDialog.Builder builder = HPDialog.Builder
                    .create()
                    .setTitle(hasTitle.isChecked() ? title.getText().toString() : null)
                    .setTitleAppearance(new TextConfig(getColorFromPosition(titleColor.getSelectedItemPosition())
                            , getSizeFromPosition(titleSize.getSelectedItemPosition())
                            , getTypeFaceFromPosition(titleTypeFace.getSelectedItemPosition())
                            , getBgColorFromPosition(titleBgColor.getSelectedItemPosition())))
                    .setBody(body.getText().toString())
                    .setBodyAppearance(new TextConfig(getColorFromPosition(bodyColor.getSelectedItemPosition()),
                            getSizeFromPosition(bodySize.getSelectedItemPosition())
                            , getTypeFaceFromPosition(bodyTypeFace.getSelectedItemPosition())
                            , getBgColorFromPosition(bodyBgColor.getSelectedItemPosition())))
                    .setPositiveButton(positive.getText().toString(), buttonView -> Log.v(TAG, "OnPositiveClicked"))
                    .setPositiveButtonAppearance(new TextConfig(getColorFromPosition(positiveColor.getSelectedItemPosition())
                            , getSizeFromPosition(positiveSize.getSelectedItemPosition())
                            , getTypeFaceFromPosition(positiveTypeFace.getSelectedItemPosition())
                            , getBgColorFromPosition(positiveBgColor.getSelectedItemPosition())))
                    .setCancelable(cancelable.isChecked())
                    .setCancelableOnTouchOutside(cancelableOnTouchOutSide.isChecked());
            // The negative button is added only when its box is checked. No button style is set
            // here, so the builder keeps NONE and HPDialog.newInstance does not override the
            // appearance chosen below.
            if(hasNegativeButton.isChecked()){
                builder.setNegativeButton(negative.getText().toString(),buttonView -> Log.v(TAG, "OnNegativeClicked")
                        )
                        .setNegativeButtonAppearance(new TextConfig(getColorFromPosition(negativeColor.getSelectedItemPosition())
                        , getSizeFromPosition(negativeSize.getSelectedItemPosition())
                        , getTypeFaceFromPosition(negativeTypeFace.getSelectedItemPosition())
                        , getBgColorFromPosition(negativeBgColor.getSelectedItemPosition())));
            }
            // build() copies the builder into a new HPDialog, and show adds that fragment under
            // the HPDialog class name as its tag.
            builder.build().show(getSupportFragmentManager());
        });

        Button show1 = findViewById(R.id.simple_dialog);
        // This dialog has no title and no negative button, so only the body and the positive
        // button appear, both with the builder's default appearances.
        show1.setOnClickListener(view -> HPDialog.Builder
                .create()
                .setBody("bla bla bla bla.\n.\nbla")
                .setPositiveButton("Got it", buttonView -> Log.v(TAG, "OnPositiveClicked"))
                .build()
                .show(getSupportFragmentManager()));

        Button show2 = findViewById(R.id.simple_dialog_title);
        show2.setOnClickListener(view -> HPDialog.Builder
                .create()
                .setTitle("Dialog title")
                .setBody("bla bla bla bla.\n.\nbla")
                .setPositiveButton("OK", buttonView -> Log.v(TAG, "OnPositiveClicked"))
                .build()
                .show(getSupportFragmentManager()));

        // STYLE_2 makes HPDialog.newInstance replace the negative button's appearance with white
        // regular 16 sp text on an hp_blue card.
        Button show3 = findViewById(R.id.simple_dialog_2button);
        show3.setOnClickListener(view -> HPDialog.Builder
                .create()
                .setBody("bla bla bla bla.\n.\nbla")
                .setPositiveButton("Positive", buttonView -> Log.v(TAG, "OnPositiveClicked"))
                .setNegativeButton("Negative", buttonView -> Log.v(TAG, "OnNegativeClicked"))
                .setButtonStyle(HPDialog.Builder.STYLE_2)
                .build()
                .show(getSupportFragmentManager()));

        // STYLE_1 gives the negative button hp_blue regular 16 sp text on a white card, replacing
        // any negative appearance set earlier.
        Button show4 = findViewById(R.id.simple_dialog_2button_title);
        show4.setOnClickListener(view -> HPDialog.Builder
                .create()
                .setTitle("Dialog title")
                .setBody("bla bla bla bla.\n.\nbla")
                .setPositiveButton("Positive", buttonView -> Log.v(TAG, "OnPositiveClicked"))
                .setNegativeButton("Negative", buttonView -> Log.v(TAG, "OnNegativeClicked"))
                .setButtonStyle(HPDialog.Builder.STYLE_1)
                .build()
                .show(getSupportFragmentManager()));
    }

    /**
     * Fills the spinner from the given labels using the platform's simple item layouts, then
     * selects index selectedIndex.
     */
    private void setSpinner(Spinner spinner, String[] labels, int selectedIndex) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, labels);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        spinner.setSelection(selectedIndex);
    }

    /**
     * Maps a text-color spinner position to a color resource: 0 gives hp_black and 1 gives white.
     * Any other value, including 2 ("Blue") and Spinner.INVALID_POSITION (-1), gives hp_blue.
     */
    @ColorRes
    private int getColorFromPosition(int position) {
        switch(position){
            case 0:
                return R.color.hp_black;
            case 1:
                return R.color.white;
        }
        return R.color.hp_blue;
    }

    /**
     * Maps a background spinner position: 0 gives white, 1 gives hp_blue, and anything else gives
     * hp_gray, which matches the label order of bgColor.
     */
    @ColorRes
    private int getBgColorFromPosition(int position) {
        switch(position){
            case 0:
                return R.color.white;
            case 1:
                return R.color.hp_blue;
        }
        return R.color.hp_gray;
    }

    /**
     * Returns the size in sp that TextConfig stores as textSizeSp. Positions 0 to 2 give 12, 14
     * and 16, and every other position, such as 3 ("18") or -1, gives 18.
     */
    @Dimension
    private int getSizeFromPosition(int position) {
        switch(position){
            case 0:
                return 12;
            case 1:
                return 14;
            case 2:
                return 16;
        }
        return 18;
    }

    /**
     * Returns the integer placed in TextConfig's typeface slot. Positions 0 and 1 each have their
     * own value, and every other position falls back to a third value.
     */
    private int getTypeFaceFromPosition(int position) {
        switch(position){
            case 0:
                return 4;
            case 1:
                return 9;
        }
        return 7;
    }


}
