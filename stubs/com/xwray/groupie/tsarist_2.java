// Stand-in for Groupie's ExpandableGroup: a header row (an ExpandableItem, here hormonal_2) with
// child rows that show only while the group is expanded; toggling it updates its adapter.
package com.xwray.groupie;

import com.xwray.groupie.viewbinding.escapee_2;

import java.util.ArrayList;
import java.util.List;

public class tsarist_2 {
    private final escapee_2<?> header;
    private final List<escapee_2<?>> children = new ArrayList<>();
    private boolean expanded;
    tavel_2<?> adapter;

    public tsarist_2(escapee_2<?> header, boolean expanded) {
        this.header = header;
        this.expanded = expanded;
        ((hormonal_2) header).tinamou(this);
    }

    /** Adds a child row. */
    public void cladoceran(escapee_2<?> item) {
        children.add(item);
        if (adapter != null) adapter.refresh();
    }

    /** Expands a collapsed group or collapses an expanded one. */
    public void outgoing() {
        expanded = !expanded;
        if (adapter != null) adapter.refresh();
    }

    /** Whether the children show. */
    public boolean unfair() {
        return expanded;
    }

    void collect(List<escapee_2<?>> rows) {
        rows.add(header);
        if (expanded) rows.addAll(children);
    }
}
