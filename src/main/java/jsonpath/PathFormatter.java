/*
 * Turns parallel arrays of step kinds, keys and indices into a path string that starts with '$',
 * reading only the first size entries of each array. Key, quoted-key and wildcard steps add a dot
 * and the key, the two index kinds add a bracketed index, and any other kind adds nothing.
 */
package jsonpath;

public final class PathFormatter {

  public static final int kindIndex = 1;

  public static final int kindIndexAlt = 2;

  public static final int kindKey = 3;

  public static final int kindQuotedKey = 4;

  public static final int kindWildcard = 5;

  public static final int kindSlice = 6;

  public static final int kindFilter = 7;

  public static final int kindScan = 8;

  public static String buildPath(int size, int[] kinds, String[] keys, int[] indices) {
    StringBuilder path = new StringBuilder();
    path.append('$');
    for (int i = 0; i < size; ++i) {
      switch (kinds[i]) {
        case kindKey:
        case kindQuotedKey:
        case kindWildcard:
          path.append('.');
          String key = keys[i];
          // A null key still leaves its dot, so a key step with null yields "$.".
          if (key != null) {
            path.append(key);
          }
          break;
        case kindIndex:
        case kindIndexAlt:
          path.append('[').append(indices[i]).append(']');
          break;
      }
    }
    return path.toString();
  }

}
