package com.gartenex.icebarguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartenex.icebarguide.R;

public class GridViewAdapter extends BaseAdapter {
    //Initialise array and layoutinflate for user grid
    LayoutInflater layoutInflater;
    ImageView imageView_username;
    TextView textView_likes_num;
    int[] imageView_u;
    String[] textView_like;
    Context context;

    /**
     * images2 and name pair by index; name must be at least as long as images2, because getCount
     * uses images2 and getView reads name[i] for each index.
     */
    public GridViewAdapter(Context context, int[] images2, String[] name) {
        this.context = context;
        this.imageView_u = images2;
        this.textView_like = name;
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return imageView_u.length; //returns number of user images
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A null root means layout attributes on the item layout's root are not applied.
        convertView = layoutInflater.inflate(R.layout.lay_grid_item, null);
        imageView_username = convertView.findViewById(R.id.iv_user);
        textView_likes_num = convertView.findViewById(R.id.tv_like_num);
        imageView_username.setImageResource(imageView_u[i]);
        textView_likes_num.setText(textView_like[i]);
        return convertView;
    }
}
