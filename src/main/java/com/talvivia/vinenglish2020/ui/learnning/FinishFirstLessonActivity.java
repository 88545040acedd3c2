package com.talvivia.vinenglish2020.ui.learnning;

import butterknife.OnClick;

import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;

public class FinishFirstLessonActivity extends BaseActivity {
    @Override
    protected void setupContent() {
        AppController.getInstance().getSettings().putBoolean("isFirstLesson",true);
    }

    @Override
    public void startPresenter() {
        super.startPresenter();
        getPresenter().detach();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_finish_firstlesson;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @OnClick(R.id.btnLogin)
    public void onViewClicked() {
        setResult(RESULT_OK);
        onBackPressed();
    }
}
