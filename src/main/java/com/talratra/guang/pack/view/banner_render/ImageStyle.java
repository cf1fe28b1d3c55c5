package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The style of a banner's image (plain, round corners, circle), an int.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
