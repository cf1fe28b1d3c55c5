/*
 * Static helpers over Android's Context, PackageManager and Intent APIs: they look up installed
 * packages, icons, labels and version data, build and start activity intents, name the current
 * process, and return the external storage root. Most lookups catch exceptions and turn a failure
 * into null, 0, false or an empty string, so callers check return values rather than catch.
 * Several launchers go through startActivitySafely, so a failed start is printed and swallowed.
 * getProcessName tries up to four sources in turn, ending with readReflectedString. The only
 * shared state is the cached install time, which getFirstInstallTime fills on its first successful
 * lookup.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 共享应用程序工具类。
 *
 */
public class AppUtils2 {

    /**
     * Cached first-install timestamp in milliseconds; 0 means not loaded yet, so a failed lookup
     * leaves it at 0 and the next call asks PackageManager again.
     */
    private static long cachedInstallTime;

    /**
     * Returns the external storage root as a path string only when the current storage state
     * matches the decoded constant; in any other state it returns null, so callers must check
     * before building file paths on it.
     */
    public static String getExternalStorageDir() {
        long f=System.currentTimeMillis();
        // 判断外部存储状态
        String mystat = Environment.getExternalStorageState();
        // equalsIgnoreCase is called on the state that Environment returns, so a null decoded
        // constant gives false here rather than an exception.
        if (mystat.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File dir = Environment.getExternalStorageDirectory();
            String path = dir.toString();
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return path;
        } else {
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return null;
        }

    }

    /**
     * 根据Activity的组件名称，从包管理器中获取该Activity的图标。
     *
     * @param context       此应用的上下文
     * @param componentName 当前Activity的组件名
     * @return Activity的图标，无法加载时返回null
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        // Loads an activity's icon by component name; null arguments, an unknown component or an
        // allocation failure all give null, so null means both "bad input" and "icon unavailable".
        long f=System.currentTimeMillis();
        if (context == null || componentName == null) {
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return null;
        }
        Drawable icon = null;
        // Two catches are needed because OutOfMemoryError is an Error, not an Exception;
        // NameNotFoundException for a component that is not installed lands in the first, a bitmap
        // too large to allocate in the second.
        try {
            icon = context.getPackageManager().getActivityIcon(componentName); //这里可能会抛出OutOfMemoryError
        } catch (Exception e) {
            e.printStackTrace();
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return null;    //使用null表示无法加载图标
        }catch (OutOfMemoryError oomErr){   //这里可能会抛出OutOfMemoryError
          {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return null;    //使用null表示无法加载图标
        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return icon;
    }

    /**
     * 安全地启动开新的Activity
     * @param context 允许从其启动Activity的Context
     * @param intent 用于启动Activity的Intent
     * @return 若启动成功，返回true；否则返回false
     */
    public static boolean startActivitySafely(Context context,Intent intent){
        // Any Exception from startActivity, such as ActivityNotFoundException when nothing handles
        // the intent or a SecurityException, is printed and reported as false; a null context
        // fails inside the try as a NullPointerException, so it also returns false instead of
        // throwing.
        long f=System.currentTimeMillis();
        try {
            context.startActivity(intent);
        }catch (Exception ex) {
            ex.printStackTrace();
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return true;
    }

    /**
     * Unlike startActivitySafely, this starts directly, so an ActivityNotFoundException for the
     * decoded action reaches the caller.
     */
    public static void launchNewTaskIntent(Context context) {
        long f=System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-Activity context such as the
        // application context, which otherwise throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928209L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
    }

    /**
     * 检测系统中是否有可以打开该Uri的已安装的应用程序.
     */
    public static boolean canOpenUri(Context context) {
        // Builds an intent from a decoded action and a decoded URI and asks PackageManager for the
        // best matching activity with no flags; a non-null ResolveInfo means at least one
        // installed activity accepts it.
        long f=System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);

        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return resolveInfo == null ? false : true;
    }

