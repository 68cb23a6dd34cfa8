/*
 * Draws a square lottery board on a SurfaceView, with cells a third of the view width, and
 * animates a highlight around its outer ring until it stops on a chosen cell. setSize must come
 * before layout because onMeasure uses only those values. setPrizes supplies the cell images and
 * the tick sound. A touch on the centre cell raises the spinning flag; startSpin then runs
 * SpinRunnable on a worker thread, which redraws each frame and calls advanceSpin to pace, slow
 * and stop the walk. The winning index is handed to WinningListener on the UI thread.
 */
package com.belnelin.ttqw.newlottery.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.fina.PrizeEntity;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executors;

public class NewLotteryView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Written on the UI thread (touch, surface teardown) and by the worker in advanceSpin, and
     * read as the worker's loop condition, so it is volatile to make a stop visible across
     * threads.
     */
    private volatile boolean spinning;
    private SurfaceHolder holder;
    private SoundPool soundPool;
    private int beepSoundId;

    private int viewWidth;
    private int viewHeight;

    Bitmap unselectedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.weixuanz);
    Bitmap selectedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.xuanz);
    Bitmap prizeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.choujiang);

    private Paint paint;
    private List<PrizeEntity> prizes;
    /**
     * Counts ticks taken after spinTick passes slowThreshold; the spin may stop only once this
     * exceeds 2.
     */
    private int stopCount;
    /**
     * Cell the walk must land on; setLottery refuses the centre index.
     */
    private int targetIndex = 6;
    /**
     * drawSelection advances this before drawing, so on a 3-wide board the first frame highlights
     * cell 5, not 2.
     */
    private int currentIndex = 2;
    /**
     * Tick count for the current spin; each tick sleeps spinTick times 2 ms, or times 5 ms once
     * past slowThreshold.
     */
    private int spinTick = 0;
    private int slowThreshold = 40;
    /**
     * Inset in pixels between a cell's bounds and its tile bitmap.
     */
    private int cellMargin = 6;
    private WinningListener winningListener;

    private class SpinRunnable implements Runnable {

        @Override
        public void run() {
            // Exits at once unless spinning is already true when the thread starts, as handleTouch
            // sets it; startSpin does not set it.
            while (spinning) {
                Canvas canvas = null;
                try {
                    canvas = holder.lockCanvas();
                    // Order matters: the background is cleared and refilled first, the highlight
                    // goes over the cell tile, then prize images over both. advanceSpin sleeps
                    // before the canvas is posted.
                    drawGrid(canvas);
                    drawSelection(canvas);
                    drawPrizes(canvas);
                    advanceSpin();
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // lockCanvas can return null when the surface is unavailable, so only a canvas
                    // that was actually locked is posted.
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        }
    }

    public NewLotteryView(Context context) {
        this(context, null);
    }

    public NewLotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        holder.addCallback(this);
    }

    public void setOnTransferWinningListener(WinningListener listener) {
        winningListener = listener;
    }

    /**
     * The centre cell holds the start button. On a 3-wide board nextIndex never visits it, so a
     * centre target would never meet the stop test in advanceSpin. For 9 prizes, 9 / 2 is integer
     * division and gives 4.
     */
    public void setLottery(int index) {
        if (prizes != null && Math.round(prizes.size() / 2) == index) {
            throw new RuntimeException("开始抽奖按钮不能设置为中奖位置！");
        }
        targetIndex = index;
    }

    /**
     * Also puts the surface on top with a transparent pixel format, and builds the SoundPool and
     * loads beep.ogg. advanceSpin plays from soundPool, so this must run before a spin.
     */
    public void setPrizes(List<PrizeEntity> prizes) {
        this.prizes = prizes;
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        setZOrderMediaOverlay(true);
        soundPool = new SoundPool(10, 1, 5);
        try {
            beepSoundId = soundPool.load(getContext().getAssets().openFd("beep.ogg"), 1);
        } catch (IOException e) {

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleTouch(event);
        return super.onTouchEvent(event);
    }

    /**
     * Only ACTION_DOWN is handled. The entry at size / 2 (index 4 for 9 prizes) is the start
     * button. When it reports the touch inside and no spin is running, spinning is raised before
     * prize.click(), so further taps are ignored until the spin stops.
     */
    public void handleTouch(MotionEvent event) {
        Point p = new Point((int) event.getX(), (int) event.getY());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (prizes != null && prizes.size() > 0) {
                int index = Math.round(prizes.size());
                int middle = index / 2;
                PrizeEntity prize = prizes.get(middle);
                // 点击中间的抽奖按钮且未在转动时开始抽奖
                if (prize.isClick(p, getMeasuredWidth()) && !spinning) {
                    setStartFlags(true);
                    prize.click();
                }
            }
        }
    }

    /**
     * Fills the whole surface, then tiles each cell with the unselected bitmap and the centre with
     * the start bitmap. The board has n rows and columns, where n is the integer square root of
     * the prize count. Example: width 900 gives grid 300, and cell 5 (column 2, row 1) spans
     * 606,306 to 894,594, offset by the left and top padding.
     */
    private void drawGrid(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawColor(Color.parseColor("#46487D"));
        // A null list is tolerated because surfaceCreated can draw before setPrizes.
        if (prizes == null) {
            return;
        }
        int grid = getMeasuredWidth() / 3;
        int n = (int) Math.sqrt(prizes.size());
        for (int i = 0; i < n * n; i++) {
            int left = getPaddingLeft() + Math.abs(i) % n * grid;
            int top = getPaddingTop() + (i / n) * grid;
            Rect rectF = new Rect(left + cellMargin, top + cellMargin, left + grid - cellMargin, top + grid - cellMargin);
            if (i == (n * n / 2)) {
                canvas.drawBitmap(prizeBitmap, null, rectF, null);
            } else {
                canvas.drawBitmap(unselectedBitmap, null, rectF, null);
            }
        }
    }

    /**
     * Steps currentIndex one cell along the ring and draws the selected bitmap over that cell,
     * using the same geometry as drawGrid.
     */
    private void drawSelection(Canvas canvas) {
        if (prizes == null) {
            return;
        }
        int grid = getMeasuredWidth() / 3;
        int n = (int) Math.sqrt(prizes.size());
        currentIndex = nextIndex(currentIndex, n);
        int left = getPaddingLeft() + Math.abs(currentIndex) % n * grid;
        int top = getPaddingTop() + (currentIndex / n) * grid;
        Rect rectF = new Rect(left + cellMargin, top + cellMargin, left + grid - cellMargin, top + grid - cellMargin);
        canvas.drawBitmap(selectedBitmap, null, rectF, null);
    }

    /**
     * Paces one tick and decides whether the spin ends. Ticks 0 to 40 sleep 0 to 80 ms. From tick
     * 41 each tick sleeps 5 ms per count (205 ms at first) and bumps stopCount, so tick 43 is the
     * first that may stop. The spin then ends on the first tick whose highlighted cell equals
     * targetIndex.
     */
    private void advanceSpin() {
        // 转动次数超过阈值后减速，并开始累计停止计数
        if (spinTick > slowThreshold) {
            stopCount++;
            SystemClock.sleep(spinTick * 5);
        } else {
            SystemClock.sleep(spinTick * 2);
        }
        soundPool.play(beepSoundId, 0.01f, 0.01f, 0, 0, 1);
        spinTick += 1;
        // currentIndex was already advanced by drawSelection this tick, so the match is against
        // the cell just drawn. Resetting both counters lets the next spin start fast; clearing
        // spinning ends the loop after this frame is posted.
        if (stopCount > 2 && targetIndex == currentIndex) {
            stopCount = 0;
            spinTick = 0;
            setStartFlags(false);
            if (winningListener != null) {
                // post() moves the listener call from the spin worker onto the UI thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        winningListener.onWinning(currentIndex);
                    }
                });
            }
        }
    }

    public void setStartFlags(boolean startFlags) {
        this.spinning = startFlags;
    }

    /**
     * Draws each prize bitmap inset by a sixth of the cell on each side (a 300 px cell gives a 200
     * px image) and stores that rectangle on the entity through setRect. The centre is skipped so
     * the start bitmap from drawGrid stays visible. There is no null check here, so prizes must be
     * set; otherwise the exception lands in the callers' catch blocks.
     */
    private void drawPrizes(Canvas canvas) {
        int grid = getMeasuredWidth() / 3;
        int n = (int) Math.sqrt(prizes.size());
        for (int i = 0; i < n * n; i++) {
            if (i == (n * n / 2)) {
                continue;
            }
            PrizeEntity image = prizes.get(i);
            int left = getPaddingLeft() + Math.abs(i) % n * grid;
            int top = getPaddingTop() + (i / n) * grid;
            Rect rectF = new Rect(left + grid / 6, top + grid / 6, left + grid - grid / 6, top + grid - grid / 6);
            image.setRect(rectF);
            // Created on the first draw and reused for later frames.
            if (paint == null) {
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
            }
            canvas.drawBitmap(image.bitmap, null, rectF, paint);
        }
    }

    /**
     * Draws one frame without a highlight, to show the board outside a spin.
     */
    public void drawFrame() {
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            drawGrid(canvas);
            drawPrizes(canvas);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Stores the target through setLattery's centre check, then runs one SpinRunnable on a new
     * worker thread.
     */
    public void startSpin(int targetIndex) {
        setLottery(targetIndex);
        Executors.newCachedThreadPool().execute(new SpinRunnable());
    }


    // 沿外圈顺时针移动到下一格
    public int nextIndex(int current, int size) {
        // For size 3 the branches give the cycle 0, 1, 2, 5, 8, 7, 6, 3, 0. The top row steps
        // right, the right column steps down, the left column steps up, and the bottom row steps
        // left. Index 4 is never returned.
        if (current + 1 < size) {
            return current + 1;
        }

        boolean isRightEdge = (current + 1) % size == 0;
        // True for every index below the last, so the corner size*size-1 falls through to the
        // later tests.
        boolean isBottomEdge = current < (size * size) - 1;
        boolean topRight = isRightEdge & isBottomEdge;
        if (topRight) {
            return current + size;
        }

        boolean isLeftEdge = current % size == 0;
        if (isLeftEdge) {
            return current - size;
        }


        // True for any index on the board, so the remaining bottom-row cells step left.
        boolean isTopEdge = current < size * size;
        if (isTopEdge) {
            return current - 1;
        }

        return current;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Draws only the background, since prizes may not be set yet.
        Canvas canvas = null;
        try {
            canvas = this.holder.lockCanvas();
            drawGrid(canvas);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (canvas != null) {
                this.holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the worker loop as the surface goes away and releases the sound pool.
        setStartFlags(false);
        if (soundPool != null) {
            soundPool.pause(beepSoundId);
            soundPool.release();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the measured size with the values from setSize, which are 0 until setSize is
        // called; all grid geometry reads getMeasuredWidth.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    /**
     * Receives the index of the cell where the spin stopped, on the UI thread.
     */
    public interface WinningListener {
        void onWinning(int index);
    }
}
