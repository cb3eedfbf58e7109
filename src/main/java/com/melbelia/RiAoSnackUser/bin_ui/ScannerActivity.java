/*
 * Scans a barcode with the camera and returns its text. init places a ZXingScannerView inside
 * contentFrame. onResume registers this activity as its result handler and starts the camera, and
 * onPause stops the camera. handleResult logs the text and format, then passes the text to
 * finishResult under the barCode key.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    @Bind(R.id.content_frame)
    FrameLayout contentFrame;
    /**
     * Created in init; onResume and onPause call it, so both need it to be non-null.
     */
    private ZXingScannerView mScannerView;

    @Override
    protected int getViewId() {
        return R.layout.activity_simple_scanner;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mScannerView = new ZXingScannerView(this);
        contentFrame.addView(mScannerView);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again on every resume, before the camera starts, so scans made after
        // the screen comes back still reach handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        Log.e(ScannerActivity.class.getSimpleName() + ":", rawResult.getText());
        Log.e(ScannerActivity.class.getSimpleName() + ":", rawResult.getBarcodeFormat().toString());
        // Only the decoded text is returned; the barcode format is just logged.
        finishResult(new Intent().putExtra("barCode", rawResult.getText()));
    }
}
