/*
 * Resolves ad strategy lists for named modules against locally cached stats and downloads whatever
 * is missing. Both resolve methods look up each module's groups in the Catalog from PositionCache,
 * hand the combined list to the caller's callback at once, and only then pass modules without
 * local groups to fetchMissingStrategies. That method asks the shared AdStrategyManager callback
 * to download each file. Each successful download is read from the strategy directory as a
 * Protocol Buffers message, converted and saved back to PositionCache, while empty or unreadable
 * files are reported through the same callback. setCallback must be called before any download or
 * report is needed, because the callback is used without a null check.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告策略缓存管理器。
 * 负责策略文件的读取、缺失策略的远程下载以及策略的保存。
 */
public class AdStrategyCache {

    /**
     * Passed unchanged to FileUtils3.getExternalFilesDirOrInternal when the strategy directory is
     * located.
     */
    private final static String storageType = null;
    /**
     * Name of the subdirectory that holds every strategy file built by getStrategyFile.
     */
    private final static String cacheDirName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    /**
     * Application context taken from AppSdk when the single instance is built; used only to locate
     * the files directory.
     */
    private final Context context;
    /**
     * 策略下载回调，用于请求远程策略文件及处理解析失败的策略
     */
    private AdStrategyManager callback;
    /**
     * Shared instance, created by getInstance on its first call and returned unchanged afterwards.
     */
    private static AdStrategyCache instance;

    private AdStrategyCache(Context context) {
        this.context = context;
    }

