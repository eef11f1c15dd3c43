// Stand-in for android-browser-helper's LauncherActivity, which no registry here serves.
package com.google.androidbrowserhelper.trusted;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public abstract class LauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends ACTION_VIEW; real class launches a Trusted Web Activity.
        startActivity(new Intent(Intent.ACTION_VIEW, getUrlForIntent(getIntent())));
        finish();
    }

    protected abstract Uri getUrlForIntent(Intent intent);
}
