/*
 * Builds a debug model item through the subclass hook createItem, then attaches the input setting
 * to it, so every item returned by create carries the data it was made from.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugModelItemFactory<T extends IDebugModelItemSetting> {
    public DebugModelItem create(T data) {
        long start = System.currentTimeMillis();
        DebugModelItem<T> item = createItem(data);
        item.setIDebugModelItemSetting(data);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716189929216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    public abstract DebugModelItem<T> createItem(T data);
}
