package com.vungle.warren.tasks;

/** Stand-in for Vungle's job runner, which a job receives. */
public interface ablactate_2 {
}
