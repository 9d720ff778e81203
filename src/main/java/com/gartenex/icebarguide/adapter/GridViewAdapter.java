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
    ImageView imageView_user;
    TextView textView_name;
    int[] userImages;
    String[] userNames;
    Context context;

    /**
     * images and name pair by index; name must be at least as long as images, because getCount
     * uses images and getView reads name[i] for each index.
     */
    public GridViewAdapter(Context context, int[] images, String[] name) {
        this.context = context;
        this.userImages = images;
        this.userNames = name;
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return userImages.length; //returns number of user images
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
        imageView_user = convertView.findViewById(R.id.iv_user);
        textView_name = convertView.findViewById(R.id.tv_like_num);
        imageView_user.setImageResource(userImages[i]);
        textView_name.setText(userNames[i]);
        return convertView;
    }
}
