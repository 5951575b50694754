/*
 * Defines position constants from zero to six and a default list holding positions 1, 3, 5 and 6,
 * which is built on first request.
 */
package jalsato;

import java.util.ArrayList;
import java.util.List;

public class Positions {
  public static final int POSITION_0 = 0;
  public static final int POSITION_1 = 1;
  public static final int POSITION_2 = 2;
  public static final int POSITION_3 = 3;
  public static final int POSITION_4 = 4;
  public static final int POSITION_5 = 5;
  public static final int POSITION_6 = 6;
  private static List<Integer> defaultPositions = null;

  // Lazily builds and caches the default position list.
  public static List<Integer> getDefaultPositions() {
    // Later calls return the same list instance, so a change any caller makes to it is seen by
    // every later caller.
    if (defaultPositions != null) {
      return defaultPositions;
    }
    // The order of the adds fixes the list order as 1, 3, 5, 6.
    defaultPositions = new ArrayList<>();
    defaultPositions.add(POSITION_1);
    defaultPositions.add(POSITION_3);
    defaultPositions.add(POSITION_5);
    defaultPositions.add(POSITION_6);

    return defaultPositions;
  }
}
