package com.talratra.guang.pack.bean;

/**
 * One entry of the privacy configuration: the category it applies to, the category it names and its text.
 */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
