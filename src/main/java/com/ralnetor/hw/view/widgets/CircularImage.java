/*
 * Gives MaskedImage an oval mask that is a circle on a square view. createMask draws a filled
 * black oval over the view's full bounds on a transparent ARGB bitmap. MaskedImage's DST_IN
 * drawing then keeps only the image pixels under the oval.
 */
package com.ralnetor.hw.view.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends MaskedImage{


    public CircularImage(Context context){
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    public final Bitmap createMask()
    {
        // Sized from the current view size, so it must run after layout; a zero width or height
        // makes createBitmap throw, which MaskedImage's catch absorbs.
        Bitmap mask = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Under DST_IN only the alpha counts, so any opaque color would give the same result.
        paint.setColor(Color.BLACK);

        int h = this.getHeight();
        int w = this.getWidth();

        canvas.drawOval(new RectF(0, 0, w, h), paint);

        return mask;
    }
}
