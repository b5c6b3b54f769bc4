/*
 * Plain RecyclerView holder that adds nothing to the wrapped view.
 */
package calendar.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BasicViewHolder extends RecyclerView.ViewHolder {
    public BasicViewHolder(View view) {
        super(view);
    }
}
