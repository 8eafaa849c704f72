// Stand-in for ShareSDK's WeChat platform name (sign-in service, not served).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
