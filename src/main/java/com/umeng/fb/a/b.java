package com.umeng.fb.a;

import com.umeng.fb.e.l;

/**
 * Listener that refreshes the adapter's rows whenever its callback fires.
 */
final class b
  implements l
{
  final a_2 a;

  b(a_2 paramReplyAdapter)
  {
    this.a = paramReplyAdapter;
  }

  public final void a()
  {
    this.a.notifyDataSetChanged();
  }
}
