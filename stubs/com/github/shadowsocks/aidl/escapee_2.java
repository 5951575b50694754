package com.github.shadowsocks.aidl;

/**
 * Stand-in for the shadowsocks service binder (called here under another name): the service's
 * state, as the ordinal of BaseService.State.
 */
public interface escapee_2 {
    int getState();
}
