package com.yj.zbsdk.core.constant;

/** Where a task-details screen was opened from: the task hall or the user's own orders. */
public enum OrderType {
    ORDER(1), MYORDER(2);

    public final int value;

    OrderType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public int code() {
        return value;
    }

    public int type() {
        return value;
    }

    public int getType() {
        return value;
    }
}
