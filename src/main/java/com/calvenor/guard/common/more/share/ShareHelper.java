/*
 * Resolves the configured share channels against installed apps and shares through whichever
 * channel a target names. loadChannels reads the channel table from a resource array once into the
 * static targets list. refresh runs loadTargets on a new thread. loadTargets matches each target's
 * key against activities that accept text ACTION_SEND, fills in icon, label and ResolveInfo, and
 * passes the targets that have an icon to registered listeners. share builds the message with the
 * store link, then dispatches on the target key to a clipboard copy, a chooser, SMS, one of three
 * fixed-package senders, or an explicit launch of the matched activity.
 */
package com.calvenor.guard.common.more.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.calvenor.guard.common.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShareHelper {
    public final static String MORE_KEY = "more";
    public final static String COPY_KEY = "copy";
    public static final String SMS_KEY = "sms";
    public static final String MAIL_KEY = "mail";


    /**
     * Of these constants, MMS_PACKAGE, WHATSAPP_PICKER, LINE_PACKAGE and TELEGRAM_PACKAGE are
     * compared with target keys in share to pick a dedicated sender.
     */
    public static final String TWITTER_PACKAGE = "com.twitter.android";
    public static final String MESSENGER_HANDLER = "com.facebook.messenger.intents.ShareIntentHandler";
    public static final String COMPOSER_HANDLER = "com.facebook.composer.shareintent.ImplicitShareIntentHandler";
    public static final String WHATSAPP_PICKER = "com.whatsapp.ContactPicker";
    public static final String HIKE_COMPOSE_ACTIVITY = "com.bsb.hike.ui.ComposeChatActivity";
    public static final String TWITTER_DM_ACTIVITY = "com.twitter.android.DMActivity";
    public static final String MMS_PACKAGE = "com.android.mms";
    public static final String IMO_SHARING_ACTIVITY = "com.imo.android.imoim.activities.SharingActivity";
    public static final String TELEGRAM_PACKAGE = "org.telegram.messenger";
    public static final String LINE_PACKAGE = "jp.naver.line.android";

    /**
     * Packages accepted for the MAIL_KEY target, checked by substring against resolved activity
     * names in loadTargets and against the package name in shareToTarget.
     */
    private static final ArrayList<String> MAIL_PACKAGES = new ArrayList<>();
    //fields count of children of invite_friends_channel_order array
    private final static int ARRAY_FIELDS_MIN = 4, ARRAY_FIELDS_EXTENDED = 5, ARRAY_FIELDS_WITH_ICON = 6;
    /**
     * Loaded once by loadChannels and never cleared. Its entries are the same objects that
     * loadTargets mutates and hands to listeners, so they carry state from one refresh into the
     * next.
     */
    private static List<ShareTarget> targets = new ArrayList<>();
    /**
     * Holds only the keys of channels that passed loadChannels' field checks. shareMore uses them
     * to leave dedicated-channel apps out of its chooser.
     */
    private final static List<String> channelKeys = new ArrayList<>();
    /**
     * Checked and set inside the refresh thread, so a refresh started while a load is running
     * returns early.
     */
    private static boolean isRefreshing;

    public static final String PATH_SEPARATOR = "/";
    public static final String ANDROID_RESOURCE_PREFIX = "android.resource://";

    static {
        MAIL_PACKAGES.add("com.android.mail");
        MAIL_PACKAGES.add("com.android.email");
        MAIL_PACKAGES.add("com.google.android.gm");
    }

    /**
     * Passes formatVar as the single format argument, so the link appears only if the resource has
     * a placeholder for it.
     */
    private static String formatString(Context context, @StringRes int resId, String formatVar) {
        return context.getResources().getString(resId, formatVar);
    }

    /**
     * Queries with a bare ACTION_SEND intent that has no type, and reports whether any resolved
     * activity name contains the hard-coded package prefix.
     */
    public static boolean isFacebookAvailable(Context context) {
        Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
        List<ResolveInfo> resInfo = IntentUtils.queryActivities(context, targetShareIntent, 0);
        // queryActivities returns an empty list on failure, so a package-manager error simply
        // reports false.
        if (!resInfo.isEmpty()) {
            for (ResolveInfo resolveInfo : resInfo) {
                String activityName = getActivityName(resolveInfo);
                if (activityName.contains("com.facebook")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Set for the duration of one shareMore call; a call that finds it set returns without
     * sharing.
     */
    private static boolean isSharingMore;

    /**
     * Opens a system chooser over apps that accept the share intent, excluding apps already
     * offered as dedicated channels. The base intent is pinned to the first remaining package.
     * Every remaining app, the first included, is also added as a LabeledIntent carrying the
     * message text and the app's own label and icon.
     */
    private static void shareMore(@NonNull Context context, String dialogTitle, Uri uri, String msg) {
        if (isSharingMore)
            return;
        isSharingMore = true;
        Intent intent = createShareIntent(context, uri, msg);
        // Called directly on the package manager rather than through IntentUtils.queryActivities,
        // so a RuntimeException here propagates to share's caller.
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        if (!resInfo.isEmpty()) {
            List<Intent> targetedShareIntents = new ArrayList<>();
            List<LabeledIntent> intentList = new ArrayList<>();
            boolean changedDefaultComponent = false;
            for (ResolveInfo resolveInfo : resInfo) {
                Intent targetedShareIntent = new Intent(Intent.ACTION_SEND);
                targetedShareIntent.setType(intent.getType());
                String packageName = resolveInfo.activityInfo.packageName;
                String activityName = getActivityName(resolveInfo);
                // Substring match: a channel key such as com.example.chat hides
                // com.example.chat.ShareActivity as well.
                if (isInviteChannel(activityName))
                    continue;
                // Only the first package that is not a channel becomes the base intent's package;
                // the flag stops later iterations from overriding it.
                if (!changedDefaultComponent) {
                    intent.setPackage(packageName);
                    changedDefaultComponent = true;
                }
                targetedShareIntent.setPackage(packageName);
                targetedShareIntents.add(targetedShareIntent);
                Intent labeledIntent = new Intent();
                labeledIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                labeledIntent.setAction(Intent.ACTION_SEND);
                labeledIntent.setType(intent.getType());
                labeledIntent.putExtra(Intent.EXTRA_TEXT, msg);
                intentList.add(new LabeledIntent(labeledIntent, packageName, resolveInfo.loadLabel(context.getPackageManager()), resolveInfo.icon));
            }
            LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);
            Intent chooserIntent = Intent.createChooser(intent, dialogTitle);
            // EXTRA_INITIAL_INTENTS puts these labeled intents in the chooser alongside the
            // targets resolved for the base intent.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
            context.startActivity(chooserIntent);
        }
        // Reached whether or not any activity resolved, so an empty query still leaves the flag
        // clear for the next call.
        isSharingMore = false;
    }

    /**
     * Each child of invite_friends_channel_order is itself a typed array whose fields are key,
     * handler class, order, display name, an enabled int and an optional icon. Once any channel is
     * loaded, the early return makes later calls no-ops. Because the method is static
     * synchronized, it shares one lock with loadTargets, so concurrent refresh threads cannot load
     * the table twice.
     */
    @SuppressLint("ResourceType")
    private static synchronized void loadChannels(@NonNull Context context) {
        if (targets != null && targets.size() > 0)
            return;
        int resId = R.array.invite_friends_channel_order;
        TypedArray orderInfo = context.getResources().obtainTypedArray(resId);
        final int orderEntryCount = orderInfo.length();
        for (int i = 0; i < orderEntryCount; i++) {
            resId = orderInfo.getResourceId(i, 0);
            TypedArray info = context.getResources().obtainTypedArray(resId);
            final int fieldCount = info.length();
            // A count below 4 is also below 5, so this needs at least five fields and a nonzero
            // int in the fifth. For example, a four-field entry, or one whose fifth field is 0, is
            // skipped.
            if (fieldCount < ARRAY_FIELDS_MIN || fieldCount < ARRAY_FIELDS_EXTENDED || info.getInt(4, 0) == 0) {
                // Each child array is recycled on the skip path and the normal path, and the outer
                // array is recycled after the loop.
                info.recycle();
                continue;
            }
            ShareTarget target = new ShareTarget();
            String key = info.getString(0);
            channelKeys.add(key);
            target.setKey(key);
            target.setHandlerClass(info.getString(1));
            // Narrowed to byte, so a stored order of 200 wraps to -56.
            target.setOrder((byte) info.getInt(2, 0));
            target.setDisplayName(info.getString(3));
            // A channel without this sixth field keeps a null icon unless loadTargets matches an
            // installed app, and a null icon drops it from refresh results.
            if (fieldCount >= ARRAY_FIELDS_WITH_ICON)
                target.setIcon(ContextCompat.getDrawable(context, info.getResourceId(5, 0)));
            targets.add(target);
            info.recycle();
        }
        orderInfo.recycle();
    }

    /**
     * Created lazily by addListener. CopyOnWriteArrayList lets notifyListeners iterate on the
     * refresh thread while listeners are added or removed from other threads.
     */
    private static List<hormonal_2<List<ShareTarget>>> listeners = null;

    public static void addListener(hormonal_2<List<ShareTarget>> listener) {
        if (listeners == null)
            listeners = new CopyOnWriteArrayList<>();
        // Duplicates by equals are ignored, so a listener registered twice is notified once.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    private static void copyToClipboard(@NonNull Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", content);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Formats messageRes with the link from getShareLink, using the target's label as channel and
     * imageHash as hash. It then compares the target key against the constants in a fixed order,
     * and any other key falls through to shareToTarget with no URI. For example, key "copy" puts
     * the message on the clipboard and shows a toast instead of launching anything.
     */
    public static void share(@NonNull Activity activity, @NonNull ShareTarget target, Uri uri, Bitmap bitmap, @StringRes int messageRes, String imageHash) {
        String msg = formatString(activity, messageRes, getShareLink(activity, target.getLabel(), imageHash));
        if (COPY_KEY.equals(target.getKey())) {
            copyToClipboard(activity, msg);
            Toast.makeText(activity, R.string.share_copy_link_tips, Toast.LENGTH_SHORT).show();
        } else if (MORE_KEY.equals(target.getKey())) {
            shareMore(activity, activity.getResources().getString(R.string.share_invite_more_title), uri, msg);
        } else if (MMS_PACKAGE.equals(target.getKey())) {
            // SMS_KEY is passed explicitly, so sendSms's key check passes on this path.
            sendSms(activity, SMS_KEY, msg);
        } else if (WHATSAPP_PICKER.equals(target.getKey())) {
            // The message is passed as both subject and body, here and in the next two branches.
            shareToWhatsapp(activity, bitmap, msg, msg);
        } else if (LINE_PACKAGE.equals(target.getKey())) {
            shareToLine(activity, bitmap, msg, msg);
        } else if (TELEGRAM_PACKAGE.equals(target.getKey())) {
            shareToTelegram(activity, bitmap, msg, msg);
        } else
            shareToTarget(activity, target, null, msg);
    }

    /**
     * Opens an SMS compose screen with the message in the sms_body extra. Any key other than
     * SMS_KEY returns without doing anything.
     */
    private static void sendSms(@NonNull Context context, String key, String msg) {
        if (!SMS_KEY.equals(key))
            return;
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        try {
            // From KitKat on, the intent is pinned to the default SMS app when one is set; a null
            // default leaves it implicit, and both branches attach the same body.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String defaultSMSPackagePath = Telephony.Sms.getDefaultSmsPackage(context);
                if (defaultSMSPackagePath != null)
                    intent.setPackage(defaultSMSPackagePath);
                intent.putExtra("sms_body", msg);
                context.startActivity(intent);
            } else {
                intent.putExtra("sms_body", msg);
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException ex) {
            // When no activity handles smsto: or the pinned package, a toast is shown instead of
            // an exception escaping.
            Toast.makeText(context, R.string.invite_no_sms_client, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called from the refresh thread, so listeners run off the main thread and receive null when
     * no channel could be loaded.
     */
    private static void notifyListeners(List<ShareTarget> result) {
        if (listeners == null)
            return;
        for (hormonal_2<List<ShareTarget>> listener : listeners) {
            listener.escapee(result);
        }
    }

    /**
     * Matches each loaded channel against apps that accept a plain-text ACTION_SEND. It returns
     * the targets that end up with an icon, mutating the shared ShareTarget objects along the way,
     * and returns null rather than an empty list when no channel loaded.
     */
    private static synchronized List<ShareTarget> loadTargets(Context context) {
        loadChannels(context);
        if (targets == null || targets.size() == 0)
            return null;
        List<ShareTarget> result = new ArrayList<>();
        // A null URI yields a text/plain query, and the empty message is enough because only
        // resolution matters.
        List<ResolveInfo> appList = IntentUtils.queryActivities(context, createShareIntent(context, null, ""), 0);

        for (ShareTarget target : targets) {
            for (ResolveInfo resolveInfo : appList) {
                String activityName = getActivityName(resolveInfo);
                if (MAIL_KEY.equals(target.getKey())) {
                    for (String mailPackage : MAIL_PACKAGES) {
                        if (activityName.contains(mailPackage)) {
                            target.setIcon(resolveInfo.loadIcon(context.getPackageManager()));
                            target.setLabel(resolveInfo.loadLabel(context.getPackageManager()).toString());
                            target.setResolveInfo(resolveInfo);
                            // This break leaves only the mail-package loop, so the scan over apps
                            // continues and a later matching app overwrites icon, label and
                            // ResolveInfo. Other keys stop at their first match.
                            break;
                        }
                    }
                } else if (activityName.contains(target.getKey())) {
                    target.setIcon(resolveInfo.loadIcon(context.getPackageManager()));
                    target.setLabel(resolveInfo.loadLabel(context.getPackageManager()).toString());
                    target.setResolveInfo(resolveInfo);
                    break;
                }
            }
            // These three keys get a fixed label, overriding any label copied from a matched app.
            switch (target.getKey()) {
                case MORE_KEY:
                    target.setLabel(context.getResources().getString(R.string.invite_friends_via_more));
                    break;
                case COPY_KEY:
                    target.setLabel(context.getResources().getString(R.string.invite_friends_via_copy));
                    break;
                case MMS_PACKAGE:
                    target.setLabel(context.getResources().getString(R.string.invite_friends_via_mms_1));
                    break;
            }

            // A channel with no resource icon and no matching installed app is left out of the
            // result.
            if (target.getIcon() != null) {
                result.add(target);
            }
        }
        return result;
    }


    /**
     * Sends to TELEGRAM_PACKAGE through a chooser titled with the activity's title. With a bitmap,
     * the image is first inserted into the shared media store and sent as a stream; when insertion
     * returns no path, or there is no bitmap, it falls back to plain text.
     */
    public static void shareToTelegram(Activity activity, Bitmap bitmap, String shareTitle, String shareBody) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(TELEGRAM_PACKAGE);
        if (bitmap != null) {
            // Each call with a bitmap adds a new image to the device's media store.
            String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null);
            if (!TextUtils.isEmpty(path)) {
                Uri imageUri = Uri.parse(path);
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/*");
            } else {
                intent.setType("text/plain");
            }
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
    }

    /**
     * Substring test, so any activity name that contains a channel key counts as a channel.
     */
    private static boolean isInviteChannel(@NonNull String activityName) {
        for (String channelKey : channelKeys) {
            if (activityName.contains(channelKey))
                return true;
        }
        return false;
    }

    /**
     * Loads targets on a new background thread and notifies listeners from that thread. A call
     * made while a load is running starts a thread that returns at once, so it produces no extra
     * notification.
     */
    public static void refresh(@NonNull Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (isRefreshing)
                    return;
                isRefreshing = true;
                notifyListeners(loadTargets(context));
                isRefreshing = false;
            }
        }).start();
    }

    public static void removeListener(hormonal_2<List<ShareTarget>> listener) {
        if (listeners == null)
            return;
        listeners.remove(listener);
    }

    /**
     * Builds the same image-or-text intent as shareToTelegram, pinned to a hard-coded package, and
     * logs any exception instead of throwing.
     */
    private static void shareToWhatsapp(Activity activity, Bitmap bitmap, String shareTitle, String shareBody) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.whatsapp");
        try {
            if (bitmap != null) {
                String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null);

                if (!TextUtils.isEmpty(path)) {
                    Uri imageUri1 = Uri.parse(path);
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri1);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("image/*");
                } else {
                    intent.setType("text/plain");
                }
            } else {
                intent.setType("text/plain");
            }
            intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getShareLink(Context context, String channel, String hash) {
        return PlayStoreLinks.getLink(context, channel, hash);
    }


    /**
     * targetActivity is set when the resolved component is an activity-alias. The real activity's
     * name is preferred, so key matching sees the class that actually runs.
     */
    private static String getActivityName(ResolveInfo resolveInfo) {
        return resolveInfo.activityInfo.targetActivity != null ? resolveInfo.activityInfo.targetActivity : resolveInfo.activityInfo.name;
    }

    /**
     * Targets a fixed chat-selection activity in LINE_PACKAGE with the same image-or-text payload
     * as the other fixed-package senders.
     */
    public static void shareToLine(Activity activity, Bitmap bitmap, String subject, String text) {
        ComponentName cn = new ComponentName(LINE_PACKAGE, "jp.naver.line.android.activity.selectchat.SelectChatActivity");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        if (bitmap != null) {
            String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null);
            if (!TextUtils.isEmpty(path)) {
                Uri imageUri = Uri.parse(path);
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/*");
            } else {
                intent.setType("text/plain");
            }
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Setting the component makes the inner intent explicit, so the chooser can offer only
        // that one activity.
        intent.setComponent(cn);
        activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
    }

    private static Intent createShareIntent(Context context, Uri uri, String msg) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (uri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else
            intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_mail_title));
        // FLAG_ACTIVITY_NEW_TASK lets these intents be started from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Joins the prefix, the package name, a slash and the numeric id; id 42 in com.example.app
     * ends with com.example.app/42.
     */
    public static Uri getResourceUri(Context context, int resourceId) {
        return Uri.parse(ANDROID_RESOURCE_PREFIX + context.getPackageName() + PATH_SEPARATOR + resourceId);
    }

    /**
     * Launches the target's matched activity explicitly with a share intent. A target whose
     * ResolveInfo is still null launches nothing. The mail branch and the general branch both end
     * in the same IntentUtils.startTarget call.
     */
    private static void shareToTarget(@NonNull Context context, ShareTarget target, Uri uri, String msg) {
        Intent intent = createShareIntent(context, uri, msg);
        ResolveInfo resolveInfo = target.getResolveInfo();
        // mail targets are matched against the known mail packages
        if (resolveInfo != null && target.getKey().equals(MAIL_KEY)) {
            for (String mailPackage : MAIL_PACKAGES) {
                if (resolveInfo.activityInfo.packageName.contains(mailPackage)) {
                    IntentUtils.startTarget(context, intent, resolveInfo);
                    return;
                }
            }
        }
        if (resolveInfo != null) {
            IntentUtils.startTarget(context, intent, resolveInfo);
        }
    }
}
