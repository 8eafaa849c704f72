package com.wellemex.libdatarepository.bean;

/**
 * An order made by addPayOrder, to be paid through the payment service.
 */
public class OrderBean {
    public String orderNo;
    public String levelId;
    public double amount;
    public String status;
}
