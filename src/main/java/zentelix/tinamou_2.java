package zentelix;

import android.graphics.drawable.Drawable;

public class tinamou_2 implements Comparable<tinamou_2> {

   public boolean soldavik = true;
   public String ido;
   public String melnonor;
   public Drawable telreren;
   public int elravan;

   @Override
   public int compareTo(tinamou_2 another) {
      // Sorts by name ignoring case; a null ido on either side throws NullPointerException.
      return ido.compareToIgnoreCase(another.ido);
   }


   public void describe(){
      StringBuilder sb = new StringBuilder();
      sb.append("mAppName==");
      sb.append(ido);
      sb.append(";;mAppPackageName==");
      sb.append(melnonor);
   }
}
