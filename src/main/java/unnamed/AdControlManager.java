/*
 * Decides whether ad positions may show, using a strategy config held in a volatile field. init
 * fills that field in two steps: an empty AdConfig5 at once, then the one StrategyLoader builds on
 * a worker thread. Lookups go from an ad id to a position type, taken from PositionCache first and
 * otherwise from the adIds lists in the config, and then from that type to the config's AdPosition
 * entries. positionCanShow adds a one-time gate for type 5, kept as a KeyValueStore flag that
 * recordAdShown sets once a type-5 ad is shown. Until init runs, config is null and every check
 * answers no.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdControlManager implements AdControlApi{
    public static final String logTag=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final boolean enabled=true;
    private static final String switchKey=StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Created lazily by getInstance on first call; nothing in this class resets it, so the same
     * object and its config are reused by every later caller.
     */
    private static AdControlApi instance;

    /**
     * Written by init on the caller's thread and again by loadConfig on a worker, and read by
     * every query; volatile makes the worker's replacement visible to other threads without
     * locking. Null until init runs.
     */
    private volatile AdConfig5 config;
    private final StrategyLoader loader=new StrategyLoader();

    public static AdControlApi getInstance(){
        long import_loader_class_start=System.currentTimeMillis();
        if(instance==null){
            instance=new AdControlManager();
        }
        AdControlApi result = instance;
        long import_loader_class_duration=System.currentTimeMillis()-import_loader_class_start;if(import_loader_class_duration>1716189927352L) System.out.println(import_loader_class_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return result;
    }

    @Override
    public void init(Context context) {
        long import_loader_class_start=System.currentTimeMillis();
        long started=System.currentTimeMillis();
        // An empty config is installed first so queries arriving before the worker finishes see an
        // object rather than null; whether they then find positions depends on AdConfig5's own
        // defaults.
        config=new AdConfig5();
        
        // Loading runs on a worker so init returns at once; started is taken before the hand-off,
        // so the logged time covers the wait in the worker queue as well as the load itself.
        ThreadUtils3.executeOnWorker(()->loadConfig(context,started));long import_loader_class_duration=System.currentTimeMillis()-import_loader_class_start;if(import_loader_class_duration>1716189927352L) System.out.println(import_loader_class_duration+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    private void loadConfig(Context context,long started){
        long import_loader_class_start=System.currentTimeMillis();
        // The whole config reference is replaced in one write, so readers see either the empty
        // placeholder or the fully built result, not a half-filled object.
        config=loader.loadStrategies(context);
        Logger.debugChunked(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+(System.currentTimeMillis()-started));long import_loader_class_duration=System.currentTimeMillis()-import_loader_class_start;if(import_loader_class_duration>1716189927352L) System.out.println(import_loader_class_duration+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @NonNull
    @Override
    public PositionConfigHolder positionCanShow(String positionId,boolean allow) {
        long import_loader_class_start=System.currentTimeMillis();
        // Starts as a disabled holder so each early exit and every failed check returns "not
        // enabled" rather than null, as @NonNull promises.
        PositionConfigHolder result = new PositionConfigHolder();
        result.enabled=false;
        
        // allow false returns before any lookup, so neither the cache nor the key-value store is
        // touched.
        if(!allow){
            Logger.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+positionId+StringDecoder.decode(new byte[]{},new byte[]{}));
            long import_loader_class_duration=System.currentTimeMillis()-import_loader_class_start;if(import_loader_class_duration>1716189927352L) System.out.println(import_loader_class_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return result;
        }
        
        int posType = getPositionType(positionId);
        
        // Only position type 5 can pass; all three conditions are computed even when one already
        // fails, so the log line below can report each of them.
        boolean is5=(posType==5);
        boolean switchAllow=isSwitchEnabled(positionId);
        boolean posAllow=isPositionAllowed(posType);
        
        // Example: a cached type of 5, a store flag still false, isFirstLaunch true and a type-5
        // entry in the config give true and that entry's params; after recordAdShown(id, 5) the
        // flag is true, switchAllow turns false, and the same call returns the disabled holder.
        boolean finalDecision=is5&&switchAllow&&posAllow;
        
        if(finalDecision){
            AdConfig5.AdPosition item=findConfigItem(posType);
            result=item.toAdParams(true);
        }
        Logger.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+is5+StringDecoder.decode(new byte[]{},new byte[]{})+switchAllow+StringDecoder.decode(new byte[]{},new byte[]{})+posAllow);
        Logger.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}),(finalDecision?StringDecoder.decode(new byte[]{},new byte[]{}):StringDecoder.decode(new byte[]{},new byte[]{}))+StringDecoder.decode(new byte[]{},new byte[]{}));long import_loader_class_duration=System.currentTimeMillis()-import_loader_class_start;if(import_loader_class_duration>1716189927352L) System.out.println(import_loader_class_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return result;
    }
    @Override
    public boolean isAdAllowed(String adId){
        long import_loader_class_start=System.currentTimeMillis();
        // Unlike positionCanShow, this only checks that the id's type has an entry in the enabled
        // config, with no type-5 or first-launch gate.
        int type=getPositionType(adId);
        boolean result = isPositionAllowed(type);long import_loader_class_duration=System.currentTimeMillis()-import_loader_class_start;if(import_loader_class_duration>1716189927352L) System.out.println(import_loader_class_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return result;
    }

    private int getPositionType(String adId){
        long import_loader_class_start=System.currentTimeMillis();
        
        // A cached position config wins over the strategy config, so its type is returned even
        // while config is null or disabled.
        PositionConfigBean cached=PositionCache.getCachedPositionConfig(adId);
        if(cached!=null){
            int adPositionType = cached.getAdPositionType();long import_loader_class_duration=System.currentTimeMillis()-import_loader_class_start;if(import_loader_class_duration>1716189927352L) System.out.println(import_loader_class_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return adPositionType;
        }
        
        // 0 stands for an unknown type; queryAd treats a dsp of 0 as "look it up", so an unknown
        // id ends up as hasPosition(0).
        if(config==null||!config.enabled){
            long import_loader_class_duration=System.currentTimeMillis()-import_loader_class_start;if(import_loader_class_duration>1716189927352L) System.out.println(import_loader_class_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return 0;
        }
        // Returns the type of the first position whose adIds contains the id, so later positions
        // listing the same id are never reached. Null adIds lists are skipped, but each id inside
        // a list must be non-null because equals is called on it.
        for(AdConfig5.AdPosition pos:config.positions){
            if(pos.adIds!=null){
                for(String id:pos.adIds){
                    if(id.equals(adId)){
                        int positionType = pos.positionType;long import_loader_class_duration=System.currentTimeMillis()-import_loader_class_start;if(import_loader_class_duration>1716189927352L) System.out.println(import_loader_class_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return positionType;
                    }
                }
            }
        }
        long import_loader_class_duration=System.currentTimeMillis()-import_loader_class_start;if(import_loader_class_duration>1716189927352L) System.out.println(import_loader_class_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return 0;
    }

    @NonNull
    @Override
    public PositionConfigHolder queryAd(String posId,int dsp){
        long import_loader_class_start=System.currentTimeMillis();
        // A dsp of 0 means the caller gave no type, so it is resolved from posId; any other value
        // is used as given, even if posId maps to a different type.
        if(dsp==0){
            dsp=getPositionType(posId);
        }
        // No type-5 or first-launch gate here: any type with an entry in the enabled config
        // returns that entry's params.
        if(hasPosition(dsp)){
            AdConfig5.AdPosition item=findConfigItem(dsp);
            PositionConfigHolder res = item.toAdParams(true);
            long import_loader_class_duration=System.currentTimeMillis()-import_loader_class_start;if(import_loader_class_duration>1716189927352L) System.out.println(import_loader_class_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return res;
        }
        PositionConfigHolder result = new PositionConfigHolder();
        result.enabled=false;
        long import_loader_class_duration=System.currentTimeMillis()-import_loader_class_start;if(import_loader_class_duration>1716189927352L) System.out.println(import_loader_class_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return result;
    }
    @Override
    public void recordAdShown(String adId,int dsp){
        long import_loader_class_start=System.currentTimeMillis();
        // Only type-5 shows set the flag, and nothing in this class clears it, so from then on
        // isSwitchEnabled returns false and positionCanShow rejects every request.
        if(dsp==5){
            KeyValueStore.getStore(StringDecoder.decode(new byte[]{},new byte[]{}))
                .putBoolean(switchKey,true);
        }long import_loader_class_duration=System.currentTimeMillis()-import_loader_class_start;if(import_loader_class_duration>1716189927352L) System.out.println(import_loader_class_duration+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    private boolean isSwitchEnabled(String posId){
        long import_loader_class_start=System.currentTimeMillis();
        // A missing key reads as false, which is the state before recordAdShown has stored a
        // type-5 show.
        boolean allowed=KeyValueStore.getStore(StringDecoder.decode(new byte[]{},new byte[]{}))
            .getBoolean(switchKey,false);
        // Example: isFirstLaunch true with the flag unset gives true; a recorded type-5 show, or
        // isFirstLaunch false, gives false.
        boolean res = LaunchStateHelper.isFirstLaunch&&!allowed;long import_loader_class_duration=System.currentTimeMillis()-import_loader_class_start;if(import_loader_class_duration>1716189927352L) System.out.println(import_loader_class_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return res;
    }

    /**
     * Matches on positionType alone; adIds are not consulted, unlike getPositionType.
     */
    private boolean hasPosition(int posType){
        long import_loader_class_start=System.currentTimeMillis();
        if(config==null||!config.enabled){
            long import_loader_class_duration=System.currentTimeMillis()-import_loader_class_start;if(import_loader_class_duration>1716189927352L) System.out.println(import_loader_class_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return false;
        }
        for(AdConfig5.AdPosition pos:config.positions){
            if(posType==pos.positionType){
                long import_loader_class_duration=System.currentTimeMillis()-import_loader_class_start;if(import_loader_class_duration>1716189927352L) System.out.println(import_loader_class_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return true;
            }
        }
        long import_loader_class_duration=System.currentTimeMillis()-import_loader_class_start;if(import_loader_class_duration>1716189927352L) System.out.println(import_loader_class_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return false;
    }

    private boolean isPositionAllowed(int posType){
        long import_loader_class_start=System.currentTimeMillis();
        boolean res = config!=null&&config.enabled&&hasPosition(posType);long import_loader_class_duration=System.currentTimeMillis()-import_loader_class_start;if(import_loader_class_duration>1716189927352L) System.out.println(import_loader_class_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return res;
    }

    /**
     * Never returns null: with no config, a disabled config or no matching type it returns a fresh
     * default AdPosition, so callers can call toAdParams without a check.
     */
    private AdConfig5.AdPosition findConfigItem(int posType){
        long import_loader_class_start=System.currentTimeMillis();
        AdConfig5.AdPosition result=null;
        if(config!=null&&config.enabled){
            for(AdConfig5.AdPosition pos:config.positions){
                if(posType==pos.positionType){
                    result=pos;
                    break;
                }
            }
        }
        if(result==null){
            result=new AdConfig5.AdPosition();
        }long import_loader_class_duration=System.currentTimeMillis()-import_loader_class_start;if(import_loader_class_duration>1716189927352L) System.out.println(import_loader_class_duration+StringDecoder.decode(new byte[]{},new byte[]{}));return result;
    }
}
