/*
 * Reuses ImageListAdapter's rows and binding and changes only abrir, so a tap starts VideoPlayer
 * with the row's title and url instead of viewing the url.
 */
package com.quatano.myapp.recyclerview.Adapter;

import android.content.Context;
import android.content.Intent;

import com.quatano.myapp.recyclerview.Activity.VideoPlayer;
import com.quatano.myapp.recyclerview.Array.DatoListaImg;
import com.quatano.myapp.recyclerview.Array.VideoArray;

import java.util.ArrayList;

/**
 * Rows like the image list's, thumbnail and title. A tap plays the video in VideoPlayer.
 */
public class VideoListAdapter extends ImageListAdapter {

    /**
     * Taking only VideoArray keeps image rows out; the parent's wildcard accepts the list.
     */
    public VideoListAdapter(Context mContext, ArrayList<VideoArray> mData) {
        super(mContext, mData);
    }

    @Override
    protected void abrir(DatoListaImg item) {
        Intent intent = new Intent(mContext, VideoPlayer.class);
        intent.putExtra("Title", item.getTitle());
        intent.putExtra("Url", item.getUrl());
        mContext.startActivity(intent);
    }
}
