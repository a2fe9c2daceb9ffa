/*
 * Holds one site's weekly ranking as plain data. It keeps the organization and site identity, the
 * week and year, a SiteRankViewModel for each of the sub-region, region and world areas with a
 * flag for whether each section applies, top-five and top-ten flags per area, a trophy flag and
 * message, and the likes. The nested SiteRankViewModel carries one area's rank or one leaderboard
 * row and shares the LikesResult type with the outer model. RankAreaType maps area keys to string
 * resources and Trend to icons. Nothing is computed here: each field is read back exactly as it
 * was set.
 */
package com.hp.printosmobile.presentation.modules.week;

import com.hp.printosmobile.R;
import java.io.Serializable;
import java.util.List;

/**
 * The site's weekly rank in its sub-region, region and the world, whether it is in the top
 * five or ten of any, and the site's likes.
 */
public class RankingViewModel implements Serializable {
    /**
     * Identifiers and names are kept as the strings given; none is checked for null or format
     * here.
     */
    private String orgId;
    private String orgName;
    private String siteId;
    /**
     * Boxed week and year stay null until set, so a caller that unboxes them must check for null
     * first.
     */
    private Integer week;
    private Integer year;
    private String countryCode;
    /**
     * One rank model per area, each stored apart from its section flag below. This class does not
     * keep a model and its flag in step, so a reader should test both the flag and the model for
     * null.
     */
    private SiteRankViewModel subRegionViewModel;
    private SiteRankViewModel regionViewModel;
    private SiteRankViewModel worldWideViewModel;
    /**
     * Plain booleans that are false until set, so a new model has no area sections.
     */
    private boolean hasSubRegionSection;
    private boolean hasRegionSection;
    private boolean hasWorldWideSection;
    /**
     * The top-five and top-ten flags are set one by one, and none is derived from an area's rank
     * here. A caller who wants them consistent must set both.
     */
    private boolean topFiveWorld;
    private boolean topFiveRegion;
    private boolean topFiveSubRegion;
    private boolean top10World;
    private boolean top10Region;
    private boolean top10SubRegion;
    /**
     * The trophy flag and the top-five message are stored apart from the top flags, and nothing
     * here derives them.
     */
    private boolean showTrophy;
    private String topFiveMessage;
    /**
     * The site's own likes, null until set; each SiteRankViewModel carries a separate instance of
     * the same type for its row.
     */
    private LikesResult likesResult;


    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public SiteRankViewModel getSubRegionViewModel() {
        return subRegionViewModel;
    }

    public void setSubRegionViewModel(SiteRankViewModel subRegionViewModel) {
        this.subRegionViewModel = subRegionViewModel;
    }

    public SiteRankViewModel getRegionViewModel() {
        return regionViewModel;
    }

    public void setRegionViewModel(SiteRankViewModel regionViewModel) {
        this.regionViewModel = regionViewModel;
    }

    public SiteRankViewModel getWorldWideViewModel() {
        return worldWideViewModel;
    }

    public void setWorldWideViewModel(SiteRankViewModel worldWideViewModel) {
        this.worldWideViewModel = worldWideViewModel;
    }

    /**
     * Returns the stored flag only and does not look at whether subRegionViewModel is set.
     */
    public boolean hasSubRegionSection() {
        return hasSubRegionSection;
    }

    public void setHasSubRegionSection(boolean hasSubRegionSection) {
        this.hasSubRegionSection = hasSubRegionSection;
    }

    public boolean hasRegionSection() {
        return hasRegionSection;
    }

    public void setHasRegionSection(boolean hasRegionSection) {
        this.hasRegionSection = hasRegionSection;
    }

    public boolean hasWorldWideSection() {
        return hasWorldWideSection;
    }

    public void setHasWorldWideSection(boolean hasWorldWideSection) {
        this.hasWorldWideSection = hasWorldWideSection;
    }

    /**
     * Each top-flag getter returns the stored value, false by default.
     */
    public boolean isTopFiveWorld() {
        return topFiveWorld;
    }

    public void setTopFiveWorld(boolean topFiveWorld) {
        this.topFiveWorld = topFiveWorld;
    }

    public boolean isTopFiveRegion() {
        return topFiveRegion;
    }

    public void setTopFiveRegion(boolean topFiveRegion) {
        this.topFiveRegion = topFiveRegion;
    }

    public boolean isTopFiveSubRegion() {
        return topFiveSubRegion;
    }

    public void setTopFiveSubRegion(boolean topFiveSubRegion) {
        this.topFiveSubRegion = topFiveSubRegion;
    }

    public boolean isTop10World() {
        return top10World;
    }

    public void setTop10World(boolean top10World) {
        this.top10World = top10World;
    }

    public boolean isTop10Region() {
        return top10Region;
    }

    public void setTop10Region(boolean top10Region) {
        this.top10Region = top10Region;
    }

    public boolean isTop10SubRegion() {
        return top10SubRegion;
    }

    public void setTop10SubRegion(boolean top10SubRegion) {
        this.top10SubRegion = top10SubRegion;
    }

    public boolean isShowTrophy() {
        return showTrophy;
    }

