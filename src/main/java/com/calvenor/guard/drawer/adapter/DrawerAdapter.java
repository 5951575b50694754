/*
 * Renders a drawer menu where each entry is an integer code rather than a label. onBindViewHolder
 * stores the code as the row view's tag. bindItemContent maps codes 1 to 6 to a string and an
 * icon, and a row click passes the same code to the tinamou_2 listener's escapee. The list comes
 * from setItems. The Context is taken from the parent in onCreateViewHolder, so binding relies on
 * a holder having been created first.
 */
package com.calvenor.guard.drawer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenor.guard.R;

import java.util.ArrayList;
import java.util.List;

public class DrawerAdapter
        extends RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount is 0 until setItems runs. setItems keeps the caller's list
     * reference, so later changes to that same list object show through here.
     */
    private List<Integer> items = new ArrayList<>();
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private jalsato.tinamou_2 listener;

    class DrawerViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView icon;

        DrawerViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_drawer_item);
            title = itemView.findViewById(R.id.tv_drawer_item);
        }
    }

    /**
     * Reads the code back from the row tag, not the adapter position. For example, a share row
     * passes 4 whichever row it sits in.
     */
    private void onItemClick(DrawerViewHolder holder) {
        Integer position = (Integer) holder.itemView.getTag();
        if (listener != null) {
            listener.escapee(position);
        }
    }

    /**
     * Case order is irrelevant: items [1, 6] show the VPN apps entry, then about. A code outside 1
     * to 6 falls to default and changes neither view, so a recycled row keeps what it showed
     * before.
     */
    private void bindItemContent(DrawerViewHolder holder) {
        Integer position = (Integer) holder.itemView.getTag();
        switch (position) {
            case 1:
                holder.title.setText(context.getResources().getText(R.string.drawer_apps_using_vpn));
                holder.icon.setImageResource(R.drawable.sc_ic_side_proxy);
                break;
            case 4:
                holder.title.setText(context.getResources().getText(R.string.drawer_share));
                holder.icon.setImageResource(R.drawable.sc_ic_side_share);
                break;
            case 3:
                holder.title.setText(context.getResources().getText(R.string.drawer_rate_us));
                holder.icon.setImageResource(R.drawable.sc_ic_side_rate);
                break;
            case 2:
                holder.title.setText(context.getResources().getText(R.string.drawer_feedback));
                holder.icon.setImageResource(R.drawable.sc_ic_side_feedback);
                break;
            case 5:
                holder.title.setText(context.getResources().getText(R.string.drawer_faq));
                holder.icon.setImageResource(R.drawable.sc_ic_side_faq);
                break;
            case 6:
                holder.title.setText(context.getResources().getText(R.string.drawer_about));
                holder.icon.setImageResource(R.drawable.sc_ic_side_about);
                break;
            default:
                break;
        }
    }

    @Override public void onBindViewHolder(
            @NonNull final DrawerViewHolder holder, int position) {

        // The tag must be set before bindItemContent and before any click, because both read the
        // code from it. For example, items [2, 5] give row 0 tag 2, which shows feedback.
        holder.itemView.setTag(items.get(position));
        bindItemContent(holder);
        // Each bind replaces the click listener left from the view's previous item, and the
        // listener reads the tag only at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onItemClick(holder);
            }
        });
    }

    public void setListener(jalsato.tinamou_2 listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull @Override
    public DrawerViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {

        // Only the first parent's context is kept, and bindItemContent later uses it for resource
        // lookups.
        if (context == null) {
            context = parent.getContext();
        }
        return new DrawerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_drawer, parent, false));
    }

    public void setItems(List<Integer> items) {
        this.items = items;
    }
}
