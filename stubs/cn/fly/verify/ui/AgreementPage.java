// Stand-in for FlyVerify's operator-terms page (sign-in service, not served): hands the url to a browser.
package cn.fly.verify.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AgreementPage {
    public void show(Context context, Intent intent) {
        String url = intent.getStringExtra("extra_agreement_url");
        if (url == null || url.isEmpty()) return;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // nothing on this device opens web pages
        }
    }
}
