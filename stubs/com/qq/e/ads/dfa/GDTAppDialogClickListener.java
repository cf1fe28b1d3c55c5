// Stand-in for GDTAppDialogClickListener of the Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
