/*
 * Groups three lists beside code and msg: taskList, bannerList and taskLists. The two task classes
 * declare the same fields except that TaskListBeans adds endTime, so moving data between them
 * means copying field by field. All three nested classes are non-static inner classes, so creating
 * one directly needs an enclosing HomeBean instance.
 */
package com.quavalio.seaweedparttime.bean;

import java.util.List;

public class HomeBean {

    public int code;
    public String msg;
    public List<TaskListBean> taskList;
    public List<BannerListBean> bannerList;
    public List<TaskListBeans> taskLists;

    public class TaskListBean {

        public String id;
        public String name;
        public String content;
        public String logo;
        public String picture;
        public double price;
        public int buyCount;
        public String taskTag;
        public String count;
        public String founder;
        public int status;
        public int isavaliable;
        public String sellType;
        public String createTime;
    }

    public class BannerListBean {
        public String id;
        public String someId;
        public String imageUrl;
        public String imageType;
        /**
         * toUrl exists only in this banner class, not in BannerBean.BannerListBean or
         * ShopCartBean.MallBannerListBean.
         */
        public String toUrl;
        public String status;
        public String createTime;
    }

    public class TaskListBeans {

        public String id;
        public String name;
        public String content;
        public String logo;
        public String picture;
        public double price;
        public int buyCount;
        public String taskTag;
        public String count;
        public String founder;
        public int status;
        public int isavaliable;
        public String sellType;
        public String createTime;
        public String endTime;

    }
}
