/*
 * Builds the collapsing screen on the inflated layout: finds the header, search and pager views,
 * fills them from the abstract hooks and links the tabs to the pager. Search clicks and text go to
 * the presenter of the page the pager currently shows, found by getCurrentPagePresenter; a page
 * whose presenter is not searchable gets none of them. A back press closes an open search first
 * and only then reaches the screen's presenter.
 */
package com.evroren.recradio.common.collapse;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evroren.recradio.R;
import com.evroren.recradio.common.BaseFragment;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentPresenter;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * A header with a title, an optional back arrow and top actions, over a pager of pages with
 * optional tabs. The search field of the header drives the current page when its presenter is a
 * BaseSearchablePageFragmentPresenter.
 */
public abstract class BaseCollapsingFragment<T extends BaseCollapsingFragmentPresenter> extends BaseFragment<T>
        implements BaseCollapsingFragmentContract.View {

    /**
     * These view fields are looked up again in every onCreateView, so they point at the current
     * view only.
     */
    TextView collapsingTitle;
    TextView collapsingTitleSmall;
    View topContainer;
    ViewGroup topActionsContainer;
    View headerBack;
    View searchContainer;
    EditText searchEditText;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Made new with each view; getCurrentPagePresenter reads it, so search calls need a view to
     * exist.
     */
    SimpleFragmentPagerAdapter pagerAdapter;

    protected abstract void setupViewPager(SimpleFragmentPagerAdapter adapter);

    protected abstract String getCollapsingTitle();

    protected abstract boolean hasHeaderBack();

    protected abstract boolean showTabs();

    /**
     * Views put at the end of the header's top row; null for none.
     */
    @Nullable
    protected View getTopActions(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return null;
    }

    @Override
    public int getLayout() {
        // A subclass that overrides this needs a layout with every id looked up in onCreateView,
        // or the setup there fails.
        return R.layout.fragment_collapsing;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The base class inflates getLayout and tells the presenter of the new view before the
        // header is filled.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        collapsingTitle = view.findViewById(R.id.collapsing_title);
        collapsingTitleSmall = view.findViewById(R.id.collapsing_title_small);
        topContainer = view.findViewById(R.id.top_container);
        topActionsContainer = view.findViewById(R.id.top_actions_container);
        headerBack = view.findViewById(R.id.header_back);
        searchContainer = view.findViewById(R.id.search_container);
        searchEditText = view.findViewById(R.id.search);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);

        // The same title goes into both the large and the small title.
        collapsingTitle.setText(getCollapsingTitle());
        collapsingTitleSmall.setText(getCollapsingTitle());
        headerBack.setVisibility(hasHeaderBack() ? View.VISIBLE : View.GONE);
        headerBack.setOnClickListener(v -> onHeadlerBackClickListener());
        // The returned view is added to the container here, so it must not already have a parent.
        View topActions = getTopActions(inflater, topActionsContainer);
        if (topActions != null) {
            topActionsContainer.addView(topActions);
        }

        view.findViewById(R.id.search_back).setOnClickListener(v -> closeSearch());
        // The page gets the old text before it is cleared; clearing then fires the text watcher,
        // which passes the empty text on if the page is still in search.
        view.findViewById(R.id.search_close).setOnClickListener(v -> {
            BaseSearchablePageFragmentPresenter page = getCurrentPagePresenter();
            if (page != null) {
                page.searchCloseClicked(searchEditText.getText().toString());
            }
            searchEditText.setText("");
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                BaseSearchablePageFragmentPresenter page = getCurrentPagePresenter();
                // Text is forwarded only in search mode, so text changes while search is closed
                // reach no page.
                if (page != null && page.isInSearch()) {
                    page.onSearchTextChanged(s.toString());
                }
            }
        });

        // The pages belong to this fragment's child fragment manager, so they come back with
        // the view after a return from the back stack.
        pagerAdapter = new SimpleFragmentPagerAdapter(getChildFragmentManager());
        // Pages are added before the adapter is set, so the pager has them on its first layout.
        setupViewPager(pagerAdapter);
        viewPager.setAdapter(pagerAdapter);
        // The tabs are linked to the pager even when showTabs hides them.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(showTabs() ? View.VISIBLE : View.GONE);
        return view;
    }

    public void onHeadlerBackClickListener() {
        // Uses the activity's back path, so the header arrow also closes an open search before
        // anything else.
        activityOnBackPressed();
    }

    @Override
    public void openSearch() {
        // With no searchable current page the header stays as it is.
        BaseSearchablePageFragmentPresenter page = getCurrentPagePresenter();
        if (page == null) {
            return;
        }
        searchContainer.setVisibility(View.VISIBLE);
        topContainer.setVisibility(View.GONE);
        searchEditText.requestFocus();
        // Search mode is set last, so the page's inSearchChanged runs with the field already
        // shown.
        page.setInSearch(true);
    }

    private void closeSearch() {
        BaseSearchablePageFragmentPresenter page = getCurrentPagePresenter();
        if (page != null) {
            page.searchBackClicked(searchEditText.getText().toString());
        }
        hideSoftKeyboard();
        searchContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.VISIBLE);
        searchEditText.setText("");
        // The default searchBackClicked ends search mode before the text is cleared, so the
        // watcher stays silent and the page is given the empty text here.
        if (page != null) {
            page.onSearchTextChanged("");
        }
    }

    /**
     * A back press while searching only ends the search.
     */
    @Override
    public boolean onBackPressed() {
        // searchContainer is null until the first onCreateView, so a back press before it skips to
        // the presenter.
        if (searchContainer != null && searchContainer.getVisibility() == View.VISIBLE) {
            closeSearch();
            return true;
        }
        return presenter.onBackPressed();
    }

    @Nullable
    private BaseSearchablePageFragmentPresenter getCurrentPagePresenter() {
        // The pager's current index selects the page fragment from the adapter.
        Fragment page = pagerAdapter.getRealFragment(viewPager.getCurrentItem());
        if (page instanceof BaseFragment
                && ((BaseFragment<?>) page).getPresenter() instanceof BaseSearchablePageFragmentPresenter) {
            return (BaseSearchablePageFragmentPresenter) ((BaseFragment<?>) page).getPresenter();
        }
        return null;
    }
}
