/*
 * Checks under Robolectric that setting up GameActivity registers SDK objects by name. The name
 * "OPPOSDK" must give the OPPOSDK singleton, while "Allot" gives null. The Allot class must be the
 * first of the seven modules logged as skipped under the YMSDK tag.
 */
package com.ym.sdk.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ym.game.GameActivity;
import com.ym.sdk.YMSDK;
import com.ym.sdk.oppo.OPPOSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SDKRegisterTest {
    @Test
    public void registrationsAreRoutedByNameAndLevelAndMissingModulesSkipped() {
        Robolectric.buildActivity(GameActivity.class).setup();

        assertSame(OPPOSDK.getInstance(), YMSDK.getSdkObject("OPPOSDK"));
        assertNull(YMSDK.getSdkObject("Allot"));
        List<String> skipped = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YMSDK")) {
            if (item.msg.startsWith("skip ")) {
                // The second space-separated word is kept with any colon removed, so "skip a.B: x"
                // yields "a.B".
                skipped.add(item.msg.split(" ")[1].replace(":", ""));
            }
        }
        // Highest level first: the Allot module (Integer.MAX_VALUE) before the level-50 ones.
        assertEquals("com.ym.sdk.allot.AllotSDK", skipped.get(0));
        assertEquals(7, skipped.size());
    }
}
