/*
 * Declares an invoke operator that receives a proxied call, its method, arguments and owning
 * ApiModel.
 */
package intestinal

import java.lang.reflect.Method

interface IServiceInvoke {
    operator fun invoke(
        proxy: Any?,
        method: Method,
        args: Array<out Any>?,
        apiModel: ApiModel<*>,
    ): Any?
}
