/*
 * Holds the today panel's model together with the production snapshot's model for the home
 * dashboard, with no logic of its own; either field stays null until its setter is called.
 */
package com.hp.printosmobile.presentation.modules.home;

import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.ProductionViewModel;
import com.hp.printosmobile.presentation.modules.today.TodayViewModel;
import java.io.Serializable;

/**
 * What the home dashboard shows of today: the today panel's model and the production snapshot.
 */
public class PrintBeatDashboardViewModel implements Serializable {
    /**
     * Java serialization of this holder also writes both models, so their runtime types must be
     * serializable as well.
     */
    private TodayViewModel todayViewModel;
    private ProductionViewModel productionViewModel;


    public TodayViewModel getTodayViewModel() {
        return todayViewModel;
    }

    public void setTodayViewModel(TodayViewModel todayViewModel) {
        this.todayViewModel = todayViewModel;
    }

    public ProductionViewModel getProductionViewModel() {
        return productionViewModel;
    }

    public void setProductionViewModel(ProductionViewModel productionViewModel) {
        this.productionViewModel = productionViewModel;
    }
}
