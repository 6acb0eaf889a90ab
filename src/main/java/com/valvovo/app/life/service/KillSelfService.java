/*
 * Waits for a delay taken from the starting intent, then launches the given package's launch
 * activity and stops itself. A null intent stops the service at once without scheduling anything.
 */
package com.valvovo.app.life.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class KillSelfService extends Service {

    private String packageName;
    /**
     * Static, so it is shared by every instance, and each start overwrites it.
     */
    private static long delayMillis = 2000;
    /**
     * Built without a Looper argument, so it posts to the thread that created the service.
     */
    private Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Falls back to 2000 ms when the extra is absent.
        delayMillis = intent.getLongExtra("Delayed", 2000);
        packageName = intent.getStringExtra("PackageName");
        // relaunch the given package after the delay, then stop this service
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
                startActivity(intent);
                stopSelf();
            }
        }, delayMillis);
        // Uses the base class's default start mode, not the START_NOT_STICKY returned for a null
        // intent.
        return super.onStartCommand(intent, flags, startId);
    }
}
