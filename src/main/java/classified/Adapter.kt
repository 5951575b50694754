/*
 * Names an adapter class; SOURCE retention keeps this annotation out of runtime reflection.
 */
package classified

import kotlin.annotation.AnnotationRetention
import kotlin.reflect.KClass

@Retention(AnnotationRetention.SOURCE)
annotation class Adapter(val adapter: KClass<*>)
