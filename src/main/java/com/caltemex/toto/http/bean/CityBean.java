/*
 * Holds the IP lookup reply's status text and city, and exposes getters only.
 */
package com.caltemex.toto.http.bean;

/**
 * IP定位（/v3/ip）的返回
 */
public class CityBean {
    private String info;
    private String city;

    public String getInfo() {
        return info;
    }

    public String getCity() {
        return city;
    }
}
