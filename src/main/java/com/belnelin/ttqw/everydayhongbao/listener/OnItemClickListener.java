package com.belnelin.ttqw.everydayhongbao.listener;

/**
 * A tapped list row: its entity and position.
 */
public interface OnItemClickListener {
    void onItemClick(Object entity, int position);
}
