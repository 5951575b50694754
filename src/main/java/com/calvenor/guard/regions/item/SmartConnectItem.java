/*
 * Binds the fixed first row of the region list, a smart connect entry with a set label and icon.
 * Tapping it passes tavel_2.tinamou(groups), built from every group in the response, to the
 * listener. Its frame shows selected when the stored group's talsanor is 2, next to headers, which
 * use 1, and single profiles, which use 0.
 */
package com.calvenor.guard.regions.item;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.calvenor.guard.R;
import com.calvenor.guard.common.cloud.tavel_2;
import com.calvenor.guard.common.regions.server.bean.ServerGroup;
import com.calvenor.guard.regions.RegionsListener;
import com.xwray.groupie.viewbinding.escapee_2;
import com.bribeza.base.app.BaseApplication;

import valvovio.LayoutServerListSmartConnectItemBinding;

import java.util.List;

public class SmartConnectItem extends escapee_2<LayoutServerListSmartConnectItemBinding> {

    /**
     * The same list the activity walks to build its sections, held by reference.
     */
    private List<ServerGroup> groups;
    private RegionsListener listener;

    public SmartConnectItem(List<ServerGroup> groups, RegionsListener listener) {
        this.groups = groups;
        this.listener = listener;
    }

    private boolean isSmartSelected() {
        final ServerGroup selectedGroup = tavel_2.again();
        // Selected whenever the stored group has talsanor 2, whatever groups this item holds.
        if (selectedGroup.talsanor == 2) {

            return true;
        }
        return false;
    }

    private void onSmartClick(View view) {
        final ServerGroup smartGroup = tavel_2.tinamou(groups);
        listener.onGroupSelected(smartGroup);
    }

    @Override @NonNull protected LayoutServerListSmartConnectItemBinding increase(@NonNull View view) {
        return LayoutServerListSmartConnectItemBinding.bind(view);
    }

    @Override public void veldavo(@NonNull LayoutServerListSmartConnectItemBinding mBinding, int position) {
        mBinding.serverSmartContainer.setOnClickListener(view -> onSmartClick(view));
        // The label comes from the application Context held by BaseApplication.elravan, not from
        // the row's view.
        final Context context = BaseApplication.elravan.escapee();
        mBinding.serverSmartCountryName.setText(context.getString(R.string.regions_smart_connect_fastest_server_str));
        mBinding.serverSmartFlag.setImageResource(R.mipmap.calvenor_ic_server_smart);
        // drarevan is hidden on every bind, so this row never shows it.
        mBinding.serverSmartNew.setVisibility(View.GONE);

        // Worked out from tavel_2.again() on each bind, so it changes only when the row is bound
        // again.
        mBinding.serverItemStatusView.setImageResource(isSmartSelected() ? R.drawable.sc_ic_frame_sel : R.drawable.sc_ic_frame_unsel);
    }

    @Override public int cladoceran() {
        return R.layout.layout_server_list_smart_connect_item;
    }
}
