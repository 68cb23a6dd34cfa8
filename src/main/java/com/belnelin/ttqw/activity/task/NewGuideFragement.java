/*
 * Lays out a fixed guide screen of seven text and image pairs. onViewCreated calls onLazyLoad,
 * which looks up the seven TextViews and passes each one to ConfigManager2.setupTextView. It then
 * looks up the seven ImageViews and gives them all the same width, with each height set by a fixed
 * ratio over 280.
 */
package com.belnelin.ttqw.activity.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.manager.ConfigManager2;

public class NewGuideFragement extends BaseFragment {

    private ImageView guideImage1, guideImage2, guideImage3, guideImage4, guideImage5, guideImage6, guideImage7;
    private TextView guideText1, guideText2, guideText3, guideText4, guideText5, guideText6, guideText7;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_new_guide, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLazyLoad();
        ready = true;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        guideText1 = rootView.findViewById(R.id.tv1);
        guideText2 = rootView.findViewById(R.id.tv2);
        guideText3 = rootView.findViewById(R.id.tv3);
        guideText4 = rootView.findViewById(R.id.tv4);
        guideText5 = rootView.findViewById(R.id.tv5);
        guideText6 = rootView.findViewById(R.id.tv6);
        guideText7 = rootView.findViewById(R.id.tv7);

        // Every guide text goes through the same setupTextView call with the host activity, and
        // the fragment sets no text of its own.
        ConfigManager2.getInstance().setupTextView(activity, guideText1);
        ConfigManager2.getInstance().setupTextView(activity, guideText2);
        ConfigManager2.getInstance().setupTextView(activity, guideText3);
        ConfigManager2.getInstance().setupTextView(activity, guideText4);
        ConfigManager2.getInstance().setupTextView(activity, guideText5);
        ConfigManager2.getInstance().setupTextView(activity, guideText6);
        ConfigManager2.getInstance().setupTextView(activity, guideText7);

        guideImage1 = rootView.findViewById(R.id.img1);
        guideImage2 = rootView.findViewById(R.id.img2);
        guideImage3 = rootView.findViewById(R.id.img3);
        guideImage4 = rootView.findViewById(R.id.img4);
        guideImage5 = rootView.findViewById(R.id.img5);
        guideImage6 = rootView.findViewById(R.id.img6);
        guideImage7 = rootView.findViewById(R.id.img7);
        // The target width is the screen width minus 95dp converted to pixels; for example, a
        // 1080px screen where 95dp becomes 285px gives 795px.
        int screenWidth = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 95);
        // Height is ratio times width over 280 in integer math, multiplying first so the fraction
        // survives until the final truncation: 140 * 795 / 280 = 111300 / 280 = 397 (397.5
        // truncated), about half the width.
        ScreenUtil.setViewSize(activity, guideImage1, screenWidth, 140 * screenWidth / 280);
        // The second image is taller: 200 * 795 / 280 = 567 after truncation.
        ScreenUtil.setViewSize(activity, guideImage2, screenWidth, 200 * screenWidth / 280);
        // The third image uses 144, so 144 * 795 / 280 = 408, and images four to seven repeat the
        // 140 ratio of the first.
        ScreenUtil.setViewSize(activity, guideImage3, screenWidth, 144 * screenWidth / 280);
        ScreenUtil.setViewSize(activity, guideImage4, screenWidth, 140 * screenWidth / 280);
        ScreenUtil.setViewSize(activity, guideImage5, screenWidth, 140 * screenWidth / 280);
        ScreenUtil.setViewSize(activity, guideImage6, screenWidth, 140 * screenWidth / 280);
        ScreenUtil.setViewSize(activity, guideImage7, screenWidth, 140 * screenWidth / 280);
    }
}
