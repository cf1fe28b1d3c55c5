/*
 * Plain fields: an unset active reads false and an unset timeout reads 0.
 */
package unnamed;

/**
 * 配置中的子开关：是否启用与超时时间
 */
public class SubConfig {
    public boolean active;
    public long timeout;
}
