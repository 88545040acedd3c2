/*
 * Shows the announcement list; the presenter fetches page "1" on start and again on each
 * pull-to-refresh. The presenter drives the swipe spinner through showLoading and hideLoading and
 * hands the list to showNotifications, which builds a new adapter each time. Errors open the red
 * error dialog. The toolbar's back and search buttons are handled by ButterKnife click methods.
 */
package com.talvivia.vinenglish2020.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.listener.ProgressListener;
import com.talvivia.vinenglish2020.model.Announcement;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.search.SearchActivity;

import java.util.List;

/**
 * The announcements from the backend, first page; pulling down loads it again. Unread ones carry
 * the adapter's green dot.
 */
public class NotificationActivity extends BaseActivity implements NotificationContract.NotificationView,
        SwipeRefreshLayout.OnRefreshListener, ProgressListener {

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.rcvNotification)
    RecyclerView rcvNotification;

    /**
     * Created in initData; onDestroy detaches it.
     */
    private NotificationContract.NotificationPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void initViews() {
        rcvNotification.setLayoutManager(new LinearLayoutManager(this));
        swipe.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        presenter = new NotificationPresenterImpl(this);
        presenter.requestPage("1");
    }

    @Override
    public void onRefresh() {
        // A refresh always reloads the first page, replacing the list rather than adding to it.
        presenter.requestPage("1");
    }

    @OnClick(R.id.imgBtn_back_toolbar)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick(R.id.imgBtn_Search_toolbar)
    public void onClickSearch() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    @Override
    public void showNotifications(List<Announcement> list) {
        // A fresh adapter replaces the old one on every load; this screen is passed in as both the
        // context and the tap listener.
        rcvNotification.setAdapter(new NotificationAdapter(list, this, this));
    }

    // Tapping an announcement does nothing on this screen.
    @Override
    public void onProgress(int position) {

    }

    @Override
    public void showLoading() {
        // The presenter's loading state shows on the same spinner the pull gesture uses.
        swipe.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipe.setRefreshing(false);
    }

    @Override
    public void showError(String message) {
        showErrorDialog(message);
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so results that arrive afterwards don't touch released
        // views.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
