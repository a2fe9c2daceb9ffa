/*
 * Presents a discussion post data model. The constructor builds the author, asset and insight view
 * models and the latest-comment list once from the post's DTOs. From those it derives the author
 * name, comment counts, type and resolved state. Formatted title, display and editing text are set
 * by callers and are transient. Equality and hashing use the post id. DUMMY offers a lazily
 * created shared instance that holds no post data.
 */
package com.hp.printosmobile.presentation.modules.focus.viewmodels;

import com.hp.printosmobile.data.remote.models.focus.FocusAssetDataModel;
import com.hp.printosmobile.data.remote.models.focus.FocusCommentDataModel;
import com.hp.printosmobile.data.remote.models.focus.FocusDiscussionDataModel;
import com.hp.printosmobile.data.remote.models.focus.FocusInsightDataModel;
import com.hp.printosmobile.data.remote.models.focus.FocusUserDataModel;
import com.hp.printosmobile.presentation.modules.focus.FocusDateFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FocusDiscussionViewModel implements Serializable {
	private static final String TAG = FocusDiscussionViewModel.class.getSimpleName();

	private static final String AUTOMATIC_POST_AUTHOR_NAME = "Print Beat";


	public static enum DiscussionType {
		MANUAL("MANUAL"),
		AUTOMATIC("AUTOMATIC"),
		AUTOMATIC_ERROR("AUTOMATIC_ERROR"),
		AUTOMATIC_CELEBRATION("AUTOMATIC_CELEBRATION"),
		AUTOMATIC_RECOMMENDATION("AUTOMATIC_RECOMMENDATION"),
		OTHER("OTHER");

		private final String key;
		DiscussionType(String key) {
			this.key = key;
		}
		/**
		 * Matches when the constant's key contains the given text, case-sensitively, and the first
		 * constant in declaration order wins. So "AUTOMATIC" gives AUTOMATIC, "ERROR" gives
		 * AUTOMATIC_ERROR, and "AUTO" gives AUTOMATIC. Null, empty or unmatched text gives OTHER.
		 */
		public static DiscussionType toEnum(String key) {
			if (key == null || key.isEmpty()) {
				return DiscussionType.OTHER;
			}

			for (DiscussionType value : DiscussionType.values()) {
				if (value.key.contains(key)) {
					return value;
				}
			}
			return DiscussionType.OTHER;
		}
	}

	private final FocusDateFormatter dateFormatter;
	private final FocusDiscussionDataModel postItem;

	private FocusAssetViewModel assetViewModel;
	private FocusInsightViewModel insightViewModel;
	private FocusUserViewModel userViewModel;
	private List<FocusCommentViewModel> latestComments;

	private transient CharSequence displayContentFormatted = "";
	private transient CharSequence titleFormatted = "";
	private transient CharSequence editingContentFormatted = "";

	/**
	 * Leaves both final fields null, so the instance carries no post or formatter; DUMMY is built
	 * through this constructor.
	 */
	protected FocusDiscussionViewModel() {
		postItem = null;
		dateFormatter = null;
	}

	public FocusDiscussionViewModel(FocusDiscussionDataModel post, FocusDateFormatter dateFormatter) {
		this.postItem = post;
		this.dateFormatter = dateFormatter;
		buildAdditionalViewModels();
	}

	public static List<FocusDiscussionViewModel> asList(List<FocusDiscussionDataModel> posts) {

		List<FocusDiscussionViewModel> discussionList = new ArrayList<>();
		FocusDateFormatter dateFormatter = FocusDateFormatter.getInstance();

		for (FocusDiscussionDataModel discussionDTO : posts) {
			FocusDiscussionViewModel discussionItem = new FocusDiscussionViewModel(discussionDTO, dateFormatter);
			discussionList.add(discussionItem);
		}
		return discussionList;
	}

	/**
	 * Returns 0 unless hasComments holds; otherwise it is the total count minus one. For example,
	 * a total of 5 with a non-empty latest list gives 4.
	 */
	public long getViewMoreCount() {
		if (!hasComments()) {
			return 0;
		}
		return getTotalCommentsCount() - 1;
	}

	/**
	 * Each nested model is built only when its DTO is non-null. Missing ones leave the matching
	 * getter returning null, or an empty list in the case of comments.
	 */
	private void buildAdditionalViewModels() {
		FocusUserDataModel userDTO = postItem.getUserDTO();
		if (userDTO != null) {
			userViewModel = new FocusUserViewModel(userDTO);
		}

		FocusAssetDataModel assetDTO = postItem.getAssetDTO();
		if (assetDTO != null) {
			assetViewModel = new FocusAssetViewModel(assetDTO, dateFormatter);
		}

		List<FocusCommentDataModel> commentDTOS = postItem.getCommentDTOS();
		if (commentDTOS != null) {
			latestComments = FocusCommentViewModel.asList(commentDTOS);
		}

		FocusInsightDataModel insightDTO = postItem.getInsightDTO();
		if (insightDTO != null) {
			insightViewModel = new FocusInsightViewModel(insightDTO);
		}
	}

	public Long getId() {
		return postItem.getId();
	}

	public Date getCreatedDate() {
		String createdDate = postItem.getCreatedDate();
		return dateFormatter.toDate(createdDate);
	}

	public Date getUpdatedDate() {
		String updatedDate = postItem.getUpdatedDate();
		return dateFormatter.toDate(updatedDate);
	}

	/**
	 * A missing or unparsable date yields null here instead of reaching the feed formatter.
	 */
	public String getFormattedCreatedDate() {
		Date createdDate = getCreatedDate();
		if (createdDate == null) return null;
		return dateFormatter.toPostFeedFormat(createdDate);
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

	public DiscussionType getType() {
		return DiscussionType.toEnum(postItem.getType());
	}

	/**
	 * A null count from the data model is reported as 0.
	 */
	public long getTotalCommentsCount() {
		Long commentsCount = postItem.getCommentsCount();
		if (commentsCount == null) {
			return 0L;
		}
		return commentsCount;
	}

	public String getOrganizationId() {
		return postItem.getOrganizationId();
	}

	public FocusUserViewModel getUserViewModel() {
		return userViewModel;
	}

	/**
	 * MANUAL posts are credited to their user, or to null when no user came with the post. Every
	 * other type is credited to its insight application's display name. When there is no insight,
	 * or its application is UNKNOWN, PrintOS's display name is used instead.
	 */
	public String getAuthorDisplayName() {

		if (getType() == DiscussionType.MANUAL) {
			FocusUserViewModel userCreator = getUserViewModel();
			if (userCreator == null) {
				return null;
			} else {
				return userCreator.getDisplayName();
			}
		} else {
			FocusInsightViewModel insight = getInsightViewModel();
			if (insight != null) {
				FocusInsightViewModel.InsightApplication insightApp = insight.getInsightApplication();
				if (insightApp != FocusInsightViewModel.InsightApplication.UNKNOWN) {
					return insightApp.getDisplayName();
				} else {
					return FocusInsightViewModel.InsightApplication.PrintOS.getDisplayName();
				}
			} else {
				return FocusInsightViewModel.InsightApplication.PrintOS.getDisplayName();
			}
		}
	}

	public FocusAssetViewModel getAsset() {
		return assetViewModel;
	}

	/**
	 * When no comments came with the post, a new empty list is returned on each call, so anything
	 * added to it is not kept.
	 */
	public List<FocusCommentViewModel> getLatestCommentsList() {
		return latestComments == null ? new ArrayList<>() : latestComments;
	}

	public FocusInsightViewModel getInsightViewModel() {
		return insightViewModel;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		FocusDiscussionViewModel that = (FocusDiscussionViewModel) o;

		// Equality and hashCode both read the wrapped post's id, so that id must be non-null for
		// either to work.
		return postItem.getId().equals(that.postItem.getId());
	}

	/**
	 * Both conditions are needed: the server's count must be positive and at least one latest
	 * comment must have been delivered.
	 */
	public boolean hasComments() {
		return getTotalCommentsCount() > 0
				&& hasLatestComments();
	}

	private boolean hasLatestComments() {
		return !getLatestCommentsList().isEmpty();
	}

	/**
	 * A null flag from the data model counts as not resolved.
	 */
	public boolean isResolved() {
		Boolean resolved = postItem.getResolved();
		if (resolved != null) {
			return resolved;
		}
		return false;
	}

	/**
	 * Writes through to the wrapped data model, so any other holder of that same model sees the
	 * change.
	 */
	public void setResolved(boolean resolved) {
		postItem.setResolved(resolved);
	}

	@Override
	public int hashCode() {
		return postItem.getId().hashCode();
	}


	/**
	 * getInstance creates the single instance on first call and returns that same object
	 * afterwards.
	 */
	public static class DUMMY extends FocusDiscussionViewModel {
		private static FocusDiscussionViewModel.DUMMY instance;

		public static FocusDiscussionViewModel.DUMMY getInstance() {
			if (instance == null) {
				instance = new FocusDiscussionViewModel.DUMMY();
			}

			return instance;
		}
	}

}
