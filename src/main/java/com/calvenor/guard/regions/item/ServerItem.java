/*
 * Binds one server profile row: its name, flag, VIP badge, selection frame, a tail background for
 * a section's last row, and a signal icon chosen from latency. veldavo reads a stored latency for
 * the formatted address through tsarist_2.tavel. Values above FAST_PING_MS are shown directly.
 * Otherwise it either shows the 0 ms icon, when monarchism.escapee_2.escapee() is true, or runs a
 * measurement through classified_2 and stores the result with tsarist_2.afghanistani. Tapping the
 * row sends a group holding only this profile to the listener.
 */
package com.calvenor.guard.regions.item;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.github.shadowsocks.classified_2;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.optimizer.connection.tinamou_2;
import com.github.shadowsocks.optimizer.tsarist_2;
import com.calvenor.guard.R;
import com.calvenor.guard.common.cloud.tavel_2;
import com.calvenor.guard.common.regions.server.bean.ServerGroup;
import com.calvenor.guard.regions.RegionsListener;
import com.xwray.groupie.viewbinding.escapee_2;
import com.bribeza.base.app.BaseApplication;

import valvovio.LayoutServerListItemBinding;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ServerItem extends escapee_2<LayoutServerListItemBinding> {

    /**
     * A stored latency above this many milliseconds is shown without measuring again; 500 or less,
     * including 0, goes to the check below.
     */
    private static final int FAST_PING_MS = 500;

    private ServerGroup group;
    private Profile profile;
    /**
     * Set through markLast for the last tsarist() profile of a group, before the item joins its
     * section.
     */
    private boolean isLast = false;

    private RegionsListener listener;
    /**
     * Kept per item, so a row runs one measurement at a time. A rebind during a measurement shows
     * the loading icon but starts nothing new.
     */
    private boolean pinging = false;
    private boolean compact;

    public ServerItem(ServerGroup group, Profile profile, RegionsListener listener, boolean compact) {
        this.group = group;
        this.profile = profile;
        this.listener = listener;
        this.compact = compact;
    }

    /**
     * Wraps this one profile in a group with talsanor 0, e.g. group "Japan" and profile "JP-1"
     * give the name "Japan - JP-1".
     */
    @NonNull private ServerGroup buildProfileGroup() {
        final ServerGroup profileGroup = new ServerGroup();
        profileGroup.ido = group.ido;
        profileGroup.melnonor = group.melnonor;
        profileGroup.telreren = group.telreren + " - " + profile.getName();
        profileGroup.talsanor = 0;
        ArrayList<Profile> profiles = new ArrayList<>();
        profiles.add(profile);
        // Only this profile goes into the list, which is the single-entry shape isSelectedProfile
        // looks for.
        profileGroup.drarevan = profiles;
        profileGroup.afghanistani(group.ablactate());
        return profileGroup;
    }

    private void onProfileClick(View view) {
        final ServerGroup profileGroup = buildProfileGroup();
        listener.onGroupSelected(profileGroup);
    }

    private boolean isSelectedProfile() {
        final ServerGroup selectedGroup = tavel_2.again();
        // True only for a stored group with talsanor 0 that holds exactly one profile equal to
        // this one.
        if (selectedGroup.talsanor != 0) {
            return false;
        }
        final ArrayList<Profile> profiles = selectedGroup.drarevan;
        return profiles != null &&
                profiles.size() == 1 &&
                selectedGroup.drarevan.get(0).equals(profile);
    }

    @Override public void veldavo(@NonNull LayoutServerListItemBinding mBinding, final int position) {
        if (profile.isVip()) {
            mBinding.serverItemVipInfo.setVisibility(View.VISIBLE);
        } else  {
            mBinding.serverItemVipInfo.setVisibility(View.GONE);
        }

        com.calvenor.guard.common.tool.ServerFlagUtil.setFlagImage(mBinding.serverItemFlag, group.ido);
        mBinding.serverItemStatusView.setImageResource(isSelectedProfile() ? R.drawable.sc_ic_frame_sel : R.drawable.sc_ic_frame_unsel);

        if (isLast) {
            mBinding.serverItemContainer.setBackgroundResource(R.drawable.bg_server_item_tail);
        } else {
            mBinding.serverItemContainer.setBackgroundResource(R.drawable.bg_server_item);
        }

        mBinding.serverItemCountryName.setText(profile.getName());
        mBinding.serverItemContainer.setOnClickListener(view -> onProfileClick(view));
        final ImageView signalView = mBinding.serverItemSignalView;
        // Loading icon first and the position as tag, so every later result, immediate or from a
        // callback, is checked against the current tag in setSignalIcon.
        signalView.setImageResource(R.drawable.ic_signal_loading);
        signalView.setTag(position);

        final String address = profile.getFormattedAddress();
        long ping = tsarist_2.tavel(address);

        // For example, a stored 800 ms shows the second signal icon at once, while a stored 300 ms
        // is measured again.
        if (ping > FAST_PING_MS) {
            setSignalIcon(signalView, position, ping);
        } else {
            if (monarchism.escapee_2.escapee()) {
                setSignalIcon(signalView, position, 0L);
            } else {
                if (!pinging) {
                    pinging = true;
                    // The measurement is passed as a Callable to classified_2. Both callbacks
                    // clear pinging so a later bind can measure again.
                    classified_2.tinamou(BaseApplication.elravan.escapee())
                            .escapee(new Callable<Long>() {
                                @Override public Long call() throws Exception {

                                    return tinamou_2
                                            .hormonal(BaseApplication.elravan.escapee(), profile);
                                }
                            }, new com.lzh.easythread.tinamou_2<Long>() {

                                // A failed measurement shows the 0 ms icon and stores nothing.
                                @Override public void again(Throwable error) {
                                    pinging = false;
                                    setSignalIcon(signalView, position, 0L);
                                }

                                // The saved value is read by tsarist_2.tavel on the next bind, but
                                // a value of 500 or less is still measured again then.
                                @Override public void onSuccess(Long latency) {
                                    pinging = false;
                                    setSignalIcon(signalView, position, latency);
                                    // save latency here
                                    tsarist_2.afghanistani(address, latency);
                                }
                            });
                }
            }
        }
    }

    /**
     * Returns early when the tag no longer equals position, for example when a result for position
     * 3 arrives after the view was rebound to position 7. Bands: 0 to 500 gives icon 1, above 500
     * up to 1000 icon 2, above 1000 up to 3000 icon 3, and anything else, including negative
     * values, icon 4.
     */
    public void setSignalIcon(@NonNull ImageView signalView, int position, long latency) {
        final Integer realPos = (Integer) signalView.getTag();
        if (realPos != position) {
            return;
        }

        if (latency >= 0 && latency <= 500) {
            signalView.setImageResource(R.drawable.sc_ic_signal_1);
        } else if (latency > 500 && latency <= 1000) {
            signalView.setImageResource(R.drawable.sc_ic_signal_2);
        } else if (latency > 1000 && latency <= 3000) {
            signalView.setImageResource(R.drawable.sc_ic_signal_3);
        } else {
            signalView.setImageResource(R.drawable.sc_ic_signal_4);
        }
    }

    @Override @NonNull protected LayoutServerListItemBinding increase(@NonNull View view) {
        return LayoutServerListItemBinding.bind(view);
    }

    public void markLast() {
        isLast = true;
    }

    @Override public int cladoceran() {
        return R.layout.layout_server_list_item;
    }
}
