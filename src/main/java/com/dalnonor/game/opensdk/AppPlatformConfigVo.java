/*
 * Serializable settings value holding three boolean switches and a URL; each setter returns the
 * same instance so calls chain, while only the play-time reward flag and the URL can be read back.
 */
package com.dalnonor.game.opensdk;

import java.io.Serializable;

public class AppPlatformConfigVo implements Serializable {
    private boolean fullSuit;
    private boolean suitSupportOnlineGames;
    private boolean supportPlayTimeReward;
    private String suitUrl;

    public AppPlatformConfigVo setFullSuit(boolean fullSuit) {
        this.fullSuit = fullSuit;
        return this;
    }

    public AppPlatformConfigVo setSuitSupportOnlineGames(boolean suitSupportOnlineGames) {
        this.suitSupportOnlineGames = suitSupportOnlineGames;
        return this;
    }

    public AppPlatformConfigVo setSupportPlayTimeReward(boolean supportPlayTimeReward) {
        this.supportPlayTimeReward = supportPlayTimeReward;
        return this;
    }

    public boolean isSupportPlayTimeReward() {
        return supportPlayTimeReward;
    }

    public String getSuitUrl() {
        return suitUrl;
    }
}
