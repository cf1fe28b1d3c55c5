/*
 * Holds per-placement ad rules parsed from a JSON array and decides whether a placement may be
 * shown. updateRules parses new rules into an in-memory map at once and writes the raw string to
 * MMKV on a background task. getRules rebuilds the map from the stored string when no map has been
 * built yet, such as after startup. parseRules keeps only rules with a user group that passes the
 * current check, keyed by placement. checkFrequency looks up the placement's rule and compares the
 * user's days since registration and a stored counter against the rule's day and count limits.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 规则信息解析与缓存
 */
public class RuleCache {
    private static final String tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + RuleCache.class.getSimpleName();

    /**
     * Null until a parse yields a list; getRules treats null as not loaded, so while parsing fails
     * every call reads storage again.
     */
    private Map<String, AdRule> ruleMap = null;
    /**
     * MMKV instance obtained once in the constructor; it holds the raw rules string under
     * storageKey.
     */
    private final MMKV storage;

    public static RuleCache getInstance() {
        return RuleCache.SingletonHolder.getInstance();
    }

    /**
     * The instance is created when this holder class is first initialized, on the first
     * getInstance call, and class initialization runs that creation only once.
     */
    public static final class SingletonHolder {
        private static final RuleCache INSTANCE = new RuleCache();
        private SingletonHolder() {
        }
        public static RuleCache getInstance() {
            return RuleCache.SingletonHolder.INSTANCE;
        }
    }

