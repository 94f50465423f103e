/*
 * Pairs an AccountBean and an AppUserBean with code, msg, type and status; both nested classes are
 * static.
 */
package com.quavalio.seaweedparttime.bean;

public class MineBean {

    public int code;
    public AccountBean account;
    public AppUserBean appUser;
    public String msg;
    public int type;
    public int status;

    public static class AccountBean {

        public String id;
        public String userId;
        public String mobile;
        /**
         * balance is the only numeric field among the amounts; frozenAmount, cashAmount and
         * vmAmount are Strings and need parsing before any arithmetic with it.
         */
        public double balance;
        public String frozenAmount;
        public String cashAmount;
        public String vmAmount;
        public String accountStatus;
        public String version;
        public String createTime;
        public String lastUpdateTime;

    }

    /**
     * Declares the same fields as LoginBean.DataBean.UserBean, but the two are unrelated types, so
     * one cannot be assigned to the other.
     */
    public static class AppUserBean {

        public String id;
        public String userName;
        public String password;
        public String realName;
        public String iDCard;
        public String mobile;
        public String createTime;
        public String bannerUrl;
        public String address;
        public String customerKey;
        public String nickName;
        public int gender;
        public String birthday;
        public String introduce;
        public String avatar;
        public int type;

    }
}
