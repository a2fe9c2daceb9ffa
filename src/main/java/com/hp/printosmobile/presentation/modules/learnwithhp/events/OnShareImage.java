/*
 * Event carrying what a share needs: a storage Uri, a subject line, a body text and a
 * SharableObject. All four are fixed at construction and exposed as public final fields.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.events;

import android.net.Uri;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

public class OnShareImage extends HPEvent {
    public final Uri storageUri;
    public final String subject;
    public final String body;
    public final SharableObject sharableObject;

    public OnShareImage(Uri storageUri, String subject, String body, SharableObject sharableObject) {
        this.storageUri = storageUri;
        this.subject = subject;
        this.body = body;
        this.sharableObject = sharableObject;
    }
}
