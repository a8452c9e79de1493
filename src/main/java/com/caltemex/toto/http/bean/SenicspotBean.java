/*
 * Shape of a place keyword search reply: a status text and a list of places, each with a name,
 * address and phone. HotelBean reuses it unchanged, and the adapters bind its PoisBean rows.
 */
package com.caltemex.toto.http.bean;

import java.util.List;

/**
 * 关键字搜索（/v3/place/text）的返回
 */
public class SenicspotBean {
    private String info;
    private List<PoisBean> pois;

    public String getInfo() {
        return info;
    }

    public List<PoisBean> getPois() {
        return pois;
    }

    public static class PoisBean {
        private String name;
        private String address;
        private String tel;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }
    }
}
