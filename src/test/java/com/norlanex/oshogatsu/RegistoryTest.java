/*
 * Checks under Robolectric that Registory's three credentials can be read back through a new
 * Registory on the same activity, and that delete clears all three. It also checks that available
 * memory equals what the ActivityManager reports. The saved helper writes fixed values and returns
 * a second instance, so every read goes through a simulated restart. The last test checks the
 * package name and that the trilink Manifest's C2D_MESSAGE permission resolves.
 */
package com.norlanex.oshogatsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import com.norlanex.trilink.Manifest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistoryTest {

    /**
     * JUnit creates a new test object for each method, so each test gets its own freshly set-up
     * activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private Registory saved() {
        Registory registory = new Registory(activity);
        registory.setLoginCode("L-123");
        registory.setPassword("secret");
        registory.setConfirmationCode("C-9");
        // The method returns a second instance rather than the writer, so callers only see values
        // that outlive the object that stored them.
        return new Registory(activity);
    }

    @Test
    public void credentialsReadBackAfterRestart() {
        // This check runs before anything is saved, so a missing login code must read as null
        // rather than as a default.
        assertNull(new Registory(activity).getLoginCode());
        Registory restarted = saved();
        assertEquals("L-123", restarted.getLoginCode());
        assertEquals("secret", restarted.getPassword());
        assertEquals("C-9", restarted.getConfirmationCode());
    }

    @Test
    public void deleteRemovesAllThree() {
        // Deleting through the restarted instance and then reading through a third shows that the
        // removal also outlives the object.
        saved().delete();
        Registory restarted = new Registory(activity);
        assertNull(restarted.getLoginCode());
        assertNull(restarted.getPassword());
        assertNull(restarted.getConfirmationCode());
    }

    @Test
    public void availableMemoryIsWhatTheActivityManagerReports() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = 123456789L;
        // The shadow replaces the memory info that the ActivityManager hands out, so 123456789 is
        // the exact value Registory must return.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        assertEquals(123456789L, new Registory(activity).getAvailableMemory());
    }

    @Test
    public void appDeclaresTheC2dMessagePermission() throws Exception {
        // getPermissionInfo throws NameNotFoundException when the permission is undeclared, which
        // is why the method declares throws Exception.
        assertEquals("com.norlanex.trilink", activity.getPackageName());
        assertEquals(Manifest.permission.C2D_MESSAGE,
                activity.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).name);
    }
}
