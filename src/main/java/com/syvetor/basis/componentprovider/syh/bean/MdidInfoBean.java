/*
 * A mutable holder for the OAID and CDID. Both start as null, and DeviceInfoProvider fills in only
 * the OAID.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/** 移动安全联盟设备标识：OAID 与 CDID。 */
public class MdidInfoBean {
    private String oaid;
    private String cdid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
