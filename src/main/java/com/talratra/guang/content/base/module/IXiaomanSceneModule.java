/*
 * Declares two calls into the Xiaoman subsystem: loading an entrance for a scene, and loading a
 * fragment for an activity, scene, entrance home id and web tag. The nested DefaultModule answers
 * both by logging one shared error message and returning a freshly created object of a nested
 * type. Callers therefore always get a non-null result, even when no real implementation is
 * present.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.AppLog;
import unnamed.SdkProvider;
import unnamed.StringDecoder;

/**
 * 晓漫子系统调用接口模块
 */
@Keep
public interface IXiaomanSceneModule extends SdkProvider {
    /**
     * 加载入口
     */
    XiaomanEntrance loadEntrance(String scene);

    /**
     * 加载流
     */
    XiaomanFragment loadFragment(Activity activity, String scene, String entranceHomeId,String webTag);


    @Keep
    final class DefaultModule extends DefaultSdkProvider implements IXiaomanSceneModule {
        /**
         * Decoded once at class initialisation and logged by both methods.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});


        @Override
        public XiaomanEntrance loadEntrance(String scene) {
            long l = System.currentTimeMillis();
            AppLog.saveAndLogError(ERROR_MSG);
            // A new FunctionXiaomanEntrance is created on each call and scene is ignored, so two
            // calls never return the same instance.
            XiaomanEntrance.FunctionXiaomanEntrance simpleXiaomanEntrance = new XiaomanEntrance.FunctionXiaomanEntrance();

            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716189934314L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return simpleXiaomanEntrance;
        }

        @Override
        public XiaomanFragment loadFragment(Activity activity, String scene, String entranceHomeId, String webTag) {
            long l = System.currentTimeMillis();
            AppLog.saveAndLogError(ERROR_MSG);
            // All four arguments are unused; the caller receives a new SimpleXiaomanFragment, not
            // null, and must not expect it to be bound to the activity.
            XiaomanFragment.SimpleXiaomanFragment simpleXiaomanFragment = new XiaomanFragment.SimpleXiaomanFragment();

            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716189934314L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return simpleXiaomanFragment;
        }
    }
}
