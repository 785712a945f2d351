/*
 * Always throws, so a call never returns. Tests check that the message ends with the parameter
 * name, such as "activity".
 */
package lang.internal.check;

public final class NullChecks {
    /**
     * Throws a NullPointerException naming the parameter that was null.
     */
    public static void throwParameterNull(String name) {
        throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
