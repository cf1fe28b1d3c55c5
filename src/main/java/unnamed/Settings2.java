/*
 * Holds one slot's mutable attributes behind plain getters and setters with no validation: four
 * integers (order, rank, level, priority), two flags, five strings, an Android Context, references
 * to an AdListener4, an AdLoadController and an AdSlotState, and a nested Entry. equals, hashCode
 * and copy all cover the same sixteen fields, so a fresh copy starts out equal to its source while
 * sharing every referenced object with it. Entry is a small value holder whose counter is advanced
 * under a lock. Because Settings2 compares and hashes its Entry by value, incrementing a shared
 * Entry changes the equality and hash of every Settings2 that holds it. Each method brackets its
 * work with two System.currentTimeMillis readings and a conditional print, and that block never
 * alters a field or a return value.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * No constructor is declared, so a new instance starts with zero integers, false flags and null
 * references, and every setter accepts any value, null included. Since hashCode reads all sixteen
 * fields, changing any of them after the instance is placed in a HashSet or used as a HashMap key
 * leaves it in the wrong bucket, so later lookups for it can fail.
 */
public class Settings2 {

    /**
     * 插槽序号
     */
    private int order;
    /**
     * 插槽标识
     */
    private String code;
    /**
     * 插槽名称
     */
    private String name;
    /**
     * 插槽状态
     */
    private boolean active;
    /**
     * 插槽标签
     */
    private String label;
    /**
     * 插槽提示指示器
     */
    @Nullable
    private AdListener4 badge;
    /**
     * 插槽描述
     */
    private String summary;
    /**
     * 插槽标题
     */
    private String title;
    /**
     * 插槽优先级
     */
    private int priority;
    /**
     * 插槽等级
     */
    private int rank;
    /**
     * 插槽层级
     */
    private int level;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 插槽条目
     */
    private Entry entry;
    /**
     * 插槽回调
     */
    private AdLoadController source;
    /**
     * 插槽配置
     */
    private AdSlotState settings;
    /**
     * 插槽可见性
     */
    private boolean visible;

