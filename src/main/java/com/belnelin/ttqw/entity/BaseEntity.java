/*
 * Serializable base that every subclass inherits its list-row fields from: viewType, compared
 * against the two footer constants, plus text and dp heights for empty and first-load rows.
 */
package com.belnelin.ttqw.entity;

import java.io.Serializable;

/**
 * Base of the app's data holders. viewType picks the list row layout: 2 is the loading-more
 * footer, 6 the no-more footer.
 */
public class BaseEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across compatible changes.
     */
    private static final long serialVersionUID = 1L;
    public static final int TYPE_LOADING_MORE = 2;
    public static final int TYPE_NO_MORE = 6;

    /**
     * Defaults to 0, which matches neither footer constant, so the no-arg constructor yields an
     * ordinary row.
     */
    public int viewType;
    public String nothingText;
    public int nothingHeightDp;
    public int firstLoadHeightDp;

    public BaseEntity() {
    }

    public BaseEntity(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isTypeLoadingMore() {
        return viewType == TYPE_LOADING_MORE;
    }

    public boolean isTypeNoMore() {
        return viewType == TYPE_NO_MORE;
    }

    public String getNothingText() {
        return nothingText;
    }

    public int getNothingHeightDp() {
        return nothingHeightDp;
    }

    public int getFirstLoadHeightDp() {
        return firstLoadHeightDp;
    }
}
