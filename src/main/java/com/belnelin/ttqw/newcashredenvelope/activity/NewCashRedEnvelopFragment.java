/*
 * Shows the user's cash red envelopes as a chat-style list and opens a claim dialog for an
 * envelope based on its type and status. onEnvelopesLoaded refills the shared envelopes list after
 * each server load and then auto-opens a dialog for the last entry. Item clicks go through the
 * same type and status choice. Video-task envelopes count watched reward ads in a persisted
 * counter: the ad callbacks increment it, and a successful claim resets it to zero.
 * awaitingRewardAd and pendingEnvelope carry state across a trip to an ad, so that onResume
 * reopens the video dialog instead of reloading.
 */
package com.belnelin.ttqw.newcashredenvelope.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.FragmentNewCashRedEnvelopBinding;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.newcashredenvelope.adapter.ChatRedEnvelopeAdapter;
import com.belnelin.ttqw.newcashredenvelope.listener.EnvelopeActionListener;
import com.belnelin.ttqw.newcashredenvelope.ad.RewardVideoManager;
import com.belnelin.ttqw.newcashredenvelope.dialog.CashAmountDialog;
import com.belnelin.ttqw.newcashredenvelope.dialog.CashProcessDialog;
import com.belnelin.ttqw.newcashredenvelope.dialog.TaskRewardDialog;
import com.belnelin.ttqw.newcashredenvelope.dialog.VideoTaskDialog;
import com.belnelin.ttqw.newcashredenvelope.ylh.NewCashRewardVideoManager;
import com.belnelin.ttqw.newcashredenvelope.entity.NewCashRedEnvelopeEntity;

import java.util.ArrayList;
import java.util.List;

public class NewCashRedEnvelopFragment extends BaseFragment {

