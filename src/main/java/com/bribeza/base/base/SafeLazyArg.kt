/*
 * Works like SafeLazy, except that the creator takes an argument. Only the argument of the first
 * call that reaches the lock is used, and later arguments are ignored once the value exists.
 */
package com.bribeza.base.base

/**
 * 带参数的延迟初始化（参数为依赖项）
 * @param creator 带参数的初始化创建工具
 */
class SafeLazyArg<T, A>(creator: (A) -> T) {
    /**
     * Volatile, so a value written inside the lock is visible to the unlocked read.
     */
    @Volatile
    private var value: T? = null
    private var initializer: ((A) -> T)? = creator

    fun get(arg: A): T {
        // 快速路径：避免同步开销
        return value ?: synchronized(this) {
            // 双重检查锁定
            value ?: run {
                val init = initializer!!
                val created = init(arg)
                value = created
                // 有意释放函数对象
                initializer = null
                created
            }
        }
    }
}
