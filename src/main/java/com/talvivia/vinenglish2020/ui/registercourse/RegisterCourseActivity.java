/*
 * Shows courses as a card carousel in a ViewPager under two tabs, all courses and the user's
 * courses, and opens a course's introduction when its card button is tapped. The activity acts as
 * the presenter's view. Tab changes call the presenter, which loads through a data source and
 * calls back showCourses, the loading methods, showError or onUnauthorized. Each showCourses
 * builds a fresh adapter and transformer, and the kept list lets onProgress map a card position
 * back to its course.
 */
package com.talvivia.vinenglish2020.ui.registercourse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.listener.ProgressListener;
import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.courseintroduction.CourseIntroActivity;
import com.talvivia.vinenglish2020.ui.search.SearchActivity;
import com.talvivia.vinenglish2020.ui.views.LoadingDialog;

import java.util.List;

public class RegisterCourseActivity extends BaseActivity implements ProgressListener, RegisterCourseContract.RegisterCourseView {
  @BindView(R.id.imgBtn_back_toolbar) ImageView imgBtnBackToolbar;
  @BindView(R.id.imgBtn_Search_toolbar) ImageView imgBtnSearchToolbar;
  @BindView(R.id.tabLayout) TabLayout tabLayout;
  @BindView(R.id.viewPager) ViewPager mViewPager;
  @BindView(R.id.textView8) TextView textView8;

  /**
   * Replaced on every showCourses; the previous adapter is dropped along with its list.
   */
  private CardPagerAdapter adapter;
  private CardCarouselTransformer pageTransformer;
  private LoadingDialog loadingDialog;
  private RegisterCourseContract.CoursePresenter presenter;
  private List<Course> courses;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_register_course;
  }

  @Override
  protected int getMenuId() {
    return 0;
  }

  @Override
  protected void initData() {
    loadingDialog = new LoadingDialog(this);
    presenter = new RegisterCoursePresenter(this);
    // Uses tabLayout, which is bound in initViews, so initViews has to run before initData. Only
    // selecting a different tab reloads. Position 0 loads all courses, position 1 loads the user's
    // courses, and other positions are ignored.
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0){
          presenter.loadAllCourses();
        } else if(tab.getPosition() == 1){
          presenter.loadUserCourses();
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    // Loads the first tab's list at start, because adding the listener fires no selection event.
    presenter.loadAllCourses();
  }

  // Applies the custom font to the text of every tab
  private void styleTabs() {
    // Walks TabLayout's internal hierarchy: its first child holds one container per tab, and each
    // TextView inside gets the font. Only tabs that exist when this runs are styled, and each
    // TextView loads its own Typeface from assets.
    ViewGroup child = (ViewGroup) tabLayout.getChildAt(0);
    int tabsCount = child.getChildCount();
    for (int j = 0; j < tabsCount; j++) {
      ViewGroup viewTabContainer = (ViewGroup) child.getChildAt(j);
      int tabChildrenCount = viewTabContainer.getChildCount();
      for (int i = 0; i < tabChildrenCount; i++) {
        View tabViewChild = viewTabContainer.getChildAt(i);
        if (tabViewChild instanceof TextView) {
          ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/utm_flavour.ttf"));
        }
      }
    }
  }

  @Override
  protected void initViews() {
    // Binding comes first because styleTabs reads tabLayout.
    ButterKnife.bind(this);
    styleTabs();
  }

  @OnClick({R.id.imgBtn_back_toolbar, R.id.imgBtn_Search_toolbar})
  public void onViewClicked(View view) {
    // One handler serves both toolbar images, told apart by view id.
    switch (view.getId()) {
      case R.id.imgBtn_back_toolbar:
        onBackPressed();
        break;
      case R.id.imgBtn_Search_toolbar:
        startActivity(new Intent(this, SearchActivity.class));
        break;
    }
  }

  @Override
  public void showCourses(List<Course> courses) {
    // Kept so onProgress can find a course by the same position the adapter uses, since the loop
    // adds courses to the adapter in list order.
    this.courses = courses;
    adapter = new CardPagerAdapter(this, this);
    pageTransformer = new CardCarouselTransformer(mViewPager, adapter);
    for (int i = 0; i < courses.size(); i++) {
      adapter.addCourse(courses.get(i));
    }
    mViewPager.setAdapter(adapter);
    mViewPager.setPageTransformer(false, pageTransformer);
    // Keeps up to three pages on each side of the current one instantiated, so getCardView returns
    // those neighbouring cards instead of null.
    mViewPager.setOffscreenPageLimit(3);
    pageTransformer.setSelected(true);
  }

  @Override
  protected void onDestroy() {
    // Clears the presenter's view reference before the activity is torn down.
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
  public void logError(String error) {
    LogUtils.e(error);
  }

  @Override
  public void showError(String error) {
    showToast(error);
  }

  @Override
  public void onUnauthorized() {
    // An unauthorized reply logs the user out through the base activity.
    logout();
  }

  @Override
  public void onProgress(int position) {
    Intent i = new Intent(RegisterCourseActivity.this, CourseIntroActivity.class);
    // Passes the tapped course's id to the introduction screen under the key "msg".
    i.putExtra("msg",courses.get(position).getId());
    startActivity(i);
  }

  @Override
  public Context getContext() {
    return this;
  }
}
