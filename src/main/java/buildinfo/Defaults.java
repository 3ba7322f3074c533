/*
 * Holds one shared integer constant, initialValue, set to zero.
 */
package buildinfo;

public class Defaults {
    public static final int initialValue = 0;
}
