package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController2 extends AdLoaderChain implements Observer {
    
    public boolean enabled;
    public boolean preloadEnabled;
    public boolean hasShown;               
    
    private AdLoader cachedLoader;    
    public AdLoaderChain relatedController; 
    public SdkConfig2 adResponse;  
    private AdBiddingStrategy strategy;   
    private boolean isLoading;       
    private boolean isCanceled;            
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Override
    public void onStop() {
        
        final long t = System.currentTimeMillis();
        loaders.clear();
        
        if (!strategy.shouldLoad()) {
            				final long l = System.currentTimeMillis() - t;
            if (l > 1716189927505L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        
        AdLoader node = head;
        Logger.info(TAG, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (autoRefresh ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{})));
        
        while (node != null) {
            String loaderType = node.isBiddingLoader() 
                ? StringDecoder.decode(new byte[]{},new byte[]{})
                : node.isCacheLoader() ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : node.isPreloadLoader() ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{},new byte[]{});
            
            										Logger.infoWithFile(TAG, placementId + StringDecoder.decode(new byte[]{},new byte[]{})
                + node.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}) + node.getPriority() + StringDecoder.decode(new byte[]{},new byte[]{})
                + node.getSourceInfo().getName() + StringDecoder.decode(new byte[]{},new byte[]{}) + loaderType + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
            
            
            node.cancelLoad();
            
						getLoadTracker().onLoaderStopped(placementKey);
            
							node = node.getNextLoader();
        }
        
        
        mainHandler.postDelayed(strategy.getTimeoutTask(), timestamp);
        new LoadHelper.ControllerHelper(source).startLoad();
            	long l = System.currentTimeMillis() - t;
            if (l > 1716189927505L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
    }
    
        	public void setOwner(AdLoaderChain relatedController) {
        long t = System.currentTimeMillis();
		this.relatedController = relatedController;
        long l = System.currentTimeMillis() - t;
            if (l > 1716189927506L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
    }
    
    @Override
    public void onAllLoadersFinished() {
        				final long t = System.currentTimeMillis();
        
        if (autoRefresh) {
            refreshState();
            					final long l = System.currentTimeMillis() - t;
                if (l > 1716189927506L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            
            return;
        }
        
        AdLoaderChain ownerLoader = adResponse;
        
        if (ownerLoader != null) {
            if (!enabled) {
                Logger.debugChunked(TAG, placementId + StringDecoder.decode(new byte[]{},new byte[]{}));
            												final long l = System.currentTimeMillis() - t;
                if (l > 1716189927506L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                
                return;
            }
            
            if (!ownerLoader.reportEnabled && !ownerLoader.isChainValid()) {
                Logger.debugChunked(TAG, placementId + StringDecoder.decode(new byte[]{},new byte[]{}));
                
                
                               					final long l = System.currentTimeMillis() - t;
                if (l > 1716189927506L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
        } else {
            if (!enabled && !preloadEnabled) {
                Logger.debugChunked(TAG, placementId + StringDecoder.decode(new byte[]{},new byte[]{}));

                    				final long l = System.currentTimeMillis() - t;
                if (l > 1716189927506L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
        }
        
        if (isLoading) {
            if (hasShown && getTopLoader() != null) {
                Logger.debugChunked(TAG, placementId + StringDecoder.decode(new byte[]{},new byte[]{}));
                getLoadTracker().onAllFinished(placementKey);
                
                					final long l = System.currentTimeMillis() - t;
                if (l > 1716189927506L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
            
            if (!isCanceled){
                Logger.debugChunked(TAG, placementId + StringDecoder.decode(new byte[]{},new byte[]{}));
                				final long l = System.currentTimeMillis() - t;
                if (l > 1716189927506L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                
                return;
            }
        }
        
        if (!preloadEnabled && !isChainValid()) {
            Logger.debugChunked(TAG,placementId + StringDecoder.decode(new byte[]{},new byte[]{}));
            
										final long l = System.currentTimeMillis() - t;
                if (l > 1716189927506L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            return;
        }
        
        Logger.debugChunked(TAG, placementId + StringDecoder.decode(new byte[]{},new byte[]{}));
        getLoadTracker().onAllFinished(placementKey);
        				final long l = System.currentTimeMillis() - t;
                if (l > 1716189927506L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
    }
    
		public void processLoader(AdLoader currentLoader) {
        				final long t = System.currentTimeMillis();
        
        if (preloadEnabled) {
            currentLoader.setEcpm(0.0);
        }
        
        currentLoader.prepare();
        activateLoader(currentLoader);
        
        if (autoRefresh) {
            dispatchLoader(currentLoader);
        } else {
            onLoadFinished(currentLoader);
        }
        
        if (preloadEnabled) {
            currentLoader.setLoadMode(2);
        }
        
            					final long l = System.currentTimeMillis() - t;
                if (l > 1716189927505L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
    }
    
    public AdLoaderChain getOwner() {
        													final long t = System.currentTimeMillis();
        AdLoaderChain r= relatedController;
        													
        long l = System.currentTimeMillis() - t;
        if (l > 1716189927506L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    
    public AdLoader findBestLoader() {
        											final long t = System.currentTimeMillis();
        
        AdLoader node = head;
        AdLoader bestLoader = null;
        
        if (node == null) {
            											final long l = System.currentTimeMillis() - t;
        if (l > 1716189927505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
            return null;
        }
        
        // Walks at most 25 loaders of the chain, keeping the ready one with the highest ecpm
        int maxIterations = 25;
        int count = maxIterations;
        
        while (node != null && count > 0) {
            count--;
            
            if (!isLoaderReady(node) || !node.loaded || !node.valid) {
                node = node.getNextLoader();
                continue;
            }
            
            if (node.ecpm != null && (bestLoader == null || node.ecpm > bestLoader.ecpm)) {
                bestLoader = node;
            }
            
            node = node.getNextLoader();
        }
        
        if (count == 0 && Logger.isEnabled()) {
            Logger.debugWithThrowable(TAG, placementId + StringDecoder.decode(new byte[]{},new byte[]{}), new Throwable());
        }
        
        								final long l = System.currentTimeMillis() - t;
        if (l > 1716189927505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bestLoader;
    }
    
		public void scheduleLoad() {
        													final long t = System.currentTimeMillis();
        ThreadUtils3.runOnMainThread(() -> runLoadCycle(), false);
        												
        												final long l = System.currentTimeMillis() - t;
        if (l > 1716189927505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    
    public void setStrategy(AdBiddingStrategy f) {
        							final long t = System.currentTimeMillis();
        strategy = f;
        bidDone = (strategy instanceof AdStartController || strategy instanceof BidController);
        									
        										final long l = System.currentTimeMillis() - t;
        if (l > 1716189927505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
