/*
 * Binds DatoListaImg rows into item_lista views. The holder finds the title and image views once,
 * and onBindViewHolder fills them, loads the image with Picasso and routes a tap to abrir, which
 * subclasses override to change what a tap opens.
 */
package com.quatano.myapp.recyclerview.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatano.myapp.recyclerview.Array.DatoListaImg;
import com.quatano.myapp.recyclerview.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows each item's image and title. A tap opens the item's url in a viewer.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.MyViewHolder> {

    protected Context mContext;
    /**
     * The wildcard lets VideoListAdapter pass a list of VideoArray; the list is kept, not copied,
     * and is read on every bind.
     */
    private ArrayList<? extends DatoListaImg> mData;

    public ImageListAdapter(Context mContext, ArrayList<? extends DatoListaImg> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lista, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Holders are reused across positions, so the listener is set on every bind and replaces
        // the one left from the previous item.
        final DatoListaImg item = mData.get(position);
        holder.titulo.setText(item.getTitle());
        Picasso.with(mContext).load(item.getImage()).into(holder.imagen);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrir(item);
            }
        });
    }

    protected void abrir(DatoListaImg item) {
        // Opens the url with whatever app handles its scheme; if none does, startActivity throws
        // ActivityNotFoundException.
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titulo;
        ImageView imagen;

        public MyViewHolder(View itemView) {
            super(itemView);
            titulo = itemView.findViewById(R.id.titulo);
            imagen = itemView.findViewById(R.id.imagen);
        }
    }
}
