// Stand-in for the Pangle ad SDK in its renamed (bykv "Vf") form (com.bykv.vk.openvk): not served by Maven Central; loads nothing, reports shown/closed/rewarded through the registered callbacks.
package com.bykv.vk.openvk;

public class VfSlot {
    final int adCount;
    final float expressWidth;
    final float expressHeight;

    private VfSlot(Builder b) {
        adCount = b.adCount;
        expressWidth = b.expressWidth;
        expressHeight = b.expressHeight;
    }

    public static class Builder {
        private int adCount = 1;
        private float expressWidth;
        private float expressHeight;

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public VfSlot build() {
            return new VfSlot(this);
        }
    }
}
