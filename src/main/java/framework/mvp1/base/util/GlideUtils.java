/*
 * Wraps common Glide loads into an ImageView with fixed or given placeholder and error drawables.
 * Each method builds one Glide request from the given context and starts it with into, and no
 * state is kept between calls. The setImageR variants crop to the center and then round the image
 * through GlideRoundTransform, passing the same value in all four places or zeroing some of them.
 */
package framework.mvp1.base.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lorberix.agency.R;
import com.lorberix.agency.views.my.GlideRoundTransform;

public class GlideUtils {

  /*
    * 加载默认默认图
    * */
    public static void loadImageDefult(Context context, String imaUrl, ImageView imageView) {
        // The same drawable shows while loading and when the load fails, and dontAnimate drops the
        // fade from placeholder to image.
        Glide.with(context).load(imaUrl)
                .placeholder(R.mipmap.ic_noimage2)
                .dontAnimate()
                .error(R.mipmap.ic_noimage2)
                .into(imageView);
    }

   /*
    * 加载默认默认用户头像
    * */
    public static void loadUserImageDefultCircle(Context context, String imaUrl, ImageView imageView) {
        // CircleCrop is applied to the loaded image only; the placeholder and error drawable are
        // shown as they are.
        Glide.with(context).load(imaUrl)
                .placeholder(R.mipmap.ic_user_defaultlogo_circle)
                .dontAnimate()
                .error(R.mipmap.ic_user_defaultlogo_circle)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }


    /*
    * 加载房源图片
    * */
    public static void loadHouseImageDefult1(Context context, String imaUrl, ImageView imageView) {
        // Unlike the other loaders, the loading image and the failure image here are two different
        // drawables.
        Glide.with(context).load(imaUrl)
                .placeholder(R.mipmap.ic_fangyuan_noimg2)
                .dontAnimate()
                .error(R.mipmap.ic_fangyuan_noimg)
                .into(imageView);
    }

    public static void loadImage(Context context, String imaUrl, ImageView imageView, int res) {
        Glide.with(context).load(imaUrl)
                .placeholder(res)
                .dontAnimate()
                .error(res)
                .into(imageView);
    }

    /**
     * Same as the String overload but loads a drawable resource id, with res as both placeholder
     * and error image.
     */
    public static void loadImage(Context context, int imaUrl, ImageView imageView, int res) {
        Glide.with(context).load(imaUrl)
                .placeholder(res)
                .dontAnimate()
                .error(res)
                .into(imageView);
    }

    public static void setImageR(final Context context, String src, ImageView view, float v) {
        // CenterCrop runs before GlideRoundTransform, so the rounding is applied to the cropped
        // bitmap; no placeholder or error drawable is set here.
        Glide.with(context).load(src).apply(new RequestOptions()
                .transform(new CenterCrop(), new GlideRoundTransform(v, v, v, v))).into(view);
    }

    /**
     * err shows while loading and on failure, and the loaded image is cropped and then rounded
     * with v in all four positions.
     */
    public static void setImageR(final Context context, String src, ImageView view, int err, float v) {
        Glide.with(context).load(src)
                .placeholder(err).error(err)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new GlideRoundTransform(v, v, v, v)))
                .into(view);
    }

    public static void setImageRLeft(final Context context, String src, ImageView view, int err, float v) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(err)
                .error(err)
                .fitCenter();
        // options sets err as placeholder and error for this load only. Only the first and fourth
        // rounding values are v.
        Glide.with(context).load(src).apply(options).apply(new RequestOptions()
                .transform(new CenterCrop(), new GlideRoundTransform(v, 0, 0, v))).into(view);
    }

    /**
     * Same as setImageRLeft except that the first two of the four rounding values are v and the
     * last two are 0.
     */
    public static void setImageRTop(final Context context, String src, ImageView view, int err, float v) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(err)
                .error(err)
                .fitCenter();
        Glide.with(context).load(src).apply(options).apply(new RequestOptions()
                .transform(new CenterCrop(), new GlideRoundTransform(v, v, 0, 0))).into(view);
    }

}
