/*
 * Routes handler messages to TsmService: what 0 and 1 call its two static handlers with the held
 * service, and other codes return false so the Handler's own handleMessage runs.
 */
package tsm.ipc;

import android.os.Handler;
import android.os.Message;

/**
 * TSM 消息处理器
 *
 */
public final class TsmMessageHandler implements Handler.Callback
{
    public final TsmService service;

    public TsmMessageHandler(TsmService service)
    {
        this.service = service;
    }

    @Override
    public final synchronized boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
                TsmService.onMessageZero(this.service);
                return true;
            case 1:
                TsmService.onMessageOne(this.service);
                return true;
        }
        return false;
    }
}
