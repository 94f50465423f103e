/*
 * Holds code, msg, an int count and a list of records, each carrying id, userId and signTime.
 */
package com.quavalio.seaweedparttime.bean;

import java.util.List;

public class SiginBean {

    public int code;
    public int count;
    public String msg;
    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public int userId;
        public String signTime;

    }
}
