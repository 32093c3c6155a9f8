/*
 * Hosts RecordsPageFragment as the only page of a collapsing screen, with tabs hidden and a back
 * control in the header. This is done through the hooks BaseCollapsingFragment calls. The
 * collapsing title and the page's label both come from the records string.
 */
package com.evroren.recradio.activity.main.fragment.records;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.fragment.records.page.RecordsPageFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;

/**
 * The recordings screen of My Record: one page, with a back arrow.
 */
public class RecordsFragment extends BaseCollapsingFragment<BaseCollapsingFragmentPresenter<BaseCollapsingFragmentContract.View>> {

    public static RecordsFragment newInstance() {
        return new RecordsFragment();
    }

    @Override
    public BaseCollapsingFragmentPresenter<BaseCollapsingFragmentContract.View> createPresenter() {
        // The screen adds no logic of its own, so its presenter is an empty anonymous subclass of
        // the base collapsing presenter.
        return new BaseCollapsingFragmentPresenter<BaseCollapsingFragmentContract.View>() {
        };
    }

    @Override
    protected void setupViewPager(SimpleFragmentPagerAdapter adapter) {
        // The single page is added under the same records label as the collapsing title.
        adapter.addFragment(RecordsPageFragment.newInstance(), getString(R.string.records));
    }

    @Override
    protected String getCollapsingTitle() {
        return getString(R.string.records);
    }

    @Override
    protected boolean showTabs() {
        return false;
    }

    @Override
    protected boolean hasHeaderBack() {
        return true;
    }
}
