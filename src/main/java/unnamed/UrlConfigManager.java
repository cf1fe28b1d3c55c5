package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class UrlConfigManager {
  public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

  private final AtomicBoolean requestStarted = new AtomicBoolean(false);
  private final AtomicBoolean configLoaded = new AtomicBoolean(false);
  private final List<UrlCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
  private String currentUrl = null;
  private final Set<String> allowedUrls = new CopyOnWriteArraySet<>();

  public interface UrlCallback {
    void onUrlReady(String url);
  }

  private UrlConfig loadCachedConfig(String cachedJson) {
    long startTime = System.currentTimeMillis();

    UrlConfig result = ConfigParser.parseTypes(cachedJson);

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1716189927649L) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(duration + message);
    }

    return result;
  }

  private void onCachedConfigLoaded(Context appContext, FunRequest funRequest, String cachedJson) {
    long startTime = System.currentTimeMillis();

    UrlConfig config = loadCachedConfig(cachedJson);
    if (config != null && (config.primaryUrls != null || config.fallbackUrls != null || config.allowedUrlList != null)) {
      handleCachedConfig(appContext, config, funRequest);
      MmkvStore2.setStringValue(cachedJson);
    } else {
      configLoaded.set(true);
      notifyCallbacks(null);
      MmkvStore2.setStringValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1716189927649L) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(duration + message);
    }
  }

  private void onRequestSuccess(Context appContext, UrlConfig config, FunRequest funRequest, JSONObject response) {
    long startTime = System.currentTimeMillis();

    Logger.info(
        LOG_TAG,
        StringDecoder.decode(new byte[]{}, new byte[]{}) + currentUrl);
    finishWithUrl(currentUrl, appContext, config, funRequest);

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1716189927649L) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(duration + message);
    }

  }

  private List<String> filterAvailableUrls(UrlConfig config) {
    long startTime = System.currentTimeMillis();

    List<String> result = null;
    if (config.fallbackUrls != null && config.fallbackUrls.size() > 0) {
      result = new ArrayList<>();

      for (String fallbackUrl : config.fallbackUrls) {
        if (AppUtils2.isPackageInstalled(AppSdk.getAppContext(), fallbackUrl)) {
          result.add(fallbackUrl);
        }
      }
    }
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1716189927649L) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(duration + message);
    }

    return result;
  }

  private void requestFilteredUrls(UrlConfig config, Context appContext, FunRequest requester) {
    long startTime = System.currentTimeMillis();

    List<String> availableUrls = filterAvailableUrls(config);
    if (AppSdk.isDebugMode()) {
      Logger.info(
          LOG_TAG,
          StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(availableUrls));
    }

    if (availableUrls != null && availableUrls.size() > 0) {
      requestFromServer(
          appContext,
          availableUrls,
          requester,
          StringDecoder.decode(new byte[]{}, new byte[]{}),
          null,
          null);

    }
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1716189927649L) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(duration + message);
    }

  }

  private void finishWithUrl(String url, Context appContext, UrlConfig config, FunRequest requester) {
    long startTime = System.currentTimeMillis();

    configLoaded.set(true);
    notifyCallbacks(url);
    runInBackground(appContext, config, requester);

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1716189927649L) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(duration + message);
    }

  }

  private void runInBackground(Context appContext, UrlConfig config, FunRequest requester) {
    long startTime = System.currentTimeMillis();

    ThreadUtils3.executeOnWorker(() -> requestFilteredUrls(config, appContext, requester));
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1716189927649L) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(duration + message);
    }

  }

  private void onRequestError(Context appContext, UrlConfig config, FunRequest funRequest, VolleyError error) {
    long startTime = System.currentTimeMillis();

    Logger.info(
        LOG_TAG,
        StringDecoder.decode(new byte[]{}, new byte[]{}) + currentUrl);

    finishWithUrl(currentUrl, appContext, config, funRequest);

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1716189927649L) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(duration + message);
    }

  }

  private void handleCachedConfig(Context appContext, UrlConfig config, FunRequest funRequest) {
    long startTime = System.currentTimeMillis();

    Logger.info(
        LOG_TAG,
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    currentUrl = null;

    if (config.primaryUrls != null && config.primaryUrls.size() > 0) {

      for (String url : config.primaryUrls) {
        if (AppUtils2.isPackageInstalled(AppSdk.getAppContext(), url)) {
          currentUrl = url;
          break;
        }
      }
    }

    Logger.info(
        LOG_TAG,
        StringDecoder.decode(new byte[]{}, new byte[]{}) + currentUrl);

    loadAllowedUrls(config);

    if (AppSdk.isPrivacyAccepted()) {
      notifyCallbacks(currentUrl);
    } else {
      if (TextUtils.isEmpty(currentUrl)) {
        finishWithUrl(null, appContext, config, funRequest);
      } else {
        requestFromServer(
            appContext,
            null,
            funRequest,
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            object -> onRequestSuccess(appContext, config, funRequest, object),
            error -> onRequestError(appContext, config, funRequest, error));
      }
    }

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1716189927649L) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(duration + message);
    }

  }

  /**
   * 向服务器请求 URL
   */
  private void requestFromServer(Context appContext, List<String> availableUrls, FunRequest requester, String logPrefix, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
    long startTime = System.currentTimeMillis();

    FunRequest requester2 = requester;
    if (requester2 == null) {
      requester2 = new FunRequest(appContext);
    }
    requester2.postWithList(currentUrl, availableUrls, listener, errorListener);

    if (AppSdk.isDebugMode()) {
      Logger.info(
          LOG_TAG,
          StringDecoder.decode(new byte[]{}, new byte[]{}) + logPrefix
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentUrl
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(availableUrls));
    }
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1716189927649L) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(duration + message);
    }

  }

  public static UrlConfigManager getInstance() {
    long startTime = System.currentTimeMillis();

    UrlConfigManager result = InstanceHolder.getInstance();

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1716189927649L) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(duration + message);
    }

    return result;
  }

  private UrlConfigManager() {
  }

  // 加载允许加载的 URL 列表
  private void loadAllowedUrls(UrlConfig config) {
    long startTime = System.currentTimeMillis();

    allowedUrls.clear();
    if (config.allowedUrlList != null && config.allowedUrlList.size() > 0) {
      for (String url : config.allowedUrlList) {
        if (AppUtils2.isPackageInstalled(AppSdk.getAppContext(), url)) {
          allowedUrls.add(url);
        }
      }
    }

    if (AppSdk.isDebugMode()) {
      Logger.info(
          LOG_TAG,
          StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(allowedUrls));
    }
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1716189927649L) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(duration + message);
    }

  }

  private void notifyCallbacks(String resultUrl) {
    long startTime = System.currentTimeMillis();
    for (UrlCallback callback : pendingCallbacks) {
      callback.onUrlReady(resultUrl);
    }
    pendingCallbacks.clear();

    Logger.info(
        LOG_TAG,
        StringDecoder.decode(new byte[]{}, new byte[]{}) + resultUrl);

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1716189927649L) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(duration + message);
    }
  }

  private void onConfigError(VolleyError error) {
    long startTime = System.currentTimeMillis();

    configLoaded.set(true);
    notifyCallbacks(null);
    MmkvStore2.setStringValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1716189927649L) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(duration + message);
    }

  }

  public void requestConfig(Context appContext, UrlCallback callback) {
    long startTime = System.currentTimeMillis();

    Logger.info(
        LOG_TAG,
        StringDecoder.decode(new byte[]{}, new byte[]{}));

    if (configLoaded.get()) {
      Logger.info(
          LOG_TAG,
          StringDecoder.decode(new byte[]{}, new byte[]{}) + currentUrl
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
      callback.onUrlReady(currentUrl);

      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1716189927649L) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        System.out.println(duration + message);
      }
      return;
    }

    pendingCallbacks.add(callback);

    if (!requestStarted.get()) {
      if (!AppSdk.isPrivacyAccepted()) {
        requestStarted.set(true);
      }
      String cachedJson = MmkvStore2.getStringValue();
      UrlConfig config = loadCachedConfig(cachedJson);
      if (config != null) {
        if (AppSdk.isDebugMode()) {
          Logger.info(
              LOG_TAG,
              StringDecoder.decode(new byte[]{}, new byte[]{}) + MmkvStore2.getStringValue());
        }
        if (config.primaryUrls != null || config.fallbackUrls != null || config.allowedUrlList != null) {
          handleCachedConfig(appContext, config, null);
        } else {
          configLoaded.set(true);
          notifyCallbacks(null);
        }
      } else {
        Logger.info(
            LOG_TAG,
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        FunRequest requester = new FunRequest(appContext);
        requester.fetchData(
            s -> onCachedConfigLoaded(appContext, requester, s),
            error -> onConfigError(error));
      }
    }
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1716189927649L) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(duration + message);
    }

  }

  /**
   * 获取允许加载的 URL 列表
   */
  public Set<String> getAllowedUrls() {
    long startTime = System.currentTimeMillis();

    Set<String> result = allowedUrls;

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1716189927649L) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(duration + message);
    }

    return result;
  }

  public String getCurrentUrl() {
    long startTime = System.currentTimeMillis();

    String result = currentUrl;

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1716189927649L) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(duration + message);
    }

    return result;
  }

  public static final class InstanceHolder {
    private static final UrlConfigManager instance = new UrlConfigManager();

    public static UrlConfigManager getInstance() {
      long startTime = System.currentTimeMillis();
      UrlConfigManager result = instance;
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1716189927649L) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        System.out.println(duration + message);
      }
      return result;
    }

    private InstanceHolder() {
    }
  }
}
