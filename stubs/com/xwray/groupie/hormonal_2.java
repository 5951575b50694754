// Stand-in for Groupie's ExpandableItem: the header row of an expandable group is told its group.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface hormonal_2 {
    void tinamou(@NonNull tsarist_2 group);
}
