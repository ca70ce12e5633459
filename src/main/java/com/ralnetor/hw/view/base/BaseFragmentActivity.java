package com.ralnetor.hw.view.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.umeng.a.b;

/**
 * Base for fragment activities: no title bar, and pause and resume are forwarded to b.
 */
public abstract class BaseFragmentActivity extends FragmentActivity
{

    public BaseFragmentActivity()
    {
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        requestWindowFeature(1);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // b is told of each pause, paired with the call in onResume; keep both calls if either
        // changes.
        b.a(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        b.b(this);
    }
}
