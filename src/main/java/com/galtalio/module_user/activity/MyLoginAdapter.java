/*
 * Customizes the FlyVerify one-tap login page by replacing its visible content with the app's own
 * layout. onCreate captures the SDK's views in init, hides the default body and title, inflates
 * layout_one_key_login into the container, and then makes the status bar transparent. On every
 * resume, onResume wires that layout. Back and phone-login close the page, and the agreement icon
 * toggles the shared isCheck state. That state gates one-key login, which drives the SDK's hidden
 * checkbox and login button, and WeChat login, which is announced over EventBus. onDestroy
 * dismisses the loading dialog and closes the auth page.
 */
package com.galtalio.module_user.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fly.verify.FlyVerify;
import cn.fly.verify.ui.AgreementPage;
import cn.fly.verify.ui.component.LoginAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.drake.tooltip.dialog.BubbleDialog;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity;
import com.jalvivan.libbasecoreui.utils.OperatorUtils;
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils;
import com.jalvivan.libbasecoreui.utils.QuickClickUtils;
import com.galtalio.module_user.R;
import com.mob.MobSDK;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class MyLoginAdapter extends LoginAdapter {

    /**
     * SDK-provided views captured in init. Body and title are hidden, and the container hosts
     * contentView.
     */
    private ViewGroup vgBody;
    private ViewGroup vgContainer;
    private Activity activity;

    private RelativeLayout rlTitle;
    private ImageView ivLeftClose;
    private TextView tvCenterText;
    private ImageView ivLogo;


    /**
     * btnLogin and cbAgreement live inside the hidden body but are still driven: one-key login
     * checks the box and then clicks the button.
     */
    private Button btnLogin;
    private TextView tvSecurityPhone;
    private CheckBox cbAgreement;
    private RelativeLayout rlPhone;
    private TextView tvSwitchAcc;
    private RelativeLayout rlAgreement;


    private TextView tvSlogan;
    private TextView tvAgreement;
    private String operator;
    /**
     * Terms link chosen by buildSpanString for the detected operator; the operator span's click
     * reads whatever value the latest build left.
     */
    private String url;
    private boolean isNeedFinish = true;

    /**
     * Custom layout inflated in init; onResume looks up all of its views, so init must have run
     * first.
     */
    private View contentView;
    /**
     * Loading dialog shown when WeChat login starts; onDestroy dismisses it if it is still
     * showing.
     */
    private BubbleDialog dialog;
    /**
     * Each call flips isCheck. The one caller passes the negated current state, so the result
     * matches a toggle.
     */
    public void saveAgreeStatus(boolean flag) {
        isCheck = !isCheck;
    }

   /**
    * Agreement state shared by the check icon, the one-key button and the WeChat button; each new
    * adapter starts unchecked.
    */
   boolean isCheck = false;
    public boolean checkAgree() {
        return isCheck;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // init must run first because setImmTheme uses activity and vgContainer, which init
        // assigns.
        init();
        setImmTheme();
    }

    private void requestOrientation() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Lays content out under a transparent status bar. On API 23+ the second setSystemUiVisibility
     * replaces the first flag set, dropping LAYOUT_STABLE and adding LIGHT_STATUS_BAR for dark
     * status icons.
     */
    private void setImmTheme() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android6.0以后可以对状态栏文字颜色和图标进行修改
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Without this the container would be padded by the system bars, and the custom layout
        // could not reach the top edge.
        vgContainer.setFitsSystemWindows(false);
        // On API 28+ the window may extend into a display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so listeners are registered again and the agreement text and url
        // are rebuilt each time.
        super.onResume();
        TextView tvPhone = contentView.findViewById(R.id.tv_phone);
        // Copies the number text that the SDK placed in its own hidden view into the custom
        // layout.
        tvPhone.setText(getSecurityPhoneText().getText());
        ImageView ivBack = contentView.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlyVerify.finishOAuthPage();
            }
        });
        ImageView tvCheck = contentView.findViewById(R.id.iv_check_oneKey);
        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state, then mirrors it onto the icon's selected state and the SDK's
                // checkbox so both agree.
                saveAgreeStatus(!checkAgree());
                tvCheck.setSelected(checkAgree());
                cbAgreement.setChecked(checkAgree());
            }
        });

        ImageView tvOneKeyLogin = contentView.findViewById(R.id.tv_one_key_login);
        tvOneKeyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses without agreement. Otherwise it checks the SDK's checkbox before
                // clicking the hidden login button, so the SDK sees the agreement accepted;
                // exceptions from the click are only logged.
                if (!checkAgree()) {
                    ToastUtils.showShort("请先阅读并同意相关协议");
                    return;
                }
                cbAgreement.setChecked(true);
                try {
                    btnLogin.performClick();
                } catch (Exception e) {
                    Logger.e("异常--" + e.getMessage());
                }
            }
        });

        // Switching to phone login simply closes the auth page, the same as the back icon.
        TextView tvPhoneLogin = contentView.findViewById(R.id.tv_phone_login);
        tvPhoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlyVerify.finishOAuthPage();
            }
        });
        TextView tvGoWeixin = contentView.findViewById(R.id.tv_wx_login);
        TextView tvBaNum = contentView.findViewById(R.id.tv_ba_num);
        tvBaNum.setText("App备案号:粤ICP备2022093918号-3A");
        // Opens the BEI_AN protocol page; QuickClickUtils ignores rapid repeat taps.
        tvBaNum.setOnClickListener(view -> {
            if (QuickClickUtils.isFastClick()) return;
            PrivacyWebActivity.start(getActivity(), PrivacyConstantsUtils.ProtocolType.BEI_AN);
        });
        // WeChat login also needs the agreement. It shows the loading dialog and posts
        // ON_WX_LOGIN, leaving the login itself to whichever subscriber handles that event; the
        // dialog stays until onDestroy.
        tvGoWeixin.setOnClickListener(view -> {
            if (!isCheck) {
                ToastUtils.showShort("请先阅读并同意相关协议");
                return;
            }
            dialog = new BubbleDialog(activity);
            dialog.setTitle("登录中...");
            dialog.show();
            EventBus.getDefault().post(new EventEntity(EventBusConstants.ON_WX_LOGIN));
        });

        TextView agreement = contentView.findViewById(R.id.agreement);
        // LinkMovementMethod is needed for the ClickableSpans set by buildSpanString to receive
        // taps.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        agreement.setText(buildSpanString());
    }

    /**
     * Builds "同意" + operator terms title + the rest of the sentence. Operator types 1, 2 and 3
     * each set a title and url. Any other type sets no url, so url keeps its previous value, which
     * starts as null.
     */
    private SpannableString buildSpanString() {
        String text;
        if (OperatorUtils.getCellularOperatorType() == 1) {
            text = "《中国移动认证服务条款》";
            url = "https://wap.cmpassport.com/resources/html/contract.html";
        }else if (OperatorUtils.getCellularOperatorType() == 2) {
            text = "《中国联通认证服务条款》";
            url = "https://ms.zzx9.cn/html/oauth/protocol2.html";
        }else if (OperatorUtils.getCellularOperatorType() == 3) {
            text = "《中国电信认证服务条款》";
            url = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=";
        }else {
            text = "";
        }
        String agreeHead = "同意";
        String agreeBody = "和《隐私政策》、《用户协议》并授权秒验使用本机号码登录";

        String firstText = agreeHead + text + agreeBody;
        int grayColor = Color.parseColor("#858585");
        int protoColor = Color.parseColor("#14B2B1");

        int unMaskColor = Color.parseColor("#14B2B1");
        int policyColor = Color.parseColor("#14B2B1");
        SpannableString spannableString = new SpannableString(firstText);
        int indexMobile = firstText.indexOf(text);
        // The whole sentence is painted gray first; the three titles are then overlaid with the
        // teal color and click handlers.
        spannableString.setSpan(new ForegroundColorSpan(grayColor), 0, firstText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // gotoAgreementPage returns without opening anything when url is null or empty.
                gotoAgreementPage(url,"");
            }
        };
        spannableString.setSpan(clickableSpan, indexMobile, indexMobile + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(protoColor), indexMobile, indexMobile + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty("《隐私政策》")) {
            // The span length 6 is the bracketed title's length including both brackets. This
            // title is found with indexOf and the user agreement with lastIndexOf; each appears
            // once in the sentence, so both give its single position.
            int indexUn = firstText.indexOf("《隐私政策》");
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    PrivacyWebActivity.start(MobSDK.getContext(), PrivacyConstantsUtils.ProtocolType.PRIVACY);
                }
            };
            spannableString.setSpan(clickableSpan1, indexUn, indexUn + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(unMaskColor), indexUn, indexUn + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty("《用户协议》")) {
            int indexPo = firstText.lastIndexOf("《用户协议》");
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    PrivacyWebActivity.start(MobSDK.getContext(), PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL);
                }
            };
            spannableString.setSpan(clickableSpan2, indexPo, indexPo + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(policyColor), indexPo, indexPo + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Opens the SDK's AgreementPage with the url as an extra, adding a title extra only when it is
     * non-empty. The one caller passes an empty title, so only the url is sent.
     */
    private static void gotoAgreementPage(String url,String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AgreementPage agreementPage = new AgreementPage();
        Intent intent = new Intent();
        intent.putExtra("extra_agreement_url", url);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("privacy", title);
        }
        agreementPage.show(MobSDK.getContext(), intent);
    }

    /**
     * Must run before setImmTheme and onResume, which depend on the fields assigned here. It hides
     * the SDK's body and title and adds the custom layout to the container at full width and
     * height.
     */
    private void init() {
        vgBody = getBodyView();
        vgContainer = getContainerView();
        activity = getActivity();
        rlTitle = getTitlelayout();
        ivLeftClose = getLeftCloseImage();
        tvCenterText = getCenterText();
        ivLogo = getLogoImage();

        btnLogin = getLoginBtn();
        tvSecurityPhone = getSecurityPhoneText();
        cbAgreement = getAgreementCheckbox();
        rlPhone = getPhoneLayout();
        tvSwitchAcc = getSwitchAccText();
        rlAgreement = getAgreementLayout();

        tvSlogan = getSloganText();
        tvAgreement = getAgreementText();
        operator = getOperatorName();

        vgBody.setVisibility(View.GONE);
        rlTitle.setVisibility(View.GONE);
        contentView = View.inflate(activity, R.layout.layout_one_key_login, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        vgContainer.addView(contentView, lp);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the WeChat loading dialog only if it was created and is still visible, then
        // closes the auth page.
        if(dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
        FlyVerify.finishOAuthPage();
    }

}