    public void setShowTrophy(boolean showTrophy) {
        this.showTrophy = showTrophy;
    }

    public String getTopFiveMessage() {
        return topFiveMessage;
    }

    public void setTopFiveMessage(String topFiveMessage) {
        this.topFiveMessage = topFiveMessage;
    }

    public LikesResult getLikesResult() {
        return likesResult;
    }

    public void setLikesResult(LikesResult likesResult) {
        this.likesResult = likesResult;
    }

    /**
     * The areas a site is ranked in.
     */
    public enum RankAreaType {
        /**
         * The key is the form matched by from(). Each constant passes the same string id for its
         * title and for its ranked-names category, so the two getters return equal ids.
         */
        SUB_REGION("SubRegion", R.string.ranking_sub_region, R.string.ranking_sub_region),
        REGION("Region", R.string.ranking_region, R.string.ranking_region),
        COUNTRY("Country", R.string.ranking_country, R.string.ranking_country),
        WORLD_WIDE("WorldWide", R.string.ranking_world_wide, R.string.ranking_world_wide),
        /**
         * The fallback of from(). It reuses the world-wide strings, so an unrecognized area is
         * displayed as world wide.
         */
        UNKNOWN("Unknown", R.string.ranking_world_wide, R.string.ranking_world_wide);

        private final String key;
        private final int titleResourceId;
        private final int rankedNamesCategoryResourceId;

        RankAreaType(String key, int titleResourceId, int rankedNamesCategoryResourceId) {
            this.key = key;
            this.titleResourceId = titleResourceId;
            this.rankedNamesCategoryResourceId = rankedNamesCategoryResourceId;
        }

        public String getKey() {
            return key;
        }

        public int getTitleResourceId() {
            return titleResourceId;
        }

        public int getRankedNamesCategoryResourceId() {
            return rankedNamesCategoryResourceId;
        }

