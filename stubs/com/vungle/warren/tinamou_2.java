package com.vungle.warren;

/** Stand-in for Vungle's ad loader: telreren loads the ad a request names. */
public interface tinamou_2 {
    void telreren(AdRequest request);
}
