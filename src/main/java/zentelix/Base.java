/*
 * Public concrete class whose only member is an explicit no-argument constructor; it holds no
 * state.
 */
package zentelix;

public class Base {

    public Base() {
    }

}
