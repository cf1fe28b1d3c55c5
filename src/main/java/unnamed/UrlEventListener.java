/*
 * Forwards OkHttp call lifecycle events to TimedTaskRegistry, one static registry method per
 * event, each passed the request URL as its argument. The factory from get() builds a new listener
 * for each call, so the URL captured in callStart belongs to that call alone. callStart must run
 * first: it records the URL in the field that every later handler passes on, and before it runs
 * that field is null. Each handler calls the superclass hook before the registry. connectFailed,
 * connectionAcquired and connectionReleased make no registry call.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One instance serves one call, so the single callUrl field is not shared between concurrent calls
 * as long as instances come from the factory in get().
 */
public class UrlEventListener extends EventListener {

    // URL of the call, set when the call starts and reported on every later event
    private String callUrl;

    /**
     * Returns a factory rather than a shared listener; OkHttp asks it for a listener per call, and
     * each create returns a new instance whose callUrl is still unset.
     */
    public static Factory get() {
        final long startTime = System.currentTimeMillis();
        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                long startTime = System.currentTimeMillis();
                UrlEventListener urlEventListener = new UrlEventListener();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189928193L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return urlEventListener;
            }
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    @Override
    public void callEnd(Call call) {
        long startTime = System.currentTimeMillis();
        super.callEnd(call);
        TimedTaskRegistry.pauseAllEntry(this.callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // okhttp3.EventListener
    public void callFailed(Call call, IOException e) {
        long startTime = System.currentTimeMillis();
        super.callFailed(call, e);
        TimedTaskRegistry.attachEntry(this.callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.callStart(call);
        // The full URL text comes from the original request, so redirects and retries inside the
        // same call keep reporting this first URL.
        String url = call.request().url().toString();
        this.callUrl = url;
        // The local value is passed, which equals the field assigned just above.
        TimedTaskRegistry.destroyEntry(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // okhttp3.EventListener
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long startTime = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        TimedTaskRegistry.startEntry(this.callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // okhttp3.EventListener
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException e) {
        long startTime = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, e);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // okhttp3.EventListener
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long startTime = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        TimedTaskRegistry.reportEntry(this.callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // okhttp3.EventListener
    public void connectionAcquired(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // okhttp3.EventListener
    public void connectionReleased(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // okhttp3.EventListener
    public void dnsEnd(Call call, String domainName, List<InetAddress> list) {
        long startTime = System.currentTimeMillis();
        super.dnsEnd(call, domainName, list);
        TimedTaskRegistry.suspendEntry(this.callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // okhttp3.EventListener
    public void dnsStart(Call call, String domainName) {
        long startTime = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        TimedTaskRegistry.flushEntry(this.callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // okhttp3.EventListener
    public void requestBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        TimedTaskRegistry.stopEntry(this.callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // okhttp3.EventListener
    public void requestBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestBodyStart(call);
        TimedTaskRegistry.finishEntry(this.callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // okhttp3.EventListener
    public void requestHeadersEnd(Call call, Request request) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        TimedTaskRegistry.refreshEntry(this.callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // okhttp3.EventListener
    public void requestHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersStart(call);
        TimedTaskRegistry.detachEntry(this.callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // okhttp3.EventListener
    public void responseBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        TimedTaskRegistry.pauseEntry(this.callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // okhttp3.EventListener
    public void responseBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseBodyStart(call);
        TimedTaskRegistry.releaseEntry(this.callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // okhttp3.EventListener
    public void responseHeadersEnd(Call call, Response response) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        TimedTaskRegistry.cancelEntry(this.callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // okhttp3.EventListener
    public void responseHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersStart(call);
        TimedTaskRegistry.resumeEntry(this.callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // okhttp3.EventListener
    public void secureConnectEnd(Call call, Handshake handshake) {
        long startTime = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        TimedTaskRegistry.completeEntry(this.callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // okhttp3.EventListener
    public void secureConnectStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.secureConnectStart(call);
        TimedTaskRegistry.restartEntry(this.callUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
