// Stand-in for OkGo 2.x PostRequest: a POST sending a JSON body (upJson(json)), a multipart form
// (files present, or isMultipart(true)) with upProgress, or a url-encoded form.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest extends BaseRequest<PostRequest> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private String json;
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    /** Sends the given JSON text as the body. */
    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    /** Forces a multipart form even without files. */
    public PostRequest isMultipart(boolean isMultipart) {
        this.multipart = isMultipart;
        return this;
    }

    @Override
    protected RequestBody body(AbsCallback<?> callback) {
        // JSON and url-encoded bodies are sent unwrapped in this stub, so upProgress fires only
        // for multipart bodies. OkGo 2.x wraps every request body and reports upload progress for
        // all of them.
        if (json != null) return RequestBody.create(JSON, json);
        if (!multipart && params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) form.add(entry.getKey(), value);
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) parts.addFormDataPart(entry.getKey(), value);
        }
        for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
            for (File file : entry.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                parts.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return new ProgressBody(parts.build(), callback);
    }

    /** Reports the bytes written to the network through the callback's upProgress. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final AbsCallback<?> callback;

        ProgressBody(RequestBody delegate, AbsCallback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            final long start = System.currentTimeMillis();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                long lastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = System.currentTimeMillis();
                    if (now - lastReport < 200 && written != total) return;
                    lastReport = now;
                    final long done = written;
                    final long speed = done * 1000 / Math.max(1, now - start);
                    OkGo.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.upProgress(done, total, total > 0 ? done * 1f / total : 0f, speed);
                        }
                    });
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
