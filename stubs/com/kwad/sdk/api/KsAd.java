/*
 * Stand-in for a ks ad network ad: its id and title, made from the request.
 */
package com.kwad.sdk.api;

public class KsAd {
    private final String id;
    private final String title;

    public KsAd(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
