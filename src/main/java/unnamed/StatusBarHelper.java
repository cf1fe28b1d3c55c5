/*
 * Sets how the status bar looks for each Android API level and works out its height in pixels.
 * Window changes take one of three paths. From Lollipop the bar is made drawable and coloured
 * directly. On KitKat it is made translucent, with SystemBarTintManager supplying a colour in
 * applyStatusBar. Below KitKat only setTranslucentStatus changes the window, by going fullscreen.
 * Height lookups share one static cache, filled by trying a reflected resource id, then a resource
 * found by name, then a 36 dp default; the first positive value found is kept for later calls.
 * setStatusBarDark picks colours and hands them to applyStatusBar.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class StatusBarHelper {

    /**
     * Last-resort height in dp, converted to pixels by getDefaultStatusBarHeight.
     */
    private static final int DEFAULT_HEIGHT_DP=36;

    /**
     * Pixel height shared by every caller; 0 means not resolved yet. Once positive it is reused
     * even when a later call passes different Resources.
     */
    private static int cachedStatusBarHeight;

    // Before KitKat the window goes fullscreen, from KitKat on the status bar becomes translucent
    public static void setTranslucentStatus(Window window){
        long expr_initializer_start=System.currentTimeMillis();
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT){
            // setFlags with the flag as both value and mask changes only that bit and leaves the
            // window's other flags as they were.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }else{
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
        }
        long expr_initializer_duration=System.currentTimeMillis()-expr_initializer_start;if(expr_initializer_duration>1716189928245L) System.out.println(expr_initializer_duration+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static int getStatusBarHeight(Resources res){
        long expr_initializer_start=System.currentTimeMillis();
        // Below KitKat this stays 0 without touching the cache, so callers that pad by it add
        // nothing.
        int height =0;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            height=resolveStatusBarHeight(res);
        };
        long expr_initializer_duration=System.currentTimeMillis()-expr_initializer_start;if(expr_initializer_duration>1716189928245L) System.out.println(expr_initializer_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return height ;
    }

    public static int resolveStatusBarHeight(Resources resources){
        long expr_initializer_start=System.currentTimeMillis();
        int result;
        // Null resources give the default height without reading or filling the cache.
        if(resources==null){
            result=getDefaultStatusBarHeight();
            long expr_initializer_duration=System.currentTimeMillis()-expr_initializer_start;if(expr_initializer_duration>1716189928245L) System.out.println(expr_initializer_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return result;
        }
        // Reflection path: loads a class by name, instantiates it and reads a field whose value,
        // as text, is parsed into a resource id. Any failure (missing class or field, non-numeric
        // value, unknown id) is caught and printed, and leaves the cache as it was for the next
        // fallback.
        if(cachedStatusBarHeight<=0){
            try{
                Class<?> clazz=Class.forName(
                    StringDecoder.decode(new byte[]{},new byte[]{})
                );
                Object object=clazz.newInstance();
                int id=Integer.parseInt(
                    clazz.getField(
                        StringDecoder.decode(new byte[]{},new byte[]{})
                    ).get(object).toString()
                );
                cachedStatusBarHeight=resources.getDimensionPixelSize(id);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        // Each fallback runs only while the value is still not positive, so a step that succeeds
        // skips the later ones.
        if(cachedStatusBarHeight<=0){
            cachedStatusBarHeight=getStatusBarHeightFromRes(resources);
        }
        // The default is cached too when it is positive, so after failed lookups later calls keep
        // returning it and do not retry the resource paths.
        if(cachedStatusBarHeight<=0){
            cachedStatusBarHeight=getDefaultStatusBarHeight();
        }
        result=cachedStatusBarHeight;
        long expr_initializer_duration=System.currentTimeMillis()-expr_initializer_start;if(expr_initializer_duration>1716189928245L) System.out.println(expr_initializer_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return result;
    }

    public static void setTransparentStatusBar(Activity activity){
        long expr_initializer_start=System.currentTimeMillis();
        if(activity==null){
            long expr_initializer_duration=System.currentTimeMillis()-expr_initializer_start;if(expr_initializer_duration>1716189928245L) System.out.println(expr_initializer_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return ;
        }
        Window window=activity.getWindow();
        if(window==null){
            long expr_initializer_duration=System.currentTimeMillis()-expr_initializer_start;if(expr_initializer_duration>1716189928245L) System.out.println(expr_initializer_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return ;
        }
        // FLAG_TRANSLUCENT_STATUS is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added because
        // setStatusBarColor only takes effect with the latter set and the former cleared.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            View rootView=window.getDecorView();
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lays the content out under the bar, so with a
            // transparent colour the content shows through it.
            rootView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            );
            window.setStatusBarColor(Color.TRANSPARENT);
            // Returning here limits the KitKat branch below to API 19 and 20.
            long expr_initializer_duration=System.currentTimeMillis()-expr_initializer_start;if(expr_initializer_duration>1716189928245L) System.out.println(expr_initializer_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return ;
        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            window.addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
        }
        long expr_initializer_duration=System.currentTimeMillis()-expr_initializer_start;if(expr_initializer_duration>1716189928245L) System.out.println(expr_initializer_duration+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * activity must be non-null because its window is read without a check. normalColor is used
     * from API 23, fallbackColor on API 21–22 and on KitKat, and below KitKat nothing changes.
     */
    public static void applyStatusBar(
        @NonNull Activity activity,
        boolean dark,
        int normalColor,
        int fallbackColor
    ){
        long expr_initializer_start=System.currentTimeMillis();
        Window window=activity.getWindow();
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            View rootView=window.getDecorView();
            rootView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            );
            // The light-status-bar flag exists only from API 23, so only there are normalColor and
            // dark used; on 21–22 fallbackColor is used and dark has no effect.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                window.setStatusBarColor(normalColor);
                if(dark){
                    // This must come after the setSystemUiVisibility call above, which replaces
                    // all flags; setLightStatusBarText ORs its flag in, so swapping the order
                    // would wipe it out.
                    setLightStatusBarText(activity);
                }
            }else{
                window.setStatusBarColor(fallbackColor);
            }
        }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            window.addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            // KitKat has no setStatusBarColor, so SystemBarTintManager supplies the colour; any
            // exception it throws is dropped, leaving just the translucent bar.
            try{
                SystemBarTintManager tint=new SystemBarTintManager(activity);
                tint.setTopVisible(true);
                tint.setTopColor(fallbackColor);
            }catch(Exception e){
            }
        }
        long expr_initializer_duration=System.currentTimeMillis()-expr_initializer_start;if(expr_initializer_duration>1716189928245L) System.out.println(expr_initializer_duration+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void setLightStatusBarText(Activity activity){
        long expr_initializer_start=System.currentTimeMillis();
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            View view=activity.getWindow().getDecorView();
            // The current flags are read and the light flag is ORed in, so flags set earlier, such
            // as the layout flags from applyStatusBar, are kept.
            int flags=view.getSystemUiVisibility();
            flags|=View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
        }
        long expr_initializer_duration=System.currentTimeMillis()-expr_initializer_start;if(expr_initializer_duration>1716189928245L) System.out.println(expr_initializer_duration+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void setViewHeightToStatusBar(Context context,View target){
        long expr_initializer_start=System.currentTimeMillis();
        // Below KitKat, or when target has no layout params yet, the height is left unchanged;
        // target itself must be non-null.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            ViewGroup.LayoutParams params=target.getLayoutParams();
            int height=resolveStatusBarHeight(context.getResources());
            if(params!=null){
                params.height=height;
                // setLayoutParams is called again so the view requests a new layout with the
                // changed height.
                target.setLayoutParams(params);
            }
        }
        long expr_initializer_duration=System.currentTimeMillis()-expr_initializer_start;if(expr_initializer_duration>1716189928245L) System.out.println(expr_initializer_duration+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    private static int getDefaultStatusBarHeight(){
        long expr_initializer_start=System.currentTimeMillis();
        int result= DensityUtils.dp2px((float) DEFAULT_HEIGHT_DP);
        long expr_initializer_duration=System.currentTimeMillis()-expr_initializer_start;if(expr_initializer_duration>1716189928245L) System.out.println(expr_initializer_duration+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }
    private static int getStatusBarHeightFromRes(Resources res){
        long expr_initializer_start=System.currentTimeMillis();
        int result=-1;
        int resourceId=res.getIdentifier(
            StringDecoder.decode(new byte[]{},new byte[]{}),
            StringDecoder.decode(new byte[]{},new byte[]{}),
            StringDecoder.decode(new byte[]{},new byte[]{})
        );
        // getIdentifier returns 0 when no such resource exists, so result stays -1 and
        // resolveStatusBarHeight moves on to the default.
        if(resourceId>0){
            result=res.getDimensionPixelSize(resourceId);
        }
        long expr_initializer_duration=System.currentTimeMillis()-expr_initializer_start;if(expr_initializer_duration>1716189928245L) System.out.println(expr_initializer_duration+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }
    public static void setStatusBarDark(Activity activity,boolean isDarkText){
        long expr_initializer_start=System.currentTimeMillis();
        if(activity==null){
            long expr_initializer_duration=System.currentTimeMillis()-expr_initializer_start;if(expr_initializer_duration>1716189928245L) System.out.println(expr_initializer_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return ;
        }
        int bgColor;
        // Example: isDarkText true gives bgColor 0 (fully transparent) and dark=false, so every
        // API level from 21 up, and KitKat, gets colour 0 with no light flag. isDarkText false
        // gives 0x33000000, black at alpha 0x33 (about 20%), which is used on 21–22 and KitKat,
        // while API 23 and up still gets colour 0 plus the light-status-bar flag.
        if(isDarkText){
            bgColor=0;
        }else{
            bgColor=0x33000000;
        }
        applyStatusBar(
            activity,
            !isDarkText,
            0,
            bgColor
        );
        long expr_initializer_duration=System.currentTimeMillis()-expr_initializer_start;if(expr_initializer_duration>1716189928245L) System.out.println(expr_initializer_duration+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
