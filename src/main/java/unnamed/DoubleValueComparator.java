package unnamed;

import java.util.Comparator;

public class DoubleValueComparator implements Comparator {

    /**
     * 按 getSortValue 值降序比较两个 LoaderEntry 对象。
     *
     * @param o1 第一个对象
     * @param o2 第二个对象
     * @return 比较结果
     */
    @Override
    public int compare(Object o1, Object o2) {
        long startTime = System.currentTimeMillis();

        // 调用 compareValues 比较两个 LoaderEntry 对象
        int result = compareValues((LoaderEntry) o1, (LoaderEntry) o2);

        long endTime = System.currentTimeMillis();

        // 检查执行时间是否超过预设阈值
        if (endTime - startTime > 1716189927337L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 按 getSortValue 值降序比较两个对象。
     *
     * @param obj1 第一个对象
     * @param obj2 第二个对象
     * @return 比较结果
     */
    public int compareValues(LoaderEntry obj1, LoaderEntry obj2) {
        long startTime = System.currentTimeMillis();

        // 提取 LoaderEntry 对象中的排序值
        double value1 = obj1.loader.getSortValue();

        // 比较两个对象的排序值
        int result = Double.compare(obj2.loader.getSortValue(), value1);

        long endTime = System.currentTimeMillis();

        // 检查执行时间是否超过预设阈值
        if (endTime - startTime > 1716189927337L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
