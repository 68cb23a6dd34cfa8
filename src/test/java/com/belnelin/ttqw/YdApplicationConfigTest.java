/*
 * Checks that YdApplication reads its switches and guide-page URLs from a stored ConfigResult, and
 * that it derives the login state from the stored user. Each test takes the running application
 * from RuntimeEnvironment, writes to it through setters, then reads back through its accessors.
 */
package com.belnelin.ttqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belnelin.ttqw.entity.ConfigItemEntity;
import com.belnelin.ttqw.http.result.ConfigResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class YdApplicationConfigTest {

    /**
     * Builds one config row: contentKey is the name the application looks up, and contentValue is
     * the raw string it interprets.
     */
    private static ConfigItemEntity item(String key, String value) {
        ConfigItemEntity e = new ConfigItemEntity();
        e.contentKey = key;
        e.contentValue = value;
        return e;
    }

    @Test
    public void storedConfigDrivesTheSwitchesAndGuidePages() {
        YdApplication app = (YdApplication) RuntimeEnvironment.getApplication();
        ConfigResult config = new ConfigResult();
        config.data = new ArrayList<>();
        // "1" turns a hide switch on and "0" leaves it off, as the two assertions below check.
        config.data.add(item("hide_upload_tab", "1"));
        config.data.add(item("hide_invite", "0"));
        config.data.add(item("guide_5", "http://guide/5"));
        app.setConfigResult(config);

        assertTrue(app.isUploadTabHidden());
        assertFalse(app.isInviteHidden());
        assertEquals("http://guide/5", app.getGuideUrl(5));
        // A guide page with no matching row gives the empty string, not null.
        assertEquals("", app.getGuideUrl(6));
    }

    @Test
    public void loginFollowsTheStoredUserAndLogoutClearsIt() {
        YdApplication app = (YdApplication) RuntimeEnvironment.getApplication();
        com.belnelin.ttqw.entity.my.UserEntity user = new com.belnelin.ttqw.entity.my.UserEntity();
        user.userId = 42;
        app.setUserEntity(user);
        assertTrue(app.isLogin());
        assertEquals(42, app.getUserEntity().userId);

        // Logging out must drop the stored user, so isLogin turns false again.
        app.onUserLoggedOut();
        assertFalse(app.isLogin());
    }
}
