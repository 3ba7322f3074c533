/*
 * Declares WidgetUtils as an empty final class with no members.
 */
package cc.topop.sellevan.ui.widget;

public final class WidgetUtils {
}
