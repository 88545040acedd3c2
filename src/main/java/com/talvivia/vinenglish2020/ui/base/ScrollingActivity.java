package com.talvivia.vinenglish2020.ui.base;

import com.talvivia.vinenglish2020.ui.privacy.PrivacyActivity;

/**
 * The scrolling privacy and terms screen that Settings' privacy row opens: the same texts, loaded
 * from the backend, as PrivacyActivity shows.
 */
public class ScrollingActivity extends PrivacyActivity {
}
