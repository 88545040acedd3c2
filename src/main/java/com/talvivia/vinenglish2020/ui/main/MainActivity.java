/*
 * Runs the home screen: a header with the signed-in user's name, avatar and points, a horizontal
 * strip of new courses, a three-column category grid, and a navigation drawer. initData creates
 * MainPresenterImpl, which passes requests to MainInteractorImpl. The results come back through
 * the MainView callbacks, which store each list and attach an adapter. A tap reported by either
 * adapter is turned back into a Course by position, and that course's intro screen opens. The
 * profile is fetched again on every resume. Logout wipes the stored session and restarts at the
 * splash screen.
 */
package com.talvivia.vinenglish2020.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.listener.ProgressListener;
import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.ui.achivement.AchievementActivity;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.courseintroduction.CourseIntroActivity;
import com.talvivia.vinenglish2020.ui.favourite.newcourse.FavouriteActivity;
import com.talvivia.vinenglish2020.ui.mycourse.MyCourseActivity;
import com.talvivia.vinenglish2020.ui.newcourse.NewCourseActivity;
import com.talvivia.vinenglish2020.ui.notification.NotificationActivity;
import com.talvivia.vinenglish2020.ui.privacy.PrivacyActivity;
import com.talvivia.vinenglish2020.ui.registercourse.RegisterCourseActivity;
import com.talvivia.vinenglish2020.ui.seasoncourse.SeasonCourseActivity;
import com.talvivia.vinenglish2020.ui.splash.SplashActivity;
import com.talvivia.vinenglish2020.ui.support.SupportActivity;
import com.talvivia.vinenglish2020.ui.tabprofile.profile.ProfilesActivity;
import com.talvivia.vinenglish2020.ui.views.LoadingDialog;
import com.talvivia.vinenglish2020.application.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MainActivity extends BaseActivity implements
        OnMapReadyCallback,
        ProgressListener,
        MainContract.MainView {

    @BindView(R.id.imgAvatarProfile)
    CircleImageView imgAvatarProfile;
    @BindView(R.id.tvNameProfile)
    TextView tvNameProfile;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.rcvNewCourse)
    RecyclerView rcvNewCourse;
    @BindView(R.id.imgHome)
    ImageView imgHome;
    @BindView(R.id.viewMore)
    TextView viewMore;

    LoadingDialog loadingDialog;
    private User user;

    @BindView(R.id.rcvCategory)
    RecyclerView rcvCategory;


    /**
     * This field is not bound by ButterKnife. initViews looks it up with findViewById, so it stays
     * null until initViews has run.
     */
    DrawerLayout drawerLayout;
    @BindView(R.id.textView9)
    TextView textView9;

    private MainContract.MainPresenter presenter;
    /**
     * Holds the last list passed to showNewCourses. onProgress indexes into it by position, so a
     * new-course tap needs it to be set first.
     */
    private List<Course> newCourses;
    /**
     * Holds the last list passed to showCategories. categoryClickListener indexes into it, so it
     * must be set before any category tap.
     */
    private List<Course> categories;

    /**
     * The category adapter gets this listener. The int it reports is used as a position into
     * categories, so 4 opens the intro of the fifth category.
     */
    private ProgressListener categoryClickListener = new ProgressListener() {
        @Override
        public void onProgress(int progress) {
            openCourseIntro(categories.get(progress));
        }
    };

    /**
     * Both list listeners end here. Only the course id is passed on, under the "msg" extra.
     */
    private void openCourseIntro(Course course) {
        Intent intent = new Intent(MainActivity.this, CourseIntroActivity.class);
        intent.putExtra("msg", course.getId());
        startActivity(intent);
    }


    /**
     * Launch extras can push screens on top at once. A non-null "noti_socket" string opens
     * notifications, and a true "isFromLogin" opens course registration, so both can open in that
     * order. A missing boolean reads as false.
     */
    @Override
    protected void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("noti_socket") != null) {
                startActivity(new Intent(this, NotificationActivity.class));
            }

            if (getIntent().getExtras().getBoolean("isFromLogin")) {
                startActivity(new Intent(this, RegisterCourseActivity.class));
            }
        }

        // onResume and onDestroy call the presenter without a null check, so it has to exist by
        // then.
        presenter = new MainPresenterImpl(this);
        user = AppController.getInstance().getUserProfile();

        // With no cached profile the session ends through logout. Otherwise the header is filled
        // from the cache and three requests start, each answering later through a MainView
        // callback.
        if (user == null) {
            logout();
        } else {
            updateProfile();
            presenter.loadNewCourses();
            presenter.loadCategories();

            presenter.updateFirebaseToken();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000 && grantResults.length > 0) {
            int permission = grantResults[0];
        }
    }

    /**
     * Fills the header from the user field, so it needs ButterKnife.bind to have run. The avatar
     * loads only for a non-null, non-empty value; otherwise the image already shown stays.
     */
    private void updateProfile() {
        tvNameProfile.setText(String.format("%s", user.getName()));

        if (user.getAvatar() != null) {
            if (!user.getAvatar().isEmpty()) {
                ImageLoader.load(this, user.getAvatar(), imgAvatarProfile);
            }
        }

        // The number and the point string are joined with nothing between them, so a point value
        // of 120 shows as 120 directly followed by the text of R.string.point.
        tvPoint.setText(String.format("%s%s", user.getPoint(), getString(R.string.point)));
    }

    /**
     * Binds the annotated fields first. It then hooks a drawer toggle with no toolbar to the
     * drawer's events, and syncState matches the toggle to the drawer's current open or closed
     * state.
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        drawerLayout = findViewById(R.id.drawer_layout);

        // Drawer Toggle Object Made
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout,
                null,

                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        // Drawer Listener set to the Drawer toggle
        drawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        // Nested scrolling is off for the category grid, so it takes no part in nested scrolls
        // with its scrolling parent.
        ViewCompat.setNestedScrollingEnabled(rcvCategory, false);


    }

    /**
     * An open start drawer takes the back press and only closes. Otherwise the default back action
     * runs only while the sound flag in AppController is set. addFragment clears that flag, so
     * after that, back reaches only the back handler, if one exists.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        boolean drawerOpen = drawer.isDrawerOpen(Gravity.START);

        if (drawerOpen) {
            // Closes the Appropriate Drawer
            drawer.closeDrawer(Gravity.START);
        } else {

            if (AppController.getInstance().isSoundEnabled()) {
                super.onBackPressed();
            }

            if (getBackHandler() != null)
                getBackHandler().handleBack();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Every resume asks for a fresh profile. A good result comes back through onUserUpdated.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (getBackHandler() != null) {
            getBackHandler().handleResume();
        }

        presenter.refreshUser();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Adds the fragment into the drawer layout container. The sound flag is cleared first, which
     * stops onBackPressed from running the default back action.
     */
    public void addFragment(Fragment fragment) {
        AppController.getInstance().setSoundEnabled(false);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.drawer_layout, fragment, fragment.getTag())
                .commit();
    }

    public void showLoadingView() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Runs after refreshUser has saved a new profile in AppController. The profile is read back
     * from there rather than passed in, and then the header is redrawn.
     */
    @Override
    public void onUserUpdated() {
        user = AppController.getInstance().getUserProfile();
        updateProfile();
    }

    /**
     * Keeps the list so onProgress can map a position back to a course. The activity itself is the
     * adapter's tap listener.
     */
    @Override
    public void showNewCourses(List<Course> courses) {
        this.newCourses = courses;
        rcvNewCourse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvNewCourse.setHasFixedSize(true);
        AdapterNewCourse newCourse = new AdapterNewCourse(courses, this, this);
        rcvNewCourse.setAdapter(newCourse);
    }

    /**
     * Keeps the list for categoryClickListener and lays it out in three columns, so seven
     * categories fill rows of 3, 3 and 1.
     */
    @Override
    public void showCategories(List<Course> categories) {
        this.categories = categories;
        GridLayoutManager categoryLayoutManager = new GridLayoutManager(this, 3);
        rcvCategory.setLayoutManager(categoryLayoutManager);
        rcvCategory.setHasFixedSize(true);
        AdapterCategoriesCourse categoriesCourse = new AdapterCategoriesCourse(categories, this, categoryClickListener);
        rcvCategory.setAdapter(categoriesCourse);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected int getMenuId() {
        return R.id.drawer_layout;
    }

    /**
     * The presenter drops its view before teardown, so responses still in flight no longer reach
     * this activity's views.
     */
    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onUnauthorized() {
        logout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Tap callback from the new-course adapter; the int is a position into newCourses.
     */
    @Override
    public void onProgress(int progress) {
        openCourseIntro(newCourses.get(progress));
    }

    @OnClick(R.id.imgHome)
    public void clickHome() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    @OnClick(R.id.viewMore)
    public void clickMore() {
        startActivity(new Intent(this, NewCourseActivity.class));
    }

    /**
     * Every drawer entry and the back arrow arrive here and are told apart by view id. nav_home
     * opens the same screen as viewMore.
     */
    @OnClick({R.id.nav_home,
            R.id.nav_my_course,
            R.id.nav_season,
            R.id.nav_regsiter,
            R.id.nav_fav,
            R.id.nav_notify,
            R.id.nav_profile,
            R.id.nav_award,
            R.id.nav_c_setting,
            R.id.nav_driver,
            R.id.imgBackNav,
            R.id.nav_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_home:
                startActivity(new Intent(this, NewCourseActivity.class));
                break;
            case R.id.nav_my_course:
                startActivity(new Intent(this, MyCourseActivity.class));
                break;
            case R.id.nav_season:
                startActivity(new Intent(this, SeasonCourseActivity.class));
                break;
            case R.id.nav_regsiter:
                startActivity(new Intent(this, RegisterCourseActivity.class));
                break;
            case R.id.nav_fav:
                startActivity(new Intent(this, FavouriteActivity.class));
                break;
            case R.id.nav_notify:
                startActivity(new Intent(this, NotificationActivity.class));
                break;
            case R.id.nav_profile:
                startActivity(new Intent(this, ProfilesActivity.class));
                break;
            case R.id.nav_award:
                startActivity(new Intent(this, AchievementActivity.class));
                break;
            case R.id.nav_c_setting:
                startActivity(new Intent(this, SupportActivity.class));
                break;
            case R.id.nav_driver:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.imgBackNav:
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.nav_logout:
                // Logout ends the session on the device. It clears the in-memory profile and the
                // stored "profile" and "token", sets "music" false and starts the splash screen.
                // finishAffinity then closes this activity and those below it in the task that
                // share its affinity.
                Intent intent = new Intent(this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                AppController.getInstance().setUserProfile(null);
                AppController.getInstance().getSettings().remove("profile");
                AppController.getInstance().getSettings().remove("token");
                AppController.getInstance().getSettings().put("music", false);
                startActivity(intent);
                setResult(Activity.RESULT_CANCELED);
                finishAffinity();
                break;
            default:
                showToast(getString(R.string.inprogess), Toast.LENGTH_LONG);
                break;
        }
    }
}
