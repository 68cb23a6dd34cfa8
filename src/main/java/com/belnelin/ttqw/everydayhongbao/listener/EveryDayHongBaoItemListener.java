package com.belnelin.ttqw.everydayhongbao.listener;

/**
 * A tapped row of the daily red envelope lists: its entity and position (-1 when a countdown
 * ran out rather than a tap).
 */
public interface EveryDayHongBaoItemListener {
    void onItemClick(Object entity, int position);
}
