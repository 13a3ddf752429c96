/*
 * Stand-in for the gdt ad network's registration info of an advertised app: its name.
 */
package com.qq.e.ads.nativ;

public final class AppMiitInfo {
    private final String appName;

    public AppMiitInfo(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }
}
