// Stand-in for AdData of the Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
