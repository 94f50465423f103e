package com.quavalio.seaweedparttime.entry;

/**
 * Request body adding a delivery address: the fields of ServiceInterface.getAddress; there is no
 * getter.
 */
public class AddressRequest {
    private String shName;
    private String mobile;
    private String address;
    private String type;

    public AddressRequest(String shName, String mobile, String address, String type) {
        this.shName = shName;
        this.mobile = mobile;
        this.address = address;
        this.type = type;
    }
}
