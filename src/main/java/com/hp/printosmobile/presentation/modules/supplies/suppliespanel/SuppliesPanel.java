/*
 * Shows a supplies panel with a fixed title, and a tap on its content area posts a
 * MenuSuppliesEvent. Its overrides configure the base panel view: rounded with a shadow, no
 * header, no sharing button, not loadable, with empty card text and a null title spannable.
 * updateViewModel ignores its argument, so the panel's look depends only on its layout and the
 * title string set in bindViews.
 */
package com.hp.printosmobile.presentation.modules.supplies.suppliespanel;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.menu.MenuSuppliesEvent;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Supplies panel that opens the supplies menu when its content is clicked
 */
public class SuppliesPanel extends PrintOSPanelView {
    public static final String TAG = SuppliesPanel.class.getSimpleName();
    /**
     * These fields are null until bindViews runs, when SuppliesPanel_ViewBinding fills them from
     * the inflated layout.
     */
    @BindView(R.id.ll_content)
    ViewGroup panelContent;

    @BindView(R.id.iv_panel_icon)
    ImageView panelIcon;

    @BindView(R.id.panel_title)
    HPTextView titleLabel;

    public SuppliesPanel(Context context) {
        super(context);
    }

    public SuppliesPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuppliesPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called through a debouncing listener attached to ll_content during binding.
     */
    @OnClick(R.id.ll_content)
    public void onContentClicked() {
        new MenuSuppliesEvent().selfPost();
    }
    
    @Override
    public void bindViews() {
        // Binding against getView() needs the supplies_panel layout already inflated; the title
        // can only be set after this line.
        ButterKnife.bind(this, getView());
        titleLabel.setText(getResources().getString(R.string.channel_manage_supplies));
    }

    @Override
    protected boolean isPanelRounded() {
        return true;
    }

    @Override
    public boolean hasShadow() {
        return true;
    }

    /**
     * Left empty because the panel shows no data that could change.
     */
    @Override
    public void updateViewModel(Object viewModel) {

    }

    @Override
    protected boolean showPanelHeader() {
        // The header is hidden, so the title is shown by titleLabel inside the layout instead.
        return false;
    }

    @Override
    protected String getEmptyCardText() {
        return "";
    }

    @Override
    protected boolean hasSharingButton() {
        return false;
    }

    @Override
    protected boolean isLoadable() {
        // Not loadable, since the panel has no data to load.
        return false;
    }

    @Override
    public Spannable getTitleSpannable() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.supplies_panel;
    }
}
