package com.ralnetor.hw.view.base;

import android.support.v4.app.Fragment;

/**
 * Fragment base that holds a tag and an index set by its host; both are unset until the setters
 * run.
 */
public abstract class BaseFragment extends Fragment
{

    private int index;
    private String tag;

    public BaseFragment()
    {
    }

    public final String getTitle()
    {
        return tag;
    }

    public final void setTitle(String s)
    {
        tag = s;
    }

    public final int getIndex()
    {
        return index;
    }

    public final void setIndex(int i)
    {
        index = i;
    }
}
