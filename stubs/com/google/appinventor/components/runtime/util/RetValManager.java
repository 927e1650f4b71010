// Stand-in for App Inventor's RetValManager, the channel back to the companion (live-testing) app,
// which is not rebuilt: errors sent to it are logged.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
    public static void sendError(String error) {
        Log.e("RetValManager", "sendError: " + error);
    }
}
