/*
 * Shows the privacy policy and the terms on a screen with a collapsing toolbar, filling two text
 * views from one network request started in initViews. The request runs asynchronously, so the
 * text views keep whatever they showed before until a reply arrives. Failures and non-200 body
 * codes are only written to the log. styleToolbar sets the titles and fonts, and attachBaseContext
 * wraps the context for Calligraphy.
 */
package com.talvivia.vinenglish2020.ui.privacy;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.model.PolicyResponse;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.views.TypefaceCache;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PrivacyActivity extends BaseActivity {
  @BindView(R.id.idPrivacy) TextView idPrivacy;
  @BindView(R.id.idTerm) TextView idTerm;
  Toolbar toolbar;
  ImageView backButton;

  private CollapsingToolbarLayout collapsingToolbar;

  @Override
  protected int getMenuId() {
        return 0;
    }

  @Override
  protected void initViews() {

    // Binds idPrivacy and idTerm and installs the binding's click handler on the back image. This
    // has to come before the request below, because its callback writes to those fields.
    ButterKnife.bind(this);

    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);


    backButton = findViewById(R.id.imgBtn_back_toolbar);
    // Replaces the listener that the binding just put on the same view, so a tap calls finish
    // directly instead of onViewClicked.
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        PrivacyActivity.this.finish();
      }
    });



    collapsingToolbar = findViewById(R.id.toolbar_layout);

    collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.dark_blue_grey));

    // styleToolbar reads the toolbar field, so it needs the assignment above to have run first.
    styleToolbar(collapsingToolbar);

    // On Android, Retrofit delivers onResponse and onFailure on the main thread, so the callback
    // can set text directly.
    ApiClient.getService().getPrivacy().enqueue(new Callback<PolicyResponse>() {
      @Override
      public void onResponse(Call<PolicyResponse> call, Response<PolicyResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
          // The server reports its own status in the body. Only 200 fills the text; any other
          // value is logged and leaves both views unchanged.
          if (response.body().getErrorId() == 200) {
            // A missing section leaves its view untouched. A section that is present but has null
            // content shows a fixed placeholder message instead.
            if (response.body().getPrivacy()!=null){

                if(response.body().getPrivacy().getContent()!=null) {
                  idPrivacy.setText(response.body().getPrivacy().getContent());
                } else {
                  idPrivacy.setText("Không có dữ liệu!");
                }

            }
            if(response.body().getTerm()!=null){
              if(response.body().getTerm().getContent()!=null) {
                idTerm.setText(response.body().getTerm().getContent());
              } else {
                idTerm.setText("Không có dữ liệu!");
              }

            }

          } else {
            Log.d(TAG, "onResponse:code Error  " + response.body().getErrorId());
          }
        } else {
          Log.d(TAG, "onResponse: " + response.body());
        }
      }

      @Override public void onFailure(Call<PolicyResponse> call, Throwable t) {
        Log.d(TAG, "onFailure: " + t.getMessage());

      }
    });
  }

  @Override
  protected void initData() {

  }

  /**
   * Sets both the collapsing title and the plain toolbar title. The expanded and collapsed titles
   * get the same asset font, loaded through TypefaceCache once for each.
   */
  private void styleToolbar(CollapsingToolbarLayout collapsingToolbar) {

    collapsingToolbar.setTitle("Chính sách và điều khoản");
    toolbar.setTitle("Điều khoản ");

    collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandAppBar);
    collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);

    collapsingToolbar.setExpandedTitleTypeface((TypefaceCache.loadTypeface(this,"fonts/utm_flavour.ttf")));
    collapsingToolbar.setCollapsedTitleTypeface((TypefaceCache.loadTypeface(this,"fonts/utm_flavour.ttf")));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

  }

  @OnClick(R.id.imgBtn_back_toolbar)
  public void onViewClicked() {
    onBackPressed();
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wrapping the base context lets Calligraphy apply fonts to the views this activity inflates.
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_privacy;
  }
}
