package com.talratra.guang.content.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.content.base.model.ContentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig3;
import unnamed.ContentInfo;
import unnamed.ContentLoadListener;
import unnamed.ContentSource;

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

    @Test
    public void aContentConfigRebuiltFromItsBuilderKeepsItsEnabledFlag() {
        AdConfig3 config = AdConfig3.newBuilder("").setEnabled(true).build();
        assertTrue(config.toBuilder().build().isEnabled());
    }
}
