/*
 * Fills a vertical banner in which each page shows its tasks as one horizontal row of equal-width
 * cells. getView inflates the row for a banner view. setItem then rebuilds that row's cells from a
 * page: each task gets a logo, a one-line title and a red reward text. Tapping a cell passes the
 * task's jumpData to JumpManager.
 */
package com.belnelin.ttqw.newyearactivity.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.sign.TaskTuiListEntity;
import com.belnelin.ttqw.manager.JumpManager;
import com.taobao.library.BaseBannerAdapter;
import com.taobao.library.VerticalBannerView;

import java.util.List;

/**
 * Recommended tasks on the New Year landing page. Each banner page is a TaskTuiListEntity holding
 * up to four tasks in its list, shown side by side; a tap opens the task.
 */
public class TaskBannerAdapter extends BaseBannerAdapter<TaskTuiListEntity> {
    /**
     * Serves as the context for inflating and creating every view, and as the activity each cell's
     * tap is passed to.
     */
    private final Activity activity;

    public TaskBannerAdapter(Activity activity, List<TaskTuiListEntity> pages) {
        super(pages);
        this.activity = activity;
    }

    @Override
    public View getView(VerticalBannerView parent) {
        // The layout's root must be a LinearLayout, because setItem casts the view to one.
        return LayoutInflater.from(activity).inflate(R.layout.item_new_year_banner_task, parent, false);
    }

    @Override
    public void setItem(View view, TaskTuiListEntity page) {
        LinearLayout row = (LinearLayout) view;
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Clears the cells of any page shown earlier in this view, so a reused view holds only the
        // current page's tasks.
        row.removeAllViews();
        // A page with a null list is left as an empty row.
        if (page.list == null) {
            return;
        }
        // A 48 dp logo edge converted to pixels and truncated: at density 2.75 it is 132.
        int logoSize = (int) (48 * activity.getResources().getDisplayMetrics().density);
        for (TaskTuiListEntity task : page.list) {
            LinearLayout cell = new LinearLayout(activity);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView logoImage = new ImageView(activity);
            cell.addView(logoImage, new LinearLayout.LayoutParams(logoSize, logoSize));
            TextView titleText = new TextView(activity);
            titleText.setSingleLine(true);
            cell.addView(titleText);
            TextView rewardText = new TextView(activity);
            rewardText.setTextColor(Color.RED);
            cell.addView(rewardText);
            // With no logo URL, the image view stays blank.
            if (StringUtil.isNotEmpty(task.logo)) {
                ImageLoader.load(logoImage, Uri.parse(task.logo));
            }
            titleText.setText(task.title);
            // Without a step, the reward text stays empty. Otherwise reward plus addition (for
            // example 1.5 and 0.5 give 2.0) goes to StringUtil.formatDecimal with 2 and is shown
            // after a plus sign.
            if (task.step != null) {
                rewardText.setText(String.format("+%s元", StringUtil.formatDecimal(task.step.reward + task.step.addition, 2)));
            }
            cell.setOnClickListener(v -> JumpManager.getInstance().jumpByJsonWithLogin(activity, task.jumpData, ""));
            // Zero width with weight 1 splits the row evenly: four cells each get a quarter, two
            // cells each get half.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
