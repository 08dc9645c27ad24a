// Stand-in for the ads SDK's AdRequest (no ad network here): only the builder the app calls.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
