package com.wellemex.libdatarepository.bean;

/**
 * A resource from res-ext/list, such as a background image whose URL is content. isVip 1 marks a
 * member-only resource; isSelect is the page's own choice.
 */
public class ResExtBean {
    public String id;
    public String name;
    public String content;
    public int isVip;
    public boolean isSelect;

    public String getContent() {
        return content;
    }
}
