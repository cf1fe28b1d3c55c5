package unnamed;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/** The request queue's response cache on disk. */
public class DiskCache2 extends DiskBasedCache {
    public DiskCache2(File rootDirectory) {
        super(rootDirectory);
    }
}
