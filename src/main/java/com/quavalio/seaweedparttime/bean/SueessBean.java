/*
 * Flat holder of code, msg, status and info, with no nested types.
 */
package com.quavalio.seaweedparttime.bean;

public class SueessBean {

    public int code;
    public String msg;
    public int status;
    public String info;
}
