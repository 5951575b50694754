/*
 * Annotation type with no elements; it carries Compat with both flags left at false.
 */
package sterile;

@Compat public @interface Marked{}
