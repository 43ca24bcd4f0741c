/*
 * Reacts to the device finishing boot, including the locked boot phase before the user unlocks, by
 * asking NotificationWorker to schedule its work; any other broadcast action is ignored.
 */
package com.bririlor.weatherlive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bririlor.weatherlive.worker.NotificationWorker;

import kotlin.jvm.internal.Intrinsics;

/**
 * A receiver to get the trigger of boot complete.
 */
public final class BootReceiver extends BroadcastReceiver {

  @Override public void onReceive(Context context, Intent intent) {
    if (context == null) {
      Intrinsics.checkNotNullParameter(context, "context");
      throw null;
    }
    if (intent == null) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      throw null;
    }
    // Any action other than these two returns without scheduling, so other broadcasts delivered to
    // this receiver have no effect.
    if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED") &&
        !Intrinsics.areEqual(intent.getAction(), "android.intent.action.LOCKED_BOOT_COMPLETED")) {
      return;
    }
    NotificationWorker.Companion.schedule();
  }
}
