/*
 * Draws its image turned 70 degrees clockwise about the canvas origin at the top-left corner, not
 * about the view's centre, by rotating the canvas before ImageView draws.
 */
package com.ralnetor.hw.view.widgets.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RotateImageView extends ImageView {

    public RotateImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(70);
        super.onDraw(canvas);
    }
}
