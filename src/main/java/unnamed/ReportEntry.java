/*
 * Three public strings, all null until set; no methods.
 */
package unnamed;

/**
 * 一条上报记录：事件名与两个取值，由 EventReporter5 发送。
 */
public class ReportEntry {
    public String eventName;
    public String primaryValue;
    public String secondaryValue;
}