    /**
     * If the decoded permission is already granted, starts an activity for a decoded action in a
     * new task; otherwise it asks for the permission only when the context is an Activity, and a
     * plain Context without the permission does nothing at all.
     */
    public static void ensurePermission(Context context){
        long f=System.currentTimeMillis();
        int permissionState=ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(permissionState==PackageManager.PERMISSION_GRANTED)
        {
            Intent intent=new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        else if (context instanceof Activity){
            Activity activity=(Activity)context;
            String[] mPermission=new String[]{StringDecoder.decode(new byte[]{}, new byte[]{})};
            // Request code 1001 comes back in the Activity's onRequestPermissionsResult, so that
            // handler must check for this same value to react to the user's answer.
            ActivityCompat.requestPermissions(activity,mPermission,1001);
        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928209L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
    }

    /**
     * Tries sources in order and returns the first usable name: the platform call on API 28 and
     * later, then the first line of a file whose path is built from the current pid, then the
     * running-process list, and finally reflection.
     */
    public static String getProcessName(Context context) {
        long f=System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            // An empty name from the platform call is not returned; control falls through to the
            // file read below.
            if (!TextUtils.isEmpty(processName)){
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
                return processName;
            }

        }
        try {
            String pathPrefix=StringDecoder.decode(new byte[]{}, new byte[]{});
            // The path is decoded prefix, then the pid as decimal digits, then decoded suffix; for
            // example pid 4321 puts "4321" between the two parts.
            byte[] bytes = (pathPrefix+ android.os.Process.myPid() +StringDecoder.decode(new byte[]{}, new byte[]{})).getBytes();
            BufferedReader binaryReader = new BufferedReader(new FileReader(new File(new String(bytes, 0, bytes.length))));
          // readLine returns null on an empty file, and trim on it throws NullPointerException,
          // which the catch below turns into a fall-through to the next source.
          String p=  binaryReader.readLine().trim();
          binaryReader.close();
          if(!TextUtils.isEmpty(p))
          {
              {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
              return p;
          }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Third source: scans the running processes reported by ActivityManager for the entry
        // whose pid equals this process's pid.
        int pid= android.os.Process.myPid();
        ActivityManager mActivityManager=(ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processes = mActivityManager.getRunningAppProcesses();
        // Reflection is tried only when the list itself is null; a non-null list with no matching
        // pid skips it and the method returns null.
        if(processes!=null)
        {
            for (ActivityManager.RunningAppProcessInfo myProcess : processes) {
                if (myProcess.pid == pid) {
                    {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
                    return myProcess.processName;
                }
            }
        }else{
            String reflectedName = readReflectedString();
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return reflectedName;
        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return null;
    }

    /**
     * 根据包名获取应用程序图标的资源ID.
     *
     * @param context         此应用的上下文
     * @param applicationName 目标应用程序的包名称
     * @return 应用程序的图标资源ID，如果该目标应用程序不存在，则返回0
     */
    public static int getAppIconResId(Context context, String applicationName) {
        // Returns the icon resource id from the target package's ApplicationInfo; the id belongs
        // to that package's resources, so resolving it needs that package's Resources, not this
        // app's.
        long f=System.currentTimeMillis();
        if (context == null || applicationName == null) {
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return 0;
        }
        // 0 is also the id an app with no declared icon reports, so a 0 result cannot tell "no
        // icon" apart from "lookup failed".
        int iconResId = 0;
        try {
            iconResId = context.getPackageManager().getApplicationInfo(applicationName, 0).icon;//这里可能会抛出OutOfMemoryError
        } catch (Exception e) {
            e.printStackTrace();
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return 0;    //使用0表示无法加载图标
        }catch (OutOfMemoryError oomErr){    //这里可能会抛出OutOfMemoryError
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return 0;    //使用0表示无法加载图标
        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return iconResId;
    }

    /**
     * getLaunchIntentForPackage looks for the package's launcher entry and gives null when there
     * is none or the package is absent; every exception in the block, including one from a null
     * context, is printed and turns into false.
     */
    public static boolean launchApp(Context context, String packageName) {
        long f=System.currentTimeMillis();
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return false;
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package; the empty catch swallows
     * it silently, leaving info null so the method answers false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long f=System.currentTimeMillis();
        if (context == null || packageName == null) {
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        PackageInfo info = null;
        try {
            // On platforms with package visibility filtering, packages hidden from this app fail
            // the same way and so are reported as not installed.
            PackageManager packageManager = context.getPackageManager();
            info = packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return info != null;
    }

    /**
     * 判断组件名称Activity是否存在（是否已安装）
     * 注意：OutOfMemoryError 需要在外部处理
     * @param context       此应用的上下文
     * @param componentName 指定组件Activity的名称
     * @return 若该组件Activity存在（已安装），则返回true；否则返回false。
     */
    public static boolean isComponentResolvable(Context context, ComponentName componentName) {
        // Builds an explicit intent that names only the component and asks PackageManager for
        // matching activities; a null or empty result means false, as does any exception, which is
        // printed.
        long f=System.currentTimeMillis();
        if (context == null || componentName == null) {
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(componentName);
            // Flags 0 means only the default query, so a component that exists but is disabled or
            // not exported in a way the query excludes can also return an empty list.
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
            if(null != resolveInfoList && !resolveInfoList.isEmpty()){
              {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return false;
    }

    /**
     * The first successful call reads this app's own PackageInfo and caches firstInstallTime;
     * later calls return the cached value without touching PackageManager.
     */
    public static long getFirstInstallTime(Context context){
        long f=System.currentTimeMillis();
        // The cache is trusted only when non-zero, so a failed earlier lookup does not stick.
        if(cachedInstallTime!=0){
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928209L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return cachedInstallTime;
        }
        PackageManager pm = context.getPackageManager();
        try {
            long firstInstallTime;
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
            {
                // lastUpdateTime is read only for the log line below; it equals firstInstallTime
                // until the app is updated.
                long lastUpgradeTime=pinfo.lastUpdateTime;
                 firstInstallTime=pinfo.firstInstallTime;
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),  StringDecoder.decode(new byte[]{}, new byte[]{})+firstInstallTime+StringDecoder.decode(new byte[]{}, new byte[]{})+lastUpgradeTime);
            }
            // Assigned only after getPackageInfo succeeds; on an exception the cache stays 0 and 0
            // is returned.
            cachedInstallTime=firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928209L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return cachedInstallTime;
    }

    /**
     * Collects package names of installed packages that do not carry FLAG_SYSTEM; a null context
     * returns null, not an empty list, so callers must check both.
     */
    public static List<String> getUserPackageNames(Context context){
        long f=System.currentTimeMillis();
        if(context==null){
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928209L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return null;
        }
        // Flags 0 request basic package data only; on platforms with package visibility filtering
        // the list holds only packages visible to this app.
        List<PackageInfo> packageInfoList=context.getPackageManager().getInstalledPackages(0x0000);
        List<String> packageNames=new ArrayList<String>();
        for(PackageInfo packageInfo:packageInfoList){
            // The test masks one bit; for example flags 0x81, which is FLAG_SYSTEM with
            // FLAG_UPDATED_SYSTEM_APP, gives 0x81 & 0x1 = 1, so updated system apps are excluded
            // as well.
            if((packageInfo.applicationInfo.flags& ApplicationInfo.FLAG_SYSTEM)==0){
                packageNames.add(packageInfo.packageName);
            }
        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928209L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return packageNames;
    }

    /**
     * Null arguments give an empty string, never null; the null check on the loaded label keeps
     * that rule for the result as well.
     */
    public static String getAppLabel(Context context, ApplicationInfo appInfo) {
        long f=System.currentTimeMillis();
        if (context == null || appInfo == null) {
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928209L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return "";
        }

        PackageManager packageManager = context.getPackageManager();
        // loadLabel falls back through the non-localized label, the label resource and the item
        // name, so a package without a label usually still yields some text.
        CharSequence cs = appInfo.loadLabel(packageManager);
        String label = cs != null ? cs.toString() : "";
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928209L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return label;
    }

    /**
     * processName is looked up as a package name; the result is null when either argument is null
     * or the package has no launcher entry.
     */
    public static Intent getLaunchIntent(String processName, Context context) {
        long f=System.currentTimeMillis();
        if (processName != null && context != null) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(processName);
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return intent;
        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return null;
    }

    /**
     * 获取指定包名的应用程序图标的Drawable.
     *
     * @param context     此应用的上下文
     * @param packageName 目标应用程序的包名称
     * @return 指定包名应用程序的图标，如果该应用不存在，则返回null
     */
    public static Drawable getPackageIcon(Context context, String packageName) {
        // Two steps: getApplicationInfo throws NameNotFoundException when the package is missing,
        // then loadIcon decodes the drawable; both failures give null.
        long f=System.currentTimeMillis();
        if (context == null || packageName == null) {
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return null;
        }
        Drawable drawable = null;
        try {
            final PackageManager pm = context.getPackageManager();
            final ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            drawable = info.loadIcon(pm); //这里可能会抛出OutOfMemoryError
        } catch (Exception e) {
            e.printStackTrace();
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return null;    //使用null表示无法加载图标
        }catch (OutOfMemoryError oomErr){    //这里可能会抛出OutOfMemoryError
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return null;    //使用null表示无法加载图标
        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return drawable;
    }

    /**
     * 以新任务安全地启动一个固定action的Activity。
     *
     * @param context 允许从其启动Activity的Context
     */
    public static void launchFixedIntent(Context context){
        // setFlags replaces every flag on the intent with FLAG_ACTIVITY_NEW_TASK alone, and the
        // boolean from startActivitySafely is dropped, so the caller cannot learn whether the
        // start worked.
        long f=System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context,intent);
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
    }

    /**
     * Loads a class by decoded name through the class loader that loaded Application, without
     * running its static initializers, then calls a decoded no-argument declared method on it as a
     * static method.
     */
    public static String readReflectedString(){
        long f=System.currentTimeMillis();
        String result=null;
        try {
            Class<?> clazz;
            clazz=Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false,Application.class.getClassLoader());
            Method method=clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // setAccessible allows the call even when the method is not public; platform
            // restrictions on such access end in the Throwable catch below.
            method.setAccessible(true);
           // A null receiver works only for a static method; an instance method throws, and that,
           // a missing class or method, or any other Throwable leaves result null.
           Object value=method.invoke(null);
            // A value that is not a String, including null, is ignored, so the method returns
            // either a String or null.
            if(value instanceof String){
                result=(String)value;
            }

        }catch (Throwable ignored) {

        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return result;
    }

    /**
     * 用本应用包名拼接的Uri启动Activity，无法解析时改用备用Uri
     * @param context 允许从其启动Activity的Context
     */
    public static void openOwnPackageUri(Context context){
        // Starts an activity whose data URI is a decoded prefix followed by this app's package
        // name; resolveActivity checks for a handler before starting, and the second prefix is
        // tried only when the first finds none.
        long f=System.currentTimeMillis();
        final Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context,intent);
        } else {
            //无法解析时改用备用Uri
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If neither URI resolves, nothing is started and nothing is reported to the caller.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context,intent);
            }
        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
    }

    /**
     * 从PackageManager中检索应用的版本号
     *
     * @param context     此应用的上下文
     * @param applicationName 目标应用程序的包名称
     * @return  目标应用的版本号，如果从包管理器中获取版本号时出现异常时，返回为空字符串
     */
    public static String getVersionName(Context context, String applicationName) {
        // Starts from an empty string so a failed lookup, including one from a null context or
        // package name, returns "" after the exception is printed.
        long f=System.currentTimeMillis();
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(applicationName, 0);
            // versionName can itself be null when the package declares none, so the result may
            // still be null despite the empty default.
            versionName = packageInfo.versionName;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return versionName;
    }

    /**
     * 使用隐式Intent 打开Uri
     *
     * @param context 允许从其启动Activity的Context
     * @param uri   目标Uri
     * @return 若启动成功，返回true；否则返回false
     */
    public static boolean openUri(Context context,String uri) {
        // A null string returns false at once; otherwise the URI goes in an intent with a decoded
        // action, and an exception from the start is printed and turns into false.
        long f=System.currentTimeMillis();
        if(null==uri) {
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        Uri targetUri=Uri.parse(uri);
        if(null!=targetUri){
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), targetUri);
            // FLAG_ACTIVITY_NEW_TASK lets callers pass the application context instead of an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return false;
    }

    /**
     * 加载并返回指定应用的图标
     *
     * @param context           此应用的上下文
     * @param applicationInfo   目标应用的应用级别信息
     * @return  指定应用的图标，参数为空时返回null
     */
    public static Drawable loadAppIcon(Context context, ApplicationInfo applicationInfo) {
        // Unlike getPackageIcon, there is no try, so an OutOfMemoryError while decoding the icon
        // reaches the caller; only null arguments return null early.
        long f=System.currentTimeMillis();
        if (context == null || applicationInfo == null) {
            {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928209L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return null;
        }

        PackageManager packageManager = context.getPackageManager();
        // loadIcon falls back to a default icon when the app declares none, so a non-null input
        // gives a drawable.
        Drawable drawable = applicationInfo.loadIcon(packageManager);
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928209L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return drawable;
    }

    /**
     * 获取目标应用的 versionCode.
     *
     * @param context         此应用的上下文
     * @param applicationName 目标应用程序的包名称
     * @return 目标应用的 versionCode
     */
    public static int getVersionCode(Context context, String applicationName) {
        // Reads the int versionCode field, which on platforms with a long version code holds only
        // its lower 32 bits; any exception, including from a null context or package name, leaves
        // 0.
        long f=System.currentTimeMillis();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(applicationName, 0);
            versionCode = packageInfo.versionCode;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return versionCode;
    }

    /**
     * 创建指向指定文件的Intent。注意：创建得到的Intent应当使用 Context.startActivity 启动。
     *
     * @param context 用于检查应用的 targetSdkVersion；为 null 时不设置数据
     * @param file    目标文件
     * @return 创建的Intent
     */
    public static Intent createFileIntent(Context context, File file) {
        // Always returns an intent with the decoded action and both flags; data and type are set
        // only when context is non-null and file names an existing regular file, otherwise the
        // intent has no data.
        long f=System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read a FileProvider content URI,
        // which it could not open otherwise.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        // With a null context the && stops before file is touched, so a null file is then
        // harmless; with a non-null context a null file throws NullPointerException here.
        if (context != null && file.exists() && file.isFile()) {
            Uri fileUri = null;
            // Both checks are needed: an app targeting API 24 or later that exposes a file URI in
            // an intent on a device running 24 or later gets FileUriExposedException, while older
            // devices have no FileProvider requirement.
            if (context.getApplicationInfo().targetSdkVersion >= 24 &&
                    Build.VERSION.SDK_INT >= 24) {    //Android 7.0以上，需要用FileProvider获取Uri
                // 注意：此处的Authority 需要与 AndroidManifest.xml 里的清单<provider>的 android:authorities 属性相同
                String authority = context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                // getUriForFile throws IllegalArgumentException when the file is outside the
                // provider's configured paths, and nothing here catches it.
                fileUri = FileProvider.getUriForFile(context, authority, file);
            } else {
                //Android 7.0以下，直接获取文件Uri
                fileUri = Uri.fromFile(file);
            }
            intent.setDataAndType(fileUri,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928209L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return intent;
    }



    /**
     * Same two-step resolve-then-start as openOwnPackageUri, but for any package; a null
     * packageName is concatenated as the text "null", so the URI ends in "null" instead of
     * failing.
     */
    public static void openPackageUri(Context context, String packageName){
        long f=System.currentTimeMillis();
        final Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context,intent);
        } else {
            //无法解析时改用备用Uri
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
            // The fallback URI keeps NEW_TASK so the start still works from a non-Activity
            // context; if this one also fails to resolve, nothing happens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context,intent);
            }
        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
    }


    /**
     * 根据包名获取应用名称.
     *
     * @param context         此应用的上下文
     * @param applicationName 目标应用程序的包名称
     * @return 目标应用的名称
     */
    public static String getAppName(Context context, String applicationName) {
        // Resolves ApplicationInfo and then its label; a missing package or a null context throws
        // inside the try, is printed, and leaves the empty default.
        long f=System.currentTimeMillis();
        String name = "";
        try {
            final PackageManager pm = context.getPackageManager();
            final ApplicationInfo info = pm.getApplicationInfo(applicationName, 0);
            name = pm.getApplicationLabel(info).toString();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928208L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return name;
    }


    /**
     * 用指向指定文件的Intent安全地启动Activity
     * @param context   允许从其启动Activity的Context
     * @param file      目标文件
     * @return 若启动成功，则返回true；否则返回false
     */
    public static boolean startFileIntent(Context context,File file) {
        // createFileIntent receives the original context, but the start uses its application
        // context, which works because the intent carries NEW_TASK; context must be non-null here
        // even though createFileIntent accepts null.
        long f=System.currentTimeMillis();
        Intent intent = createFileIntent(context, file);
        // When the file is missing or not a regular file the intent has no data, so the start
        // usually fails and startActivitySafely reports false.
        boolean started= startActivitySafely(context.getApplicationContext(),intent);
        {
                long g=System.currentTimeMillis()-f;
                if(g>1716189928209L)
                {
                    System.out.println(g+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        return started;
    }
}
