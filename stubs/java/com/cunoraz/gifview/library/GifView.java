// Stand-in for GifView (com.cunoraz.gifview) (not served by any registry): only the members this app calls, written from its callers.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/** Plays a GIF resource in a loop with android.graphics.Movie. */
public class GifView extends View {

    private Movie movie;

    public GifView(Context context) {
        this(context, null);
    }

    /**
     * This stub ignores the XML gif and paused attributes, which the library's GifView reads in
     * its constructor. Here only setGifResource loads a movie.
     */
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movie does not draw on a hardware-accelerated canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setGifResource(int resourceId) {
        InputStream in = getResources().openRawResource(resourceId);
        try {
            movie = Movie.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec),
                resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie == null) {
            return;
        }
        int duration = movie.duration();
        movie.setTime(duration > 0 ? (int) (SystemClock.uptimeMillis() % duration) : 0);
        canvas.save();
        if (movie.width() > 0 && movie.height() > 0) {
            canvas.scale(getWidth() / (float) movie.width(), getHeight() / (float) movie.height());
        }
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (duration > 0 && getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
