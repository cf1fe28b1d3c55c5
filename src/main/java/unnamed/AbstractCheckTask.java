/*
 * Subclasses check file in verify, throwing on failure, and isRetryable tells callers whether to
 * retry.
 */
package unnamed;

import java.io.File;

/**
 * 对一个文件的校验任务；校验失败时抛出异常，并说明能否重试
 */
public abstract class AbstractCheckTask {
    protected File file;

    public abstract void verify() throws Exception;

    public abstract boolean isRetryable() throws Exception;
}
