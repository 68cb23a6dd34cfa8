/*
 * Draws a horizontal step indicator with BaseQuickAdapter, inflating include_task_step_top for
 * each item. Each step sets its title and the selected state of its icon, label and left/right
 * connectors from the entity's flags. The first step hides its left connector and the last hides
 * its right one, so the bar has no loose ends.
 */
package com.belnelin.ttqw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.TaskStepStatusEntity;

public class TaskStepStatusAdapter extends BaseQuickAdapter<TaskStepStatusEntity, BaseViewHolder> {

    public TaskStepStatusAdapter() {
        super(R.layout.include_task_step_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskStepStatusEntity item) {
        int position = helper.getLayoutPosition();

        View leftV = helper.findView(R.id.view_left);
        View rightV = helper.findView(R.id.view_right);
        ImageView imgStep = helper.findView(R.id.img_step);
        TextView tvStep = helper.findView(R.id.tv_step);
        // If the layout lacks any of these views, the row is left unbound.
        if (leftV == null || imgStep == null || rightV == null || tvStep == null) {
            return;
        }

        imgStep.setSelected(item.isSelect);
        tvStep.setSelected(item.isSelect);
        leftV.setSelected(item.leftSelect);
        rightV.setSelected(item.rightSelect);

        // INVISIBLE keeps the spacing even. A one-item list hides both connectors.
        leftV.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        rightV.setVisibility(position == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);
        tvStep.setText(item.stepTitle);
    }
}
