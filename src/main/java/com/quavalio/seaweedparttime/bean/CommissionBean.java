/*
 * Holds an int code, a msg and a list of task records kept in a non-static inner class.
 */
package com.quavalio.seaweedparttime.bean;

import java.util.List;

public class CommissionBean {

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
         * buyCount and count are Strings here, while HomeBean and ReviewBean declare buyCount as
         * int.
         */
        public String buyCount;
        public String taskTag;
        public String count;
        public String founder;
        public int status;
        public int isavaliable;
        public String sellType;
        public String createTime;
    }
}
