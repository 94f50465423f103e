/*
 * Holds code, msg and a list of withdrawal records in a non-static inner class.
 */
package com.quavalio.seaweedparttime.bean;

import java.util.List;

public class WithDrawDepositBean {

    public int code;
    public String msg;
    public List<WithdrawalList> withdrawalList;

    public class WithdrawalList  {
        public int id;
        public String cardNo;
        public int userId;
        public String info;
        public int status;
        public String lastUpdateTime;
        public int userCardId;
        /**
         * account is a double, while id, userId and userCardId are ints.
         */
        public double account;
        public String cardName;
    }
}