        /**
         * By key or name ignoring case; UNKNOWN otherwise.
         */
        public static RankAreaType from(String type) {
            // Walks the constants in declaration order and returns the first whose key or enum
            // name matches, ignoring case. E.g. "subregion" matches SUB_REGION by key,
            // "world_wide" matches WORLD_WIDE by name and "Unknown" matches UNKNOWN.
            // equalsIgnoreCase(null) is false, so null falls through to UNKNOWN.
            for (RankAreaType value : values()) {
                if (value.key.equalsIgnoreCase(type) || value.name().equalsIgnoreCase(type)) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * How the rank moved since last week, with its icons.
     */
    public enum Trend {
        /**
         * Each trend pairs a background drawable with a direction drawable; the getters return the
         * resource ids as stored.
         */
        UP(R.drawable.rank_trend_up_bg, R.drawable.rank_trend_up), DOWN(R.drawable.rank_trend_down_bg, R.drawable.rank_trend_down), EQUALS(R.drawable.rank_trend_equals_bg, R.drawable.rank_trend_equals);

        private final int backgroundIconResId;
        private final int directionIconResId;

        Trend(int backgroundIconResId, int directionIconResId) {
            this.backgroundIconResId = backgroundIconResId;
            this.directionIconResId = directionIconResId;
        }

        public int getBackgroundIconResId() {
            return backgroundIconResId;
        }

        public int getDirectionIconResId() {
            return directionIconResId;
        }
    }

    /**
     * What a like says.
     */
    public enum LikeType {
        /**
         * The only constant. Its lower-case string is what getLikeType returns; LikesResult keeps
         * its like type as a plain String, not as this enum.
         */
        LIKE("like");

        private final String likeType;

        LikeType(String likeType) {
            this.likeType = likeType;
        }

        public String getLikeType() {
            return likeType;
        }
    }

    /**
     * Who liked the site this week, whether the user did, and how many did.
     */
    public static class LikesResult implements Serializable {
        /**
         * The list passed to the constructor or setter is kept as is, not copied, so later changes
         * to that list show through.
         */
        private List<Long> likeIds;
        private String likeType;
        /**
         * Boxed likedByMe and numberOfLikes may be null; unboxing them without a check throws
         * NullPointerException.
         */
        private Boolean likedByMe;
        private Integer numberOfLikes;

        /**
         * Takes all four values at once; each setter can replace one of them later.
         */
        public LikesResult(List<Long> likeIds, String likeType, Boolean likedByMe, Integer numberOfLikes) {
            this.likeIds = likeIds;
            this.likeType = likeType;
            this.likedByMe = likedByMe;
            this.numberOfLikes = numberOfLikes;
        }

        public List<Long> getLikeIds() {
            return likeIds;
        }

        public void setLikeIds(List<Long> likeIds) {
            this.likeIds = likeIds;
        }

        public String getLikeType() {
            return likeType;
        }

        public void setLikeType(String likeType) {
            this.likeType = likeType;
        }

        public Boolean getLikedByMe() {
            return likedByMe;
        }

        public void setLikedByMe(Boolean likedByMe) {
            this.likedByMe = likedByMe;
        }

        public Integer getNumberOfLikes() {
            return numberOfLikes;
        }

        public void setNumberOfLikes(Integer numberOfLikes) {
            this.numberOfLikes = numberOfLikes;
        }
    }

    /**
     * A site's rank in one area (or a row of a leaderboard).
     */
    public static class SiteRankViewModel implements Serializable {
        /**
         * Primitive fields default to 0 or false, so an unset rank reads as 0 and every flag as
         * false; week and year are boxed and stay null.
         */
        private String title;
        private int actualRank;
        /**
         * top and inTop are separate fields, and isTop reads only top. Both setInTop and
         * setIsInTop write inTop.
         */
        private boolean top;
        private boolean inTop;
        /**
         * total is stored apart from actualRank; nothing here keeps the rank between 1 and total.
         */
        private int total;
        /**
         * Null until set; from() is a separate helper and is not called by this class.
         */
        private RankAreaType rankAreaType;
        private Trend trend;
        private int offset;
        private String name;
        private String regionName;
        private String message;
        private Integer week;
        private Integer year;
        private int score;
        /**
         * lowerThird, lowerThirdValue and showLowerThirdLabel are set independently; nothing here
         * derives one from another or from actualRank.
         */
        private boolean lowerThird;
        private int lowerThirdValue;
        private String countryCode;
        private String countryFlagUrl;
        /**
         * These use an upper-case ID suffix, unlike orgId and siteId of the outer model, so the
         * accessor names differ between the two classes.
         */
        private String orgID;
        private String siteID;
        private String organizationName;
        /**
         * Plain flags read back unchanged; nothing in this class acts on them.
         */
        private boolean mySiteRank;
        private boolean incognito;
        private boolean dummyModel;
        private boolean showLowerThirdLabel;
        /**
         * Held by reference; its contents are never read here.
         */
        private com.hp.printosmobile.presentation.modules.ranking.RankBreakdownViewModel rankBreakdownViewModel;
        /**
         * This row's likes, separate from the outer model's likesResult; setting one leaves the
         * other as it was.
         */
        private LikesResult likesResult;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getActualRank() {
            return actualRank;
        }

        public void setActualRank(int actualRank) {
            this.actualRank = actualRank;
        }

        public boolean isTop() {
            return top;
        }

        public void setTop(boolean top) {
            this.top = top;
        }

        public boolean isInTop() {
            return inTop;
        }

        public void setInTop(boolean inTop) {
            this.inTop = inTop;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public RankAreaType getRankAreaType() {
            return rankAreaType;
        }

        public void setRankAreaType(RankAreaType rankAreaType) {
            this.rankAreaType = rankAreaType;
        }

        public Trend getTrend() {
            return trend;
        }

        public void setTrend(Trend trend) {
            this.trend = trend;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Integer getWeek() {
            return week;
        }

        public void setWeek(Integer week) {
            this.week = week;
        }

        public Integer getYear() {
            return year;
        }

        public void setYear(Integer year) {
            this.year = year;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public boolean isLowerThird() {
            return lowerThird;
        }

        public void setLowerThird(boolean lowerThird) {
            this.lowerThird = lowerThird;
        }

        public int getLowerThirdValue() {
            return lowerThirdValue;
        }

        public void setLowerThirdValue(int lowerThirdValue) {
            this.lowerThirdValue = lowerThirdValue;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getCountryFlagUrl() {
            return countryFlagUrl;
        }

        public void setCountryFlagUrl(String countryFlagUrl) {
            this.countryFlagUrl = countryFlagUrl;
        }

        public String getOrgID() {
            return orgID;
        }

        public void setOrgID(String orgID) {
            this.orgID = orgID;
        }

        public String getSiteID() {
            return siteID;
        }

        public void setSiteID(String siteID) {
            this.siteID = siteID;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public boolean isMySiteRank() {
            return mySiteRank;
        }

        public void setMySiteRank(boolean mySiteRank) {
            this.mySiteRank = mySiteRank;
        }

        public boolean isIncognito() {
            return incognito;
        }

        public void setIncognito(boolean incognito) {
            this.incognito = incognito;
        }

        public boolean isDummyModel() {
            return dummyModel;
        }

        public void setDummyModel(boolean dummyModel) {
            this.dummyModel = dummyModel;
        }

        /**
         * A second setter for inTop; it has the same effect as setInTop.
         */
        public void setIsInTop(boolean isInTop) {
            this.inTop = isInTop;
        }

        public boolean isShowLowerThirdLabel() {
            return showLowerThirdLabel;
        }

        public void setShowLowerThirdLabel(boolean showLowerThirdLabel) {
            this.showLowerThirdLabel = showLowerThirdLabel;
        }

        public com.hp.printosmobile.presentation.modules.ranking.RankBreakdownViewModel getRankBreakdownViewModel() {
            return rankBreakdownViewModel;
        }

        public void setRankBreakdownViewModel(com.hp.printosmobile.presentation.modules.ranking.RankBreakdownViewModel rankBreakdownViewModel) {
            this.rankBreakdownViewModel = rankBreakdownViewModel;
        }

        public LikesResult getLikesResult() {
            return likesResult;
        }

        public void setLikesResult(LikesResult likesResult) {
            this.likesResult = likesResult;
        }
    }
}
