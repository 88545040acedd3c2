// Stand-in for ExoPlayer's com.google.android.exoplayer2.Player (not served here).
package com.google.android.exoplayer2;

public interface Player {

    int REPEAT_MODE_ONE = 1;
}
