/*
 * Holds one account binding, as returned by the user API, together with two linked UserInfoBean
 * records.
 */
package com.wellemex.libdatarepository.bean;

public class BindUserBean {
    public String id;
    public String identifier;
    public String identityType;
    /**
     * Starts as an empty string rather than null, and it is the only field that toString leaves
     * out.
     */
    public String wxIcon="";
    public String nickName;
    public String num;
    public UserInfoBean loginUserVo;
    public UserInfoBean loginUserVoBinding;

    @Override
    public String toString() {
        return "BindUserBean{" +
                "id='" + id + '\'' +
                ", identifier='" + identifier + '\'' +
                ", identityType='" + identityType + '\'' +
                ", nickName='" + nickName + '\'' +
                ", num='" + num + '\'' +
                ", loginUserVo=" + loginUserVo +
                ", loginUserVoBinding=" + loginUserVoBinding +
                '}';
    }
}
