package unnamed;

import java.util.concurrent.Callable;

/**
 * Stand-in for the camera library: puts the settings an update holds into the controller's
 * configuration and applies it to the camera.
 */
public final class ConfigUpdateOperation implements Callable<Void> {

    public final CameraController controller;
    public final CameraConfig update;

    public ConfigUpdateOperation(CameraController controller, CameraConfig update) {
        this.controller = controller;
        this.update = update;
    }

    @Override
    public Void call() {
        controller.configuration = controller.configuration.updatedBy(update);
        controller.device.apply(controller.configuration);
        return null;
    }
}
