package com.umeng.fb.a;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.fb.e.m;

final class e extends f
{
  View a;
  View b_3;
  TextView c;
  final a_2 d;

  private e(a_2 paramReplyAdapter)
  {
    super(paramReplyAdapter, (byte)0);
    this.d = paramReplyAdapter;
  }

  e(a_2 paramReplyAdapter, byte paramByte)
  {
    this(paramReplyAdapter);
  }

  public final void onClick(View paramView)
  {
    super.onClick(paramView);
    if (paramView == this.a)
    {
      // Player is created lazily on the first audio tap and reused afterwards.
      if (this.d.f == null)
        this.d.f = com.umeng.fb.b.a_2.a(this.d.e);
      a_2.access$4200(this.d);
      AnimationDrawable localAnimationDrawable = (AnimationDrawable)this.b_3.getBackground();
      // Tapping the row that is already playing only stops it; tapping another row stops the old
      // one and starts this one.
      if (this.d.f.g())
      {
        this.d.f.f();
        // Same animation as the current one means this was a stop request, so playback is not
        // restarted.
        if ((this.d.c != null) && (localAnimationDrawable.equals(this.d.c)))
          return;
      }
      this.d.c = localAnimationDrawable;
      this.d.c.start();
      this.d.f.b(i.b);
    }
  }

  public final void a(View paramView)
  {
    super.a(paramView);
    com.umeng.fb.i.b.a(this.d.e);
    // The play listener goes on the whole audio layout, so taps anywhere on it are caught.
    this.a = paramView.findViewById(com.umeng.fb.i.b.a("umeng_fb_reply_audio_layout"));
    com.umeng.fb.i.b.a(this.d.e);
    this.b_3 = paramView.findViewById(com.umeng.fb.i.b.a("umeng_fb_reply_audio_play_anim"));
    com.umeng.fb.i.b.a(this.d.e);
    this.c = ((TextView)paramView.findViewById(com.umeng.fb.i.b.a("umeng_fb_reply_audio_duration")));
    this.a.setOnClickListener(this);
  }

  public final void a(m paramReply)
  {
    super.a(paramReply);
    // Duration is truncated to whole units and shown with a trailing quote mark, so 3.7 shows as
    // 3".
    this.c.setText((int)paramReply.e + "\"");
    a_2 localReplyAdapter = this.d;
    // Layout width is derived from the duration; height wraps its content.
    int i = a_2.access$3900(this.d.e, (int)paramReply.e);
    RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(i, -2);
    this.a.setLayoutParams(localLayoutParams);
    if (!com.umeng.fb.c.a_2.a(this.d.e).d());
  }
}
