/*
 * Bounded pool of reusable objects. acquire returns a pooled object, or calls create when the
 * queue is empty. release keeps an object only while fewer than 20 are held and drops the rest.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import java.util.Queue;

public abstract class ObjectPool<T extends Poolable> {
    private static final int MAX_SIZE = 20;
    public final Queue<T> pool = Util.createQueue(MAX_SIZE);

    public T acquire() {
        T poolItem = pool.poll();
        return (poolItem == null) ? create() : poolItem;
    }

    public void release(T t) {
        if (pool.size() < MAX_SIZE) {
            pool.offer(t);
        }
    }

    public abstract T create();
}
