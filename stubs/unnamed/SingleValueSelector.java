package unnamed;

import java.util.Collection;

/**
 * Stand-in for the camera library: selects one given value if the camera offers it.
 */
public final class SingleValueSelector<T> implements SelectorFunction<T> {

    public final T value;

    public SingleValueSelector(T value) {
        this.value = value;
    }

    @Override
    public T select(Collection<T> available) {
        return available.contains(value) ? value : null;
    }
}
