/*
 * Shows one card per KPIViewModel in a RecyclerView. addData swaps in a new list and rebinds every
 * row. onBindViewHolder sets the icon and name itself and passes the score and value views to
 * ChannelUtils for text and colour. The nested ScoreListAdapter class is the row view holder, and
 * its fields are filled by ButterKnife. A tap anywhere on a row calls the shared callback with no
 * position or model, so the receiver cannot tell which row was tapped.
 */
package com.hp.printosmobile.presentation.modules.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.kpiview.KPIViewModel;

import java.util.List;

public class ChannelScoreListAdapter extends RecyclerView.Adapter<ChannelScoreListAdapter.ScoreListAdapter> {

    public interface ChannelScoreListAdapterCallback {
        void onItemClick();
    }

    private Context context;
    private List<KPIViewModel> kpiModels;
    /**
     * May be null; row taps are then ignored.
     */
    private ChannelScoreListAdapterCallback callback;

    public ChannelScoreListAdapter(Context context,
                                   ChannelScoreListAdapterCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ScoreListAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.channel_kpi_card, parent, false);

        return new ScoreListAdapter(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ScoreListAdapter holder, int position) {
        // kpiModels is non-null here, because getItemCount reports 0 until addData supplies a
        // list, so no row is bound before then.
        KPIViewModel model = kpiModels.get(position);
        holder.kpiImageView.setImageDrawable(
            ResourcesCompat.getDrawable(context.getResources(), model.getKpiEnum().getKpiExplanationHeaderDrawable(), null)
        );
        holder.kpiNameTextView.setText(model.getKpiEnum().getLocalizedNameStringID());

        ChannelUtils.setKpiScore(
            context,
            model,
            holder.kpiScoreTextView,
            holder.kpiMaxScoreTextView
        );

        ChannelUtils.setKpiValue(
            context,
            model,
            holder.valueTextView,
            holder.valueTagTextView,
            holder.changeTextView
        );
    }

    @Override
    public int getItemCount() {
        return kpiModels == null ? 0 : kpiModels.size();
    }

    public void addData(List<KPIViewModel> kpiModels) {
        // Keeps the caller's list reference, so later edits to that list show only after another
        // notify call.
        this.kpiModels = kpiModels;
        notifyDataSetChanged();
    }

    class ScoreListAdapter extends RecyclerView.ViewHolder {

        @BindView(R.id.kpi_image_view)
        ImageView kpiImageView;

        @BindView(R.id.kpi_name_text_view)
        TextView kpiNameTextView;

        @BindView(R.id.kpi_score_text_view)
        TextView kpiScoreTextView;

        @BindView(R.id.kpi_max_score_text_view)
        TextView kpiMaxScoreTextView;

        @BindView(R.id.value_text_view)
        TextView valueTextView;

        @BindView(R.id.value_tag_text_view)
        TextView valueTagTextView;

        @BindView(R.id.change_text_view)
        TextView changeTextView;

        ScoreListAdapter(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding; the returned Unbinder is
            // not kept.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // The callback is read from the outer adapter when the click happens, not when the
                // holder is created.
                if (callback != null) {
                    callback.onItemClick();
                }
            });
        }
    }
}
