package com.talratra.guang.content.baidu;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.syvetor.basis.componentprovider.news.INewsProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.AdConfig3;
import unnamed.ChannelRequest;
import unnamed.ContentInitializer;
import unnamed.ContentLoadCallback;
import unnamed.ContentSource;
import unnamed.DataRequester;
import unnamed.FragmentOpener;
import unnamed.LoadCallback;

/**
 * 资讯服务：经内容模块取内容位的配置，得到内容源与频道；频道的资讯页由内容源建出。
 */
public final class BaiduNewsProvider implements INewsProvider {
    private final Map<String, ContentSource> sources = new HashMap<>();

    @Override
    public void loadNewsChannels(Context context, ChannelRequest request, Function1<? super List<String>, Unit> callback) {
        LoadCallback contentEntry = ContentInitializer.getConfig();
        if (context == null || contentEntry == null) {
            callback.invoke(new ArrayList<>());
            return;
        }
        final String contentPosId = request.value == null ? "" : request.value;
        AdConfig3 config = AdConfig3.newBuilder(contentPosId)
                .setSettings(new ContentLoadCallback() {
                    @Override
                    public void onLoaded(ContentSource loader, List<String> channels) {
                        sources.put(contentPosId, loader);
                        callback.invoke(channels == null ? new ArrayList<>() : channels);
                    }

                    @Override
                    public void onLoadedError(String message) {
                        callback.invoke(new ArrayList<>());
                    }
                })
                .build();
        contentEntry.onPreload(context, config);
    }

    @Override
    public void loadNewsFragment(Context context, String contentPosId, String channel, boolean refreshOnShow, int type,
                                 Function2<? super Fragment, ? super Runnable, Unit> callback) {
        ContentSource source = sources.get(contentPosId == null ? "" : contentPosId);
        if (source == null) {
            return;
        }
        final Fragment fragment = source.createFragment(channel);
        FragmentOpener.open(fragment, refreshOnShow, type).launch();
        Runnable refresh = () -> {
            if (fragment instanceof DataRequester) {
                ((DataRequester) fragment).requestData();
            }
        };
        callback.invoke(fragment, refresh);
    }
}
