/*
 * Full-screen camera screen that starts a camera controller, takes a photo and then moves on to
 * EnhanceLimitConf. onCreate binds the views, starts the camera (on API 23 and above only after a
 * permission check) and wires three buttons. startCamera builds the controller from a
 * CameraBuilder and stores it in fotoapparat, which the click handlers and onDestroy then use. A
 * capture runs as a chain of asynchronous stages: the take-picture operation, then a bitmap
 * transform with factor 0.25, then delivery to a PhotoResultCallback built with this activity. A
 * permission answer either repeats the check or shows a dialog.
 */
package com.jalretix.chharo.ui.Settings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.fotoapparat.view.CameraView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import unnamed.SingleValueSelector;
import unnamed.CallbackDeliveryTask;
import unnamed.TransformingCallable;
import unnamed.AppDialogs;
import unnamed.PhotoCallbackAdapter;
import unnamed.OperationExecutor;
import unnamed.AsyncResult;
import unnamed.PreviewRenderer;
import unnamed.CameraConfig;
import unnamed.BitmapTransformer;
import unnamed.SizeScaler;
import unnamed.FlashSetting;
import unnamed.StringDecryptor;
import unnamed.FocusSetting;
import unnamed.SelectorFunction;
import unnamed.PhotoResultCallback;
import unnamed.ScaleMode;
import unnamed.CameraController;
import unnamed.StartOperation;
import unnamed.TakePictureOperation;
import unnamed.ConfigUpdateOperation;
import unnamed.CameraOptions;
import unnamed.LensMode;
import unnamed.CameraBuilder;
import unnamed.PermissionUtils;
import unnamed.ResultExecutors;
import unnamed.FirstAvailableSelector;

public class CustomCameraActivity extends AppCompatActivity {

    @BindView(2131231218)
    public LinearLayout scannerLayout;

    @BindView(2131230842)
    public Button btnTakepicture;

    @BindView(2131230988)
    public RelativeLayout firstlayout;

    @BindView(2131230856)
    public ImageView capturedImageView;

    @BindView(2131230817)
    public Button btnReTake;

    @BindView(2131230816)
    public Button btnOk;

    @BindView(2131231192)
    public RelativeLayout rlBtnLayout;

    /**
     * Options built in startCamera; their useAlternateLens flag picks the lens selector for the
     * final switchCamera call, and startCamera sets it to false.
     */
    public CameraOptions cameraSettings;
    /**
     * Preview surface found in startCamera and handed to the builder as its renderer; the retake
     * button makes it visible again.
     */
    public CameraView cameraView;

    /**
     * Null until startCamera runs. onDestroy checks for that, but both click handlers dereference
     * it directly, so they need startCamera to have run first.
     */
    public CameraController fotoapparat;

    public CustomCameraActivity() {
        StringDecryptor.decrypt(119812916290994875L);
        StringDecryptor.decrypt(119812911996027579L);
        StringDecryptor.decrypt(119812907701060283L);
    }

