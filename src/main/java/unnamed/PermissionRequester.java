/*
 * Requests one runtime permission through the utilcode PermissionUtils builder for the Activity
 * given to the constructor, then routes the outcome. A denial shows an exit dialog and a toast; a
 * grant builds a debug model holding an InformationEdit item and shows it through the ad manager.
 * getNetworkType is a separate static lookup that maps an id string to a label.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionRequester {

    private Activity activity;

    /**
     * 构造函数
     *
     * @param activity 当前Activity
     */
    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /**
     * 将获取到的标识映射为对应的类型字符串
     *
     * @return 类型字符串，无匹配时返回空字符串
     */
    public static String getNetworkType() {
        // The id is tested against four candidates in order, and the first equal one picks the
        // returned label. A later branch is reached only when every earlier comparison fails.
        String connectionType = DeviceInfoBuilder.getPrimaryId(true);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(connectionType)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppConfig3.configString45.equals(connectionType)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(connectionType)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(connectionType)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return "";
    }

    /**
     * 获取请求该对象的Activity
     *
     * @param requester 权限请求器实例
     */
    public static Activity getActivity(PermissionRequester requester) {
        // Static accessor for the private field, so code outside the instance can reach the
        // Activity passed to the constructor.
        return requester.activity;
    }

    /**
     * 请求权限
     * 处理权限被拒绝或永久拒绝等情况
     */
    public void requestPermission() {
        // rationale always calls again(true), so when the library asks about a rationale it
        // requests again at once and shows no explanation. theme applies ScreenUtils.setFullScreen
        // to the library's request Activity, and request() must be the last call because it starts
        // the request.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((shouldRequest, shouldRequestPermission) -> shouldRequestPermission.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(List<String> permissionsDenied, List<String> permissionsDeniedForever) {
                        // The exit dialog appears only when some permission was denied in the
                        // normal way. If every refusal was permanent (only
                        // permissionsDeniedForever is non-empty), only the toast below is shown;
                        // the toast appears in both cases.
                        if (!permissionsDenied.isEmpty()) {
                            AppHelper2.showExitDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtil.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // On grant, the application object builds the DebugModel while
                        // InformationEdit.createItem receives the Activity. show() is called on
                        // the object that addModel returns.
                        AdSdkProvider.getAdManager(AppHelper2.getApplication())
                                .addModel(DebugModel.newDebugModel(
                                        AppHelper2.getApplication(),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createItem(activity)))
                                .show();
                    }
                }).theme(ScreenUtils::setFullScreen)
                .request();
    }
}
