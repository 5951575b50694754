/*
 * Shows share targets in a grid and starts an invite share when a cell is tapped. setTargets swaps
 * in a new list and triggers a full rebind. onBindViewHolder fills the icon and display name from
 * the target at that position, then attaches a click listener that hands the target to
 * ShareHelper.share with the invite message and title strings. The stored context is cast to
 * Activity on click, so the adapter must be built with an Activity context.
 */
package com.calvenor.guard.common.more.share;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenor.guard.common.R;

import java.util.ArrayList;
import java.util.List;

public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.ViewHolder> {
    /**
     * Starts empty rather than null, so getItemCount returns 0 before the first setTargets call.
     */
    private List<ShareTarget> targets = new ArrayList<>();
    private Context context;

    InviteAdapter(Context context) {
        this.context = context;
    }

    private ShareTarget getTarget(int position) {
        // Returns null for an empty list, and onBindViewHolder treats null as nothing to bind.
        if (targets == null || targets.size() == 0)
            return null;
        return targets.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.invite_channel_grid_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        try {
            final ShareTarget target = getTarget(i);
            if (target == null)
                return;
            viewHolder.iconView.setImageDrawable(target.getIcon());
            viewHolder.labelView.setText(target.getDisplayName());
            // The listener captures this position's target, so rebinding a recycled holder
            // replaces it with the new target's listener.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URI and bitmap are null, so every channel reached from this grid shares
                    // text only.
                    ShareHelper.share((Activity) context, target, null, null, R.string.invite_friend_msg, context.getResources().getString(R.string.invite_share_title));
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (targets == null)
            return 0;
        return targets.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView labelView;

        ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.invite_app_iv);
            labelView = itemView.findViewById(R.id.invite_app_tv);
        }
    }
    public void setTargets(@NonNull List<ShareTarget> targets) {
        if (targets == null)
            return;
        // The caller's list is stored by reference, so later edits to it show only after another
        // notify.
        this.targets = targets;
        // notifyDataSetChanged rebinds every visible cell, because no per-item change is computed.
        notifyDataSetChanged();
    }
}