    private RuleCache() {
        storage = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs on TaskExecutor from updateRules; a write error is swallowed and the map already parsed
     * by updateRules stays in use.
     */
    private void saveToStorage(String data) {
        try {
            storage.encode(storageKey, data);
        } catch (Exception ignore) {
        }
    }

    private Map<String, AdRule> getRules() {
        if (ruleMap == null) {
            // With nothing stored, the default goes to parseRules and ruleMap may stay null.
            String rulesStr = storage.decodeString(storageKey, "");
            parseRules(rulesStr);
        }
        return ruleMap;
    }

    private void parseRules(String rulesStr) {

        // Without a device identifier no rules are loaded and ruleMap keeps its previous value.
        String deviceszijie = DeviceInfoBuilder.getDeviceIdentifier(AppHelper2.getApplication());
        if (TextUtils.isEmpty(deviceszijie)) {
            return;
        }

        if (rulesStr == null) {
            return;
        }
        try {
            // Each AdRule's fields are bound by the JSONField names userGroup, dayAndTimes and
            // adPlacement.
            List<AdRule> rules = JSON.parseArray(rulesStr, AdRule.class);
            if (rules != null) {
                // A fresh map replaces the old one as soon as the array parses, so rules from an
                // earlier update are dropped, not merged.
                ruleMap = new HashMap<>();
                for (AdRule rule : rules) {
                    String[] userGroups = rule.getUserGroups();
                    for (String userGroup : userGroups) {
                        // A rule enters the map if any of its groups passes the check; a later
                        // rule with the same placement overwrites an earlier one, and repeated
                        // matches of one rule only put it again.
                        if (CodeChecksum.matchesCurrentCheck(userGroup)) {
                            ruleMap.put(rule.adPlacement, rule);
                        }
                    }
                }

            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Returns true only when a rule exists for the placement, the user is still inside its day
     * window, and times is -1 or the counter has not passed it; every other path, including
     * missing rules and bad rule data, returns false.
     */
    public boolean checkFrequency(String adPlacement) {
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tagPrefix1 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
        Map<String, AdRule> rules = getRules();
        if (rules == null) {
            String nullRulesText = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String tagPrefix12 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String tagPrefix2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        if (rules.isEmpty()) {
            String emptyRulesText = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String tagPrefix13 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String tagPrefix21 = StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        if (rules.containsKey(adPlacement)) {
            AdRule rule = rules.get(adPlacement);
            if (rule == null) {

                String nullRuleText = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                String tagPrefix12 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                String tagPrefix2 = StringDecoder.decode(new byte[]{}, new byte[]{});

                return false;
            }

            String rule1 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String dayAndTimes = rule.dayAndTimes;
            try {
                // dayAndTimes holds two integers joined by a delimiter, days first and then times;
                // a missing part or a non-number throws and ends in the catch, which returns
                // false.
                String[] split = dayAndTimes.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int days = Integer.parseInt(split[0]);
                int times = Integer.parseInt(split[1]);
                String daysAfterRegister = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;
                String tryTimes = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + times;

                UserInfo userInfo = ComponentManager.Companion.getInstance().getUserProvider().getUserInfo();
                long currentTimeMillis = System.currentTimeMillis();
                // Without user info the registration time is taken as the current moment.
                long registerTime = userInfo != null ? userInfo.getCtime() : currentTimeMillis;
                // Example with days 7 and times 3: a user registered 2 calendar days ago gets true
                // with counter 3 and false with counter 4, and a user registered 7 days ago gets
                // false whatever the counter is.
                long daysAfterRegister1 = DateUtils2.calendarDaysBetween(registerTime, System.currentTimeMillis());
                String afterRegisterDays = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysAfterRegister1 + StringDecoder.decode(new byte[]{}, new byte[]{});

                // 注册天数达到 days 后返回 false；之前 times 为 -1 时不限次数，否则计数不超过 times 时返回 true
                if (daysAfterRegister1 >= days) {
                    String days1 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysAfterRegister1;
                    String tagPrefix12 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    String tagPrefix2 = StringDecoder.decode(new byte[]{}, new byte[]{});

                    return false;
                } else {
                    String pendingDaysText = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysAfterRegister1;
                    if (times == -1) {
                        String unlimitedText = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + times;
                        String tagPrefix12 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                        String tagPrefix2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        return true;
                    }
                    // The counter comes from UserPrefs and is not incremented here; the comparison
                    // is inclusive, so a count equal to times still passes.
                    long counter = UserPrefs.getCounter();
                    String counterText = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + counter + StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (counter <= times) {
                        String withinTimesText = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + times;
                        String tagPrefix12 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                        String tagPrefix2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        return true;
                    } else {
                        String overTimesText = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysAfterRegister1;
                        String tagPrefix12 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                        String tagPrefix2 = StringDecoder.decode(new byte[]{}, new byte[]{});

                        return false;
                    }
                }
            } catch (Exception e) {
                String errorText = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
                String tagPrefix12 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                String tagPrefix2 = StringDecoder.decode(new byte[]{}, new byte[]{});

                // Any exception inside the try, from splitting, number parsing or the user lookup,
                // denies the placement.
                return false;
            }
        } else {
            String missingRuleText = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String placementText = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String tagPrefix2 = StringDecoder.decode(new byte[]{}, new byte[]{});

            return false;
        }
    }

    /**
     * 更新规则
     *
     * @param rulesStr rules
     */
    public void updateRules(final String rulesStr) {
        // Empty input is ignored, so the stored and in-memory rules survive an empty update.
        if (!TextUtils.isEmpty(rulesStr)) {
            parseRules(rulesStr);
            // The map is replaced synchronously before the write is queued, so checkFrequency sees
            // the new rules at once, even before the write finishes.
            TaskExecutor.getInstance().execute(() -> saveToStorage(rulesStr));
        }
    }


    /**
     * One entry of the JSON array: userGroup is a delimited list of groups, dayAndTimes carries
     * the two limits, and adPlacement is the map key.
     */
    public static class AdRule {
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;
        @JSONField(name = "adPlacement")
        public String adPlacement;

        /**
         * Splits userGroup on a decoded delimiter and returns null when the field is absent;
         * parseRules loops over the result inside its try, so a rule without groups sends
         * parseRules to its catch and leaves only the rules added before it in the map.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

    }
}
