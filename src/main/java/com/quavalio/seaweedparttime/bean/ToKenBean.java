/*
 * Holds code, msg and a DataBean with token and randomKey, the same pair found in
 * LoginBean.DataBean.
 */
package com.quavalio.seaweedparttime.bean;

public class ToKenBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String token;
        public String randomKey;

    }
}
