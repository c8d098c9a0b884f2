/*
 * Pairs a Glide MultiModelLoaderFactory with a map of model entries. The constructor builds the
 * factory from the given pool of throwable lists and starts with an empty registry.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoaderRegistry {
  public final MultiModelLoaderFactory loaderFactory;
  public final EntryRegistry registry;

  public LoaderRegistry(@NonNull Pools.Pool<List<Throwable>> throwableListPool) {
    MultiModelLoaderFactory multiModelLoaderFactory = new MultiModelLoaderFactory(throwableListPool);
    // The registry starts empty; entries must be added through its map.
    registry = new EntryRegistry();
    loaderFactory = multiModelLoaderFactory;
  }

  public static class EntryRegistry {

    /**
     * Each model class maps to one entry, so putting a second entry for the same class replaces
     * the first.
     */
    public final Map<Class<?>, ModelEntry<?>> entries = new HashMap<>();

    public static class ModelEntry<Model> {
      public final List<ModelLoader<Model, ?>> factories;

      public ModelEntry(List<ModelLoader<Model, ?>> modelLoaderFactories) {
        // The list reference is kept as passed, so later changes to it show through factories.
        this.factories = modelLoaderFactories;
      }
    }
  }
}
