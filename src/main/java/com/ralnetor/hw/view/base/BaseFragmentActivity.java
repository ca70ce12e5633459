package com.ralnetor.hw.view.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.umeng.analytics.MobclickAgent;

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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Analytics is told of each pause, paired with the call in onResume; keep both calls if
        // either changes.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
