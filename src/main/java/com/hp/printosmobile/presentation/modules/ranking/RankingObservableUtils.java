/*
 * Keeps process-wide static ranking lists keyed by rank area type, plus a list of sites whose like
 * state changed, and tells registered observers when either changes. Pages of rows arrive through
 * setData. A like toggle or server result is applied by modifyModelLikeValue, which records the
 * row in the modified list and calls update. Readers then call getModels, which copies the
 * recorded like values onto matching rows of the requested list before returning it. Changes to
 * the user's own site go through setIsMySiteLiked, which notifies observers through updateMySite
 * instead. removeObserver empties the lists map, so data must be set again afterwards.
 */
package com.hp.printosmobile.presentation.modules.ranking;

import android.text.TextUtils;

import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel.LikesResult;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel.RankAreaType;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel.SiteRankViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RankingObservableUtils {


    /**
     * Rows per rank area type. An entry holds the very list passed to the first setData call for
     * that type, so later pages for that type are added into that same list.
     */
    private static HashMap<RankingViewModel.RankAreaType, List<RankingViewModel.SiteRankViewModel>> rankingTypeHashMap = new HashMap<>();
    /**
     * Rows whose likes were changed, at most one per org and site pair. It is created on the first
     * change and never cleared here.
     */
    private static List<SiteRankViewModel> modifiedItemsList;
    /**
     * Set to true by a like change and reset to false by every setData call, including one whose
     * data is ignored.
     */
    private static boolean edited;
    private static boolean isMySiteLiked;
    private static Integer mySiteNumberOfLikes;
    private static boolean isFromDashboard;
    private static String mySiteOrgId;
    private static String mySiteSiteID;
    private static LikesResult likeResult;
    /**
     * Rank area of the last like change made from a ranking list. setIsMySiteLiked resets it to
     * UNKNOWN.
     */
    private static RankAreaType lastEditedRankAreaType;

    /**
     * Ignores a null type and null or empty data. With addItemsAtTheBeginning true the new rows go
     * before existing ones, so stored [C, D] plus [A, B] gives [A, B, C, D]; otherwise they are
     * appended. A null list stored under a key stays null.
     */
    public static void setData(RankAreaType rankAreaType, List<SiteRankViewModel> data, boolean addItemsAtTheBeginning) {
        if (rankAreaType != null && data != null && !data.isEmpty()) {
            if (rankingTypeHashMap.containsKey(rankAreaType)) {
                List<SiteRankViewModel> list = rankingTypeHashMap.get(rankAreaType);
                if (list != null) {
                    if (addItemsAtTheBeginning) {
                        list.addAll(0, data);
                    } else {
                        list.addAll(data);
                    }
                }
                rankingTypeHashMap.put(rankAreaType, list);
            } else {
                rankingTypeHashMap.put(rankAreaType, data);
            }
        }

        edited = false;
    }

    public static boolean isEdited() {
        return edited;
    }

    /**
     * Finds the first row in the type's list whose org and site ids match, ignoring case, and
     * which already has a LikesResult; rows without one are skipped. A non-null likesResultData
     * replaces the row's result, while a null one flips the local like state. Only the first match
     * changes, because the loop breaks after notifying observers.
     */
    public static void modifyModelLikeValue(String OrganizationId, String SiteId, RankAreaType rankAreaType, boolean isMySite, LikesResult likesResultData) {
        if (rankAreaType != null) {
            if (rankingTypeHashMap != null && rankingTypeHashMap.containsKey(rankAreaType)
                    && !TextUtils.isEmpty(OrganizationId) && !TextUtils.isEmpty(SiteId)) {
                List<SiteRankViewModel> dataList = rankingTypeHashMap.get(rankAreaType);
                if (dataList != null) {
                    for (SiteRankViewModel siteRankViewModel : dataList) {
                        if (!TextUtils.isEmpty(siteRankViewModel.getOrgID()) && !TextUtils.isEmpty(siteRankViewModel.getSiteID())) {
                            if (siteRankViewModel.getOrgID().equalsIgnoreCase(OrganizationId)
                                    && siteRankViewModel.getSiteID().equalsIgnoreCase(SiteId) && siteRankViewModel.getLikesResult() != null) {
                                if (likesResultData != null) {
                                    siteRankViewModel.setLikesResult(likesResultData);
                                } else {
                                    // Toggle: a null or false likedByMe becomes true and the count
                                    // rises by one, while a true one becomes false and the count
                                    // drops by one. For example, false with 5 likes gives true
                                    // with 6.
                                    siteRankViewModel.getLikesResult().setLikedByMe(siteRankViewModel.getLikesResult().getLikedByMe() == null
                                            || !siteRankViewModel.getLikesResult().getLikedByMe());
                                    siteRankViewModel.getLikesResult().setNumberOfLikes(
                                            siteRankViewModel.getLikesResult().getLikedByMe() ?
                                                    siteRankViewModel.getLikesResult().getNumberOfLikes() + 1 :
                                                    siteRankViewModel.getLikesResult().getNumberOfLikes() - 1);
                                }

                                // When the change came from a ranking list but the row is the
                                // user's own site, the own-site state is mirrored so own-site
                                // observers refresh too. That call resets the last edited type to
                                // UNKNOWN, which the lines below then overwrite.
                                if (!isMySite && siteRankViewModel.getLikesResult() != null && siteRankViewModel.isMySiteRank()) {
                                    setIsMySiteLiked(siteRankViewModel.getLikesResult().getLikedByMe() != null && siteRankViewModel.getLikesResult().getLikedByMe(),
                                            siteRankViewModel.getLikesResult().getNumberOfLikes(),
                                            false,
                                            likesResultData,
                                            OrganizationId,
                                            SiteId);
                                }
                                edited = true;
                                if (!isMySite) {
                                    setLastEditedRankAreaType(rankAreaType);
                                }
                                if (modifiedItemsList == null) {
                                    modifiedItemsList = new ArrayList<>();
                                }
                                // Drops any earlier entry for the same org and site, so getModels
                                // applies only the newest like state.
                                removeItemIfIsInModifiedItemsList(OrganizationId, SiteId);
                                modifiedItemsList.add(siteRankViewModel);
                                // Observers are notified only after the row and the modified list
                                // are updated, so they read the new values through getModels.
                                update();
                                break;

                            }
                        }
                    }
                }
            }
        }
    }

    private static void setLastEditedRankAreaType(RankAreaType lastEditedRankAreaType) {
        RankingObservableUtils.lastEditedRankAreaType = lastEditedRankAreaType;
    }

    public static RankAreaType getLastEditedRankAreaType() {
        return lastEditedRankAreaType;
    }

    /**
     * Matches ids ignoring case, like the lookup in modifyModelLikeValue. It needs
     * modifiedItemsList to exist, which the caller ensures.
     */
    private static void removeItemIfIsInModifiedItemsList(String OrganizationId, String SiteId) {
        for (int i = 0; i < modifiedItemsList.size(); i++) {
            if (modifiedItemsList.get(i) != null
                    && modifiedItemsList.get(i).getOrgID().equalsIgnoreCase(OrganizationId)
                    && modifiedItemsList.get(i).getSiteID().equalsIgnoreCase(SiteId)) {
                modifiedItemsList.remove(i);
            }
        }
    }

    private static List<RankingObserver> observers;

    /**
     * The first callback follows any ranking row change, and the second a change to the user's own
     * site.
     */
    public interface RankingObserver {
        void updateRankingObserver();

        void updateMySiteRankingObserver();
    }

    /**
     * Adds each observer once, but calls updateRankingObserver on it right away even if it was
     * already registered, so it can draw the current data.
     */
    public static void addObserver(RankingObserver observer) {
        if (observers == null) {
            observers = new ArrayList<>();
        }
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }

        if (observer != null) {
            observer.updateRankingObserver();
        }
    }

    /**
     * Clears every stored ranking list, not only those tied to this observer, so the remaining
     * observers get null from getModels until setData runs again.
     */
    public static void removeObserver(RankingObserver observer) {
        if (observer != null && observers != null) {
            observers.remove(observer);
        }

        clearMap();
    }

    public static void update() {
        if (observers != null) {
            for (RankingObserver observer : observers) {
                observer.updateRankingObserver();
            }
        }
    }

    public static void updateMySite() {
        if (observers != null) {
            for (RankingObserver observer : observers) {
                observer.updateMySiteRankingObserver();
            }
        }
    }

    /**
     * When like changes exist, each changed row is matched by equals to rows in the requested list
     * and its LikesResult is set on them; the list is changed in place and returned. Otherwise the
     * stored list is returned as is, or null for an unknown type.
     */
    public static List<SiteRankViewModel> getModels(RankAreaType rankAreaType) {
        if (modifiedItemsList != null && !modifiedItemsList.isEmpty()
                && rankAreaType != null && rankingTypeHashMap != null) {

            List<SiteRankViewModel> dataList = rankingTypeHashMap.get(rankAreaType);
            for (SiteRankViewModel modifiedSiteRankViewModel : modifiedItemsList) {
                if (dataList != null && !dataList.isEmpty()) {
                    for (int i = 0; i < dataList.size(); i++) {
                        SiteRankViewModel siteRankViewModel = dataList.get(i);
                        if (siteRankViewModel != null && !TextUtils.isEmpty(siteRankViewModel.getOrgID()) &&
                                !TextUtils.isEmpty(siteRankViewModel.getSiteID())) {
                            if (modifiedSiteRankViewModel != null) {
                                if (modifiedSiteRankViewModel.equals(siteRankViewModel)) {
                                    LikesResult modifiedLikesResult = modifiedSiteRankViewModel.getLikesResult();
                                    siteRankViewModel.setLikesResult(modifiedLikesResult);
                                    // A null likedByMe is written back as false.
                                    if (modifiedLikesResult != null) {
                                        siteRankViewModel.getLikesResult().setLikedByMe(modifiedLikesResult.getLikedByMe() != null
                                                && modifiedLikesResult.getLikedByMe());
                                        siteRankViewModel.getLikesResult().setNumberOfLikes(modifiedLikesResult.getNumberOfLikes());
                                    }
                                }
                            }

                        }
                    }
                }
            }
            return dataList;
        }

        return rankingTypeHashMap != null ? rankingTypeHashMap.get(rankAreaType) : null;
    }

    public static boolean isMySiteLiked() {
        return isMySiteLiked;
    }

    public static LikesResult getLikeResult() {
        return likeResult;
    }

    public static void setLikeResult(LikesResult likeResult) {
        RankingObservableUtils.likeResult = likeResult;
    }

    public static Integer getMySiteNumberOfLikes() {
        return mySiteNumberOfLikes;
    }


    public static boolean isFromDashboard() {
        return isFromDashboard;
    }


    public static String getMySiteOrgId() {
        return mySiteOrgId;
    }

    public static String getMySiteSiteID() {
        return mySiteSiteID;
    }

    /**
     * Stores the own-site like state given by the caller, resets the last edited type to UNKNOWN
     * and notifies observers through updateMySiteRankingObserver. modifyModelLikeValue passes
     * isFromDashboard as false.
     */
    public static void setIsMySiteLiked(Boolean isMySiteLiked, Integer mySiteNumberOfLikes, Boolean isFromDashboard, LikesResult likesResult, String mySiteOrgId, String mySiteSiteID) {
        RankingObservableUtils.isMySiteLiked = isMySiteLiked;
        RankingObservableUtils.mySiteNumberOfLikes = mySiteNumberOfLikes;
        RankingObservableUtils.isFromDashboard = isFromDashboard;
        RankingObservableUtils.mySiteOrgId = mySiteOrgId;
        RankingObservableUtils.mySiteSiteID = mySiteSiteID;
        RankingObservableUtils.likeResult = likesResult;
        RankingObservableUtils.lastEditedRankAreaType = RankAreaType.UNKNOWN;
        RankingObservableUtils.updateMySite();
    }

    /**
     * True only when the user is in an organization and holds the RETRIEVE permission.
     */
    public static boolean checkIfUserHasPermissionToLike() {
        boolean hasInternetPermission = PermissionsManager.getInstance().hasPermission(PermissionsManager.Permission.RETRIEVE);
        return PermissionsManager.getInstance().isUserInOrg() && hasInternetPermission;
    }

    private static void clearMap() {
        rankingTypeHashMap.clear();
    }
}
