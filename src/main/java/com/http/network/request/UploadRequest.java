/*
 * Builds a multipart POST. addFile collects each file as a part wrapped in a progress-reporting
 * body, and execute puts the current params in front as text parts before sending everything to
 * suffixUrl. While the body is written, each file's wrapper counts bytes and posts progress, or
 * the failure, to the main thread for its own UCallback. The reply is parsed into the callback's
 * generic type, optionally through the API cache.
 */
package com.http.network.request;

import android.os.Handler;
import android.os.Looper;

import com.http.network.NetWorkManager;
import com.http.network.callback.ACallback;
import com.http.network.callback.UCallback;
import com.http.network.func.ApiFunc;
import com.http.network.mode.CacheResult;
import com.http.network.util.NetWorkUtil;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A multipart POST of files (and params as text parts). Each file reports its progress to its
 * UCallback; the whole reply body is parsed into the callback's type.
 */
public class UploadRequest extends BaseHttpRequest<UploadRequest> {
    /**
     * UCallback methods are posted through this handler, so they always run on the main thread
     * rather than on the thread writing the body.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<MultipartBody.Part> files = new ArrayList<>();

    public UploadRequest(String suffixUrl) {
        super(suffixUrl);
    }

    /**
     * Each file is sent as application/octet-stream under the given field name, with the file's
     * own name as filename, and parts keep the order of the calls.
     */
    public UploadRequest addFile(String name, File file, UCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        files.add(MultipartBody.Part.createFormData(name, file.getName(), new ProgressBody(body, callback)));
        return this;
    }

    @Override
    protected <T> Observable<T> execute(Type type) {
        // Parts are built fresh on each call from params as they are at execute time, so params
        // set after addFile are still sent, and always ahead of the files.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            parts.add(MultipartBody.Part.createFormData(param.getKey(), param.getValue()));
        }
        parts.addAll(files);
        return apiService.upload(suffixUrl, parts).map(new ApiFunc<T>(type)).compose(this.<T>schedule());
    }

    @Override
    protected <T> Observable<CacheResult<T>> cacheExecute(Type type) {
        return this.<T>execute(type).compose(NetWorkManager.getApiCache().<T>transformer(cacheMode, type));
    }

    @Override
    protected <T> void execute(ACallback<T> callback) {
        subscribe(this.<T>execute(NetWorkUtil.getType(callback)), callback);
    }

    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final UCallback callback;

        ProgressBody(RequestBody body, UCallback callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The percent guard below covers a length of -1 (unknown): 512 of 2048 bytes gives
            // 25f, while an unknown length gives 0f.
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // A final copy of the running total goes to the posted task, so it reports the
                    // count at this write and not a later one.
                    final long current = written;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(current, total, total > 0 ? current * 100f / total : 0f);
                        }
                    });
                }
            });
            try {
                body.writeTo(counting);
                // The counting sink buffers, so without this flush the last bytes would never
                // reach the real sink or be counted.
                counting.flush();
            } catch (final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(66666, e.getMessage());
                    }
                });
                // Rethrown after the callback is notified, so the upload still fails through the
                // Rx chain as well.
                throw e;
            }
        }
    }
}
