/*
 * Carries two separate record lists beside code and msg: list holds card-linked account entries
 * and incomeList holds income entries, and both nested classes are static.
 */
package com.quavalio.seaweedparttime.bean;

import java.util.List;

public class ExpensesBean {

    public int code;
    public String msg;
    public List<ListBean> list;
    public List<IncomeListBean> incomeList;

    public static class ListBean {

        public int id;
        /**
         * account is a double amount, while cardNo and lastUpdateTime stay Strings.
         */
        public double account;
        public String cardNo;
        public int userId;
        public String info;
        public int status;
        public String lastUpdateTime;
        public int userCardId;

    }

    public static class IncomeListBean {

        public int id;
        public double income;
        public String createTime;
        public int userId;
        public String sonUserId;
        public String signTime;
        public int source;

    }
}
