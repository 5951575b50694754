/*
 * Builds the value once on the first get() using double-checked locking on the instance. Every
 * later call returns the cached value without locking.
 */
package com.bribeza.base.base

/**
 * 线程安全的延迟初始化实现
 * @param creator 初始化创建工具
 */
class SafeLazy<T>(creator: () -> T) {
    /**
     * Volatile, so a value written inside the lock is visible to the unlocked fast-path read.
     */
    @Volatile
    private var value: T? = null
    private var initializer: (() -> T)? = creator

    fun get(): T {
        // 快速路径：避免同步开销
        return value ?: synchronized(this) {
            // 双重检查锁定
            value ?: run {
                val init = initializer!!
                val created = init()
                value = created
                // 有意释放函数对象
                initializer = null
                created
            }
        }
    }
}
