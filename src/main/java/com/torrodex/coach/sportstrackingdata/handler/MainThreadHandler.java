package com.torrodex.coach.sportstrackingdata.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler bound to the main looper, so its messages are handled on the UI thread.
 */
public class MainThreadHandler extends Handler {

  public MainThreadHandler(Handler.Callback callback) {
    super(Looper.getMainLooper(), callback);
  }
}