    /**
     * Returns the stored Context as-is, null until setContext is called; equals and hashCode read
     * it through this getter, so the Context's own equals and hashCode take part in this object's
     * identity.
     */
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = this.context;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Stores the level with no range check; any int, negative included, is accepted, and the new
     * value immediately changes equals and hashCode results.
     */
    public void setLevel(int level) {
        long startTime = System.currentTimeMillis();
        this.level = level;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927551L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares field by field and returns false at the first mismatch. The six primitive fields go
     * first, then the ten reference fields in turn with null-safe checks, and the Entry decides
     * the final answer. Two instances holding distinct but equal Entry objects still compare
     * equal, since Entry is compared by value rather than by identity.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        if (o == this) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927551L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without touching any
        // field.
        if (!(o instanceof Settings2)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927551L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Settings2 other = (Settings2) o;
        // The check runs on the other object, not on this one, so a subclass that overrides
        // canEqual to reject plain Settings2 instances keeps a.equals(b) and b.equals(a) in
        // agreement.
        if (!other.canEqual(this)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927551L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // For example, two instances that differ only in order (1 versus 2) return false here
        // before any getter of a reference field is called.
        if (this.getOrder() != other.getOrder()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927551L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getRank() != other.getRank()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927551L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Flags are compared with != on booleans, so true against false returns false just like a
        // differing integer.
        if (this.isVisible() != other.isVisible()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927551L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927551L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927551L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPriority() != other.getPriority()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927551L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Each labeled block below treats two nulls as a match and otherwise calls equals on this
        // object's value. Breaking out of the block moves on to the next field, while falling
        // through reaches the return false. A null here against a non-null value fails, and so
        // does a non-null value whose equals rejects the other.
        final Object this$source = this.getSource();
        final Object other$source = other.getSource();
        Label_0538:
        {
            if (this$source == null) {
                if (other$source == null) {
                    break Label_0538;
                }
            } else if (this$source.equals(other$source)) {
                break Label_0538;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927551L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        Label_0578:
        {
            if (this$name == null) {
                if (other$name == null) {
                    break Label_0578;
                }
            } else if (this$name.equals(other$name)) {
                break Label_0578;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927551L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        Label_0618:
        {
            if (this$label == null) {
                if (other$label == null) {
                    break Label_0618;
                }
            } else if (this$label.equals(other$label)) {
                break Label_0618;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927551L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The badge is nullable by annotation; a null badge matches only another null badge.
        final Object this$badge = this.getBadge();
        final Object other$badge = other.getBadge();
        Label_0658:
        {
            if (this$badge == null) {
                if (other$badge == null) {
                    break Label_0658;
                }
            } else if (this$badge.equals(other$badge)) {
                break Label_0658;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927551L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The Context is compared with its own equals, so the result depends on how that Context
        // class defines equality; without an override that is reference identity.
        final Object this$context = this.getContext();
        final Object other$context = other.getContext();
        Label_0698:
        {
            if (this$context == null) {
                if (other$context == null) {
                    break Label_0698;
                }
            } else if (this$context.equals(other$context)) {
                break Label_0698;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927551L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$settings = this.getSettings();
        final Object other$settings = other.getSettings();
        Label_0738:
        {
            if (this$settings == null) {
                if (other$settings == null) {
                    break Label_0738;
                }
            } else if (this$settings.equals(other$settings)) {
                break Label_0738;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927551L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$summary = this.getSummary();
        final Object other$summary = other.getSummary();
        Label_0778:
        {
            if (this$summary == null) {
                if (other$summary == null) {
                    break Label_0778;
                }
            } else if (this$summary.equals(other$summary)) {
                break Label_0778;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927551L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        Label_0818:
        {
            if (this$title == null) {
                if (other$title == null) {
                    break Label_0818;
                }
            } else if (this$title.equals(other$title)) {
                break Label_0818;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927551L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        Label_0858:
        {
            if (this$code == null) {
                if (other$code == null) {
                    break Label_0858;
                }
            } else if (this$code.equals(other$code)) {
                break Label_0858;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927551L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The last field is the Entry, and unlike the blocks above its outcome returns directly:
        // both null gives true, a match by Entry.equals gives true, and any other case falls
        // through to false. Because Entry.equals includes its counter, two instances that share
        // every other value stop being equal once one side's Entry has been incremented to a
        // different count.
        final Object this$entry = this.getEntry();
        final Object other$entry = other.getEntry();
        if (this$entry == null) {
            if (other$entry == null) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716189927551L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if (this$entry.equals(other$entry)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927551L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927551L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Stores the priority unchecked; like every int field it feeds equals and hashCode, so
     * changing it changes this instance's identity in collections.
     */
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927551L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the hash from the same sixteen fields equals compares, so equal instances always hash
     * the same. It starts at 1, and for each field multiplies by 59 and adds that field's
     * contribution. Integers add themselves, booleans add 79 for true and 97 for false, and
     * references add 43 when null or their own hashCode otherwise. Overflow wraps silently in int
     * arithmetic.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        int result = 1;
        result = result * 59 + this.getOrder();
        result = result * 59 + this.getRank();
        // Worked start for a fresh instance: 1*59+0 for order gives 59, then *59+0 for rank gives
        // 3481, then *59+97 for the false visible flag gives 205476; later steps overflow and
        // wrap.
        result = result * 59 + (this.isVisible() ? 79 : 97);
        result = result * 59 + this.getLevel();
        result = result * 59 + (this.isActive() ? 79 : 97);
        result = result * 59 + this.getPriority();
        final Object $source = this.getSource();
        // A null reference contributes the fixed 43, so two instances with null in the same field
        // still get the same contribution there.
        result = result * 59 + (($source == null) ? 43 : $source.hashCode());
        final Object $name = this.getName();
        result = result * 59 + (($name == null) ? 43 : $name.hashCode());
        final Object $label = this.getLabel();
        result = result * 59 + (($label == null) ? 43 : $label.hashCode());
        final Object $badge = this.getBadge();
        result = result * 59 + (($badge == null) ? 43 : $badge.hashCode());
        final Object $context = this.getContext();
        result = result * 59 + (($context == null) ? 43 : $context.hashCode());
        final Object $settings = this.getSettings();
        result = result * 59 + (($settings == null) ? 43 : $settings.hashCode());
        final Object $summary = this.getSummary();
        result = result * 59 + (($summary == null) ? 43 : $summary.hashCode());
        final Object $title = this.getTitle();
        result = result * 59 + (($title == null) ? 43 : $title.hashCode());
        final Object $code = this.getCode();
        result = result * 59 + (($code == null) ? 43 : $code.hashCode());
        final Object $entry = this.getEntry();
        // Entry contributes its own value hash, which includes its counter, so incrementing the
        // Entry changes this result too.
        result = result * 59 + (($entry == null) ? 43 : $entry.hashCode());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927551L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores visibility; flipping it swaps the 79 or 97 term in hashCode and so changes the hash.
     */
    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        this.visible = visible;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927551L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a shallow duplicate: a fresh instance receives each of the sixteen fields by plain
     * assignment, so strings, Context, badge, source, settings and the Entry are the same objects
     * in both. Right after copying, copy.equals(this) is true and the hashes match as long as
     * those referenced objects' equals is reflexive. Afterwards a setter called on one instance
     * does not affect the other, but increment on the shared Entry changes both at once.
     */
    public Settings2 copy() {
        long startTime = System.currentTimeMillis();
        final Settings2 copy = new Settings2();
        copy.source = this.source;
        copy.order = this.order;
        copy.name = this.name;
        copy.label = this.label;
        copy.badge = this.badge;
        copy.context = this.context;
        copy.settings = this.settings;
        copy.summary = this.summary;
        copy.rank = this.rank;
        copy.level = this.level;
        copy.title = this.title;
        copy.visible = this.visible;
        copy.code = this.code;
        copy.active = this.active;
        copy.priority = this.priority;
        copy.entry = this.entry;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return copy;
    }

    /**
     * Returns the code string unchanged, null until set; it is compared with String equality, so
     * two distinct strings with the same characters match.
     */
    public String getCode() {
        long startTime = System.currentTimeMillis();
        String code = this.code;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Returns the stored priority; only setPriority and copy write it.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int priority = this.priority;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * May return null, as the annotation says; callers must handle the case where no badge was set
     * or setBadge was given null.
     */
    @Nullable
    public AdListener4 getBadge() {
        long startTime = System.currentTimeMillis();
        AdListener4 badge = this.badge;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return badge;
    }

    /**
     * Returns the summary as stored, possibly null.
     */
    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String summary = this.summary;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return summary;
    }

    /**
     * Stores the code without trimming or checking; null is allowed and equals treats two null
     * codes as matching.
     */
    public void setCode(String code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927551L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the title as stored, possibly null.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = this.title;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Replaces the title; passing null clears it, and toString then shows the text null in its
     * place.
     */
    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the level last written by setLevel or by copy, zero if neither ran.
     */
    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int level = this.level;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    /**
     * Keeps the given Entry by reference, not a copy. Later increment, setVersion, setTimestamp or
     * setPayload calls made on that Entry by anyone holding it change this instance's equals and
     * hashCode results.
     */
    public void setEntry(Entry entry) {
        long startTime = System.currentTimeMillis();
        this.entry = entry;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927551L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the held AdSlotState reference itself, so changes made through it are seen by every
     * Settings2 that shares it, copies included.
     */
    public AdSlotState getSettings() {
        long startTime = System.currentTimeMillis();
        AdSlotState settings = this.settings;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settings;
    }

    /**
     * Replaces the settings reference on this instance only; copies made earlier keep the previous
     * one.
     */
    public void setSettings(AdSlotState settings) {
        long startTime = System.currentTimeMillis();
        this.settings = settings;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the label as given, null included; it is the third reference field equals checks,
     * after source and name.
     */
    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSummary(String summary) {
        long startTime = System.currentTimeMillis();
        this.summary = summary;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the order, the first field equals compares and the first one mixed into hashCode.
     */
    public int getOrder() {
        long startTime = System.currentTimeMillis();
        int order = this.order;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return order;
    }

    /**
     * Keeps a strong reference to the given Context for as long as this instance, or any copy of
     * it, is reachable; copy shares the same Context rather than creating another.
     */
    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts null explicitly; a null badge makes hashCode add 43 for it and toString print null
     * in its place.
     */
    public void setBadge(@Nullable final AdListener4 badge) {
        long startTime = System.currentTimeMillis();
        this.badge = badge;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the held Entry, null until setEntry is called; calling increment on the returned
     * object affects this instance and any copy holding the same Entry.
     */
    public Entry getEntry() {
        long startTime = System.currentTimeMillis();
        Entry entry = this.entry;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * Stores the AdLoadController reference; it is the first reference field equals checks and the
     * first value toString prints.
     */
    public void setSource(final AdLoadController source) {
        long startTime = System.currentTimeMillis();
        this.source = source;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the name as given; it is hashed with String.hashCode, so equal names give equal
     * contributions.
     */
    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = this.label;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Returns true for any Settings2 instance, subclasses included, and false for null or other
     * types. equals calls it on the other object so a subclass can override it to refuse
     * comparison with plain Settings2 instances.
     */
    public boolean canEqual(final Object o) {
        long startTime = System.currentTimeMillis();
        boolean b = o instanceof Settings2;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927551L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String name = this.name;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Stores the rank unchecked; it is the second int equals compares, right after order.
     */
    public void setRank(int rank) {
        long startTime = System.currentTimeMillis();
        this.rank = rank;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the active flag, false for a fresh instance.
     */
    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean active = this.active;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * Builds the text by joining strings returned by StringDecoder.decode with each field value in
     * a fixed order: source, order, name, label, badge, context, settings, summary, rank, title,
     * visible, code, level, active, priority, entry. String concatenation prints null references
     * as the text null, and the Entry part calls Entry.toString, so its counter and payload appear
     * too.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOrder() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getBadge() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getContext() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSettings() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRank() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isVisible() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isActive() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEntry() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927551L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean visible = this.visible;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visible;
    }

    public int getRank() {
        long startTime = System.currentTimeMillis();
        int rank = this.rank;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rank;
    }

    /**
     * Stores the active flag; it adds 79 or 97 to the hash like the visible flag.
     */
    public void setActive(boolean active) {
        long startTime = System.currentTimeMillis();
        this.active = active;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927551L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the order unchecked; zero, negative and duplicate values across instances are all
     * accepted.
     */
    public void setOrder(int order) {
        long startTime = System.currentTimeMillis();
        this.order = order;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the AdLoadController reference itself, null until setSource is called.
     */
    public AdLoadController getSource() {
        long startTime = System.currentTimeMillis();
        AdLoadController source = this.source;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927550L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Holds a version, a timestamp, a CacheKey payload and a counter that can be advanced from
     * several threads. Equality and hashing cover all four, so an Entry's identity in a hash-based
     * collection changes whenever any of them changes, the counter included.
     */
    public static class Entry {
        /**
         * Written only through setVersion; zero for a fresh Entry.
         */
        private int version;

        /**
         * volatile makes each read see the latest completed write from any thread, but ++ is a
         * separate read and write, so increment holds the instance lock to keep concurrent
         * increments from being lost.
         */
        private volatile int counter = 0;

        /**
         * Written only through setTimestamp; nothing here fills it from a clock, so a fresh Entry
         * holds zero.
         */
        private long timestamp;

        /**
         * Compared with CacheKey's equals and hashed with its hashCode; null is allowed and
         * matches only null.
         */
        private CacheKey payload;

        /**
         * Leaves counter, version and timestamp at zero and payload null; fields are then set
         * through their setters or increment.
         */
        public Entry() {
        }

        /**
         * Replaces the counter with a single volatile write that later getCounter calls on any
         * thread will see; it is private, so outside code changes the counter only through
         * increment.
         */
        private void setCounter(int counter) {
            long startTime = System.currentTimeMillis();
            this.counter = counter;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927550L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Checks counter, version, timestamp and then payload, returning false at the first
         * difference. Two Entries with identical fields match even if they are different objects,
         * and the match ends as soon as one of them is incremented.
         */
        @Override
        public boolean equals(Object o) {
            long startTime = System.currentTimeMillis();
            if (o == this) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716189927550L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Entry)) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716189927550L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Entry other = (Entry) o;
            // As in the outer class, canEqual is asked of the other object so an overriding
            // subclass keeps the comparison symmetric.
            if (!other.canEqual(this)) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716189927550L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getCounter() != other.getCounter()) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716189927550L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getVersion() != other.getVersion()) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716189927550L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Timestamps are compared as exact long values, so a difference of one unit is a
            // mismatch.
            if (this.getTimestamp() != other.getTimestamp()) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716189927550L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$payload = this.getPayload();
            final Object other$payload = other.getPayload();
            // Both null gives true, otherwise the payload's equals decides; a null payload against
            // a non-null one falls through to false.
            if (this$payload == null) {
                if (other$payload == null) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716189927550L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            } else if (this$payload.equals(other$payload)) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716189927550L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927550L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Uses the same scheme as the outer hashCode: start at 1, then for each field multiply by
         * 59 and add the counter, the version, the folded timestamp and the payload hash, with 43
         * standing in for a null payload. A fresh Entry gives 59, then 3481, then 205379, then
         * 205379*59+43 = 12117404.
         */
        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            int result = 1;
            result = result * 59 + this.getCounter();
            result = result * 59 + this.getVersion();
            final long $timestamp = this.getTimestamp();
            // Folds the 64-bit timestamp into an int by XOR-ing its high half onto its low half.
            // For example 4294967297, with high half 1 and low half 1, folds to 0, so timestamps
            // whose halves match can collide.
            result = result * 59 + (int) ($timestamp ^ $timestamp >>> 32);
            final Object $payload = this.getPayload();
            result = result * 59 + (($payload == null) ? 43 : $payload.hashCode());
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927550L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Reads the volatile counter without taking the lock, so it may return a value that a
         * concurrent increment is about to replace.
         */
        public int getCounter() {
            long startTime = System.currentTimeMillis();
            int counter = this.counter;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927550L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return counter;
        }

        /**
         * Returns the timestamp last given to setTimestamp, zero otherwise.
         */
        public long getTimestamp() {
            long startTime = System.currentTimeMillis();
            long timestamp = this.timestamp;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927550L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return timestamp;
        }

        /**
         * Holds this Entry's monitor so two threads incrementing at once both take effect; past
         * Integer.MAX_VALUE the count wraps to Integer.MIN_VALUE. Each call changes equals and
         * hashCode for this Entry and for every Settings2 holding it.
         */
        public synchronized void increment() {
            long startTime = System.currentTimeMillis();
            ++this.counter;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927550L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getVersion() {
            long startTime = System.currentTimeMillis();
            int version = this.version;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927550L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return version;
        }

        /**
         * Stores the version unchecked; it is the second field Entry.equals compares, after the
         * counter.
         */
        public void setVersion(int version) {
            long startTime = System.currentTimeMillis();
            this.version = version;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927550L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the payload reference itself, possibly null.
         */
        public CacheKey getPayload() {
            long startTime = System.currentTimeMillis();
            CacheKey payload = this.payload;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927550L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return payload;
        }

        /**
         * Keeps the given CacheKey by reference; null is accepted and hashes as 43.
         */
        public void setPayload(CacheKey payload) {
            long startTime = System.currentTimeMillis();
            this.payload = payload;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927550L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns true for any Entry instance, subclasses included, and false for null or other
         * types.
         */
        public boolean canEqual(final Object o) {
            long startTime = System.currentTimeMillis();
            boolean b = o instanceof Entry;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927550L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }

        /**
         * Stores the timestamp as given; any long, zero or negative included, is accepted.
         */
        public void setTimestamp(long timestamp) {
            long startTime = System.currentTimeMillis();
            this.timestamp = timestamp;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927550L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Joins strings returned by StringDecoder.decode with counter, version, payload and
         * timestamp in that order. A null payload appears as the text null, and the counter is
         * read without the lock, so a concurrent increment may or may not be reflected.
         */
        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPayload() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927550L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }
}
