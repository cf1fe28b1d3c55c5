/*
 * Base for network controllers that ties each controller to the lifecycle of the ComponentActivity
 * behind its Context. The constructor registers the controller as a lifecycle observer.
 * onStateChanged calls destroy on ON_DESTROY, and destroy unregisters and clears the lifecycle
 * before handing on to BaseApiClient's destroy. Subclasses build requests with newContentRequest
 * and attach a response parser with parse.
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import unnamed.ActivityHelper;
import unnamed.AdRequestBuilder;
import unnamed.BaseApiClient;
import unnamed.JsonResponseParser;
import unnamed.ObfuscatedListenerRequest;
import unnamed.StringDecoder;

/**
 * 类描述：基础网络请求能力抽象类
 */
public abstract class BaseContentNetworkController extends BaseApiClient implements LifecycleEventObserver {

    /**
     * Null when the Context does not resolve to a ComponentActivity, and reset to null by destroy;
     * non-null means this object is still registered as an observer.
     */
    private Lifecycle mLifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);
        Activity activity = ActivityHelper.getActivity(context);
        // Only a ComponentActivity gives a Lifecycle here. For any other Context no observer is
        // added, so the owner must call destroy itself.
        if (activity instanceof ComponentActivity) {
            mLifecycle = ((ComponentActivity) activity).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    /**
     * Sets parser as the request's transformer; the parser's types pair a JSONObject input with a
     * result of type T.
     */
    public <T> void parse(ObfuscatedListenerRequest<T> request, JsonResponseParser<T, JSONObject> parser) {
        long l = System.currentTimeMillis();
        request.setTransformer(parser);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934315L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @CallSuper
    public void destroy() {
        long l = System.currentTimeMillis();
        // The check and the reset make removal happen once. A second destroy, such as ON_DESTROY
        // after a manual call, skips it, though BaseApiClient's destroy still runs each time.
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
        // Observer removal happens before the parent's cleanup; @CallSuper obliges overrides to
        // call this, or the observer stays registered.
        super.destroy();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934315L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public AdRequestBuilder newContentRequest() {
        long l = System.currentTimeMillis();
        // mContext comes from BaseApiClient; each call creates a new builder, so requests share no
        // builder state.
        AdRequestBuilder create = AdRequestBuilder.create(mContext);

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934315L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return create;
    }


    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long l = System.currentTimeMillis();
        // Only ON_DESTROY triggers cleanup; events such as ON_PAUSE or ON_STOP leave the
        // controller usable.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934315L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
