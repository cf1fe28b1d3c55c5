package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugManager {
    private static volatile DebugManager instance;

    private List<DebugModel> models = new ArrayList<>();

    private DebugManager(Context context) {
    }

    public static DebugManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (DebugManager.class) {
                    if (instance == null) {
                        instance = new DebugManager(context);
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189929212L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public List<DebugModel> getModels() {
        long startTime = System.currentTimeMillis();
        try {
            return models;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189929212L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public DebugManager addModel(DebugModel model) {
        long startTime = System.currentTimeMillis();
        try {
            return this;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189929212L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public DebugModel getModelAt(long position) {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189929212L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public DebugManager clearModels() {
        long startTime = System.currentTimeMillis();
        try {
            models.clear();
            return this;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189929212L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void updateModel(DebugModel model) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189929212L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void refresh() {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189929212L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
