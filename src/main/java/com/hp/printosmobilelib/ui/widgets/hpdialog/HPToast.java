/*
 * Builds and shows a styled Android toast through chained setters: createWith stores the context,
 * the setters record text, style, gravity, duration and queuing, and show inflates the hp_toast
 * layout, styles it from TextConfig and displays a new Toast. The last toast shown lives in a
 * static field shared by all instances, so a call with queuing disallowed can cancel a toast shown
 * by another instance.
 */
package com.hp.printosmobilelib.ui.widgets.hpdialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.hp.printosmobilelib.ui.R;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HPToast extends DialogFragment {
    private static final String TAG = HPToast.class.getSimpleName();

    private Context context;
    private CharSequence text;
    /**
     * Default look is 16sp regular white text on a semi-transparent card; passing null to
     * setTextAppearance skips all styling and keeps the layout's own.
     */
    private TextConfig textConfig = new TextConfig(R.color.white, 16, TypefaceManager.HPTypeface.HP_REGULAR, R.color.semi_transparent);
    private int gravity = Gravity.BOTTOM;
    private int length = Toast.LENGTH_SHORT;
    private boolean isQueuingAllowed = true;
    /**
     * Holds only the most recent toast, so cancelling reaches that one and not older toasts still
     * waiting.
     */
    private static Toast toast;

    private HPToast(Context context) {
        this.context = context;
    }

    private HPToast() {

    }

    public static HPToast createWith(Context context) {
        return new HPToast(context);
    }

    public HPToast setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public HPToast setTextAppearance(TextConfig textConfig) {
        this.textConfig = textConfig;
        return this;
    }

    public HPToast setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public HPToast setLength(int length) {
        this.length = length;
        return this;
    }

    public HPToast isQueuingAllowed(boolean isQueuingAllowed) {
        this.isQueuingAllowed = isQueuingAllowed;
        return this;
    }

    public void show() {
    	// Null or empty text, or a missing context, makes show do nothing.
    	if (context != null && !TextUtils.isEmpty(text)) {
            View layout = LayoutInflater.from(context).inflate(R.layout.hp_toast, null, false);
            TextView textView = layout.findViewById(R.id.toast_text_view);
            CardView bg = layout.findViewById(R.id.toast_bg);
            textView.setText(text);
            if (textConfig != null) {
                textView.setTextColor(ContextCompat.getColor(context, textConfig.textColor));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textConfig.textSizeSp);
                textView.setTypeface(TypefaceManager.getTypeface(context, textConfig.typeface));
                bg.setCardBackgroundColor(ContextCompat.getColor(context, textConfig.backgroundColor));
            }

            // With queuing allowed, the earlier toast is left alone and the new one follows it.
            if(!isQueuingAllowed && toast != null){
                toast.cancel();
            }
            // Each call builds a new Toast on the application context rather than the caller's
            // context.
            toast = new Toast(context.getApplicationContext());
            toast.setGravity(gravity, 0, 0);
            toast.setDuration(length);
            toast.setView(layout);
            toast.show();
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HPToastGravity {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HPToastLength {
    }
}
