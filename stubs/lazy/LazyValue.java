// Stand-in for Kotlin's synchronized Lazy: the value is created on the first getValue and then kept.
package lazy;

public abstract class LazyValue<T> {
    private T value;
    private boolean initialized;

    protected abstract T initialize();

    public synchronized T getValue() {
        if (!initialized) {
            value = initialize();
            initialized = true;
        }
        return value;
    }
}
