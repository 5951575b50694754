/*
 * Holds one public final string, which the only constructor sets to empty.
 */
package zentelix;

public class EmptyLabel {
   public final String value;

   public EmptyLabel() {
      value = "";
   }
}
