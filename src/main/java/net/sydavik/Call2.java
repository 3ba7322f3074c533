package net.sydavik;

/**
 * This interface wraps one HTTP request/response pair.
 */
public interface Call2 {
    /**
     * Runs the request and reports the outcome through the given Callback.
     */
    void enqueue(Callback callback);

    /**
     * Attempts to cancel this call.
     */
    void cancel();


    Response2 getStats();
}
