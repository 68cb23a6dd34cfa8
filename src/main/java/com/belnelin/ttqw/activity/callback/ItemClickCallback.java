/*
 * Passes a clicked item, typed only as Object, along with its position.
 */
package com.belnelin.ttqw.activity.callback;

public interface ItemClickCallback {
    void itemOnClickCallback(Object obj, int position);
}
