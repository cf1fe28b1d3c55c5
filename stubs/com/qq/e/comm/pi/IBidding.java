// Stand-in for IBidding of the Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winner);
}
