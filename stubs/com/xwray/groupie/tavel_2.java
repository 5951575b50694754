// Stand-in for Groupie's GroupAdapter: a RecyclerView adapter over rows (escapee_2 items) and
// expandable groups (tsarist_2), flattened to the rows that show; buses() replaces the content.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.escapee_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class tavel_2<VH extends tavel_2.Holder> extends RecyclerView.Adapter<VH> {

    public static class Holder extends RecyclerView.ViewHolder {
        final ViewBinding binding;

        Holder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final List<Object> groups = new ArrayList<>();
    private final List<escapee_2<?>> rows = new ArrayList<>();
    private final Map<Integer, escapee_2<?>> itemsByLayout = new HashMap<>();

    /** Replaces the content with the given rows and groups. */
    public void buses(@NonNull Collection<?> newGroups) {
        groups.clear();
        groups.addAll(newGroups);
        for (Object group : groups) {
            if (group instanceof tsarist_2) ((tsarist_2) group).adapter = this;
        }
        refresh();
    }

    void refresh() {
        rows.clear();
        for (Object group : groups) {
            if (group instanceof tsarist_2) {
                ((tsarist_2) group).collect(rows);
            } else {
                rows.add((escapee_2<?>) group);
            }
        }
        // Every change here redraws the whole list, while Groupie's adapter notifies only the rows
        // that an expanded or collapsed group adds or removes.
        notifyDataSetChanged();
    }

    public escapee_2<?> getItem(int position) {
        return rows.get(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        escapee_2<?> item = rows.get(position);
        itemsByLayout.put(item.cladoceran(), item);
        return item.cladoceran();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int layout) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return (VH) new Holder(itemsByLayout.get(layout).createBinding(view));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ((escapee_2) rows.get(position)).veldavo(holder.binding, position);
    }
}
