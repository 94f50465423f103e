/*
 * Flat holder of code, status, msg, an address string and an int versions.
 */
package com.quavalio.seaweedparttime.bean;

public class VersionBean {

    public int code;
    public String address;
    public int status;
    public String msg;
    public int versions;
}
