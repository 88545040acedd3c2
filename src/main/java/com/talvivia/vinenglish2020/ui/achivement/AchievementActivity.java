/*
 * Shows two lists on one screen, chosen by a two-tab TabLayout: tab 0 asks the presenter for the
 * user's achievements and tab 1 for the ranking. Each result comes back through showAchievements
 * or showRanks, which puts a new AdapterBase into the single RecyclerView. The activity is the
 * view side of AchievementContract, so the presenter drives the loading dialog, toasts, logged
 * errors and the unauthorized case, which ends in logout. initData must create the dialog and the
 * presenter before the first load. onDestroy clears the presenter's view reference before the
 * activity goes away.
 */
package com.talvivia.vinenglish2020.ui.achivement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.model.Achievement;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.search.SearchActivity;
import com.talvivia.vinenglish2020.ui.views.LoadingDialog;

import java.util.List;

public class AchievementActivity extends BaseActivity implements AdapterBase.OnItemClickListener, AchievementContract.AchievementView {

    @BindView(R.id.imgBtn_back_toolbar)
    ImageView imgBtnBackToolbar;
    @BindView(R.id.imgBtn_Search_toolbar)
    ImageView imgBtnSearchToolbar;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.rcvNewCourse)
    RecyclerView rcvNewCourse;
    private AchievementContract.AchievementPresenter presenter;
    /**
     * Created in initData, and used by showLoading and hideLoading, so presenter calls that reach
     * those methods must come after initData.
     */
    private LoadingDialog loadingDialog;

    /**
     * The list last passed to showAchievements, which is also the list the current adapter reads,
     * so clearing it empties the adapter's data too.
     */
    private List<Achievement> achievements;
    /**
     * Null until the first ranking result arrives, which is why the tab listener checks it before
     * clearing.
     */
    private List<User> ranks;

    @Override
    protected void initData() {
        // Created before the presenter so that the showLoading call made by the first
        // loadAchievements below has a dialog to show.
        loadingDialog = new LoadingDialog(this);
        presenter = new AchievementPresenterImpl(this);

        // TabLayout does not call onTabSelected for the tab already selected when the listener is
        // added. That is why achievements are loaded directly below.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the tab order in the layout: 0 reloads achievements, 1 reloads
                // ranks, and any other position does nothing.
                if (tab.getPosition() == 0) {
                    if (achievements != null) {
                        // Emptied in place before the reload; the new list arrives later through
                        // showAchievements, which replaces the adapter.
                        achievements.clear();
                    }
                    presenter.loadAchievements();
                } else if (tab.getPosition() == 1) {
                    if (ranks != null) {
                        ranks.clear();
                    }
                    presenter.loadRanks();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        presenter.loadAchievements();
    }

    private void setTabFonts() {
        // Assumes the TabLayout's first child is a ViewGroup that holds one ViewGroup per tab,
        // with the title as a TextView inside; any other child type makes the casts throw
        // ClassCastException.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/utm_flavour.ttf"));
                }
            }
        }
    }

    @Override
    protected void initViews() {
        // Views must be bound here, before setTabFonts and the RecyclerView setup use them.
        ButterKnife.bind(this);
        setTabFonts();
        rcvNewCourse.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so
        // changes in the item count need no new layout pass for the list itself.
        rcvNewCourse.setHasFixedSize(true);
    }


    @OnClick({R.id.imgBtn_Search_toolbar, R.id.imgBtn_back_toolbar})
    public void onViewClicked(View view) {
        // Both toolbar buttons share this handler: search opens SearchActivity on top of this
        // screen, and back goes through onBackPressed.
        switch (view.getId()) {
            case R.id.imgBtn_Search_toolbar:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.imgBtn_back_toolbar:
                onBackPressed();
                break;
        }

    }

    @Override
    public void onItemClick(Object obj) {

    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's view reference, which every presenter method checks through
        // isViewAttached before it touches the view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        loadingDialog.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hideLoading();
    }

    @Override
    public void showError(String message) {
        // Errors are only logged; showMessage is the one that shows text to the user, as a toast.
        LogUtils.e(message);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onUnauthorized() {
        // The unauthorized case from either load is handed to BaseActivity's logout.
        logout();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_achievement;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showAchievements(List<Achievement> achievements) {
        this.achievements = achievements;
        // A new adapter is made for each result instead of updating the old one. With ranks passed
        // as null, AdapterBase shows achievement rows, or no rows if the list is empty.
        rcvNewCourse.setAdapter(new AdapterBase(this.achievements, null, this, this));
    }

    @Override
    public void showRanks(List<User> ranks) {
        // AdapterBase picks the item kind from the non-empty list, so achievements are passed as
        // null here.
        this.ranks = ranks;
        rcvNewCourse.setAdapter(new AdapterBase(null, this.ranks, this, this));
    }

}
