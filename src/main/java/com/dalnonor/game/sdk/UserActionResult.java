/*
 * Serializable result that carries only the id of a stored score record.
 */
package com.dalnonor.game.sdk;

import java.io.Serializable;

public class UserActionResult implements Serializable {
    private long scoreRecordId;

    public long getScoreRecordId() {
        return scoreRecordId;
    }
}
