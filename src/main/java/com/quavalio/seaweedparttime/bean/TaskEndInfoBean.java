/*
 * Wraps one static AppUserTaskBean with code, msg, type and appTaskTag.
 */
package com.quavalio.seaweedparttime.bean;

public class TaskEndInfoBean {

    public int code;
    public AppUserTaskBean appUserTask;
    public String msg;
    public int type;
    public String appTaskTag;
    public static class AppUserTaskBean {

        public int id;
        public String note;
        /**
         * The four image URL slots are separate String fields, so code reading them must check
         * each one for null rather than loop over a list.
         */
        public String imgUrl;
        public String imgUrl1;
        public String imgUrl2;
        public String imgUrl3;
        public String number;
        public int userId;
        public int taskId;
        public String receiveTime;
        public String cancelTime;
        public String completeTime;
        public int status;
        public String beizhu;

    }
}
