package reactive;

/**
 * Acts as both a subscriber of T items and a publisher of R items.
 */
public interface Processor<T, R> extends Subscriber<T>, Publisher<R> {
  // Combined contract for Subscriber + Publisher.
}
