package zentelix;

import android.graphics.drawable.Drawable;

public class AppItem implements Comparable<AppItem> {

   public boolean enabled = true;
   public String appName;
   public String packageName;
   public Drawable icon;
   public int order;

   @Override
   public int compareTo(AppItem another) {
      // Sorts by name ignoring case; a null appName on either side throws NullPointerException.
      return appName.compareToIgnoreCase(another.appName);
   }


   public void describe(){
      StringBuilder sb = new StringBuilder();
      sb.append("mAppName==");
      sb.append(appName);
      sb.append(";;mAppPackageName==");
      sb.append(packageName);
   }
}
