/*
 * Holds code, msg and a list of card records with the same field names as
 * BankListBean.CardListBean, but id and userId are Strings here, not ints.
 */
package com.quavalio.seaweedparttime.bean;

import java.util.List;

public class WithdrawalBean {

    public int code;
    public String msg;
    public List<CardList> cardList;


    public class CardList {
        public String id;
        public String userId;
        public String cardName;
        public String cardNo;
        public String userName;
        public String mobile;
        public String note;
        public String createTime;
    }
}
