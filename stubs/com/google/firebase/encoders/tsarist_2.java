package com.google.firebase.encoders;

/** Stand-in for Firebase's object encoder of T, a type outgoing.tinamou_2 registers. */
public interface tsarist_2<T> {
}
