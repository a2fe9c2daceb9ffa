package com.hp.printosmobile.presentation.modules.jobs.printattempts;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.hp.printosmobile.databinding.ItemPrintAttemptSummaryBinding;

/**
 * Fills one summary cell (item_print_attempt_summary): a label with its icon and up to two lines
 * of message. The second line stays hidden until setMsg2 is called.
 */
public class JobsPrintAttemptSummaryViewHolder {

    private final ItemPrintAttemptSummaryBinding binding;

    public JobsPrintAttemptSummaryViewHolder(View cell) {
        binding = ItemPrintAttemptSummaryBinding.bind(cell);
        binding.msg2.setVisibility(View.GONE);
    }

    public JobsPrintAttemptSummaryViewHolder setLabelIcon(@StringRes int labelId, @DrawableRes int iconId) {
        binding.label.setText(labelId);
        binding.image.setImageResource(iconId);
        return this;
    }

    /**
     * The args fill the message's format placeholders, in order.
     */
    public JobsPrintAttemptSummaryViewHolder setMsg1(@StringRes int msgId, Object... args) {
        binding.msg1.setText(binding.getRoot().getContext().getString(msgId, args));
        binding.msg1.setVisibility(View.VISIBLE);
        return this;
    }

    public JobsPrintAttemptSummaryViewHolder setMsg2(@StringRes int msgId, Object... args) {
        binding.msg2.setText(binding.getRoot().getContext().getString(msgId, args));
        binding.msg2.setVisibility(View.VISIBLE);
        return this;
    }
}
