/*
 * Plain holder whose boxed Integer fields stay null until they are set.
 */
package unnamed;

/**
 * 签到配置的一条：按设备标识末位字符匹配，带两个取值
 */
public class SignRecord {
    public String suffix;
    public Integer firstValue;
    public Integer secondValue;
}
