/*
 * Pairs an int code and msg with a list of banner records; every banner field, id included, is a
 * String, and the nested class is static.
 */
package com.quavalio.seaweedparttime.bean;

import java.util.List;

public class BannerBean {

    public int code;
    public String msg;
    public List<BannerListBean> bannerList;

    public static class BannerListBean {
        public String id;
        public String someId;
        public String imageUrl;
        public String imageType;
        public String status;
        public String createTime;

    }
}
