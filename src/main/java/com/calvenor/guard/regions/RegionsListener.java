/*
 * Callback through which list rows hand a chosen ServerGroup to the screen.
 */
package com.calvenor.guard.regions;

import com.calvenor.guard.common.regions.server.bean.ServerGroup;

public interface RegionsListener {

    void onGroupSelected(final ServerGroup group);
}
