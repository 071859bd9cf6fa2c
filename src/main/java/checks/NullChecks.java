package checks;

/**
 * Null checks for parameters, values and late-set properties.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Always throws; callers follow it with "throw null" only to satisfy the compiler.
     */
    public static void throwUninitializedProperty(String name) {
        throw new IllegalStateException("Property " + name + " has not been initialized");
    }
}
