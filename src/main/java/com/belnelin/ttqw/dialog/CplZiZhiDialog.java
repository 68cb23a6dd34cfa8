/*
 * Turns a CPL game's licence entity into a single block of text for PromptDialog. The constructor
 * fixes the title and button, and each setData call replaces the body.
 */
package com.belnelin.ttqw.dialog;

import android.app.Activity;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.entity.CplZiZhiEntity;
import com.belnelin.ttqw.entity.CplZiZhiListEntity;
import com.jaltetix.comm_dealer.util.StringUtils;

/**
 * The licence facts of a CPL game: name, version, permissions and the listed items.
 */
public class CplZiZhiDialog extends PromptDialog {
    public CplZiZhiDialog(Activity activity, EmptyRetryCallback callback) {
        super(activity, callback);
        title = "游戏资质";
        okText = "知道了";
    }

    /**
     * Name and version lines are always written, each passed through StringUtils.nonNull. The two
     * optional lines appear only when not empty, followed by one "name：value" line per list item.
     * Null data gives an empty body.
     */
    public void setData(CplZiZhiEntity data) {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            sb.append("游戏名称：").append(StringUtils.nonNull(data.gameName))
                    .append("\n版本号：").append(StringUtils.nonNull(data.gameVersion));
            if (StringUtils.isNotEmpty(data.appAuthority)) {
                sb.append("\n应用权限：").append(data.appAuthority);
            }
            if (StringUtils.isNotEmpty(data.privacyAuthorityUrl)) {
                sb.append("\n隐私政策：").append(data.privacyAuthorityUrl);
            }
            if (data.infoList != null) {
                for (CplZiZhiListEntity item : data.infoList) {
                    sb.append('\n').append(StringUtils.nonNull(item.name)).append("：").append(StringUtils.nonNull(item.value));
                }
            }
        }
        // setContent also updates the shown text if the view is already inflated, so setData works
        // before or after the dialog is shown.
        setContent(sb.toString());
    }
}
