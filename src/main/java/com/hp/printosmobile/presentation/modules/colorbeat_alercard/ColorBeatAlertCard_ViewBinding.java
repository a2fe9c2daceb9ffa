/*
 * Binds ColorBeatAlertCard's six views and four format strings. The strings are read from the
 * source view's resources once, when the binding is created. unbind clears only the view fields
 * and leaves the strings in place. The binding holds its target until unbind, and a second unbind
 * throws.
 */
package com.hp.printosmobile.presentation.modules.colorbeat_alercard;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class ColorBeatAlertCard_ViewBinding implements Unbinder {
    private ColorBeatAlertCard target;

    /**
     * Uses the card itself as the view root, which matches binding a view to itself.
     */
    public ColorBeatAlertCard_ViewBinding(ColorBeatAlertCard target) {
        this(target, target);
    }

    public ColorBeatAlertCard_ViewBinding(ColorBeatAlertCard target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated layout or has a different view
        // type.
        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_press_thumbnail, "field 'thumbnail'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_alert_card_title, "field 'titleView'", HPTextView.class);
        target.scoreView = Utils.findRequiredViewAsType(source, R.id.tv_alert_card_score, "field 'scoreView'", HPTextView.class);
        target.testedOnView = Utils.findRequiredViewAsType(source, R.id.tv_alert_card_tested_on, "field 'testedOnView'", HPTextView.class);
        target.standardView = Utils.findRequiredViewAsType(source, R.id.tv_alert_card_standard, "field 'standardView'", HPTextView.class);
        target.moreInfoButton = Utils.findRequiredViewAsType(source, R.id.btn_alert_card_more_info, "field 'moreInfoButton'", HPTextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // These strings must contain the placeholders that the card's String.format calls expect.
        target.titleLastScore = res.getString(R.string.color_beat_alert_card_title);
        target.testedOnString = res.getString(R.string.colorbeart_alertcard_tested_on);
        target.standardString = res.getString(R.string.devices_details_indigo_color_beat_standard);
        target.scoreString = res.getString(R.string.colorbeat_alertcard_score);
    }

    @Override
    public void unbind() {
        ColorBeatAlertCard target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared, so a repeated call fails at the check above.
        this.target = null;

        target.thumbnail = null;
        target.titleView = null;
        target.scoreView = null;
        target.testedOnView = null;
        target.standardView = null;
        target.moreInfoButton = null;
    }
}
