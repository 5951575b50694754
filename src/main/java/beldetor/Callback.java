/*
 * Declares a single-method completion listener, so a lambda can implement it.
 */
package beldetor;

public interface Callback {
    void onComplete();
}
