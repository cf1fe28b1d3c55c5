package unnamed;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AssetLoaderTest {

    // With caching on and the default empty base path, the scan keeps paths as the assets name them, so an
    // address whose path ends in a nested asset opens it.
    @Test
    public void aCachedLookupUnderTheEmptyBasePathOpensANestedAsset() throws Exception {
        AssetLoader loader = AssetLoader.getInstance().init(contextWithAssets("web/a.js", "b.txt")).setCacheEnabled(true);
        AssetLoader.scanAssetsOf(loader, AssetLoader.getBasePath(loader));

        InputStream in = loader.openFromUrl("https://h5.example.com/web/a.js");
        assertNotNull(in);
        in.close();
    }

    // a context whose assets are just the named files, read from a package built for the test
    private static Context contextWithAssets(String... names) throws Exception {
        File apk = File.createTempFile("assets", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry("assets/" + name));
                zip.write(name.getBytes());
                zip.closeEntry();
            }
        }
        AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
    }
}
