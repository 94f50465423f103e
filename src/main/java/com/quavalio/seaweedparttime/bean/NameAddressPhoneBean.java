/*
 * Plain holder of four address texts, all null until set. It applies no rules itself;
 * AddressActivity.save decides what is valid before it fills the bean.
 */
package com.quavalio.seaweedparttime.bean;

import java.io.Serializable;

/**
 * A delivery address passed between ShopCartDetailsActivity and AddressActivity as an extra.
 */
public class NameAddressPhoneBean implements Serializable {
    private String name;
    private String phone;
    private String city;
    /**
     * AddressActivity requires this part non-empty, while city may stay empty.
     */
    private String addressDetails;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }
}
