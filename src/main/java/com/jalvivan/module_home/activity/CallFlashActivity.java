package com.jalvivan.module_home.activity;

/**
 * The flash alert page opened from the SMS tile; LightsActivity does the work under the title the
 * caller passes.
 */
public class CallFlashActivity extends LightsActivity {
}
