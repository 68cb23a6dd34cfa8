/*
 * Caches one PlatformIdentityVo in memory, backed by JSON stored under a single key in SPUtils'
 * default preferences. All three methods are synchronized on the class, so the cache and the
 * stored copy change together.
 */
package com.dalnonor.game.utils;

import com.blankj.utilcode.util.SPUtils;
import com.dalnonor.game.opensdk.PlatformIdentityVo;
import com.dalnonor.game.sdk.JsonUtil;

public class IdentityStore {
    private static PlatformIdentityVo identity;

    public static synchronized PlatformIdentityVo getIdentity() {
        // Loads lazily on first use; a missing or empty stored string leaves identity null, so
        // each later call reads preferences again.
        if (identity == null) {
            String json = SPUtils.getInstance().getString("nfgame_platformIdentity", null);
            if (!StringUtil.isEmpty(json)) {
                identity = JsonUtil.fromJson(json, PlatformIdentityVo.class);
            }
        }
        return identity;
    }

    public static synchronized void saveIdentity(PlatformIdentityVo vo) {
        identity = vo;
        // The true flag makes SPUtils commit synchronously, so the value is on disk before this
        // returns.
        SPUtils.getInstance().put("nfgame_platformIdentity", JsonUtil.toJson(vo), true);
    }

    public static synchronized void clear() {
        identity = null;
        SPUtils.getInstance().remove("nfgame_platformIdentity");
    }
}
