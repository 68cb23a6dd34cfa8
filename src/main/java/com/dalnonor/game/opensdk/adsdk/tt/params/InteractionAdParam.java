/*
 * Interaction ad settings, marked optional so a missing code id logs no warning.
 */
package com.dalnonor.game.opensdk.adsdk.tt.params;

public class InteractionAdParam extends BaseAdParam<InteractionAdParam> {
    @Override
    public boolean isOptional() {
        return true;
    }
}
