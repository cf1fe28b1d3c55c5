package com.talratra.guang.content.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.content.base.model.ContentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AdConfig3;
import unnamed.ContentInfo;
import unnamed.ContentLoadListener;
import unnamed.ContentLoaderFactory;
import unnamed.ContentSource;
import unnamed.ModuleRegistry;
import unnamed.SdkProvider;

@RunWith(RobolectricTestRunner.class)
public class BaiduModuleTest {

    // The Baidu module's content source loads a CPU channel page through its CpuAdLoader; a content position
    // whose config names no Baidu app id fails into the listener's error path, with no page asked for.
    @Test
    public void aCpuPageWithoutItsBaiduAppIdFailsIntoTheErrorPath() {
        ContentSource source = new BaiduModule().createLoader(RuntimeEnvironment.getApplication(),
                AdConfig3.newBuilder("").build(), new ContentConfig());
        List<String> errors = new ArrayList<>();
        List<List<ContentInfo>> pages = new ArrayList<>();
        source.loadContent("1090", new ContentLoadListener() {
            @Override
            public void onLoadedContent(String channel, List<ContentInfo> list) {
                pages.add(list);
            }

            @Override
            public void onLoadedContentError(String message) {
                errors.add(message);
            }
        });
        assertEquals(1, errors.size());
        assertEquals(0, pages.size());
    }

    // The CPU loader reports its first loaded page, besides the content source's own load event.
    @Test
    public void theFirstLoadedCpuPageIsReported() throws Exception {
        int[] events = {0};
        ContentConfig config = new ContentConfig() {
            @Override
            public String getSessionId() {
                events[0]++; // every content event reads the session id
                return super.getSessionId();
            }
        };
        config.sourceId = "baidu-app";
        Map<String, SdkProvider> modules = registerContentLoaderFactory();
        try {
            new BaiduModule().createLoader(RuntimeEnvironment.getApplication(), AdConfig3.newBuilder("").build(), config)
                    .loadContent("1090", null);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            modules.remove(ContentLoaderFactory.class.getCanonicalName());
        }
        assertEquals(2, events[0]);
    }

    @Test
    public void aContentConfigRebuiltFromItsBuilderKeepsItsEnabledFlag() {
        AdConfig3 config = AdConfig3.newBuilder("").setEnabled(true).build();
        assertTrue(config.toBuilder().build().isEnabled());
    }

    // The registry's content module, which the request's device id reads the app context from; its class name is
    // hidden, so the registry holds none here.
    @SuppressWarnings("unchecked")
    private static Map<String, SdkProvider> registerContentLoaderFactory() throws Exception {
        Field field = ModuleRegistry.class.getDeclaredField("modules");
        field.setAccessible(true);
        Map<String, SdkProvider> modules = (Map<String, SdkProvider>) field.get(null);
        ContentLoaderFactory factory = new ContentLoaderFactory.DefaultContentLoaderFactory();
        factory.init(RuntimeEnvironment.getApplication(), null);
        modules.put(ContentLoaderFactory.class.getCanonicalName(), factory);
        return modules;
    }
}
