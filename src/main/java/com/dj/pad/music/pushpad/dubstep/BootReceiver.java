/*
 * For any broadcast delivered, passes the context and 20 to AlarmScheduler.scheduleAlarm, without
 * checking the intent's action.
 */
package com.dj.pad.music.pushpad.dubstep;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dj.pad.music.pushpad.dubstep.utilities.AlarmScheduler;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        /* Setting the alarm here */
        AlarmScheduler.scheduleAlarm(context, 20);
    }
}
