/*
 * Serializable wrapper around one list of T; getData returns null while no list was assigned.
 */
package com.dalnonor.game.sdk;

import java.io.Serializable;
import java.util.List;

public class PageData<T> implements Serializable {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
