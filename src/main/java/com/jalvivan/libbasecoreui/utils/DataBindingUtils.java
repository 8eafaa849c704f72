/*
 * Static data binding adapters let layout XML set a RecyclerView's adapter and layout manager, and
 * load images into an ImageView. Images come from a URL, a file path, a drawable resource id or a
 * BindUserBean's head image URL, and most loads go through Glide. Strings starting with "http"
 * load as remote URLs. Only displayImage also loads other strings, treating them as local file
 * paths. The adapters share no state, so each binding call stands alone.
 */
package com.jalvivan.libbasecoreui.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jalvivan.libbasecoreui.R;
import com.wellemex.libdatarepository.bean.BindUserBean;

import java.io.File;

public class DataBindingUtils {


    /**
     * Lets a layout bind an adapter instance straight onto the RecyclerView through the
     * android:adapter attribute.
     */
    @BindingAdapter("android:adapter")
    public static void setAdapter(RecyclerView view, RecyclerView.Adapter adapter) {
        view.setAdapter(adapter);
    }

    /**
     * Without a layout manager the RecyclerView lays out no items, so layouts can bind one here
     * alongside the adapter.
     */
    @BindingAdapter("android:layoutManager")
    public static void setLayoutManager(RecyclerView view, RecyclerView.LayoutManager layoutManager) {
        view.setLayoutManager(layoutManager);
    }

    @BindingAdapter("app:displayImage")
    public static void onDisplayImage(ImageView view, String string) {
        // The scale type is set before the empty check, so even a null or empty string leaves the
        // view in FIT_XY.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // A null or empty string returns without starting a load, so the view keeps whatever
        // drawable it already had.
        if (TextUtils.isEmpty(string))
            return;
        // The "http" prefix also matches "https" URLs; any other string falls to the else branch
        // and is read as a file system path.
        if (string.startsWith("http")) {
            // Remote loads first show a 0.55-scale thumbnail, use the error image both as
            // placeholder and on failure, and keep only the transformed result in Glide's disk
            // cache.
            Glide.with(view.getContext())
                    .load(string)
                    .thumbnail(0.55f)
                    .apply(new RequestOptions().error(R.mipmap.ic_image_error)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.mipmap.ic_image_error)
                            .centerCrop()
                            .dontAnimate())
                    .into(view);
        } else {
            // A local path is wrapped in a File and gets the same options as the remote branch but
            // no thumbnail pass.
            Glide.with(view.getContext())
                    .load(new File(string))
                    .apply(new RequestOptions().error(R.mipmap.ic_image_error)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.mipmap.ic_image_error)
                            .centerCrop()
                            .dontAnimate())
                    .into(view);
        }

    }

    /**
     * Shows the avatar from loginUserVoBinding, cropped to a circle; the sibling adapter below
     * does the same from loginUserVo.
     */
    @BindingAdapter("app:displayCircleBinding")
    public static void onDisPlayCircleBinding(ImageView view, BindUserBean bean) {

        // The bean, its nested user object and the URL must all be present; otherwise the view is
        // left unchanged, scale type included.
        if (bean != null && bean.loginUserVoBinding != null && !StringUtils.isEmpty(bean.loginUserVoBinding.headImgUrl)) {
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            if (TextUtils.isEmpty(bean.loginUserVoBinding.headImgUrl))
                return;
            // Only remote URLs load here; a non-http value leaves the view as it was.
            if (bean.loginUserVoBinding.headImgUrl.startsWith("http")) {

                Glide.with(view.getContext())
                        .load(bean.loginUserVoBinding.headImgUrl)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(view);

            }
        }
    }

    @BindingAdapter("app:displayCircleLogin")
    public static void onDisPlayCircleLogin(ImageView view, BindUserBean bean) {

        // Same guard as the binding variant, but it reads loginUserVo.
        if (bean != null && bean.loginUserVo != null && !StringUtils.isEmpty(bean.loginUserVo.headImgUrl)) {
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            if (TextUtils.isEmpty(bean.loginUserVo.headImgUrl))
                return;
            if (bean.loginUserVo.headImgUrl.startsWith("http")) {

                Glide.with(view.getContext())
                        .load(bean.loginUserVo.headImgUrl)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(view);

            }
        }
    }

    /**
     * Unlike displayImage, this variant skips the disk cache, scales with centerInside, sets no
     * placeholder or error image and ignores non-http strings.
     */
    @BindingAdapter("app:displayImage2")
    public static void onDisplayImage2(ImageView view, String string) {
        if (TextUtils.isEmpty(string))
            return;
        if (string.startsWith("http")) {
            Glide.with(view)
                    .load(string)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).centerInside()
                            .dontAnimate())
                    .into(view);
        }

    }

    /**
     * Same as displayImage2, but SIZE_ORIGINAL makes Glide decode at the source image's full size
     * instead of the view's size.
     */
    @BindingAdapter("app:displayImage4")
    public static void onDisplayImage4(ImageView view, String string) {
        if (TextUtils.isEmpty(string))
            return;
        if (string.startsWith("http")) {
            Glide.with(view)
                    .load(string)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .centerInside()
                            .dontAnimate())
                    .into(view);
        }

    }

    /**
     * Overload for integer drawable ids on the same attribute; data binding picks it when the
     * bound expression is an int rather than a String.
     */
    @BindingAdapter("app:displayImage")
    public static void onDisplayImage(ImageView view, int res) {
        view.setImageResource(res);
    }

    /**
     * Lets a layout bind android:src to an int resource id expression, which is set directly
     * without Glide.
     */
    @BindingAdapter("android:src")
    public static void onImageRes(ImageView view, int res) {
        view.setImageResource(res);
    }

}
