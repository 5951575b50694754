/*
 * Final class whose private constructor prevents any instances from being created.
 */
package drasafen;

public final class Constants {

    private Constants() {}
}
