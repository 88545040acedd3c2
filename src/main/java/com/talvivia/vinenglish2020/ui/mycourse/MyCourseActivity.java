/*
 * Hosts three course grids, one per status, and switches between them with a tab bar. Selecting a
 * tab records the status in currentTab and asks the presenter to load that status. showCourses
 * later copies the result into the matching list and adapter, then shows the grid for currentTab.
 * Checkbox changes from any adapter are mapped back to a course id through the list of the current
 * status and sent to the presenter. Course clicks open the course introduction, and onDestroy
 * detaches the presenter from this view.
 */
package com.talvivia.vinenglish2020.ui.mycourse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.courseintroduction.CourseIntroActivity;
import com.talvivia.vinenglish2020.ui.search.SearchActivity;
import com.talvivia.vinenglish2020.ui.views.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseActivity
    implements AdapterMyCourse.OnCourseClickListener, MyCourseContract.MyCourseView {

  /**
   * Local copies of each status's courses, in the order the matching adapter shows them, so an
   * adapter position indexes the right course in onCourseChecked.
   */
  private List<Course> allCourses;
  private List<Course> finishedCourses;
  private List<Course> notYetCourses;

  @BindView(R.id.imgBtn_back_toolbar)
  ImageView imgBtnBackToolbar;

  @BindView(R.id.imgBtn_Search_toolbar)
  ImageView imgBtnSearchToolbar;

  @BindView(R.id.textView8)
  TextView textView8;

  @BindView(R.id.rcvNewCourse)
  RecyclerView rcvNewCourse;

  @BindView(R.id.rcvNewCourseFinish)
  RecyclerView rcvNewCourseFinish;

  @BindView(R.id.rcvNewCourseNotYet)
  RecyclerView rcvNewCourseNotYet;

  @BindView(R.id.tabLayout)
  TabLayout tabLayout;

  private LoadingDialog loadingDialog;
  private MyCourseContract.MyCoursePresenter presenter;
  private AdapterMyCourse allAdapter;
  private AdapterMyCourse finishedAdapter;
  private AdapterMyCourse notYetAdapter;

  /**
   * Holds a status (0 all, 1 finished, 2 not yet), not a tab position. showCurrentList and
   * onCourseChecked both read it.
   */
  int currentTab = 0;

  /**
   * Makes only the grid for currentTab visible. A value outside 0 to 2 changes nothing.
   */
  public void showCurrentList() {
    switch (currentTab) {
      case 0:
        rcvNewCourse.setVisibility(View.VISIBLE);
        rcvNewCourseFinish.setVisibility(View.GONE);
        rcvNewCourseNotYet.setVisibility(View.GONE);
        break;
      case 1:
        rcvNewCourse.setVisibility(View.GONE);
        rcvNewCourseFinish.setVisibility(View.VISIBLE);
        rcvNewCourseNotYet.setVisibility(View.GONE);
        break;
      case 2:
        rcvNewCourse.setVisibility(View.GONE);
        rcvNewCourseFinish.setVisibility(View.GONE);
        rcvNewCourseNotYet.setVisibility(View.VISIBLE);
        break;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_course;
  }

  @Override
  protected int getMenuId() {
    return 0;
  }

  @Override
  protected void initData() {
    // The dialog must exist before the first loadCourses, because the presenter calls showLoading
    // straight away.
    loadingDialog = new LoadingDialog(this);
    presenter = new MyCoursePresenterImpl(this);


    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // The second tab shows status 2 (not yet), the third status 1 (finished)
        if (tab.getPosition() == 0) {
          currentTab = 0;
          presenter.loadCourses(0);
        }
        else if (tab.getPosition() == 1) {
          currentTab = 2;
          presenter.loadCourses(2);
        }
        else {
          currentTab = 1;
          presenter.loadCourses(1);
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });




    // Lists and adapters are set up before the first load so that showCourses finds them ready.
    allCourses = new ArrayList<>();
    finishedCourses = new ArrayList<>();
    notYetCourses = new ArrayList<>();

    rcvNewCourse.setLayoutManager(new GridLayoutManager(this, 2));
    rcvNewCourse.setHasFixedSize(true);
    allAdapter = new AdapterMyCourse(this, this);
    rcvNewCourse.setAdapter(allAdapter);

    rcvNewCourseFinish.setLayoutManager(new GridLayoutManager(this, 2));
    rcvNewCourseFinish.setHasFixedSize(true);
    finishedAdapter = new AdapterMyCourse(this, this);
    rcvNewCourseFinish.setAdapter(finishedAdapter);

    rcvNewCourseNotYet.setLayoutManager(new GridLayoutManager(this, 2));
    rcvNewCourseNotYet.setHasFixedSize(true);
    notYetAdapter = new AdapterMyCourse(this, this);
    rcvNewCourseNotYet.setAdapter(notYetAdapter);

    // The first load is status 0, which matches currentTab's start value, so the all-courses grid
    // is the one shown.
    presenter.loadCourses(0);
  }

  /**
   * Walks the TabLayout's first child, the strip of tab views, and sets the asset font on every
   * TextView inside each tab. It casts without checks, so it relies on that child and each tab
   * being ViewGroups.
   */
  private void applyTabFont() {
    ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
    int tabsCount = vg.getChildCount();
    for (int j = 0; j < tabsCount; j++) {
      ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
      int tabChildsCount = vgTab.getChildCount();
      for (int i = 0; i < tabChildsCount; i++) {
        View tabViewChild = vgTab.getChildAt(i);
        if (tabViewChild instanceof TextView) {
          //Put your font in assests folder
          //assign name of the font here (Must be case sensitive)
          ((TextView) tabViewChild).setTypeface(
              Typeface.createFromAsset(getAssets(), "fonts/utm_flavour.ttf"));
        }
      }
    }
  }

  @Override
  protected void initViews() {
    // Binding must come before applyTabFont, which reads tabLayout.
    ButterKnife.bind(this);
    applyTabFont();
  }

  @OnClick({ R.id.imgBtn_Search_toolbar, R.id.imgBtn_back_toolbar })
  public void onViewClicked(View view) {
    // Both toolbar buttons share this handler and are told apart by id.
    switch (view.getId()) {
      case R.id.imgBtn_Search_toolbar:
        startActivity(new Intent(MyCourseActivity.this, SearchActivity.class));
        break;
      case R.id.imgBtn_back_toolbar:
        onBackPressed();
        break;
    }
  }

  @Override
  public void showCourses(int status, List<Course> courses) {
    // Results go to the list of the status they were requested for, even if the tab changed while
    // the request was pending.
    switch (status) {
      case 0:
        allCourses.clear();
        allCourses.addAll(courses);
        allAdapter.updateCourses(allCourses);
        break;
      case 1:
        finishedCourses.clear();
        finishedCourses.addAll(courses);
        finishedAdapter.updateCourses(finishedCourses);
        break;
      case 2:
        notYetCourses.clear();
        notYetCourses.addAll(courses);
        notYetAdapter.updateCourses(notYetCourses);
        break;
    }
    // Called after every result, so the grid switches to a newly selected status only once a
    // response arrives. Until then the previous grid stays visible.
    showCurrentList();
  }

  @Override
  protected void onDestroy() {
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
    LogUtils.e(message);
  }

  @Override
  public void showMessage(String message) {
    showToast(message);
    // Messages also end a load, so the grid for currentTab is shown here too, with whatever it
    // last held.
    showCurrentList();
  }

  @Override
  public void onUnauthorized() {
    logout();
  }

  @Override
  public void onCourseClick(int position, Course course) {
    Intent intent = new Intent(this, CourseIntroActivity.class);
    // The course id travels under the extra key msg.
    intent.putExtra("msg", course.getId());
    startActivity(intent);
  }

  @Override
  public void onCourseChecked(int position, boolean checked) {
    // Picks the list by currentTab, relying on the checkbox belonging to the grid of that status.
    // Example: on the finished tab, position 3 reads finishedCourses.get(3).getId().
    List<Course> courses = allCourses;
    if (currentTab == 1) {
      courses = finishedCourses;
    } else if (currentTab == 2) {
      courses = notYetCourses;
    }
    presenter.setCourseChecked(courses.get(position).getId(), checked);
  }

  @Override
  public Context getContext() {
    return this;
  }
}
