/*
 * Routes every launch intent's data link through LaunchPolicy, so a null intent or link opens
 * HOME.
 */
package com.talnora.crowncackle;

import android.content.Intent;
import android.net.Uri;

import com.google.androidbrowserhelper.trusted.LauncherActivity;

public final class MainActivity extends LauncherActivity {
    @Override
    protected Uri getUrlForIntent(Intent intent) {
        return Uri.parse(LaunchPolicy.forIntent(intent == null ? null : intent.getDataString()));
    }
}
