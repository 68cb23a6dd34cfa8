/*
 * Shows a list of images from the launching Intent as swipeable, zoomable pages and can save the
 * image on screen to the photo album. onCreate reads the list and start index, builds the title
 * bar and pager in onInitExtra, then sets the title and moves the pager to that index. The
 * page-change listener keeps currentIndex in step with the visible page, so the save action uses
 * the image on screen. The saving flag is set when a save starts and cleared by each loader
 * callback, and while it is set the save button does nothing.
 */
package com.belnelin.ttqw.activity.task;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.entity.ImgEntity;
import com.belnelin.ttqw.listener.UriLoadCallback;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.widget.LazyViewPager.LazyViewPagerAdapter;
import com.belnelin.ttqw.widget.MultiTouchViewPager;
import com.belnelin.ttqw.widget.photodraweeview.OnPhotoTapListener;
import com.belnelin.ttqw.widget.photodraweeview.PhotoDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览页面
 * */
public class GalleryActivity extends BaseActivity {

    /**
     * Replaced in onCreate by the Intent extra, which can be null, so both getCount and
     * updateTitle check for null before using it.
     */
    private List<ImgEntity> images = new ArrayList<>();
    private TitleView titleView;
    private MultiTouchViewPager viewPager;
    /**
     * Position of the page on screen, written by updateTitle on each page selection and read by
     * the save action.
     */
    private int currentIndex;
    /**
     * True from the start of a save until onResult, onError or onComplete runs, which keeps
     * repeated taps from starting overlapping saves.
     */
    private boolean saving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏状态栏行
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gallery);
        // 获取intent数据
        images = (List<ImgEntity>) getIntent().getSerializableExtra("com.belnelin.ttqw.key_data");
        // With no index extra, the first image is shown.
        currentIndex = getIntent().getIntExtra("com.belnelin.ttqw.key_index", 0);
        // Must run before updateTitle and setCurrentItem, because it assigns titleView and
        // viewPager, which are null until then.
        onInitExtra();
        updateTitle(currentIndex);
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        titleView = findViewById(R.id.v_title);
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        titleView.setRight("保存到相册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!saving){
                    showShanhuDialog();
                }
            }
        });

        viewPager = findViewById(R.id.vp_data);
        ImagePagerAdapter adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Builds a "position/total" title from a 1-based position, e.g. index 2 of 5 images gives
     * "3/5". A single image or a null list gives an empty title. It also records index as
     * currentIndex, so the save action uses the same page.
     */
    private void updateTitle(int index){
        String title = "";
        if (images != null) {
            title = (index + 1) + "/" + images.size();
            if (images.size() == 1) {
                title = "";
            }
        }
        titleView.setTitle(title);
        currentIndex = index;
    }

    /**
     * 保存当前图片到相册
     */
    private void showShanhuDialog() {
        // Set before loading starts, so a second tap during the load is ignored.
        saving = true;
        final String imgUrl = images.get(currentIndex).imgsrc;
        LogUtil.debug("imgUrl", imgUrl);
        showProgressDialog(appContext);
        // On success the bitmap is written to the album with the loaded file's path and two names
        // built from the current time in milliseconds, ending in "a" and "b".
        ImageLoader.getInstance().loadImage(imgUrl, new UriLoadCallback<Bitmap>() {
            @Override
            public void onResult(Uri uri, Bitmap bitmap) {
                LogUtil.debug("savepath", uri.getPath());
                AppConfigManager.getInstance().saveBitmapToAlbum(activity, bitmap, uri.getPath(),
                        System.currentTimeMillis() + "a", System.currentTimeMillis() + "b");
                ToastUtils.show(appContext, "图片已保存至相册");
                dismissProgressDialog();
                saving = false;
            }

            @Override
            public void onError(Uri uri, Throwable t) {
                LogUtil.debug("err", "eee");
                LogUtil.debug("err", uri.getPath());
                LogUtil.debug("err", t.toString());
                dismissProgressDialog();
                ToastUtils.show(appContext, "读取数据失败");
                saving = false;
            }

            // Clears the dialog and the flag as well, just as onResult and onError do.
            @Override
            public void onComplete(Uri uri) {
                dismissProgressDialog();
                saving = false;
            }
        });
    }

    /**
     * Builds one page per entry in images, and its count follows the list's size.
     */
    public class ImagePagerAdapter extends LazyViewPagerAdapter {

        @Override
        public Object createItem(ViewGroup viewGroup, int i) {
            return instantiateView(viewGroup, i);
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        /**
         * 实例化页卡
         * @param view
         * @param position
         * @return
         */
        public View instantiateView(ViewGroup view, int position) {
            return buildPhotoView(view, position);
        }

        /**
         * 搭建查看大图的ViewPage单元实例
         *
         * @param collection 实例所在的容器
         * @param position   条目位置
         * @return View
         */
        private View buildPhotoView(ViewGroup collection, final int position) {
            View photoView = LayoutInflater.from(appContext).inflate(R.layout.item_photo_view, null);
            PhotoDraweeView photoDraweeView = photoView.findViewById(R.id.photo_drawee_view);
            ProgressBar progressBar = photoView.findViewById(R.id.ppv_data);
            // A tap on the photo switches the title bar between visible and gone, giving a
            // full-screen view.
            photoDraweeView.getAttacher().setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // 显示或隐藏title栏
                    int visibility = titleView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                    titleView.setVisibility(visibility);
                }
            });
            // The spinner stays on each page until its photo finishes loading.
            photoDraweeView.setOnLoadListener(new PhotoDraweeView.OnLoadListener() {
                @Override
                public void onLoadFinished() {
                    progressBar.setVisibility(View.GONE);
                }
            });
            final String picUrl = images.get(position).imgsrc;
            if (picUrl.startsWith("http")) {
                photoDraweeView.setPhotoUri(Uri.parse(picUrl),0);
            } else {
                photoDraweeView.setPhotoUri(Uri.parse("file://" + picUrl),1000);
            }
            return photoView;
        }
    }
}
