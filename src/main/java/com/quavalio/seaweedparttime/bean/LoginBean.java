/*
 * Nests three levels deep: code and msg wrap a DataBean holding token, randomKey, userId and a
 * UserBean, all static nested classes.
 */
package com.quavalio.seaweedparttime.bean;

public class LoginBean {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String token;
        public String randomKey;
        public UserBean user;
        /**
         * userId sits beside user, whose own id field is a separate String; nothing here keeps the
         * two equal.
         */
        public String userId;

        public static class UserBean {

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
}
