package com.vungle.warren.model;

/** Stand-in for Vungle's advertising-id info, a type the platform interface returns. */
public class hormonal_2 {
}
