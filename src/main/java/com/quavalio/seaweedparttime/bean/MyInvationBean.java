/*
 * Serializable holder of code, msg, two int counters and two record lists; both nested classes are
 * static and Serializable as well.
 */
package com.quavalio.seaweedparttime.bean;

import java.io.Serializable;
import java.util.List;

public class MyInvationBean implements Serializable{

    public int code;
    public int todayRebate;
    public int friends;
    public String msg;
    public List<AppFriendsRebatesBean> appFriendsRebates;
    public List<AppUserListBean> appUserList;

    public static class AppFriendsRebatesBean implements Serializable{

        public String id;
        public String mobile;
        public String avatar;
        public String rebateTime;
        /**
         * historyRebate and rebate are doubles, while the outer todayRebate is an int and cannot
         * carry a fractional part.
         */
        public double historyRebate;
        public double rebate;

    }

    public static class AppUserListBean implements Serializable{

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
        /**
         * shareId is the one field this class adds over MineBean.AppUserBean.
         */
        public int shareId;
    }
}
