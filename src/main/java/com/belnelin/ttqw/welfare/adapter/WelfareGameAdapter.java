/*
 * Lists mini-game entries, each showing name, description, icon and a background drawn at random
 * from seven shapes. A tap on any bound row starts the game SDK login through JumpManager and does
 * not pass the entry. currentIndex lives in the adapter and is shared by all holders. Each bind
 * therefore picks a background that differs from the one chosen by the previous bind, which is not
 * necessarily the row next to it on screen.
 */
package com.belnelin.ttqw.welfare.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.binding.ItemWelfareGameBinding;
import com.belnelin.ttqw.entity.xiaoyouxi.NanfengGaneCommenEntity;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.widget.recyclerpager.PagerViewHolder;

import java.util.Random;

public class WelfareGameAdapter extends BaseRecyclerAdapter<NanfengGaneCommenEntity> {
    /**
     * -1 means no background has been chosen yet, so the first draw accepts any index.
     */
    private int currentIndex = -1;
    /**
     * Its length, 7, bounds the random draw in pickBackground, and currentIndex indexes into it.
     */
    private int[] backgrounds = new int[]{
            R.drawable.shape_nanfeng_time1,
            R.drawable.shape_nanfeng_time2,
            R.drawable.shape_nanfeng_time3,
            R.drawable.shape_nanfeng_time4,
            R.drawable.shape_nanfeng_time5,
            R.drawable.shape_nanfeng_time6,
            R.drawable.shape_nanfeng_time7};

    public WelfareGameAdapter(Activity context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemWelfareGameBinding cb = ItemWelfareGameBinding.inflate(inflater, parent,false);
        return new GameHolder(cb);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NanfengGaneCommenEntity entity = items.get(position);
        ((GameHolder) holder).bind(entity,position);
    }

    public class GameHolder extends PagerViewHolder {
        NanfengGaneCommenEntity entity;
        ItemWelfareGameBinding binding;

        public GameHolder(ItemWelfareGameBinding viewBinding) {
            super(viewBinding.getRoot());
            binding=viewBinding;
            binding.container.setOnClickListener(this::onItemClick);
        }

        @Override
        public void onClick(View v) {
           
        }

        private void onItemClick(View view) {
            // The entity only gates the tap so that a row that was never bound does not respond;
            // its data is not used.
            if (entity != null) {
                JumpManager.getInstance().loginGameSdkWithLogin(context,"");
            }
        }

        @Override
        public void bind(Object object, int pos) {
            if(object!=null){
                entity= (NanfengGaneCommenEntity) object;
                // Empty fields leave the previous text or image in place when a holder is
                // recycled.
                if(StringUtils.isNotEmpty(entity.game)){
                    binding.name.setText(entity.game);
                }
                if(StringUtils.isNotEmpty(entity.description)){
                    binding.des.setText(entity.description);
                }
                if(StringUtils.isNotEmpty(entity.icon)){
                    ImageLoader.load(binding.image, Uri.parse(entity.icon));
                }
                // Must run before the next line, which reads currentIndex; at its initial -1 that
                // lookup would throw.
                pickBackground();
                binding.bottomBg.setBackgroundResource(backgrounds[currentIndex]);
            }
        }
    }

    // picks a random background index different from the previous one
    private void pickBackground() {
        // nextInt yields 0 to 6. A repeat of the current index makes the method call itself again,
        // so previous 3, draw 3, then draw 5 leaves currentIndex at 5.
        Random random = new Random();
        int i = random.nextInt(backgrounds.length);
        if (currentIndex != i) {
            currentIndex = i;
        } else {
            pickBackground();
        }
    }
}
