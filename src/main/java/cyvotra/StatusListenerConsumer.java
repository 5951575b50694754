/*
 * Fixes the generic parameter of again to StatusListener and adds no members.
 */
package cyvotra;

public interface StatusListenerConsumer extends again<StatusListener> {
}
