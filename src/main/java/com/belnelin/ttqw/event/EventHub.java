/*
 * Declares an empty public class with no fields or methods.
 */
package com.belnelin.ttqw.event;

public class EventHub {
}
