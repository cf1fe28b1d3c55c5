/*
 * Implementations track an integer step and are told when the flow finishes.
 */
package unnamed;

/**
 * 弹窗流程：记录进行到的步骤，结束时收尾。
 */
public interface DialogSpec {
    void setStep(int step);

    void finish();
}
