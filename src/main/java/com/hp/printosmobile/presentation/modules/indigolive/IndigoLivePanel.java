/*
 * Shows the current Indigo Live session on a panel card. bindViews binds the layout once and wires
 * the two actions; updateViewModel stores the model and either leaves the empty card or fills in
 * segment, title and webinar text. The same link check, isValidViewModel, decides both whether
 * content is shown and whether the save-your-seat tap opens anything.
 */
package com.hp.printosmobile.presentation.modules.indigolive;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.PanelIndigoLiveBinding;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.utils.HPUIUtils;

/**
 * The Indigo Live card: the session going on now, its segment and title; "save your seat"
 * opens the session's link, "dismiss" hides the card.
 */
public class IndigoLivePanel extends PrintOSPanelView<IndigoLiveViewModel> {

    public static final String TAG = IndigoLivePanel.class.getSimpleName();

    private PanelIndigoLiveBinding binding;

    public IndigoLivePanel(Context context) {
        super(context);
    }

    public IndigoLivePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndigoLivePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getContentView() {
        return R.layout.panel_indigo_live;
    }

    @Override
    public void bindViews() {
        binding = PanelIndigoLiveBinding.bind(getView());
        // The countdown and hours views start hidden, and nothing in this class shows them.
        HPUIUtils.setVisibility(false, binding.cdwIndigoLive, binding.tvIndigoLiveStartingIn, binding.tvIndigoLiveHours);
        binding.tvSaveYourSeat.setOnClickListener(v -> openSession());
        // Dismiss hides the whole panel view; nothing in this class makes it visible again.
        binding.tvIndigoLiveDismiss.setOnClickListener(v -> setVisibility(View.GONE));
    }

    @Override
    public Spannable getTitleSpannable() {
        return new SpannableStringBuilder(getContext().getString(R.string.indigo_live_title));
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    @Override
    public String getPanelTag() {
        return Panel.INDIGO_LIVE.getDeepLinkTag();
    }

    @Override
    protected boolean isValidViewModel() {
        // A model with a null or empty link counts as no session at all.
        return getViewModel() != null && !TextUtils.isEmpty(getViewModel().getLink());
    }

    @Override
    public void updateViewModel(IndigoLiveViewModel viewModel) {
        setViewModel(viewModel);
        // When showEmptyCard reports the empty card the texts are left as they were and the method
        // returns.
        if (showEmptyCard(true)) {
            return;
        }
        binding.tvIndigoLiveSegment.setText(viewModel.getSegment());
        binding.tvIndigoLiveSessionTitle.setText(viewModel.getSessionTitle());
        // The webinar number is formatted into a string resource; a model left unset shows 0.
        binding.tvIndigoLiveTime.setText(getContext().getString(R.string.indigo_live_webinar_number, viewModel.getWebinarNumber()));
    }

    private void openSession() {
        // Checked again at tap time, since the model may have been replaced since binding.
        if (isValidViewModel()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getViewModel().getLink()));
            // The context here belongs to a view and need not be an activity, and starting an
            // activity from a non-activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    @Override
    public boolean hasShadow() {
        return true;
    }
}
