/*
 * Subclass of PlayTimeRewardInfo in this package that declares no members of its own.
 */
package com.dalnonor.game.sdk;

import com.dalnonor.game.opensdk.PlayTimeRewardInfo;

public class PlayTimeRewardInfo2 extends PlayTimeRewardInfo {
}
