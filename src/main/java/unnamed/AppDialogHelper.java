/*
 * Shows the GDT SDK's open-or-install app dialog, turns the user's button choice into an action on
 * an ApkActionHandler, and reports each outcome as a stats event. showAppDialog stores the SDK's
 * return code in the static dialogResult. Clicking a button then goes through
 * dispatchInstallOrOpen or dispatchInstallOrOpenCounted, which pick INSTALL when that code is 1
 * and OPEN otherwise. Because dialogResult is shared static state, showAppDialog must run before
 * either dispatch method for the choice to match the current dialog.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDialogHelper {

    /**
     * Starts at -100, so a dispatch made before any dialog was shown takes the OPEN branch, since
     * only 1 selects INSTALL.
     */
    private static int dialogResult = -100 ;

    //弹出dialog去下载或打开应用
    public static void showAppDialog(ApkActionHandler apkHandler) {
        long startTime = System.currentTimeMillis();
        // The listener reads dialogResult only when a button is clicked, so it sees the value
        // assigned after this call if the click comes after the call returns.
        int result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int i) {
                long startTime = System.currentTimeMillis();
                // Button 1 takes the silent path (performActionSilent, reported with status 0);
                // any other button takes performAction, reported with status 1.
                if (i == 1) {
                    dispatchInstallOrOpen(apkHandler);
                } else {
                    dispatchInstallOrOpenCounted(apkHandler);
                }
                long elapsed = System.currentTimeMillis() -startTime ;
                if(elapsed > 1716189927847L){
                    System.out.println(elapsed+ MethodUtils.decode( new byte[]{}, new byte[]{})) ;
                }
            }
        });
        dialogResult = result ;
        // Code 0 triggers the NO_APP action as well as a report; 1 and 2 are only reported with
        // status -100; any other code is stored but neither acted on nor reported.
        switch (result) {
            case 0:
                apkHandler.performAction(GdtApkType.Type.NO_APP);
                reportDialogResult(0, -100);
                break;
            case 2:
                reportDialogResult(2, -100);
                break;
            case 1:
                reportDialogResult(1, -100);
                break;
        }
        long elapsedTotal = System.currentTimeMillis() -startTime ;
        if(elapsedTotal > 1716189927847L){
            System.out.println(elapsedTotal+ MethodUtils.decode( new byte[]{}, new byte[]{})) ;
        }
    }


    public static void dispatchInstallOrOpen(ApkActionHandler apkHandler) {
        long startTime = System.currentTimeMillis();
        dispatchInstallOrOpenSilent(apkHandler);
        long elapsed = System.currentTimeMillis() -startTime ;
        if(elapsed > 1716189927847L){
            System.out.println(elapsed+ MethodUtils.decode( new byte[]{}, new byte[]{})) ;
        }
    }

    private static void dispatchInstallOrOpenSilent(ApkActionHandler apkHandler) {
        long startTime = System.currentTimeMillis();
        // For example, dialogResult 1 gives INSTALL and a report of (1, 0); 2, 0 or the initial
        // -100 give OPEN and a report of (2, 0).
        if (dialogResult == 1) {
            apkHandler.performActionSilent(GdtApkType.Type.INSTALL);
            reportDialogResult(1, 0);
        } else {
            apkHandler.performActionSilent(GdtApkType.Type.OPEN);
            reportDialogResult(2, 0);
        }
        long elapsedTotal = System.currentTimeMillis() -startTime ;
        if(elapsedTotal > 1716189927847L){
            System.out.println(elapsedTotal+ MethodUtils.decode( new byte[]{}, new byte[]{})) ;
        }
    }

    public static void dispatchInstallOrOpenCounted(ApkActionHandler apkHandler) {
        long startTime = System.currentTimeMillis();
        dispatchInstallOrOpenTimed(apkHandler);
        long elapsed = System.currentTimeMillis() -startTime ;
        if(elapsed > 1716189927847L){
            System.out.println(elapsed+ MethodUtils.decode( new byte[]{}, new byte[]{})) ;
        }
    }

    private static void dispatchInstallOrOpenTimed(ApkActionHandler apkHandler) {
        long startTime = System.currentTimeMillis();
        // Same choice as the silent variant, but it calls performAction and reports status 1, e.g.
        // (1, 1) for INSTALL or (2, 1) for OPEN.
        if (dialogResult == 1) {
            apkHandler.performAction(GdtApkType.Type.INSTALL);
            reportDialogResult(1, 1);
        } else {
            apkHandler.performAction(GdtApkType.Type.OPEN);
            reportDialogResult(2, 1);
        }
        long elapsedTotal = System.currentTimeMillis() -startTime ;
        if(elapsedTotal > 1716189927847L){
            System.out.println(elapsedTotal+ MethodUtils.decode( new byte[]{}, new byte[]{})) ;
        }
    }

    /*dialog结果上报*/
    private static void reportDialogResult(int dialogType, int status) {
        long startTime = System.currentTimeMillis();
        // Builds a two-field event holding the dialog type and the status; a JSONException is
        // caught and printed, so it does not reach the caller.
        try {
            JSONObject reportJson = new JSONObject();
            reportJson.put( MethodUtils.decode( new byte[]{}, new byte[]{}), dialogType);
            reportJson.put( MethodUtils.decode( new byte[]{}, new byte[]{}), status);
            // The tracker is looked up on every report using the application context from AppSdk.
            StatsTracker.getInstance(AppSdk.getAppContext()).dispatchEvent( MethodUtils.decode( new byte[]{}, new byte[]{}), reportJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() -startTime ;
        if(elapsed > 1716189927847L){
            System.out.println(elapsed+ MethodUtils.decode( new byte[]{}, new byte[]{})) ;
        }
    }
}
