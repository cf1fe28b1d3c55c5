/*
 * Declares the calls the app makes into the JuXiangWan scene SDK: set a listener, choose the
 * JuXiangWanLabel to show, and start the SDK for an activity with a SceneConfig. The nested
 * DefaultModule keeps no state and ignores every argument. Each of its three methods only records
 * one shared error message through AppLog, so a caller holding it keeps running but gets no SDK
 * behaviour.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.AppLog;
import unnamed.JuXiangWanListener;
import unnamed.SdkProvider;
import unnamed.StringDecoder;

/**
 * 剧享玩SDK调用接口模块
 */
@Keep
public interface IJuXiangWanSceneModule extends SdkProvider {

    void setListener(JuXiangWanListener juXiangWanSdkListener);

    void setShowModule(JuXiangWanLabel module);

    void startSdk(Activity activity, SceneConfig config);


    /**
     * Implementation that extends DefaultSdkProvider and satisfies the interface without doing any
     * SDK work.
     */
    @Keep
    final class DefaultModule extends DefaultSdkProvider implements IJuXiangWanSceneModule {

        /**
         * Shared by all three methods and decoded once, when the class is initialised, rather than
         * on every call.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public void setListener(JuXiangWanListener juXiangWanSdkListener) {
            long l = System.currentTimeMillis();
            // Records the error instead of throwing, so setListener returns normally, but the
            // listener is never stored and never called back.
            AppLog.saveAndLogError(ERROR_MSG);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716189934313L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setShowModule(JuXiangWanLabel module) {
            long l = System.currentTimeMillis();
            // The label passed in is dropped, so a later startSdk has nothing to show it with.
            AppLog.saveAndLogError(ERROR_MSG);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716189934313L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void startSdk(Activity activity, SceneConfig config) {
            long l = System.currentTimeMillis();
            // Returns after logging; activity and config are not read, so nothing is launched.
            AppLog.saveAndLogError(ERROR_MSG);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716189934313L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
