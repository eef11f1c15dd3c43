/*
 * Robolectric tests that run MainActivity through the stub LauncherActivity. Each launch intent
 * must first resolve to MainActivity; the activity is then built, and the URL of the VIEW intent
 * it starts is compared with the link LaunchPolicy should give. Other tests read the asset
 * statement through manifest meta-data and call LaunchPolicy.forIntent directly with links that
 * pass or fail its checks.
 */
package com.talnora.crowncackle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String HOME = LaunchPolicy.HOME;
    private static final String BASE = LaunchPolicy.BASE;
    private final Application app = RuntimeEnvironment.getApplication();

    private String open(Intent intent) {
        intent.setPackage(app.getPackageName());
        // Fails early if the manifest's intent filters do not route this intent to MainActivity.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // setup() runs onCreate, which in the stub starts the VIEW intent and finishes the
        // activity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing() && Intent.ACTION_VIEW.equals(opened.getAction()));
        System.out.println("MainActivity opened " + opened.getDataString());
        return opened.getDataString();
    }

    @Test
    public void launcherOpensHome() {
        assertEquals(HOME, open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)));
        assertEquals(R.style.AppLaunchTheme, app.getApplicationInfo().theme);
    }

    @Test
    public void roomLinkOpensRoom() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(BASE + "?room=abc123&v=2.0"));
        // The expected link shows the room code upper-cased and appended to HOME along with v.
        assertEquals(HOME + "&room=ABC123&v=2.0", open(view.addCategory(Intent.CATEGORY_BROWSABLE)));
    }

    @Test
    public void assetStatementResolvesThroughMetaData() throws Exception {
        String statement = app.getString(app.getPackageManager().getApplicationInfo(app.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getInt("asset_statements"));
        assertTrue(statement, statement.matches(
                ".*\"delegate_permission/common.handle_all_urls\".*\"site\": \"https://app-host.example\".*"));
    }

    @Test
    public void policyKeepsLastValidVersionAndOpensHomeAloneForLinkFailingAnyCheck() {
        // The expected link shows that host case and port 443 are accepted, that v=bad! and the
        // bare x are skipped, and that the later valid v=2.1 replaces v=1.
        assertEquals(HOME + "&room=ABC123&v=2.1",
                LaunchPolicy.forIntent("https://APP-HOST.example:443?room=abc123&v=1&v=2.1&v=bad!&x"));
        String[] links = {null, BASE + "?v=1&x=" + "a".repeat(2048), "http://app-host.example/?v=1",
                "https://other.example/?v=1", "https://app-host.example:8443/?v=1", BASE + "x?v=1",
                "https://u@app-host.example/?v=1", BASE + "?room=abc12", BASE + "?room=abc123&room=def456",
                BASE + "?v=%zz"};
        // Each link breaks one rule and must give HOME alone: null, too long, wrong scheme, host
        // or port, extra path, user info, short or repeated room, or a bad escape.
        for (String link : links) {
            assertEquals(link, HOME, LaunchPolicy.forIntent(link));
        }
    }
}
