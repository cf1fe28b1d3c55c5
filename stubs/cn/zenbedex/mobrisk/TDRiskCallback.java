// Stand-in for the mobrisk device-risk SDK (cn.zenbedex.mobrisk), which no Maven registry serves:
// hears the device's black box (its risk fingerprint) once it is ready.
package cn.zenbedex.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
