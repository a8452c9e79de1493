package com.caltemex.toto.http.bean;

/**
 * 酒店查询的返回，与景点查询是同一个接口、同一种JSON
 */
public class HotelBean extends SenicspotBean {
}
