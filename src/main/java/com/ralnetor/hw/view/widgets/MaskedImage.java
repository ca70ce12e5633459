/*
 * Base image view that draws its drawable clipped to a shape supplied by a subclass. onDraw draws
 * the drawable, stretched to the view bounds, into an offscreen layer. It then draws the
 * subclass's mask over it with DST_IN, which keeps image pixels only where the mask is opaque, and
 * merges the layer back. The mask bitmap and its paint are created lazily and reused across draws.
 */
package com.ralnetor.hw.view.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public abstract class MaskedImage extends ImageView {

    private Bitmap maskBitmap;
    private Paint maskPaint;
    /**
     * DST_IN keeps the image scaled by the mask's alpha and ignores the mask's color; the mode
     * holds no per-view state, so one instance serves every view.
     */
    private static final Xfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    public MaskedImage(Context context){
        super(context);
    }

    public MaskedImage(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    // 按遮罩图绘制图片
    @Override
    protected void onDraw(Canvas canvas)
    {

        Drawable drawable = this.getDrawable();

        if (drawable == null){
            return;
        }

        try{

            if (maskPaint == null){
                maskPaint = new Paint();
                // Filtering is off because the mask is drawn at its own size, without scaling.
                maskPaint.setFilterBitmap(false);
                maskPaint.setXfermode(maskXfermode);
            }

            // The layer keeps the composite separate; without it, DST_IN would also erase whatever
            // was drawn behind this view outside the mask.
            int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.MATRIX_SAVE_FLAG|Canvas.CLIP_SAVE_FLAG|Canvas.HAS_ALPHA_LAYER_SAVE_FLAG|Canvas.FULL_COLOR_LAYER_SAVE_FLAG|Canvas.CLIP_TO_LAYER_SAVE_FLAG);

            // The bounds are reset to the whole view on each draw, so the drawable is stretched to
            // fill it; the ImageView's scaleType and padding play no part.
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);

            // The mask is cached and made again when the view's size changes.
            if (maskBitmap == null || maskBitmap.isRecycled() || maskBitmap.getWidth() != getWidth() || maskBitmap.getHeight() != getHeight()){
                maskBitmap = createMask();
            }

            canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
            // Restoring merges the masked layer onto the view's canvas.
            canvas.restoreToCount(saveCount);
        }catch(Exception e){
            StringBuilder sb = new StringBuilder("Attempting to draw with recycled bitmap. View ID = ");
            System.out.println("localStringBuilder=="+sb);
        }
    }

    /**
     * Called from onDraw when no mask of the current size exists. It must return a bitmap of
     * getWidth() by getHeight(), or the size check builds a new mask on every draw.
     */
    public abstract Bitmap createMask();
    

}
