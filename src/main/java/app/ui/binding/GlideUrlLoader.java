/*
 * Glide model loader that turns a GlideUrl into an InputStream through HttpUrlFetcher. The Factory
 * owns one model cache and passes it to every loader it builds, so equal URLs map to the single
 * GlideUrl instance first seen. buildLoadData then pairs that URL, used as the cache key, with a
 * fetcher that uses the timeout option.
 */
package app.ui.binding;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import java.io.InputStream;

/**
 * 通过 HttpUrlFetcher 加载 GlideUrl，并用模型缓存复用相同的 GlideUrl 对象。
 */
public class GlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * Read in buildLoadData; when the request options leave it unset, the 2500 default applies,
     * which HttpUrlFetcher treats as milliseconds.
     */
    public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    private final ModelCache<GlideUrl, GlideUrl> modelCache;

    public GlideUrlLoader() {
        this(null);
    }

    public GlideUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        GlideUrl url = model;
        if (modelCache != null) {
            // Width and height are passed as 0 so the cache ignores size: a URL loaded at 100x100
            // and later at 200x200 resolves to the same stored GlideUrl.
            url = modelCache.get(model, 0, 0);
            if (url == null) {
                modelCache.put(model, 0, 0, model);
                url = model;
            }
        }
        int timeout = options.get(TIMEOUT).intValue();
        HttpUrlFetcher fetcher = new HttpUrlFetcher(url, timeout);

        return new LoadData<>(url, fetcher);
    }

    @Override
    public boolean handles(GlideUrl model) {
        return true;
    }

    /**
     * Default factory for ModelLoader.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>(500L);

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new GlideUrlLoader(modelCache);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
