package com.bl.aippt.aiui.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scan screen that MineFragment's scan starts (IntentIntegrator.setCaptureActivity): zxing's
 * capture screen, which scans through the camera and hands the code back as the activity result.
 * It is a class of its own so that, unlike zxing's, it can turn with the device
 * (setOrientationLocked(false)).
 */
public class MyCaptureActivity extends CaptureActivity {
}
