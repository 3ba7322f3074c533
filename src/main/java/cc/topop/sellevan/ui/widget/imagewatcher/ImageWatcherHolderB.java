/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package cc.topop.sellevan.ui.widget.imagewatcher;

public final class ImageWatcherHolderB {
}
