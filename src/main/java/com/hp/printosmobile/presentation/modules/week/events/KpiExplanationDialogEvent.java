package com.hp.printosmobile.presentation.modules.week.events;

import com.hp.printosmobile.presentation.modules.kpiview.KPIViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

import java.util.List;

/**
 * Asks for the explanation dialog of KPIs: the KPIs and the index of the one to show first.
 */
public class KpiExplanationDialogEvent extends HPEvent {

    private final List<KPIViewModel> kpiViewModels;
    private final int selectedIndex;

    public KpiExplanationDialogEvent(List<KPIViewModel> kpiViewModels, int selectedIndex) {
        super();
        this.kpiViewModels = kpiViewModels;
        this.selectedIndex = selectedIndex;
    }

    public List<KPIViewModel> getKpiViewModels() {
        return kpiViewModels;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
