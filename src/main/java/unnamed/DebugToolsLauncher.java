/*
 * Requests a runtime permission through PermissionUtils and reacts to the result on the host
 * activity. When it is granted, two DebugModel entries are built and shown through the manager
 * returned by AdSdkProvider. When it is denied, an exit dialog and a toast are shown instead.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugToolsLauncher {

    /**
     * 显示调试工具
     */
    public static void showDebugTools(Activity host) {
        // The permission name comes from StringDecoder. Nothing is asked for until request() ends
        // the chain, so the rationale, callback and theme must all be set before it. The rationale
        // always calls again(true), so the request is repeated.
        PermissionUtils.permission(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                ).rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        DebugModel informationModel = InformationDisplay.createDebugModel(host);
                        // The lambda does not run here; SdkInformationDisplay.show(host) runs only
                        // when the model invokes it.
                        DebugModel socketMessageModel = DebugModel.newDebugModel(
                                host,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                () -> SdkInformationDisplay.show(host)
                        );
                        // The manager is looked up with the application rather than the host.
                        // addModel returns the manager, so the two models are added in this order
                        // before show().
                        AdSdkProvider.getAdManager(AppHelper2.getApplication())
                                .addModel(informationModel)
                                .addModel(socketMessageModel)
                                .show();
                    }

                    @Override
                    public void onDenied(List<String> denied,
                                         List<String> deniedForever) {
                        // The exit dialog appears only when the denied list is non-empty. A result
                        // with only deniedForever entries skips it.
                        if (!denied.isEmpty()) {
                            AppHelper2.showExitDialog(
                                    host,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    false
                            );
                        }
                        // The toast runs on every denial, whether or not the dialog was shown
                        // above.
                        ToastUtil.showToast(
                                host,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                    }
                })
                .theme(activity -> ScreenUtils.setFullScreen(activity))
                .request();
    }
}
