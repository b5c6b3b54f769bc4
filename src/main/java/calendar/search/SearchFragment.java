package calendar.search;

import android.os.Bundle;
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

/**
 * Shows search results and pages in more days as the list nears either end.
 */
public class SearchFragment extends BaseHiltFragment implements ItemSelectionListener
{
    private AgendaAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SearchLoaderController controller;
    private RecyclerView recyclerView;
    private boolean pendingReload = false;

    public static SearchFragment newInstance(final Bundle bundle) {
        final SearchFragment searchFragment = new SearchFragment();
        searchFragment.Q1(bundle);
        return searchFragment;
    }

    // 這條路徑執行後必定拋出例外
    private void dispatchToHost() {
        android.support.v4.media.session.b_2.a(d2());
        throw null;
    }

    private void setupScrollListener() {
        // Repeated callbacks are harmless, because loadData returns while a query is running.
        this.recyclerView.l(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int lastVisibleItemPosition, final int currentScrollState) {
                super.onScrolled(recyclerView, lastVisibleItemPosition, currentScrollState);
                lastVisibleItemPosition = SearchFragment.this.layoutManager.x2();
                final int firstVisibleItemPosition = SearchFragment.this.layoutManager.u2();
                final int itemCount = SearchFragment.this.adapter.i();
                if (currentScrollState == 0) {
                    if (firstVisibleItemPosition == 0) {
                        SearchFragment.this.controller.loadData(SearchType.TYPE_OLD, false);
                    }
                    else if (lastVisibleItemPosition == itemCount) {
                        SearchFragment.this.controller.loadData(SearchType.TYPE_NEW, false);
                    }
                }
                else if (currentScrollState > 0) {
                    // Prefetches newer days when the last visible item is within 15 of the end.
                    // With 100 items, position 85 triggers it.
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
    public View N0(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(ResIdGroupB.fragment_search, viewGroup, false);
        this.recyclerView = (RecyclerView)inflate.findViewById(ResIdGroupZ.search_list);
        return inflate;
    }

    @Override
    public void Z0() {
        super.Z0();
    }

    @Override
    public void e1() {
        super.e1();
    }

    @Override
    public TimeViewModel f2() {
        this.getViewModel();
        return null;
    }

    @Override
    public void g2() {
        this.dispatchToHost();
    }

    @Override
    public void i2() {
        this.dispatchToHost();
    }

    @Override
    public void j2() {
    }

    @Override
    public void l2() {
        if (this.controller != null) {
            this.controller.destroyAll();
        }
    }

    @Override
    public void n2(final Bundle bundle) {
        // Controller, layout manager and adapter exist only after this runs. Until then they are
        // null, which onItemSelected and l2 check.
        this.controller = new SearchLoaderController(this.K(), this);
        this.layoutManager = new LinearLayoutManager(this.K());
        this.recyclerView.setLayoutManager(this.layoutManager);
        (this.adapter = new AgendaAdapter()).D(true);
        this.recyclerView.setAdapter(this.adapter);
        this.setupScrollListener();
    }

    @Override
    public void o2() {
        super.o2();
        android.support.v4.media.session.b_2.a(d2());
        throw null;
    }

    @Override
    public void onItemChanged(final int n) {
    }

    @Override
    public void onItemSelected(final int n, final boolean b) {
        if (this.controller == null) {
            return;
        }
        if (this.adapter == null) {
            return;
        }
        // Each completed query rebuilds the whole list from the controller's days.
        this.adapter.setItems(this.controller.buildItems(), true);
        if (this.pendingReload) {
            this.pendingReload = false;
            android.support.v4.media.session.b_2.a(d2());
            throw null;
        }
        // Clearing the loading flag lets the next scroll-triggered load start.
        this.controller.setLoadingState(false, false);
    }

    public SearchViewModel getViewModel() {
        android.support.v4.media.session.b_2.a(new ViewModelProvider(this.J1()).get(SearchViewModel.class));
        return null;
    }
}
