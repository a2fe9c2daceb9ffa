/*
 * Builds one pager page per advice that is not hidden, asking the view model for a fresh list of
 * shown advices on every count and lookup. instantiateItem inflates a page, fills it from
 * getAdvice, tags its root view with the position and adds it to the container; destroyItem
 * removes it again. The read-more state lives on the advice itself, so a page made again keeps it.
 * The callback is told when read more is toggled.
 */
package com.hp.printosmobile.presentation.modules.personaladvisor;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.ViewAdviceBinding;
import com.hp.printosmobile.utils.HPStringUtils;

/**
 * The pages of the advices not hidden, one advice a page, each tagged with its position. A long
 * advice shows its start until "read more" is pressed.
 */
public class PersonalAdvisorAdapter extends PagerAdapter {

    /**
     * Lines of content shown while collapsed; expanded content uses Integer.MAX_VALUE, which sets
     * no limit.
     */
    private static final int COLLAPSED_MAX_LINES = 4;

    /**
     * What the pages tell their holder.
     */
    public interface PersonalAdviseCallback {
        void onSuppressClicked(AdviceViewModel adviceViewModel);

        void onLikeClicked(AdviceViewModel adviceViewModel);

        void onReadMoreClicked(View view);
    }

    private final Context context;
    private final PersonalAdviseCallback callback;
    private final boolean showDeviceName;
    /**
     * A null model counts as zero pages. After setViewModel the holder has to call
     * notifyDataSetChanged for the pager to rebuild.
     */
    private PersonalAdvisorViewModel viewModel;

    public PersonalAdvisorAdapter(Context context, PersonalAdvisorViewModel viewModel, PersonalAdviseCallback callback, boolean showDeviceName) {
        this.context = context;
        this.viewModel = viewModel;
        this.callback = callback;
        this.showDeviceName = showDeviceName;
    }

    public void setViewModel(PersonalAdvisorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public AdviceViewModel getAdvice(int position) {
        // Returns null for a null model or an out-of-range position. For example, with 3 shown
        // advices, position 3 gives null, and so does -1.
        return viewModel == null || position < 0 || position >= getCount() ? null : viewModel.getUnsuppressedAdvices().get(position);
    }

    @Override
    public int getCount() {
        return viewModel == null ? 0 : viewModel.getUnsuppressedAdvices().size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewAdviceBinding binding = ViewAdviceBinding.inflate(LayoutInflater.from(context), container, false);
        AdviceViewModel advice = getAdvice(position);
        View view = binding.getRoot();
        // The root view is tagged with its page position.
        view.setTag(position);
        if (advice != null) {
            binding.textAdviceTitle.setText(HPStringUtils.capitalizeWords(advice.getTitle(), " "));
            // Null content shows as empty; other content is parsed as HTML in legacy mode.
            binding.textAdviceContent.setText(advice.getContent() == null ? ""
                    : Html.fromHtml(advice.getContent(), Html.FROM_HTML_MODE_LEGACY));
            binding.textAdviceDevice.setText(advice.getDeviceSerialNumber());
            // The serial number line shows only when the adapter was built with showDeviceName.
            binding.textAdviceDevice.setVisibility(showDeviceName ? View.VISIBLE : View.GONE);
            binding.imageAdviceIcon.setImageResource(advice.isNew() ? R.drawable.advice_new : R.drawable.advice);
            setReadMore(binding, advice);
            binding.readMoreButton.setOnClickListener(v -> {
                // Flips the flag on the advice and reapplies lines and label. The page root goes
                // to the callback so the holder can fit the pager to the page's new height.
                advice.setIsReadMoreClicked(!advice.getIsReadMoreClicked());
                setReadMore(binding, advice);
                if (callback != null) {
                    callback.onReadMoreClicked(view);
                }
            });
        }
        container.addView(view);
        return view;
    }

    private void setReadMore(ViewAdviceBinding binding, AdviceViewModel advice) {
        binding.textAdviceContent.setMaxLines(advice.getIsReadMoreClicked() ? Integer.MAX_VALUE : COLLAPSED_MAX_LINES);
        binding.readMoreButton.setText(advice.getIsReadMoreClicked() ? R.string.personal_advisor_read_less : R.string.personal_advisor_read_more);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Pages are made again on every change, so hidden advices leave the pager.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop every page and build it again, so pages
        // shift correctly after an advice is hidden.
        return POSITION_NONE;
    }
}
