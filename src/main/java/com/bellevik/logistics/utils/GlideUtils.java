/*
 * Loads images into ImageViews with Glide, either circle-cropped or as they are. It also provides
 * data-binding adapters for layout attributes. imageLocalUrl sets a drawable resource directly,
 * while imageUrl and imageUrl2 both load a circle-cropped picture through the application context.
 * Null, empty or zero values leave the view as it is.
 */
package com.bellevik.logistics.utils;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellevik.logistics.MyApplication;

public class GlideUtils {

    /**
     * 加载圆形图片
     *
     * @param context
     * @param object
     * @param view
     */

    public static void loadCirclePic(Context context, String object, ImageView view) {
        // circleCropTransform crops the image to a circle that fits the view.
        RequestOptions options = RequestOptions.circleCropTransform();
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context).load(object).apply(options).into(view);
    }

    /**
     * 加载圆形图片（资源id）
     *
     * @param context
     * @param object
     * @param view
     */
    public static void loadCirclePicFromD(Context context, int object, ImageView view) {
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(context).load(object).apply(options).into(view);
    }

    /**
     * Loads the image with no transformation, unlike the circle loaders above.
     */
    public static void loadPic(Context context, String object, ImageView view) {
        Glide.with(context).load(object).into(view);
    }

    @BindingAdapter({"imageLocalUrl"})
    public static void loadLocalImage(ImageView imageView, int url) {
        // 0 is taken as "no resource", so the view keeps its current image.
        if (url == 0) return;
        imageView.setImageResource(url);
    }


    @BindingAdapter({"imageUrl"})
    public static void loadUrl(ImageView imageView, String url) {
        // A null or empty URL returns early and leaves the current image in place.
        if (url == null || url.isEmpty()) return;
        // The application context is used here, so the load is not tied to any activity's
        // lifecycle.
        loadCirclePic(MyApplication.getInstance(), url, imageView);

    }
    @BindingAdapter({"imageUrl2"})
    public static void loadUrl2(ImageView imageView, String url) {
        // Same as imageUrl: both attributes give a circle-cropped picture.
        if (url == null || url.isEmpty()) return;
        loadCirclePic(MyApplication.getInstance(), url, imageView);

    }
}
