package app.common.text.builder;

/**
 * Builds strings from parts.
 */
public final class StringBuilders {
    public static StringBuilder newBuilder() {
        return new StringBuilder();
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends every part to builder and returns the whole text.
     */
    public static String appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
