package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Reads the device's OAID through the MSA SDK and tells its listener the OAID or the SDK's error code.
 */
public class MiitHelper implements IIdentifierListener {
    public interface Listener {
        void onOaidReceived(@NonNull String oaid);

        void onOaidFailed(int errorCode);
    }

    private final Listener listener;

    public MiitHelper(Listener listener) {
        this.listener = listener;
    }

    public void start(Context context) {
        int code = MdidSdkHelper.InitSdk(context, true, this);
        if (code != 0 && code != ErrorCode.INIT_ERROR_RESULT_DELAY) {
            listener.onOaidFailed(code);
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        String oaid = supplier == null ? null : supplier.getOAID();
        if (isSupport && !TextUtils.isEmpty(oaid)) {
            listener.onOaidReceived(oaid);
        } else {
            listener.onOaidFailed(ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT);
        }
    }
}
