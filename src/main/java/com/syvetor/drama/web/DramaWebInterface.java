/*
 * Bridges JavaScript calls from a DWebView page to native behaviour. Each @JavascriptInterface
 * method reads keys from the JSONObject the page sends, then posts EventBus events, recolours the
 * top activity's navigation bar, passes touch areas to the host container, or asks the DataCenter
 * singleton for drama lists and membership flags. List requests build callback objects from
 * pageSize and the handler. The static result methods take the same pair, trim and convert the
 * lists, and send them back to the page as fastjson text. onCreate must run before the UI-facing
 * methods, since they rely on the stored web view and container.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.util.DramaUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.BalanceRefreshEvent;
import unnamed.DramaItem;
import unnamed.DramaPlayActivityEventHandler;
import unnamed.DramaPlayStateSubscriber;
import unnamed.DramaTypeItem;
import unnamed.DramaHistoryCallback;
import unnamed.FirstHeatTypeCallback;
import unnamed.HeatTypeCallback;
import unnamed.InjectJSContainer;
import unnamed.StringDecoder;
import unnamed.TabMaskEvent;
import unnamed.TouchAreaListener;
import unnamed.UserService;
import unnamed.WebInterface;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class DramaWebInterface implements WebInterface {
    /**
     * Set in onCreate and read on the UI thread for the page URL that goes into TabMaskEvent;
     * while it is null, controlMainTabMask does nothing.
     */
    private DWebView dWebView;
    /**
     * Set in onCreate; touch areas reach it only when it implements TouchAreaListener, so a null
     * container or any other type drops them silently.
     */
    private InjectJSContainer injectJSContainer;

    /**
     * For logged-in users this posts a TabMaskEvent that shows or hides the tab mask; otherwise it
     * recolours the top activity's navigation bar, black for the first matching control value and
     * white for the second. Any other control value does nothing.
     */
    @JavascriptInterface
    public void controlMainTabMask(JSONObject jsonObject) {
        if (jsonObject == null) return;
        if (dWebView == null) return;
        String eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The message is built but not passed on anywhere.
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        // WebView getters such as getOriginalUrl must run on the UI thread. The URL is captured
        // here, before the delay, so the event names the page that sent the request.
        ThreadUtils.runOnUiThread(() -> {
            String currentUrl = dWebView.getOriginalUrl();
            String control = jsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            String tab = jsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // A missing delay defaults to 0, so the action is queued at once. A missing duration
            // falls back to 250 and is only forwarded inside TabMaskEvent.
            long delayTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            long duration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 250L);
            UserService userService = ComponentManager.Companion.getInstance().getUserService();
            // A missing user service counts as logged out and takes the navigation bar branch.
            if(userService != null && userService.isLoggedIn()) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(control)) {
                        EventBus.getDefault().post(new TabMaskEvent(true, tab, duration, currentUrl));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(control)) {
                        EventBus.getDefault().post(new TabMaskEvent(false, tab, duration, currentUrl));
                    }
                }, delayTime);
            }else{
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    // The top activity is looked up when the delay ends, not when the call
                    // arrives, and the step is skipped if there is none.
                    if(topActivity == null) return;
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(control)) {
                        BarUtils.setNavBarColor(topActivity, ContextCompat.getColor(topActivity, R.color.color_000000));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(control)) {
                        BarUtils.setNavBarColor(topActivity, ContextCompat.getColor(topActivity, R.color.color_ffffff));
                    }
                }, delayTime);
            }
        });
    }

    /**
     * pageSize defaults to 10 and isWifi to true. DataCenter receives Long.MAX_VALUE when isWifi
     * is true and 30,000 otherwise, and the reply goes through a HeatTypeCallback holding pageSize
     * and the handler. A null object throws here, because this method has no null guard.
     */
    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject object, CompletionHandler<String> handler) {
        int pageSize = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean isWifi = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),true);
        DataCenter.Companion.getInstance().requestAllDramaListByHeatType(isWifi ? Long.MAX_VALUE : 30 * 1000, new HeatTypeCallback(pageSize, handler));
    }

    /**
     * Same defaults and DataCenter argument as the heat-type request, but for watch history
     * through DramaHistoryCallback.
     */
    @JavascriptInterface
    public void dramaHistory(JSONObject jsonObject, final CompletionHandler<String> callback) {
        int pageSize = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean isWifi = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),true);
        DataCenter.Companion.getInstance().requestDramaListHistory(isWifi ? Long.MAX_VALUE : 30 * 1000, new DramaHistoryCallback(pageSize, callback));
    }

    /**
     * Stores the action on the DramaCommonWebView singleton before dispatching, so the state
     * changes even when no event matches. An empty or missing action returns without any change.
     * Unlike controlMainTabMask, this runs on the calling thread.
     */
    @JavascriptInterface
    public void floatWindowStateChange(JSONObject jsonObject) {
        if (jsonObject == null) return;
        String eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The message is built but not passed on anywhere.
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        String actionType = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(actionType)) {
            return;
        }
        DramaCommonWebView.Companion.getInstance().setState(actionType);
        // Two different action values both lead to a balance refresh. The checks below are
        // separate ifs, so one value may match several of them.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(actionType)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(actionType)) {
            EventBus.getDefault().post(new BalanceRefreshEvent());
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(actionType)) {
            EventBus.getDefault().post(new DramaPlayStateSubscriber());
        }
        // For this action the play screen is also closed; it is found by DramaPlayActivity's
        // simple class name.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(actionType)) {
            EventBus.getDefault().post(new DramaPlayActivityEventHandler());
            DramaCommonWebView.Companion.getInstance().finishActivity(DramaPlayActivity.class.getSimpleName());
        }
    }

    /**
     * Replies with fastjson's text for the Boolean that DataCenter reports; for example, true
     * becomes "true".
     */
    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject jsonObject, final CompletionHandler<String> callback) {
        DataCenter.Companion.getInstance().requestNoExpiry(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                callback.complete(JSON.toJSONString(aBoolean));
                return null;
            }
        });
    }

    /**
     * Same defaults and DataCenter argument as requestAllDramaListByHeatType, but the reply goes
     * through FirstHeatTypeCallback.
     */
    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject object, CompletionHandler<String> handler) {
        int pageSize = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean isWifi = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),true);
        DataCenter.Companion.getInstance().requestAllDramaListByFirstHeatType(isWifi ? Long.MAX_VALUE : 30 * 1000, new FirstHeatTypeCallback(pageSize, handler));
    }

    /**
     * Same reply format as memberUserWhetherItWorks, using DataCenter's isMemberUser result.
     */
    @JavascriptInterface
    public void isMemberUser(JSONObject jsonObject, final CompletionHandler<String> callback) {
        DataCenter.Companion.getInstance().isMemberUser(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                callback.complete(JSON.toJSONString(aBoolean));
                return null;
            }
        });
    }

    /**
     * Parses the array under the decoded key into DisableTouchAreaBean items on the calling
     * thread, then hands the list to the container on the UI thread.
     */
    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject jsonObject) {
        if (jsonObject == null) return;
        String eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The message is built but not passed on anywhere.
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        List<DisableTouchAreaBean> list = JSON.parseArray(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})
        ), DisableTouchAreaBean.class);
        ThreadUtils.runOnUiThread(() -> {
            if (injectJSContainer instanceof TouchAreaListener) {
                ((TouchAreaListener) injectJSContainer).updateTouchAreas(list);
            }
        });
    }

    /**
     * Must be called before the page's calls arrive; until then controlMainTabMask returns early
     * and touch areas are dropped.
     */
    @Override
    public void onCreate(DWebView dWebView, InjectJSContainer injectJSContainer) {
        this.dWebView = dWebView;
        this.injectJSContainer = injectJSContainer;
    }

    @Override
    public void onDestroy(DWebView dWebView) {

    }

    /**
     * Caps each type's dramaList at pageSize; for example, 25 items with pageSize 10 keep the
     * first 10. The field is replaced with a subList view, so the caller's DramaTypeItem objects
     * are changed in place. Items whose id has the drama prefix get dpDrama converted from
     * zpDrama, then the whole list is completed as JSON. A negative pageSize makes subList throw.
     */
    public static Unit heatTypeResult(int pageSize, CompletionHandler<String> handler, List<DramaTypeItem> list) {
        for (DramaTypeItem dramaTypeItem : list) {
            List<DramaItem> pageDramaList = dramaTypeItem.dramaList.size() > pageSize ? dramaTypeItem.dramaList.subList(0, pageSize) : dramaTypeItem.dramaList;
            for (DramaItem dramaItem : pageDramaList) {
                if (DramaUtil.INSTANCE.hasDramaPrefix(dramaItem.getDramaId())) {
                    dramaItem.dpDrama = dramaItem.zpDrama.toDramaListItem();
                }
            }
            dramaTypeItem.dramaList = pageDramaList;
        }
        handler.complete(JSON.toJSONString(list));
        return null;
    }

    /**
     * Performs the same trim, conversion and reply as heatTypeResult, so a change to one should be
     * matched in the other.
     */
    public static Unit firstHeatTypeResult(int pageSize, CompletionHandler<String> handler, List<DramaTypeItem> list) {
        for (DramaTypeItem dramaTypeItem : list) {
            List<DramaItem> pageDramaList = dramaTypeItem.dramaList.size() > pageSize ? dramaTypeItem.dramaList.subList(0, pageSize) : dramaTypeItem.dramaList;
            for (DramaItem dramaItem : pageDramaList) {
                if (DramaUtil.INSTANCE.hasDramaPrefix(dramaItem.getDramaId())) {
                    dramaItem.dpDrama = dramaItem.zpDrama.toDramaListItem();
                }
            }
            dramaTypeItem.dramaList = pageDramaList;
        }
        handler.complete(JSON.toJSONString(list));
        return null;
    }

    /**
     * Copies up to pageSize items into a new ArrayList, so the caller's list keeps its length, but
     * dpDrama is still set on the shared items. pageSize 0 or an empty list both reply with "[]".
     */
    public static Unit dramaHistoryResult(int pageSize, CompletionHandler<String> callback, List<DramaItem> list) {
        List<DramaItem> pageDramaList = new ArrayList<>();
        if (list.size() > pageSize) {
            pageDramaList.addAll(list.subList(0, pageSize));
        } else {
            pageDramaList.addAll(list);
        }
        for (DramaItem dramaItem : pageDramaList) {
            if (DramaUtil.INSTANCE.hasDramaPrefix(dramaItem.getDramaId())) {
                dramaItem.dpDrama = dramaItem.zpDrama.toDramaListItem();
            }
        }
        callback.complete(JSON.toJSONString(pageDramaList));
        return null;
    }

}
