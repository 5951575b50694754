/*
 * Holds no members, and the private constructor blocks creating instances.
 */
package zalbevex;

public final class Constants {
  private Constants() {}
}
