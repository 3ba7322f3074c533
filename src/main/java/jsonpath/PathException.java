package jsonpath;

import androidx.annotation.Nullable;

/**
 * An unchecked exception carrying a path error message.
 */
public final class PathException extends RuntimeException {

  /**
   * Unchecked, so callers need not declare it; the message may be null.
   */
  public PathException(@Nullable String message) {
    super(message);
  }

}
