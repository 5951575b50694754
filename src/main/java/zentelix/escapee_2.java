/*
 * Holds one public final string, set to empty by its sole no-argument constructor.
 */
package zentelix;

public class escapee_2 {
   public final String value;

   public escapee_2(){
      value = "";
   }
}
