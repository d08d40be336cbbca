package com.dj.pad.music.pushpad.dubstep.utilities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import com.dj.pad.music.pushpad.dubstep.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Share, link and log helpers. The int "kind" given to the share calls picks the channel: 0 a
 * social app (plain text share), 1 SMS, 2 mail.
 */
public class AppUtils {

    private static final String FACEBOOK_PAGE = "https://www.facebook.com/PAGE_ID";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    /**
     * Day stamp such as 2024-03-09; two dates of the same day give the same string.
     */
    public static String formatDate(Date date) {
        // Locale.US keeps the digits Western on any device locale. A new SimpleDateFormat is made
        // per call because the class is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /**
     * The page opens in the Facebook app when it is installed, in the browser otherwise.
     */
    public static String getFacebookUrl(Context context) {
        try {
            // Only whether this throws NameNotFoundException matters; the returned package info is
            // discarded.
            context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
            // The app link wraps the full web address, so both branches lead to the same page.
            return "fb://facewebmodal/f?href=" + FACEBOOK_PAGE;
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_PAGE;
        }
    }

    private static String storeLink(Context context) {
        // Built from the running package name, so it follows whichever application id is
        // installed.
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    private static Intent textIntent(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The text/plain type is what lets every text-taking app match.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    /**
     * Offers the share message and the store link to any app that takes text.
     */
    public static void shareApp(Activity activity, Resources resources) {
        Intent intent = textIntent(resources.getString(R.string.app_name),
                resources.getString(R.string.message_share1) + " " + storeLink(activity));
        activity.startActivity(Intent.createChooser(intent, resources.getString(R.string.app_name)));
    }

    /**
     * Sends the share message straight to the app with that package; when it is not installed,
     * the chooser offers every app instead.
     */
    public static void shareWithPackage(Activity activity, String packageName, int kind) {
        Resources resources = activity.getResources();
        Intent intent = textIntent(resources.getString(R.string.app_name),
                resources.getString(R.string.message_share1) + " " + storeLink(activity));
        // setPackage limits resolution to that one app. When nothing there matches, startActivity
        // throws ActivityNotFoundException.
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The package must be cleared first, or the chooser would again resolve only to the
            // missing app.
            intent.setPackage(null);
            activity.startActivity(Intent.createChooser(intent, resources.getString(R.string.app_name)));
        }
    }

    /**
     * Shares the link (the store link when empty) with the given title through the Facebook app,
     * or through Facebook's web share page when the app is not installed.
     */
    public static void shareFacebook(Activity activity, int kind, String title, String link) {
        // A null or empty link falls back to the store link.
        String url = (link == null || link.length() == 0) ? storeLink(activity) : link;
        Intent intent = textIntent(title, url);
        intent.setPackage(FACEBOOK_PACKAGE);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(url))));
        }
    }

    /**
     * Writes a message to "to" by SMS (kind 1) or mail (kind 2); the text ends with the store link.
     * direct starts the default app, otherwise a chooser is shown.
     */
    public static void shareText(Activity activity, String subject, String text, String to, int kind,
            boolean direct) {
        String body = text + " " + storeLink(activity);
        Intent intent;
        if (kind == 1) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + to));
            // SMS apps read the body from "sms_body", not from EXTRA_TEXT.
            intent.putExtra("sms_body", body);
        } else if (kind == 2) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);
        } else {
            // Any other kind, 0 included, becomes a plain text share.
            intent = textIntent(subject, body);
        }
        activity.startActivity(direct ? intent : Intent.createChooser(intent, subject));
    }

    public static void logMessage(Context context, String message) {
        // The package name is the log tag, so filtering logcat by it catches these messages.
        Log.d(context.getPackageName(), message);
    }
}
