/*
 * Robolectric tests for SwingVariable's restore from default shared preferences, its push on and
 * off switches, and its URL builders. The helpers write preference values with commit, so they are
 * stored synchronously before resetDataByUserData reads them. They then return the state the
 * restore left in SwingSingleton or in the static flags. Because that state is static and shared
 * between tests, a test that changes a flag puts it back in a finally block.
 */
package com.syrorex.webapp.system.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.onesignal.OneSignal;
import com.syrorex.webapp.model.UserInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SwingVariableTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    /**
     * Writes both ids, restores, and returns the model the singleton now holds; a null id removes
     * the key, as SharedPreferences treats a null string.
     */
    private UserInfoModel restore(String userId, String userDbId) {
        prefs.edit().putString(SwingVariable.ID_PROPERTY, userId)
                .putString(SwingVariable.ID_DB_ID_PROPERTY, userDbId).commit();
        SwingVariable.resetDataByUserData(context);
        return SwingSingleton.getInstance().getUserInfoModel();
    }

    /**
     * Saves the raw push switch value, restores, and reports the resulting
     * IS_NOTIFICATION_SETTING; null removes the key.
     */
    private boolean pushAfterRestore(String saved) {
        prefs.edit().putString("Notification_switch_data", saved).commit();
        SwingVariable.resetDataByUserData(context);
        return SwingVariable.IS_NOTIFICATION_SETTING;
    }

    @Test
    public void resetRestoresSavedUser() {
        // Two users in a row show that each restore replaces the previous values rather than
        // keeping the first ones.
        UserInfoModel alice = restore("alice", "7");
        assertEquals("alice", alice.getUserId());
        assertEquals("7", alice.getUserDbId());

        UserInfoModel bob = restore("bob", "12");
        assertEquals("bob", bob.getUserId());
        assertEquals("12", bob.getUserDbId());
    }

    @Test
    public void resetFallsBackToGuestWithoutDbId() {
        // An empty or missing user id gives the guest even though a db id of 7 is stored, so that
        // stored db id is dropped and left null.
        UserInfoModel empty = restore("", "7");
        assertEquals(SwingVariable.GUEST_ID, empty.getUserId());
        assertNull(empty.getUserDbId());

        UserInfoModel missing = restore(null, "7");
        assertEquals(SwingVariable.GUEST_ID, missing.getUserId());
        assertNull(missing.getUserDbId());
    }

    @Test
    public void resetReadsPushSetting() {
        // disabled turns push off, while enabled and a missing key both leave it on, so push
        // defaults to on.
        assertFalse(pushAfterRestore("disabled"));
        assertTrue(pushAfterRestore("enabled"));
        assertTrue(pushAfterRestore(null));
    }

    @Test
    public void resetFollowsWebviewOnlyFlag() {
        // With IS_WEBVIEW_ONLY off, restore picks the push-only PT_TYPE and leaves IS_HIDE_TOOLBAR
        // false; the finally block restores the true defaults the other tests expect.
        try {
            SwingVariable.IS_WEBVIEW_ONLY = false;
            SwingVariable.IS_HIDE_TOOLBAR = false;
            SwingVariable.resetDataByUserData(context);
            assertEquals("M_pt_v3_pushOnly", SwingVariable.PT_TYPE);
            assertFalse(SwingVariable.IS_HIDE_TOOLBAR);
        } finally {
            SwingVariable.IS_WEBVIEW_ONLY = true;
            SwingVariable.IS_HIDE_TOOLBAR = true;
        }
    }

    @Test
    public void disableAndEnablePushAgreeWithRestoreAndTellOneSignal() {
        // Verbose logcat logging makes OneSignal write its setSubscription() call to the log where
        // ShadowLog captures it; clearing first means only messages from the next call count.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        ShadowLog.clear();
        SwingVariable.disablePush(context);
        assertFalse(SwingVariable.IS_NOTIFICATION_SETTING);
        assertEquals("disabled", prefs.getString("Notification_switch_data", null));
        // Restoring afterwards shows that the value disablePush stored reads back as off, not just
        // that the static flag changed.
        SwingVariable.resetDataByUserData(context);
        assertFalse(SwingVariable.IS_NOTIFICATION_SETTING);
        assertTrue(oneSignalQueuedSubscription());

        ShadowLog.clear();
        SwingVariable.enablePush(context);
        assertTrue(SwingVariable.IS_NOTIFICATION_SETTING);
        assertEquals("enabled", prefs.getString("Notification_switch_data", null));
        SwingVariable.resetDataByUserData(context);
        assertTrue(SwingVariable.IS_NOTIFICATION_SETTING);
        assertTrue(oneSignalQueuedSubscription());
    }

    /**
     * Detects a OneSignal subscription change by scanning the captured log messages for
     * setSubscription().
     */
    private static boolean oneSignalQueuedSubscription() {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("setSubscription()"));
    }

    @Test
    public void serverUrlAddsOneLeadingSlash() {
        // The base has no trailing slash, so a page gets exactly one joining slash whether or not
        // it already starts with one.
        SwingSingleton.getInstance().setWebServerUrl("https://app.example.test");
        assertEquals("https://app.example.test", SwingVariable.getServerHttpUrl());
        assertEquals("https://app.example.test/a.do", SwingVariable.getServerHttpUrl("a.do"));
        assertEquals("https://app.example.test/a.do", SwingVariable.getServerHttpUrl("/a.do"));
    }

    @Test
    public void swingServerUrlsAndUserAgent() {
        // The API URL puts a fixed version path segment between the host and the page, while the
        // context URL joins the page directly.
        assertEquals("https://www.swing2app.co.kr/a.do", SwingVariable.getSwingContextServerHttpUrl("a.do"));
        assertEquals("https://www.swing2app.co.kr/v2_2015_11_21/a.do", SwingVariable.getSwingAPIServerHttpUrl("a.do"));
        assertEquals("/Hustay.Swing.AND.YOUR_APP_ID", SwingVariable.getUserAgent());
    }
}
