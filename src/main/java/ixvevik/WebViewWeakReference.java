/*
 * Weak reference to a WebView, so holding it does not keep the WebView reachable.
 */
package ixvevik;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewWeakReference extends WeakReference<WebView> {
    public WebViewWeakReference(WebView webView) {
        super(webView);
    }
}
