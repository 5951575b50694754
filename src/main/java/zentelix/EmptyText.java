package zentelix;

public class EmptyText {
   public final String value;

   public EmptyText(){
      // Always starts as the empty string and, being final, never changes afterwards.
      value = "";
   }
}
