package unnamed;

import java.util.Collection;

/**
 * Stand-in for the camera library: asks the selectors in order and takes the first answer.
 */
public final class FirstAvailableSelector<T> implements SelectorFunction<T> {

    public final SelectorFunction<T>[] selectors;

    public FirstAvailableSelector(SelectorFunction<T>[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public T select(Collection<T> available) {
        for (SelectorFunction<T> selector : selectors) {
            T chosen = selector.select(available);
            if (chosen != null) {
                return chosen;
            }
        }
        return null;
    }
}
