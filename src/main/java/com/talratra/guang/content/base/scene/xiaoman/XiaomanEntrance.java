/*
 * Declares how callers load one Xiaoman material or a list of them, and how they report show and
 * click events either in general or for a given material. Loading results come back through
 * MaterialListener or MaterialsListener. Each listener has a success method that carries a
 * non-null material or list, and an error method that carries a code and a message.
 * FunctionXiaomanEntrance implements every method without loading, reporting or calling back.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.StringDecoder;
import unnamed.XiaomanMaterial;

/**
 * 小满素材入口
 */
@Keep
public interface XiaomanEntrance {

    /**
     * 加载单个素材
     *
     * @param listener 回调
     */
    void loadMaterial(MaterialListener listener);

    /**
     * 加载素材列表
     *
     * @param listener 回调
     */
    void loadMaterials(MaterialsListener listener);

    /**
     * 上报曝光事件
     */
    void statShow();

    /**
     * 上报素材的曝光事件
     */
    void statShow(XiaomanMaterial material);

    /**
     * 上报点击事件
     */
    void statClick();

    /**
     * 上报素材的点击事件
     *
     * @param material 素材信息
     */
    void statClick(XiaomanMaterial material);

    /**
     * 单个素材回调
     */
    @Keep
    interface MaterialListener {

        /**
         * Receives the loaded material. The annotation marks it non-null, so an implementation
         * reports a failure through onError rather than by passing null here.
         */
        void onSuccess(@NonNull XiaomanMaterial material);

        /**
         * Reports a failed load with a string code and a message in place of a material.
         */
        void onError(String code, String msg);
    }

    /**
     * 多个素材回调
     */
    @Keep
    interface MaterialsListener {

        /**
         * Receives the loaded list, which is marked non-null, so an implementation with nothing to
         * return passes an empty list rather than null.
         */
        void onSuccess(@NonNull List<XiaomanMaterial> materials);

        void onError(String code, String msg);
    }

    /**
     * Kept from shrinking like the interface, so it can still be reached by name. Its loaders
     * return without touching the listener, so a caller waiting for onSuccess or onError gets
     * neither.
     */
    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {

        @Override
        public void loadMaterial(MaterialListener listener) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934323L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Like loadMaterial, this never calls either method of the list listener.
         */
        @Override
        public void loadMaterials(MaterialsListener listener) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934323L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934323L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The material argument is never read, so passing null has no effect here.
         */
        @Override
        public void statClick(XiaomanMaterial material) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934323L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934323L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow(XiaomanMaterial material) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934323L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
