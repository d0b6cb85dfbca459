// Stand-in for TodayStepCounter's BaseClickBroadcast: the base class of the receiver that gets
// notification taps (the app looks for a manifest receiver extending it).
package com.today.step.lib;

import android.content.BroadcastReceiver;

public abstract class BaseClickBroadcast extends BroadcastReceiver {
}
