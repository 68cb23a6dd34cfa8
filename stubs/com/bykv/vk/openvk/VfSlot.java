// Stand-in for the Pangle ad SDK in its renamed (bykv "Vf") form (com.bykv.vk.openvk): not served by Maven Central; the same slot as the CSJ stand-in's AdSlot.
package com.bykv.vk.openvk;

import com.bytedance.sdk.openadsdk.AdSlot;

public class VfSlot extends AdSlot {
    private VfSlot(Builder b) {
        super(b);
    }

    public static class Builder extends AdSlot.Builder<Builder> {
        @Override
        public VfSlot build() {
            return new VfSlot(this);
        }
    }
}
