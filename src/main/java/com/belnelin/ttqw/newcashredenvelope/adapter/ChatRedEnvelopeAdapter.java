/*
 * Shows a chat-style list in which each entity's roleType picks the row layout. roleType 0 uses
 * the chat_from layout with RedEnvelopeChatViewHolder, and any other value uses the chat_to layout
 * with ChatMessageViewHolder. Envelope-layout rows with type 2 or 3 show a tappable red-envelope
 * image whose picture depends on status, and other envelope-layout rows show text with a button.
 * Message rows show an avatar and text. Taps go through the optional ChatItemListener, and only
 * the last row shows its bottom spacer.
 */
package com.belnelin.ttqw.newcashredenvelope.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.newcashredenvelope.entity.NewCashRedEnvelopeEntity;
import com.belnelin.ttqw.newcashredenvelope.widget.ChatView;

import java.util.List;

public class ChatRedEnvelopeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<NewCashRedEnvelopeEntity> entities;
    /**
     * This must be an Activity, because binding an envelope row casts it to one for
     * ViewUtils.setSize.
     */
    private Context context;


    public ChatRedEnvelopeAdapter(List<NewCashRedEnvelopeEntity> entities, Context context) {
        this.entities = entities;
        this.context = context;
    }

    /**
     * Optional; taps are ignored while it is null.
     */
    private ChatItemListener listener;

    public void setListener(ChatItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // roleType 0 from getItemViewType picks the envelope holder and every other roleType falls
        // to the message holder, so only roleType 0 rows can ever show an envelope.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_cash_red_envelope_chat_from, parent, false);
            return new RedEnvelopeChatViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_cash_red_envelope_chat_to, parent, false);
            return new ChatMessageViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return entities.get(position).roleType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RedEnvelopeChatViewHolder) {
            // Holders are recycled, so the spacer is set both ways on each bind and only the final
            // row keeps it. With 5 entities, only position 4 shows the spacer.
            if (position == entities.size() - 1) {
                ((RedEnvelopeChatViewHolder) holder).space.setVisibility(View.VISIBLE);
            } else {
                ((RedEnvelopeChatViewHolder) holder).space.setVisibility(View.GONE);
            }
            // Types 2 and 3 render as an envelope image instead of text. Each branch sets both
            // views' visibility so that a recycled holder shows only one of them.
            if (entities.get(position).type == 3 || entities.get(position).type == 2) {
                ((RedEnvelopeChatViewHolder) holder).envelopeImage.setVisibility(View.VISIBLE);
                ((RedEnvelopeChatViewHolder) holder).chatView.setVisibility(View.GONE);
                // A fixed 236 x 84 dp is converted to pixels for the screen density. The click
                // listener set next passes the position captured at bind time to onItemClick.
                ViewUtils.setSize((Activity) context, ((RedEnvelopeChatViewHolder) holder).envelopeImage, ViewUtils.dp2px(context, 236), ViewUtils.dp2px(context, 84));//宽高
                ((RedEnvelopeChatViewHolder) holder).envelopeImage.setOnClickListener(view -> onItemClick(position,view));
                // Status 2 selects the img_new_hb_successed picture, and any other status selects
                // img_new_hb.
                if (entities.get(position).status == 2) {
                    ((RedEnvelopeChatViewHolder) holder).envelopeImage.setImageResource(R.mipmap.img_new_hb_successed);
                }else {
                    ((RedEnvelopeChatViewHolder) holder).envelopeImage.setImageResource(R.mipmap.img_new_hb);
                }
            } else {
                ((RedEnvelopeChatViewHolder) holder).envelopeImage.setVisibility(View.GONE);
                ((RedEnvelopeChatViewHolder) holder).chatView.setVisibility(View.VISIBLE);
                ((RedEnvelopeChatViewHolder) holder).chatView.setData(StringUtils.nonNull(entities.get(position).content));
                ((RedEnvelopeChatViewHolder) holder).chatView.setOnBtnClickListener(()->onButtonClick());
            }
        } else {
            if (position == entities.size() - 1) {
                ((ChatMessageViewHolder) holder).space.setVisibility(View.VISIBLE);
            } else {
                ((ChatMessageViewHolder) holder).space.setVisibility(View.GONE);
            }
            // Without a URL the avatar is cleared, so a recycled row does not keep the previous
            // row's picture.
            if (StringUtils.isNotEmpty(entities.get(position).roleFaceUrl)) {
                ImageLoader.load(((ChatMessageViewHolder) holder).avatar, Uri.parse(entities.get(position).roleFaceUrl));
            } else {
                ((ChatMessageViewHolder) holder).avatar.setImageURI((Uri) null);
            }
            ((ChatMessageViewHolder) holder).chatView.setData(StringUtils.nonNull(entities.get(position).content));

        }
    }

    /**
     * Forwards the tapped row's position and its entity to the listener; the view argument is not
     * passed on.
     */
    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick( position, entities.get(position));
        }
    }

    /**
     * Relays a tap on a text row's button, which carries no row data.
     */
    private void onButtonClick() {
        if (listener != null) {
            listener.onButtonClick();
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks for view types or holders.
        return entities != null ? entities.size() : 0;
    }

    /**
     * Holder for rows with a non-zero roleType: avatar, text and bottom spacer.
     */
    public static class ChatMessageViewHolder extends RecyclerView.ViewHolder {
        private ChatView chatView;
        private View space;
        private SimpleDraweeView avatar;

        public ChatMessageViewHolder(View itemView) {
            super(itemView);
            chatView = itemView.findViewById(R.id.cv_content);
            avatar = itemView.findViewById(R.id.iv_head);
            space = itemView.findViewById(R.id.space);
        }
    }

    /**
     * Holder for roleType 0 rows: an envelope image or text, whichever the entity's type selects,
     * plus the bottom spacer.
     */
    public static class RedEnvelopeChatViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView envelopeImage;
        private ChatView chatView;
        private View space;


        public RedEnvelopeChatViewHolder(View itemView) {
            super(itemView);
            chatView = itemView.findViewById(R.id.cv_content);
            envelopeImage = itemView.findViewById(R.id.iv_red_envelope);
            space = itemView.findViewById(R.id.space);
        }
    }

    /**
     * onItemClick receives envelope-image taps with that row's entity. onButtonClick receives
     * button taps from text rows in the envelope layout.
     */
    public interface ChatItemListener {

        void onItemClick(int position, NewCashRedEnvelopeEntity data);

        void onButtonClick();

    }
}
