/*
 * Holds an int code and a list of file strings, nothing else.
 */
package com.quavalio.seaweedparttime.bean;

import java.util.List;

public class PhotoBean {

    public int code;
    public List<String> files;

}
