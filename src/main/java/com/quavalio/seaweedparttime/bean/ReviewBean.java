/*
 * Holds code, msg and a list of non-static inner task records.
 */
package com.quavalio.seaweedparttime.bean;

import java.util.List;

public class ReviewBean {

    public int code;
    public String msg;
    public List<AppTaskListBean> appTaskList;

    public class AppTaskListBean {

        public String id;
        public String name;
        public String content;
        public String logo;
        public String picture;
        public double price;
        /**
         * buyCount and taskCount are ints while count stays a String, so numeric comparisons need
         * count parsed first.
         */
        public int buyCount;
        public String taskTag;
        public int taskCount;
        public String count;
        public String founder;
        public int status;
        public int isavaliable;
        public String sellType;
        public String createTime;
        public String endTime;
        /**
         * content1 and content2 accompany content, matching TaskIfnoBean.AppTaskBean.
         */
        public String content1;
        public String content2;
    }
}
