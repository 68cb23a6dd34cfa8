/*
 * Bottom sheet that shows a description, a QR image and a WeChat id read from the "darenContact"
 * config, and lets the user copy the id or open WeChat. onCreate sizes and animates the window,
 * reads the config, then calls initViews, which parses the config and stores the id in wxId for
 * onClick to use. Copying works only when the config supplied an id after the separator. The open
 * action dismisses the sheet whether or not WeChat is installed.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.listener.ActivityListener;
import com.belnelin.ttqw.manager.AppConfigManager;

public class DarenDialog extends Dialog implements View.OnClickListener, ActivityListener {
    private Context context;
    private String desc;
    private SimpleDraweeView qrImage;
    private TextView wxText;
    private RelativeLayout contentLayout;
    private TextView descText;
    private String contactInfo;

    public DarenDialog(Context context, String desc) {
        super(context, R.style.clockdialog);
        this.context = context;
        this.desc = desc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_daren);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.SlideBottomInBottomOut);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        contactInfo = AppConfigManager.getInstance().getConfig("darenContact");
        initViews();
    }

    private void initViews() {
        contentLayout = findViewById(R.id.re_layout);
        // The content area is the screen width minus 32dp at a 343:95 aspect. For example, a
        // 1080px screen at density 3 gives 1080-96 = 984px wide and 984*95/343 = 272px high after
        // integer division. Both casts require the dialog to be built with an Activity.
        int layoutWidth = ViewUtils.getScreenWidth((Activity) context) - ViewUtils.dip2px((Activity) context, 32);
        int layoutHeight = layoutWidth * 95 / 343;
        ViewUtils.setViewSize((Activity) context, contentLayout, layoutWidth, layoutHeight);
        qrImage = findViewById(R.id.img);
        wxText = findViewById(R.id.tv_wx);
        descText = findViewById(R.id.tv_des);
        findViewById(R.id.tv_open).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        // The concatenation turns a null desc into the text "null".
        descText.setText(desc + "");
        // config format: "<image url>|<wechat id>"
        if (StringUtils.isNotEmpty(contactInfo)) {
            // The separator is escaped because split takes a regex, and a bare | would split
            // between every character. "url|id" yields an image URL and an id; a value without |
            // yields only the URL and leaves wxId null.
            String[] parts = contactInfo.split("\\|");
            String imgUrl = parts[0];
            ImageLoader.load(qrImage, Uri.parse(imgUrl));
            if (parts.length > 1) {
                wxId = parts[1];
                wxText.setText(wxId + "");
            }
        }
    }

    /**
     * Null unless the config had a second part; the copy action checks it before use.
     */
    private String wxId;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy:
                if (StringUtils.isNotEmpty(wxId)) {
                    ViewUtils.copyToClipboard(wxId, context);
                    ToastUtils.show(context, "已复制到剪贴板");
                }
                break;
            case R.id.tv_open:
                if (AppConfigManager.getInstance().isWeChatInstalled(context)) {
                    AppConfigManager.getInstance().launchWeChat(context);
                } else {
                    ToastUtils.show(context, "请先安装微信");
                }
                dismiss();
                break;
        }
    }
}
