// Stand-in for NativeADUnifiedListener of the Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;
import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
