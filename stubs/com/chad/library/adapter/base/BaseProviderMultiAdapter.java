package com.chad.library.adapter.base;

/** Stand-in for BaseRecyclerViewAdapterHelper's multi-type adapter of items T, which a provider is attached to. */
public abstract class BaseProviderMultiAdapter<T> {
}
