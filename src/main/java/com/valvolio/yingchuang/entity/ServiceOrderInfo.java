/*
 * Holds an order's product name, company name and price plus one nested contact with name, mobile
 * and address. Only the contact is Serializable. Serializing the outer object therefore fails,
 * while the contact alone can be serialized.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;

/**
 * An order (or the item being booked) with its contact.
 */
public class ServiceOrderInfo {

    private String proname;
    private String cmpname;
    private String price;
    private ContactInfoBean contactInfo;

    public String getProname() {
        return proname;
    }

    public String getCmpname() {
        return cmpname;
    }

    public String getPrice() {
        return price;
    }

    public ContactInfoBean getContactInfo() {
        return contactInfo;
    }

    public static class ContactInfoBean implements Serializable {

        private String name;
        private String mobile;
        private String address;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }
}
