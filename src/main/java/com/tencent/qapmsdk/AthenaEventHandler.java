/*
 * Queues analytics events and dispatches work messages on the Athena looper's thread. Messages
 * posted through enqueueMessage reach handleMessage, which picks a task by the message's what
 * code: add an event, flush the queue, send a stored path or a single event, write a raw string,
 * or save the queue to disk. addEvent and flushAll drain the shared eventQueue into one batch for
 * EventController and reset lastFlushTime. flushMemory drains the same queue to storage instead,
 * and puts the events back if saving does not complete.
 */
package com.tencent.qapmsdk;

import android.os.Handler;
import android.os.Message;

import com.tencent.qapmsdk.athena.eventcon.core.EventController;
import com.tencent.qapmsdk.base.encrypt.SMUtils;
import com.tencent.qapmsdk.common.logger.Logger;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public class AthenaEventHandler implements Handler.Callback
{
    /**
     * Set by getInstance under the class lock; volatile so that a thread passing the unlocked
     * first check sees a fully built instance.
     */
    public static volatile AthenaEventHandler instance = null;

    public static AthenaEventHandler getInstance()
    {
        if(null == instance)
        {
            synchronized (AthenaEventHandler.class)
            {
                if(null == instance)
                    instance = new AthenaEventHandler();
            }
        }
        return instance;
    }

    public Handler handler = null;

    /**
     * Holds events not yet sent. addEvent, flushAll and flushMemory each poll it until it is
     * empty.
     */
    public Queue<AthenaEvent> eventQueue = null;

    /**
     * Wall-clock millis of the last batch send; addEvent compares it against the configured flush
     * interval.
     */
    public long lastFlushTime = System.currentTimeMillis();

    public AthenaEventHandler() {
        lastFlushTime = System.currentTimeMillis();
        eventQueue = new ConcurrentLinkedQueue<AthenaEvent>();
        // Each message sent to this handler is processed by handleMessage on the Athena looper's
        // thread, in the order sent.
        handler = new Handler(HandlerThreadProvider.getAthenaLooper(), this);
    }

    /**
     * 向handler传输信息
     * @param msg
     */
    public void enqueueMessage(Message msg) {
        // Only posts the message; sending or disk work happens later on the looper thread, so the
        // caller does not wait for it.
        handler.sendMessage(msg);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // arg1 == 1 acts as a boolean flag for codes 1003 and 1002. obj carries an AthenaEvent for
        // 1003, 1001 and 1004, and a String for 1006.
        switch (msg.what)
        {
            case 1003:
                // arg1 of 1 forces an immediate send of everything queued, including this event.
                addEvent((AthenaEvent) msg.obj, msg.arg1 == 1);
                break;
            case 1005:
                flushAll();
                break;
            case 1002:
                EventController.send(PathProvider.getBasePath(), false, msg.arg1==1);
                break;
            case 1001:
            case 1004:
                // Both codes skip the queue and send the one event directly.
                EventController.send((AthenaEvent) msg.obj);
                break;
            case 1006:
                AthenaWriter.getInstance().write((String) msg.obj);
                break;
            case 1007:
                flushMemory();
                break;
            default:
                Logger.INSTANCE.e("QAPM_athena_EventHandler", "can't accept msg.what: " + msg.what);
                break;
        }
        // Returning true marks every message as handled, unknown codes included.
        return true;
    }

    /**
     * 将event加入到handler队列中。handler根据条件定时发送出去
     * @param event
     */
    public final void addEvent(AthenaEvent event, boolean now) {
        eventQueue.offer(event);
        int logSize = eventQueue.size();
        Logger.INSTANCE.d("QAPM_athena_EventHandler", "log size :" + logSize);
        // A flush happens when the queue reaches 100 events, when more time than the flush
        // interval has passed since lastFlushTime, or when now is true. The interval is in
        // seconds, so 10 means 10000 ms. Example: with 99 events queued and an interval of 10, the
        // 100th event triggers a send even if only 2 s have passed.
        if( logSize >= 100
                || (System.currentTimeMillis() - lastFlushTime) > EventConfig.getInstance().getFlushInterval()*1000L
                || now)
        {
            ArrayList<AthenaEvent> events = new ArrayList<>();
            // Moves every queued event into one batch, in FIFO order.
            while (!eventQueue.isEmpty())
            {
                events.add(eventQueue.poll());
            }
            EventController.send(events);
            // Reset only after a send, so the interval is measured from the last batch, not from
            // the last event.
            lastFlushTime = System.currentTimeMillis();
        }
        else
        {
            Logger.INSTANCE.d("QAPM_athena_EventHandler", "go on ");
        }
    }

    /**
     * 将eventQueue中的数据全部发送出去
     *
     */
    public void flushAll(){
        ArrayList<AthenaEvent> events = new ArrayList<>();
        while (!eventQueue.isEmpty())
        {
            events.add(eventQueue.poll());
        }
        // The batch is sent even when the queue was empty, and the interval timer is reset either
        // way.
        EventController.send(events);
        lastFlushTime = System.currentTimeMillis();
    }

    /**
     * Saves queued events to disk rather than sending them; the queue is emptied in both branches unless saving fails.
     */
    public final void flushMemory() {
        // Keeps the polled events so they can go back into the queue if encryption returns null or
        // any step throws.
        ArrayList<AthenaEvent> drained = new ArrayList<>();
        try {
            // With nothing queued, no file is written and nothing is logged.
            if (eventQueue.isEmpty()) {
                return;
            }
            // Picks between an encrypted backup file and plain newline-separated JSON written
            // through AthenaWriter.
            boolean enable = ReportSwitch.isEnabled();
            if (enable) {
                JSONObject json = new JSONObject();
                json.put("meta", MetaInfoProvider.getInstance().getMetaInfo());

                JSONArray event_list = new JSONArray();
                while (!eventQueue.isEmpty()) {
                    AthenaEvent event = eventQueue.poll();
                    if(null == event)
                        continue;
                    drained.add(event);
                    JSONObject jsonObject = event.toJson();
                    event_list.put(jsonObject);
                }
                json.put("events", event_list);
                // The whole payload, the meta object plus the events array, is encoded by Codec
                // and then encrypted as one string.
                EncryptedPayload envelop = SMUtils.INSTANCE.encrypt(Codec.encode(json.toString()), true);
                // If encryption yields null, the drained events are put back in the queue.
                if (null != envelop) {
                    // Each flush writes its own file under the base path, named event- followed by
                    // the current millis and .bak.
                    StreamUtils.writeFile(PathProvider.getBasePath() + "/event-" + System.currentTimeMillis() + ".bak", envelop.toString(), false);
                    Logger.INSTANCE.i("QAPM_athena_EventHandler", "flush memory now!, " +json.toString());
                } else {
                    eventQueue.addAll(drained);
                }
            } else {
                // Writes one JSON object per line, each followed by a newline.
                StringBuilder builder = new StringBuilder();
                while (!eventQueue.isEmpty()) {
                    AthenaEvent event = eventQueue.poll();
                    if(null == event)
                        continue;
                    drained.add(event);
                    JSONObject jsonObject = event.toJson();
                    builder.append(jsonObject.toString());
                    builder.append("\n");
                }
                String msg = builder.toString();
                Logger.INSTANCE.i("QAPM_athena_EventHandler", "flush memory now!, ", msg);
                AthenaWriter.getInstance().write(msg);
            }
        } catch (Exception e) {
            Logger.INSTANCE.exception("QAPM_athena_EventHandler", e);
            // Puts the polled events back at the tail of the queue, behind any events offered
            // meanwhile, so a later flush picks them up again.
            eventQueue.addAll(drained);
        }
    }
}
