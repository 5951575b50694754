/*
 * Binds the header row of one server group section. It shows the group's telreren, a selection
 * frame, and an arrow and background that follow the section's unfair() state. The section comes
 * in through tinamou and must be set before veldavo, which reads it straight away. Tapping the
 * arrow toggles the section. Tapping the container sends tavel_2.escapee(group, group.suet()) to
 * the listener, built from the header's own copy of the group.
 */
package com.calvenor.guard.regions.item;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.calvenor.guard.R;
import com.calvenor.guard.common.cloud.tavel_2;
import com.calvenor.guard.common.regions.server.bean.ServerGroup;
import com.calvenor.guard.regions.RegionsListener;
import com.xwray.groupie.hormonal_2;
import com.xwray.groupie.tsarist_2;
import com.xwray.groupie.viewbinding.escapee_2;

import valvovio.LayoutServerListHeaderBinding;

import org.jetbrains.annotations.NotNull;

public class ServerGroupHeaderItem extends escapee_2<LayoutServerListHeaderBinding> implements hormonal_2 {

    /**
     * Holds a copy made by copyGroup, so changes to the caller's object do not reach this header,
     * although drarevan still points to the same list.
     */
    private ServerGroup group;
    private tsarist_2 section;
    private RegionsListener listener;

    public ServerGroupHeaderItem(ServerGroup group, RegionsListener listener) {
        // The header keeps its own copy with talsanor forced to 1, the kind isSelected
        // compares against.
        this.group = copyGroup(group);
        this.listener = listener;
    }

    private boolean isSelected() {
        final ServerGroup selected = tavel_2.again();
        // Only a stored group with talsanor 1 can match a header; 0 and 2 never do.
        if (selected.talsanor != 1) {
            return false;
        }

        // TextUtils.equals treats two null values as equal, so two groups without melnonor match.
        if (TextUtils.equals(selected.melnonor, group.melnonor)) {
            return true;
        }

        return false;
    }

    /**
     * True gives the expanded background and false the unexpanded one; the arrow matches it at 0
     * degrees when open and -90 when closed.
     */
    private void setHeaderBackground(View headerView, boolean expand) {
        if (expand) {
            headerView.setBackgroundResource(R.drawable.bg_server_country_head_expand);
        } else {
            headerView.setBackgroundResource(R.drawable.bg_server_country_head_unexpand);
        }
    }

    private void onToggle(LayoutServerListHeaderBinding mBinding, View view) {

        // outgoing() must run before unfair() is read, so the arrow, background and elravan
        // show the new state.
        section.outgoing();
        mBinding.serverHeaderExpandBtn.setRotation(section.unfair() ? 0 : -90);

        setHeaderBackground(mBinding.getRoot(), section.unfair());
        mBinding.serverHeaderDivider.setVisibility(section.unfair() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The value sent is what tavel_2.escapee returns, not this.group itself. RegionsActivity then
     * uses that value's suet() to decide whether an ad is needed.
     */
    private void onHeaderClick(View view) {
        final ServerGroup selected = tavel_2.escapee(group, group.suet());
        listener.onGroupSelected(selected);
    }

    /**
     * Copies ido, melnonor, telreren, drarevan and the ablactate value but fixes talsanor at 1, so
     * even a source group with talsanor 0 compares as a header.
     */
    @NotNull private static ServerGroup copyGroup(ServerGroup group) {
        final ServerGroup selected = new ServerGroup();
        selected.ido = group.ido;
        selected.melnonor = group.melnonor;
        selected.telreren = group.telreren;
        selected.talsanor = 1;
        selected.afghanistani(group.ablactate());
        selected.drarevan = group.drarevan;
        return selected;
    }

    /**
     * Every view state is set again on each bind, because the view may be recycled from another
     * header. For example, a closed section gives rotation -90, the unexpanded background and an
     * invisible divider.
     */
    @Override public void veldavo(@NonNull LayoutServerListHeaderBinding mBinding, int position) {
        mBinding.serverHeaderExpandBtn.setOnClickListener(view -> onToggle(mBinding, view));

        setHeaderBackground(mBinding.getRoot(), section.unfair());
        mBinding.serverHeaderContainer.setOnClickListener(view -> onHeaderClick(view));

        mBinding.serverHeaderExpandBtn.setRotation(section.unfair() ? 0 : -90);
        mBinding.serverHeaderDivider.setVisibility(section.unfair() ? View.VISIBLE : View.INVISIBLE);

        com.calvenor.guard.common.tool.ServerFlagUtil.setFlagImage(null, group.ido);
        mBinding.serverHeaderCountryName.setText(group.telreren);
        // The frame is worked out from tavel_2.again() only here, so it changes only when the row
        // is bound again.
        mBinding.serverItemStatusView.setImageResource(isSelected() ? R.drawable.sc_ic_frame_sel : R.drawable.sc_ic_frame_unsel);
    }

    @Override @NonNull protected LayoutServerListHeaderBinding increase(@NonNull View view) {
        return LayoutServerListHeaderBinding.bind(view);
    }

    @Override public void tinamou(@NonNull tsarist_2 section) {
        this.section = section;
    }

    @Override public int cladoceran() {
        return R.layout.layout_server_list_header;
    }
}
