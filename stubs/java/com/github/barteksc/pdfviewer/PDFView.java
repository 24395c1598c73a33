// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer; the served build renders through
// pdfium's native Android library, which can't load on the JVM host, and uses the support library):
// a plain view that reads the document off the main thread, checks it is a PDF and shows how many
// pages it has instead of drawing them; a stream that can't be read or isn't a PDF goes to the
// error listener.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends TextView {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    public PDFView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    private void loaded(int pages) {
        // Pages kept in compressed object streams are not counted.
        setText(pages == 0 ? "PDF document" : pages == 1 ? "PDF document, 1 page" : "PDF document, " + pages + " pages");
    }

    public class Configurator {
        private final InputStream stream;
        private OnErrorListener onErrorListener;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public void load() {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    int pages = countPages(readAll(stream));
                    main.post(() -> loaded(pages));
                } catch (IOException e) {
                    if (onErrorListener != null) main.post(() -> onErrorListener.onError(e));
                }
            }, "PDFView-load").start();
        }
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    private static int countPages(byte[] document) throws IOException {
        String text = new String(document, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) throw new IOException("File is not a PDF document");
        Matcher matcher = PAGE.matcher(text);
        int pages = 0;
        while (matcher.find()) pages++;
        return pages;
    }
}
