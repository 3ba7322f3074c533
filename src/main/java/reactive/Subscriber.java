/*
 * Callbacks a subscriber receives: its subscription, each item, error, completion.
 */
package reactive;

public interface Subscriber<T> {
  void onSubscribe(Subscription s);
  void onNext(T item);
  void onError(Throwable t);
  void onComplete();
}
