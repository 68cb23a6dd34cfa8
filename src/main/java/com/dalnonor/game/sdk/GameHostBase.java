/*
 * Marker interface for game hosts, requiring only Holdable's getActivity.
 */
package com.dalnonor.game.sdk;

public interface GameHostBase extends Holdable {
}
