/*
 * Fills one warning card: bind attaches the four views found under container, then sets the bar's
 * background, the icon, the title and the message body from its arguments, with img and barResId
 * passed as resource ids.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.helpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;

public class LatexDeviceMessageCardHelper {

    @BindView(R.id.warn_bar)
    View warnBar;
    @BindView(R.id.warning_icon)
    ImageView warnIcon;
    @BindView(R.id.warning_title)
    TextView warnTitle;
    @BindView(R.id.warn_msg)
    TextView warnMsg;

    /**
     * Each call binds again, so one helper can fill a different container on each call.
     */
    public void bind(View container, String title, String body, int img, int barResId) {
        ButterKnife.bind(this, container);

        warnBar.setBackgroundResource(barResId);
        warnIcon.setImageResource(img);
        warnTitle.setText(title);
        warnMsg.setText(body);
    }
}
