/*
 * Drives two runtime permission flows, storage and phone state, for a
 * DramaCheckPermissionActivity. A request method reports the permission as held if it already is.
 * Otherwise it hands the activity a PermissionRequest so a rationale can be shown, or it calls
 * ActivityCompat.requestPermissions with that flow's request code. The activity must forward its
 * permission results to handleRequestPermissionsResult. That method maps the code back to the flow
 * and calls the granted, never-ask-again or denied callback. The rationale objects hold the
 * activity weakly and re-request the permissions on proceed.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissions2 {
   /**
    * Codes 0 and 1 route results in handleRequestPermissionsResult; the rationale classes pass the
    * same numbers as literals, so changing a code here means changing it there too.
    */
   private static final int STORAGE_REQUEST_CODE = 0;
   private static final int PHONE_STATE_REQUEST_CODE = 1;
   /**
    * The getters return these arrays themselves, not copies.
    */
   private static final String[] STORAGE_PERMISSIONS = new String[]{};
   private static final String[] PHONE_STATE_PERMISSIONS = new String[]{};

   private StoragePermissions2() {
   }

   /**
    * verifyPermissions requires every entry in grantResults to be granted, and an empty array
    * counts as not granted. After a refusal, having no rationale to show is read as
    * never-ask-again; otherwise it is an ordinary denial. Codes other than 0 and 1 are ignored.
    */
   public static void handleRequestPermissionsResult(@NonNull DramaCheckPermissionActivity target,int requestCode,int[] grantResults){
       switch (requestCode) {
           case STORAGE_REQUEST_CODE:
               if (PermissionUtils.verifyPermissions(grantResults)) {
                   target.checkStorageNeedPermission();
               } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                   target.onStorageNeverAskAgain();
               } else {
                   target.onStorageDenied();
               }
               break;
           case PHONE_STATE_REQUEST_CODE:
               if (PermissionUtils.verifyPermissions(grantResults)) {
                   target.checkStorageNotPhoneStateNeedPermission();
               } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
                   target.onStorageNotPhoneStateNeverAskAgain();
               } else {
                   target.onStorageNotPhoneStateDenied();
               }
       }
   }

   public static String[] getPhoneStatePermissions() {
       return PHONE_STATE_PERMISSIONS;
   }

   /**
    * The order of the three branches matters. A permission already held ends the flow at once, a
    * rationale is offered before asking again, and only otherwise does the system dialog open. The
    * result of that dialog returns later through handleRequestPermissionsResult with code 1.
    */
   public static void requestPhoneStatePermission(@NonNull DramaCheckPermissionActivity target) {
       String[] storageNotPhoneStatePermissions = PHONE_STATE_PERMISSIONS;
       if (PermissionUtils.hasSelfPermissions(target, storageNotPhoneStatePermissions)) {
          target.checkStorageNotPhoneStateNeedPermission();
       } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, storageNotPhoneStatePermissions)) {
          target.onStorageNotPhoneStateShowRationale(new PhoneStateRationale(target));
       } else {
          ActivityCompat.requestPermissions(target, storageNotPhoneStatePermissions, PHONE_STATE_REQUEST_CODE);
       }
   }

   /**
    * Same three-way decision for the storage permissions, with results returning under code 0.
    */
   public static void requestStoragePermission(@NonNull DramaCheckPermissionActivity target) {
       String[] storagePermissions = STORAGE_PERMISSIONS;
       if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
           target.checkStorageNeedPermission();
       } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
          target.onStorageShowRationale(new StorageRationale(target));
       } else {
           ActivityCompat.requestPermissions(target, storagePermissions, STORAGE_REQUEST_CODE);
       }
   }

   public static String[] getStoragePermissions() {
       return STORAGE_PERMISSIONS;
   }

   /**
    * Given to the activity's rationale UI: proceed re-requests the storage permissions and cancel
    * reports a denial. The weak reference lets the activity be collected while the rationale is
    * pending, after which both calls do nothing.
    */
   public static final class StorageRationale implements PermissionRequest{
       private final WeakReference<DramaCheckPermissionActivity> baseActivityRef;


       @Override
       public void cancel() {
           DramaCheckPermissionActivity baseActivity = baseActivityRef.get();
           if(baseActivity==null){
               return;
           }
           baseActivity.onStorageDenied();
       }

       @Override
       public void proceed() {
           DramaCheckPermissionActivity baseActivity = baseActivityRef.get();
           if(baseActivity==null){
               return;

           }
           // Goes straight to the system dialog without re-checking; the result arrives in
           // handleRequestPermissionsResult under the storage code.
           ActivityCompat.requestPermissions(baseActivity, StoragePermissions2.getStoragePermissions(), 0);
       }

       /**
        * Private, so instances are created only by requestStoragePermission.
        */
       private StorageRationale(@NonNull DramaCheckPermissionActivity storageActivity ){
           this.baseActivityRef = new WeakReference<>(storageActivity);
       }

   }

   /**
    * Follows the same pattern for the phone-state flow: cancel calls onStorageNotPhoneStateDenied
    * and proceed requests again with code 1.
    */
   public static final class PhoneStateRationale implements PermissionRequest{
       private final WeakReference<DramaCheckPermissionActivity> baseActivityRef;


       @Override
       public void cancel() {
           DramaCheckPermissionActivity baseActivity = baseActivityRef.get();
           if(baseActivity==null){
               return;
           }
           baseActivity.onStorageNotPhoneStateDenied();
       }

       @Override
       public void proceed() {
           DramaCheckPermissionActivity baseActivity = baseActivityRef.get();
           if(baseActivity==null){
               return;

           }
           ActivityCompat.requestPermissions(baseActivity, StoragePermissions2.getPhoneStatePermissions(), 1);
       }

       private PhoneStateRationale(@NonNull DramaCheckPermissionActivity storageActivity ){
           this.baseActivityRef = new WeakReference<>(storageActivity);
       }

   }
}
