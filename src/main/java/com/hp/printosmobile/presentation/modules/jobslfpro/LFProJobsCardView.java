/*
 * Shows a card with a label, an icon and a number, and switches between three states: loading,
 * failure (warning) and value. Each state method sets all three layers, so exactly one is visible
 * at a time. setValue(null) goes to the failure state. The value field keeps the last number shown
 * and is cleared on failure.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.HPLocaleUtils;

/**
 * view represents card with title, value and spinner in case loading and warning image if error.
 */
public class LFProJobsCardView extends FrameLayout {

    @BindView(R.id.value_layout)
    View valueLayout;
    @BindView(R.id.warning_view)
    View warningView;
    @BindView(R.id.loading_view)
    View loadingView;
    @BindView(R.id.card_label_text_View)
    TextView cardLabelTextView;
    @BindView(R.id.all_job_image)
    ImageView jobsImage;
    @BindView(R.id.value_text_view)
    TextView valueTextView;
    /**
     * The last value shown. It is null after a failure, and setLoading leaves it unchanged.
     */
    private Integer value;

    public LFProJobsCardView(@NonNull Context context) {
        super(context);
        init();
    }

    public LFProJobsCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LFProJobsCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    public LFProJobsCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this. It inflates the card layout into this frame and binds the
     * child views, so they are usable only after it runs.
     */
    private void init() {
        inflate(getContext(), R.layout.lfpro_job_card_view, this);
        ButterKnife.bind(this, LFProJobsCardView.this);
        jobsImage.setVisibility(VISIBLE);
    }

    public void setJobsEnum(LFProJobsDataManager.JobsEnum jobsEnum){
        // For OTHER, the label and icon inflated from the layout stay as they are.
        if(jobsEnum != LFProJobsDataManager.JobsEnum.OTHER){
            cardLabelTextView.setText(jobsEnum.getCardLabelID());
            jobsImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(),jobsEnum.drawableID,null));
        }
    }


    public void setLoading() {
        loadingView.setVisibility(VISIBLE);
        warningView.setVisibility(INVISIBLE);
        valueLayout.setVisibility(INVISIBLE);
    }

    public void onFailure() {
        loadingView.setVisibility(INVISIBLE);
        warningView.setVisibility(VISIBLE);
        valueLayout.setVisibility(INVISIBLE);
        // Clearing the value makes getValue return null after a failure.
        value = null;
    }

    public void setValue(Integer value) {
        this.value = value;
        if (value == null) {
            onFailure();
        } else {
            loadingView.setVisibility(INVISIBLE);
            warningView.setVisibility(INVISIBLE);
            valueLayout.setVisibility(VISIBLE);
            // The number is formatted by the app's locale helper before it is shown.
            valueTextView.setText(HPLocaleUtils.getLocalizedValue(value));
        }
    }

    public Integer getValue() {
        return value;
    }

}
