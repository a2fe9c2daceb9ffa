/*
 * Wraps one post data model for display and builds child view models for its author, asset,
 * comments and insight when constructed. Accessors read the wrapped model on demand: the date goes
 * through the shared formatter, the type string becomes the postType enum, and a missing comment
 * count becomes zero. The formatted content, title and editing text are set from outside and are
 * transient, so they are not serialized. Two instances are equal when their wrapped posts have
 * equal ids.
 */
package com.hp.printosmobile.presentation.modules.focus.viewmodels;

import com.hp.printosmobile.data.remote.models.focus.FocusAssetDataModel;
import com.hp.printosmobile.data.remote.models.focus.FocusCommentDataModel;
import com.hp.printosmobile.data.remote.models.focus.FocusInsightDataModel;
import com.hp.printosmobile.data.remote.models.focus.FocusPostDataModel;
import com.hp.printosmobile.data.remote.models.focus.FocusUserDataModel;
import com.hp.printosmobile.presentation.modules.focus.FocusDateFormatter;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusInsightViewModel.InsightApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FocusPostViewModel implements Serializable {
    private static final String TAG = "FocusPostViewModel";
    private static final String AUTOMATIC_POST_AUTHOR_NAME = "Print Beat";
    /**
     * Transient fields skip Java serialization, so after deserialization these hold null rather
     * than the empty text they start with.
     */
    private transient CharSequence displayContentFormatted = "";
    private transient CharSequence titleFormatted = "";
    private transient CharSequence editingContentFormatted = "";
    private final FocusPostDataModel postItem;
    private final FocusDateFormatter dateFormatter;

    private FocusUserViewModel userViewModel;
    private List<FocusCommentViewModel> latestComments;
    private FocusInsightViewModel insightViewModel;
    private FocusAssetViewModel assetViewModel;

    /**
     * Lazily created shared placeholder built through the protected constructor, so its wrapped
     * post and formatter are null and any accessor that reads them throws NullPointerException.
     */
    public static class DUMMY extends FocusPostViewModel {
        private static DUMMY instance;

        public static DUMMY getInstance() {
            if (instance == null) {
                instance = new DUMMY();
            }
            return instance;
        }
    }

    protected FocusPostViewModel() {
        dateFormatter = null;
        postItem = null;
    }

    public FocusPostViewModel(FocusPostDataModel postDataModel, FocusDateFormatter dateFormatter) {
        this.postItem = postDataModel;
        this.dateFormatter = dateFormatter;

        buildAdditionalViewModels();
    }

    /**
     * Counts the comments beyond the first one shown. With a total of 5 and at least one loaded
     * comment it returns 4; with no loaded comments it returns 0 whatever the total.
     */
    public long getViewMoreCount() {
        if (!hasComments()) {
            return 0;
        } else {
            return getTotalCommentsCount() - 1;
        }
    }

    /**
     * Each child view model is built only when its data is present, so the user, asset and insight
     * getters may return null, while getLatestCommentsList substitutes an empty list.
     */
    private void buildAdditionalViewModels() {
        FocusUserDataModel userDataModel = postItem.getUserDTO();
        if(userDataModel != null) {
            this.userViewModel = new FocusUserViewModel(userDataModel);
        }

        FocusAssetDataModel assetDataModel = postItem.getAssetDTO();
        if (assetDataModel != null) {
            this.assetViewModel = new FocusAssetViewModel(assetDataModel, dateFormatter);
        }

        List<FocusCommentDataModel> postCommentsDTOs = postItem.getCommentDTOS();
        if (postCommentsDTOs != null) {
            this.latestComments = FocusCommentViewModel.asList(postCommentsDTOs);
        }

        final FocusInsightDataModel insightDTO = postItem.getInsightDTO();
        if (insightDTO != null) {
            this.insightViewModel = new FocusInsightViewModel(insightDTO);
        }
    }

    /**
     * Converts the posts in input order, sharing one formatter across all created models; the list
     * argument must not be null.
     */
    public static List<FocusPostViewModel> asList(List<FocusPostDataModel> dtos) {
        List<FocusPostViewModel> modelList = new ArrayList<>();
        FocusDateFormatter dateFormatter = FocusDateFormatter.getInstance();
        for (FocusPostDataModel dto : dtos) {
            modelList.add(new FocusPostViewModel(dto, dateFormatter));
        }
        return modelList;
    }

    public Long getId() {
        return postItem.getId();
    }

    public Date getCreatedDate() {
        String dateData = postItem.getCreatedDate();
        Date postDate = dateFormatter.toDate(dateData);
        return postDate;
    }

    /**
     * Returns null when the formatter yields no Date for the stored text, otherwise the
     * feed-formatted text.
     */
    public String getFormattedCreatedDate() {
        Date postDate = getCreatedDate();
        if (null == postDate) {
            return null;
        } else
            return dateFormatter.toPostFeedFormat(postDate);
    }

    public String getRawPostContent() {
        return postItem.getText();
    }

    public CharSequence getDisplayPostContent() {
        return displayContentFormatted;
    }

    public void setDisplayContentFormatted(CharSequence displayContentFormatted) {
        this.displayContentFormatted = displayContentFormatted;
    }

    public CharSequence getEditingContentFormatted() {
        return editingContentFormatted;
    }

    public void setEditingContentFormatted(CharSequence editingContentFormatted) {
        this.editingContentFormatted = editingContentFormatted;
    }

    public CharSequence getPostTitle() {
        return titleFormatted;
    }

    public void setTitleFormatted(CharSequence titleFormatted) {
        this.titleFormatted = titleFormatted;
    }

    public postType getType() {
        return postType.toEnum(postItem.getType());
    }

    public long getTotalCommentsCount() {
        Long commentsCount = postItem.getCommentsCount();

        if (commentsCount == null) {
            return 0;
        } else {
            return commentsCount;
        }
    }

    public String getOrganizationId() {
        return postItem.getOrganizationId();
    }

    public FocusUserViewModel getUserViewModel() {
        return userViewModel;
    }

    /**
     * Manual posts show the author's display name, or null if there is no user model. Every other
     * type shows the insight's application name, falling back to PrintOS when there is no insight
     * or its application is UNKNOWN.
     */
    public String getAuthorDisplayName() {
        if (getType() == postType.MANUAL) {
            final FocusUserViewModel userViewModel = getUserViewModel();
            return userViewModel == null ? null : userViewModel.getDisplayName();
        } else {
            final FocusInsightViewModel insightVM = getInsightViewModel();
            if (insightVM != null) {
                InsightApplication insightApplication = insightVM.getInsightApplication();
                if (insightApplication != InsightApplication.UNKNOWN) {
                    return insightApplication.getDisplayName();
                } else {
                    return InsightApplication.PrintOS.getDisplayName();
                }
            } else {
                return InsightApplication.PrintOS.getDisplayName();
            }
        }
    }

    public FocusAssetViewModel getAsset() {
        return assetViewModel;
    }

    public List<FocusCommentViewModel> getLatestCommentsList() {
        // Returns a fresh empty list when no comments were supplied, so callers can iterate
        // without a null check; otherwise it returns the stored list itself.
        if (latestComments == null) {
            return new ArrayList<>();
        }
        return latestComments;
    }

    public FocusInsightViewModel getInsightViewModel() {
        return insightViewModel;
    }

    public enum postType {
        MANUAL("MANUAL"),
        AUTOMATIC("AUTOMATIC"),
        AUTOMATIC_ERROR("AUTOMATIC_ERROR"),
        AUTOMATIC_CELEBRATION("AUTOMATIC_CELEBRATION"),
        AUTOMATIC_RECOMMENDATION("AUTOMATIC_RECOMMENDATION"),
        OTHER("OTHER");

        private final String key;

        postType(String key) {
            this.key = key;
        }

        /**
         * Matches when a constant's key contains the given text and checks constants in
         * declaration order. AUTOMATIC yields AUTOMATIC, since MANUAL does not contain it, and
         * CELEBRATION yields AUTOMATIC_CELEBRATION. Null, empty or unmatched text yields OTHER.
         */
        public static postType toEnum(String value) {
            if(value == null || value.isEmpty()) return OTHER;

            for(postType type : values()) {
                if(type.key.contains(value)) {
                    return type;
                }
            }

            return OTHER;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FocusPostViewModel postViewModel = (FocusPostViewModel) o;

        // Equality and the hash below depend only on the post id, which must be non-null on both
        // sides. The class check keeps DUMMY from equaling a plain instance.
        return postItem.getId().equals(postViewModel.postItem.getId());
    }

    @Override
    public int hashCode() {
        return postItem.getId().hashCode();
    }

    /**
     * True only when the server count is positive and at least one comment model was loaded;
     * either condition alone is not enough.
     */
    public boolean hasComments() {
        return getTotalCommentsCount() > 0 && hasLatestComments();
    }

    private boolean hasLatestComments() {
        return !getLatestCommentsList().isEmpty();
    }
}
