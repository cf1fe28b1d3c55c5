// Stand-in for DJXDrama of the Pangle short-drama SDK (com.bytedance.sdk.djx): only the members this app calls.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    public int status;
    public int total;
    public int index;
    public String type;
    public String desc;
    public String scriptName;
    public String scriptAuthor;
}
