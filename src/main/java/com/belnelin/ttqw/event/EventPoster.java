/*
 * Lazily creates one shared EventPoster and posts PairEvent or EmptyEvent objects to EventBus's
 * default bus, where registered subscribers receive them; no state is kept besides the instance.
 */
package com.belnelin.ttqw.event;

public class EventPoster {

    private static EventPoster instance;

    private EventPoster() {
    }

    public static EventPoster getInstance() {
        if (instance == null) {
            synchronized (EventPoster.class) {
                if (instance == null) {
                    instance = new EventPoster();
                }
            }
        }
        return instance;
    }

    public void postPair(String first, String second) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new PairEvent(first, second));
    }

    public void postEmpty() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyEvent());
    }

}
