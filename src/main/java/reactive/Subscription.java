/*
 * Handle for asking the publisher for n more items, or cancelling.
 */
package reactive;

public interface Subscription {
  void request(long n);
  void cancel();
}
