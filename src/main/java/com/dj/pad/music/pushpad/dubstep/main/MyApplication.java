/*
 * Application class that installs multidex before anything else runs, keeps a static reference to
 * itself, configures the Batch SDK and schedules the reminder alarm on each process start.
 */
package com.dj.pad.music.pushpad.dubstep.main;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.batch.android.Batch;
import com.batch.android.Config;
import com.dj.pad.music.pushpad.dubstep.utilities.AlarmScheduler;

public class MyApplication extends MultiDexApplication {
    private static MyApplication instance;

    public boolean enabled = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing in attachBaseContext makes secondary dex files loadable before onCreate and
        // any other component run.
        MultiDex.install(this);
    }

    @Override public void onCreate() {
        super.onCreate();
        instance = this;

        Batch.setConfig(new Config("YOUR_BATCH_API_KEY"));
        // The daily reminder, as BootReceiver sets it again after a reboot.
        AlarmScheduler.scheduleAlarm(this, 20);

    }

}
