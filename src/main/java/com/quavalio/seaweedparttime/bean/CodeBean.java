/*
 * Minimal holder of just an int code and a msg string.
 */
package com.quavalio.seaweedparttime.bean;

public class CodeBean {

    public int code;
    public String msg;
}
