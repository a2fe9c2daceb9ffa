/*
 * Loads a site leaderboard in rank windows of up to PAGE_SIZE entries and hands the results to a
 * LeaderboardListView. It also loads an admin list by filter, likers lists, and like or dislike
 * requests. Every request runs on the io scheduler, delivers on the main thread and is registered
 * with addSubscriber, so detachView can stop it. Call setRankTypeViewModel, then
 * initLeaderboardList, before any paging: the initial load fills siteId, bu and topRank, which
 * getNextPage and getPreviousPage reuse. Callbacks check mView first because the view can detach
 * while a request is in flight.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.ranking.RankingDataManager;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter.LeaderboardFilter;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeaderboardListPresenter extends Presenter<LeaderboardListView> {

  private static final String TAG = LeaderboardListPresenter.class.getSimpleName();
  /**
   * Largest step, in ranks, that a window reaches above or below its reference rank.
   */
  public final static int PAGE_SIZE = 100;
  /**
   * initLeaderboardList sets this from whether its window reached the lower-third rank;
   * getNextPage sets it to true once that rank is reached.
   */
  private boolean lastPage;
  /**
   * Highest-ranked loaded entry. getPreviousPage pages upward from it and moves it when a page
   * arrives. It stays null until an initial load delivers.
   */
  private RankingViewModel.SiteRankViewModel topRank;
  /**
   * Reference entry whose actual rank and lower-third value bound every rank window; it must be
   * set before any paging call.
   */
  private RankingViewModel.SiteRankViewModel rankTypeViewModel;
  /**
   * Holds only the most recent request; each call overwrites it, while addSubscriber keeps track
   * of all of them.
   */
  private Subscription subscription;
  /**
   * siteId and bu are filled from the business unit's selected site. When no site is selected they
   * keep their last values, or stay null before the first fill.
   */
  private String siteId;
  private String bu;
  /**
   * When non-empty, this is sent in like requests in place of the caller's country code.
   */
  private String mySiteCountryCode;

  public LeaderboardListPresenter() {
    super();
  }

  public void initLeaderboardList() {
    int fromRank;
    int toRank;

    // In the lower-third case the window is the PAGE_SIZE ranks ending at the lower-third value.
    // For example, lower third 80 gives max(1, -20) = 1 up to 80.
    if (rankTypeViewModel.isLowerThird()) {
      fromRank = Math.max(1,
              rankTypeViewModel.getLowerThirdValue() - PAGE_SIZE);
      toRank = rankTypeViewModel.getLowerThirdValue();
    } else {
      // Otherwise the window spans PAGE_SIZE ranks on each side of the actual rank, clamped to 1
      // and to the lower-third value. Rank 250 with lower third 400 loads 150 to 350; rank 380
      // loads 280 to 400.
      fromRank = Math.max(1,
              rankTypeViewModel.getActualRank() - PAGE_SIZE);
      toRank = Math.min(rankTypeViewModel.getLowerThirdValue(),
              rankTypeViewModel.getActualRank() + PAGE_SIZE);
    }
    mView.showLoadingView();

    BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
    // The whole chain must be present; otherwise siteId and bu keep their earlier values.
    if (businessUnitViewModel!=null
            && businessUnitViewModel.getFilterModel() != null
            && businessUnitViewModel.getFilterModel().getSelectedSite() != null) {
      String siteID = businessUnitViewModel.getFilterModel().getSelectedSite().getId();
      // An empty selected site id is sent as "-1".
      siteId = TextUtils.isEmpty(siteID) ? "-1" : siteID;
      bu = businessUnitViewModel.getBusinessUnit().getName();
    }

    // Captured so onNext can tell whether this window already reaches the lower-third rank.
    final int initialLowerThird = toRank;
    // Callbacks are observed on the main thread, where the view may be touched, while the request
    // itself runs on the io scheduler.
    addSubscriber(subscription = RankingDataManager.getRankingLeaderboardList(siteId,rankTypeViewModel, bu, fromRank, toRank)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<List<RankingViewModel.SiteRankViewModel>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            Log.d(TAG, "Failed to get ranking leaderboard data " + e);

            if (mView == null) {
              return;
            }

            // A failure that is not an APIException is reported as an UNEXPECTED one, so the view
            // always receives an APIException.
            APIException error = APIException.create(APIException.Kind.UNEXPECTED);

            if (e instanceof APIException) {
              error = (APIException) e;
            }

            mView.showErrorView(error);
            mView.hideLoadingView();
          }

          @Override
          public void onNext(List<RankingViewModel.SiteRankViewModel> items) {
            if (mView == null) {
              return;
            }

            List<RankingViewModel.SiteRankViewModel> rankList = new ArrayList<>();
            /*
            Create enough items so the loaded items will be properly positioned at their rank
            First add placeholder items and then the loaded items so that the items
            are exactly one after another
             */
            topRank = items.get(0);
            // Example: if the first loaded item has rank 150, ranks 1..149 get placeholders, so
            // each item's list index plus one equals its rank.
            if (items.size() > 0) {
              for (int i = 1; i < topRank.getActualRank(); i++) {
                RankingViewModel.SiteRankViewModel emptyItem = new RankingViewModel.SiteRankViewModel();
                emptyItem.setName("loading...");
                emptyItem.setRankAreaType(topRank.getRankAreaType());
                emptyItem.setTrend(RankingViewModel.Trend.EQUALS);
                emptyItem.setIncognito(false);
                emptyItem.setActualRank(i);
                emptyItem.setInTop(i <= 5); // the first five ranks count as top
                rankList.add(emptyItem);
              }
            }

            // Loaded items follow the placeholders, so the list starts at rank 1 even though only
            // this window was fetched.
            rankList.addAll(items);

            mView.hideErrorView();
            mView.hideLoadingView();

            // In the rank-380 example toRank is 400, which equals the lower third, so this load is
            // marked as the last page.
            setLastPage(initialLowerThird == rankTypeViewModel.getLowerThirdValue());

            mView.onInitLeaderboardListCompleted(rankList);
          }
        }));
  }

  /**
   * Re-fetches a single rank, with from and to both equal to rank, to refresh one entry after a
   * like change. The loading view is shown only when isLikesNumberPressed, but it is hidden on
   * every outcome.
   */
  public void getLeaderboardList(int rank, final int position, final String orgId, final String siteID, final boolean isLikesNumberPressed, final boolean isMySite){
    if(isLikesNumberPressed){
      mView.showLoadingView();
    }

    BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
    if (businessUnitViewModel!=null
            && businessUnitViewModel.getFilterModel() != null
            && businessUnitViewModel.getFilterModel().getSelectedSite() != null) {
      String selectedSiteId = businessUnitViewModel.getFilterModel().getSelectedSite().getId();
      siteId = TextUtils.isEmpty(selectedSiteId) ? "-1" : selectedSiteId;
      bu = businessUnitViewModel.getBusinessUnit().getName();
    }

    addSubscriber(subscription = RankingDataManager.getRankingLeaderboardList(siteId, rankTypeViewModel, bu, rank, rank)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<List<RankingViewModel.SiteRankViewModel>>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                Log.d(TAG, "Failed to get ranking leaderboard data for an item" + e);

                if (mView == null) {
                  return;
                }

                mView.hideLoadingView();
                mView.onFailedGettingItemData(orgId, siteID);
              }

              @Override
              public void onNext(List<RankingViewModel.SiteRankViewModel> items) {
                if (mView == null) {
                  return;
                }

                mView.hideLoadingView();

                // A missing reply or a blank id ends here with no item callback, after the loading
                // view has already been hidden.
                if(items == null || items.isEmpty() || TextUtils.isEmpty(orgId) || TextUtils.isEmpty(siteID)){
                  return;
                }
                // Items are matched on orgId and siteID ignoring case. Only the first match is
                // passed on; if nothing matches, nothing is reported.
                for (int i = 0; i < items.size(); i++) {
                  if(!TextUtils.isEmpty(items.get(i).getOrgID())
                          && !TextUtils.isEmpty(items.get(i).getSiteID())
                          && items.get(i).getOrgID().equalsIgnoreCase(orgId) && items.get(i).getSiteID().equalsIgnoreCase(siteID)){
                    mView.onGettingModifiedLikeItem(items.get(i), isLikesNumberPressed, position, isMySite);
                    return;
                  }
                }

              }
            }));
  }

  /**
   * Returns false without a request when lastPosition is at or past the lower-third rank, after
   * showing the no-results footer. Otherwise it starts a request and returns true.
   */
  public boolean getNextPage(int lastPosition) {
    if (mView == null) {
      return false;
    }
    if (lastPosition >= rankTypeViewModel.getLowerThirdValue()) {
      setLastPage(true);
      mView.addFooterView();
      mView.showNoResultsFooterView();
      return false;
    }
    // The upper bound is lastPosition + PAGE_SIZE + 1, capped at the lower third. lastPosition 200
    // with lower third 400 fetches 201 to 301; lastPosition 350 fetches 351 to 400.
    int nextTo = Math.min(rankTypeViewModel.getLowerThirdValue(),lastPosition + PAGE_SIZE + 1);
    mView.addFooterView();
    mView.showLoadingFooterView();

    addSubscriber(subscription = RankingDataManager.getRankingLeaderboardList(siteId, rankTypeViewModel, bu, lastPosition + 1, nextTo)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<List<RankingViewModel.SiteRankViewModel>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            Log.d(TAG, "Failed to get ranking leaderboard data " + e);

            if (mView != null) {
              // The footer is added again before switching it to the error state.
              mView.addFooterView();
              mView.showErrorFooterView();
            }
          }

          @Override
          public void onNext(List<RankingViewModel.SiteRankViewModel> items) {

            if (mView == null) {
              return;
            }
            // A delivered page replaces the loading footer.
            mView.removeFooterView();
            mView.onNextPage(items);
          }
        }));

    return true;
  }

  /**
   * Returns false when topRank is already rank 1; topRank must have been set by a delivered
   * initial load. With isList true the window starts at rank 1, otherwise it covers the PAGE_SIZE
   * ranks above. For example, topRank 150 fetches 50 to 150, including topRank's own rank.
   */
  public boolean getPreviousPage(boolean isList) {
    if (topRank.getActualRank() == 1) {
      return false;
    }

    int fromRank = Math.max(isList?1:topRank.getActualRank() - PAGE_SIZE, 1);
    int toRank = topRank.getActualRank();

    // This subscription is stored and passed to addSubscriber, like the other requests here.
    addSubscriber(subscription = RankingDataManager.getRankingLeaderboardList(siteId, rankTypeViewModel, bu,fromRank, toRank)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<List<RankingViewModel.SiteRankViewModel>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            if (mView == null) {
              return;
            }
            // A failed load reaches the view as a null page.
            mView.onPrevPageLoaded(null);
          }

          @Override
          public void onNext(List<RankingViewModel.SiteRankViewModel> items) {
            if (mView == null) {
              return;
            }
            // topRank moves only on a non-empty page, so an empty reply leaves the next window
            // unchanged.
            if (items != null && items.size() > 0) {
              topRank = items.get(0);
            }
            mView.onPrevPageLoaded(items);
          }
        }));
    return true;
  }

  /**
   * Has the same precondition as getPreviousPage: topRank is set only after an initial load
   * delivers.
   */
  public int getCurrentTopRank() {
    return topRank.getActualRank();
  }

  public void setRankTypeViewModel(RankingViewModel.SiteRankViewModel rankTypeViewModel) {
    this.rankTypeViewModel = rankTypeViewModel;
  }

  public RankingViewModel.SiteRankViewModel getRankTypeViewModel() {
    return rankTypeViewModel;
  }

  public void setLastPage(boolean lastPage) {
    this.lastPage = lastPage;
  }

  public boolean isLastPage() {
    return lastPage;
  }

  /**
   * Loads the list for a filter instead of a rank window, so it does not touch topRank, lastPage
   * or the site fields. An empty result shows the empty-list view instead of passing on the list.
   */
  public void getLeaderboardDataForAdmin(LeaderboardFilter filter){
    if(mView == null){
      return;
    }
    mView.showLoadingView();
    addSubscriber(subscription = RankingDataManager.getRankingLeaderboardListForAdmin(filter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<List<RankingViewModel.SiteRankViewModel>>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                Log.d(TAG, "Failed to get the admin ranking leaderboard data " + e);
                if(mView == null){
                  return;
                }
                APIException error = APIException.create(APIException.Kind.UNEXPECTED);

                if (e instanceof APIException) {
                  error = (APIException) e;
                }
                mView.hideEmptyListView();
                mView.hideLoadingView();
                mView.showErrorView(error);
              }

              @Override
              public void onNext(List<RankingViewModel.SiteRankViewModel> items) {
                if(mView == null){
                  return;
                }
                mView.hideErrorView();
                mView.hideLoadingView();
                if(items.size() > 0){
                  mView.hideEmptyListView();
                  mView.onInitLeaderboardListCompleted(items);
                }else {
                  mView.showEmptyListView();
                }
              }
            }));
  }

  /**
   * Does nothing for a null or empty id list. A null or empty reply is passed on as null, together
   * with organizationName.
   */
  public void getLikesListForOrg(List<Long> orgIdList, final String organizationName){
    if(mView == null || orgIdList == null || orgIdList.isEmpty()){
      return;
    }

    mView.showLoadingView();
    addSubscriber(subscription = RankingDataManager.getLikesList(orgIdList)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<List<LikersViewModel>>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                if(mView == null){
                  return;
                }
                mView.hideLoadingView();

                APIException error = APIException.create(APIException.Kind.UNEXPECTED);

                if (e instanceof APIException) {
                  error = (APIException) e;
                }
                mView.onLikesActionsErrors(error);
              }

              @Override
              public void onNext(List<LikersViewModel> items) {

                if(mView == null){
                  return;
                }
                mView.hideLoadingView();

                if(items == null || items.isEmpty()){
                  mView.onLikesListReceived(null, organizationName);
                }else {
                  mView.onLikesListReceived(items, organizationName);
                }

              }
            }));
  }

  /**
   * Ignored when orgId or siteID is blank. A non-empty mySiteCountryCode is sent instead of
   * countryCode.
   */
  public void likeItemWithOrgIdAndSiteId(final String orgId, final String siteID, String countryCode, int year, int week, final int rank, final int position, final boolean isMySite) {
    if(mView == null || TextUtils.isEmpty(orgId) || TextUtils.isEmpty(siteID)){
      return;
    }
    addSubscriber(subscription = RankingDataManager.likeItem(orgId, siteID, !TextUtils.isEmpty(getMySiteCountryCode()) ? getMySiteCountryCode() : countryCode, year, week)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<Response<Void>>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                if(mView == null){
                  return;
                }
                APIException error = APIException.create(APIException.Kind.UNEXPECTED);

                if (e instanceof APIException) {
                  error = (APIException) e;
                }
                final APIException finalError = error;
                // The error is shown after 1500 ms, while the failed result is reported at once so
                // the view can revert the entry first. The Handler binds to the main looper
                // because callbacks are observed there, and the task checks mView again because
                // the view may detach in the meantime.
                new Handler().postDelayed(() -> {
                  if (mView != null) {
                    mView.onLikesActionsErrors(finalError);
                  }
                }, 1500);
                mView.onLikeResponseReceived(orgId, siteID, false, rank, position, isMySite);

              }

              @Override
              public void onNext(Response<Void> response) {

                if(mView == null){
                  return;
                }
                mView.hideLoadingView();
                mView.onLikeResponseReceived(orgId, siteID, true, rank, position, isMySite);
              }
            }));
  }


  /**
   * Works like likeItemWithOrgIdAndSiteId but removes a like; no country code is sent.
   */
  public void dislikeItemWithOrgIdAndSiteId(final String orgId, final String siteID, int year, int week, final int rank, final int position, boolean isMySite){
    if(mView == null || TextUtils.isEmpty(orgId) || TextUtils.isEmpty(siteID)){
      return;
    }
    addSubscriber(subscription = RankingDataManager.dislikeItem(orgId, siteID, year, week)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<Response<Void>>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                if(mView == null){
                  return;
                }
                APIException error = APIException.create(APIException.Kind.UNEXPECTED);

                if (e instanceof APIException) {
                  error = (APIException) e;
                }
                final APIException finalError1 = error;
                // Defers the error by 1500 ms, the same way as the like path.
                new Handler().postDelayed(() -> {
                  if (mView != null) {
                    mView.onLikesActionsErrors(finalError1);
                  }
                }, 1500);
                mView.onDislikeResponseReceived(orgId, siteID, false, rank, position, isMySite);
              }

              @Override
              public void onNext(Response<Void> response) {

                if(mView == null){
                  return;
                }
                mView.hideLoadingView();

                mView.onDislikeResponseReceived(orgId, siteID, true, rank, position, isMySite);
              }
            }));
  }

  @Override
  public void detachView() {
    // Subscribers are stopped before mView is cleared; any callback that still runs sees a null
    // mView and returns.
    this.stopSubscribers();
    mView = null;
  }

  public LeaderboardFilter getDefaultFilter() {
    return RankingDataManager.getWorldFilter();
  }

  public void setMySiteCountryCode(String mySiteCountryCode) {
    this.mySiteCountryCode = mySiteCountryCode;
  }

  public String getMySiteCountryCode() {
    return mySiteCountryCode;
  }

}
