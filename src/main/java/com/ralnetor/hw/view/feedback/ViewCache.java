package com.ralnetor.hw.view.feedback;

import android.util.SparseArray;
import android.view.View;

/**
 * Row view-holder helper that stores found children in a SparseArray held in the row view's tag.
 */
public final class ViewCache
{

    public ViewCache()
    {
    }

    // Keeps found child views in the parent's tag so each id is looked up only once
    public static <T extends View> T getCachedView(View view, int id)
    {
        // The row's tag must be unused or this SparseArray; any other tag object fails the cast.
        SparseArray cachedViews = (SparseArray)view.getTag();
        if (cachedViews == null)
        {
            cachedViews = new SparseArray();
            view.setTag(cachedViews);
        }
        View child = (View)cachedViews.get(id);
        // A missing id is looked up again each call, because the stored null value counts as
        // absent.
        if (child == null)
        {
            child = view.findViewById(id);
            cachedViews.put(id, child);
        }
        return (T)child;
    }
}
