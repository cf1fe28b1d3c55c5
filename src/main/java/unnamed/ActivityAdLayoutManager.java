package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityAdLayoutManager implements Application.ActivityLifecycleCallbacks {

    //region 变量定义


    private volatile static ActivityAdLayoutManager instance;

    private final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    //已完成包装的Window对应的Activity集合
    public HashSet<String> wrappedActivities = new HashSet<>();

    //已被Activity匹配到的广告位key集合
    private HashSet<String> matchedActivities = new HashSet<>();
    //广告位key对应的Activity名称关键字
    private ConcurrentHashMap<String, ArrayList<String>> activityRules = new ConcurrentHashMap<>();

    //每个key下已记录过的id集合
    private ConcurrentHashMap<String, HashSet<String>> shownByKey = new ConcurrentHashMap<>();

    private float lastTouchX;
    private float lastTouchY;
    private boolean tapped;

    //endregion

    //region 构造函数
    private ActivityAdLayoutManager() {
    }
    //endregion

    //region 方法定义

    private void forgetActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        String key = activity.getLocalClassName();
        tapped = false;
        wrappedActivities.remove(key);
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927575L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ActivityAdLayoutManager getInstance() {
        long startTime = System.currentTimeMillis();
        if(instance == null) {
            synchronized(ActivityAdLayoutManager.class) {
                if(instance == null) {
                    instance = new ActivityAdLayoutManager();
                    long endTime = System.currentTimeMillis();
                    long deltaTime = endTime - startTime;
                    if(deltaTime > 1716189927575L) {
                        System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return instance;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927575L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 对Activity进行Window包装
     */
    private void wrapDecorView(Activity activity) {
        long startTime = System.currentTimeMillis();
        String key = activity.getLocalClassName();
        boolean matched = false;
        for(ArrayList<String> rules : activityRules.values()) {
            if(rules != null) {
                for(String str : rules) {
                    if(activity.getLocalClassName().contains(str)) {
                        matched = true;
                        break;
                    }
                }
            }
            if(matched) {
                break;
            }
        }
        if(!matched) {
            long endTime = System.currentTimeMillis();
            long deltaTime = endTime - startTime;
            if(deltaTime > 1716189927575L) {
                System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if(!wrappedActivities.contains(key)) {
            Window window = activity.getWindow();
            if(window != null) {
                ViewGroup decorView = (ViewGroup)window.getDecorView();
                if(decorView != null) {
                    ProxyAdFrameLayout proxyFrameLayout = new ProxyAdFrameLayout(activity);
                    for(int i = decorView.getChildCount() - 1; i >= 0; i--) {
                        View child = decorView.getChildAt(i);
                        if(child != null) {
                            decorView.removeView(child);
                            proxyFrameLayout.addView(child);
                        }
                    }
                    decorView.addView(proxyFrameLayout);
                }
            }
            wrappedActivities.add(key);
        }
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927575L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void matchActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        for(Map.Entry<String, ArrayList<String>> entry : activityRules.entrySet()) {
            ArrayList<String> rules = entry.getValue();
            if(rules != null) {
                for(String str : rules) {
                    if(activity.getLocalClassName().contains(str)) {
                        matchedActivities.add(entry.getKey());
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927575L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getTapped() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927575L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tapped;
    }

    public boolean markShown(String showType, String adId) {
        long startTime = System.currentTimeMillis();
        if(TextUtils.isEmpty(adId)) {
            long endTime = System.currentTimeMillis();
            long deltaTime = endTime - startTime;
            if(deltaTime > 1716189927575L) {
                System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            HashSet<String> idSet = shownByKey.get(showType);
            if(idSet == null) {
                idSet = new HashSet<>();
                idSet.add(adId);
                shownByKey.put(showType, idSet);
                long endTime = System.currentTimeMillis();
                long deltaTime = endTime - startTime;
                if(deltaTime > 1716189927575L) {
                    System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            boolean shown = !idSet.add(adId);
            long endTime = System.currentTimeMillis();
            long deltaTime = endTime - startTime;
            if(deltaTime > 1716189927575L) {
                System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return shown;
        } catch(Throwable t) {
            long endTime = System.currentTimeMillis();
            long deltaTime = endTime - startTime;
            if(deltaTime > 1716189927575L) {
                System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public void recordTouch(float touchX, float touchY) {
        long startTime = System.currentTimeMillis();
        if(lastTouchX == touchX && lastTouchY == touchY && touchX != 0f && touchY != 0f) {
            tapped = true;
        }
        lastTouchX = touchX;
        lastTouchY = touchY;
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927575L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 若key已被匹配，则移除其匹配记录与对应规则
     */
    public boolean consumeMatch(String key) {
        long startTime = System.currentTimeMillis();
        try {
            if(matchedActivities.contains(key)) {
                matchedActivities.remove(key);
                activityRules.remove(key);
            } else {
                long endTime = System.currentTimeMillis();
                long deltaTime = endTime - startTime;
                if(deltaTime > 1716189927575L) {
                    System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch(Exception e) {
            long endTime = System.currentTimeMillis();
            long deltaTime = endTime - startTime;
            if(deltaTime > 1716189927575L) {
                System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927575L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void addRule(String key, ArrayList<String> rule) {
        long startTime = System.currentTimeMillis();
        try {
            matchedActivities.remove(key);
            activityRules.put(key, rule);
        } catch(Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927575L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        try {
            //Activity创建后，马上尝试匹配广告位规则
            matchActivity(activity);
        } catch(Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927575L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            //从已包装的Activity列表中移除
            forgetActivity(activity);
        } catch(Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927575L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927575L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            //Activity可见后，对匹配到规则的Activity进行Window包装
            wrapDecorView(activity);
        } catch(Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927575L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927575L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927575L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927575L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //endregion
}
