/*
 * Runs the plugin calls in a Unity caller's order (initialize, add mod, check install, open app),
 * using the mod file and app package passed as system properties, then prints every activity start
 * the calls recorded.
 */
package com.dv.minecraftplugin_main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Does the Unity player's part: mvn -q test -Dtest=UnityExample -Dmod=FILE -Dapp=PACKAGE */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        String appPackage = System.getProperty("app");
        MinecraftPlugin.Initialize(app.getApplicationContext());
        MinecraftPlugin.AddMod(System.getProperty("mod"));
        System.out.println("IsAppInstalled(" + appPackage + "): " + MinecraftPlugin.IsAppInstalled(appPackage));
        MinecraftPlugin.OpenApp(appPackage);
        // The loop drains the started-activity queue until it returns null, printing each intent
        // as a URI string.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("started: " + i.toUri(0));
        }
    }
}
