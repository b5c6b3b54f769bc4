/*
 * Shows calendar search results in a RecyclerView and drives SearchLoaderController from the query
 * held by the activity-scoped SearchViewModel. onInit creates the controller, adapter and scroll
 * listener. onObserve restarts the search whenever the query changes, and refresh and reload do
 * the same. Scrolling near either end asks for older or newer ranges, and each finished query
 * rebuilds the adapter list from the controller.
 */
package calendar.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import agenda.AgendaAdapter;

import app.agenda.ItemSelectionListener;

import calendar.ui.TimeViewModel;

import com.android.calendar.ResIdGroupB;
import com.android.calendar.ResIdGroupZ;

import viewmodel.SearchViewModel;

public class SearchFragment extends BaseHiltFragment implements ItemSelectionListener
{
    private AgendaAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SearchLoaderController controller;
    private RecyclerView recyclerView;
    private boolean pendingReload = false;

    public static SearchFragment newInstance(final Bundle bundle) {
        final SearchFragment searchFragment = new SearchFragment();
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    /**
     * Searches for the view model's query from the selected day on; an empty query searches
     * nothing.
     */
    private void restartSearch() {
        String query = getViewModel().getQuery().getValue();
        if (this.controller == null || TextUtils.isEmpty(query)) {
            return;
        }
        Time selected = getSelectedTime();
        // The window starts on the selected day's Julian day, using that time's UTC offset, and
        // spans 180 more days. For example, day 2460000 searches 2460000 to 2460180. The final
        // true resets both end flags.
        int startDay = Time.getJulianDay(selected.toMillis(false), selected.gmtoff);
        this.controller.startSearch(query, startDay, startDay + 180, true);
    }

    private void setupScrollListener() {
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final int lastVisibleItemPosition = SearchFragment.this.layoutManager.findLastVisibleItemPosition();
                final int firstVisibleItemPosition = SearchFragment.this.layoutManager.findFirstVisibleItemPosition();
                final int itemCount = SearchFragment.this.adapter.getItemCount();
                // With no vertical movement, such as the callback after a layout pass, older
                // results load when the top row shows and newer ones when the bottom row shows.
                if (dy == 0) {
                    if (firstVisibleItemPosition == 0) {
                        SearchFragment.this.controller.loadData(SearchType.TYPE_OLD, false);
                    }
                    else if (lastVisibleItemPosition == itemCount - 1) {
                        SearchFragment.this.controller.loadData(SearchType.TYPE_NEW, false);
                    }
                }
                else if (dy > 0) {
                    // Scrolling down loads once the last visible row is within 15 of the end. For
                    // example, with 100 items, position 85 triggers a load and 84 does not.
                    if (lastVisibleItemPosition + 15 >= itemCount) {
                        SearchFragment.this.controller.loadData(SearchType.TYPE_NEW, false);
                    }
                }
                else if (firstVisibleItemPosition - 15 <= 0) {
                    SearchFragment.this.controller.loadData(SearchType.TYPE_OLD, false);
                }
            }
        });
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View view = layoutInflater.inflate(ResIdGroupB.fragment_search, viewGroup, false);
        this.recyclerView = view.findViewById(ResIdGroupZ.search_list);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public TimeViewModel createViewModel() {
        return this.getViewModel();
    }

    @Override
    public void onRefresh() {
        this.restartSearch();
    }

    @Override
    public void onReload() {
        this.restartSearch();
    }

    @Override
    public void onScrollToSelected() {
    }

    @Override
    public void onRelease() {
        // destroyAll also detaches this fragment as the listener, so late results no longer reach
        // it.
        if (this.controller != null) {
            this.controller.destroyAll();
        }
    }

    @Override
    public void onInit(final Bundle bundle) {
        // Controller, layout manager and adapter exist only after this runs. Until then they are
        // null, which onQueryFinished and onRelease check.
        this.controller = new SearchLoaderController(this.getContext(), this);
        this.layoutManager = new LinearLayoutManager(this.getContext());
        this.recyclerView.setLayoutManager(this.layoutManager);
        (this.adapter = new AgendaAdapter()).setHasStableIds(true);
        this.recyclerView.setAdapter(this.adapter);
        this.setupScrollListener();
    }

    @Override
    public void onObserve() {
        super.onObserve();
        // Tied to the view lifecycle owner, so updates stop once the fragment's view is destroyed.
        getViewModel().getQuery().observe(getViewLifecycleOwner(), query -> restartSearch());
    }

    @Override
    public void onQueryStarted(final int loaderId) {
    }

    @Override
    public void onQueryFinished(final int loaderId, final boolean found) {
        if (this.controller == null) {
            return;
        }
        if (this.adapter == null) {
            return;
        }
        // The adapter always receives the whole rebuilt list, not just the newly loaded range.
        this.adapter.setItems(this.controller.buildItems(), true);
        if (this.pendingReload) {
            this.pendingReload = false;
            this.controller.setLoadingState(false, false);
            restartSearch();
            return;
        }
        // After a successful query the controller leaves isLoading set. This call is what lets the
        // next scroll or search start a query.
        this.controller.setLoadingState(false, false);
    }

    @Override
    public SearchViewModel getViewModel() {
        // Scoped to the activity, so every call returns the same SearchViewModel while the
        // activity lives.
        return new ViewModelProvider(this.requireActivity()).get(SearchViewModel.class);
    }
}
