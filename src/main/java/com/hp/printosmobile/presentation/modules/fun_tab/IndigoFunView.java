package com.hp.printosmobile.presentation.modules.fun_tab;

import com.hp.printosmobile.presentation.modules.indigolive.IndigoLiveViewModel;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;

/**
 * What IndigoFunPresenter hands the fun tab: the site's ranking and the Indigo Live session.
 */
public interface IndigoFunView {

    /**
     * A null model means there is no rank to show.
     */
    void updateRankingPanel(RankingViewModel rankingViewModel);

    /**
     * A null model means no session is going on.
     */
    void updateIndigoLiveCard(IndigoLiveViewModel indigoLiveViewModel);
}
