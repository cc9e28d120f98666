/*
 * Robolectric tests that drive MinecraftPlugin's static calls against a simulated Android
 * application and check the activity intents it starts. setUp initializes the plugin with the app
 * before each test and registers one launcher activity, so "com.example.game" counts as installed
 * and "com.example.absent" does not. Each test reads the started intents back from the shadow
 * application's queue, in the order they were started.
 */
package com.dv.minecraftplugin_main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MinecraftPluginTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The plugin is given the application before any of its other calls are made.
        MinecraftPlugin.Initialize(app);
        ComponentName main = new ComponentName("com.example.game", "com.example.game.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering the activity makes the package visible to the package manager; the
        // MAIN/LAUNCHER filter added next lets a launch intent for the package resolve to Main.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private Intent started() {
        // Each call takes one intent off the queue and returns null once it is empty.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void addModStartsImportOfWholeFileName() {
        // Spaces, '&', '#' and '+' would split or alter a raw URI query, so the test checks that
        // the decoded "import" parameter is still the whole path.
        String file = "/sdcard/Maps & Mods/#1 a+b.mcaddon";
        MinecraftPlugin.AddMod(file);
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("minecraft", intent.getData().getScheme());
        assertEquals(file, intent.getData().getQueryParameter("import"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags());
    }

    @Test
    public void isAppInstalledAsksThePackageManager() {
        assertTrue(MinecraftPlugin.IsAppInstalled("com.example.game"));
        assertFalse(MinecraftPlugin.IsAppInstalled("com.example.absent"));
    }

    @Test
    public void openAppLaunchesInstalledAppElseStorePage() {
        MinecraftPlugin.OpenApp("com.example.game");
        Intent launch = started();
        assertEquals("com.example.game.Main", launch.getComponent().getClassName());
        // This second started() call yields the store intent because the launch intent was already
        // taken.
        MinecraftPlugin.OpenApp("com.example.absent");
        Intent store = started();
        assertEquals("market://details?id=com.example.absent", store.getDataString());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
