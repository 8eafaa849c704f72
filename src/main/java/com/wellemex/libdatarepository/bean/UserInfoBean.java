/*
 * Carries one user's profile and account fields as public, mutable data that is read and written
 * directly, with no accessors. toString gives a readable dump. It nests both ways with
 * BindUserBean: userThirdAuthVoListu holds BindUserBean entries, and each of those holds
 * UserInfoBean records in loginUserVo and loginUserVoBinding.
 */
package com.wellemex.libdatarepository.bean;

import java.util.List;

public class UserInfoBean {
    public String dueTime;
    /**
     * The int fields (level, userLevel, age, sex, userExpLevel, isOption and isMember) are
     * primitives, so a value that is never set reads as 0, while an unset string field stays null.
     */
    public int level;
    public String id;
    public String source;
    public String account;
    public int userLevel;
    public int age;
    public String appId;
    public String phone;
    public String type;
    public String createTime;
    public String memberId;
    public String levelName;
    public String ifPermanent;
    public String nickName;
    public String unionInfo;
    public String huanxinName;
    public String headImgUrl;
    public String birthDate;
    public int sex;
    public String imgUrl;
    public int userExpLevel;
    public String career;
    public String hobby;
    public String signature;

    public String unionIdTo;
    public String auditType;
    public String wxCreateTime;

    /**
     * toString prints this list through List.toString, which calls each BindUserBean's toString,
     * and that in turn prints the UserInfoBean records nested inside it.
     */
    public List<BindUserBean> userThirdAuthVoListu;

    public String updateNickName;
    public String updateHeadImgUrl;
    public String updateHobby;

    public String rankImgUrl;
    public String pendentOrnament;
    public String wxHeadImgUrl;
    public String wxnickName;

    public int isOption;
    public String token;

    public int isMember;

    public String accid;

    @Override
    public String toString() {
        // The empty literal makes the output begin with a comma, as in UserInfoBean{,
        // dueTime='...'. unionIdTo, wxCreateTime, rankImgUrl, wxHeadImgUrl and isMember are never
        // printed. Null strings print as 'null'.
        return "UserInfoBean{" +
                "" +
                ", dueTime='" + dueTime + '\'' +
                ", level=" + level +
                ", id='" + id + '\'' +
                ", source='" + source + '\'' +
                ", account='" + account + '\'' +
                ", userLevel=" + userLevel +
                ", age=" + age +
                ", appId='" + appId + '\'' +
                ", phone='" + phone + '\'' +
                ", type='" + type + '\'' +
                ", createTime='" + createTime + '\'' +
                ", memberId='" + memberId + '\'' +
                ", levelName='" + levelName + '\'' +
                ", ifPermanent='" + ifPermanent + '\'' +
                ", nickName='" + nickName + '\'' +
                ", unionInfo='" + unionInfo + '\'' +
                ", huanxinName='" + huanxinName + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", birthDate='" + birthDate + '\'' +
                ", sex=" + sex +
                ", imgUrl='" + imgUrl + '\'' +
                ", userExpLevel=" + userExpLevel +
                ", userThirdAuthVoListu=" + userThirdAuthVoListu +
                ", career='" + career + '\'' +
                ", hobby='" + hobby + '\'' +
                ", wxnickName='" + wxnickName + '\'' +
                ", signature='" + signature + '\'' +
                ", updateNickName='" + updateNickName + '\'' +
                ", updateHeadImgUrl='" + updateHeadImgUrl + '\'' +
                ", updateHobby='" + updateHobby + '\'' +
                ", auditType='" + auditType + '\'' +
                ", pendentOrnament='" + pendentOrnament + '\'' +
                ", isOption=" + isOption +
                ", token='" + token + '\'' +
                ", accid='" + accid + '\'' +
                '}';
    }
}
