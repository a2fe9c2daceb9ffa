/*
 * Carries the comment model of a long-pressed comment view over the app's event bus, optionally
 * with the id of the post it belongs to.
 */
package com.hp.printosmobile.presentation.modules.focus.drilldown.events;

import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusCommentViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class CommentViewLongClickEvent extends HPEvent {

    private final FocusCommentViewModel model;
    /**
     * Not final; it stays null when the single-argument constructor is used, so getPostId can
     * return null.
     */
    private String postId;

    public CommentViewLongClickEvent(FocusCommentViewModel model) {
        this.model = model;
    }

    public CommentViewLongClickEvent(String postId, FocusCommentViewModel model) {
        this.model = model;
        this.postId = postId;
    }

    public FocusCommentViewModel getModel() {
        return model;
    }
    public String getPostId() {
        return postId;
    }
}
