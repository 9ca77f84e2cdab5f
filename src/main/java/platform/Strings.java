/*
 * Starts a StringBuilder holding two strings joined, ready for further appends.
 */
package platform;

public final class Strings {
    public static StringBuilder lineBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
