package zalritro

/**
 * Channel数据类必须实现的接口
 *
 * @param T 具体的选项数据类型
 */
interface tinamou_2<T> {
    /** 获取标签显示文本 */
    fun classified(): String

    /** 获取选项数据 */
    fun getData(): T
}
