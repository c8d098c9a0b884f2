package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the camera library: owns the camera and the thread its operations run on.
 */
public final class CameraController {

    public final Context context;
    public final PreviewRenderer renderer;
    public SelectorFunction lensSelector;
    public final ScaleMode scaleType;
    public CameraConfig configuration;
    public final CameraLogger logger;
    public final OperationExecutor executor;
    public final CameraDevice device;

    /**
     * focusView is not used by this stand-in. Bit 128 of defaults set means cameraThread takes its
     * default, a thread of the controller's own.
     */
    public CameraController(Context context, PreviewRenderer renderer, Object focusView, SelectorFunction lensSelector,
                            ScaleMode scaleType, CameraConfig configuration, CameraErrorCallback callback,
                            ExecutorService cameraThread, CameraLogger logger, int defaults) {
        if ((defaults & 128) != 0) {
            cameraThread = Executors.newSingleThreadExecutor();
        }
        this.context = context;
        this.renderer = renderer;
        this.lensSelector = lensSelector;
        this.scaleType = scaleType;
        this.configuration = configuration;
        this.logger = logger;
        this.executor = new OperationExecutor(cameraThread, callback, logger);
        this.device = new CameraDevice(renderer);
    }

    /**
     * Stops the preview and closes the lens; the camera thread ends once the operations queued
     * before this one have run.
     */
    public void stop() {
        logger.logMethodCall();
        executor.execute(new OperationExecutor.Operation<>(false, new Callable<Void>() {
            @Override
            public Void call() {
                device.previewing = false;
                device.lens = null;
                renderer.setPreviewRunning(false);
                return null;
            }
        }));
        executor.cameraThread.shutdown();
    }

    /**
     * Opens the lens the selector picks, applies config over the current settings and restarts
     * the preview.
     */
    public void switchCamera(final SelectorFunction lensSelector, final CameraConfig config) {
        logger.logMethodCall();
        executor.execute(new OperationExecutor.Operation<>(false, new Callable<Void>() {
            @Override
            public Void call() {
                CameraController.this.lensSelector = lensSelector;
                configuration = configuration.updatedBy(config);
                return new StartOperation(CameraController.this).call();
            }
        }));
    }
}
