/*
 * Binds FavoritesActivity's toolbar, empty, error, progress and list views by id and routes taps
 * on the retry button to onReloadButtonClicked. Construction fills every field or fails on the
 * first missing id. unbind nulls the fields, detaches the retry listener and refuses a second
 * call.
 */
package com.hp.printosmobile.presentation.modules.insights.kz.kzfooter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;

public class FavoritesActivity_ViewBinding implements Unbinder {
    private FavoritesActivity target;
    private View retryButton;

    public FavoritesActivity_ViewBinding(FavoritesActivity target){
        // Searches from the window's decor view, so the activity's content view must be set before
        // this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public FavoritesActivity_ViewBinding(final FavoritesActivity target, View source) {
        this.target = target;

        View view;
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarUnderline = Utils.findRequiredView(source, R.id.toolbar_underline, "field 'toolbarUnderline'");
        target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTextView'", TextView.class);
        target.errorIcon = Utils.findRequiredViewAsType(source, R.id.error_icon, "field 'errorIcon'", ImageView.class);
        target.favoritesProgressBar = Utils.findRequiredViewAsType(source, R.id.favorites_progress_bar, "field 'favoritesProgressBar'", ProgressBar.class);
        // The empty layout uses the platform id android.R.id.empty rather than an app id, so the
        // layout must declare it under that id.
        target.emptyLayout = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'emptyLayout'", LinearLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
        target.containerView = Utils.findRequiredView(source, R.id.main_content, "field 'containerView'");
        target.favoritesRecyclerView = Utils.findRequiredViewAsType(source, R.id.favorites_results_rv, "field 'favoritesRecyclerView'", RecyclerView.class);
        // The quoted text names the handler method, so a missing retry button reports which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'onReloadButtonClicked'");
        retryButton = view;
        // Debounced, so rapid repeated taps on retry produce a single onReloadButtonClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReloadButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the lines below can still
        // null its views.
        FavoritesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appbar = null;
        target.toolbar = null;
        target.toolbarUnderline = null;
        target.emptyTextView = null;
        target.errorIcon = null;
        target.favoritesProgressBar = null;
        target.emptyLayout = null;
        target.errorLayout = null;
        target.containerView = null;
        target.favoritesRecyclerView = null;

        // Detaching the listener drops the reference back to the activity that the anonymous
        // handler holds.
        retryButton.setOnClickListener(null);
        retryButton = null;
    }
}
