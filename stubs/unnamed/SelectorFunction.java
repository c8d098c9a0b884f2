package unnamed;

import java.util.Collection;

/**
 * Stand-in for the camera library: picks one of the values a camera offers, or null when none
 * suits.
 */
public interface SelectorFunction<T> {

    T select(Collection<T> available);
}
