package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melrania.eatcurry.R;

import app.config2.Constants;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载工具类
 * 
 * 提供基于Glide的图片加载功能，支持各种图片加载场景，包括普通图片、
 * 动画资源、视频缩略图等，同时提供OSS图片处理参数支持
 * 
 * 核心功能：
 * - 图片加载和预加载
 * - 动画资源加载
 * - 视频缩略图提取
 * - 图片URL构建和OSS处理
 * - 上下文状态验证
 * 
 */
public class ImageLoader {

    // Glide上下文
    private Context context;

    // 静态基础URL
    public static String STATIC_BASE_URL = "";

    // 静态构造块 - 设置基础URL
    static {
        boolean debugToast = Constants.debugToast;
        // Relative image paths are appended to this base, which ends with "/", so they must not
        // start with one.
        STATIC_BASE_URL = "http://static.app.example/";
    }


    /**
     * 私有构造函数
     * 
     * @param context Android上下文
     */
    private ImageLoader(Context context) {
        // The instance keeps this context for all later loads, and every isContextValid check
        // below tests this stored context.
        this.context = context;
    }

    // ==================== 图片处理参数常量 ====================
    
    /**
     * OSS图片处理参数 - 空参数
     */
    public static final String EMPTY_SUFFIX = "";

    /**
     * OSS图片处理参数 - 按比例缩放至40%
     */
    public static final String RESIZE_40_SUFFIX = "?x-oss-process=image/resize,p_40";

    /**
     * OSS图片处理参数 - 按比例缩放至60%
     */
    public static final String RESIZE_60_SUFFIX = "?x-oss-process=image/resize,p_60";

    /**
     * OSS图片处理参数 - 按比例缩放至60%（重复定义）
     */
    public static final String RESIZE_60_SUFFIX_ALT = "?x-oss-process=image/resize,p_60";

    /**
     * OSS图片处理参数 - 按比例缩放至70%
     */
    public static final String RESIZE_70_SUFFIX = "?x-oss-process=image/resize,p_70";

    /**
     * OSS图片处理参数 - 按比例缩放至80%
     */
    public static final String RESIZE_80_SUFFIX = "?x-oss-process=image/resize,p_80";

    /**
     * OSS图片处理参数 - 按比例缩放至90%
     */
    public static final String RESIZE_90_SUFFIX = "?x-oss-process=image/resize,p_90";

    /**
     * 创建图片加载器实例
     * 
     * 工厂方法，每次调用创建新的ImageLoader实例
     * 
     * @param context Android上下文
     * @return ImageLoader实例
     */
    public static ImageLoader create(Context context) {
        // No reuse: every call builds a new loader bound to the given context.
        return new ImageLoader(context);
    }

    /**
     * 检查Activity是否处于活跃状态
     * 
     * 验证上下文是否有效，防止在无效上下文中进行图片加载操作
     * 
     * @param context 要检查的上下文
     * @return true如果上下文有效，false否则
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        // Only contexts of type AppCompatActivity get a lifecycle check. Any other non-null context, including
        // the application context, is reported valid.
        if (context instanceof AppCompatActivity) {
            Activity activity = (AppCompatActivity) context;
            // isDestroyed exists only from API 17. On older versions an AppCompatActivity context falls through
            // and counts as valid.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return !(activity.isDestroyed() || activity.isFinishing());
            }
        }
        return true;
    }
    
    /**
     * 获取视频缩略图
     * 
     * 从视频文件中提取一帧作为缩略图
     * 
     * @param videoPath 视频文件路径
     * @return 缩略图Bitmap
     */
    public Bitmap getVideoThumbnail(String videoPath) {
        // Kind 1 is MediaStore's MINI_KIND thumbnail. The result can be null when no frame can be
        // read, so callers must handle a null bitmap.
        return ThumbnailUtils.createVideoThumbnail(videoPath, 1);
    }

    /**
     * 构建图片URL
     * 
     * 根据相对路径构建完整的图片URL，绝对URL和本地路径原样返回
     * 
     * @param relativePath 相对路径
     * @param imageFormat 图片处理格式
     * @return 完整的图片URL
     */
    public String buildUrl(String relativePath, String imageFormat) {
        if (!TextUtils.isEmpty(relativePath)) {
            return (relativePath.startsWith("http")
                    || relativePath.contains("storage")
                    || relativePath.startsWith("file://")) ? relativePath : STATIC_BASE_URL + relativePath + imageFormat;
        }
        // A null or empty path gives "", which the load methods treat as nothing to load.
        return "";
    }

