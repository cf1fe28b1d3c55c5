/*
 * Holds one platform's access parameters as plain public fields; being Serializable, the whole
 * record can be written and read back in one piece.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

/**
 * 内容平台的接入参数，按平台与类型存于 PlatformKeyStore。
 */
public class ContentPlatformKey implements Serializable {
    public String platform;
    public String platformType;
    public String appId;
    public String appKey;
    public String appSecureKey;
    public String appPartner;
    public String appWebKey;
}
