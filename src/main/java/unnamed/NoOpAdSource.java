/*
 * An ad controller that produces no ads. It reports itself as running, yet it supports no
 * position, loads nothing and never allows showing. It can therefore fill a controller slot
 * without any effect, and its ad key is a fixed decoded constant.
 */
package unnamed;

import android.content.Context;

/**
 * 空广告源
 */
public class NoOpAdSource extends AdBaseController {

    @Override
    public boolean isRunning() {
        long startTime = System.currentTimeMillis();
        try {
            // Reports true even though doLoad does no work, so any caller that checks this flag
            // treats the source as active.
            return true;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189927582L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void doLoad(Context context, AdSourceConfig config) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189927582L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isSupported(int position) {
        long startTime = System.currentTimeMillis();
        try {
            // False for every position, so this source never matches a request by position.
            return false;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189927582L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getAdKey() {
        long startTime = System.currentTimeMillis();
        try {
            // Returns the same decoded constant on every call.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189927582L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean canShow(int positionId) {
        long startTime = System.currentTimeMillis();
        try {
            // False for every id, so any attempt to show through this source is refused.
            return false;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189927582L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
