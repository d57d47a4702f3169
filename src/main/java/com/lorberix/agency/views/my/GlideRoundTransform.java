/*
 * Rounds a bitmap's corners for Glide, each corner with its own pixel radius, and gives Glide a
 * stable identity for the result. transform paints the source through a shader inside a rounded
 * path onto a pooled bitmap. equals, hashCode and updateDiskCacheKey are all built from the same
 * four radii plus the fixed ID string. So two instances with equal radii share memory and disk
 * cache entries, and any change to a radius gives a new key.
 */
package com.lorberix.agency.views.my;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds each corner of the image with its own radius in pixels:
 * top-left, top-right, bottom-right, bottom-left (0 keeps a corner square).
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Fixed prefix mixed into hashCode and the disk cache key, so this key differs from another
     * transformation that happens to use the same four numbers.
     */
    private static final String ID = "com.lorberix.agency.views.my.GlideRoundTransform";

    private final float leftTop;
    private final float rightTop;
    private final float rightBottom;
    private final float leftBottom;

    public GlideRoundTransform(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.rightBottom = rightBottom;
        this.leftBottom = leftBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result keeps the incoming bitmap's own size; outWidth and outHeight are not used, so
        // the corners are rounded on whatever size Glide has already produced.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps source pixels one to one onto the result; CLAMP never shows because the
        // path stays inside the bitmap's bounds.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        // addRoundRect takes an x and a y radius per corner, clockwise from top-left, so each
        // radius is passed twice for circular corners. For example, (20, 20, 0, 0) rounds only the
        // two top corners by 20 px.
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{
                leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom}, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundTransform)) {
            return false;
        }
        GlideRoundTransform other = (GlideRoundTransform) o;
        // Equal radii give equal output, which is what lets Glide reuse a cached result made by
        // another instance.
        return leftTop == other.leftTop && rightTop == other.rightTop
                && rightBottom == other.rightBottom && leftBottom == other.leftBottom;
    }

    @Override
    public int hashCode() {
        int hash = ID.hashCode();
        hash = 31 * hash + Float.floatToIntBits(leftTop);
        hash = 31 * hash + Float.floatToIntBits(rightTop);
        hash = 31 * hash + Float.floatToIntBits(rightBottom);
        hash = 31 * hash + Float.floatToIntBits(leftBottom);
        return hash;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // 16 bytes hold the four radii as 4-byte floats in corner order.
        messageDigest.update(ByteBuffer.allocate(16).putFloat(leftTop).putFloat(rightTop)
                .putFloat(rightBottom).putFloat(leftBottom).array());
    }
}
