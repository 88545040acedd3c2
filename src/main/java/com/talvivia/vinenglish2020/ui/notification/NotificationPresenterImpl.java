/*
 * Connects the notification view to the page loader. requestPage shows the loading state and
 * starts a fetch, and the loader's callbacks hide loading and forward the list, a message or an
 * error to the view. After detachView every callback checks for the null view and does nothing, so
 * a late response never reaches a destroyed screen.
 */
package com.talvivia.vinenglish2020.ui.notification;

import com.talvivia.vinenglish2020.model.Announcement;

import java.util.List;

public class NotificationPresenterImpl implements NotificationContract.NotificationPresenter {
    NotificationContract.NotificationView view;
    NotificationContract.PageLoader loader;

    public NotificationPresenterImpl(NotificationContract.NotificationView view) {
        this.view = view;
        this.loader = new NotificationPageLoader(this);
    }

    @Override
    public void requestPage(String page) {
        view.showLoading();
        loader.loadPage(page);
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void showNotifications(List<Announcement> list) {
        // A null list becomes a fixed no-data message, and that message still passes through the
        // detached-view check.
        if (list == null) {
            showMessage("Không có dữ liệu!");
            return;
        }
        if (view == null) return;
        view.hideLoading();
        view.showNotifications(list);
    }

    @Override
    public void onUnauthorized() {

    }

    @Override
    public void showError(String message) {
        if (view == null) return;
        view.hideLoading();
        view.showError(message);
    }

    @Override
    public void showMessage(String message) {
        if (view == null) return;
        view.hideLoading();
        view.showMessage(message);
    }
}
