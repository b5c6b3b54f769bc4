/*
 * Injection entry point; BaseHiltFragment casts its generated component to this to inject
 * SearchFragment.
 */
package calendar.search;

public interface FragmentInjector {

   void inject(SearchFragment searchFragment);
}
