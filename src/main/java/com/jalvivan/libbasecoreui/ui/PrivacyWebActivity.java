/*
 * Opens a page by protocol type: it reads the page's HTML template from assets, substitutes the
 * app and company names held in PrivacyConstantsUtils, and shows it in a WebView under a back
 * label titled for that page. start packs the type into the "type" extra. onCreate reads that
 * extra back and passes it to page, which maps it to a title and an asset base name, so both
 * methods must use the same extra key.
 */
package com.jalvivan.libbasecoreui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ResourceUtils;
import com.jalvivan.libbasecoreui.R;
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils;
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils.ProtocolType;

/**
 * Shows one of the app's protocol pages (assets/protocol/), with the app and company names filled
 * in.
 */
public class PrivacyWebActivity extends AppCompatActivity {

    public static void start(Context context, ProtocolType type) {
        Intent intent = new Intent(context, PrivacyWebActivity.class).putExtra("type", type);
        // An Intent started from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_web);
        ProtocolType type = (ProtocolType) getIntent().getSerializableExtra("type");
        // The type must be non-null here, since page switches on it.
        String[] page = page(type);
        TextView back = findViewById(R.id.tv_back);
        back.setText("‹ " + page[0]);
        back.setOnClickListener(v -> finish());
        // For FAQ_PROTOCOL the path becomes protocol/faq.html, and replace swaps every occurrence
        // of each placeholder.
        String html = ResourceUtils.readAssets2String("protocol/" + page[1] + ".html")
                .replace("{appName}", PrivacyConstantsUtils.appName)
                .replace("{companyName}", PrivacyConstantsUtils.companyName);
        WebView webView = findViewById(R.id.web_view);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /** Title and asset name of a page. */
    private static String[] page(ProtocolType type) {
        switch (type) {
            case USER_PROTOCOL:
                return new String[]{"用户协议", "user"};
            case FAQ_PROTOCOL:
                return new String[]{"常见问题", "faq"};
            case BEI_AN:
                return new String[]{"备案信息", "beian"};
            // Every type not listed above falls back to the privacy page.
            default:
                return new String[]{"隐私政策", "privacy"};
        }
    }
}
