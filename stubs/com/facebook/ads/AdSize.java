// Stand-in for the Facebook ad SDK, not served here.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
