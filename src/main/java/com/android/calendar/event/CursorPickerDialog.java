/*
 * Shows the rows of a database cursor as a vertical list in a cancellable dialog. The adapter
 * reports a tapped row back through onCursorItemClicked, which passes the cursor and position on
 * to the listener given at construction and then closes the dialog.
 */
package com.android.calendar.event;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.calendar.R;

public class CursorPickerDialog extends AlertDialog implements CursorPickerAdapter.OnItemClickListener {

	OnCursorSelectedListener listener;
	RecyclerView recyclerView;

	public interface OnCursorSelectedListener {
		void onCursorSelected(Cursor cursor, int position);
	}

	protected CursorPickerDialog(Context context, OnCursorSelectedListener listener, Cursor cursor) {
		super(context);

		this.listener = listener;

		setTitle(context.getString(R.string.cursorPickerTitle));

		LayoutInflater inflater = LayoutInflater.from(context);
		View dialogView = inflater.inflate(R.layout.cursor_picker, null,
				false);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		recyclerView = dialogView.findViewById(R.id.cursorRecycler);
		recyclerView.setLayoutManager(linearLayoutManager);

		// The cursor is moved to its first row before the adapter gets it; on an empty cursor
		// moveToFirst returns false, and that result is ignored here.
		cursor.moveToFirst();
		CursorPickerAdapter adapter = new CursorPickerAdapter(context, cursor, this);
		recyclerView.setAdapter(adapter);

		setCanceledOnTouchOutside(true);

		setView(dialogView);
		setCancelable(true);
	}

	@Override
	public void onCursorItemClicked(Cursor cursor, int position) {
		listener.onCursorSelected(cursor, position);
		dismiss();
	}
}
