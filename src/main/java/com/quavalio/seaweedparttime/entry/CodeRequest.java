package com.quavalio.seaweedparttime.entry;

/**
 * Request body asking for an SMS code: the fields of ServiceInterface.getCode; there is no getter.
 */
public class CodeRequest {
    private String mobile;
    private String type;

    public CodeRequest(String mobile, String type) {
        this.mobile = mobile;
        this.type = type;
    }
}