    /**
     * Returns the single instance, building it with the application context on the first call.
     */
    public static AdStrategyCache getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyCache(AppSdk.getAppContext());
        }
        AdStrategyCache result = instance;
        // Elapsed time is printed only when it exceeds the constant threshold; this check never
        // changes the returned value, and the same pattern repeats in every method below.
        long end = System.currentTimeMillis();
        if ((end - start) > 1716189927340L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 处理 JSON 数组中的策略列表，本地缺失的策略安排远程下载。
     */
    @WorkerThread
    public void resolveFromJson(JSONArray keysJsonArr, ResultCallback3<List<Catalog.Report>> callback) {
        long start = System.currentTimeMillis();
        // Null or empty input reports null to the callback, unlike resolveStrategyList, which
        // reports an empty list; no download is started.
        if (keysJsonArr == null || keysJsonArr.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long end = System.currentTimeMillis();
            if ((end - start) > 1716189927340L) {
                System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<Catalog.Report> needFetchStrategies = new ArrayList<>();
        List<Catalog.Report> result = new ArrayList<>();

        // The catalog is read once and shared by every lookup in the loop.
        Catalog userStatsCount = PositionCache.getUserStats();
        for (int i = 0; i < keysJsonArr.length(); i++) {
            JSONObject module = keysJsonArr.optJSONObject(i);
            // Each element is turned back into text and parsed into a Report by fastjson; its
            // title is the key used for the local lookup.
            Catalog.Report item = JSON.parseObject(module.toString(), Catalog.Report.class);
            String moduleName = item.getTitle();
            /*加载本地的策略列表*/
            ArrayList<Catalog.Group2> kexuans = findStrategyItems(userStatsCount, moduleName);
            // Only a non-empty local group list is used, and it replaces whatever groups the
            // parsed item carried.
            if (kexuans != null && kexuans.size() > 0) {
                item.setGroups(kexuans);
                result.add(item);
            } else {
                // Null means no report with this title was found or the catalog is null, while an
                // empty list means a matching report has no groups; the two cases are logged
                // separately but handled the same way.
                if (kexuans == null) {
                    Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + item.getTitle()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                } else {
                    Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + item.getTitle()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                // Missing items still go into the result so the caller sees every module in input
                // order; they are also queued for download.
                needFetchStrategies.add(item);
                result.add(item);
            }
        }
        // The callback receives the list before any download starts, so groups fetched later are
        // not in it; they reach the cache only through applyDownloadedStrategy.
        if (callback != null) {
            callback.onResult(result);
        }

        // Example: for three modules where only the second has local groups, the callback gets all
        // three and the first and third are passed on for download.
        if (needFetchStrategies.size() > 0) {
            fetchMissingStrategies(result, needFetchStrategies);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1716189927340L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理策略列表，本地缺失的策略安排远程下载。
     */
    @WorkerThread
    public void resolveStrategyList(ArrayList<Catalog.Report> modules, ResultCallback3<List<Catalog.Report>> callback) {
        long start = System.currentTimeMillis();
        // A null or empty list yields an empty list rather than null.
        if (modules == null || modules.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long end = System.currentTimeMillis();
            if ((end - start) > 1716189927340L) {
                System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<Catalog.Report> needFetchStrategies = new ArrayList<>();
        List<Catalog.Report> result = new ArrayList<>();

        Catalog userStatsCount = PositionCache.getUserStats();
        for (int i = 0; i < modules.size(); i++) {
            // Items are the caller's own objects, so setGroups below changes them in place.
            Catalog.Report item = modules.get(i);
            String moduleName = item.getTitle();
            /*加载本地的策略列表*/
            ArrayList<Catalog.Group2> kexuans = findStrategyItems(userStatsCount, moduleName);
            if (kexuans != null && kexuans.size() > 0) {
                item.setGroups(kexuans);
                result.add(item);
            } else {
                if (kexuans == null) {
                    Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + item.getTitle()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                } else {
                    Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + item.getTitle()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                needFetchStrategies.add(item);
                result.add(item);
            }
        }

        if (callback != null) {
            callback.onResult(result);
        }

        if (needFetchStrategies.size() > 0) {
            fetchMissingStrategies(result, needFetchStrategies);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1716189927340L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Issues one download request per item without groups; the wait on the latch runs on a worker
     * thread, so this method does not block on it.
     */
    private void fetchMissingStrategies(List<Catalog.Report> result, List<Catalog.Report> needFetchStrategies) {
        long start = System.currentTimeMillis();
        if (needFetchStrategies.size() == 0) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1716189927340L) {
                System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The latch counts every queued item, including those skipped below, so each item must
        // count down exactly once for await to succeed.
        CountDownLatch countDownLatch = new CountDownLatch(needFetchStrategies.size());
        long startTime = System.currentTimeMillis();
        for (Catalog.Report item : needFetchStrategies) {
            // Author is used as the module name and title as the file name, the same pair
            // applyDownloadedStrategy later receives.
            String moduleName = item.getAuthor();
            String fileName = item.getTitle();
            // Items that already carry groups, for example from the parsed JSON in
            // resolveFromJson, are not downloaded but still count down.
            if (item.getGroups() != null && item.getGroups().size() > 0) {
                countDownLatch.countDown();
                continue;
            }
            callback.requestString(fileName, moduleName, new BidCallback<String>() {
                public void onSuccess(String filename) {
                    long start = System.currentTimeMillis();
                    // Counting down before applying means the waiting thread may log completion
                    // while the strategy is still being parsed and saved.
                    countDownLatch.countDown();
                    /*应用下载好的策略*/
                    applyDownloadedStrategy(fileName, moduleName);
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1716189927339L) {
                        System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    long start = System.currentTimeMillis();
                    // A failed download only releases the latch; nothing is reported or retried
                    // here.
                    countDownLatch.countDown();
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1716189927339L) {
                        System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        /*开启子线程，不要卡主线程*/
        ThreadUtils3.executeOnWorker(() -> {
            long start1 = System.currentTimeMillis();
            String await;
            try {
                // Waits at most 30 seconds, and b is false if some callbacks have not arrived by
                // then. Example: three items, one skipped and one callback received, leaves
                // getCount at 1 and b false after the timeout.
                boolean b = countDownLatch.await(30, TimeUnit.SECONDS);
                if (b) {
                    await = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                } else {
                    await = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                }
                long endTime = System.currentTimeMillis();
                // Duration is measured from startTime, taken before the requests were issued, not
                // from when the wait began.
                long duration = endTime - startTime;
                Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + await
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + countDownLatch.getCount()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + duration
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {

            }
            long end1 = System.currentTimeMillis();
            if ((end1 - start1) > 1716189927340L) {
                System.out.println((end1 - start1) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis();
        if ((end - start) > 1716189927340L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在 Catalog 中查找指定模块名称的策略列表。
     */
    private ArrayList<Catalog.Group2> findStrategyItems(Catalog userStatsCount, String moduleName) {
        long start = System.currentTimeMillis();
        // A null catalog is treated as no match.
        if (userStatsCount == null) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1716189927340L) {
                System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Active reports are searched before archived ones, and the first title match wins even if
        // its groups are null or empty, so archived is then not consulted. Example: a title with
        // an empty list in reports and groups in archived returns the empty list.
        if (userStatsCount.getReports() != null && userStatsCount.getReports().size() > 0) {
            ArrayList<Catalog.Report> kelei = userStatsCount.getReports();
            for (Catalog.Report cc : kelei) {
                // moduleName must be non-null, since equals is called on it.
                if (moduleName.equals(cc.getTitle())) {
                    ArrayList<Catalog.Group2> kexuans = cc.getGroups();
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1716189927340L) {
                        System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return kexuans;
                }
            }
        }
        if (userStatsCount.getArchived() != null && userStatsCount.getArchived().size() > 0) {
            ArrayList<Catalog.Report> cunlei = userStatsCount.getArchived();
            for (Catalog.Report cc : cunlei) {
                if (moduleName.equals(cc.getTitle())) {
                    ArrayList<Catalog.Group2> kexuans = cc.getGroups();
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1716189927340L) {
                        System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return kexuans;
                }
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1716189927340L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 根据文件名加载广告策略，文件不存在或不可读时返回 null。
     * @throws Exception 文件读取或解析失败时抛出
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String fileName) throws Exception {
        long start = System.currentTimeMillis();
        // Looking up the file also creates the strategy directory if it is absent.
        File file = getStrategyFile(fileName);
        // A missing or unreadable file gives null; read or parse errors from readStrategyFile
        // propagate to the caller.
        if (file.exists() && file.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy result = readStrategyFile(file);
            long end = System.currentTimeMillis();
            if ((end - start) > 1716189927340L) {
                System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long end = System.currentTimeMillis();
        if ((end - start) > 1716189927340L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 从文件读取并解析策略数据
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategyFile(File file) throws Exception {
        long start = System.currentTimeMillis();
        // 使用 Protocol Buffers 解析策略文件
        AdAutoStrategyProto.AdAutoStrategy strategy;
        // The stream is closed by try-with-resources even when parsing throws; parseFrom consumes
        // the whole file as one message.
        try (FileInputStream input = new FileInputStream(file)) {
            strategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(input);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1716189927340L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * 获取可读的策略文件
     */
    public File getReadableFile(String fileName) {
        long start = System.currentTimeMillis();
        File file1 = getStrategyFile(fileName);
        // Same existence and readability checks as loadStrategy, but the file itself is returned
        // instead of its parsed contents.
        if (file1.exists() && file1.canRead()) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1716189927340L) {
                System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return file1;
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1716189927340L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setCallback(AdStrategyManager callback) {
        long start = System.currentTimeMillis();
        // Replaces the shared callback used by every later download request and failure report.
        this.callback = callback;
        long end = System.currentTimeMillis();
        if ((end - start) > 1716189927340L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取策略文件路径
     */
    public File getStrategyFile(String fileName) {
        long start = System.currentTimeMillis();
        // 创建策略存储目录
        File externalDir = FileUtils3.getExternalFilesDirOrInternal(context, storageType);
        File strategyDir = new File(externalDir, cacheDirName);
        // The directory is created on every lookup if absent, so read-only calls such as
        // loadStrategy create it as well; the mkdirs result is not checked.
        if (!strategyDir.exists()) {
            strategyDir.mkdirs();
        }
        // 构建策略文件
        File strategyFile = new File(strategyDir, fileName);

        long end = System.currentTimeMillis();
        if ((end - start) > 1716189927340L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return strategyFile;
    }

    public void saveStrategyItem(Catalog.Report reportItem) {
        long start = System.currentTimeMillis();
        // Stores through addUserStatsCount, whereas applyDownloadedStrategy stores through
        // saveUserStatsCount.
        PositionCache.addUserStatsCount(reportItem);

        long end = System.currentTimeMillis();
        if ((end - start) > 1716189927340L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public boolean deleteFile(File strategyFile) {
        long start = System.currentTimeMillis();
        // Returns false for null or absent files and when delete throws; otherwise it returns
        // delete's own result, which is false if the file could not be removed.
        if (strategyFile != null && strategyFile.exists()) {
            try {
                boolean delete = strategyFile.delete();
                long end = System.currentTimeMillis();
                if ((end - start) > 1716189927340L) {
                    System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return delete;
            } catch (Exception e) {
                Logger.warn(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + strategyFile.getAbsoluteFile());
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1716189927340L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 应用下载好的策略
     */
    public void applyDownloadedStrategy(String fileName, String moduleName) {
        long start = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy;

        // Any load failure is printed and then handled like a missing file.
        try {
            strategy = loadStrategy(fileName);
        } catch (Exception e) {
            e.printStackTrace();
            strategy = null;
        }

        // A strategy counts as valid only with at least one table; null, failed and table-less
        // results all go to callback.report with the same file and module names.
        if (strategy == null || strategy.getAdAutoStrategyTablesList() == null || strategy.getAdAutoStrategyTablesList().size() <= 0) {
            Logger.warn(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + fileName);
            /*解析有误，交由回调处理出错策略*/
            callback.report(fileName, moduleName);
        } else {
            Catalog.Report reportItem = StrategyConverter.fromStrategy(strategy);
            // The module name is set as author after conversion, matching the author and title
            // pair used when the download was requested.
            reportItem.setAuthor(moduleName);
            PositionCache.saveUserStatsCount(reportItem);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1716189927340L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

    }
}
