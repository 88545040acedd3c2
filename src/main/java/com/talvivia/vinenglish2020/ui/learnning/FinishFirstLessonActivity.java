/*
 * One-time screen shown after the first lesson. Opening it sets the isFirstLesson setting to true,
 * and its button returns RESULT_OK to the caller, which LearningActivity uses to close itself.
 */
package com.talvivia.vinenglish2020.ui.learnning;

import butterknife.OnClick;

import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;

public class FinishFirstLessonActivity extends BaseActivity {
    @Override
    protected void initData() {
        // The flag is written when the screen opens, not when the button is pressed, so the screen
        // never appears again even if the user leaves with Back.
        AppController.getInstance().getSettings().put("isFirstLesson",true);
    }

    @Override
    public void startPresenter() {
        super.startPresenter();
        getPresenter().detachView();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finish_firstlesson;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @OnClick(R.id.btnLogin)
    public void onViewClicked() {
        // The result is set before going back so the caller's onActivityResult sees RESULT_OK for
        // request code 1000.
        setResult(RESULT_OK);
        onBackPressed();
    }
}
