/*
 * Flat record with no code or msg; source is a String here but an int in
 * ExpensesBean.IncomeListBean.
 */
package com.quavalio.seaweedparttime.bean;

public class ExpensesListBean {

    public int id;
    public double price;
    public String createTime;
    public String signTime;
    public int userTaskId;
    public int userId;
    public String type;
    public String sonUserId;
    public String source;

}
