package com.hp.printosmobile.presentation.modules.tooltip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hp.printosmobile.databinding.InviteToolTipLayoutBinding;

/**
 * The invites screen's explanation bubble, as wide as the screen less a margin on each side, shown
 * under its anchor. A touch outside closes it.
 */
public class InviteTooltip {

    private final PopupWindow popupWindow;
    private final InviteToolTipLayoutBinding binding;

    public InviteTooltip(Context context) {
        binding = InviteToolTipLayoutBinding.inflate(LayoutInflater.from(context));
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    public void updateView(CharSequence text) {
        binding.hintTextView.setText(text);
    }

    /**
     * sideMargin: the space left on each side of the bubble; topOffset: its distance below the
     * anchor. anchorRight (the distance from the screen's right edge to the anchor's middle) does
     * not change a full-width bubble.
     */
    public void showToolTipFullWidth(View anchor, int sideMargin, int topOffset, int anchorRight) {
        binding.getRoot().setPadding(sideMargin, 0, sideMargin, 0);
        popupWindow.showAsDropDown(anchor, 0, topOffset);
    }
}
