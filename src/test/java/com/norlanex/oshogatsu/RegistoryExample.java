// Example that does the game's part: Robolectric stands in for Unity's Activity, and Registory is called as the game calls it.
package com.norlanex.oshogatsu;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Robolectric runner provides the Android framework on the JVM, so the Activity and its system
 * services exist without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistoryExample {

    @Test
    public void run() {
        // setupActivity takes the activity through its creation lifecycle, which gives Registory a
        // working Context.
        Activity activity = Robolectric.setupActivity(Activity.class);
        Registory registory = new Registory(activity);
        registory.setLoginCode("ABC123");
        registory.setPassword("hunter2");
        registory.setConfirmationCode("7788");
        // A fresh Registory on the same activity acts like a game restart, so the reads below show
        // what survived rather than what the first object held.
        registory = new Registory(activity);
        System.out.println("login code: " + registory.getLoginCode());
        System.out.println("password: " + registory.getPassword());
        System.out.println("confirmation code: " + registory.getConfirmationCode());
        // These memory figures come from the simulated environment, so they vary from run to run
        // and are printed rather than checked.
        System.out.println("available memory: " + registory.getAvailableMemory());
        System.out.println("native heap allocated: " + registory.getNativeHeapAllocatedSize());
        System.out.println("runtime total memory: " + registory.getRuntimeTotalMemory());
        System.out.println("runtime free memory: " + registory.getRuntimeFreeMemory());
        // delete is called on the reloaded object, and the last line prints what that same object
        // returns afterwards.
        registory.delete();
        System.out.println("after delete: " + registory.getLoginCode() + ", " + registory.getPassword() + ", " + registory.getConfirmationCode());
    }
}
