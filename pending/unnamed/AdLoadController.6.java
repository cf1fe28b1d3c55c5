package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoadController {

  private static final int FLAG_BIT_8 = 8;
  private static final int FLAG_BIT_1 = 1;
  private static final int FLAG_BIT_2048 = 2048;
  private static final int FLAG_BIDDING = 0x4;
  private static final int DEFAULT_TIMEOUT = 64;
  private static final int FLAG_BIT_1024 = 0x400;
  private static final int FLAG_BIT_2 = 2;
  private static final int FLAG_BIT_32 = 32;

  private static final int FLAG_128 = 128;


  @Deprecated
  public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

  private final String positionKey;
  private String positionId;
  private int retryCount;
  private String sourceTag;
  private long cacheTimeout;
  private long loadStartTime;

  private ConfigCallback4 callback;
  private Item adListener;

  public String adPosName;
  private AdLoaderChain adChain;
  private AdSlotState adRequester;
  private AdLoader currentLoader;
  private String logTag;
  private CacheKey adParams;


  private int stateFlags = 0;
  public volatile boolean active;

  private boolean destroyed;


  private List<AdListener5> listeners = new CopyOnWriteArrayList<>();
  private AdListenerGroup adListener2;

  private String adPositionTypeName;
  private AdLoader cachedLoader = null;

  // 清除指定的状态位
  private void clearFlags(int flag) {
    long _lt = System.currentTimeMillis();
    try {
      stateFlags = ~flag & stateFlags;
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927602L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public static void callHandlePendingState(AdLoadController controller) {
    long _lt = System.currentTimeMillis();
    try {
      controller.handlePendingState();
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927604L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public String getRequestId() {
    long _lt = System.currentTimeMillis();
    try {
    
      return positionId;
    
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public String getPositionKey() {
    long _lt = System.currentTimeMillis();
    try {
      return positionKey;

    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public String getPriorityText() {
    long _lt = System.currentTimeMillis();
    try {
      return String.valueOf(retryCount);
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public boolean isLoadComplete() {
    long _lt = System.currentTimeMillis();
    try {
      return hasFlag(FLAG_BIT_1);
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927602L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public boolean isPendingDisplay() {
    long _lt = System.currentTimeMillis();
    try {
      return hasFlag(256);
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927602L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public boolean isAutoRefresh() {
    long _lt = System.currentTimeMillis();
    try {
      return hasFlag(DEFAULT_TIMEOUT);
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927602L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public void setLoader(AdLoader source) {
    long _lt = System.currentTimeMillis();
    try {
      resetState2();
      addFlags(FLAG_BIT_8);
      currentLoader = source;
      loadAd();
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public boolean offerLoader(AdLoader node) {
    long _lt = System.currentTimeMillis();
    try {
      AdLoaderChain chain = adChain;
      return chain != null && chain.isFirstLoader(node);
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  // 获取日志标签
  public String getLogTag() {
    long _lt = System.currentTimeMillis();
    try {
      return logTag;
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927602L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public boolean isChainReady() {
    long _lt = System.currentTimeMillis();
    try {
      AdLoaderChain node = adChain;
      if (node == null) {
        return true;
      }
      while (node != null) {
        if (!node.isExhausted()) {
          return false;
        }
        node = node.getNext();
      }
      return true;
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927604L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public AdBaseController getAdData() {
    long _lt = System.currentTimeMillis();
    try {
      AdBaseController cache = null;
      AdLoader loader = getCurrentLoader();
      if (loader != null)
        cache = loader.getAdController();
      return cache;
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public void setCallback(Item positionConfigCallback) {
    long _lt = System.currentTimeMillis();
    try {
      resetState2();
      addFlags(FLAG_BIDDING);
      adListener = positionConfigCallback;
      loadAd();
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

  }


  public void loadAndShow(final Activity activity, final int adRequester) {
    long _lt = System.currentTimeMillis();
    try {
      if (isBusy() || stateFlags == 0) {
        return;
      }
      PositionConfigBean cfg = PositionCache.getPositionConfig(positionKey);
      if (cfg == null) {
        callback = new ConfigCallback4() {
          @Override
          public void notifyPositionFailed(PositionConfigBean cfg) {
            long _lt = System.currentTimeMillis();
            try {
              AdLoadController.showTimed(AdLoadController.this, activity, adRequester, cfg);
            } finally {
              long _duration = System.currentTimeMillis() - _lt;
              if (_duration > 1716189927600L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            }

          }

          @Override
          public void onResult(int code, String errMsg) {
            long _lt = System.currentTimeMillis();
            try {
              if (AdLoadController.getAdListener(AdLoadController.this) != null) {
                StatusInfo statusInfo = new StatusInfo();
                statusInfo.setCode(code);
                statusInfo.setMessage(errMsg);
                AdLoadController.getAdListener(AdLoadController.this).onAdErrorDetail(statusInfo);
              }
            } finally {
              long _duration = System.currentTimeMillis() - _lt;
              if (_duration > 1716189927600L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            }

          }
        };
        if (destroyed) {
          Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
          callback.onResult(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
          return;
        } else {
          Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
        }
      } else {
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
        showAd(activity, adRequester, cfg);
      }
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

  }

  public void show2(Activity activity, AdSlotState adRequester) {
    long _lt = System.currentTimeMillis();
    try {
      show(activity, -1, adRequester);
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }


  public String getSourceTag() {
    long _lt = System.currentTimeMillis();
    try {
      return sourceTag;
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927604L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

  }

  /**
   * 创建加载监听器
   */
  public void createLoadTask(final AdListener5 listener) {
    long _lt = System.currentTimeMillis();
    try {
      adListener2 = new AdListenerGroup(listener, listeners) {

        @Override
        public void onAdRelease() {
          long _lt = System.currentTimeMillis();
          try {
            AdReporter2.reportRelease(AdLoadController.getReportKey(AdLoadController.this));
            ThreadUtils3.runAsync(() -> applyCurrentLoader());
            super.onAdRelease();
          } finally {
            long _duration = System.currentTimeMillis() - _lt;
            if (_duration > 1716189927600L) {
              System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        }

        private void applyCurrentLoader() {
          long _lt = System.currentTimeMillis();
          try {
            AdLoadController.getCacheManager(AdLoadController.this)
                .applyLoaderOk(AdLoadController.this, AdLoadController.this.getCurrentLoader());
          } finally {
            long _duration = System.currentTimeMillis() - _lt;
            if (_duration > 1716189927600L) {
              System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        }

        @Override
        public void onAdErrorDetail(StatusInfo statusInfo) {
          long _lt = System.currentTimeMillis();
          try {
            AdReporter2.reportError(AdLoadController.getReportKey(AdLoadController.this), statusInfo);
            AdLoadController.handleAdResponse(AdLoadController.this, statusInfo);
            super.onAdErrorDetail(statusInfo);
          } finally {
            long _duration = System.currentTimeMillis() - _lt;
            if (_duration > 1716189927600L) {
              System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        }

        @Override
        public void onAdClosed() {
          long _lt = System.currentTimeMillis();
          try {
            AdLoadController.setInitialized(AdLoadController.this, true);
            super.onAdClosed();
          } finally {
            long _duration = System.currentTimeMillis() - _lt;
            if (_duration > 1716189927600L) {
              System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        }

        @Override
        public void onAdLoaded() {
          long _lt = System.currentTimeMillis();
          try {
            AdLoader loader = AdLoadController.this.getCurrentLoader();
            Logger.debugChunked(AdLoadController.getSlotTag(AdLoadController.this), "" + AdLoadController.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader != null ? loader.getEcpm() : -1));

            if (AdLoadController.this.shouldSkipByEcpm(null, loader)) {
              onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
              return;
            }
            if (AdLoadController.this.isLoadComplete()) {
              AdReporter2.reportLoader(AdLoadController.getReportKey(AdLoadController.this), AdLoadController.this.getCurrentLoader());
            }
            AdLoadController.runPendingTask(AdLoadController.this);
            super.onAdLoaded();
            if (AdLoadController.this.isBusy() && loader != null && !loader.isExpired() && !loader.isShown() && loader.getCacheDuration() != 0) {
              if (AdLoadController.this.isAutoRefresh()) {
                AdLoaderPool.getPoolFactory().putLoader(AdLoadController.this.adPosName, loader);
              } else {
                AdLoaderPool.getQueueFactory().addLoader(AdLoadController.this.adPosName, loader);
              }
            }
          } finally {
            long _duration = System.currentTimeMillis() - _lt;
            if (_duration > 1716189927600L) {
              System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        }

        @Override
        public void onAdFailed(String message) {
          long _lt = System.currentTimeMillis();
          try {
            Logger.debugChunked(AdLoadController.getSlotTag(AdLoadController.this), AdLoadController.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (AdLoadController.this.isLoadComplete()) {
              AdReporter2.reportPosition(AdLoadController.getReportKey(AdLoadController.this), message);
            }
            AdLoadController.runPendingTask(AdLoadController.this);

            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message)) {
              AdLoadController.this.active = true;
            }
            super.onAdFailed(message);
          } finally {
            long _duration = System.currentTimeMillis() - _lt;
            if (_duration > 1716189927600L) {
              System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

        }
      };
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public void addListener(AdListener5 listener) {
    long _lt = System.currentTimeMillis();
    try {
      listeners.add(listener);
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
