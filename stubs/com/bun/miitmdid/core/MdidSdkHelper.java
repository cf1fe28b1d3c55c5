// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no Maven registry serves: the identifiers come from the
// manufacturer's identifier service, which this device (the JVM host) does not have, so InitSdk answers that the
// device is not supported and the listener hears nothing, as the SDK does on such a device.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
