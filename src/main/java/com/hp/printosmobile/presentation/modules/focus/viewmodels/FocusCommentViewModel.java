/*
 * Presents a comment data model. The constructor builds the nested user and asset view models once
 * from the comment's DTOs, sharing the date formatter with them. Formatted display and editing
 * text are supplied by callers through setters and are never derived here. Equality and hashing go
 * by comment id, and both the comparator and compareTo order comments newest first.
 */
package com.hp.printosmobile.presentation.modules.focus.viewmodels;

import android.text.TextUtils;

import com.hp.printosmobile.data.remote.models.focus.FocusAssetDataModel;
import com.hp.printosmobile.data.remote.models.focus.FocusCommentDataModel;
import com.hp.printosmobile.data.remote.models.focus.FocusUserDataModel;
import com.hp.printosmobile.presentation.modules.focus.FocusDateFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class FocusCommentViewModel implements Serializable, Comparable<FocusCommentViewModel>{
    private FocusDateFormatter dateFormatter;
    private FocusCommentDataModel commentItem;

    private FocusAssetViewModel focusAssetViewModel;
    private FocusUserViewModel focusUserViewModel;

    /**
     * Being transient, these fields are not serialized. After deserialization they hold null, not
     * the empty string they start with.
     */
    private transient CharSequence formattedDisplayText = "";
    private transient CharSequence editingContentFormatted = "";

    /**
     * Leaves commentItem and dateFormatter null; hashCode copes with that by falling back to the
     * identity hash.
     */
    public FocusCommentViewModel() {
    }
    public FocusCommentViewModel(FocusCommentDataModel commentItem, FocusDateFormatter dateFormatter) {
        this.commentItem = commentItem;
        this.dateFormatter = dateFormatter;
        buildAdditionalViewModels();
    }

    // Newest comments first
    public static Comparator<FocusCommentViewModel> getCreationDateComparator() {
        return (lhs, rhs) -> {
            Date lhsDate = lhs.getCreatedDate();
            Date rhsDate = rhs.getCreatedDate();

            if (lhsDate == null || rhsDate == null) {
                return 0;
            }

            return Long.compare(rhsDate.getTime(), lhsDate.getTime());
        };
    }

    /**
     * Produces one view model per DTO, in input order, all sharing the singleton formatter; the
     * input list itself must not be null.
     */
    public static List<FocusCommentViewModel> asList(List<FocusCommentDataModel> commentDTOS) {
        List<FocusCommentViewModel> commentList = new ArrayList<>();
        FocusDateFormatter dateFormatter = FocusDateFormatter.getInstance();

        for (FocusCommentDataModel commentDTO : commentDTOS) {
            FocusCommentViewModel focusCommentViewModel = new FocusCommentViewModel(commentDTO, dateFormatter);
            commentList.add(focusCommentViewModel);
        }
        return commentList;
    }


    /**
     * A nested view model is built only when its DTO is present, so getUser and getAsset return
     * null otherwise.
     */
    private void buildAdditionalViewModels() {
        FocusUserDataModel userDTO = commentItem.getUserDTO();
        if (userDTO != null) {
            focusUserViewModel = new FocusUserViewModel(userDTO);
        }

        FocusAssetDataModel assetDTO = commentItem.getAssetDTO();
        if (assetDTO != null) {
            focusAssetViewModel = new FocusAssetViewModel(assetDTO, dateFormatter);
        }
    }

    public Long getId() {
        return commentItem.getId();
    }

    public Date getCreatedDate() {
        String createdDate = commentItem.getCreatedDate();
        return dateFormatter.toDate(createdDate);
    }

    /**
     * Null and empty text both come back as "", so callers never receive null from this method.
     */
    public String getRawText() {
        if (TextUtils.isEmpty(commentItem.getText())) {
            return "";
        } else {
            return commentItem.getText();
        }
    }

    public FocusCommentDataModel getCommentItem() {
        return commentItem;
    }


    public String getOrganizationId() {
        return commentItem.getOrganizationId();
    }

    public FocusUserViewModel getUser() {
        return focusUserViewModel;
    }

    public FocusAssetViewModel getAsset() {
        return focusAssetViewModel;
    }

    /**
     * Unlike the discussion model, there is no null check here: a null parsed date is passed
     * straight to toPostFeedFormat.
     */
    public String getFormattedCreatedDate() {
        Date createdDate = getCreatedDate();
        return dateFormatter.toPostFeedFormat(createdDate);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FocusCommentViewModel that = (FocusCommentViewModel) o;

        // An instance without an id is equal only to itself, which the identity check above
        // already covered.
        if (getId() == null
                || that.getId() == null) {
            return false;
        }

        return getCommentItem().getId().equals(that.getCommentItem().getId());
    }

    @Override
    public int hashCode() {
        // Without an id the instance equals only itself, so the identity hash applies.
        if (commentItem == null || getId() == null) {
            return super.hashCode();
        }
        return getId().hashCode();
    }

    public CharSequence getDisplayText() {
        return formattedDisplayText;
    }

    public void setFormattedDisplayText(CharSequence formattedDisplayText) {
        this.formattedDisplayText = formattedDisplayText;
    }

    public CharSequence getEditingContentFormatted() {
        return editingContentFormatted;
    }

    public void setEditingContentFormatted(CharSequence editingContentFormatted) {
        this.editingContentFormatted = editingContentFormatted;
    }

    /**
     * Uses the same newest-first rule as getCreationDateComparator, including the tie when either
     * date is null.
     */
    @Override
    public int compareTo(FocusCommentViewModel o) {
        Date lhsDate = this.getCreatedDate();
        Date rhsDate = o.getCreatedDate();

        if (lhsDate == null || rhsDate == null) {
            return 0;
        }

        return Long.compare(rhsDate.getTime(), lhsDate.getTime());
    }
}
