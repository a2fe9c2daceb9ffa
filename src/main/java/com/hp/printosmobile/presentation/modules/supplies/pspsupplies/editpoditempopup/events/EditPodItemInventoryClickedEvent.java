/*
 * Result event of the quantity popup, holding the edited item. getSpecificEvent is the only way to
 * make one, since every constructor is private. The handler value picks the subclass, and each
 * screen subscribes to its own subclass, so the result reaches only the screen that opened the
 * popup.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editpoditempopup.events;

import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when the quantity popup is confirmed, with the item holding its new quantity in stock.
 * The subclass names the screen that opened the popup.
 */
public class EditPodItemInventoryClickedEvent extends HPEvent {

    private final SuppliesItemViewModel model;

    private EditPodItemInventoryClickedEvent(SuppliesItemViewModel model) {
        this.model = model;
    }

    public SuppliesItemViewModel getModel() {
        return model;
    }

    /**
     * Both current EditPodItemPopupEventHandler values have a case, so the default throw is
     * reached only by a value added later without a case here. A null handler fails in the switch
     * itself with a NullPointerException.
     */
    public static EditPodItemInventoryClickedEvent getSpecificEvent(EditPodItemPopupEventHandler handler, SuppliesItemViewModel model) {
        switch (handler) {
            case FULL_CYCLE_COUNT_FRAGMENT:
                return new FullCycleCountFragment(model);
            case PROOF_OF_DELIVERY_ACTIVITY:
                return new ProofOfDeliveryActivity(model);
            default:
                throw new RuntimeException("unsupported type , please specify a child event");
        }
    }

    public static class FullCycleCountFragment extends EditPodItemInventoryClickedEvent {
        private FullCycleCountFragment(SuppliesItemViewModel model) {
            super(model);
        }
    }

    public static class ProofOfDeliveryActivity extends EditPodItemInventoryClickedEvent {
        private ProofOfDeliveryActivity(SuppliesItemViewModel model) {
            super(model);
        }
    }
}
