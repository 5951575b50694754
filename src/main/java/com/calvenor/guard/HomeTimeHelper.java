/*
 * Static helpers and shared flags for the home screen. They keep a connect counter and two
 * reminder timestamps in persistent storage, open HomeActivity tagged with a launch-source code,
 * send menu positions to screens, and show or hide the time-guide image. The public static
 * booleans are process-wide state that other code reads and writes directly, and nothing here
 * resets them. showDailyReminder turns the distance between a stored start date and now into a day
 * number through daysBetween and startOfDay.
 */
package com.calvenor.guard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.github.shadowsocks.Core;
import com.calvenor.guard.common.appproxy.ProxyAppsActivity;
import com.calvenor.guard.common.more.AboutActivity;
import com.calvenor.guard.common.more.faq.FAQActivity;
import com.calvenor.guard.common.more.feedback.FeedbackActivity;
import com.calvenor.guard.common.more.share.ShareActivity;
import com.calvenor.guard.common.report.biz.tsarist_2;
import com.calvenor.guard.common.tool.hormonal_2;
import com.calvenor.guard.common.ui.GuideView;
import com.calvenor.guard.vpn.TimeRemindDialogFragment;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.install.again;
import com.bribeza.base.util.escapee_2;
import com.bribeza.cache.storage.suet_2;

import coryphee.tinamou_2;

import java.util.Calendar;

public class HomeTimeHelper {
    public static final String EXTRA_AD_ACTION = "key_extra_ad_action";

    /**
     * Launch-source codes placed under the extra home_activity_launch_src. The 100x values are
     * used by the Activity-based openers, and the 600x values by the Context-based ones, which
     * ignore a null Context.
     */
    public static final int LAUNCH_SRC_THOUGHTFULNESS = 1001;
    public static final int LAUNCH_SRC_CLASSIFIED = 1002;
    public static final int LAUNCH_SRC_HORMONAL = 1003;

    public static final int LAUNCH_SRC_TAVEL = 6002;
    public static final int LAUNCH_SRC_TSARIST = 6003;
    public static final int LAUNCH_SRC_GRACELESS = 6004;

    /**
     * Day number passed to the reminder whenever the start date is reset, so that branch always
     * reports day 1.
     */
    private static final int REMIND_DEFAULT = 1;

    private static String sourceName = "tremble";
    private static boolean dailyCheckDone = false;
    public static boolean timeUp = false;
    public static boolean vpnRunning = false;

    public static Boolean unlockPending = false;
    public static boolean rewardGranted = false;

    public static boolean hormonalShown = false;
    public static boolean classifiedShown = false;
    public static boolean tavelShown = false;
    public static boolean cladoceranShown = false;
    public static boolean ablactateEnabled = true;
    public static boolean suetShown = false;

    private static GuideView timeGuideView = null;
    private static GuideView reminderGuideView = null;

