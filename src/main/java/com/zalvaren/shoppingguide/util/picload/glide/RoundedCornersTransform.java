/*
 * A Glide transformation that redraws a bitmap with rounded corners inside an optional transparent
 * margin. It rounds either all four corners or only the top two.
 */
package com.zalvaren.shoppingguide.util.picload.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 圆角图片: TOP只圆上面两个角
 */
public class RoundedCornersTransform extends BitmapTransformation {

    public enum CornerType {
        ALL, TOP
    }

    /**
     * Radius and margin are in bitmap pixels, because they are drawn straight onto a canvas of the
     * source size.
     */
    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransform(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The result keeps the source bitmap's size, not the requested out size.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source pixels in place, so the rounded rect shows the image itself
        // clipped to its shape.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        float right = width - margin;
        float bottom = height - margin;
        // Example: a 100x80 bitmap with margin 4 gets a rounded rect from (4,4) to (96,76), which
        // leaves a 4 px transparent border.
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        if (cornerType == CornerType.TOP) {
            // For TOP, a plain rect over the bottom strip, radius high, squares off the bottom
            // corners; with radius 10 in the example above, that strip runs from y 66 to 76.
            canvas.drawRect(new RectF(margin, bottom - radius, right, bottom), paint);
        }
        return result;
    }

    @Override
    public String getId() {
        // Glide keys cached results by this id, so it includes every setting that changes the
        // output.
        return "RoundedCornersTransform(radius=" + radius + ", margin=" + margin + ", type=" + cornerType + ")";
    }
}
