/*
 * fastjson property pre-filter that decides, per property name, whether a property of the target
 * ReportModel subclass is written out. The constructor records the names of fields marked with
 * @JSONField, using the annotation's name when set and the field name otherwise. apply lets null
 * sources and objects of other classes through, drops names in the excluded set, and, when any
 * annotated names exist, keeps only those. The excluded set starts empty and is reached through
 * getExcludedNames so callers can fill it.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonPropertyFilter implements PropertyPreFilter {

    /**
     * Both sets are returned by their getters without copying, so callers edit the very sets apply
     * reads.
     */
    private final Set<String> annotatedNames = new HashSet<>();
    private final Set<String> excludedNames = new HashSet<>();

    private final Class<?> clazz;

    public JsonPropertyFilter(Class<? extends ReportModel> clazz) {
        this.clazz = clazz;
        // getDeclaredFields covers only fields declared on clazz itself, so @JSONField names on
        // inherited fields are not recorded.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            JSONField fieldAnnotation = field.getAnnotation(JSONField.class);
            if (fieldAnnotation != null) {
                // An empty annotation name falls back to the Java field name; for example
                // @JSONField(name = "id") on field reportId records "id", and a bare @JSONField on
                // it records "reportId".
                annotatedNames.add(fieldAnnotation.name().isEmpty() ? field.getName() : fieldAnnotation.name());
            }
        }
    }

    @Override
    public boolean apply(JSONSerializer jsonSerializer, Object source, String name) {
        long start = System.currentTimeMillis();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927583L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // 其他类型的对象不过滤
        if (clazz != null && !clazz.isInstance(source)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927583L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // 过滤字段
        if (excludedNames.contains(name)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927583L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 只序列化 @JSONField 注解字段
        if (annotatedNames.size() != 0 && !annotatedNames.contains(name)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927583L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927583L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public Set<String> getExcludedNames() {
        long start = System.currentTimeMillis();
        Set<String> names = excludedNames;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927583L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return names;
    }

    public Set<String> getAnnotatedNames() {
        long start = System.currentTimeMillis();
        Set<String> names = annotatedNames;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927583L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return names;
    }

    public Class<?> getTargetClass() {
        long start = System.currentTimeMillis();
        Class<?> targetClass = clazz;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927583L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return targetClass;
    }

}
