/*
 * Callbacks that RankedNamesPresenter drives: the loading view is shown first, then data or an
 * error arrives, each followed by hiding the loading view.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter;

import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobilelib.core.communications.remote.APIException;

public interface RankedNamesView extends MVPView {

    void onRankedNamesDataReceived(RankedNamesViewModel rankedNamesViewModel);

    void showRankedNameLoadingView();

    void hideRankedNameLoadingView();

    void onGetRankedNamesError(APIException e);
}
