/*
 * Holds code, msg, a banner list and a product list, both element classes being non-static inner
 * classes.
 */
package com.quavalio.seaweedparttime.bean;

import java.util.List;

public class ShopCartBean {

    public int code;
    public List<MallBannerListBean> mallBannerList;
    public List<ProductListBean> productList;
    public String msg;

    public class MallBannerListBean {
        public String id;
        public String someId;
        public String imageUrl;
        public String imageType;
        public String status;
        public String createTime;
    }

    public class ProductListBean {
        public int id;
        public String productName;
        public String productDescribe;
        public String productNo;
        /**
         * price, remainNumber and productNumber are ints here but doubles in
         * ShopCartDetailBean.ProductBean, so a value such as 9.5 fits only the detail class.
         */
        public int price;
        public int remainNumber;
        public String productImg;
        public String status;
        public String createTime;
        public String sellType;
        public int productNumber;

    }
}
