/*
 * Builds the screen in onCreate and then drives it through separate server requests: loadBang for
 * the chosen period's ranking, loadBoard for the dice board, loadTasks for the task banner. Taps
 * trigger roll, openChances, claim and openRecords. Each reply is applied to views in its own
 * callback. Throw and claim replies call loadBoard again, so the token and the throws left come
 * from the server, not from local counting. The period field records which ranking tab is shown,
 * and pull-to-refresh reloads that ranking and the board.
 */
package com.belnelin.ttqw.cpl.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.ad.AdBannerHelper;
import com.belnelin.ttqw.cpl.adapter.CplGameAotuAdapter;
import com.belnelin.ttqw.cpl.adapter.CplGameBangAdapter;
import com.belnelin.ttqw.cpl.bean.CplGameBangEntity;
import com.belnelin.ttqw.cpl.bean.CplGameBangItemEntity;
import com.belnelin.ttqw.cpl.bean.CplGameGetDialogItemEntity;
import com.belnelin.ttqw.cpl.bean.CplGameListEntity;
import com.belnelin.ttqw.cpl.bean.CplGameShaiziEntity;
import com.belnelin.ttqw.cpl.bean.CplGameYaoShaiZiEntity;
import com.belnelin.ttqw.cpl.bean.CplTaskTuijianEntity;
import com.belnelin.ttqw.cpl.dialog.CplGameChanceDialog;
import com.belnelin.ttqw.cpl.dialog.CplGameRecordDialog;
import com.belnelin.ttqw.cpl.request.CplGameBangRequest;
import com.belnelin.ttqw.cpl.request.CplGameRequest;
import com.belnelin.ttqw.cpl.result.CplGameBangResult;
import com.belnelin.ttqw.cpl.result.CplGameGetDialogResult;
import com.belnelin.ttqw.cpl.result.CplGameLingquDialogResult;
import com.belnelin.ttqw.cpl.result.CplGameListResult;
import com.belnelin.ttqw.cpl.result.CplGameYaoShaiZiResult;
import com.belnelin.ttqw.databinding.ActivityCplGameBinding;
import com.belnelin.ttqw.databinding.ItemCplGameBannerTaskBinding;
import com.belnelin.ttqw.entity.cplgame.CplGameBannerEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.request.ad.RGetTaskCplListRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.task.TaskCplListResult;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.manager.autopoll.AutoPollRecyclerView;
import com.belnelin.ttqw.util.RequestSender;
import com.taobao.library.BaseBannerAdapter;
import com.taobao.library.VerticalBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The game activity of a period: the dice board (its cells' rewards and the token), throws, the
 * chances this period's game money unlocks and the records of what the dice paid; the game tasks
 * to earn it with; this period's and the last period's ranking (type 0 and 1), whose players also
 * scroll by, the top three first, the user's own row first; and the rules.
 */
public class CplGameActivity extends BaseActivity {
    private ActivityCplGameBinding binding;
    /**
     * One adapter per period, so switching tabs shows the rows already loaded while the new
     * request runs.
     */
    private CplGameBangAdapter thisAdapter;
    private CplGameBangAdapter lastAdapter;
    private final CplGameAotuAdapter playersAdapter = new CplGameAotuAdapter();
    private AutoPollRecyclerView players;
    /**
     * Parallel arrays indexed by board position 0 to 5; entry i is the cell labelled i + 1.
     */
    private LinearLayout[] cells;
    private TextView[] cellNumbers;
    private TextView[] cellRewards;
    /**
     * 0 for this period and 1 for the last. selectPeriod sets it; refresh and showBang read it.
     */
    private int period;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCplGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.vTitle.setTitle("游戏排行榜");
        binding.vTitle.setBackListener(v -> finish());
        thisAdapter = new CplGameBangAdapter(this, null);
        lastAdapter = new CplGameBangAdapter(this, null);
        binding.rvToday.setLayoutManager(new LinearLayoutManager(this));
        binding.rvToday.setAdapter(thisAdapter);
        binding.rvTorrow.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTorrow.setAdapter(lastAdapter);
        binding.tvThis.setOnClickListener(v -> selectPeriod(0));
        binding.tvShang.setOnClickListener(v -> selectPeriod(1));
        binding.tvRule.setOnClickListener(v -> openRule());
        binding.viewRule.setOnClickListener(v -> openRule());
        binding.swipe.setOnRefreshListener(() -> {
            loadBang(period);
            loadBoard();
        });
        // Built before loadBoard runs so its reply can index the cells; the array order must match
        // the board positions the server sends.
        cells = new LinearLayout[]{binding.ll1, binding.ll2, binding.ll3, binding.ll4, binding.ll5, binding.ll6};
        cellNumbers = new TextView[]{binding.tvNum1, binding.tvNum2, binding.tvNum3, binding.tvNum4, binding.tvNum5, binding.tvNum6};
        cellRewards = new TextView[]{binding.tvPrize1, binding.tvPrize2, binding.tvPrize3, binding.tvPrize4, binding.tvPrize5, binding.tvPrize6};
        findViewById(R.id.tv_shaizi).setOnClickListener(v -> roll());
        findViewById(R.id.tv_get_chance).setOnClickListener(v -> openChances());
        findViewById(R.id.tv_records).setOnClickListener(v -> openRecords());
        players = findViewById(R.id.rv_gun);
        players.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        players.setAdapter(playersAdapter);
        float density = getResources().getDisplayMetrics().density;
        // Screen width in dp: 1080 px at density 3 gives 360 dp, and the banner is requested 20 dp
        // narrower, at 340.
        int widthDp = (int) (getResources().getDisplayMetrics().widthPixels / density);
        new AdBannerHelper(this).loadBanner(binding.flBannerBottom, "YOUR_AD_SLOT_ID", widthDp - 20, 0);
        // selectPeriod(0) also sends the first ranking request, so no separate loadBang call is
        // needed here.
        selectPeriod(0);
        loadBoard();
        loadTasks();
    }

    @Override
    protected void onDestroy() {
        players.stopPolling();
        binding.bannerTui.stop();
        super.onDestroy();
    }

    private void openRule() {
        startActivity(new Intent(this, CplGameRuleActivity.class));
    }

    private void selectPeriod(int type) {
        period = type;
        binding.tvThis.setSelected(type == 0);
        binding.tvShang.setSelected(type == 1);
        binding.rvToday.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        binding.rvTorrow.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // Every tab tap refetches that period's ranking, even one loaded before.
        loadBang(type);
    }

    private void loadBang(int type) {
        // type is captured, so a reply that arrives after a tab switch still lands in the adapter
        // of the period it asked for.
        RequestSender.send(new CplGameBangRequest(type), new HttpCallback(this, CplGameBangResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                CplGameBangResult result = (CplGameBangResult) baseResult;
                if (result != null && result.isSuccess() && result.data != null) {
                    showBang(type, result.data);
                }
            }

            @Override
            public void onStop() {
                // Clearing the spinner here rather than in onSuccess keeps it independent of the
                // success check there.
                binding.swipe.setRefreshing(false);
            }
        });
    }

    private void showBang(int type, CplGameBangEntity bang) {
        // The user's own entry comes first, then the ranking, or one row of type 41 when the
        // ranking is empty. A ranked user with 10 players gives 11 rows; a user with an empty
        // ranking gives 2.
        List<CplGameBangItemEntity> rows = new ArrayList<>();
        if (bang.userRanking != null) {
            // The view type is set on the server's object itself, marking it for the adapter as
            // the user's row.
            bang.userRanking.viewType = 40;
            rows.add(bang.userRanking);
        }
        if (bang.list == null || bang.list.isEmpty()) {
            rows.add(new CplGameBangItemEntity(41));
        } else {
            rows.addAll(bang.list);
        }
        (type == 0 ? thisAdapter : lastAdapter).replaceItems(rows);
        // Only this period's non-empty ranking feeds the rules prize and the scrolling names; the
        // last period's leaves both as they were.
        if (type == 0 && bang.list != null && !bang.list.isEmpty()) {
            // The rules name the first place's prize; this period's players scroll by.
            YdApplication.getInstance().putInt("cpl_game_config_prize", bang.list.get(0).reward);
            List<CplGameBannerEntity> names = new ArrayList<>();
            for (CplGameBangItemEntity row : bang.list) {
                CplGameBannerEntity name = new CplGameBannerEntity();
                // Each player becomes one scroll line of nickname, fixed text and cplReward with
                // two decimals, in ranking order.
                name.nickName = row.nickName + " 本期已赚" + StringUtil.formatDecimal(row.cplReward, 2) + "元";
                name.icon = row.icon;
                names.add(name);
            }
            playersAdapter.items = names;
            playersAdapter.notifyDataSetChanged();
            // Called on every successful load of this period's ranking, after the adapter holds
            // the new names.
            players.startPolling();
        }
        // Compared with period so that only the visible tab's ranking paints the top three images.
        if (type == period && bang.list != null) {
            ImageView[] icons = {binding.img1, binding.img2, binding.img3};
            for (int i = 0; i < icons.length; i++) {
                // With fewer than three players the missing slots are skipped, as is an entry
                // without an icon; those images keep what they showed before.
                CplGameBangItemEntity item = i < bang.list.size() ? bang.list.get(i) : null;
                if (item != null && StringUtil.isNotEmpty(item.icon)) {
                    ImageLoader.load(icons[i], Uri.parse(item.icon));
                }
            }
        }
    }

    /** The board: the period, the cells' rewards, where the token stands, the throws left. */
    private void loadBoard() {
        RequestSender.send(new CplGameRequest("info"), new HttpCallback(this, CplGameListResult.class) {
            @Override
            public void onResult(BaseResult result) {
                // Uses onResult, so a null or failed reply is filtered here and leaves the board
                // unchanged.
                CplGameListEntity board = result != null && result.isSuccess() ? ((CplGameListResult) result).data : null;
                if (board == null) {
                    return;
                }
                binding.tvQi.setText(board.title);
                binding.tvTime.setText(board.start + "-" + board.end);
                for (CplGameShaiziEntity cell : board.rewards) {
                    // Cells outside 0 to 5 are ignored, and cells the reply does not mention keep
                    // their old text. Position 2 is labelled 第3格.
                    if (cell.position >= 0 && cell.position < cells.length) {
                        cellNumbers[cell.position].setText("第" + (cell.position + 1) + "格");
                        cellRewards[cell.position].setText(StringUtil.formatDecimal(cell.reward, 2) + "元");
                    }
                }
                for (int i = 0; i < cells.length; i++) {
                    // Only the cell at board.position is selected; a position outside 0 to 5
                    // leaves none selected.
                    cells[i].setSelected(i == board.position);
                }
                ((TextView) findViewById(R.id.tv_times)).setText("剩余" + board.times + "次投掷机会");
            }
        });
    }

    private void roll() {
        RequestSender.send(new CplGameRequest("throw"), new HttpCallback(this, CplGameYaoShaiZiResult.class) {
            @Override
            public void onResult(BaseResult result) {
                // A null reply is dropped silently; a non-null failure shows the server's msg as a
                // toast.
                if (result == null) {
                    return;
                }
                CplGameYaoShaiZiEntity thrown = ((CplGameYaoShaiZiResult) result).data;
                if (result.isSuccess() && thrown != null) {
                    ((TextView) findViewById(R.id.tv_point)).setText("掷出" + thrown.point + "点，停在第" + (thrown.position + 1)
                            + "格，+" + StringUtil.formatDecimal(thrown.reward, 2) + "元");
                    // The board is reloaded so the token, rewards and throws left come from the
                    // server. The text above shows the position 1-based: 3 reads as 第4格.
                    loadBoard();
                } else {
                    ToastUtils.show(activity, result.msg);
                }
            }
        });
    }

    private void openChances() {
        RequestSender.send(new CplGameRequest("chances"), new HttpCallback(this, CplGameGetDialogResult.class) {
            @Override
            public void onResult(BaseResult result) {
                // Only a successful reply with data opens the dialog, and only while the activity
                // is not finishing.
                if (result != null && result.isSuccess() && ((CplGameGetDialogResult) result).data != null && !isFinishing()) {
                    // The dialog receives claim as a method reference; the chance it hands back is
                    // claimed by its id.
                    new CplGameChanceDialog(activity, ((CplGameGetDialogResult) result).data, CplGameActivity.this::claim).show();
                }
            }
        });
    }

    private void claim(CplGameGetDialogItemEntity chance) {
        RequestSender.send(new CplGameRequest("getChance", chance.id), new HttpCallback(this, BaseResult.class) {
            @Override
            public void onResult(BaseResult result) {
                // The server's message is toasted whether or not the claim succeeded, and the
                // board is reloaded either way to show the current throws left.
                if (result != null) {
                    ToastUtils.show(activity, result.msg);
                    loadBoard();
                }
            }
        });
    }

    private void openRecords() {
        RequestSender.send(new CplGameRequest("records"), new HttpCallback(this, CplGameLingquDialogResult.class) {
            @Override
            public void onResult(BaseResult result) {
                // Same guard as openChances: only a successful reply with data, and only while the
                // activity is not finishing.
                if (result != null && result.isSuccess() && ((CplGameLingquDialogResult) result).data != null && !isFinishing()) {
                    new CplGameRecordDialog(activity, ((CplGameLingquDialogResult) result).data).show();
                }
            }
        });
    }

    /** The game tasks that earn this period's money, offered one at a time above the board. */
    private void loadTasks() {
        RequestSender.send(new RGetTaskCplListRequest(YdApplication.getInstance().getDeviceCode()), new HttpCallback(this, TaskCplListResult.class) {
            @Override
            public void onResult(BaseResult result) {
                if (result != null && result.isSuccess() && ((TaskCplListResult) result).data != null) {
                    // The raw list is wrapped in CplTaskTuijianEntity and the banner shows its
                    // taskEntity list. Each successful load installs a new adapter and starts the
                    // banner.
                    CplTaskTuijianEntity offer = new CplTaskTuijianEntity(((TaskCplListResult) result).data);
                    binding.bannerTui.setAdapter(new TaskBannerAdapter(offer.taskEntity));
                    binding.bannerTui.start();
                }
            }
        });
    }

    /**
     * getView creates an empty row; setItem fills a given row for one task.
     */
    private class TaskBannerAdapter extends BaseBannerAdapter<TaskEntity> {
        TaskBannerAdapter(List<TaskEntity> tasks) {
            super(tasks);
        }

        @Override
        public View getView(VerticalBannerView parent) {
            // Inflated with the banner as parent for layout params but not attached here.
            return ItemCplGameBannerTaskBinding.inflate(getLayoutInflater(), parent, false).getRoot();
        }

        @Override
        public void setItem(View view, TaskEntity task) {
            // The views are found again through bind for each item, because only the row's root
            // view is passed in.
            ItemCplGameBannerTaskBinding row = ItemCplGameBannerTaskBinding.bind(view);
            if (StringUtil.isNotEmpty(task.logo)) {
                ImageLoader.load(row.ivFace, Uri.parse(task.logo));
            }
            row.tvTitle.setText(task.title);
            // stepOne is shown with two decimals as the reward figure.
            row.tvReward.setText("最高+" + StringUtil.formatDecimal(task.stepOne, 2) + "元");
            // A tap opens that task through JumpManager with the tag cpl_game.
            view.setOnClickListener(v -> JumpManager.getInstance().jumpToTask(activity, task, "cpl_game"));
        }
    }
}
