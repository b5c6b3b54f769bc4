/*
 * Binds a list of CalendarItem rows into a RecyclerView and picks one of two row layouts from each
 * item's type. View rows are drawn activated when their view type matches the one given to
 * setSelected. Account rows are drawn activated when the account reports itself selected. A click
 * on a row is passed to the listener, and after release the adapter reports no rows and ignores
 * clicks.
 */
package com.android.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The drawer's rows: the views, the selected one highlighted, then the calendar accounts.
 */
public class MainMenuItemAdapter extends RecyclerView.Adapter<MainMenuItemAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(CalendarItem item);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView initial;
        final TextView description;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            initial = view.findViewById(R.id.initial);
            description = view.findViewById(R.id.description);
        }
    }

    private ArrayList<CalendarItem> items;
    private OnItemClickListener listener;
    /**
     * The view type whose row is drawn activated. It is null until setSelected is called, so no
     * view row is highlighted before then.
     */
    private ViewItem.ViewType selected;

    public MainMenuItemAdapter(ArrayList<CalendarItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setSelected(ViewItem.ViewType viewType) {
        selected = viewType;
        // Every row is rebound, because the highlighted row can move to any position in the list.
        notifyDataSetChanged();
    }

    public void release() {
        items = null;
        listener = null;
    }

    @Override
    public int getItemCount() {
        // Returns zero after release, so the RecyclerView asks for no rows from the dropped list.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item type's ordinal is the view type. onCreateViewHolder maps MENU's ordinal to
        // menu_item and every other ordinal to account_item.
        return items.get(position).getType().ordinal();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == CalendarItem.ItemType.MENU.ordinal() ? R.layout.menu_item : R.layout.account_item;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CalendarItem item = items.get(position);
        if (item instanceof ViewItem) {
            ViewItem view = (ViewItem) item;
            holder.title.setText(view.getTitleRes());
            holder.itemView.setActivated(view.getViewType() == selected);
        } else {
            // Any item that is not a ViewItem is cast to AccountItem, so the list must hold only
            // these two kinds.
            AccountItem account = (AccountItem) item;
            holder.title.setText(account.getName());
            holder.initial.setText(account.getInitial());
            holder.description.setText(account.getDescription());
            holder.itemView.setActivated(account.isSelected());
        }
        // The listener field is read at click time, not bind time, so a click on a row bound
        // before release does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }
}
