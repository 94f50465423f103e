package com.quavalio.seaweedparttime.entry;

/**
 * Request body for logging in: the fields of ServiceInterface.getLogin (loginType "pass") and
 * getSmsLogin (loginType "code"); there is no getter.
 */
public class LoginRequest {
    private String mobile;
    private String password;
    private String code;
    private String loginType;
    private String city;

    /**
     * Password login.
     */
    public LoginRequest(String mobile, String password, String loginType, String city) {
        this.mobile = mobile;
        this.password = password;
        this.loginType = loginType;
        this.city = city;
    }

    /**
     * Code login, in getSmsLogin's order.
     */
    public LoginRequest(String mobile, String code, String loginType, String city, String password) {
        this(mobile, password, loginType, city);
        this.code = code;
    }
}
