/*
 * Declares an activity that adds nothing to UraUnityPlayerActivity and inherits all its behaviour.
 */
package com.belrenex.baigaeshi;

import com.hogehoge.unity.uraunityplayeractivity.UraUnityPlayerActivity;

public class BaigaeshiActivity extends UraUnityPlayerActivity {
}
