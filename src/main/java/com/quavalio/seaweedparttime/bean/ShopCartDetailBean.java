/*
 * Holds one product and one address record beside code and msg, using static nested classes that
 * can be built without an outer instance.
 */
package com.quavalio.seaweedparttime.bean;

public class ShopCartDetailBean {

    public int code;
    public ProductBean product;
    public AddressBean address;
    public String msg;

    public static class ProductBean {
        public int id;
        public String productName;
        public String productDescribe;
        public String productNo;
        public double price;
        /**
         * remainNumber and productNumber are doubles, so a count of 3 is held as 3.0 and needs a
         * cast where an int is expected.
         */
        public double remainNumber;
        public String productImg;
        public String status;
        public String createTime;
        public String sellType;
        public double productNumber;
    }

    public static class AddressBean {
        public String id;
        public String userId;
        public String shName;
        public String mobile;
        public String address;
        public String createTime;
    }
}
