// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): not served by Maven Central; loads nothing, reports shown/closed/rewarded through the registered callbacks.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final String rewardName;
    final int rewardAmount;
    public final int adCount;
    public final float expressWidth;
    public final float expressHeight;

    protected AdSlot(Builder<?> b) {
        rewardName = b.rewardName;
        rewardAmount = b.rewardAmount;
        adCount = b.adCount;
        expressWidth = b.expressWidth;
        expressHeight = b.expressHeight;
    }

    public static class Builder<B extends Builder<B>> {
        private String rewardName;
        private int rewardAmount;
        private int adCount = 1;
        private float expressWidth;
        private float expressHeight;

        /**
         * The code id is dropped, as are the user id, media extra, orientation, image size and
         * deep-link flag. Every slot therefore yields the same ad, whereas the real builder passes
         * these on to the ad request.
         */
        public B setCodeId(String codeId) {
            return self();
        }

        public B setSupportDeepLink(boolean support) {
            return self();
        }

        public B setImageAcceptedSize(int width, int height) {
            return self();
        }

        public B setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return self();
        }

        public B setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return self();
        }

        public B setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return self();
        }

        public B setUserID(String userId) {
            return self();
        }

        public B setMediaExtra(String extra) {
            return self();
        }

        public B setOrientation(int orientation) {
            return self();
        }

        public B setAdCount(int adCount) {
            this.adCount = adCount;
            return self();
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