    private FragmentNewCashRedEnvelopBinding binding;
    private CashAmountDialog newUserDialog;
    private TaskRewardDialog taskDialog;
    private VideoTaskDialog videoTaskDialog;
    private CashProcessDialog resultDialog;
    /**
     * The adapter is built with this same list, so onEnvelopesLoaded refills it in place with
     * clear and addAll and then notifies the adapter, rather than assigning a new list.
     */
    private List<NewCashRedEnvelopeEntity> envelopes;
    private ChatRedEnvelopeAdapter adapter;
    /**
     * Set just before a reward ad is shown from the video task dialog. onResume reads it once and
     * clears it.
     */
    private boolean awaitingRewardAd = false;
    /**
     * The envelope whose video dialog started the ad. onResume reopens that dialog for it.
     */
    private NewCashRedEnvelopeEntity pendingEnvelope;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentNewCashRedEnvelopBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        visibleToUser = true;
        EventTracker.logEvent(activity, "um_new_cash_redenvelope_actiivty_page");
        EventTracker.logEvent(activity, "um_new_cash_red_envelope_activity_show");
        initData();
        registerRewardAds();
    }

    @Override
    protected void initData() {
        super.initData();
        binding.vTitle.setTitle("\u54de\u54de\u798f\u5229\u5b98");
        bindListeners();
        initEnvelopeList();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a return from a reward ad, the video dialog is reopened so it can show the updated ad
        // count, and no reload happens. Every other resume, including the first one after
        // creation, reloads the list from the server.
        if (awaitingRewardAd) {
            awaitingRewardAd = false;
            if (pendingEnvelope != null) {
                showVideoTaskDialog(pendingEnvelope);
            }
        } else {
            reloadEnvelopes();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the callbacks on both ad singletons so they stop calling into this fragment once
        // its view is gone.
        RewardVideoManager.getInstance().setCallback(null);
        NewCashRewardVideoManager.getInstance().setCallback(null);
        super.onDestroyView();
    }

    private void bindListeners() {
        binding.vTitle.setListener(this::goBack);
        binding.tvHistory.setOnClickListener(this::onActionClick);
        binding.vTitle.setRefreshListener(this::onRefreshClick);
    }

    private void goBack() {
        activity.onBackPressed();
    }

    private void onActionClick(View v) {
        JumpManager.getInstance().openCashRecord(activity);
    }

    private void onRefreshClick(View v) {
        reloadEnvelopes();
    }

    private void initEnvelopeList() {
        envelopes = new ArrayList<>();
    }

    private void initRecyclerView() {
        adapter = new ChatRedEnvelopeAdapter(envelopes, activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.rvChat.setLayoutManager(layoutManager);
        binding.rvChat.setAdapter(adapter);
        adapter.setListener(new ChatRedEnvelopeAdapter.ChatItemListener() {
            @Override
            public void onItemClick(int position, NewCashRedEnvelopeEntity item) {
                // Envelopes with status 2 ignore clicks, and only types 2 and 3 react. For type 3,
                // status 0 always opens the task dialog. Any other status opens the video dialog
                // when videoNum is positive and the task dialog otherwise. Example: type 3, status
                // 1, videoNum 3 opens the video dialog.
                if (item == null || item.status == 2) return;
                if (item.type == 2) {
                    showRewardDialog(item);
                } else if (item.type == 3) {
                    if (item.status == 0) {
                        if (item.sort == 2) {
                            EventTracker.logEvent(activity, "um_new_cash_two_click_open");
                        }
                        showTaskDialog(item);
                    } else {
                        if (item.videoNum > 0) {
                            showVideoTaskDialog(item);
                        } else {
                            showTaskDialog(item);
                        }
                    }
                }
            }

            @Override
            public void onButtonClick() {
                // Sends a refresh broadcast for other screens to handle, then closes this screen.
                activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_cpl_refresh"));
                activity.finish();
            }
        });
    }

    private void reloadEnvelopes() {
        fetchEnvelopes();
    }

    private void fetchEnvelopes() {
        // This progress overload of showTaskDialog is paired with dismissTaskDialog at the start
        // of onEnvelopesLoaded.
        showTaskDialog(activity);
        AppRequests.loadCashRedEnvelopeList(activity, list -> onEnvelopesLoaded(list));
    }

    private void onEnvelopesLoaded(List<NewCashRedEnvelopeEntity> list) {
        dismissTaskDialog();
        // A null or empty result keeps the previous list and opens nothing.
        if (list == null || list.size() <= 0) return;
        if (envelopes != null) {
            if (envelopes.size() > 0) {
                envelopes.clear();
            }
            envelopes.addAll(list);
            adapter.notifyDataSetChanged();
            // Scrolls to the last entry, the same envelope the logic below may auto-open.
            binding.rvChat.scrollToPosition(envelopes.size() - 1);
        }
        // Logs one event or the other depending on whether any loaded envelope has roleType 1.
        if (!hasNewUserRole()) {
            EventTracker.logEvent(activity, "um_new_cash_redenvelope_actiivty_one_noopen");
        } else {
            EventTracker.logEvent(activity, "um_new_cash_redenvelope_actiivty_one_open");
        }
        // Auto-opens a dialog only for a last entry of type 3 whose status is not 2. Status 0
        // opens the task dialog; otherwise videoNum 0 opens the task dialog and any other value
        // opens the video dialog. A last entry of type 2 is never auto-opened.
        if (list.get(list.size() - 1).status != 2) {
            if (list.get(list.size() - 1).type == 3) {
                if (list.get(list.size() - 1).status == 0) {
                    if (list.get(list.size() - 1).sort == 2) {
                        EventTracker.logEvent(activity, "um_new_cash_two_auto_open");
                    }
                    showTaskDialog(list.get(list.size() - 1));
                } else if (list.get(list.size() - 1).videoNum == 0) {
                    showTaskDialog(list.get(list.size() - 1));
                } else {
                    showVideoTaskDialog(list.get(list.size() - 1));
                }
            }
        }
    }

    private void registerRewardAds() {
        // Initializes and preloads the primary reward ad before registering the callback that
        // counts completed views.
        RewardVideoManager.getInstance().initAdManager();
        RewardVideoManager.getInstance().loadAd();
        RewardVideoManager.getInstance().setCallback(new RewardVideoManager.RewardCallback() {
            @Override
            public void onAdRewarded(String type) {
                // Only rewards whose type string matches this page are counted. The first counted
                // view, when no envelope has roleType 1, also logs a completion event.
                if ("新人现金红包".equals(type)) {
                    int videoCnt = YdApplication.getInstance().getInt("sp_new_cash_red_envelope_video_local", 0);
                    if (videoCnt == 0) {
                        if (!hasNewUserRole()) {
                            EventTracker.logEvent(activity, "um_new_cash_redenvelope_actiivty_one_ad_finish_one");
                        }
                    }
                    videoCnt++;
                    // The count lives in the application's key-value store, so it survives leaving
                    // the screen for the ad. It is read again when the video dialog reopens.
                    YdApplication.getInstance().commitInt("sp_new_cash_red_envelope_video_local", videoCnt);
                }
            }

            @Override
            public void onAdError(String type, int code, String message) {
                // When the primary ad fails, a second ad manager is loaded. Its callback adds to
                // the same counter whenever its type string matches.
                NewCashRewardVideoManager.getInstance().loadAd(activity);
                NewCashRewardVideoManager.getInstance().setCallback((s1, isReward, info) -> {
                    if ("优量汇新人现金红包".equals(s1)) {
                        int localNum = YdApplication.getInstance().getInt("sp_new_cash_red_envelope_video_local", 0);
                        if (!hasNewUserRole()) {
                            EventTracker.logEvent(activity, "um_new_cash_redenvelope_actiivty_one_ad_finish_one");
                        }
                        localNum++;
                        YdApplication.getInstance().commitInt("sp_new_cash_red_envelope_video_local", localNum);
                    }
                });

            }
        });

    }

    private void showRewardDialog(NewCashRedEnvelopeEntity envelope) {
        if (newUserDialog == null) {
            newUserDialog = new CashAmountDialog(activity, new EmptyRetryCallback() {
                @Override
                public void onRetry() {
                }

                @Override
                public void onEmpty() {
                    activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_everyday_hongbao"));
                    activity.finish();
                }
            });
        }
        // The dialog is not shown while the activity is finishing or when it is already showing.
        // bindEntity runs after show on each actual display.
        if (!activity.isFinishing() && !newUserDialog.isShowing()) {
            newUserDialog.show();
            newUserDialog.bindEntity(envelope);
        }
        // The dismiss listener nulls the field, so the next call builds a fresh dialog whose
        // callback captures the envelope passed to that call.
        newUserDialog.setOnDismissListener(this::onRewardDialogDismissed);
    }

    private void onRewardDialogDismissed(DialogInterface dialog) {
        newUserDialog = null;
    }

    private void showTaskDialog(NewCashRedEnvelopeEntity envelope) {
        if (taskDialog == null) {
            taskDialog = new TaskRewardDialog(activity, new EmptyRetryCallback() {
                @Override
                public void onRetry() {
                }

                @Override
                public void onEmpty() {
                    if (!hasNewUserRole()) {
                        EventTracker.logEvent(activity, "um_new_cash_redenvelope_actiivty_one_dialog_show_click");
                    }
                    // Claims once the task progress reaches the cost. For example, doneNum 3 with
                    // costNum 3 claims, while doneNum 2 opens the status dialog instead. Only sort
                    // 2 envelopes pass a page label to that dialog.
                    if (envelope.doneNum >= envelope.costNum) {
                        claimEnvelopeReward();
                    } else {
                        if (envelope.sort == 2) {
                            showStatusDialog(activity, "新人红包页面", 0,-1);
                        } else {
                            showStatusDialog(activity, "", 0,-1);
                        }
                    }
                }
            });
        }
        if (!activity.isFinishing() && !taskDialog.isShowing()) {
            if (!hasNewUserRole()) {
                EventTracker.logEvent(activity, "um_new_cash_redenvelope_actiivty_one_dialog_show");
            }
            taskDialog.show();
            taskDialog.bindEntity(envelope);
        }
        taskDialog.setOnDismissListener(this::onTaskDialogDismissed);
    }

    private void onTaskDialogDismissed(DialogInterface dialog) {
        taskDialog = null;
    }

    private void showVideoTaskDialog(NewCashRedEnvelopeEntity envelope) {
        // Read once per call and captured by the callback created in this call, so the claim check
        // uses the count as it was when the dialog opened.
        int videoCnt = YdApplication.getInstance().getInt("sp_new_cash_red_envelope_video_local", 0);
        if (videoTaskDialog == null) {
            videoTaskDialog = new VideoTaskDialog(activity, new EmptyRetryCallback() {
                @Override
                public void onRetry() {
                }

                @Override
                public void onEmpty() {
                    if (!hasNewUserRole()) {
                        EventTracker.logEvent(activity, "um_new_cash_redenvelope_actiivty_one_dialog_show_click");
                    }
                    // Both conditions are required. For example, videoCnt 2 with videoNum 3 plays
                    // another ad even when the tasks are done.
                    if (videoCnt >= envelope.videoNum && envelope.doneNum >= envelope.costNum) {
                        claimEnvelopeReward();
                    } else {
                        // Both fields are set before the ad starts, so that onResume afterwards
                        // reopens this dialog instead of reloading the list.
                        awaitingRewardAd = true;
                        pendingEnvelope = envelope;
                        RewardVideoManager.getInstance().showAd(activity);
                    }
                }
            });
        }
        if (!activity.isFinishing() && !videoTaskDialog.isShowing()) {
            if (!hasNewUserRole()) {
                EventTracker.logEvent(activity, "um_new_cash_redenvelope_actiivty_one_dialog_show");
            }
            videoTaskDialog.show();
            videoTaskDialog.bindEntity(envelope, videoCnt);
        }
        videoTaskDialog.setOnDismissListener(this::onVideoTaskDialogDismissed);
    }

    private void onVideoTaskDialogDismissed(DialogInterface dialog) {
        videoTaskDialog = null;
    }

    private void claimEnvelopeReward() {
        // Shows the same progress overload of showTaskDialog used during loading, this time for
        // the claim request.
        showTaskDialog(activity);
        AppRequests.loadCashRedEnvelopeReceive(activity, new EnvelopeActionListener() {
            @Override
            public void onOpen(NewCashRedEnvelopeEntity entity) {
                if (entity != null) {
                    // After a successful claim the ad counter restarts at zero, so the next video
                    // envelope counts its own views.
                    YdApplication.getInstance().commitInt("sp_new_cash_red_envelope_video_local", 0);
                    LogUtil.log("newcash====", "" + entity.lastOne);
                    // lastOne equal to 1 triggers a broadcast asking the floating entry UI to
                    // refresh.
                    if (entity.lastOne == 1) {
                        activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_refresh_new_cash_red_envelope_float_ui"));
                    }
                    showResultDialog(entity);
                }
            }

            @Override
            public void onCancel() {
                // Only the progress indicator is closed on cancel; the list and dialogs stay as
                // they are.
                dismissTaskDialog();
            }
        });
    }

    private void showResultDialog(NewCashRedEnvelopeEntity entity) {
        if (resultDialog == null) {
            resultDialog = new CashProcessDialog(activity, new EmptyRetryCallback() {
                @Override
                public void onRetry() {
                    // Both callbacks reload the list. Through onEnvelopesLoaded, that also
                    // auto-opens the next pending envelope.
                    reloadEnvelopes();
                }

                @Override
                public void onEmpty() {
                    reloadEnvelopes();
                }
            });
        }
        if (!activity.isFinishing() && !resultDialog.isShowing()) {
            resultDialog.show();
            resultDialog.bindEntity(entity);
        }
        resultDialog.setOnDismissListener(this::onDialogDismiss);

    }

    private void onDialogDismiss(DialogInterface dialog) {
        resultDialog = null;
    }


    /**
     * Returns true as soon as any envelope has roleType 1, and false for a null or empty list. The
     * event logging above uses it to choose between its two variants.
     */
    private boolean hasNewUserRole() {
        if (envelopes != null && envelopes.size() > 0) {
            for (int i = 0; i < envelopes.size(); i++) {
                if (envelopes.get(i).roleType == 1) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }


}
