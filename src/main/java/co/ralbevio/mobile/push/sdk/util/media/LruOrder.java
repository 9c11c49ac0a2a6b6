/*
 * Keeps values in order of use, oldest at index 0 and newest at the end, in a supplied list or a
 * new LinkedList.
 */
package co.ralbevio.mobile.push.sdk.util.media;

import java.util.LinkedList;
import java.util.List;

public class LruOrder<T> {

    public List<T> order;

    public LruOrder(List<T> order) {
        this.order = order;
    }

    public LruOrder() {
        this(new LinkedList<T>());
    }

    public void add(T value) {
        // Re-adding a value moves it to the end, compared with equals; for example, adding a, b,
        // then a gives [b, a].
        if (order.contains(value)) {
            order.remove(value);
        }
        order.add(value);
    }

    public T removeLeastRecentlyUsed() {

        // An empty list throws IndexOutOfBoundsException.
        return order.remove(0);
    }

    public boolean isEmpty() {
        return order.isEmpty();
    }

    public List<T> getOrder() {
        return new LinkedList<>(order);
    }

    @Override
    public String toString() {
        return "LruOrder{" +
                "order=" + order +
                '}';
    }
}
