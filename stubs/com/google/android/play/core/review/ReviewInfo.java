package com.google.android.play.core.review;

/**
 * Stand-in for the Play In-App Review client's ReviewInfo: the token of one review flow.
 */
public class ReviewInfo {
}
