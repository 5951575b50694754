/*
 * Empty final class that declares no fields, methods or constructors.
 */
package aids;

public final class Placeholder {
}
