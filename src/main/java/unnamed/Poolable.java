package unnamed;

/**
 * Marks the items that an ObjectPool keeps for reuse.
 */
public interface Poolable {
}
