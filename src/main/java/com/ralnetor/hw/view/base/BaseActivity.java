package com.ralnetor.hw.view.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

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
        // FEATURE_NO_TITLE must be requested before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
