package com.google.firebase.encoders;

/** Stand-in for Firebase's value encoder of T, a type outgoing.tinamou_2 registers. */
public interface classified_2<T> {
}
