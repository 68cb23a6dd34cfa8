/*
 * Drives the app under Robolectric against a local StandIn HTTP server, whose address each test's
 * setup writes into the ttqw.baseUrl system property before the app is touched. The first test
 * checks that the launch shows no update offer until the server's version code is raised to 2. It
 * then closes the offer and goes through settings to the download screen, where it checks the
 * installer intent's type and the downloaded archive. The second test turns on the server's
 * askPhoneBinding rule and mobile data, fills in the first-run profile, and checks that the
 * server's user now has a phone number. Views are looked up by resource name through id(), so a
 * renamed layout id fails at lookup rather than at compile time.
 */
package com.belnelin.ttqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.jaltetix.comm_dealer.util.PathUtil;

import java.io.File;
import java.util.zip.ZipFile;

import server.StandIn;

/** The update offer on the start and in settings, and the one-tap phone binding of the first-run profile. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeAndPhoneTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        // StandIn.start(0) returns the port that is spliced into the URL, so each test talks to
        // its own freshly started server.
        System.setProperty("ttqw.baseUrl", "http://127.0.0.1:" + StandIn.start(0) + "/");
        AppStart.forgetFileRoots();
    }

    @After
    public void stopBackend() {
        // Stopping after every test lets the next @Before start a server with its initial state
        // again.
        StandIn.stop();
    }

    @Test
    public void newerVersionIsOfferedClosedThenDownloadedForTheInstaller() throws Exception {
        // The tests that follow expect the splash to lead straight to TabsActivity, so the session
        // is set up before launching.
        AppStart.signIn();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Activity tabs = AppStart.follow(AppStart.launch(launcher.setClassName(app, app.getPackageName() + ".activity.SplashActivity")));
        assertEquals("TabsActivity", tabs.getClass().getSimpleName());
        // With the server's initial version, no UpdateDialog may be among the shown dialogs.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.getClass().getSimpleName().equals("UpdateDialog")));

        // Raising the code to 2 is what makes the next launch offer an update; the downloaded file
        // is later expected as ttqw-2.apk, matching this number.
        StandIn.state().db.getJSONObject("version").put("code", 2);
        AppStart.launch(new Intent().setClassName(app, app.getPackageName() + ".activity.main.TabsActivity"));
        AppStart.run();
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("UpdateDialog", update.getClass().getSimpleName());
        update.findViewById(id("iv_close")).performClick();
        AppStart.run();
        // This passes only if some other dialog was shown after the close, so closing the offer
        // must not leave UpdateDialog as the latest shown dialog.
        assertNotSame(update, ShadowDialog.getLatestDialog());

        Activity settings = AppStart.launch(new Intent().setClassName(app, app.getPackageName() + ".activity.my.SettingActivity"));
        settings.findViewById(id("ll_version")).performClick();
        AppStart.run();
        ShadowDialog.getLatestDialog().findViewById(id("tv_go")).performClick();
        Activity download = AppStart.follow(settings);
        assertEquals("DialogNewVersionActivity", download.getClass().getSimpleName());
        download.findViewById(id("tv_go")).performClick();
        // Permissions are granted on the download screen before the run that should start the
        // installer.
        AppStart.grant(download);
        AppStart.run();
        Intent install = shadowOf(download).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The name ties back to version code 2, and the ZipFile check fails unless the file is a
        // readable archive containing the asset.
        File apk = new File(PathUtil.getDownloadDir(download), "ttqw-2.apk");
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(zip.getEntry("assets/version.json") != null);
        }
    }

    @Test
    public void firstRunProfileAskedForAPhoneBindsItByOneTapAndFinishes() throws Exception {
        AppStart.signIn();
        StandIn.state().rules().put("askPhoneBinding", true);
        // Mobile data is reported on before the profile screen starts, alongside the
        // askPhoneBinding rule set just above.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(true);
        Activity sex = AppStart.launch(new Intent().setClassName(app, app.getPackageName() + ".activity.SexActivity"));
        AppStart.run();
        sex.findViewById(id("re_left")).performClick();
        // Index 1 is the second laid-out row of each list, not an adapter position.
        clickRow(sex, "rv_age", 1);
        clickRow(sex, "rv_work", 1);
        sex.findViewById(id("img_go")).performClick();
        Activity tabs = AppStart.follow(sex);
        // The pattern needs 11 digits with a leading 1, for example 13800000000.
        assertTrue(StandIn.state().user().getString("phone").matches("1\\d{10}"));
        assertEquals("TabsActivity", tabs.getClass().getSimpleName());
    }

    /**
     * getChildAt counts only rows currently laid out, so the index must be on screen.
     */
    private void clickRow(Activity activity, String list, int index) {
        ((ViewGroup) activity.findViewById(id(list))).getChildAt(index).findViewById(id("tv_name")).performClick();
    }

    private int id(String name) {
        // getIdentifier yields 0 for an unknown name; findViewById(0) then gives null and the
        // caller's performClick throws.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }
}
