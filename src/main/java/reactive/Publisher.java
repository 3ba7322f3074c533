/*
 * Declares a source that accepts subscribers for items of type T.
 */
package reactive;

public interface Publisher<T> {
  void subscribe(Subscriber<? super T> s);
}
