/*
 * Binds StatusArray items into item_status views. The holder finds the title, description and
 * image views once, and each bind sets both texts and loads the image with Picasso; unlike
 * ImageListAdapter, rows take no taps.
 */
package com.quatano.myapp.recyclerview.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatano.myapp.recyclerview.Array.StatusArray;
import com.quatano.myapp.recyclerview.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows each status's title, description and image.
 */
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Kept, not copied; getItemCount and every bind read it directly.
     */
    private ArrayList<StatusArray> mData;

    public StatusAdapter(Context mContext, ArrayList<StatusArray> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the layout's parameters while leaving
        // RecyclerView to add the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_status, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        StatusArray status = mData.get(position);
        holder.titulo.setText(status.getTitle());
        holder.descripcion.setText(status.getDescription());
        // Picasso loads asynchronously, so the image can appear after the texts.
        Picasso.with(mContext).load(status.getImage()).into(holder.imagen);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the three views so that binds skip findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titulo;
        TextView descripcion;
        ImageView imagen;

        public MyViewHolder(View itemView) {
            super(itemView);
            titulo = itemView.findViewById(R.id.titulo);
            descripcion = itemView.findViewById(R.id.descripcion);
            imagen = itemView.findViewById(R.id.imagen);
        }
    }
}
