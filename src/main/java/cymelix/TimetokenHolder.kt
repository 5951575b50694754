package cymelix

/**
 * 持有一个时间戳的结果
 *
 * @param timetoken 时间戳
 */
public class TimetokenHolder(
    public val timetoken: Long
)
