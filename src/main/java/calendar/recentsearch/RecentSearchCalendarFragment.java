/*
 * Keeps a list of recent search queries and starts searches from them. The list is one string in
 * the general preferences under KEY_RECENT, with queries joined by newlines. The search field's
 * editor action and a tap on a list row both call search. search moves the query to the front of
 * that string, sets it on the shared SearchViewModel, then asks the activity to switch to view
 * type 100.
 */
package calendar.recentsearch;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.android.calendar.R;
import com.android.calendar.settings.GeneralPreferences;

import java.util.ArrayList;
import java.util.Arrays;

import calendar.ui.BaseFragment;
import calendar.ui.TimeViewModel;
import viewmodel.SearchViewModel;

/**
 * The search screen (view type 101): a search field over the recent queries. Submitting a query,
 * or tapping a recent one, searches it in the results screen (view type 100).
 */
public class RecentSearchCalendarFragment extends BaseFragment {
    static final String KEY_RECENT = "preferences_recent_searches";
    private static final int MAX_RECENT = 10;

    public static RecentSearchCalendarFragment newInstance(Bundle bundle) {
        RecentSearchCalendarFragment fragment = new RecentSearchCalendarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public TimeViewModel createViewModel() {
        // The provider is scoped to the activity, so every fragment of that activity asking for
        // SearchViewModel gets this same instance, and it outlives this fragment.
        return new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
    }

    private ArrayList<String> recentQueries() {
        String saved = GeneralPreferences.getSharedPreferences(requireContext()).getString(KEY_RECENT, "");
        ArrayList<String> queries = new ArrayList<>();
        // Without this check, splitting the default "" would yield one empty query instead of an
        // empty list.
        if (!saved.isEmpty()) {
            queries.addAll(Arrays.asList(saved.split("\n")));
        }
        return queries;
    }

    /** Keeps the query first among the recent ones, then shows its results. */
    private void search(String query) {
        query = query.trim();
        if (TextUtils.isEmpty(query)) {
            return;
        }
        ArrayList<String> queries = recentQueries();
        // remove(Object) drops the first equal entry, so a repeated query moves rather than
        // appears twice: ["a","b","c"] searched with "b" becomes ["b","a","c"].
        queries.remove(query);
        queries.add(0, query);
        SharedPreferences prefs = GeneralPreferences.getSharedPreferences(requireContext());
        // Only the newest MAX_RECENT are saved; an eleventh query drops the oldest. apply() writes
        // asynchronously.
        prefs.edit().putString(KEY_RECENT, TextUtils.join("\n",
                queries.subList(0, Math.min(MAX_RECENT, queries.size())))).apply();
        ((SearchViewModel) getViewModel()).getQuery().setValue(query);
        switchView(100);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recent_search, container, false);
        EditText field = view.findViewById(R.id.search_field);
        field.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            // search runs for any editor action, but the event counts as handled only for the
            // search action.
            return actionId == EditorInfo.IME_ACTION_SEARCH;
        });
        ListView list = view.findViewById(R.id.recent_list);
        ArrayList<String> queries = recentQueries();
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, queries));
        // position indexes the list read when this view was built, which is the list the adapter
        // shows.
        list.setOnItemClickListener((parent, item, position, id) -> search(queries.get(position)));
        return view;
    }
}