    // Once finished, stops the VPN unless the time has already run out.
    private static CountDownTimer vpnStopTimer = new CountDownTimer(2000, 1000L) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // The 2000 ms countdown does no work on each tick. If timeUp is already true when it
            // finishes, vpnRunning, the Core call and the report are all skipped.
            if (!timeUp) {
                vpnRunning = false;
                Core.ido.increase();
                tsarist_2.tinamou(BaseApplication.elravan.escapee(), "timer_finish_stop_vpn");
            }
        }
    };

    public static void hideTimeGuide(HomeActivity activity) {
        activity.findViewById(R.id.img_home_time_guide).setVisibility(View.INVISIBLE);
    }

    /**
     * Mutates and returns the same Calendar. Calendar is lenient by default, so raising
     * DAY_OF_YEAR past the last day of the year rolls into the next year: 31 December becomes 1
     * January.
     */
    private static Calendar addOneDay(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
        return calendar;
    }

    public static void showDailyReminder(Context context) {
        // Zero means no last-shown timestamp was ever stored. That case, like again.tsarist()
        // returning true, restarts the day count below.
        long reminderDate = suet_2.thoughtfulness(tinamou_2.classified, 0l);
        // Returns before writing anything when tapper.tinamou_2.suet accepts the stored timestamp
        // against now.
        if (tapper.tinamou_2.suet(reminderDate, System.currentTimeMillis())) {
            return;
        }
        if (again.tsarist() || reminderDate == 0l) {
            peltato.again.escapee(context.getApplicationContext());

            // Both keys get the same value. The hormonal key holds the start date for later day
            // counts, and the classified key holds the last-shown date checked above.
            suet_2.mailcatcher(tinamou_2.hormonal, System.currentTimeMillis());
            suet_2.mailcatcher(tinamou_2.classified, System.currentTimeMillis());

            tsarist_2.ablactate(context, REMIND_DEFAULT);
        } else {
            long startDate = suet_2.thoughtfulness(tinamou_2.hormonal, -1L);
            // With no start date stored, the method returns without writing the last-shown date,
            // so the next call tries again.
            if (startDate == -1l) {
                return;
            }
            // The last-shown date is written before the day is computed. The count still uses the
            // start date, which is kept under the other key and not changed here.
            suet_2.mailcatcher(tinamou_2.classified, System.currentTimeMillis());
            int day = daysBetween(startDate, System.currentTimeMillis());
            tsarist_2.ablactate(context, day);
        }
    }

    public static void showConnectTipIfNeeded(Activity activity) {
        boolean isVipUser = !spark.tsarist_2.escapee.isNewUser();
        boolean canUseNetwork = spark.again.again();
        if (isVipUser) {
            hormonal_2.escapee.again(activity);
        }
        // isVipUser is simply the negation of isNewUser(). When both conditions hold,
        // hormonal_2.escapee.again runs twice in one call. The count branch needs at least two
        // incrementConnectCount calls to have been stored.
        if (canUseNetwork) {
            int count = getConnectCount();
            if (count >= 2) {
                hormonal_2.escapee.again(activity);
            }
        }
    }

    public static int getConnectCount() {
        return suet_2.albigensian("sp_key_app_user_connect_count", 0);
    }

    public static void onTimeRemindClosed(@NonNull View view) {
        // GONE takes the view out of the layout, unlike INVISIBLE in hideTimeGuide, which keeps
        // its space. The guide view is hidden only when one has been set.
        TimeRemindDialogFragment.dismissIfShowing();
        view.setVisibility(View.GONE);
        if (timeGuideView != null) {
            timeGuideView.hide();
        }
    }

    public static void openHomeFromClassified(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("home_activity_launch_src", LAUNCH_SRC_CLASSIFIED);
        escapee_2.tinamou(activity, intent);
    }

    public static void incrementConnectCount() {
        // Read, add one, write back. Starting from the default 0, the first call stores 1 and the
        // second stores 2, which is when showConnectTipIfNeeded starts acting on the count.
        int count = getConnectCount() + 1;
        suet_2.mailcatcher("sp_key_app_user_connect_count", count);
    }

    public static void openHomeFromGraceless(Context context) {
        // A null Context is ignored so callers need not check. The Activity-based openers have no
        // such guard and start through escapee_2.tinamou instead of escapee_2.again.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("home_activity_launch_src", LAUNCH_SRC_GRACELESS);
        escapee_2.again(context, intent);
    }

    public static void openHomeFromHormonal(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("home_activity_launch_src", LAUNCH_SRC_HORMONAL);
        escapee_2.tinamou(activity, intent);
    }

    // Day count from the day after date1 up to date2, plus one more when both are not the same day.
    private static int daysBetween(long date1, long date2) {
        // st is midnight of the day after date1, so diff counts from that next midnight. For
        // example, with date1 Monday 10:00 and date2 Wednesday 15:00, st is Tuesday 00:00 and diff
        // is 39 h, so day is 1 and the result is 3 if suet returns false. With date2 Monday 15:00,
        // diff is minus 9 h, the int division truncates to 0, and the result is 1 if suet returns
        // true.
        long st = startOfDay(date1);
        long diff = date2 - st;
        int day = (int) (diff / (24 * 3600 * 1000));
        if (tapper.tinamou_2.suet(date1, date2)) {
            return day + 1;
        } else {
            return day + 1 + 1;
        }
    }

    /**
     * Returns midnight at the start of the day after time, in the default time zone, because
     * addOneDay runs before the hour, minute, second and millisecond fields are zeroed.
     */
    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar = addOneDay(calendar);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static void showUid(TextView uidText) {
        final BaseAuthManager.Companion authManager = BaseAuthManager.Companion;
        User currentUser = authManager.currentUserOrStored();
        // When there is no current or stored user, the listener is added before the visitor login
        // starts, so it is already registered when the state changes. In that case the text is set
        // only when the listener fires, using the fallback text if still no user is found.
        if (currentUser == null) {
            authManager.requireAuthManager().addAuthStateListener(new com.bribeza.base.auth.tinamou_2() {
                @Override
                public void escapee() {
                    User user = BaseAuthManager.Companion.currentUserOrStored();
                    if (user != null) {
                        uidText.setText("UID: " + user.getUid());
                    } else {
                        uidText.setText("UID:UNKOWN");
                    }
                }
            });
            authManager.requireAuthManager().loginAsVisitor();
        } else {
            uidText.setText("UID: " + currentUser.getUid());
        }
    }

    public static void openMenuItem(int position, AppCompatActivity activity) {
        // Positions 1 to 6 map to screens or actions. Any other value, including 0, does nothing.
        switch (position) {
            case 1:
                escapee_2.tsarist(activity, ProxyAppsActivity.class);
                break;
            case 2:
                String url = "https://docs.google.com/forms/d/e/FEEDBACK_FORM_ID/viewform?usp=sf_link";
                FeedbackActivity.dorratec(activity, url);
                break;
            case 3:
                com.bribeza.base.util.tinamou_2.tinamou(activity, activity.getPackageName());
                break;
            case 4:
                escapee_2.tsarist(activity, ShareActivity.class);
                break;
            case 5:
                escapee_2.tsarist(activity, FAQActivity.class);
                break;
            case 6:
                escapee_2.tsarist(activity, AboutActivity.class);
                break;
        }
    }

    public static void openHomeFromTavel(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("home_activity_launch_src", LAUNCH_SRC_TAVEL);
        escapee_2.again(context, intent);
    }

    public static void openHomeFromThoughtfulness(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("home_activity_launch_src", LAUNCH_SRC_THOUGHTFULNESS);
        escapee_2.tinamou(activity, intent);
    }

    public static void goToLauncher(AppCompatActivity activity) {
        // ACTION_MAIN with CATEGORY_HOME brings up the home screen in a new task. Any Throwable is
        // only printed, which leaves the caller where it was.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            activity.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static boolean hasAccess() {
        // Same result as isVIP || isFree. isFree uses the same spark.again.again() check as
        // canUseNetwork in showConnectTipIfNeeded.
        boolean isVIP = com.bribeza.base.auth.tsarist_2.escapee.suet();
        boolean isFree = spark.again.again();

        if (isVIP) {
            return true;
        } else if (isFree) {
            return true;
        }

        return false;
    }

    public static void openHomeFromTsarist(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("home_activity_launch_src", LAUNCH_SRC_TSARIST);
        escapee_2.again(context, intent);
    }

    public static void showRewardAd(Activity activity, String adScene) {
        // Calls melletia.escapee_2.tsarist() and preloads an interstitial for adScene. This method
        // does not display an ad itself.
        melletia.escapee_2.tsarist();
        com.calvenor.guard.common.ad.handler.handler.InterstitialHandler.preload(activity, adScene);
    }

    public static void showTimeGuide(HomeActivity activity) {
        activity.findViewById(R.id.img_home_time_guide).setVisibility(View.VISIBLE);
    }
}
