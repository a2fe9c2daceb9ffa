/*
 * A preview screen shown before site creation. It sets up the toolbar title and back arrow, and
 * picks its message by whether every device is still unassigned. The create button clears the
 * shared site-creation data, opens CreateEditSiteActivity and closes this screen. The annotated
 * views are used right after super.onCreate, so they must be bound by then.
 */
package com.hp.printosmobile.presentation.modules.createsite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;

public class CreateNewSitePreviewActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;

    @BindView(R.id.preview_msg)
    TextView previewMsgTextView;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CreateNewSitePreviewActivity.class));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_new_site_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbarDisplayName.setText(getString(R.string.create_site_preview_screen_title));

        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar used here is that
        // toolbar.
        getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The message changes depending on whether the organization's devices are all unassigned
        // or some already have sites.
        previewMsgTextView.setText(SiteCreationObservableUtils.isAllDevicesUnassigned() ? R.string.create_site_preview_msg_no_sites : R.string.create_site_preview_msg_existing_sites);
    }

    @OnClick(R.id.create_button)
    public void onCreateClicked() {
        // Clearing the shared data first means the editor opens with no leftover selection from an
        // earlier flow.
        SiteCreationObservableUtils.setCreateSiteData(null);
        startActivity(new Intent(this, CreateEditSiteActivity.class));
        // Finishing removes the preview from the back stack, so going back from the editor skips
        // this screen.
        finish();
    }
}
