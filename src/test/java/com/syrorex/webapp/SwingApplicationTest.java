/*
 * Robolectric test checking that starting the application runs the startup restore. With empty
 * preferences the current user becomes the guest with no database id, notifications are on, and
 * the webview-only defaults for PT_TYPE and the toolbar hold.
 */
package com.syrorex.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syrorex.webapp.model.UserInfoModel;
import com.syrorex.webapp.system.resource.SwingSingleton;
import com.syrorex.webapp.system.resource.SwingVariable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwingApplicationTest {

    @Test
    public void startRestoresGuestAndSettings() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SwingApplication);

        // The test never sets this itself, so a usable user here shows that
        // SwingApplication.onCreate ran the restore before the test body.
        UserInfoModel user = SwingSingleton.getInstance().getUserInfoModel();
        assertEquals(SwingVariable.GUEST_ID, user.getUserId());
        assertNull(user.getUserDbId());
        assertTrue(SwingVariable.IS_NOTIFICATION_SETTING);
        assertEquals("M_pt_v3_webview", SwingVariable.PT_TYPE);
        assertTrue(SwingVariable.IS_HIDE_TOOLBAR);
    }
}
