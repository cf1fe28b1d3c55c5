/*
 * Serializable model of one scene's placement settings, made of six public String fields. Each
 * getter reads its field into a local, measures the elapsed time and prints it only when it
 * exceeds a fixed threshold, then returns the value read. The fields are public, so callers can
 * bypass the getters entirely, and nothing here fills defaults.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SceneConfig implements Serializable {
    /**
     * Set directly or restored through Java serialization; nothing validates them, so any may be
     * null.
     */
    public String id;
    public String sceneId;
    public String adInsertId;
    public String platformName;
    public String placeId;
    public String adId;

    /**
     * Returns null as it is when unset, unlike ContentConfig.getChannelId, which substitutes a
     * default.
     */
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        // The value is captured before the timing check, so the return is the field as read at
        // entry.
        String adId = this.adId;
        long durationTime = System.currentTimeMillis() - startTime;
        // Above this fixed threshold the elapsed time is printed; this has no effect on the
        // returned value.
        if (durationTime > 1716189934311L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    public String getAdInsertId() {
        long startTime = System.currentTimeMillis();
        String adInsertId = this.adInsertId;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716189934311L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInsertId;
    }

    public String getId() {
        long startTime = System.currentTimeMillis();
        String id = this.id;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716189934311L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public String getPlaceId() {
        long startTime = System.currentTimeMillis();
        String placeId = this.placeId;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716189934311L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placeId;
    }

    /**
     * No mapping is applied; the caller receives the raw name and must compare it itself, for
     * example against ContentPlatform constants.
     */
    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        String platformName = this.platformName;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716189934311L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformName;
    }

    /**
     * Same pattern as the other getters: a read into a local, a timing print above the threshold,
     * and a return.
     */
    public String getSceneId() {
        long startTime = System.currentTimeMillis();
        String sceneId = this.sceneId;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716189934311L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneId;
    }
}
