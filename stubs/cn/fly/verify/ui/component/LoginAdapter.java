// Stand-in for FlyVerify's page adapter base (sign-in service, not served): holds the plain views of the
// stand-in auth page (OAuthPageActivity) for the app's adapter to restyle.
package cn.fly.verify.ui.component;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class LoginAdapter {
    private Activity activity;
    private LinearLayout body, container;
    private RelativeLayout title, phoneLayout, agreementLayout;
    private ImageView leftClose, logo;
    private TextView centerText, securityPhone, switchAcc, slogan, agreementText;
    private Button loginBtn;
    private CheckBox agreementCheckbox;

    /** Builds the page's views for activity and returns the container, which fills the page. */
    public ViewGroup createViews(Activity a) {
        activity = a;
        container = new LinearLayout(a);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        title = new RelativeLayout(a);
        leftClose = new ImageView(a);
        leftClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        title.addView(leftClose);
        centerText = text(a, "本机号码一键登录");
        RelativeLayout.LayoutParams centre = new RelativeLayout.LayoutParams(-2, -2);
        centre.addRule(RelativeLayout.CENTER_IN_PARENT);
        title.addView(centerText, centre);

        body = new LinearLayout(a);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        logo = new ImageView(a);
        logo.setImageResource(a.getApplicationInfo().icon);
        phoneLayout = new RelativeLayout(a);
        securityPhone = text(a, "***********"); // no SIM here: no number to mask
        phoneLayout.addView(securityPhone);
        slogan = text(a, "未检测到本机号码");
        loginBtn = new Button(a);
        loginBtn.setText("一键登录");
        switchAcc = text(a, "其他方式登录");
        agreementLayout = new RelativeLayout(a);
        agreementCheckbox = new CheckBox(a);
        agreementCheckbox.setId(View.generateViewId());
        agreementLayout.addView(agreementCheckbox);
        agreementText = text(a, "同意服务条款");
        RelativeLayout.LayoutParams right = new RelativeLayout.LayoutParams(-2, -2);
        right.addRule(RelativeLayout.RIGHT_OF, agreementCheckbox.getId());
        right.addRule(RelativeLayout.CENTER_VERTICAL);
        agreementLayout.addView(agreementText, right);
        for (View v : new View[]{logo, phoneLayout, slogan, loginBtn, switchAcc, agreementLayout}) body.addView(v);

        container.addView(title, -1, -2);
        container.addView(body, -1, -2);
        return container;
    }

    private static TextView text(Activity a, String s) {
        TextView t = new TextView(a);
        t.setText(s);
        t.setTextColor(Color.BLACK);
        return t;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public ViewGroup getBodyView() { return body; }

    public ViewGroup getContainerView() { return container; }

    public Activity getActivity() { return activity; }

    public RelativeLayout getTitlelayout() { return title; }

    public ImageView getLeftCloseImage() { return leftClose; }

    public TextView getCenterText() { return centerText; }

    public ImageView getLogoImage() { return logo; }

    public Button getLoginBtn() { return loginBtn; }

    public TextView getSecurityPhoneText() { return securityPhone; }

    public CheckBox getAgreementCheckbox() { return agreementCheckbox; }

    public RelativeLayout getPhoneLayout() { return phoneLayout; }

    public TextView getSwitchAccText() { return switchAcc; }

    public RelativeLayout getAgreementLayout() { return agreementLayout; }

    public TextView getSloganText() { return slogan; }

    public TextView getAgreementText() { return agreementText; }

    public String getOperatorName() { return ""; } // no SIM, no operator
}
