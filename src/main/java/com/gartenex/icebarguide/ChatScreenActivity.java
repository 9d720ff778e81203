/*
 * Runs a scripted one-to-one chat screen. The contact's picture and name come from the launching
 * intent's "image" and "name" extras. Each message the user sends is answered a second later with
 * the next line from a fixed list of replies. Sent messages and replies share one list, sendMsg,
 * which is handed to the RecyclerView adapter, so every add is followed by notifyDataSetChanged.
 */
package com.gartenex.icebarguide;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gartenex.icebarguide.adapter.ChatRecyclerAdapter;

import java.util.ArrayList;

public class ChatScreenActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView tv_chat_user;
    ImageView iv_chat_user, iv_message_send;
    EditText et_message;

    /**
     * Canned replies, filled in onCreate and used in order through replyPosition; index 5 is the
     * last one.
     */
    ArrayList<String> msg = new ArrayList<>();
    ArrayList<String> sendMsg = new ArrayList<>();

    RecyclerView recyclerview_chat;

    ChatRecyclerAdapter chatRecyclerAdapter;

    /**
     * Index of the next canned reply in msg. It stops at 6, because msg.get(6) throws before the
     * increment runs.
     */
    int replyPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this order has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_video_play);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        iv_chat_user = findViewById(R.id.iv_chat_user);
        iv_message_send = findViewById(R.id.iv_message_send);

        tv_chat_user = findViewById(R.id.tv_chat_user);
        et_message = findViewById(R.id.et_message);
        recyclerview_chat = findViewById(R.id.recyclerview_chat);

        msg.add("Hello");
        msg.add("How Are You?");
        msg.add("I'm fine");
        msg.add("And You?");
        msg.add("Thanks");
        msg.add("Good!");

        // The listener uses chatRecyclerAdapter, which is only assigned further down; this works
        // because clicks can only arrive after onCreate returns.
        iv_message_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String typeMessage = et_message.getText().toString();
                // Empty input sends nothing, schedules no reply and does not advance
                // replyPosition. Whitespace-only text still counts as a message.
                if (typeMessage.equalsIgnoreCase("")) {

                    return;
                }
                et_message.setText("");

                sendMsg.add(typeMessage);
                chatRecyclerAdapter.notifyDataSetChanged();

                // Posted so the scroll runs after this click handler, once the list holds the new
                // item; after three messages the target index is 2.
                recyclerview_chat.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerview_chat.smoothScrollToPosition(sendMsg.size() - 1);
                    }
                });


                // Reply with the next canned message after a second; once they run out, repeat the last one
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // new Handler() is bound to the main thread's looper here, so this runs on
                        // the UI thread and may update sendMsg and the adapter directly.
                        try {

                            // With replyPosition at 6 this get throws IndexOutOfBoundsException,
                            // the increment is skipped, and the catch adds msg.get(5) instead.
                            sendMsg.add(msg.get(replyPosition));
                            replyPosition++;
                            chatRecyclerAdapter.notifyDataSetChanged();

                        } catch (Exception e) {
                            sendMsg.add(msg.get(5));
                            chatRecyclerAdapter.notifyDataSetChanged();
                            Log.e("error-->", e.toString());
                        }
                    }
                }, 1000);


            }
        });

        recyclerview_chat.setLayoutManager(new LinearLayoutManager(this));
        chatRecyclerAdapter = new ChatRecyclerAdapter(getApplicationContext(), sendMsg);
        recyclerview_chat.setAdapter(chatRecyclerAdapter);

        // Defaults to 0 when the extra is absent; SelectChatActivity passes a drawable resource
        // id.
        int image_id = getIntent().getIntExtra("image", 0);
        Glide.with(this).load(image_id).into(iv_chat_user);

        Bundle extras = getIntent().getExtras();
        String title = extras.getString("name");
        tv_chat_user.setText(title);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // This is the up arrow enabled in onCreate; finishing returns to the screen that started
        // this one.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
