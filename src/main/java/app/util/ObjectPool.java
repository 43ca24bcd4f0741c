/*
 * Pooled items live in a concurrent queue, exposed as a public field.
 */
package app.util;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class ObjectPool<T> {

    public final Queue<T> items = new ConcurrentLinkedQueue<>();

}
