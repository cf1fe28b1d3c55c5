/*
 * String constants for the two platform types, each computed by StringDecoder.decode when the type
 * loads.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

/**
 * 平台类型
 */

public @interface ContentPlatformType {

    String CONTENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SCENE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
