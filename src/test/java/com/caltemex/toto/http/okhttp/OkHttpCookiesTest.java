/*
 * Checks that a Cookie wrapped in OkHttpCookies survives Java serialization. Each cookie is
 * written alone, read back and compared with Cookie.equals, which covers the name, value, expiry,
 * domain, path and flags.
 */
package com.caltemex.toto.http.okhttp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class OkHttpCookiesTest {

    @Test
    public void serializedCookiesReadBackEqual() throws Exception {
        HttpUrl url = HttpUrl.get("https://www.example.com/trips/list");
        // Three shapes: a secure, host-only cookie with a path, a domain cookie, and a session
        // cookie with no Max-Age. Max-Age becomes an absolute expiry at parse time, so equality
        // also checks that this instant survives.
        Cookie[] cookies = {
                Cookie.parse(url, "sid=abc; Max-Age=3600; Path=/trips; Secure; HttpOnly"),
                Cookie.parse(url, "city=sh; Max-Age=60; Domain=example.com"),
                Cookie.parse(url, "lang=zh; Path=/"),
        };
        for (Cookie cookie : cookies) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(new OkHttpCookies(cookie));
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                assertEquals(cookie, ((OkHttpCookies) in.readObject()).getCookies());
            }
        }
    }
}
