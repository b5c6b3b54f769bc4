package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import calendar.ui.TimeViewModel;

/**
 * The search screens' shared state: the selected time, and the query being searched.
 */
public final class SearchViewModel extends TimeViewModel {
    private final MutableLiveData<String> query = new MutableLiveData<>();

    public SearchViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    public MutableLiveData<String> getQuery() {
        return query;
    }
}
