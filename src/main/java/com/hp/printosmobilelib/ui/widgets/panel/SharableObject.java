package com.hp.printosmobilelib.ui.widgets.panel;

/**
 * Implement in the class you wish to share in a simple message.
 */
public interface SharableObject {

    /**
     * Supplies the value used when this object is shared.
     */
    String getShareAction();
}
