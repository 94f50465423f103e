/*
 * Request body that carries one sell type string. It can be set by the constructor or by the
 * setter, and the getter reads it back.
 */
package com.quavalio.seaweedparttime.entry;

public class ShopCartRequest {
    private String sellType;

    public String getSellType() {
        return sellType;
    }

    public void setSellType(String sellType) {
        this.sellType = sellType;
    }

    public ShopCartRequest() {
    }

    public ShopCartRequest(String sellType) {
        this.sellType = sellType;
    }
}
