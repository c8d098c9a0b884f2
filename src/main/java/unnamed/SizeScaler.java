/*
 * A Kotlin one-argument function that scales both sides of a Resolution by a fixed factor and
 * returns a new Resolution.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SizeScaler extends Lambda implements Function1 {
    public final float factor;

    public SizeScaler(float f) {
        super(1);
        this.factor = f;
    }

    @Override
    public Object invoke(Object obj) {
        Resolution resolution = (Resolution) obj;
        // The check runs after the cast, so a non-Resolution argument fails with
        // ClassCastException before it.
        Intrinsics.checkNotNullParameter(resolution, "input");
        float f = (float) resolution.width;
        float f2 = this.factor;
        // Both products truncate toward zero: for width 1001, height 3 and factor 0.5, 500.5 and
        // 1.5 become 500 and 1.
        return new Resolution((int) (f * f2), (int) (resolution.height * f2));
    }
}
