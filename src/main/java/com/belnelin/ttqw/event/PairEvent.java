/*
 * Two-string event that EventPoster.postPair sends; both fields are public and mutable.
 */
package com.belnelin.ttqw.event;

public class PairEvent {

    public String first;
    public String second;

    public PairEvent() {
    }

    public PairEvent(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