    /**
     * From API 23 on, starts the camera only when PermissionUtils reports the permissions held;
     * otherwise it requests the PermissionUtils.loadPermissions list under code 210, and the
     * answer comes back in onRequestPermissionsResult. Below API 23 it starts directly. Any
     * exception is caught here and is not rethrown.
     */
    public final void checkPermissionAndStartCamera() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                if (PermissionUtils.hasPermissions(this)) {
                    startCamera();
                } else {
                    requestPermissions(PermissionUtils.loadPermissions(), 210);
                }
            } else {
                startCamera();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Empty, so the back key does nothing; in this class only the OK handler finishes the screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE and flag 1024 is FLAG_FULLSCREEN. Android throws if
        // a window feature is requested after setContentView, so this order must stay.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(2131427368);
        // Must come before the listeners below are set, because the button fields are null until
        // this call.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermissionAndStartCamera();
        } else {
            startCamera();
        }
        // No step blocks the UI thread. Each stage is an AsyncResult that wraps a Future and hands
        // on the logger and executor of the stage before it.
        this.btnTakepicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomCameraActivity activity = CustomCameraActivity.this;
                CameraController controller = activity.fotoapparat;
                controller.logger.logMethodCall();
                // The take-picture operation is queued on the controller's executor, and the
                // Future it returns is the first stage of the chain.
                Future photoFuture = controller.executor.execute(new OperationExecutor.Operation<>(true, new TakePictureOperation(controller.device)));
                ExecutorService pendingResultExecutor = ResultExecutors.pendingResultExecutor;
                AsyncResult pendingResult = new AsyncResult<>(photoFuture, controller.logger, pendingResultExecutor);
                BitmapTransformer transformer = new BitmapTransformer(new SizeScaler(0.25F));
                // The transform is built from pendingResult and the scaling transformer and runs
                // as a FutureTask on the same pending-result executor.
                FutureTask task = new FutureTask<>(new TransformingCallable<>(pendingResult, transformer));
                pendingResult.executor.execute(task);
                AsyncResult scaledResult = new AsyncResult<>(task, pendingResult.logger, pendingResult.executor);
                PhotoCallbackAdapter callback = new PhotoCallbackAdapter(new PhotoResultCallback(activity));
                // Delivery is queued last on that executor, and the adapter wraps a
                // PhotoResultCallback that holds this activity.
                scaledResult.executor.execute(new CallbackDeliveryTask(scaledResult, callback));
            }
        });
        // Queues a new StartOperation on the controller to restart the preview. It then shows the
        // camera view and first layout and hides the button row: 0 is View.VISIBLE and 8 is
        // View.GONE.
        this.btnReTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CameraController controller = CustomCameraActivity.this.fotoapparat;
                controller.logger.logMethodCall();
                controller.executor.execute(new OperationExecutor.Operation(false, new StartOperation(controller)));
                CustomCameraActivity.this.cameraView.setVisibility(0);
                CustomCameraActivity.this.firstlayout.setVisibility(0);
                CustomCameraActivity.this.rlBtnLayout.setVisibility(8);
            }
        });
        this.btnOk.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = 21)
            @Override
            public void onClick(View view) {
                // EnhanceLimitConf reads one string extra in onCreate and compares it with a fixed
                // value to decide whether to show the captured bitmap. This screen then finishes,
                // so back navigation from there does not return to the camera.
                Intent intent = new Intent(CustomCameraActivity.this, EnhanceLimitConf.class);
                intent.putExtra(StringDecryptor.decrypt(119813015075242683L), StringDecryptor.decrypt(119812946355765947L));
                CustomCameraActivity.this.startActivity(intent);
                CustomCameraActivity.this.finish();
            }
        });
    }

    /** The camera and its thread are released with the screen. */
    @Override
    public void onDestroy() {
        // fotoapparat is still null if startCamera never ran, for example while a permission
        // request is waiting for the user.
        if (this.fotoapparat != null) {
            this.fotoapparat.stop();
        }
        super.onDestroy();
    }

    /**
     * Counts as granted when every result is 0 (PERMISSION_GRANTED) or the array is empty; results
     * {0, -1} give z false. On denial, the first permission that still warrants a rationale
     * triggers a new check and request. If none does and some permission is still not held, a
     * dialog with resource text is shown. When granted under code 210, the check runs again and
     * now starts the camera.
     */
    @Override
    public void onRequestPermissionsResult(int i2, String[] strArr, int[] iArr) {
        boolean z;
        try {
            int length = iArr.length;
            boolean z2 = false;
            if (length > 0) {
                z = true;
                for (int i3 : iArr) {
                    if (i3 != 0) {
                        z = false;
                    }
                }
            } else {
                z = true;
            }
            if (!z) {
                for (String str : strArr) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, str)) {
                        checkPermissionAndStartCamera();
                        return;
                    } else if (ContextCompat.checkSelfPermission(this, str) != 0) {
                        z2 = true;
                    }
                }
                if (z2) {
                    AppDialogs.showPermissionDialog(getResources().getString(2131755159), this);
                }
            } else if (i2 == 210) {
                checkPermissionAndStartCamera();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    public void startCamera() {
        // Orientation 0 passed to setRequestedOrientation is
        // ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
        if (getResources().getConfiguration().orientation == 2) {
            setRequestedOrientation(0);
        } else {
            setRequestedOrientation(0);
        }
        CameraOptions transKey = new CameraOptions();
        transKey.useAlternateLens = false;
        if (LensMode.current != LensMode.standard) {
            LensMode alternate = LensMode.alternate;
        }
        this.cameraSettings = transKey;
        // Must run after setContentView; otherwise findViewById returns null and the renderer
        // check below throws.
        this.cameraView = (CameraView) findViewById(2131231304);

        CameraBuilder builder = new CameraBuilder(this);
        builder.renderer = this.cameraView;
        builder.scaleType = ScaleMode.CenterCrop;
        builder.lensSelector = LensMode.defaultLensSelector();
        // FirstAvailableSelector gets three single-value focus selectors in the order Primary,
        // Secondary, Fallback.
        SelectorFunction[] focusSelectors = new SelectorFunction[3];
        focusSelectors[0] = new SingleValueSelector(FocusSetting.Primary.INSTANCE);
        focusSelectors[1] = new SingleValueSelector(FocusSetting.Secondary.INSTANCE);
        focusSelectors[2] = new SingleValueSelector(FocusSetting.Fallback.INSTANCE);
        FirstAvailableSelector focusSelector = new FirstAvailableSelector(focusSelectors);
        // In this copy only the focus selector argument is non-null; the builder's other settings
        // go in as its first argument.
        builder.configuration = CameraConfig.copy(builder.configuration, null, focusSelector, null, null, null, null, null, null, null, null, 1021);
        PreviewRenderer cameraRenderer = builder.renderer;
        // Fails at once when cameraView was not found in the layout.
        if (cameraRenderer == null) {
            throw new IllegalStateException("CameraRenderer is mandatory.");
        }
        CameraController controller = new CameraController(builder.context, cameraRenderer, null, builder.lensSelector, builder.scaleType, builder.configuration, builder.callback, null, builder.logger, 128);

        this.fotoapparat = controller;
        controller.logger.logMethodCall();
        // The start is submitted to the controller's executor, which also receives the flash
        // update below and the take-picture operation.
        controller.executor.execute(new OperationExecutor.Operation<>(false, new StartOperation(controller)));
        scannerLayout.setVisibility(View.VISIBLE);

        CameraController current = this.fotoapparat;
        // A fresh config is copied with only a flash selector (FlashSetting.Default) set, then
        // applied through a ConfigUpdateOperation.
        CameraConfig flashConfig = CameraConfig.copy(new CameraConfig(null, null, null, null, null, null, null, null, null, null, 1023), new SingleValueSelector(FlashSetting.Default.INSTANCE), null, null, null, null, null, null, null, null, null, 1022);
        current.executor.execute(new OperationExecutor.Operation<>(true, new ConfigUpdateOperation(current, flashConfig)));
        CameraConfig lensConfig = new CameraConfig(null, null, null, null, null, null, null, null, null, null, 1023);
        // Because useAlternateLens was set false above, the default lens selector is the one
        // passed here.
        if (this.cameraSettings.useAlternateLens) {
            this.fotoapparat.switchCamera(LensMode.alternateLensSelector(), lensConfig);
        } else {
            this.fotoapparat.switchCamera(LensMode.defaultLensSelector(), lensConfig);
        }
    }
}
