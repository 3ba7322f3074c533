/*
 * Result codes: zero is success, failures count down from -10000.
 */
package net.sydavik;

public interface ErrorCode {
    int RESULT_OK = 0;
    int ERROR_GENERIC = -10000;
    int ERROR_CANCELLED = ERROR_GENERIC - 1;
    int ERROR_TIMEOUT = ERROR_GENERIC - 2;
    int ERROR_UNKNOWN = ERROR_GENERIC - 3;
}
