// Stand-in for LiteAbstractAD of the Tencent GDT ad SDK (com.qq.e): the bidding members its ads share.
package com.qq.e.ads;

import com.qq.e.comm.pi.IBidding;
import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD implements IBidding {
    /** The price of the last bidding result told to the ad; -1 while there is none. */
    protected int price = -1;

    @Override
    public void sendWinNotification(int price) {
        this.price = price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String winner) {
        this.price = -1;
    }

    public int getECPM() {
        return price;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }
}
