package com.hp.printosmobile.presentation.modules.shared;

import android.net.Uri;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

/**
 * What a panel asks of the screen that hosts it when it is shared or brought into view.
 */
public interface PanelShareCallbacks {
    void onShareButtonClicked(Panel panel);

    /**
     * The panel's picture is ready to be shared with this subject and text.
     */
    void onScreenshotCreated(Panel panel, Uri imageUri, String title, String description, SharableObject sharableObject);

    /**
     * The panel asks to be brought into view; screens that scroll to panels override it.
     */
    default void setFocused(Panel panel) {
    }
}
