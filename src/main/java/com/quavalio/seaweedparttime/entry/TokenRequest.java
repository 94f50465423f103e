/*
 * Request body that carries one user name string, set only by the constructor.
 */
package com.quavalio.seaweedparttime.entry;

public class TokenRequest {
    private String userName;

    public TokenRequest(String userName) {
        this.userName = userName;
    }
}
