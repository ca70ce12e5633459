package com.ralnetor.hw.view.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base for plain activities: the window has no title bar.
 */
public abstract class BaseActivity extends Activity
{

    public BaseActivity()
    {
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Feature 1 is FEATURE_NO_TITLE and must be requested before any content view is set.
        requestWindowFeature(1);
    }
}
