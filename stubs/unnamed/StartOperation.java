package unnamed;

import java.util.concurrent.Callable;

/**
 * Stand-in for the camera library: opens the controller's lens, applies its settings and starts
 * the preview.
 */
public final class StartOperation implements Callable<Void> {

    public final CameraController controller;

    public StartOperation(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public Void call() {
        CameraDevice device = controller.device;
        device.open(controller.lensSelector);
        device.apply(controller.configuration);
        device.startPreview();
        return null;
    }
}
