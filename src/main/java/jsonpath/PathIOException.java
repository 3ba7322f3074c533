package jsonpath;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * A checked I/O exception carrying a path error message.
 */
public final class PathIOException extends IOException {

  /**
   * Checked subclass of IOException; the message may be null.
   */
  public PathIOException(@Nullable String message) {
    super(message);
  }

}
