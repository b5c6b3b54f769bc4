/*
 * Shows one text row for each row of the cursor and reports taps to the listener. getItemCount
 * follows the cursor's count, and onBindViewHolder moves the one shared cursor before it reads
 * from it.
 */
package com.android.calendar.event;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row per cursor row, showing its first column after the id; a tap reports the cursor and
 * the row's position.
 */
public class CursorPickerAdapter extends RecyclerView.Adapter<CursorPickerAdapter.Holder> {
    public interface OnItemClickListener {
        void onCursorItemClicked(Cursor cursor, int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    private final Context context;
    private final Cursor cursor;
    private final OnItemClickListener listener;

    public CursorPickerAdapter(Context context, Cursor cursor, OnItemClickListener listener) {
        this.context = context;
        this.cursor = cursor;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cursor.getCount();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        cursor.moveToPosition(position);
        // The first column is skipped only when it is named "_id" and another column follows it.
        // Columns (_id, name) show column 1, and a cursor whose only column is "_id" shows column
        // 0.
        int column = cursor.getColumnCount() > 1 && "_id".equals(cursor.getColumnName(0)) ? 1 : 0;
        ((TextView) holder.itemView).setText(cursor.getString(column));
        // The position is read when the tap happens rather than when the row is bound, so a row
        // that moved since binding still reports where it is now.
        holder.itemView.setOnClickListener(v -> listener.onCursorItemClicked(cursor, holder.getAdapterPosition()));
    }
}
