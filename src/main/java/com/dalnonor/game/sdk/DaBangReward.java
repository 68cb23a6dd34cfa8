/*
 * Serializable type declaring no fields or methods of its own.
 */
package com.dalnonor.game.sdk;

import java.io.Serializable;

public class DaBangReward implements Serializable {
}
