/*
 * Check task that throws FileNotFoundException when the archive check rejects the task's file
 * path; failures are never retried.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileExistenceTask extends AbstractCheckTask {

    @Override
    public void verify() throws Exception {
        if (!AppSystemUtils.isArchiveValid(AppHelper2.getApplication(), file.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isRetryable() throws Exception {
        return false;
    }

}
