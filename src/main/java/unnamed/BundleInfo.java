package unnamed;

import android.os.Bundle;

public class BundleInfo {

    //region 变量定义

    private String name;
    private String url;
    private int id;
    private float ratio;
    private int count;

    //endregion

    //region 构造函数
    public BundleInfo(Bundle data) {
        id = data.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        name = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        url = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        count = data.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ratio = data.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    //endregion

    //region Getter and Setter
    public String getName() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927231L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public String getUrl() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927231L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public int getId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927231L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public float getRatio() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927231L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927231L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    //endregion
}
