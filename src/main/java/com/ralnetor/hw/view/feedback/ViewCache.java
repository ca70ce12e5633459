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
    public static <T extends View> T getCachedView(View view, int i)
    {
        // The row's tag must be unused or this SparseArray; any other tag object fails the cast.
        SparseArray sparsearray = (SparseArray)view.getTag();
        if (sparsearray == null)
        {
            sparsearray = new SparseArray();
            view.setTag(sparsearray);
        }
        View view1 = (View)sparsearray.get(i);
        // A missing id is looked up again each call, because the stored null value counts as
        // absent.
        if (view1 == null)
        {
            view1 = view.findViewById(i);
            sparsearray.put(i, view1);
        }
        return (T)view1;
    }
}
