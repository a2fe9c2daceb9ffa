/*
 * Holds one site entity row and fills it from a SiteEntityViewModel. The row shows the display
 * name, a two-colour end user id line, and a marker that is visible only for the INDIGO order
 * source. Its views, colours and template string are injected by ButterKnife.bind in the
 * constructor, and bind can run again each time the row is reused.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntityViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class SiteEntityViewHolder extends RecyclerView.ViewHolder {

    /**
     * Placed between the grey template and the black id in the end user id line.
     */
    public static final String SINGLE_EMPTY_CHAR = " ";

    @BindString(R.string.outbound_end_user_id)
    String endUserIDStringTemplate;

    @BindColor(R.color.c302)
    int lightGrey;

    @BindColor(R.color.black)
    int black;

    @BindView(R.id.tv_user_name)
    HPTextView userNameLabel;

    @BindView(R.id.tv_end_user_id)
    HPTextView endUserId;

    @BindView(R.id.iv_managed_by_hp_view)
    View managedByHpView;

    private final Context context;

    public SiteEntityViewHolder(View itemView) {
        super(itemView);
        // Fills the annotated fields; they stay null until this call returns.
        ButterKnife.bind(this, itemView);
        this.context = itemView.getContext();
    }

    public void bind(@NonNull final SiteEntityViewModel item) {
        bindEndUserID(item);

        final String displayName = item.getDisplayName();
        // An empty display name clears the label's text.
        if (!TextUtils.isEmpty(displayName)) {
            userNameLabel.setText(displayName);
        } else {
            userNameLabel.setText("");
        }

        // Passes true only for the INDIGO order source. The call runs for every item, so a reused
        // row is reset as well.
        HPUIUtils.setVisibility(item.getOrderSource() == SiteEntityViewModel.OrderSource.INDIGO, managedByHpView);
    }

    /**
     * Builds '<template> <id>' with the template in lightGrey and the id in black. A null or empty
     * id shows as '-', so the line reads as the template, a space and '-'.
     */
    private void bindEndUserID(@NonNull final SiteEntityViewModel item) {
        String endUserIdText = item.getEndUserID();
        if (TextUtils.isEmpty(endUserIdText)) {
            endUserIdText = "-";
        }
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        final ForegroundColorSpan grey = new ForegroundColorSpan(lightGrey);
        // spanSubstring receives each string as both the text and the substring, so each colour
        // targets its whole piece.
        sb.append(HPUIUtils.spanSubstring(endUserIDStringTemplate, endUserIDStringTemplate, grey));
        sb.append(SINGLE_EMPTY_CHAR);
        final ForegroundColorSpan blackSpan = new ForegroundColorSpan(black);
        sb.append(HPUIUtils.spanSubstring(endUserIdText, endUserIdText, blackSpan));
        endUserId.setText(sb);
    }
}
