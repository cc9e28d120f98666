package com.dv.minecraftplugin_main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

public class MinecraftPlugin {

    private static Context context;

    public static void Initialize(Context context){
        MinecraftPlugin.context = context;
    }

    public static void AddMod(String file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Start the activity in a new task and grant read access to the provided data.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Setting type of external file you provide via an intent to an external program
        intent.setType("file/*");
        Log.d("Unity", "minecraft://?import="+file);
        Log.d("Unity", Uri.parse("minecraft://?import="+file).toString());
        // The path is percent-encoded except for slashes, so "/a b.zip" becomes "/a%20b.zip". The
        // log lines above print the unencoded form.
        intent.setData(Uri.parse("minecraft://?import="+Uri.encode(file, "/")));
        context.startActivity(intent);
    }


    public static boolean IsAppInstalled(String appPackage) {

        PackageManager packageManager = context.getPackageManager();
        return isPackageInstalled(appPackage, packageManager);
    }

    public static void OpenApp(String appPackage){
        startNewActivity(appPackage);
    }

    private static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // Flags 0 asks for no extra details. The call matters only because it throws when the
            // package is absent.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void startNewActivity(String packageName) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent == null) {
            launchIntent = new Intent(Intent.ACTION_VIEW);
            launchIntent.setData(Uri.parse("market://details?id=" + packageName));
        }
        // Android requires a new task when starting an activity from a context that is not an
        // Activity.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchIntent);
    }

}
