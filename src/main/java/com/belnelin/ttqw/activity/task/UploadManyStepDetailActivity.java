/*
 * Shows one multi-step screenshot-upload task and drives the user through its current step.
 * onRefresh checks the task status and then loads the task detail. The detail callback sums the
 * step rewards, picks the current step, runs a channel check for install tasks and then calls
 * bindTaskData. That loads the step's bonus into todayRewardText, and refreshViews then fills the
 * header, tips, step tracker and bottom buttons from currentStep's showStatus and the download
 * state. Button clicks, the submit broadcast, the countdown, a permission grant and an expired
 * step on resume all go back through onRefresh. Every view method reads the shared taskEntity,
 * currentStep and currentStepIndex.
 */
package com.belnelin.ttqw.activity.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.hubert.guide.core.Controller;
import com.gyf.immersionbar.ImmersionBar;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.MoneyUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.activity.callback.AdActionCallback;
import com.belnelin.ttqw.activity.callback.DialogCallback;
import com.belnelin.ttqw.activity.callback.DownloadProgressListener;
import com.belnelin.ttqw.activity.callback.GuideListener;
import com.belnelin.ttqw.activity.callback.TicketCallback;
import com.belnelin.ttqw.activity.popup.MoreMenuPopup;
import com.belnelin.ttqw.activity.dialog.GuideDialog;
import com.belnelin.ttqw.adapter.OneStepTaskStepHongBaoAdapter;
import com.belnelin.ttqw.adapter.TaskStepStatusAdapter;
import com.belnelin.ttqw.business.TaskBusiness;
import com.belnelin.ttqw.ad.AdBannerHelper;
import com.belnelin.ttqw.databinding.ActivityUploadManyStepsDetailBinding;
import com.belnelin.ttqw.entity.TaskStepStatusEntity;
import com.belnelin.ttqw.entity.cardticket.CardTomorrowEntity;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.ad.RGetTaskUploadDetailRequest;
import com.belnelin.ttqw.http.request.ad.RReceiveUploadTaskRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.ReceiveTaskResult;
import com.belnelin.ttqw.http.result.task.TaskUploadDetailResult;
import com.belnelin.ttqw.listener.PermissionListener;
import com.belnelin.ttqw.listener.TaskFlowListener;
import com.belnelin.ttqw.manager.AppChannelHelper;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.CountDownHelper;
import com.belnelin.ttqw.manager.DownloadDialogManager;
import com.belnelin.ttqw.manager.DownloadManager;
import com.belnelin.ttqw.manager.GiveUpHelper;
import com.belnelin.ttqw.manager.GuideManager;
import com.belnelin.ttqw.manager.InstallReceiverManager;
import com.belnelin.ttqw.manager.InstallTimeManager;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.manager.PermissionManager;
import com.belnelin.ttqw.manager.PhotoPickerManager;
import com.belnelin.ttqw.manager.UploadFlowManager;
import com.belnelin.ttqw.util.AdDownloadUtil;
import com.belnelin.ttqw.util.DeviceUtil;
import com.belnelin.ttqw.util.HtmlTextUtil;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.util.PageTracker;
import com.belnelin.ttqw.util.RequestSender;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class UploadManyStepDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Log tag for the debug lines written in readIntent and bindTaskData.
	 */
	private final String TAG = "UploadManyStepDetailActivity";
	/**
	 * Task id read from the launching intent, with 0 when the extra is absent. It is sent in the
	 * status check and the detail request, and it is part of the preference key that limits the
	 * guide dialog to once a day.
	 */
	public int taskId;
	/**
	 * The four entries of the progress tracker above the step list. buildStepList recreates them
	 * and setStepSelection sets their highlight flags in place.
	 */
	private List<TaskStepStatusEntity> stepStatusList;

	private TaskStepStatusAdapter stepStatusAdapter;
	private OneStepTaskStepHongBaoAdapter hongBaoAdapter;
	private ActivityUploadManyStepsDetailBinding binding;

	private GuideDialog stepGuideDialog;
	/**
	 * Set on the first bindTaskData so the guide-dialog check runs only once per activity, even
	 * though every refresh binds again.
	 */
	public boolean guideChecked;

	/**
	 * Scroll distance in pixels over which the title bar fades in; it is taken from titleHeight.
	 */
	public int scrollThreshold;
	/**
	 * Whether the opaque title state has been applied. It stops onScrollChanged from setting the
	 * title and status bar again on each scroll event past the threshold.
	 */
	private boolean titleShown;
	public com.app.hubert.guide.core.Controller guideController;
	/**
	 * Set when a later step is restarted locally. While it is set, selectCurrentStep shows a
	 * status -1 step as status 1 after a reload, so the local restart survives a refresh. A
	 * successful upload clears it.
	 */
	private boolean justStarted;
	/**
	 * Formatted sum of step reward, VIP bonus and card bonus, set in updateRewardView. Most state
	 * views show it in the reward line.
	 */
	private String todayRewardText;
	/**
	 * Makes initTrackingOnce report the ad and page status only on the first bind. onResume sends
	 * the same reports again later.
	 */
	private boolean firstLoad = true;
	//多步截图操作逻辑
	//判断当前步是否"未开始",点击开始任务,开始计时
	//当前步未上传,点击上传,=>表示提交
	//其它的,都点击"打开"
	private TaskUploadStepEntity currentStep;
	/**
	 * Index of currentStep in taskEntity.adSteps. The "day N" label shows it plus one. Index 0
	 * enables the countdown and the server-side restart; a later index uses the local restart.
	 */
	private int currentStepIndex;
	/**
	 * Screen that opened this page, read from the intent. finishWithResult sends a broadcast only
	 * for values 1 and 2.
	 */
	private int fromPage;
	/**
	 * Set to the install-tip view in initViews.
	 */
	TextView installTipsText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here: the binding must exist before any init step, readIntent must set
		// taskId before checkPermissionAndLoad starts the first load, and initScrollThreshold
		// builds the step list before any refresh can use it.
		super.onCreate(savedInstanceState);
		binding = ActivityUploadManyStepsDetailBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		readIntent();
		initScrollThreshold();
		initViews();
		initAdapters();
		initReceiver();
		initHelpers();
		initAd();
		checkPermissionAndLoad();
		initClickListeners();
	}
	private void initScrollThreshold() {
		// titleHeight comes from the base class, so the fade ends once the scroll reaches the
		// title bar's height.
		scrollThreshold = titleHeight;
		// Fills stepStatusList early so setStepSelection never sees a null list, even though
		// updateStepAdapter rebuilds it on every refresh.
		buildStepList();
	}

	private void initReceiver() {
		// The install helper is created, registered and then started. onDestroy calls release on
		// it.
		broadcastHelper = new InstallReceiverManager();
		broadcastHelper.registerReceiver(context);
		broadcastHelper.start(context);
		// The step page's upload screen (TaskUploadItemActivity) reports a submitted step.
		ContextCompat.registerReceiver(this, submitReceiver, new IntentFilter("com.belnelin.ttqw.action_upload_submit"), ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	private final BroadcastReceiver submitReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context c, Intent intent) {
			// A submitted step changes the server state, so the whole task is reloaded rather than
			// patched locally.
			onRefresh();
		}
	};

	/** The current step's page: its upload screen, its sample and the task app's button. */
	private void showStepPage() {
		// The step page gets the step index, the step and the whole task as arguments.
		Bundle args = new Bundle();
		args.putInt("com.belnelin.ttqw.key_index", currentStepIndex);
		args.putSerializable("com.belnelin.ttqw.key_data", currentStep);
		args.putSerializable("com.belnelin.ttqw.key_data2", taskEntity);
		TaskUploadStepFragment page = new TaskUploadStepFragment();
		page.setArguments(args);
		// The fragment in fl_step is replaced on every bind, so each reload shows a fresh page for
		// the current step. commitAllowingStateLoss lets a bind that finishes after the activity's
		// state is saved go ahead without throwing.
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_step, page).commitAllowingStateLoss();
	}

	private void initHelpers() {
		// Stored only so that onDestroy can release it.
		taskStateHelper = new DownloadDialogManager(context);
		// The countdown writes into the top layout's time view and reloads the task through
		// onRefresh when it calls back.
		countDownHelper = new CountDownHelper(binding.includeTaskDetailTopLayout.taskTime, this::onRefresh);
		downloadManager = new DownloadManager(this, new DownloadProgressListener() {
			@Override
			public void onDownloadComplete() {
				// Finishing or cancelling a download changes the download state, which decides the
				// bottom buttons, so the status view is redrawn.
				refreshStatusView();
			}

			@Override
			public void onDownloadStart() {

			}

			@Override
			public void onDownloadCancel() {
				refreshStatusView();
			}

			@Override
			public void onInstallComplete() {
				binding.includeTaskBottomLayout.taskBottomDes.setText(getResources().getString(R.string.task_install_success_tips));
			}

			@Override
			public void onProgress(int i) {
				// Both buttons show the same progress text, whichever one the current state makes
				// visible.
				binding.includeTaskBottomLayout.taskDown.setText("下载中" + i + "%");
				binding.includeTaskBottomLayout.photoOpen.setText("下载中" + i + "%");
				// At 100 the install tip is hidden. Below that it tells the user to come back and
				// tap Open after installing.
				if(i==100) binding.tvInstallTips.setVisibility(View.GONE);
				else {
					binding.tvInstallTips.setVisibility(View.VISIBLE);
					binding.tvInstallTips.setText("安装完成后，请返回这里点<打开>");
				}
			}
		});
	}
	private void readIntent() {
		// The extra keys reuse generic data names: key_data carries the task id and key_data2
		// carries the source page, each defaulting to 0.
		taskId = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
		LogUtil.debug(TAG, "多步截图广告ID=" + taskId);
		fromPage = getIntent().getIntExtra("com.belnelin.ttqw.key_data2", 0);
	}

	protected void initViews() {
		installTipsText = binding.tvInstallTips;
		refreshLayout = binding.srlContent;
		// Pull-to-refresh calls onRefresh on this activity.
		refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
		refreshLayout.setOnRefreshListener(this);

		binding.vTitle.setBackListener(v -> onBackClick(v));
		binding.vTitle.setImgRightClickListener(R.mipmap.ic_task_xiala_white, v -> onRightIconClick(v));

		// The title starts fully transparent. onScrollChanged raises its alpha as the content
		// scrolls.
		binding.vTitle.setColorAlpha(0, true);
		binding.vTitle.setTransStyle();

		// uploadListener drives the loading state and the post-upload dialog. toastListener only
		// shows error messages.
		binding.vTaskItems.setFlowListener(uploadListener, toastListener);
		binding.vTaskItems.setPhotoSelectFinishListener(list -> onPhotosSelected(list));
	}

	private void onBackClick(View v) {
		// The title's back arrow follows the same path as the system back key, so the exit guide
		// and the source broadcast apply to both.
		onBackPressed();
	}

	private void onRightIconClick(View v) {
		binding.vTitle.setMenuExpanded(true);
		showMoreMenu(binding.vTitle.getRightView());
	}

	private void onPhotosSelected(List<?> list) {
		// A new photo selection changes the submit button's count text, so the status view is
		// redrawn.
		refreshStatusView();
	}

	private InstallReceiverManager broadcastHelper;
	private DownloadDialogManager taskStateHelper;
	private GiveUpHelper giveUpHelper;
	private MoreMenuPopup moreMenu;
	private CountDownHelper countDownHelper;
	private DownloadManager downloadManager;
	/**
	 * Created on the first successful upload and reused after that. onDestroy releases it.
	 */
	private UploadFlowManager shareDialog;
	private TaskEntity taskEntity;
	/**
	 * Sum of all step rewards as text, built in requestTaskDetail and shown in the reward summary.
	 */
	private String totalReward;
	private final TaskFlowListener uploadListener = new TaskFlowListener() {
		@Override
		public void onStart() {
			// Shows the loading indicator while the task item view runs its flow. onError and
			// onFinish hide it again.
			showLoading();
		}

		@Override
		public void onError(String msg) {
			ToastUtil2.show(baseContext, msg);
			hideLoading();
		}

		@Override
		public void onSuccess(String msg, String logoUrl) {
			// A completed upload means the local restart of a later step is over, so the reload
			// may show the server status again.
			justStarted = false;
			onRefresh();
			if (shareDialog == null) {
				shareDialog = new UploadFlowManager(context);
			}
			// The flow manager reports its own loading through the callback, which maps true and
			// false onto showLoading and hideLoading.
			shareDialog.process(msg, flag -> onFlowLoading(flag));
			shareDialog.setCancelable(true);
			shareDialog.setCanceledOnTouchOutside(true);
		}

		private void onFlowLoading(boolean b) {
			if (b) {
				showLoading();
			} else {
				hideLoading();
			}
		}

		@Override
		public void onFinish() {
			hideLoading();
		}
	};
	private final TaskFlowListener toastListener = new TaskFlowListener() {
		@Override
		public void onStart() {

		}

		@Override
		public void onError(String msg) {
			// Only errors from this listener reach the user; all other callbacks are ignored.
			ToastUtil2.show(baseContext, msg);
		}

		@Override
		public void onSuccess(String msg, String logoUrl) {

		}

		@Override
		public void onFinish() {

		}
	};

	private void initAdapters() {
		stepStatusAdapter = new TaskStepStatusAdapter();
		// The status tracker sits in the top layout; the per-step reward list sits in the tips
		// section.
		binding.includeTaskDetailTopLayout.stepList.setAdapter(stepStatusAdapter);
		hongBaoAdapter = new OneStepTaskStepHongBaoAdapter();
		binding.includeTaskBikan.stepRecyclerView.setAdapter(hongBaoAdapter);
	}

	private void initAd() {
		adBannerHelper = new AdBannerHelper(context);
		// Banner width is the screen width minus 20.
		adBannerHelper.loadBanner(binding.adBanner, "YOUR_AD_SLOT_ID", screenWidth - 20, 0);
	}

	private void checkPermissionAndLoad() {
		// Only channels that need the phone-state check ask for READ_PHONE_STATE. On all other
		// paths the first load starts at once.
		if (AppChannelHelper.needCheckPhoneState()) {
			if (!PermissionManager.getInstance().hasPermissions(context, new String[]{"android.permission.READ_PHONE_STATE"})) {
				PermissionManager.getInstance().requestPermissions(context, getResources().getString(R.string.task_permission_notify), new PermissionListener() {
					@Override
					public void onGranted() {
						if (broadcastHelper != null) {
							// After the grant the install helper is updated before the first load.
							broadcastHelper.update(context, true, null);
						}
						onRefresh();
					}

					@Override
					public void onDenied() {
						// Without the permission on such a channel the page closes instead of
						// loading.
						finish();
					}
				}, "android.permission.READ_PHONE_STATE");
			} else {
				onRefresh();
			}
		} else {
			onRefresh();
		}
	}

	private void initClickListeners() {
		binding.includeTaskBottomLayout.taskDown.setOnClickListener(v -> onActionClick(v));
		binding.includeTaskBottomLayout.photoOpen.setOnClickListener(v -> onInstallClick(v));
		binding.includeTaskBottomLayout.photoStatus.setOnClickListener(v -> onPhotoClick(v));
		// The cast picks NestedScrollView's listener type for the lambda.
		binding.vScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, x, y, oldX, oldY) ->
				onScrollChanged(scrollView, x, y, oldX, oldY));
	}

	private void onActionClick(View v) {
		// The main bottom button's action depends on task type and step status; see
		// startOrUploadStep.
		startOrUploadStep();
	}

	private void onInstallClick(View v) {
		// The Open button hands over to the download manager, which acts on its current state.
		downloadManager.performAction();
	}

	private void onPhotoClick(View v) {
		// The photo button submits the selected screenshots through the task item view.
		binding.vTaskItems.submit();
	}

	private void onScrollChanged(NestedScrollView svMain, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		if (scrollY < scrollThreshold) {
			// Alpha grows in proportion to the scroll. With a threshold of 200 and scrollY 100,
			// alpha = 100 * 255 / 200 = 127 in integer math. This branch runs on every event below
			// the threshold and sets up the light status bar each time.
			int alpha = scrollY * 255 / scrollThreshold;
			titleShown = false;
			binding.vTitle.setTitle("");
			binding.vTitle.setColorAlpha(alpha, true, R.mipmap.ic_task_xiala_white);
			ImmersionBar.with(context).transparentStatusBar().flymeOSStatusBarFontColor(R.color.white).fullScreen(true).navigationBarColor(R.color.white).init();
		} else if (!titleShown) {
			titleShown = true;
			if (taskEntity != null) binding.vTitle.setTitle(taskEntity.title);
			binding.vTitle.setColorAlpha(255, false, R.mipmap.ic_task_xiala_hui);
			ImmersionBar.with(context).transparentStatusBar().statusBarDarkFont(true, 0.5f).flymeOSStatusBarFontColor(R.color.black).fullScreen(true).navigationBarColor(R.color.white).init();
		}
	}

	private void showMoreMenu(View anchor) {
		// A new popup is shown only when none is open. Both an item click and a dismiss clear
		// moreMenu, so the next tap builds it again.
		if (moreMenu == null) {
			// The flag is true when no task has loaded yet or when the application has no strategy
			// URL for the task's aimType. It is passed to the popup as is.
			boolean hasTutorial = taskEntity == null || StringUtil.isEmpty(YdApplication.getInstance().getStrategyUrl(taskEntity.aimType));
			moreMenu = new MoreMenuPopup(context, false, hasTutorial, false, view -> onMenuItemClick(view));
			moreMenu.showAtLocation(anchor, Gravity.END | Gravity.TOP,
					ScreenUtil.dpToPx(context, 10), ScreenUtil.dpToPx(context, 68));
			moreMenu.setOnDismissListener(() -> onMenuDismissed());
		}
	}

	private void onMenuItemClick(View view) {
		// The background alpha is restored and the popup closed before the chosen action runs, so
		// the new screen or dialog opens over a normal window.
		moreMenu.setBackgroundAlpha(context, 1f);
		moreMenu.dismiss();
		moreMenu = null;
		binding.vTitle.setMenuExpanded(false);
		if (view.getId() == R.id.tv_kefu) {
			JumpManager.getInstance().openCustomerService(context);
		} else if (view.getId() == R.id.tv_gonglue) {
			// This reads taskEntity.aimType, so it depends on a loaded task.
			JumpManager.getInstance().openStrategy(context, YdApplication.getInstance().getStrategyUrl(taskEntity.aimType));
		} else if (view.getId() == R.id.tv_fangqi) {
			if (giveUpHelper == null) {
				// The give-up helper is created on first use with the current taskId and reused
				// after that.
				giveUpHelper = new GiveUpHelper(context, taskId);
			}
			giveUpHelper.giveUp();
		}
	}

	private void onMenuDismissed() {
		moreMenu.setBackgroundAlpha(context, 1f);
		moreMenu.dismiss();
		moreMenu = null;
		binding.vTitle.setMenuExpanded(false);
	}

	@Override
	public void onRefresh() {
		// page is a base-class field; each refresh resets it to 1.
		page = 1;

		// The detail is requested only after the task status check succeeds. A failed check leaves
		// the page as it is, with no message.
		ConfigManager2.getInstance().checkTaskStatus(context, taskId, true, new AdActionCallback() {
			@Override
			public void onSuccess() {
				requestTaskDetail();
			}

			@Override
			public void onFailure(String errorMsg) {
			}
		});
	}

	private void requestTaskDetail() {
		RGetTaskUploadDetailRequest request = new RGetTaskUploadDetailRequest(taskId);
		RequestSender.send(request, new HttpCallback(baseContext, TaskUploadDetailResult.class) {
			@Override
			public void onSuccess(BaseResult result) {
				TaskUploadDetailResult taskDetailResult = (TaskUploadDetailResult) result;
				if (taskDetailResult != null && taskDetailResult.isSuccess() && taskDetailResult.data != null) {
					taskEntity = taskDetailResult.data;
					// Step rewards are added up as BigDecimal values built from float. For
					// example, 1.5 and 2.25 give 3.75.
					BigDecimal big = new BigDecimal(0);
					// A missing or empty step list returns before the totals and step selection.
					// totalReward and currentStep then keep their earlier values, and onFinish
					// binds only if currentStep was already set.
					if (taskEntity.adSteps == null || taskEntity.adSteps.isEmpty()) {
						return;
					}
					for (int i = 0; i < taskEntity.adSteps.size(); i++) {
						big = MoneyUtil.sum(new BigDecimal[]{MoneyUtil.toBigDecimal(Float.valueOf(taskEntity.adSteps.get(i).reward)), big});
					}
					totalReward = MoneyUtil.round(big, 2).toPlainString();
					// Long totals lose their fraction. "1234.56" has more than 6 characters and
					// becomes "1234", while "3.75" stays as it is.
					if (totalReward.length() > 6 && totalReward.contains(".")) {
						totalReward = totalReward.substring(0, totalReward.lastIndexOf("."));
					}
					selectCurrentStep();
				} else {
					ToastUtil2.show(baseContext, "操作失败");
				}
			}

			@Override
			public void onError() {
				ToastUtil2.show(baseContext, "操作失败.");
			}

			@Override
			public void onFinish() {
				// Binding runs from onFinish, not onSuccess, and only when both the task and a
				// current step exist.
				hideLoading();
				if (taskEntity != null && currentStep != null) {
					// For aimType 1 the task's channel is checked before binding, and the result
					// is stored in isOtherchannel. When notJudgeAppSource is 1 the
					// installed-package check runs only if the package is present; otherwise the
					// general other-channel check runs. All other aim types bind at once.
					if (taskEntity.aimType == 1) {
						if (taskEntity.notJudgeAppSource == 1) {
							if (ConfigManager2.getInstance().isAppInstalled(context, taskEntity.packageId)) {
								//包名一样, 判断渠道号
								TaskBusiness.checkInstalledChannel(hostActivity, taskEntity, isOtherchannel -> {
									onInstalledChannelChecked(isOtherchannel);
								});
							} else {
								bindTaskData();
							}
						} else {
							//是否是其它渠道包
							TaskBusiness.checkOtherChannel(hostActivity, taskEntity, isOtherchannel -> {
								onChannelChecked(isOtherchannel);
							});
						}
					} else {
						bindTaskData();
					}
				}
			}

			private void onInstalledChannelChecked(boolean isOtherchannel) {
				taskEntity.isOtherchannel = isOtherchannel;
				bindTaskData();
			}

			private void onChannelChecked(boolean isOtherchannel) {
				taskEntity.isOtherchannel = isOtherchannel;
				bindTaskData();
			}
		});
	}

	private void loadStepReward() {
		// Steps with status 0, 2 or 3 take the card bonus from the ticket call's tomorrow entity,
		// or 0 when there is none. All other statuses ask for the card reward by the step's
		// stepType.
		if (currentStep.showStatus == 0 || currentStep.showStatus == 2 || currentStep.showStatus == 3) {
			ConfigManager2.getInstance().loadTickets(context, currentStep.stepId, false, null, new TicketCallback() {
				@Override
				public void callTocketdata(boolean success, List<TicketEntity> list, boolean hasTomorrow, CardTomorrowEntity tomorrowEntity) {
					if(tomorrowEntity!=null){
						updateRewardView(tomorrowEntity.num);
					}else{
						updateRewardView(0);
					}
				}
			});
		} else {
			ConfigManager2.getInstance().loadCardReward(context, currentStep.stepType, (success, cardAdd) -> onRewardLoaded(success, cardAdd));
		}
	}

	private void onRewardLoaded(boolean success, float cardAdd) {
		updateRewardView(cardAdd);
	}

	private void updateRewardView(float cardAdd) {
		// The total is step reward plus VIP bonus plus card bonus. For example, reward 2, VIP 0.5
		// and card 0 give "VIP已+" with the formatted 0.5, a hidden card part and a total of 2.5.
		// When both bonuses are positive they are joined with a comma.
		BigDecimal vipBonus = MoneyUtil.toBigDecimal(Float.valueOf(currentStep.vipAdd));
		String result = "";
		BigDecimal stepReward = MoneyUtil.toBigDecimal(Float.valueOf(currentStep.reward));
		BigDecimal cardBonus = MoneyUtil.toBigDecimal(Float.valueOf(cardAdd));
		if (vipBonus.compareTo(new BigDecimal(0)) > 0) {
			result = "VIP已+" + MoneyUtil.formatMoney(vipBonus);
		}
		if (cardBonus.compareTo(new BigDecimal(0)) > 0) {
			if (TextUtils.isEmpty(result)) {
				result = result + "奖励卡已+" + MoneyUtil.formatMoney(cardBonus);
			} else {
				result = result + ",奖励卡已+" + MoneyUtil.formatMoney(cardBonus);
			}
		}
		// The extra-reward line is hidden when neither bonus is positive.
		if (!TextUtils.isEmpty(result)) {
			binding.tvExtraReward.setVisibility(View.VISIBLE);
			binding.tvExtraReward.setText(result);
		} else {
			binding.tvExtraReward.setVisibility(View.GONE);
		}
		BigDecimal total = stepReward.add(vipBonus.add(cardBonus));
		todayRewardText = MoneyUtil.formatScaled(total, 2);
		// The views are redrawn only here, after the bonus is known, so every state view shows the
		// current todayRewardText.
		refreshViews();

	}

	/**
	 * The steps are scanned in order, and the first step whose status matches a case wins. Status
	 * 3 always selects the last step. A status -2 at index 0 selects step 0. Status 1, 0 or -1
	 * selects that step. A later -2 selects the step before it. For [2, 2, -2, -2] the choice is
	 * index 1; for [2, 3, -2] it is the last index. Status 2 steps are skipped, so an all-2 list
	 * leaves currentStep unchanged.
	 */
	private void selectCurrentStep() {
		for (int i = 0; i < taskEntity.adSteps.size(); i++) {
			if (taskEntity.adSteps.get(i).showStatus == 3) {
				currentStepIndex = taskEntity.adSteps.size() - 1;
				currentStep = taskEntity.adSteps.get(currentStepIndex);
				break;
			} else if (i == 0 && taskEntity.adSteps.get(i).showStatus == -2) {
				currentStepIndex = i;
				currentStep = taskEntity.adSteps.get(currentStepIndex);
				break;
			} else if (taskEntity.adSteps.get(i).showStatus == 1) {
				currentStepIndex = i;
				currentStep = taskEntity.adSteps.get(currentStepIndex);
				break;
			} else if (taskEntity.adSteps.get(i).showStatus == 0) {
				currentStepIndex = i;
				currentStep = taskEntity.adSteps.get(currentStepIndex);
				break;
			} else if (taskEntity.adSteps.get(i).showStatus == -1) {
				currentStepIndex = i;
				currentStep = taskEntity.adSteps.get(currentStepIndex);
				break;
			} else if (taskEntity.adSteps.get(i).showStatus == -2) {
				// i is at least 1 here, because a -2 at index 0 is caught by the earlier case, so
				// i - 1 never drops below 0.
				currentStepIndex = i - 1;
				currentStep = taskEntity.adSteps.get(currentStepIndex);
				break;
			}

		}
		// currentStep is not cleared before the scan, so when nothing matches it keeps the
		// previous load's step, or stays null on the first load.
		if (currentStep == null) {
			return;
		}
		// endSecond is the absolute expiry in epoch seconds. With now at 1000 and remainTime 600
		// it is 1600. refreshIfExpired compares against it.
		currentStep.endSecond = (int) (System.currentTimeMillis() / 1000) + currentStep.remainTime;
		if (currentStep.showStatus == -1 && justStarted) {
			currentStep.showStatus = 1;
		}

	}
	private void bindTaskData() {
		// The download manager must hold the new task before refreshState, the first-time reports
		// and any state-dependent view code read its state.
		downloadManager.setTask(taskEntity);
		initTrackingOnce();
		downloadManager.refreshState();
		loadStepReward();
		try {
			// The guide check runs on the first bind only, and only for steps with status 1, -1 or
			// -2. Any exception in it is logged and does not stop the bind.
			if (!guideChecked) {
				guideChecked = true;
				if (currentStep.showStatus == 1) {
					showGuidedStepIfNeeded();
				} else if (currentStep.showStatus == -1) {
					showGuidedStepIfNeeded();
				} else if (currentStep.showStatus == -2) {
					showGuidedStepIfNeeded();
				}
			}
		} catch (Exception ex) {
			LogUtil.debug(TAG, ex.getMessage());
		}

	}

	private void initTrackingOnce() {
		if(firstLoad) {
			firstLoad = false;
			reportAdStatus();
			reportPageStatus();
		}
	}

	private void showGuidedStepIfNeeded() {
		// The guide needs a non-empty guidedStep, a download state other than 1, and a task-level
		// status of -2 or -3. It shows at most once per calendar day per task, using a stored
		// timestamp keyed by taskId.
		if (taskEntity != null && StringUtil.isNotEmpty(taskEntity.guidedStep) && downloadManager.getState() != 1 && (taskEntity.showStatus == -2 || taskEntity.showStatus == -3)) {
			String guidedStep = StringUtil.normalize(taskEntity.guidedStep);
			if (StringUtil.isNotEmpty(guidedStep)) {
				String[] strs = guidedStep.split("\\|");
				if (strs.length > 0) {
					long timeCurrent = System.currentTimeMillis();
					// 0L is the default when no dialog has been recorded for this task yet.
					long timeLast = YdApplication.getInstance().getLong("com.belnelin.ttqwsp_save_task_step_dialog_show" + taskId, 0L);
					boolean isToday = DateUtil.isSameDay(timeCurrent, timeLast);
					if (!isToday) {
						showStepDialog(guidedStep);
						// The timestamp is saved right after showing, so a later refresh on the
						// same day skips the dialog.
						YdApplication.getInstance().putLong("com.belnelin.ttqwsp_save_task_step_dialog_show" + taskId, timeCurrent);
					}
				}
			}
		}
	}

	private void showStepDialog(String rukou) {
		if (stepGuideDialog == null) {
			// The dialog's confirm action follows the step status at the moment of the tap: status
			// 1 and -1 hand over to the download manager, and -2 starts the step.
			stepGuideDialog = new GuideDialog(context, rukou, new DialogCallback() {
				@Override
				public void onConfirm() {
					if (currentStep != null) {
						if (currentStep.showStatus == 1) {
							downloadManager.performAction();
						} else if (currentStep.showStatus == -1) {
							downloadManager.performAction();
						} else if (currentStep.showStatus == -2) {
							startOrUploadStep();
						}
					}
				}

				@Override
				public void onCancel() {
				}
			});
		}
		// Show is skipped when the activity is finishing or the dialog is already visible.
		if (!context.isFinishing() && !stepGuideDialog.isShowing()) {
			stepGuideDialog.show();
		}

		stepGuideDialog.setOnDismissListener(dialogInterface -> onStepDialogDismissed(dialogInterface));
	}

	private void onStepDialogDismissed(DialogInterface dialogInterface) {
		// Dropping the reference lets the next showStepDialog build a new dialog with the current
		// guidedStep text.
		stepGuideDialog = null;
	}

	private void refreshViews() {
		// refreshStatusView runs last because it overwrites the bottom texts that the bind methods
		// depend on.
		bindLogo();
		bindHeader();
		bindTips();
		bindStepInfo();
		refreshStatusView();
	}

	private void bindHeader() {
		ImageLoader.loadRoundImage(context, taskEntity.logo, binding.includeTaskDetailTopLayout.taskLogo, 10.0f);
		binding.includeTaskDetailTopLayout.taskName.setText(taskEntity.title);
		if (currentStep != null) {
			binding.includeTaskDetailTopLayout.stepType.setVisibility(View.VISIBLE);
			String medalText = "";
			// stepType 0, 1 and 2 map to gold, silver and bronze labels. Any other value hides the
			// badge and sets empty text.
			switch (currentStep.stepType) {
				case 0:
					medalText = "金牌";
					break;
				case 1:
					medalText = "银牌";
					break;
				case 2:
					medalText = "铜牌";
					break;
				default:
					binding.includeTaskDetailTopLayout.stepType.setVisibility(View.GONE);
					break;
			}
			binding.includeTaskDetailTopLayout.stepType.setText(medalText);
		}
		binding.includeTaskDetailTopLayout.subtitle.setText(taskEntity.subTitle);
		// todayRewardText is set by updateRewardView before this runs, because refreshViews is
		// called from there.
		binding.includeTaskDetailTopLayout.price.setText("+" + todayRewardText);
	}

	private void bindTips() {
		if (StringUtil.isNotEmpty(taskEntity.tips)) {
			binding.includeTaskBikan.bikanLayout.setVisibility(View.VISIBLE);
			// Tips are rendered as HTML. With no tips the whole section is hidden, but the
			// per-step reward list and summary below are still filled.
			HtmlTextUtil.setHtml(context, binding.includeTaskBikan.bikanTipsText, taskEntity.tips);
		} else {
			binding.includeTaskBikan.bikanLayout.setVisibility(View.GONE);
		}
		hongBaoAdapter.setList(taskEntity.adSteps);
		bindRewardSummary();
	}

	private void bindRewardSummary() {
		BigDecimal doneReward = new BigDecimal(0);
		int days = 0;
		for (int i = 0; i < taskEntity.adSteps.size(); i++) {
			TaskUploadStepEntity step = taskEntity.adSteps.get(i);
			// Each step with status 2 or 3 counts as one completed day, and its reward is added to
			// the received total. Two such steps paying 1.5 and 2 give 2 days and 3.5.
			if (step.showStatus == 3 || step.showStatus == 2) { //已完成状态
				days++;
				doneReward = MoneyUtil.sum(new BigDecimal[]{doneReward, MoneyUtil.toBigDecimal(Float.valueOf(step.reward))});
			}
		}
		String doneRewardText = MoneyUtil.round(doneReward, 2).toPlainString();
		// Uses the same rule as the overall total: texts longer than 6 characters lose everything
		// from the last dot.
		if (doneRewardText.length() > 6 && doneRewardText.contains(".")) {
			doneRewardText = doneRewardText.substring(0, doneRewardText.lastIndexOf("."));
		}
		binding.includeTaskBikan.totalPriceText.setText(totalReward + "元");
		binding.includeTaskBikan.finishDayText.setText("/已完成" + days + "天");
		binding.includeTaskBikan.yilingPriceText.setText(doneRewardText + "元");
	}

	private void bindStepInfo() {
		// The day label is the index plus one, so index 0 shows day 1.
		binding.includeTaskDetailStepDesLayout.stepDay.setText("第" + (currentStepIndex + 1) + "天");
		binding.includeTaskDetailStepDesLayout.stepTips.setText(currentStep.describle);
		if (currentStep != null && taskEntity != null) {
			// The item view gets the task, the step and a callback that redraws the status view
			// when photos change. The step page fragment is rebuilt after it.
			binding.vTaskItems.setStepEntity(taskEntity, currentStep, list -> onStepPhotosChanged(list));
			showStepPage();
		} else {
			ToastUtil2.show(baseContext, "操作失败.");
		}
	}

	private void onStepPhotosChanged(List<?> list) {
		refreshStatusView();
	}

	private void bindLogo() {
		ImageLoader.loadImage(context, taskEntity.logo, binding.ivBg, 60);
	}


	/**
	 * 刷新界面，审核进度描述，按钮状态，审核引导文本，时间
	 */

	private void refreshStatusView() {
		// Nothing is drawn before a step is chosen. A download callback that arrives before the
		// first load ends here.
		if (currentStep == null) {
			return;
		}
		// The review overlay starts hidden. Only the reviewing and failed states show it again.
		binding.viewShenheBg.setVisibility(View.GONE);

		//刷新任务进度条上方的状态图,不可点击
		updateStepAdapter();
		// Sets default bottom texts from the step's raw reward. Every status view except the
		// download-state-1 one then replaces them with todayRewardText or completion texts.
		setActionText("今日奖励+" + currentStep.reward + "元", currentStep.describle);
		// Download state 1 overrides the step status entirely, and showInstalledState leaves the
		// countdown view hidden.
		if (downloadManager.getState() == 1) {
			//已安装
			showInstalledState();
		} else {
			// The countdown is hidden by default. Only showInstallingState shows it, and only for
			// the first step.
			binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
			// Status values with no case here leave the rest of the view as it was.
			switch (currentStep.showStatus) {
				case -2:
					//未开始,第一步可开始,后面需上传提交
					showNotStartedState();
					break;
				case -1:
					//失败,不可点击
					//刷新底部
					showReviewFailedState();
					break;
				case 0:
					//审核中
					showReviewingState();
					break;
				case 1:
					showInstallingState();
					break;
				case 2:
				case 3:
					//审核通过，完成任务，底部,不可点击
					//刷新底部
					showCompletedState();
					break;
			}
		}
	}
	private void setActionText(String rewardText, String description) {
		binding.includeTaskBottomLayout.taskBottomReward.setText(rewardText);
		binding.includeTaskBottomLayout.taskBottomDes.setText(description);
	}

	private void showInstalledState() {
		binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.GONE);
		binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.VISIBLE);
		binding.tvInstallTips.setVisibility(View.GONE);
		binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
		binding.llStatusNotify.setVisibility(View.GONE);
		binding.includeTaskDetailStepDesLayout.getRoot().setVisibility(View.VISIBLE);
		binding.vTaskItems.setVisibility(View.VISIBLE);
		// notJudgeAppSource 1 shows the not-my-channel message; any other value shows the
		// already-installed message.
		if (taskEntity.notJudgeAppSource == 1) {
			binding.includeTaskBottomLayout.taskIllegalOrFinish.setText(getResources().getString(R.string.not_my_channel));
		} else {
			binding.includeTaskBottomLayout.taskIllegalOrFinish.setText(getResources().getString(R.string.already_install));
		}
	}

	private void showReviewingState() {
		binding.viewShenheBg.setVisibility(View.VISIBLE);
		binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
		binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);
		binding.tvInstallTips.setVisibility(View.GONE);
		binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
		binding.llStatusNotify.setVisibility(View.VISIBLE);
		binding.includeTaskDetailStepDesLayout.getRoot().setVisibility(View.GONE);
		binding.vTaskItems.setVisibility(View.VISIBLE);
		binding.includeTaskBottomLayout.photoLayout.setVisibility(View.GONE);
		binding.includeTaskBottomLayout.taskDown.setVisibility(View.VISIBLE);
		updateActionButtonText();
		binding.includeStatusNotify.ivNotifyStatus.setImageResource(R.mipmap.img_task_jindu_ing);
		binding.includeStatusNotify.tvNotify.setText("审核中");
		// The step's own review-time tip wins. Without one, the format string is filled with 48.
		String tips = TextUtils.isEmpty(currentStep.examineHourTip) ? String.format(getResources().getString(R.string.check_notify_desc), Integer.valueOf(48)) : currentStep.examineHourTip;
		binding.includeStatusNotify.tvNotifyDesc.setText(tips);
		setActionText("今日奖励+" + todayRewardText + "元", currentStep.describle);
	}

	private void showReviewFailedState() {
		binding.viewShenheBg.setVisibility(View.VISIBLE);
		binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
		binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);
		binding.tvInstallTips.setVisibility(View.GONE);
		binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
		binding.llStatusNotify.setVisibility(View.VISIBLE);
		binding.includeTaskDetailStepDesLayout.getRoot().setVisibility(View.GONE);
		binding.vTaskItems.setVisibility(View.VISIBLE);
		binding.includeTaskBottomLayout.photoLayout.setVisibility(View.GONE);
		binding.includeTaskBottomLayout.taskDown.setVisibility(View.VISIBLE);
		updateActionButtonText();
		binding.includeStatusNotify.ivNotifyStatus.setImageResource(R.mipmap.img_task_jindu_fail);
		binding.includeStatusNotify.tvNotify.setText("审核不通过");
		binding.includeStatusNotify.tvNotifyDesc.setText(currentStep.tips);
		setActionText("今日奖励+" + todayRewardText + "元", currentStep.describle);
	}

	private void showInstallingState() {
		binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
		binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);
		// Download states 3 and 4 show the install tip; any other state hides it.
		if (downloadManager.getState() == 3 || downloadManager.getState() == 4) {
			binding.tvInstallTips.setVisibility(View.VISIBLE);
			binding.tvInstallTips.setText(getResources().getString(R.string.task_install_tips));
		} else {
			binding.tvInstallTips.setVisibility(View.GONE);
		}
		if (currentStepIndex == 0) {
			binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.VISIBLE);
		}else {
			binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
		}
		binding.llStatusNotify.setVisibility(View.GONE);
		binding.includeTaskDetailStepDesLayout.getRoot().setVisibility(View.VISIBLE);
		binding.vTaskItems.setVisibility(View.VISIBLE);

		// The countdown restarts on each redraw of this state while remainTime is not negative.
		// onStop stops it, so coming back runs this again.
		if (countDownHelper != null && currentStep.remainTime >= 0) {
			countDownHelper.setStep(currentStep);
			countDownHelper.start();
		}
		// Download state 2, or aimType 2, switches to the photo submit layout. Its button text
		// adds the item view's image count.
		if (downloadManager.getState() == 2 || taskEntity.aimType == 2) {
			binding.includeTaskBottomLayout.photoLayout.setVisibility(View.VISIBLE);
			binding.includeTaskBottomLayout.taskDown.setVisibility(View.GONE);
			//是否能开启拍照
			binding.includeTaskBottomLayout.photoStatus.setEnabled(true);
			updateActionButtonText();
			binding.includeTaskBottomLayout.photoStatus.setText("提交" + binding.vTaskItems.getImgStr());
		} else {
			binding.includeTaskBottomLayout.photoLayout.setVisibility(View.GONE);
			binding.includeTaskBottomLayout.taskDown.setVisibility(View.VISIBLE);
			updateActionButtonText();
		}
		setActionText("今日奖励+" + todayRewardText + "元", getResources().getString(R.string.task_install_success_tips));
	}

	private void showCompletedState() {
		binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
		binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);
		binding.tvInstallTips.setVisibility(View.GONE);
		binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
		binding.llStatusNotify.setVisibility(View.VISIBLE);
		binding.includeTaskDetailStepDesLayout.getRoot().setVisibility(View.GONE);
		binding.vTaskItems.setVisibility(View.GONE);
		binding.includeTaskBottomLayout.photoLayout.setVisibility(View.GONE);
		binding.includeTaskBottomLayout.taskDown.setVisibility(View.VISIBLE);
		updateActionButtonText();
		binding.includeStatusNotify.ivNotifyStatus.setImageResource(R.mipmap.img_task_jindu_yiwan);
		binding.includeStatusNotify.tvNotify.setText("恭喜获得" + todayRewardText + "元");
		binding.includeStatusNotify.tvNotifyDesc.setText("");
		// Every step but the last says the reward is paid and more can be claimed tomorrow. The
		// last step only says the reward is paid.
		if (currentStepIndex < taskEntity.adSteps.size() - 1) {
			setActionText("奖励已发放,明天可再领", getResources().getString(R.string.tomorrow_reward_notify));
		} else {
			setActionText("奖励已发放", getResources().getString(R.string.reward_get_notify));
		}
	}

	private void showNotStartedState() {
		binding.includeTaskBottomLayout.taskBottomDoing.setVisibility(View.VISIBLE);
		binding.includeTaskBottomLayout.taskIllegalOrFinish.setVisibility(View.GONE);
		binding.tvInstallTips.setVisibility(View.GONE);
		binding.includeTaskDetailTopLayout.taskTime.setVisibility(View.GONE);
		binding.llStatusNotify.setVisibility(View.GONE);
		binding.includeTaskDetailStepDesLayout.getRoot().setVisibility(View.VISIBLE);
		binding.vTaskItems.setVisibility(View.VISIBLE);
		binding.includeTaskBottomLayout.photoLayout.setVisibility(View.GONE);
		binding.includeTaskBottomLayout.taskDown.setVisibility(View.VISIBLE);
		updateActionButtonText();
		setActionText("今日奖励+" + todayRewardText + "元", currentStep.describle);
	}

	private void updateActionButtonText() {
		// aimType 3 labels the button by review status only. Status -1 and -2 both read as
		// restart.
		if (taskEntity.aimType == 3) {
			if (currentStep.showStatus == 0) {
				binding.includeTaskBottomLayout.taskDown.setText("审核中");
			} else if (currentStep.showStatus == 2 || currentStep.showStatus == 3) {
				binding.includeTaskBottomLayout.taskDown.setText("已完成");
			} else if (currentStep.showStatus == 1) { //进行中，提交截图
				binding.includeTaskBottomLayout.taskDown.setText("提交" + binding.vTaskItems.getImgStr());
			} else if (currentStep.showStatus == -1 || currentStep.showStatus == -2) {
				binding.includeTaskBottomLayout.taskDown.setText("重新开始"); //状态为失败
			}
		} else { //安装
			if (currentStep.showStatus == -2) { //未开始
				binding.includeTaskBottomLayout.taskDown.setText("开始任务");
			} else if (currentStep.showStatus == -1) {
				// A failed first step restarts, while a failed later step asks for a new upload,
				// matching the two paths in startOrUploadStep.
				if(currentStepIndex == 0) {
					binding.includeTaskBottomLayout.taskDown.setText("重新开始");
				}else{
					binding.includeTaskBottomLayout.taskDown.setText("重新上传");
				}
			} else if (currentStep.showStatus == 0) { //审核中
				binding.includeTaskBottomLayout.taskDown.setText("打开");
			} else if (currentStep.showStatus == 1) { //进行中，显示安装信息
				// In status 1 the label follows the download state. States 3 and 4 relabel the
				// main button; state 2 relabels the Open button instead, and other states leave
				// the text as it was.
				if (downloadManager.getState() == 3) {
					binding.includeTaskBottomLayout.taskDown.setText("继续下载");
				} else if (downloadManager.getState() == 4) {
					binding.includeTaskBottomLayout.taskDown.setText("立即安装");
				} else if (downloadManager.getState() == 2) {
					binding.includeTaskBottomLayout.photoOpen.setText("打开");
				}
			} else if (currentStep.showStatus == 2 || currentStep.showStatus == 3) { //完成通过
				binding.includeTaskBottomLayout.taskDown.setText("打开");
			}
		}
	}

	private void startOrUploadStep() {
		// For aimType 3, status 1 submits the screenshots and status -1 or -2 claims the task
		// again, which needs a ready SIM, a SIM card or the stored SIM-out flag. All other
		// statuses do nothing.
		if (taskEntity.aimType == 3) {
			if (currentStep.showStatus == 1) {
				binding.vTaskItems.submit();
			} else if (currentStep.showStatus == -1 || currentStep.showStatus == -2) {
				if (DeviceUtil.isSimReady(context) || DeviceUtil.hasSimCard(context) || spHelper.getBoolean("account_SIM_OUT", false)) {
					receiveTask();
				} else {
					ToastUtil2.show(baseContext, "请插入SIM卡后再开始任务");
				}
			}
		} else {                        //安装
			// For other task types, an unstarted step, or a failed first step, is claimed through
			// the server after the same SIM check. A failed later step is only switched to status
			// 1 locally, and justStarted keeps that switch across reloads. Every other status
			// hands over to the download manager.
			if (currentStep != null && (currentStep.showStatus == -2 || currentStep.showStatus == -1)) {
				if((currentStep.showStatus == -2 || (currentStepIndex==0))) { //一开始的请求获取去领取奖励,后面的直接前端展示
					if (DeviceUtil.isSimReady(context) || DeviceUtil.hasSimCard(context) || YdApplication.getInstance().getBoolean("account_SIM_OUT", false)) {
						receiveTask();
					} else {
						ToastUtil2.show(context, "请插入SIM卡后再开始任务");
					}
				}else {
					justStarted = true;
					currentStep.showStatus = 1;
					binding.vTaskItems.setStepEntity(currentStep);
					refreshStatusView();
				}
			} else {
				downloadManager.performAction();
			}
		}
	}

	private void updateStepAdapter() {
		// The list is rebuilt from scratch on each call, so no flag from an earlier status stays
		// set.
		buildStepList();
		// Status 2 or 3 lights all four stages, 0 lights three, 1 lights two, and anything else
		// lights only the first.
		if (currentStep.showStatus == 2 || currentStep.showStatus == 3) {
			setStepSelection(true, true, true);
		} else if (currentStep.showStatus == 0) {
			setStepSelection(true, true, false);
		} else if (currentStep.showStatus == 1) {
			setStepSelection(true, false, false);
		} else {
			setStepSelection(false, false, false);
		}
		stepStatusAdapter.setList(stepStatusList);
	}

	public void setStepSelection(boolean step2, boolean step3, boolean step4) {
		// isSelect lights a stage and left/right light its connectors. With step3 set, stages 0 to
		// 2 are lit and right connectors only on 0 and 1, so the line stops at the third stage. An
		// earlier flag wins over later ones.
		if (step4) {
			for (int i = 0; i < stepStatusList.size(); i++) {
				stepStatusList.get(i).isSelect = true;
				stepStatusList.get(i).leftSelect = true;
				stepStatusList.get(i).rightSelect = true;
			}
		} else if (step3) {
			for (int i = 0; i < stepStatusList.size(); i++) {
				stepStatusList.get(i).isSelect = i < 3;
				stepStatusList.get(i).leftSelect = i < 3;
				stepStatusList.get(i).rightSelect = i < 2;
			}
		} else if (step2) {
			for (int i = 0; i < stepStatusList.size(); i++) {
				stepStatusList.get(i).isSelect = i < 2;
				stepStatusList.get(i).leftSelect = i < 2;
				stepStatusList.get(i).rightSelect = i < 1;
			}
		} else {
			for (int i = 0; i < stepStatusList.size(); i++) {
				stepStatusList.get(i).isSelect = i < 1;
				stepStatusList.get(i).leftSelect = false;
				stepStatusList.get(i).rightSelect = false;
			}
		}
	}

	private void buildStepList() {
		stepStatusList = new ArrayList<>();
		// Always four stages: start, submit screenshots, wait for review and get reward. Only the
		// first starts selected.
		for (int i = 0; i < 4; i++) {
			TaskStepStatusEntity s = new TaskStepStatusEntity();
			if (i == 0) {
				s.isSelect = true;
				s.stepTitle = "开始任务";
			} else if (i == 1) {
				s.stepTitle = "提交截图";
			} else if (i == 2) {
				s.stepTitle = "等待审核";
			} else if (i == 3) {
				s.stepTitle = "获得奖励";
			}
			stepStatusList.add(s);
		}
	}

	private void receiveTask() {
		showLoading();
		// Claims the task by its adId, not by taskId.
		RReceiveUploadTaskRequest request = new RReceiveUploadTaskRequest(taskEntity.adId);
		RequestSender.send(request, new HttpCallback(context, ReceiveTaskResult.class) {
			@Override
			public void onSuccess(BaseResult result) {
				ReceiveTaskResult taskResult = (ReceiveTaskResult) result;
				if (taskResult == null) {
					ToastUtil2.show(context, getString(R.string.err0));
					return;
				}
				if (taskResult.isSuccess()) {
					ToastUtil2.show(context, "领取成功啦，赶紧去赚钱吧～");
					// A successful claim is applied locally without a reload: status 1 and, when
					// the response has data, a new remainTime and endSecond. The item view is
					// updated and the download manager acts before the redraw.
					currentStep.showStatus = 1;
					if (taskResult.data != null) {
						currentStep.remainTime = taskResult.data.remainTime;
						currentStep.endSecond = (int) (System.currentTimeMillis() / 1000) + currentStep.remainTime;
					}
					binding.vTaskItems.setStepEntity(currentStep);
					downloadManager.performAction();
					refreshStatusView();
				} else {
					// A failed claim shows the server's message.
					ToastUtil2.show(baseContext, result.msg);
				}
			}

			@Override
			public void onError() {
				ToastUtil2.show(context, getString(R.string.err1));
			}

			@Override
			public void onFinish() {
				hideLoading();
			}
		});

	}

	@Override
	public void onBackPressed() {
		handleBackPressed();
	}

	private void handleBackPressed() {
		// Until the stored guide flag is set, the first back press shows the back guide, which
		// finishes the page when it ends. Later back presses do nothing while exitGuideShown is
		// true and the flag is still unset.
		if (!YdApplication.getInstance().getBoolean("account_guide_forget", false)) {
			if (!exitGuideShown) {
				exitGuideShown = true;
				GuideManager.getInstance().showBackGuide(context, new GuideListener() {
					@Override
					public void onGuideFinished() {
						// The flag is saved before finishing, so later visits close at once.
						YdApplication.getInstance().putBoolean("account_guide_forget", true);
						finishWithResult();
					}

					@Override
					public void onGuideShown(Controller controller) {
						// Keeps the guide's controller in a public field.
						guideController = controller;
					}

					@Override
					public void onPageChanged(int step) {
					}
				});
			}
		} else {
			finishWithResult();
		}
	}
	private void finishWithResult() {
		// Source page 1 and 2 each get their own broadcast before the page closes; any other value
		// only finishes.
		if(fromPage==1){
			sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
		}else if(fromPage==2){
			sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
		}
		finish();
	}
	private boolean exitGuideShown;
	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.track("com.belnelin.ttqwsp_cpa_page");
		// On the first resume no task has been loaded yet, so only the page is tracked.
		if (taskEntity != null) {
			// A task marked as other-channel is cleared once its package is no longer installed,
			// and the download manager is given the task again so its state is recomputed.
			if (taskEntity.notJudgeAppSource == 1 && taskEntity.isOtherchannel) {
				if (!ConfigManager2.getInstance().isAppInstalled(context, taskEntity.packageId)) {
					taskEntity.isOtherchannel = false;
					downloadManager.setTask(taskEntity);
				}
			}
			reportAdStatus();
			reportPageStatus();
			refreshIfExpired();
		}
	}

	private void refreshIfExpired() {
		if (currentStep != null) {
			int currentSecond = (int) (System.currentTimeMillis() / 1000);
			// Only the first step checks for expiry. A running step past its endSecond is reloaded
			// from the server; every other case just redraws.
			if(currentStepIndex == 0) {
				if (currentStep.showStatus == 1 && currentSecond > currentStep.endSecond) {
					LogUtil.debug("UploadManyStepDetailActivity", "任务过期了");
					onRefresh();
					return;
				}
			}
			refreshStatusView();
		}
	}
	private void reportAdStatus() {
		// The downloaded flag needs both a package id and download state 2.
		boolean hashOfflineid = StringUtil.isNotEmpty(taskEntity.packageId) && downloadManager.getState() == 2;
		AdDownloadUtil.reportDownload(context, taskEntity.adId, hashOfflineid);
	}

	private void reportPageStatus() {
		boolean hasInstalled = downloadManager.getState() == 2;
		// The usage time is divided by 1000, and any positive result counts as enough time. For
		// example, 999 becomes 0, which gives false.
		long minute = InstallTimeManager.getUsageTime(context, taskEntity.packageId) / 1000;
		boolean hasEnoughTime = minute > 0;
		AdDownloadUtil.reportInstall(context, taskEntity.adId, hasEnoughTime, hasInstalled );
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result from the photo picker's request code is passed to the item
		// view.
		if (resultCode == RESULT_OK && requestCode == PhotoPickerManager.REQUEST_CODE) {
			binding.vTaskItems.handleImagePicked(data, null);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initReceiver; each helper created in init is released or
		// stopped below.
		unregisterReceiver(submitReceiver);
		if (stepGuideDialog != null) stepGuideDialog.dismiss();
		if (broadcastHelper != null) broadcastHelper.release();
		if (downloadManager != null) downloadManager.release();
		if (countDownHelper != null) countDownHelper.stop();
		if (taskStateHelper != null) taskStateHelper.release();
		if (shareDialog != null) shareDialog.release();
		if (stepGuideDialog != null) stepGuideDialog.dismiss();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The countdown stops while the page is not visible. showInstallingState starts it again
		// on the next redraw.
		if (countDownHelper != null) countDownHelper.stop();
	}
}
