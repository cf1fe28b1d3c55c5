package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How a banner shows an ad's video, an int.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
