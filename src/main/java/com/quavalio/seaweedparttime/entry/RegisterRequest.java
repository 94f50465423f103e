package com.quavalio.seaweedparttime.entry;

/**
 * Request body for registering: the fields of ServiceInterface.getRegister; there is no getter.
 */
public class RegisterRequest {
    private String mobile;
    private String password;
    private String code;

    public RegisterRequest(String mobile, String password, String code) {
        this.mobile = mobile;
        this.password = password;
        this.code = code;
    }
}
