package com.umeng.fb.a;

import android.os.Handler;
import android.os.Message;

final class c extends Handler
{
  final a_2 a;

  c(a_2 paramReplyAdapter)
  {
    this.a = paramReplyAdapter;
  }

  /**
   * What 0 stops current playback if the player is playing; what 1 refreshes the rows; other codes
   * do nothing.
   */
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    default:
      return;
    case 0:
      a_2.access$4200(this.a);
      if ((this.a.f != null) && (this.a.f.g()))
      {
        this.a.f.f();
      }
      return;
    case 1:
    }
    this.a.notifyDataSetChanged();
  }
}
