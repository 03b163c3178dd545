/* Stand-in for OkGo's FileCallback (see OkGo): writes the body to a file. */
package com.lzy.okgo.callback;

import java.io.File;
import java.util.List;

import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    /** With no file name, the file is named after the URL's last segment. */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        List<String> segments = response.request().url().pathSegments();
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName != null ? destFileName : segments.get(segments.size() - 1));
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(response.body().source());
        }
        return file;
    }
}
