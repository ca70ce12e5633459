package com.umeng.fb.a;

import android.view.View;
import android.widget.ImageView;

import com.umeng.fb.e.m;

final class g extends f
{
  ImageView a;
  final a_2 b_3;

  private g(a_2 paramReplyAdapter)
  {
    super(paramReplyAdapter, (byte)0);
    this.b_3 = paramReplyAdapter;
  }

  g(a_2 paramReplyAdapter, byte paramByte)
  {
    this(paramReplyAdapter);
  }

  public final void onClick(View paramView)
  {
    super.onClick(paramView);
    // Only taps on the image itself are handled; other views go to the base class alone.
    if (paramView == this.a)
      a_2.access$4300(this.b_3, i.b);
  }

  public final void a(View paramView)
  {
    super.a(paramView);
    com.umeng.fb.i.b.a(this.b_3.e);
    this.a = ((ImageView)paramView.findViewById(com.umeng.fb.i.b.a("umeng_fb_reply_image")));
    this.a.setOnClickListener(this);
  }

  public final void a(m paramReply)
  {
    super.a(paramReply);
    com.umeng.fb.d.a_2 localLoader = this.b_3.g;
    String str = com.umeng.fb.i.d.b(this.b_3.e, paramReply.b);
    ImageView localImageView = this.a;
    a_2 localReplyAdapter = this.b_3;
    // Image is loaded from the path derived from field b of the reply.
    localLoader.a(str, localImageView, a_2.b(this.b_3.e));
  }
}
