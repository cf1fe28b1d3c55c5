/*
 * Requests a runtime permission through PermissionUtils and, once it is granted, builds a debug
 * panel from several DebugModel pages and shows it. On denial it shows a toast, plus an exit
 * dialog when the denial is permanent. The rationale callback re-requests immediately, and the
 * theme callback makes the permission activity full screen. All pages are built from the host
 * activity and then chained onto the manager returned by AdSdkProvider in a fixed order. An
 * optional page from the component provider is appended last, just before show().
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelHelper {


    public static void showDebugDialog(Activity hostActivity) {
        // The permission name is decoded at call time. The rationale answers again(true), so after
        // an earlier refusal the request simply continues without showing any explanation step of
        // its own.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {

                    /**
                     * 被拒绝的权限
                     * @param permanentDenied 权限请求永久拒绝的列表
                     * @param denied          权限请求拒绝的列表
                     */
                    @Override
                    public void onDenied(List<String> permanentDenied, List<String> denied) {
                        // A permanent denial means the system will not prompt again, so the user
                        // gets the exit dialog, with false as its third argument. The toast below
                        // is shown for every denial, permanent or not.
                        if (!permanentDenied.isEmpty()) {
                            AppHelper2.showExitDialog(hostActivity,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtil.showToast(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 同意的权限
                     * @param granted 权限授予的列表
                     */
                    @Override
                    public void onGranted(List<String> granted) {
                        // Every page is created eagerly from the host activity before the manager
                        // is touched, so an exception here stops the panel from being shown at
                        // all.
                        DebugModel informationDisplay = InformationDisplay.createDebugModel(hostActivity);
                        DebugModel createRouteModel =
                                new DebugCreateRoute().getDebugModel(hostActivity);
                        DebugModel createWebModel = new DebugCreateJump().getDebugModel(hostActivity);
                        DebugModel createJumpAd = new DebugCreateJumpAd().getDebugModel(hostActivity);
                        DebugModel informationEdit = InformationEdit.createDebugModel(hostActivity);

                        // addModel returns the manager, which allows this chain. The first page is
                        // a titled model built inline that holds only the InformationEdit item.
                        // The remaining pages are appended in the order written here.
                        DebugManager debugManager = AdSdkProvider.getAdManager(AppHelper2.getApplication())
                                .addModel(DebugModel.newDebugModel(AppHelper2.getApplication(),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createItem(hostActivity))
                                )
                                .addModel(createJumpAd)
                                .addModel(informationDisplay)
                                .addModel(createRouteModel)
                                .addModel(createWebModel)
                                .addModel(informationEdit)
                                .addModel(FunctionSwitch.createDebugModel());
                        // The debug provider may supply no model, hence the null check. When one
                        // is present, its page goes after the FunctionSwitch page.
                        DebugModel debugModel =
                                ComponentManager.Companion.getInstance().getDebugProvider().getDebugModel();
                        if (null != debugModel) {
                            debugManager.addModel(debugModel);
                        }
                        // show() runs only after every page, including the optional one, has been
                        // added.
                        debugManager.show();
                    }

                })
                .theme(activity -> {
                    // Applies full screen to the activity that PermissionUtils hosts the request
                    // in.
                    ScreenUtils.setFullScreen(activity);
                })
                .request();
    }
}