    /**
     * 加载用户头像
     * 
     * 专门用于加载用户头像的方法，不使用过渡动画
     * 
     * @param url 头像URL
     * @param imageView 目标ImageView
     * @param sourceFormat 源格式
     */
    public void loadAvatar(String url, ImageView imageView, String sourceFormat) {
        // With an invalid context nothing happens, and the view keeps whatever it showed before.
        if (isContextValid(this.context)) {
            if (TextUtils.isEmpty(url)) {
                // An empty url shows the default avatar directly, without a request.
                // loadImageWithPlaceholderAndFade instead leaves the view untouched for an empty
                // url.
                imageView.setImageResource(R.mipmap.img_head);

            } else {
                RequestBuilder r = Glide
                        .with(context)
                        .load(buildUrl(url, sourceFormat))
                        .centerCrop()
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.img_head)
                        .error(R.mipmap.img_head);
                r.into(imageView);

            }
        }
    }
    
    /**
     * 加载动画资源
     * 
     * 加载GIF等动画资源并设置循环次数
     * 
     * @param resourceId 资源ID
     * @param loopCount 循环次数
     * @param imageView 目标ImageView
     */
    public void loadAnimatedResource(int resourceId, final int loopCount, final ImageView imageView) {
        if (isContextValid(this.context)) {
            Glide
                    .with(context)
                    .load(resourceId)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Only a GifDrawable resource reaches the view. Any other drawable is dropped
                            // and the view keeps its previous content. loopCount is set before the
                            // drawable is shown and started.
                            if (resource instanceof GifDrawable) {

                                ((GifDrawable) resource).setLoopCount(loopCount);
                                imageView.setImageDrawable(resource);
                                ((GifDrawable) resource).start();
                            }
                        }
                    });
        }
    }

    
    /**
     * 加载图片（带占位符）
     * 
     * 加载图片并在加载过程中显示占位符
     * 
     * @param url 图片URL
     * @param imageView 目标ImageView
     * @param placeholderResId 占位符资源ID
     * @param sourceFormat 源格式
     */
    public void loadImageWithPlaceholder(String url, ImageView imageView, int placeholderResId, String sourceFormat) {
        loadImageWithPlaceholderAndFade(url, imageView, placeholderResId, sourceFormat, true);
    }

    
    /**
     * 加载图片（带占位符和过渡动画）
     * 
     * 加载图片并支持过渡动画效果
     * 
     * @param url 图片URL
     * @param imageView 目标ImageView
     * @param placeholderResId 占位符资源ID
     * @param sourceFormat 源格式
     * @param enableFade 是否启用过渡动画
     */
    public void loadImageWithPlaceholderAndFade(String url, ImageView imageView, int placeholderResId, String sourceFormat, boolean enableFade) {
        if (isContextValid(this.context)) {
            // No placeholder is set for an empty url, so a reused view can go on showing an older
            // image.
            if (!TextUtils.isEmpty(url)) {
                RequestBuilder r = Glide
                        .with(context)
                        .load(buildUrl(url, sourceFormat))
                        .placeholder(placeholderResId)
                        .error(placeholderResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                if (enableFade) {
                    TransitionOptions transitionOptions = new GenericTransitionOptions<>();
                    transitionOptions.transition(R.anim.glide_anim_aplha_in);
                    r.transition(transitionOptions);
                }
                r.into(imageView);
            }
        }
    }

    /**
     * 加载图片
     * 
     * 加载图片并支持过渡动画效果
     * 
     * @param url 图片URL
     * @param imageView 目标ImageView
     * @param sourceFormat 源格式
     */
    public void loadImage(String url, ImageView imageView, String sourceFormat) {
        loadImageWithFade(url, imageView, sourceFormat, true);
    }
    
    /**
     * 加载图片（可控制过渡动画）
     * 
     * 加载图片并可控制是否启用过渡动画效果，GIF地址按GIF加载
     * 
     * @param url 图片URL
     * @param imageView 目标ImageView
     * @param sourceFormat 源格式
     * @param enableFade 是否启用过渡动画
     */
    public void loadImageWithFade(String url, ImageView imageView, String sourceFormat, boolean enableFade) {
        // The URL is built before the context check, so any suffix becomes part of the string
        // tested for ".gif".
        String fullUrl = buildUrl(url, sourceFormat);
        if (isContextValid(this.context)) {
            if(!TextUtils.isEmpty(fullUrl)){
                // A relative GIF path with a non-empty suffix no longer ends in ".gif": "a.gif"
                // plus RESIZE_60_SUFFIX ends in "p_60". Such a path takes the non-GIF branch. The
                // GIF branch ignores enableFade.
                if (fullUrl.endsWith(".gif")) {
                    Glide.with(context).asGif().load(fullUrl).into(imageView);
                } else {
                    TransitionOptions transitionOptions = null;
                    if (enableFade) {
                        transitionOptions = new GenericTransitionOptions<>();
                        transitionOptions.transition(R.anim.glide_anim_aplha_in);
                    }
                    RequestBuilder r = Glide
                            .with(context)
                            .load(fullUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    if(transitionOptions != null){
                        r.transition(transitionOptions);
                    }
                    r.into(imageView);
                }
            }
        }
    }

    
    /**
     * 加载本地资源图片
     * 
     * 加载本地资源文件中的图片
     * 
     * @param resourceId 资源ID
     * @param imageView 目标ImageView
     */
    public void loadResourceImage(int resourceId, ImageView imageView) {
        if (isContextValid(this.context)) {
            Glide.with(context)
                    .load(resourceId)
                    .centerCrop().into(imageView);
        }
    }
    
    /**
     * 预加载图片
     * 
     * 提前加载图片到缓存，提升后续显示速度
     * 
     * @param url 图片URL
     * @param sourceFormat 源格式
     */
    public void preloadImage(String url, String sourceFormat) {
        // Unlike the load methods, an empty url is not filtered here; the "" from buildUrl is
        // passed on as is.
        if (isContextValid(this.context)) {
            Glide.with(context)
                    .load(buildUrl(url, sourceFormat))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .preload();
        }
    }

    /**
     * 加载图片（无OSS处理参数）
     *
     * @param url 图片URL
     * @param imageView 目标ImageView
     */
    public void loadImage(String url, ImageView imageView) {
        loadImage(url, imageView, EMPTY_SUFFIX);
    }

    /**
     * 加载图片，先显示缩略图
     *
     * 小图作为缩略图先显示，大图加载完成后替换
     *
     * @param thumbnailUrl 缩略图URL
     * @param url 图片URL
     * @param imageView 目标ImageView
     */
    public void loadImage(String thumbnailUrl, String url, ImageView imageView) {
        if (isContextValid(this.context)) {
            Glide.with(context)
                    .load(buildUrl(url, EMPTY_SUFFIX))
                    .thumbnail(Glide.with(context).load(buildUrl(thumbnailUrl, EMPTY_SUFFIX)))
                    .into(imageView);
        }
    }

    /**
     * 加载图片（带占位符，无OSS处理参数）
     *
     * @param url 图片URL
     * @param imageView 目标ImageView
     * @param placeholderResId 占位符资源ID
     */
    public void loadImageWithPlaceholder(String url, ImageView imageView, int placeholderResId) {
        loadImageWithPlaceholder(url, imageView, placeholderResId, EMPTY_SUFFIX);
    }

    /**
     * 加载用户头像（无OSS处理参数）
     *
     * @param url 头像URL
     * @param imageView 目标ImageView
     */
    public void loadAvatar(String url, ImageView imageView) {
        loadAvatar(url, imageView, EMPTY_SUFFIX);
    }

    /**
     * 加载用户头像，先显示小头像
     *
     * 大图为空时与loadAvatar一样显示默认头像
     *
     * @param thumbnailUrl 小头像URL
     * @param url 头像URL
     * @param imageView 目标ImageView
     */
    public void loadAvatar(String thumbnailUrl, String url, ImageView imageView) {
        if (isContextValid(this.context)) {
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(R.mipmap.img_head);
            } else {
                Glide.with(context)
                        .load(buildUrl(url, EMPTY_SUFFIX))
                        .thumbnail(Glide.with(context).load(buildUrl(thumbnailUrl, EMPTY_SUFFIX)))
                        .placeholder(R.mipmap.img_head)
                        .error(R.mipmap.img_head)
                        .into(imageView);
            }
        }
    }
}
