/*
 * Makes the changelog WebView hand every non-null link to the system as an ACTION_VIEW intent
 * instead of loading it in place. Returning true marks the URL as handled; a null URL returns
 * false, and the WebView goes on by itself.
 */
package lordelor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ChangelogWebClient extends WebViewClient {
    final DrawerItemListener listener;

    ChangelogWebClient(DrawerItemListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean loading = true;
        if (url != null) {
            Context context = webView.getContext();
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } else {
            loading = false;
        }
        return loading;
    }
}
