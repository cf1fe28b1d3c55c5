/*
 * Picks an ad rule for a slot from the catalog that PositionCache returns and wraps it in an
 * AdItem. findEntry finds a report by type in scene 5 and by title in other scenes. selectAdItem
 * then takes the first rule group whose labels hold the requested tag and whose index/size range
 * holds the score, with a fallback to default-tag rules. getAdItem always returns an item, with a
 * null rule when nothing matched, and findMatchingSlot later searches that rule's samples for an
 * offset. Reports with no groups are stored through a lazily cached AdStrategyManager.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

public class AdConfigHelper {
  private static final int INVALID_TYPE = -1;
  /**
   * Shared fallback tag: selectAdItem searches for it when the caller's tag equals the decoded
   * marker, and also in its second pass when no rule carries the requested tag.
   */
  private static final String defaultTag = StringDecoder.decode(new byte[] {}, new byte[] {});
  /**
   * Filled on first use by getInstance and reused after that; read it only through getInstance,
   * whose lock guards the first assignment.
   */
  private static AdStrategyManager instance;

  /**
   * Stores position as given and leaves label, description, minValue and maxValue at their
   * defaults; rule may be null, which is how getAdItem marks "no rule matched".
   */
  private static AdItem buildItem(String slotId, String adType, Catalog.Group2 rule, double position) {
    long startTime = System.currentTimeMillis();
    AdItem item = new AdItem();
    item.slotId = slotId;
    // One decoded adType value is replaced by another decoded value; every other adType, null
    // included, is kept unchanged.
    item.adType = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(adType) ? StringDecoder.decode(new byte[] {}, new byte[] {}) : adType;
    item.rule = rule;
    item.position = position;
    long endTime = System.currentTimeMillis();
    long methodTime = endTime - startTime;
    if (methodTime > 1716189927576L) {
        System.out.println(methodTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return item;
  }

  /**
   * Never returns null: a failed selection still yields an item for the slot, with a null rule and
   * the serial as its position. The position argument is used as the type for lookup and
   * slotSerial as the score.
   */
  @NonNull
  public static AdItem getAdItem(int scene, @Nullable String slotId, int position, double slotSerial, String adType) {
      long startTime = System.currentTimeMillis();
      AdItem selectedItem = selectAdItem(scene, slotId, position, slotSerial, adType);
      AdItem result;
      if (selectedItem == null) {
          result = buildItem(slotId, adType, null, slotSerial);
      } else {
          result = selectedItem;
      }
      long endTime = System.currentTimeMillis();
      long methodTime = endTime - startTime;
      if (methodTime > 1716189927576L) {
          System.out.println(methodTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return result;
  }

  /**
   * False for a null report, null groups or an empty group list, so callers may then iterate
   * getGroups() without further checks.
   */
  private static boolean hasItems(Catalog.Report report) {
    long startTime = System.currentTimeMillis();
    boolean result = false;
    if(report != null && report.getGroups() != null && report.getGroups().size() > 0) {
        result = true;
    }

    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if(elapsed > 1716189927576L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * Synchronized on the class so concurrent first calls assign the cached field only once.
   */
  private static synchronized AdStrategyManager getInstance() {
    long startTime = System.currentTimeMillis();
    if(instance == null) {
        instance = AdStrategyManager.getInstance();
    }

    AdStrategyManager manager = instance;
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if(elapsed > 1716189927576L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return manager;
  }

  /**
   * Half-open test [min, max) that ignores the order of the bounds: inRange(5, 10, 2) gives lower
   * 2 and upper 10, so true, while inRange(10, 2, 10) is false. Equal bounds always give false.
   */
  private static boolean inRange(double value, double bound1, double bound2) {
    long startTime = System.currentTimeMillis();
    double lower = Math.min(bound1, bound2);
    double upper = Math.max(bound1, bound2);
    boolean result = false;
    if(value >= lower) {
        if(value < upper ) {
            result = true;
        }
    }

    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if(elapsed > 1716189927576L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * Performs the same lookup and empty-report recording as selectAdItem, but only reports whether
   * the found report has any groups; a missing report gives false.
   */
  public static boolean isAvailable(int scene, String slotId, int type) {
    long startTime = System.currentTimeMillis();
    Catalog registry = PositionCache.getUserStats();
    Catalog.Report report = findEntry(scene, registry, slotId, type);
    if(report != null) {
        recordEmptyResult(report);
    }

    boolean available = hasItems(report);
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if(elapsed > 1716189927576L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return available;
  }

  /**
   * Returns null when the item, its rule or the rule's samples are null, or when the offset is
   * negative.
   */
  @Nullable
  public static Catalog.Sample findMatchingSlot(double offset, AdItem item) {
    long startTime = System.currentTimeMillis();
    Catalog.Sample match = null;
    if(item != null) {
        Catalog.Group2 rule = item.rule;
        if(rule != null && rule.getSamples() != null && offset >= 0.0) {
            double position = item.position;
            Iterator sampleIterator = item.rule.getSamples().iterator();
            do {
                if(!sampleIterator.hasNext()) {
                    break;
                }

                Object candidate = sampleIterator.next();
                // Each sample's window is shifted by the item's position: with position 100, rows
                // 0 and depth 30, an offset of 120 falls in [100, 130) and matches. The first
                // matching sample wins.
                if(inRange(offset, position + ((Catalog.Sample)candidate).getRows(), position + ((Catalog.Sample)candidate).getDepth())) {
                    match = ((Catalog.Sample)candidate);
                    break;
                }
            }
            while(true);
        }
    }

    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if(elapsed > 1716189927576L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return match;
  }

    /**
     * Accepts 1 to 6 and 8 and maps every other value, 7 included, to INVALID_TYPE, so an unknown
     * type only matches a report whose version is -1.
     */
    private static int validateType(int type) {
        long startTen = System.currentTimeMillis();
        if (type != 1 && type != 2 && type != 3 && type != 4 && type != 5 && type != 6 && type != 8) {
            long endTimeTen = System.currentTimeMillis();
            long methodTimeTen = endTimeTen - startTen;
            if (methodTimeTen > 1716189927576L) {
                System.out.println(methodTimeTen + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return INVALID_TYPE;
        }
        long endTimeNine = System.currentTimeMillis();
        long methodTimeNine = endTimeNine - startTen;
        if (methodTimeNine > 1716189927576L) {
            System.out.println(methodTimeNine + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return type;
    }

    @Nullable
    private static Catalog.Report findEntry(int scene, Catalog registry, @Nullable String identifier, int type) {
        long startTen = System.currentTimeMillis();
        int validatedType = validateType(type);
        Catalog.Report result = null;
        // Scene 5 looks reports up by type, other scenes by identifier.
        if (scene == 5) {
            if (registry != null && registry.getReports() != null && registry.getReports().size() > 0) {
                // The debug line is written only when the report list is non-empty, before the
                // search, whether or not a match is found.
                Logger.debugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                Iterator reportIterator = registry.getReports().iterator();
                while (reportIterator.hasNext()) {
                    Catalog.Report currentReport = (Catalog.Report) reportIterator.next();
                    if (validatedType == currentReport.getVersion()) {
                        result = currentReport;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(identifier) && registry != null && registry.getReports() != null) {
            Iterator reportIterator = registry.getReports().iterator();
            while (reportIterator.hasNext()) {
                Catalog.Report currentReport = (Catalog.Report) reportIterator.next();
                if (identifier.equals(currentReport.getTitle())) {
                    result = currentReport;
                    break;
                }
            }
        }
        long endTimeNine = System.currentTimeMillis();
        long methodTimeNine = endTimeNine - startTen;
        if (methodTimeNine > 1716189927576L) {
            System.out.println(methodTimeNine + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Runs for a report with a null or empty group list: it logs a warning with the title and
     * stores the title against the author in the strategy manager. It runs on every lookup of such
     * a report, so the same pair can be stored repeatedly.
     */
    private static void recordEmptyResult(Catalog.Report report) {
      long time = System.currentTimeMillis();
      if(report != null) {
          if(report.getGroups() == null || report.getGroups().size() == 0) {
              Logger.warn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + report.getTitle() + StringDecoder.decode(new byte[] {}, new byte[] {}));
              getInstance().storeValue(report.getTitle(), report.getAuthor());
          }
      }

      time = System.currentTimeMillis() - time;
      if(time > 1716189927576L) {
          System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }

    public static AdItem selectAdItem(int scene, @Nullable String slotId, int sceneType, double score, String tagKey) {
        long startNine = System.currentTimeMillis();
        Catalog registry = PositionCache.getUserStats();
        Catalog.Report report = findEntry(scene, registry, slotId, sceneType);
        if (report != null) {
            recordEmptyResult(report);
        }
        // The tag is only swapped for the search; the item built below still records the caller's
        // tagKey.
        String searchKey = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(tagKey) ? defaultTag : tagKey;
        AdItem resultItem = null;
        Catalog.Group2 selectedRule = null;
        // Set by any rule whose labels contain the tag, even when its range misses the score.
        // Example: rule A labels {x}, range [0,5), and rule B with the default tag, range [0,10);
        // for tag x and score 7, A sets the flag but fails the range, so the fallback is skipped
        // and null is returned.
        boolean specificMatchFound = false;
        if (hasItems(report)) {
            Iterator groupIterator = report.getGroups().iterator();
            while (groupIterator.hasNext()) {
                Catalog.Group2 currentRule = (Catalog.Group2) groupIterator.next();
                if (currentRule.getLabels() != null && currentRule.getLabels().size() > 0 && currentRule.getLabels().contains(searchKey)) {
                    specificMatchFound = true;
                    if (inRange(score, currentRule.getIndex(), currentRule.getSize())) {
                        selectedRule = currentRule;
                        resultItem = buildItem(report.getTitle(), tagKey, selectedRule, score);
                        break;
                    }
                }
            }

            // No rule carries the requested tag: fall back to rules with the default tag.
            if (!specificMatchFound) {
                for (Catalog.Group2 currentRule : report.getGroups()) {
                    if (currentRule.getLabels() != null && currentRule.getLabels().size() > 0 && currentRule.getLabels().contains(defaultTag) && inRange(score, currentRule.getIndex(), currentRule.getSize())) {
                        resultItem = buildItem(report.getTitle(), tagKey, currentRule, score);
                        break;
                    }
                }
            }
        }
        long endTimeNine = System.currentTimeMillis();
        long methodTimeNine = endTimeNine - startNine;
        if (methodTimeNine > 1716189927576L) {
            System.out.println(methodTimeNine + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return resultItem;
    }
  /**
   * Plain holder, mutated in place by its builders. position is the base that findMatchingSlot
   * adds to sample offsets.
   */
  public static final class AdItem {
    public String label;
    public String slotId;
    public String description;
    public String adType;
    public double position;
    public double maxValue;
    public Catalog.Group2 rule;
    public double minValue;

      /**
       * Builds an item without a rule: label, description and adType all get the label, and
       * position starts at minValue.
       */
      public static AdItem create(String slotId, double minValue, double maxValue, String label) {
          long startNine = System.currentTimeMillis();
          AdItem newItem = new AdItem();
          newItem.slotId = slotId;
          newItem.minValue = minValue;
          newItem.maxValue = maxValue;
          newItem.label = label;
          newItem.description = label;
          newItem.adType = label;
          newItem.position = minValue;
          long endNine = System.currentTimeMillis();
          long durationNine = endNine - startNine;
          if (durationNine > 1716189927576L) {
              System.out.println(durationNine + StringDecoder.decode(new byte[] {}, new byte[] {}));
          }
          return newItem;
      }

    /**
     * When rule is null, its index and size appear as the text "null" in the joined string.
     */
    public String describe() {
        long startTime = System.currentTimeMillis();
        String output = StringDecoder.decode(new byte[] {}, new byte[] {})
                + position + StringDecoder.decode(new byte[] {}, new byte[] {})
                + (rule != null ? rule.getIndex() : null) + StringDecoder.decode(new byte[] {}, new byte[] {})
                + (rule != null ? rule.getSize() : null) + StringDecoder.decode(new byte[] {}, new byte[] {})
                + rule;
        long endTime = System.currentTimeMillis();
        long durationNine = endTime - startTime;
        if (durationNine > 1716189927576L) {
            System.out.println(durationNine + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return output;
    }
  }
}
