package unnamed

import com.bytedance.sdk.dp.IDPAdListener
import com.talratra.guang.content.base.model.ContentConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DPNewsFragmentFactoryTest {

    // an ad shown in the news page leaves the page's content config, which its later news events carry, as it was
    @Test
    fun anAdShownLeavesTheSharedContentConfigAsItWas() {
        val config = ContentConfig().apply { sourceId = "news-source" }
        DPNewsFragmentFactory.AdListenerWrapper(config, object : IDPAdListener() {})
            .onDPAdShow(mapOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to "ad-code"))
        assertEquals("news-source", config.sourceId)
    }
}
