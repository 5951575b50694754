/*
 * Registers four sharing activities with Robolectric's package manager, each given an ACTION_SEND
 * filter for text/plain. The test then asks ShareHelper.refresh for the channel list through a
 * listener, and compares the keys in order. Two app channels are keyed by their activity class
 * name and two by ShareHelper constants, followed by the MMS, copy and more channels.
 */
package com.calvenor.guard.common.more.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The invite channels: an app channel shows only when that app can share text; copy, SMS and more always show. */
@RunWith(RobolectricTestRunner.class)
public class ShareChannelTest {

    @Test
    public void onlyInstalledAppChannelsShow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A plain-text send filter, the kind a text share intent is resolved against.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        String[][] sharers = {{"com.whatsapp", "com.whatsapp.ContactPicker"}, {"org.telegram.messenger", "org.telegram.ui.LaunchActivity"},
                {"jp.naver.line.android", "jp.naver.line.android.activity.selectchat.SelectChatActivityLaunchActivity"},
                {"com.twitter.android", "com.twitter.android.composer.ComposerActivity"}};
        // Each pair is a package and an activity class. The activity is added only if absent, then
        // given the filter.
        for (String[] sharer : sharers) {
            ComponentName app = new ComponentName(sharer[0], sharer[1]);
            shadowOf(context.getPackageManager()).addActivityIfNotPresent(app);
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(app, filter);
        }

        final List<String> keys = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        // Collects the keys of the delivered targets and counts down. refresh delivers
        // asynchronously, so the test waits up to five seconds for it.
        hormonal_2<List<ShareTarget>> listener = targets -> {
            for (ShareTarget target : targets) {
                keys.add(target.getKey());
            }
            done.countDown();
        };
        ShareHelper.addListener(listener);
        ShareHelper.refresh(context);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Removed so the static ShareHelper does not call this listener during later tests.
        ShareHelper.removeListener(listener);

        List<String> expected = new ArrayList<>();
        // assertEquals on lists compares order too, so the app channels must come first, in this
        // order, followed by MMS, copy and more.
        expected.add("com.whatsapp.ContactPicker");
        expected.add("org.telegram.ui.LaunchActivity");
        expected.add(ShareHelper.LINE_PACKAGE);
        expected.add(ShareHelper.TWITTER_PACKAGE);
        expected.add(ShareHelper.MMS_PACKAGE);
        expected.add(ShareHelper.COPY_KEY);
        expected.add(ShareHelper.MORE_KEY);
        assertEquals(expected, keys);
    }
}
