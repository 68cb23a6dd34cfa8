/*
 * Payload-free event object that EventPoster.postEmpty sends over EventBus's default bus.
 */
package com.belnelin.ttqw.event;

public class EmptyEvent {

    public EmptyEvent() {
    }

}
