package net.sydavik;

import java.io.IOException;

/**
 * Callback interface for Rpc Callbacks.
 */
public interface Callback {
    void onResponse(Call2 call, QuicResponse response) throws IOException;
    /**
     * Reports a call that ended without a response, with a numeric error and a message.
     */
    void onFailure(Call2 call, int error, String msg);
}
