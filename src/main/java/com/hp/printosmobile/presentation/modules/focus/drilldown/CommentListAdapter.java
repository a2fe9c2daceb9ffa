/*
 * Supplies comment view models to a RecyclerView, keeping them in a SortedList ordered by the
 * models' own compareTo. The SortedListAdapterCallback forwards each insert, removal, move and
 * change in that list to this adapter's notify methods, so callers change the data only through
 * addItems, deleteComment and updateComment. Every row is a CommentItemViewHolder, and the view
 * type is not used.
 */
package com.hp.printosmobile.presentation.modules.focus.drilldown;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusCommentViewModel;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The single source of truth for positions; onBindViewHolder and getItemCount both read from
     * it.
     */
    private final SortedList<FocusCommentViewModel> sortedCommentList;

    public CommentListAdapter(List<FocusCommentViewModel> initialCommentList) {
        sortedCommentList =
                new SortedList<>(FocusCommentViewModel.class, new SortedListAdapterCallback<FocusCommentViewModel>(this) {

                    @Override
                    public int compare(FocusCommentViewModel lhs, FocusCommentViewModel rhs) {
                        // Display order comes entirely from FocusCommentViewModel.compareTo.
                        return lhs.compareTo(rhs);
                    }

                    @Override
                    public boolean areContentsTheSame(FocusCommentViewModel oldItem, FocusCommentViewModel newItem) {
                        // Both this check and the identity check below rely on equals, so the
                        // fields equals compares decide whether an incoming comment counts as
                        // already present.
                        return oldItem.equals(newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(FocusCommentViewModel item1, FocusCommentViewModel item2) {
                        return item2.equals(item1);
                    }
                });

        // The initial list goes through the same merge as later additions, so duplicate entries in
        // it collapse into one row.
        addItems(initialCommentList);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    private RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.comment_item_view_holder, parent, false);
        CommentItemViewHolder commentItemViewHolder = new CommentItemViewHolder(view);
        return commentItemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FocusCommentViewModel focusCommentViewModel = sortedCommentList.get(position);

        // Any other holder type is left untouched.
        if (holder instanceof CommentItemViewHolder) {
            CommentItemViewHolder commentItemViewHolder = (CommentItemViewHolder) holder;
            commentItemViewHolder.bind(focusCommentViewModel);
        }
    }

    @Override
    public int getItemCount() {
        return this.sortedCommentList.size();
    }

    /**
     * Merges rather than appends: a comment already in the list replaces its entry in place, for
     * example when reloading a page that overlaps what is shown, and a new one is inserted at its
     * sorted position. The list itself must not be null.
     */
    public void addItems(List<FocusCommentViewModel> comments) {
        for (FocusCommentViewModel comment : comments) {
            int existingItemIndex = sortedCommentList.indexOf(comment);
            if (existingItemIndex == -1) {
                sortedCommentList.add(comment);
            } else {
                sortedCommentList.updateItemAt(existingItemIndex, comment);
            }
        }
    }

    public void deleteComment(FocusCommentViewModel focusCommentViewModel) {
        int index = sortedCommentList.indexOf(focusCommentViewModel);
        // A comment that isn't in the list is ignored instead of triggering a removal.
        if (index != SortedList.INVALID_POSITION) {
            sortedCommentList.remove(focusCommentViewModel);
        }
    }

    public void updateComment(FocusCommentViewModel focusCommentViewModel) {
        int index = sortedCommentList.indexOf(focusCommentViewModel);
        if (index != SortedList.INVALID_POSITION) {
            // The new model may sort to a different place, and SortedList then moves it, so index
            // can be stale by the time the following notify runs.
            sortedCommentList.updateItemAt(index, focusCommentViewModel);
            notifyItemChanged(index);
        }
    }

    public boolean hasComments() {
        // Lets callers choose between showing the list and an empty state.
        return sortedCommentList.size() > 0;
    }
}
