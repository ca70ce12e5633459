package com.umeng.fb.a;

import android.view.View;
import android.widget.TextView;

import com.umeng.fb.e.m;

final class h extends f
{
  TextView a;
  final a_2 b;

  private h(a_2 paramReplyAdapter)
  {
    super(paramReplyAdapter, (byte)0);
    this.b = paramReplyAdapter;
  }

  h(a_2 paramReplyAdapter, byte paramByte)
  {
    this(paramReplyAdapter);
  }

  public final void a(View paramView)
  {
    super.a(paramView);
    // Binds the text view located by the id from com.umeng.fb.h.d.
    this.a = ((TextView)paramView.findViewById(com.umeng.fb.h.d.a(this.b.e)));
  }

  public final void a(m paramReply)
  {
    super.a(paramReply);
    // Shows field a of the reply as the text.
    this.a.setText(paramReply.a);
  }
}
