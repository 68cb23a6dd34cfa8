/*
 * Chooses which pushed task to show next from a server list. It rotates through a small window
 * while respecting each task's show limit and any temporary hide. loadPushTasks resets the
 * cursors, fetches the list and restores a saved hide record (per-ad show counts, hide expiry
 * times and the last shown ad), then notifies the listener. nextPushTask fills a window of up to
 * circleCount eligible tasks, re-filters it at the start of each round and returns the task at a
 * circular cursor. hideTask and the picking path share that record, which is rewritten as JSON
 * under one preference key after each change.
 */
package com.belnelin.ttqw.business;

import android.app.Activity;
import android.text.TextUtils;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.entity.task.TaskPushEntity;
import com.belnelin.ttqw.entity.task.TaskPushHideEntity;
import com.belnelin.ttqw.http.request.ad.RGetPushTaskRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.TaskPushHideResult;
import com.belnelin.ttqw.http.result.task.TaskPushListResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.util.RequestSender;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PushTaskSelector {

    // 任务推送的选择器
    private Activity activity;
    private PushTaskListener listener;

    // 每轮循环中的任务数量
    private int circleCount = 7;

    /**
     * Holds the full list from the last successful load, in server order. It is replaced with an
     * empty list when a load starts, so calls made before the response arrives see no tasks.
     */
    private List<TaskPushEntity> pushTasks;
    /**
     * The current window. It holds at most circleCount tasks and shrinks only when it is
     * re-filtered at the start of a round.
     */
    private List<TaskPushEntity> selectedTasks;

    /**
     * Next position in pushTasks to consider for the window. It only moves forward within one
     * load, so a task that leaves the window is not considered again until the next load.
     */
    private int pushIndex;
    /**
     * Circular cursor into selectedTasks; the value 0 marks the start of a round.
     */
    private int circleIndex;

    // 从配置中获取，默认5分钟不重复推荐
    private int hideMillis = 5 * 60 * 1000;

    // 最近一次选择的任务、隐藏信息
    private TaskPushHideResult hideRecord;

    // 是否检查最后一条ad
    private boolean needLastAdIdCheck = true;

    public PushTaskSelector(Activity activity, PushTaskListener listener) {
        this.activity = activity;
        this.listener = listener;

        // Unparseable config values are ignored and the defaults stay. For example, "10" for
        // pushTaskHideMinute gives 600000 ms, while "abc" keeps 5 minutes.
        String configValue = AppConfigManager.getInstance().getString("pushTaskCircleCount");
        if (!TextUtils.isEmpty(configValue)) {
            try {
                circleCount = Integer.valueOf(configValue);
            } catch (Exception ignored) {
            }
        }

        configValue = AppConfigManager.getInstance().getString("pushTaskHideMinute");
        if (!TextUtils.isEmpty(configValue)) {
            try {
                hideMillis = Integer.valueOf(configValue) * 60 * 1000;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A load must succeed before hideTask is called, because hideTask reads hideRecord without
     * checking it for null.
     */
    public void loadPushTasks(int from, int type) {
        pushIndex = 0;
        circleIndex = 0;
        pushTasks = new ArrayList<>();
        selectedTasks = new ArrayList<>();
        needLastAdIdCheck = true;

        LogUtil.log("打印当前时间请求推荐数据开始", System.currentTimeMillis() + "");
        RGetPushTaskRequest request = new RGetPushTaskRequest(from, type);
        RequestSender.send(request, new com.belnelin.ttqw.http.ResultCallback(activity, TaskPushListResult.class) {
            @Override
            public void onResult(BaseResult result) {
                TaskPushListResult ret = (TaskPushListResult) result;
                // A failed, null or empty result is treated the same way as a request error.
                if (null != ret && ret.isSuccess() && null != ret.data && ret.data.size() > 0) {
                    pushTasks = ret.data;

                    String hides = YdApplication.getInstance().getStringOrEmpty("account_push_hides");
                    if (TextUtils.isEmpty(hides)) {
                        hideRecord = new TaskPushHideResult();
                        hideRecord.data = new ArrayList<>();
                    } else {
                        hideRecord = com.alibaba.fastjson.JSON.parseObject(hides, TaskPushHideResult.class);
                    }

                    // 删除不用的
                    Iterator<TaskPushHideEntity> iterator = hideRecord.data.iterator();
                    // Saved entries for ads that are not in the new list are dropped. The pruned
                    // record is written to storage only on the next save.
                    while (iterator.hasNext()) {
                        TaskPushHideEntity item = iterator.next();
                        if (null == findPushTask(item.adId)) {
                            iterator.remove();
                        }
                    }

                    listener.onTasksReady();
                } else {
                    ToastUtils.show(activity, "操作失败..");
                    listener.onTasksFailed();
                }
            }

            @Override
            public void onError() {
                ToastUtils.show(activity, "操作失败...");
                listener.onTasksFailed();
            }

            @Override
            public void onFinish() {
                LogUtil.log("打印当前时间请求推荐数据开始", System.currentTimeMillis() + "");
            }
        });
    }

    public void hideTask(int adId, boolean hideForOneDay) {
        // A one-day hide is 86,400,000 ms; otherwise the configured hideMillis applies. In both
        // cases the saved show count restarts at 0, so once the hide expires the task can be shown
        // its full weight again.
        long time = hideForOneDay ? 1000 * 3600 * 24 : hideMillis;
        TaskPushHideEntity find = null;
        for (TaskPushHideEntity item : hideRecord.data) {
            if (adId == item.adId) {
                find = item;
                find.disposeAt = System.currentTimeMillis() + time;
                find.weightUsed = 0;
                break;
            }
        }
        if (null == find) {
            find = new TaskPushHideEntity();
            find.adId = adId;
            find.disposeAt = System.currentTimeMillis() + time;
            find.weightUsed = 0;
            hideRecord.data.add(find);
        }
        // The whole record, including lastAdId, is rewritten on every call.
        String hidesJson = com.alibaba.fastjson.JSON.toJSONString(hideRecord);
        YdApplication.getInstance().commitString("account_push_hides", hidesJson);
    }

    /**
     * Sets the saved show count without touching the hide expiry. A newly created entry gets no
     * expiry set here.
     */
    private void updateHideWeight(int adId, int weight) {
        TaskPushHideEntity find = null;
        for (TaskPushHideEntity item : hideRecord.data) {
            if (adId == item.adId) {
                find = item;
                find.weightUsed = weight;
                break;
            }
        }
        if (null == find) {
            find = new TaskPushHideEntity();
            find.adId = adId;
            find.weightUsed = weight;
            hideRecord.data.add(find);
        }
        String hidesJson = com.alibaba.fastjson.JSON.toJSONString(hideRecord);
        YdApplication.getInstance().commitString("account_push_hides", hidesJson);
    }

    private TaskPushEntity findPushTask(int adId) {
        for (int i = 0; i < pushTasks.size(); i++) {
            if (adId == pushTasks.get(i).adId)
                return pushTasks.get(i);
        }

        return null;
    }

    private TaskPushHideEntity findHideRecord(int adId) {
        if (null == hideRecord || null == hideRecord.data) {
            return null;
        }

        for (int i = 0; i < hideRecord.data.size(); i++) {
            if (adId == hideRecord.data.get(i).adId)
                return hideRecord.data.get(i);
        }

        return null;
    }

    /**
     * A task counts as hidden only while its disposeAt lies in the future. Expired entries stay in
     * the record but no longer hide anything.
     */
    private boolean isHidden(int adId) {
        if (null == hideRecord || null == hideRecord.data) {
            return false;
        }

        for (TaskPushHideEntity item : hideRecord.data) {
            if (adId == item.adId && item.disposeAt > System.currentTimeMillis()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns one task per call, rotating through the window, or returns null when no eligible
     * task is left.
     */
    public TaskPushEntity nextPushTask() {
        // 取出circleCount个，符合规则的任务
        while (selectedTasks.size() < circleCount && pushIndex < pushTasks.size()) {
            TaskPushEntity item = pushTasks.get(pushIndex);
            // A task is skipped if its in-memory count has already reached its weight. Saved
            // counts are only merged in during the re-filter below.
            if (!isHidden(item.adId) && item.weightUsed < item.weight)
                selectedTasks.add(item);

            pushIndex++;
        }

        // 环形位置在起点时，进行重新过滤
        if (circleIndex == 0) {
            // At the start of a round, hidden tasks leave the window and each remaining task takes
            // its saved show count. A task that has reached its weight is hidden for hideMillis
            // and removed; for example, weight 3 with a saved count of 3.
            Iterator<TaskPushEntity> it = selectedTasks.iterator();
            while (it.hasNext()) {
                TaskPushEntity item = it.next();
                LogUtil.log("pushTaskCheck", item.adId + " " + item.weightUsed + " " + item.weight + " " + isHidden(item.adId));
                if (isHidden(item.adId)) {
                    LogUtil.log("pushTaskHidden", item.adId+"");
                    it.remove();
                } else {
                    TaskPushHideEntity find = findHideRecord(item.adId);
                    if (null != find) {
                        item.weightUsed = find.weightUsed;
                    }

                    LogUtil.log("pushTaskWeight", item.adId + " " + item.weightUsed + " " + item.weight);

                    if (item.weightUsed >= item.weight) {
                        hideTask(item.adId, false);
                        it.remove();
                    }
                }
            }
        }

        // 再次填充selectedTasks
        while (selectedTasks.size() < circleCount && pushIndex < pushTasks.size()) {
            // The refill replaces removed tasks with ones from further along pushTasks, keeping
            // the window at circleCount while candidates remain.
            TaskPushEntity item = pushTasks.get(pushIndex);
            if (!isHidden(item.adId) && item.weightUsed < item.weight)
                selectedTasks.add(item);

            pushIndex++;
        }

        LogUtil.log("jjjwithLastAdId", needLastAdIdCheck + "");

        // 第一次环形队列位置应指向最近一条，即记录的那条+1
        if (needLastAdIdCheck) {
            // Only the first call after a load resumes after the last shown ad. With window A,B,C
            // and lastAdId B, the cursor becomes 2 and C is returned; with lastAdId C, it wraps to
            // 0. The check stays armed while no lastAdId is saved, and it is disarmed even if the
            // saved ad is not in the window.
            if (null != hideRecord && hideRecord.lastAdId > 0) {
                for (int i = 0; i < selectedTasks.size(); i++) {
                    if (selectedTasks.get(i).adId == hideRecord.lastAdId) {
                        circleIndex = i + 1;
                        if (circleIndex > (selectedTasks.size() - 1)) {
                            circleIndex = 0;
                        }
                        break;
                    }
                }

                needLastAdIdCheck = false;
            }
        }

        LogUtil.log("jjjcircleIndex位置", circleIndex+"");

        TaskPushEntity item = null;
        // An empty window yields null.
        if (circleIndex < selectedTasks.size()) {
            item = selectedTasks.get(circleIndex);
            // The saved count takes priority over the in-memory one: a saved 1 becomes 2, so
            // counts carry across loads.
            TaskPushHideEntity find = findHideRecord(item.adId);
            if (null == find) {
                item.weightUsed++;
            } else {
                item.weightUsed = find.weightUsed + 1;
            }

            updateHideWeight(item.adId, item.weightUsed);

            // Reaching the weight hides the task immediately and resets its saved count to 0. The
            // task stays in the window until the next round start removes it as hidden.
            if (item.weightUsed >= item.weight)
                hideTask(item.adId, false);

            Iterator<TaskPushEntity> it = selectedTasks.iterator();
            String windowAdIds = "";
            while (it.hasNext()) {
                windowAdIds = windowAdIds + "," + it.next().adId;
            }
            // Debug text stored on the task: window size, counts, both cursors and the window's
            // ids, each preceded by a comma.
            item.aaa = selectedTasks.size() + " adId" + item.adId + " 已出现" + item.weightUsed + " 可出现次数" + item.weight + " pushIndex" + pushIndex + " circleIndex" + circleIndex + " aaaa" + windowAdIds;
            LogUtil.log("pushTaskPicked", item.aaa);

            // Advances the cursor and wraps it: with 3 tasks, cursor 2 becomes 0 and a new round
            // begins.
            circleIndex++;
            if (circleIndex > (selectedTasks.size() - 1)) {
                circleIndex = 0;
            }
        }

        // Saving lastAdId lets a later load resume the rotation just after this task.
        if (null != item && null != hideRecord) {
            hideRecord.lastAdId = item.adId;
            String hidesJson = com.alibaba.fastjson.JSON.toJSONString(hideRecord);
            YdApplication.getInstance().commitString("account_push_hides", hidesJson);
        }

        return item;
    }

    /**
     * Reports the outcome of loadPushTasks.
     */
    public interface PushTaskListener {
        void onTasksReady();

        void onTasksFailed();
    }
}
