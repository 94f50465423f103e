/*
 * Serializable holder of code, status, msg and one AppRealName record.
 */
package com.quavalio.seaweedparttime.bean;

import java.io.Serializable;

public class LookBean implements Serializable {


    public int code;
    public AppRealName appRealName;
    public int status;
    public String msg;

    /**
     * Non-static inner class: each instance references its enclosing LookBean, and Java
     * serialization writes that outer object too.
     */
    public class AppRealName implements Serializable {
        public int id;
        public int userId;
        public String realName;
        public String idCard;
        public String imageUp;
        public String imageDown;
        public String createTime;
        public String status;
        public String info;

    }



}
