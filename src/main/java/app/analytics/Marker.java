/*
 * Declares an empty class with no members or behavior.
 */
package app.analytics;

public class Marker {
}
