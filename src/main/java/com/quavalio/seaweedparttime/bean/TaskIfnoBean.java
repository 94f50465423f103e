/*
 * Holds code, msg, one AppTaskBean and one AppUserTaskBean, plus three String lists that start as
 * empty ArrayLists. Those lists are therefore non-null unless something reassigns them, and
 * nothing in this class fills them.
 */
package com.quavalio.seaweedparttime.bean;

import java.util.ArrayList;
import java.util.List;

public class TaskIfnoBean {

    public int code;
    public AppTaskBean appTask;
    public AppUserTaskBean appUserTask;
    public String msg;
    public List<String> stepslist = new ArrayList<>();
    //任务在文本下面的内容
    public List<String> pictureListDown = new ArrayList<>();
    //任务在文本上面的内容
    public List<String> pictureListUp = new ArrayList<>();
    public class AppTaskBean {
        public String id;
        public String name;
        public String content;
        public String content1;
        public String content2;
        public String logo;
        public String picture;
        public double price;
        public int buyCount;
        public String taskTag;
        public int taskCount;
        /**
         * steps and steps1 are single Strings, separate from the outer stepslist, and this class
         * never splits them into that list.
         */
        public String steps;
        public String steps1;
        public String count;
        public String founder;
        public int status;
        public int isavaliable;
        public String sellType;
        public String createTime;
        public String url;
        public String picture1;
        public String picture2;
        public String picture3;

    }

    /**
     * Carries only status, unlike TaskEndInfoBean.AppUserTaskBean, which holds the full record.
     */
    public class AppUserTaskBean {

        public int status;

    }
}
