/*
 * Checks the support form, the privacy and terms screen, and the settings rows. The support helper
 * stores a student id in preferences before launching, so each case controls what the screen sends
 * to the backend. Results are read from toasts and from the message dialog, whose title is read
 * through Backend.said and button through Backend.dialog. Privacy texts are compared with a direct
 * backend fetch rather than fixed strings.
 */
package com.talvivia.vinenglish2020.more;

import static com.talvivia.vinenglish2020.Backend.click;
import static com.talvivia.vinenglish2020.Backend.dialog;
import static com.talvivia.vinenglish2020.Backend.said;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talvivia.vinenglish2020.Backend;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.PolicyResponse;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.prefs.PrefsManager;
import com.talvivia.vinenglish2020.ui.base.ScrollingActivity;
import com.talvivia.vinenglish2020.ui.privacy.PrivacyActivity;
import com.talvivia.vinenglish2020.ui.setting.SettingActivity;
import com.talvivia.vinenglish2020.ui.splash.SplashActivity;
import com.talvivia.vinenglish2020.ui.support.SupportActivity;
import com.talvivia.vinenglish2020.ui.tabprofile.profile.ProfilesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Support, privacy and terms, settings. */
@RunWith(RobolectricTestRunner.class)
public class SupportSettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * The student id must be stored before launch for the screen to send it; the screen is
     * returned so the caller can check its dialog and finishing state.
     */
    private static SupportActivity support(Context context, String studentId, String text) {
        PrefsManager.getInstance(context).putString("STUDENT_ID", studentId);
        SupportActivity screen = Backend.launch(new Intent(context, SupportActivity.class));
        ((EditText) screen.findViewById(R.id.edContenSP)).setText(text);
        screen.findViewById(R.id.layoutButton).performClick();
        return screen;
    }

    /** A short text is refused by the screen; one of 10 characters or more is sent and a dialog says so. */
    @Test
    public void sendsSupportMessage() {
        // The padding around the short word is ignored, so it still triggers the length message.
        support(context, "3", "  ngắn  ");
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Nội dung phản hồi tối đa phải có 10 ký tự!", ShadowToast.getTextOfLatestToast());
        // A null dialog title means the refusal stayed on the screen and no request reached the
        // backend.
        assertNull(said(R.id.message_title));

        SupportActivity screen = support(context, "3", "Ứng dụng không phát được âm thanh");
        Backend.await(() -> said(R.id.message_title) != null);
        assertEquals("Phản hồi của bạn đã được gửi thành công!", said(R.id.message_title));
        // Dismissing the success dialog must also finish the support screen.
        dialog().findViewById(R.id.message_button).performClick();
        assertTrue(screen.isFinishing());
    }

    /** An empty text is refused; without a stored student id the backend refuses and the error dialog shows. */
    @Test
    public void supportRefusals() {
        // Three spaces count as empty, unlike the padded short word above, so blank text is
        // refused before the length rule applies.
        support(context, "3", "   ");
        assertEquals("Nội dung phản hồi không được trống!", ShadowToast.getTextOfLatestToast());
        // An empty student id passes the screen's checks, but the backend refuses it and the error
        // dialog shows.
        support(context, "", "Ứng dụng không phát được âm thanh");
        Backend.await(() -> said(R.id.message_title) != null);
        assertEquals("Lỗi hệ thống!", said(R.id.message_title));
    }

    /** The drawer's intent shows the privacy and terms texts from the backend. */
    @Test
    public void showsPrivacyAndTerms() throws Exception {
        PolicyResponse policy = ApiClient.getService().getPrivacy().execute().body();
        PrivacyActivity screen = Backend.launch(new Intent(context, PrivacyActivity.class));
        TextView privacy = screen.findViewById(R.id.idPrivacy);
        TextView term = screen.findViewById(R.id.idTerm);
        // Waiting on the privacy text alone is enough because both texts come from the same
        // response, so the terms text is compared right after.
        Backend.await(() -> policy.getPrivacy().getContent().equals(privacy.getText().toString()));
        assertEquals(policy.getTerm().getContent(), term.getText().toString());
    }

    /** SettingActivity's rows: profile, privacy (ScrollingActivity with the texts), logout, rows in development. */
    @Test
    public void settingsRows() throws Exception {
        Backend.signIn("1");
        Intent intent = new Intent(context, SettingActivity.class);
        // Asserts the activity is declared in the manifest, since launching would not detect an
        // undeclared one.
        assertNotNull(context.getPackageManager().resolveActivity(intent, 0));
        SettingActivity screen = Backend.launch(intent);

        screen.findViewById(R.id.tvProfile).performClick();
        assertEquals(ProfilesActivity.class.getName(), Backend.awaitNext(screen).getComponent().getClassName());
        screen.findViewById(R.id.tvPrivacy).performClick();
        Intent privacy = Backend.awaitNext(screen);
        assertEquals(ScrollingActivity.class.getName(), privacy.getComponent().getClassName());
        // The intent is launched to confirm ScrollingActivity shows the same privacy text as the
        // backend.
        Activity scrolling = Backend.launch(privacy);
        String text = ApiClient.getService().getPrivacy().execute().body().getPrivacy().getContent();
        Backend.await(() -> text.equals(((TextView) scrolling.findViewById(R.id.idPrivacy)).getText().toString()));

        for (int row : new int[]{R.id.tvLang, R.id.tvRateMe, R.id.tvIntro}) {
            // Resetting first keeps an earlier toast from satisfying the check for this row.
            ShadowToast.reset();
            click(screen, row);
            assertEquals("Tính năng này đang trong quá trình phát triển.", ShadowToast.getTextOfLatestToast());
        }

        screen.findViewById(R.id.tvLogout).performClick();
        assertEquals(SplashActivity.class.getName(), Backend.awaitNext(screen).getComponent().getClassName());
        // Logout must clear the stored profile as well as return to SplashActivity.
        assertNull(AppController.getInstance().getUserProfile());
        assertTrue(screen.isFinishing());
    }
}
