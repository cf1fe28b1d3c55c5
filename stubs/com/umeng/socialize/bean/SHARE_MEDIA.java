package com.umeng.socialize.bean;

/** Stand-in for Umeng share's SHARE_MEDIA (platform enum; not served): the platforms the app names. */
public enum SHARE_MEDIA {
    WEIXIN
}
