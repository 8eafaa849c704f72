package com.wellemex.libdatarepository.bean;

/**
 * One membership offer from member-level/list. Prices are in fen; heavenPrice is yuan per day.
 * code 9 is the permanent membership. isSelect is the page's own choice.
 */
public class GoodsBean {
    public String id;
    public String name;
    public int code;
    public double price;
    public double originalPrice;
    public double heavenPrice;
    public String imgUrl;
    public boolean isSelect;
}
