package co.ralbevio.mobile.push.sdk.queue;

/**
 * A FIFO of task names (listener class names) with their JSON extra strings.
 */
public interface TasksQueue {

    /**
     * remove first from queue
     */
    void remove();

    /**
     * returning the first class in the queue
     * @return task object from the cursor of head
     */
    Task peek();

    /**
     * adding object to the queue
     * @param task the task object
     * @param extra exta for the task
     */
    void offer(String task, String extra);

    /**
     *
     * @return counting units in the queue
     */
    int elementCount();

    /**
     * Empties the whole queue.
     */
    void removeAll();
}
