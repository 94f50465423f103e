/*
 * Plain data holder with no behaviour: an int code, a msg string and a list of card records, each
 * a non-static inner CardListBean.
 */
package com.quavalio.seaweedparttime.bean;

import java.util.List;

public class BankListBean {

    public int code;
    public String msg;
    public List<CardListBean> cardList;

    public class CardListBean {

        public int id;
        public int userId;
        public String cardName;
        public String cardNo;
        public String userName;
        public String mobile;
        public String note;
        public String createTime;

    }
}
