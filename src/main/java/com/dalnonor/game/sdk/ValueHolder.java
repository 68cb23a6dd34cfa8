/*
 * Abstract mutable holder for one Holdable value, which clear resets to null.
 */
package com.dalnonor.game.sdk;

public abstract class ValueHolder<T extends Holdable> {
    public T value;

    public void setValue(T value) {
        this.value = value;
    }

    public void clear() {
        if (value != null) {
            value = null;
        }
    }
}
