/*
 * Shows a list of chat strings in a RecyclerView, alternating each row between two bubble styles.
 * Each row layout holds both an own-message card and an other-message layout, and binding shows
 * one and hides the other. Which one is shown depends only on the row's position, not on any
 * sender data.
 */
package com.gartenex.icebarguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gartenex.icebarguide.R;

import java.util.ArrayList;
import java.util.List;

public class ChatRecyclerAdapter extends RecyclerView.Adapter<ChatRecyclerAdapter.ViewHolder> {
    List<String> mSendMsg;
    LayoutInflater mInflater;
    Context mcontext;

    public ChatRecyclerAdapter(Context context, ArrayList<String> sendMsg) {
        this.mcontext = context;
        // The list is kept by reference, so later changes to the caller's list show up in
        // getItemCount and binding.
        this.mSendMsg = sendMsg;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = mInflater.inflate(R.layout.lay_recycler_chat, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String msg = mSendMsg.get(position);
        // Even positions (0, 2, 4) use the own-message card and odd positions use the other
        // layout. Both branches set both visibilities because a recycled holder may still show the
        // previous row's side.
        if (position % 2 == 0) {
            holder.cardMyMsg.setVisibility(View.VISIBLE);
            holder.textMyMsg.setText(msg);
            holder.layOtherChat.setVisibility(View.GONE);
        } else {
            holder.layOtherChat.setVisibility(View.VISIBLE);
            holder.text_msg.setText(msg);
            holder.cardMyMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mSendMsg.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView text_msg, textMyMsg;
        CardView cardMyMsg;
        LinearLayout layOtherChat;

        ViewHolder(View itemView) {
            super(itemView);
            text_msg = itemView.findViewById(R.id.text_msg);
            textMyMsg = itemView.findViewById(R.id.textMyMsg);
            cardMyMsg = itemView.findViewById(R.id.cardMyMsg);
            layOtherChat = itemView.findViewById(R.id.layOtherChat);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
