package com.ralnetor.hw.view.base;

import android.support.v4.app.Fragment;

/**
 * Fragment base that holds a title and a tab icon set by its host; both are unset until the
 * setters run.
 */
public abstract class BaseFragment extends Fragment
{

    private int tabIcon;
    private String title;

    public BaseFragment()
    {
    }

    public final String getTitle()
    {
        return title;
    }

    public final void setTitle(String title)
    {
        this.title = title;
    }

    public final int getTabIcon()
    {
        return tabIcon;
    }

    public final void setTabIcon(int tabIcon)
    {
        this.tabIcon = tabIcon;
    }
}
