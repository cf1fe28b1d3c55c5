package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

/**
 * 调试项展开对话框
 */
public class DebugItemDialog extends Dialog {
    // 调试项展开监听器
    private OnItemExpandListener listener;

    /**
     * 构造方法
     * @param context 上下文环境
     * @param title 对话框标题
     * @param items 展开项列表
     */
    public DebugItemDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
    }

    /**
     * 设置展开项监听器
     * @param listener 展开项监听器
     */
    public void setItemListener(OnItemExpandListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189929213L) {
            System.out.println(costTime + StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展开项监听器接口
     */
    public interface OnItemExpandListener {
        /**
         * 展开项回调方法
         * @param item 展开项
         */
        void onItemExpand(ExpandItem item);
    }
}
