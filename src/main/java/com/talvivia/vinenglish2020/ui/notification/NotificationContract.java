/*
 * Groups the notification screen's MVP roles. The loader fetches a page, the presenter requests
 * pages and also receives their results as a NotificationListView callback, and the view displays
 * the list.
 */
package com.talvivia.vinenglish2020.ui.notification;

import com.talvivia.vinenglish2020.model.Announcement;
import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

import java.util.List;

public interface NotificationContract {
    interface PageLoader {
        void loadPage(String page);
    }

    interface NotificationView extends BaseView {
        void showNotifications(List<Announcement> list);
    }

    interface NotificationListView extends BaseCallback {
        void showNotifications(List<Announcement> list);
    }

    interface NotificationPresenter extends BasePresenter, NotificationListView {
        void requestPage(String page);
    }
}
