// Stand-in for FileReaderView of YCWebView (com.ycbjie.webviewlib), written from this app's
// calls: show(String filePath) and stop(). The real one is built on the X5/TBS engine; this one
// renders PDF pages with android.graphics.pdf.PdfRenderer and opens other files in a WebView.
package com.ycbjie.webviewlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

/**
 * Shows a local file: a PDF as a scrolling list of its pages, anything else in a WebView. stop()
 * releases the open PDF; pages still to be drawn reopen it.
 */
public class FileReaderView extends FrameLayout {
    private String pdfPath;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private WebView webView;

    public FileReaderView(Context context) {
        this(context, null);
    }

    public FileReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(String filePath) {
        stop();
        removeAllViews();
        pdfPath = null;
        webView = null;
        if (filePath != null && filePath.toLowerCase().endsWith(".pdf")) {
            pdfPath = filePath;
            if (openPdf() == null) {
                showMessage("无法打开文件");
                return;
            }
            ListView pages = new ListView(getContext());
            pages.setDivider(null);
            pages.setAdapter(new PageAdapter());
            addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            webView = new WebView(getContext());
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setBuiltInZoomControls(true);
            addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            webView.loadUrl("file://" + filePath);
        }
    }

    /** Releases the open PDF and stops the WebView loading. */
    public void stop() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            descriptor = null;
        }
        if (webView != null) {
            webView.stopLoading();
        }
    }

    private PdfRenderer openPdf() {
        if (renderer == null && pdfPath != null) {
            try {
                descriptor = ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(descriptor);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                stop();
            }
        }
        return renderer;
    }

    private void showMessage(String message) {
        TextView text = new TextView(getContext());
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** One ImageView per page, each page drawn at the view's width when it is shown. */
    private class PageAdapter extends BaseAdapter {
        private final int count = renderer.getPageCount();

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            PdfRenderer pdf = openPdf();
            if (pdf == null || position >= pdf.getPageCount()) {
                image.setImageDrawable(null);
                return image;
            }
            PdfRenderer.Page page = pdf.openPage(position);
            int width = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            image.setImageBitmap(bitmap);
            return image;
        }
    }
}
