package com.umeng.fb.a;

import android.view.View;

final class d
  implements View.OnClickListener
{
  final a_2 a;

  d(a_2 paramReplyAdapter)
  {
    this.a = paramReplyAdapter;
  }

  /**
   * Dismisses the adapter's field h when clicked.
   */
  public final void onClick(View paramView)
  {
    this.a.h.dismiss();
  }
}
