/*
 * Event that names which menu action was tapped; the menu dialog builds one per tap and posts it,
 * so listeners can switch on ActionTypes.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.suppliesfabmenu_prelollipop;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class FabMenuActionClickedEvent extends HPEvent {

    /**
     * Not final, but no setter exists, so it always holds the constructor value.
     */
    private ActionTypes actionType;

    public FabMenuActionClickedEvent(ActionTypes actionType) {
        super();
        this.actionType = actionType;
    }

    public ActionTypes getActionType() {
        return actionType;
    }

    public enum ActionTypes {

        MENU_SHARE_CLICK,
        MENU_POD_CLICK,
        MENU_CYCLE_COUNT_CLICK,
        MENU_ITEM_CONSUMPTION_CLICK,
        MENU_ADHOC_CLICK,
        MENU_SEARCH_ITEM_CLICK

    }
}
