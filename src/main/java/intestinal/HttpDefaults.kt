/*
 * Supplies the fallback key under which HttpRegistry stores clients and builders.
 */
package intestinal

/**
 * 默认配置的key，供没有特殊需求的使用，如果要自定义builder或client，可以自定义key
 */
object HttpDefaults {
    const val DEFAULT_KEY = "default_http_default_key"
}
