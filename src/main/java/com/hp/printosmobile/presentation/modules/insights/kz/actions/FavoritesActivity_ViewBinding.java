/*
 * Binds FavoritesActivity's view fields, its retry click handler and its no-favorites drawable to
 * a layout, and undoes the view bindings in unbind. Every lookup fails with an exception if the id
 * is absent or the view type does not match, so the layout must include all of them, the
 * framework's empty id among them. The drawable is resolved from the root view's context at bind
 * time, and unbind does not clear it. unbind may run only once.
 */
package com.hp.printosmobile.presentation.modules.insights.kz.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class FavoritesActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it and uses null to detect a repeated call.
     */
    private FavoritesActivity target;

    /**
     * The retry button, kept so unbind can remove its listener.
     */
    private View view7f0a0a8c;

    public FavoritesActivity_ViewBinding(FavoritesActivity target) {
        // The decor view is used as the search root when none is given, covering the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public FavoritesActivity_ViewBinding(final FavoritesActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitleLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitleLabel'", HPTextView.class);
        target.toolbarUnderline = Utils.findRequiredView(source, R.id.toolbar_underline, "field 'toolbarUnderline'");
        target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTextView'", TextView.class);
        target.errorIcon = Utils.findRequiredViewAsType(source, R.id.error_icon, "field 'errorIcon'", ImageView.class);
        target.favoritesProgressBar = Utils.findRequiredViewAsType(source, R.id.favorites_progress_bar, "field 'favoritesProgressBar'", ProgressBar.class);
        // Looked up by android.R.id.empty, not an app id, so the layout must use that framework
        // id.
        target.emptyLayout = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'emptyLayout'", LinearLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        target.containerView = Utils.findRequiredView(source, R.id.main_content, "field 'containerView'");
        target.favoritesRecyclerView = Utils.findRequiredViewAsType(source, R.id.favorites_results_rv, "field 'favoritesRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'onReloadButtonClicked'");
        view7f0a0a8c = view;
        // The debouncing listener drops a click that arrives before the previous one is handled,
        // so repeated taps start one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReloadButtonClicked();
            }
        });
        // Resolved through ContextCompat with the root view's context, so the drawable follows
        // that context's theme and resources.
        target.noFavoritesDrawable = ContextCompat.getDrawable(source.getContext(), R.drawable.kz_no_fav);
    }

    @Override
    public void unbind() {
        FavoritesActivity target = this.target;
        // Throws on a second unbind instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitleLabel = null;
        target.toolbarUnderline = null;
        target.emptyTextView = null;
        target.errorIcon = null;
        target.favoritesProgressBar = null;
        target.emptyLayout = null;
        target.errorLayout = null;
        target.containerView = null;
        target.favoritesRecyclerView = null;

        // Detaching the listener releases the anonymous listener that refers to the activity.
        view7f0a0a8c.setOnClickListener(null);
        view7f0a0a8c = null;
    }
}
