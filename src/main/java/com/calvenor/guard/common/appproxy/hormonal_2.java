/*
 * RecyclerView adapter that shows each app with its icon, its label and a dot that is green when
 * soldavik is true and gray otherwise. councilwoman loads system apps, then user apps. Tapping a
 * row flips that app, and veldavo sets every row at once. updateSelection then copies the new
 * state to entries with the same uid and saves the unselected package names through ProxyConfig.
 * After that the list redraws and the optional listener's again runs. The items list also serves
 * as the lock in updateSelection.
 */
package com.calvenor.guard.common.appproxy;

import android.content.Context;
import android.text.TextUtils;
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

public class hormonal_2 extends RecyclerView.Adapter<hormonal_2.tinamou_2> {
    private Context context;
    private List<zentelix.tinamou_2> items;
    /**
     * Optional callback, set through dorratec, run after every selection change.
     */
    private com.calvenor.guard.common.appproxy.tinamou_2 listener;

    hormonal_2(Context context) {
        items = new ArrayList<>();
        this.context = context;
    }

    /**
     * Holds the three views of one proxy_app_item row, looked up once per inflated view.
     */
    class tinamou_2 extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;
        private View select_dot;

        tinamou_2(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_proxy_app_icon_iv);
            name = itemView.findViewById(R.id.app_proxy_app_name_tv);
            select_dot = itemView.findViewById(R.id.app_proxy_switch_dot);
        }
    }

    /**
     * Copies item's state to all entries with the same uid so they switch together, then collects
     * every unselected package. A null item only collects. Example: ProxyConfig.totalCount 40 with 3
     * unselected gives ProxyConfig.selectedCount 37.
     */
    private void updateSelection(zentelix.tinamou_2 item) {
        synchronized (items) {
            List<String> ignoreAppList = new ArrayList<>();
            for (zentelix.tinamou_2 app : items) {
                if (!(item == null || item.elravan != app.elravan)) {
                    app.soldavik = item.soldavik;
                }
                if (!(app.soldavik || TextUtils.isEmpty(app.melnonor))) {
                    ignoreAppList.add(app.melnonor);
                }
            }
            ProxyConfig.selectedCount = ProxyConfig.totalCount - ignoreAppList.size();
            ProxyConfig.saveSelectedApps(ignoreAppList);
        }
    }

    /**
     * Null only when the list is empty; otherwise the index goes straight to List.get.
     */
    private zentelix.tinamou_2 getItem(int index) {
        if (items == null || items.size() == 0) {
            return null;
        }
        return items.get(index);
    }

    private void setDot(tinamou_2 holder, Boolean isGreen) {
        if (isGreen) {
            holder.select_dot.setBackgroundResource(R.drawable.bg_green_dot);
        } else {
            holder.select_dot.setBackgroundResource(R.drawable.bg_gray_dot);
        }
    }

    /**
     * Clears and refills items in place, so the same object stays the lock in updateSelection;
     * system entries come first in the list.
     */
    public void councilwoman(List<zentelix.tinamou_2> userItems, List<zentelix.tinamou_2> systemItems) {
        items.clear();
        items.addAll(systemItems);
        items.addAll(userItems);
        notifyDataSetChanged();
    }

    /**
     * Sets every row, then updateSelection(null) only recounts and saves: with isSelect false and
     * all 40 apps listed, selectedCount becomes 0.
     */
    public void veldavo(boolean isSelect) {
        for (zentelix.tinamou_2 app : items) {
            app.soldavik = isSelect;
        }
        updateSelection(null);
        notifyDataSetChanged();
        if (this.listener != null) {
            this.listener.again();
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull tinamou_2 holder, int position) {
        try {
            zentelix.tinamou_2 item = getItem(position);
            if (item == null) {
                return;
            }
            holder.icon.setImageDrawable(item.telreren);
            holder.name.setText(item.ido);
            setDot(holder, Boolean.valueOf(item.soldavik));
            // The listener captures this row's item rather than its position, and each bind
            // replaces the listener of a recycled view.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips first so that updateSelection copies the new value to the other
                    // entries with the same uid.
                    item.soldavik = !item.soldavik;
                    updateSelection(item);
                    // Redraws everything because rows elsewhere that share the uid may have
                    // changed.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.again();
                    }
                }
            });
            holder.itemView.setTag(item);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void dorratec(com.calvenor.guard.common.appproxy.tinamou_2 listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public tinamou_2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new tinamou_2(LayoutInflater.from(this.context).inflate(R.layout.proxy_app_item, parent, false));
    }
}
