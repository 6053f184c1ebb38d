/*
 * A Glide bitmap transformation that rounds the image's corners. transform draws the source
 * through a clamped BitmapShader into a pooled bitmap of the same size, painting only the rounded
 * rectangle inset by margin, so the corners and border stay transparent. updateDiskCacheKey,
 * equals and hashCode all depend on radius and margin, so Glide treats two instances with the same
 * values as the same transformation.
 */
package com.lansaVo.wowApplication.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Draws the image into a rectangle with rounded corners. radius is the corner radius in px and
 * margin the transparent border in px left around the rounded rectangle.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * Part of the disk cache key; it must differ from every other transformation's ID.
     */
    private static final String ID = "com.lansaVo.wowApplication.helper.RoundedCornersTransformation";

    private final int radius;
    private final int margin;

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // getConfig can return null, so ARGB_8888 is used, which can hold transparent pixels.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        // The result is the source size; outWidth and outHeight are not used.
        Bitmap result = pool.get(width, height, config);
        // A pooled bitmap can arrive marked opaque; without this, the transparent corners could be
        // drawn as solid.
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 100x80 source with margin 4 gives the rectangle (4, 4, 96, 76).
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Detaches the canvas so it no longer draws into the bitmap handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Eight bytes hold the two ints, so images transformed with different radius or margin
        // values get separate disk cache entries.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(margin).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation))
            return false;
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        // Compares the same two fields that feed the cache key.
        return radius == other.radius && margin == other.margin;
    }

    @Override
    public int hashCode() {
        // Example: radius 10 and margin 4 give ID.hashCode() + 10004; equal instances always get
        // equal hashes.
        return ID.hashCode() + radius * 1000 + margin;
    }
}
