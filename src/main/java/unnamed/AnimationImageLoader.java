/*
 * Loads Lottie animations and images into views, choosing between them by URL suffix or by which
 * URL is non-empty. Animation URLs go to LottieAnimationView.setAnimationFromUrl or
 * LottieCompositionFactory, and other URLs go to Glide, so one LottieAnimationView can show either
 * kind. setupAnimationFromUrl holds the shared play setup (listeners, endless repeat, start) that
 * loadAnimationWithCallback, loadAnimationOrImage and playUrlAnimation build on, while
 * loadAnimation and loadImage funnel into loadImageSized. Suffixes are compared against the
 * lower-cased URL, so a suffix matches only if it is lower case itself. loadAnimationFromUrl
 * instead fetches the URL itself and picks a path from the response content type.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

/**
 * Lottie动画/图片加载
 */
public class AnimationImageLoader {
    /**
     * Image URLs ending with this suffix get DiskCacheStrategy.DATA in loadImageSized and
     * loadImageWithErrorRes, so Glide keeps the downloaded source bytes on disk.
     */
    private static final String cachedImageSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Checked by loadAnimation and preloadMedia; it is the only suffix preloadMedia treats as an
     * animation.
     */
    private static final String animationSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Checked only by loadAnimation, where it takes the same path as animationSuffix.
     */
    private static final String otherAnimationSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The fetch is handed to ThreadUtils2.execute; failures to open or read the connection are
     * printed and otherwise ignored.
     */
    private static void loadAnimationFromUrl(LottieAnimationView view,String url){
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                try{
                    URL url1 = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection)url1.openConnection();
                    //设置通用的请求属性
                    conn.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}
                    ));
                    //建立实际的连接
                    conn.connect();
                    // Both conditions must hold: a non-null error stream or any code other than
                    // 200 skips loading, and no listener is told.
                    if (conn.getErrorStream() == null && conn.getResponseCode() == 200){
                        String contentType = conn.getContentType();
                        // The content type decides the path: the first match reads the body as a
                        // zip archive, and the second lets Lottie download the URL again itself.
                        // Any other type does nothing.
                        if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                            //按压缩包读取动画
                            InputStream is = conn.getInputStream();
                            ZipInputStream zipInputStream = new ZipInputStream(is);
                            // A null cache key keeps this composition out of Lottie's composition
                            // cache, so each call parses the archive again.
                            LottieCompositionFactory.fromZipStream(zipInputStream, null).addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition result) {
                                    view.setComposition(result);
                                    //播放动画
                                    view.setRepeatCount(-1);
                                    view.playAnimation();

                                    // The streams and the connection are closed only after the
                                    // composition arrives, because the factory reads the zip
                                    // stream in its own task; closing them earlier would cut off
                                    // parsing.
                                    try{
                                        //关闭连接
                                        zipInputStream.close();
                                        is.close();
                                        conn.disconnect();
                                    }catch (IOException io){
                                        io.printStackTrace();
                                    }
                                }
                            });
                        }else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                            // Here the opened connection is used only for its headers; Lottie
                            // fetches the URL on its own.
                            view.setAnimationFromUrl(url);
                            //播放动画
                            view.setRepeatCount(-1);
                            view.playAnimation();

                            //关闭连接
                            conn.disconnect();
                        }
                    }
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 执行动画或者图片加载的方法
     * 按后缀加载Lottie动画，否则加载图片
     */
    public static void loadAnimation(Context context, LottieAnimationView lottieAnimationView, String url) {
        // An empty URL or a null view does nothing. Both animation suffixes set and play the
        // animation without touching the repeat count, so the view's existing setting decides
        // looping. Any other URL is loaded as an image at its natural size through loadImage.
        if (!TextUtils.isEmpty(url) && lottieAnimationView != null) {
            if (url.toLowerCase().endsWith(animationSuffix)) {
                lottieAnimationView.setAnimationFromUrl(url);
                lottieAnimationView.playAnimation();
            } else if (url.toLowerCase().endsWith(otherAnimationSuffix)) {
                lottieAnimationView.setAnimationFromUrl(url);
                lottieAnimationView.playAnimation();
            } else {
                //其他可识别图片
                loadImage(context, lottieAnimationView, url);
            }
        }
    }

    /**
     * 同步加载动画并播放
     * @param lottieAnimationView
     * @param url
     */
    public static void loadLocalAnimation(LottieAnimationView lottieAnimationView, String url){
        // fromUrlSync blocks until download and parse finish, so the caller's thread waits. Any
        // exception, including one from a failed load, is printed and leaves the view as it was.
        try {
            LottieComposition composition = LottieCompositionFactory.fromUrlSync(AppHelper2.getApplication(), url).getValue();
            lottieAnimationView.setComposition(composition);
            lottieAnimationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片，失败或链接为空时显示指定资源
     *
     * @param context
     * @param imageView
     * @param url
     * @param errorResId 失败时显示的资源
     */
    public static void loadImageWithErrorRes(Context context, ImageView imageView, String url, int errorResId) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            // URLs with the cached suffix get only disk caching and no error drawable. All others
            // show errorResId when loading fails, and also as the fallback for a null model.
            if (url.toLowerCase().endsWith(cachedImageSuffix)) {
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                Glide.with(context).load(url).apply(requestOptions).into(imageView);
            } else {
                RequestOptions requestOptions = new RequestOptions()
                        .error(errorResId)
                        .fallback(errorResId);
                Glide.with(context).load(url).apply(requestOptions).into(imageView);
            }
        }
    }

    /**
     * 封装带回调的动画加载，动画链接为空时加载图片
     */
    public static void loadAnimationWithCallback(LottieAnimationView lottieAnimationView, String animUrl, String imgUrl, LoadCallback callback) {
        // A non-empty animUrl always wins, even when imgUrl is set. The lambdas are passed in
        // setupAnimationFromUrl's order, composition listener first and failure listener second.
        // They still check callback for null, so a null callback is allowed.
        if (!TextUtils.isEmpty(animUrl)) {
            // 使用封装的方法设置动画
            setupAnimationFromUrl(lottieAnimationView, animUrl, 
                composition -> {
                    if (callback != null) callback.success();
                },
                error -> {
                    if (callback != null) callback.error();
                }
            );
        } else {
            //使用glide 加载图片信息
            Glide.with(lottieAnimationView.getContext())
                    .load(imgUrl)
                    .priority(Priority.IMMEDIATE)
                    .listener(new RequestListener<android.graphics.drawable.Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<android.graphics.drawable.Drawable> target, boolean isFirstResource) {
                            if (callback != null) {
                                callback.error();
                            }
                            // Returning false leaves Glide to finish its normal handling, so the
                            // error state or the loaded image still reaches the view.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(android.graphics.drawable.Drawable resource, Object model, Target<android.graphics.drawable.Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (callback != null) {
                                callback.success();
                            }
                            return false;
                        }
                    })
                    .into(lottieAnimationView);
        }
    }

    /**
     * 预加载远程动画资源
     * @param url 动画资源的URL地址
     */
    public static void preloadAnimation(String url) {
        // 使用CompositionLoader预加载动画，不立即渲染
        LottieCompositionFactory.fromUrl(AppHelper2.getApplication(), url);
    }

    /**
     * 预加载媒体资源（支持Lottie动画和图片）
     * 根据文件后缀选择加载策略：
     * - 动画后缀：作为Lottie动画预加载
     * - 其他：作为图片使用Glide预加载
     * @param context 上下文，用于加载图片
     * @param lottieAnimationView Lottie动画视图，为空时不处理
     * @param url 资源URL地址
     */
    public static void preloadMedia(Context context, LottieAnimationView lottieAnimationView, String url) {
        // Only animationSuffix counts here; URLs with otherAnimationSuffix fall through to the
        // Glide preload. The view is null-checked but never used. Preloading fills the Lottie or
        // Glide caches, so a later load of the same URL can reuse the result.
        if (!TextUtils.isEmpty(url) && lottieAnimationView != null) {
            if (url.toLowerCase().endsWith(animationSuffix)) {
                LottieCompositionFactory.fromUrl(AppHelper2.getApplication(), url);
            } else {
                // 图片 使用Glide预加载
                Glide.with(context).load(url).preload();
            }
        }
    }

    /**
     * 加载图片，宽高都大于0时按指定尺寸加载
     *
     * @param context
     * @param imageView
     * @param url
     * @param reqWidth  宽度
     * @param reqHeight 高度
     */
    public static void loadImageSized(Context context, ImageView imageView, String url, int reqWidth, int reqHeight) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            // The size override applies only when both sizes are positive. For example, 300 by 0
            // loads at natural size, while 300 by 200 asks Glide for a 300 by 200 result.
            if (url.toLowerCase().endsWith(cachedImageSuffix)) {
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
                if (reqWidth > 0 && reqHeight > 0) {
                    requestOptions = requestOptions.override(reqWidth, reqHeight);
                }
                Glide.with(context).load(url).apply(requestOptions).into(imageView);
            } else {
                RequestOptions requestOptions = new RequestOptions();
                if (reqWidth > 0 && reqHeight > 0) {
                    requestOptions = requestOptions.override(reqWidth, reqHeight);
                }
                Glide.with(context).load(url).apply(requestOptions).into(imageView);
            }
        }
    }

    /**
     * 加载图片
     *
     * @param context   应用上下文
     * @param imageView 图片视图
     * @param url       图片链接
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        // Zero width and height turn the size override off in loadImageSized.
        loadImageSized(context, imageView, url, 0, 0);
    }

    /**
     * 动画链接不为空时加载Lottie动画，否则加载图片
     *
     * @param lottieAnimationView Lottie动画视图
     * @param animUrl             动画链接
     * @param imgUrl              图片链接
     */
    public static void loadAnimationOrImage(LottieAnimationView lottieAnimationView, String animUrl, String imgUrl) {
        // The null callback is passed on as it is; the listeners inside loadAnimationWithCallback
        // check it before calling it.
        loadAnimationWithCallback(lottieAnimationView, animUrl, imgUrl, null);
    }

    /**
     * 设置并播放Lottie动画（统一的动画播放逻辑）
     * 封装了常见的动画播放配置，包括：
     * - 从网络URL设置动画
     * - 设置无限循环播放
     * - 自动播放动画
     * - 可选的监听器设置
     * 
     * @param lottieAnimationView Lottie动画视图，为空时不处理
     * @param url 动画资源URL
     * @param failureListener 加载失败监听器，可为null
     * @param compositionListener 动画加载完成监听器，可为null
     */
    public static void setupAnimationFromUrl(LottieAnimationView lottieAnimationView, String url, 
            LottieOnCompositionLoadedListener compositionListener, LottieListener<Throwable> failureListener) {
        // setFailureListener replaces any earlier failure listener, but
        // addLottieOnCompositionLoadedListener adds one more each call. Calling this repeatedly on
        // one view therefore stacks composition listeners.
        if (!TextUtils.isEmpty(url) && lottieAnimationView != null) {
            lottieAnimationView.setAnimationFromUrl(url);
            if (failureListener != null) {
                lottieAnimationView.setFailureListener(failureListener);
            }
            if (compositionListener != null) {
                lottieAnimationView.addLottieOnCompositionLoadedListener(compositionListener);
            }
            // -1 makes the animation repeat without end once it has loaded.
            lottieAnimationView.setRepeatCount(-1);
            lottieAnimationView.playAnimation();
        }
    }

    /**
     * 播放远程动画（简化版本，无回调）
     * 使用统一的setupAnimationFromUrl方法简化代码
     * 
     * @param lottieAnimationView Lottie动画视图
     * @param url 动画资源URL
     */
    public static void playUrlAnimation(LottieAnimationView lottieAnimationView, String url) {
        // With both listeners null, only the URL, the endless repeat and playback are set.
        setupAnimationFromUrl(lottieAnimationView, url, null, null);
    }

    /** What loadAnimationWithCallback tells its caller: the animation or image loaded, or failed. */
    public interface LoadCallback {
        void success();

        void error();
    }
}
