/*
 * Declares a single callback that receives an integer position.
 */
package jalsato;

public interface tinamou_2 {
    public void escapee(int position);
}
