/*
 * Holds a system login response: an environment name, a server timestamp, two static domain
 * strings and a website string, each with a plain getter and setter and no checks. Keep stops
 * shrinking from renaming the class, so its names stay as written at run time, including the
 * spelling serverTimestramp.
 */
package com.dorrolia.tordara.appbase.network;

import androidx.annotation.Keep;

/**
 * 描述：系统登录
 */
@Keep
public class SystemLoginBean {

    private String environment;
    private long serverTimestramp;
    private String staticDomain;
    private String staticDomain2;
    private String website;

    public String getEnvironment() {
        return environment;
    }

    public long getServerTimestramp() {
        return serverTimestramp;
    }

    public String getStaticDomain() {
        return staticDomain;
    }

    public String getStaticDomain2() {
        return staticDomain2;
    }

    public String getWebsite() {
        return website;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setServerTimestramp(long serverTimestramp) {
        this.serverTimestramp = serverTimestramp;
    }

    public void setStaticDomain(String staticDomain) {
        this.staticDomain = staticDomain;
    }

    public void setStaticDomain2(String staticDomain2) {
        this.staticDomain2 = staticDomain2;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
